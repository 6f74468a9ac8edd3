/*
 * Runs the settings screen: it opens the change-password screen, clears the cache, logs out and
 * toggles three notice switches. Each switch's state is a boolean preference read and written
 * through DataHelper, and its look is only the background drawable chosen from that value.
 * onResume gives any missing switch key the value true before drawing all three, and each click
 * flips one stored value and redraws that switch. Logout asks for confirmation, calls the server
 * and then clears the local session on both success and error.
 */
package com.fenrirex.edu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.http.HttpUser;
import com.fenrirex.edu.manager.StackManager;
import com.fenrirex.edu.manager.UserManager;
import com.fenrirex.edu.utils.DataCleanManager;
import com.fenrirex.edu.utils.DataHelper;
import com.fenrirex.edu.utils.DeviceUtils;
import com.fenrirex.edu.utils.SPM;
import com.fenrirex.edu.widget.CommonTitleBar;
import com.fenrirex.edu.widget.SelectDialog;

public class SettingActivity extends BaseActivity {

    private static final String TAG = "SettingActivity";
    @BindView(R.id.common_title_bar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.changePSW)
    AutoRelativeLayout changePSW;
    @BindView(R.id.clearCache)
    AutoRelativeLayout clearCache;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.setting)
    AutoRelativeLayout setting;
    @BindView(R.id.loginOut)
    Button loginOut;
    @BindView(R.id.container)
    AutoLinearLayout container;
    @BindView(R.id.cache_tv)
    TextView cacheTv;

    /**
     * UI Widgets.
     */
    @BindView(R.id.switch_notice)
    View switchNotice;
    /**
     * The three switch targets are plain Views with no checked state, so the on/off drawables set
     * in the *Status methods are the only sign of each value.
     */
    @BindView(R.id.switch_class_notice)
    View switchClassNotice;
    @BindView(R.id.switch_net_notice)
    View switchNetNotice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound here once more; oncreate and the base onCreate have already bound them
        // after setContentView.
        ButterKnife.bind(this);

    }

    @Override
    public void getFromIntent() {

    }

    @Override
    public void oncreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, or the ids bound below would not be
        // found in the view tree.
        setContentView(R.layout.activity_setting);

        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        commonTitleBar.setMiddleText("设置", null);
        commonTitleBar.setLeftImage(R.drawable.zppx_4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The label is the version name with a "V" prefix, so a version name of 1.2.0 shows as
        // V1.2.0.
        String versionName = DeviceUtils.getVersionName(this);
        version.setText("V" + versionName);
        // The cache size is read once here; after that, only the clear-cache dialog changes this
        // label.
        cacheTv.setText(DataCleanManager.getTotalCacheSize(context));
    }

    @Override
    public void initData() {

    }
    /**
     * One handler serves all six clickable ids and dispatches on the id of the clicked view.
     */
    @OnClick({R.id.changePSW, R.id.clearCache, R.id.loginOut, R.id.switch_class_notice, R.id.switch_net_notice, R.id.switch_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.changePSW:
                gotoActivity(ChangePswActivity.class);
                break;
            case R.id.clearCache:
               selectClearDialog();
                break;
            case R.id.loginOut:
                loginOut();
                break;
            case R.id.switch_notice:
                switchNotice();
                break;
            case R.id.switch_class_notice:
                switchClassNotice();
                break;
            case R.id.switch_net_notice:
                switchNetNotice();
                break;
            default:
                break;
        }
    }

    /**
     * Nothing is sent to the server until the user picks the logout item; cancelling or touching
     * outside just closes the dialog.
     */
    private void loginOut() {
        new SelectDialog(context).builder().setCancelable(true).setTitle("您确定要退出登录吗？")
                .setCanceledOnTouchOutside(true)
                .addSelectItem("退出登录", SelectDialog.SelectItemColor.Blue, new SelectDialog.OnSelectItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Both callbacks end with the same local logout, stack reset, start of
                        // LoginActivity and finish(), so a failed server call still signs the user
                        // out on this device.
                        HttpUser.userLogout(new SimpleCallBack<String>() {
                            @Override
                            public void onError(ApiException e) {
                                // Unlike onSuccess, this path does not write token and userid to
                                // SPM before the local logout.
                                UserManager.getInstance().loginOut();
                                StackManager.get().loginOut(SettingActivity.this);
                                Intent login = new Intent(SettingActivity.this, LoginActivity.class);
                                SettingActivity.this.startActivity(login);
                                SettingActivity.this.finish();
                            }

                            @Override
                            public void onSuccess(String response) {
                                // An empty token and a userid of -1 are the defaults
                                // SplashActivity.doNextAction reads, so on the next launch userid
                                // -1 sends the user straight to LoginActivity.
                                SPM.getInstance().put("token", "")
                                        .put("userid", -1).commit();
                                UserManager.getInstance().loginOut();
                                StackManager.get().loginOut(SettingActivity.this);
                                Intent login = new Intent(SettingActivity.this, LoginActivity.class);
                                SettingActivity.this.startActivity(login);
                                SettingActivity.this.finish();
                            }
                        });

                    }
                }).show();

    }

    /**
     * The cache is cleared only when the confirm item is picked.
     */
    private void selectClearDialog() {
        new SelectDialog(context).builder().setCancelable(true).setTitle("你真的要清除缓存吗？")
                .setCanceledOnTouchOutside(true)
                .addSelectItem("清理", SelectDialog.SelectItemColor.Blue, new SelectDialog.OnSelectItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        DataCleanManager.clearAllCache(context);
                        // The label is set to a fixed zero string instead of measuring the cache
                        // size again.
                        cacheTv.setText("0.00KB");
                    }
                }).show();
    }

    /**
     * Update the Notice of current user Preferences.
     */
    private void switchNotice() {
        // Flips the stored value: true becomes false, anything else becomes true. By the time a
        // click can arrive, onResume has already given the key a value.
        if (DataHelper.getBooleanSF(this, "switchNotice")) {
            DataHelper.setBooleanSF(this, "switchNotice", false);
        } else {
            DataHelper.setBooleanSF(this, "switchNotice", true);
        }
        // Only this switch is redrawn, from the value just written.
        switchNoticeStatus();
    }

    /**
     * Same flip-then-redraw pattern as switchNotice, using its own preference key.
     */
    private void switchClassNotice() {
        if (DataHelper.getBooleanSF(this, "switchClassNotice")) {
            DataHelper.setBooleanSF(this, "switchClassNotice", false);
        } else {
            DataHelper.setBooleanSF(this, "switchClassNotice", true);
        }
        switchClassNoticeStatus();
    }

    /**
     * Same flip-then-redraw pattern, under the switchNetNotice key.
     */
    private void switchNetNotice() {
        if (DataHelper.getBooleanSF(this, "switchNetNotice")) {
            DataHelper.setBooleanSF(this, "switchNetNotice", false);
        } else {
            DataHelper.setBooleanSF(this, "switchNetNotice", true);
        }
        switchNetNoticeStatus();
    }

    /**
     * Refresh Current UI(notice_status) for user.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //init: a switch never set is on; a stored choice stays
        if (!DataHelper.hasSF(this, "switchNotice")) DataHelper.setBooleanSF(this, "switchNotice", true);
        if (!DataHelper.hasSF(this, "switchClassNotice")) DataHelper.setBooleanSF(this, "switchClassNotice", true);
        if (!DataHelper.hasSF(this, "switchNetNotice")) DataHelper.setBooleanSF(this, "switchNetNotice", true);
        // All three switches are redrawn on every resume, so each one shows the stored value even
        // when the key was just given its default.
        refreshSwitchStatus();
    }

    private void refreshSwitchStatus() {
        switchNoticeStatus();
        switchClassNoticeStatus();
        switchNetNoticeStatus();
    }

    /**
     * A stored true shows the on drawable, and anything else shows off.
     */
    private void switchNoticeStatus() {
        boolean bool = DataHelper.getBooleanSF(this, "switchNotice");
        if (bool) {
            switchNotice.setBackgroundResource(R.drawable.on);
        } else {
            switchNotice.setBackgroundResource(R.drawable.off);
        }
    }

    /**
     * Mirrors switchNoticeStatus for the class-notice key and view.
     */
    private void switchClassNoticeStatus() {
        boolean bool = DataHelper.getBooleanSF(this, "switchClassNotice");
        if (bool) {
            switchClassNotice.setBackgroundResource(R.drawable.on);
        } else {
            switchClassNotice.setBackgroundResource(R.drawable.off);
        }
    }

    /**
     * Mirrors switchNoticeStatus for the net-notice key and view.
     */
    private void switchNetNoticeStatus() {
        boolean bool = DataHelper.getBooleanSF(this, "switchNetNotice");
        if (bool) {
            switchNetNotice.setBackgroundResource(R.drawable.on);
        } else {
            switchNetNotice.setBackgroundResource(R.drawable.off);
        }
    }

    public void onViewClicked() {
    }

}
