/*
 * Acts as the launch screen: it requests storage and network-state permissions, shows a three-page
 * intro on first run and then sends the user to login or to auto-login. The boolean preference
 * "SplashActivity" marks the intro as seen; it is set when bt_next is tapped and is checked before
 * any routing. doNextAction looks at the saved userid and token: a userid of -1 opens
 * LoginActivity, and anything else runs startLogin, which goes to MainActivity or LoginActivity
 * depending on the server answer. During the intro, a light dot follows the pager across three
 * gray dots, and the next button appears only on the last page.
 */
package com.fenrirex.edu.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.ViewPagerAdatper;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.entity.LoginEntity;
import com.fenrirex.edu.manager.UserManager;
import com.fenrirex.edu.utils.DataHelper;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtils;
import com.fenrirex.edu.utils.RXDoubleClick;
import com.fenrirex.edu.utils.SPM;
import com.fenrirex.edu.widget.DepthPageTransformer;
import com.fenrirex.edu.widget.ZPFragmentDialog;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity {

    private ViewPager mIn_vp;
    private LinearLayout mIn_ll;
    private List<View> mViewList;
    /**
     * Three intro pages; the three dots in addDots and the index-2 checks in moveDots depend on
     * this count.
     */
    private int[] drawables = new int[]{R.drawable.zppx_0, R.drawable.zppx_1, R.drawable.zppx_2};
    private Button mBtn_next;
    /**
     * The pixel gap between the left edges of the first two dots, measured after layout; it stays
     * 0 until that measurement, so the light dot does not move before then.
     */
    private int mDistance;
    private ImageView mOne_dot, mTwo_dot, mThree_dot, mLight_dots;

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_splash);
        // Once permissions are granted, routing starts at once only when the intro has been seen;
        // on a first run bt_next routes.
        checkPermission();
    }

    @Override
    public void getFromIntent() {

    }

    @Override
    public void initViews() {
        mIn_vp = (ViewPager) findViewById(R.id.in_viewpager);
        mIn_ll = (LinearLayout) findViewById(R.id.in_ll);
        mLight_dots = (ImageView) findViewById(R.id.iv_light_dots);
        mBtn_next = (Button) findViewById(R.id.bt_next);
        // Setting the intro flag before routing makes later launches skip the pages and route as
        // soon as permissions resolve.
        mBtn_next.setOnClickListener(new RXDoubleClick() {
            @Override
            public void onMultiClick(View view) {
                DataHelper.setBooleanSF(SplashActivity.this, "SplashActivity", true);
                doNextAction();
            }
        });
    }

    @Override
    public void initData() {
        // When the intro was seen, the pager gets only a static background and no adapter, and the
        // dot rows are hidden.
        boolean introSeen = DataHelper.getBooleanSF(this, "SplashActivity");
        if (introSeen) {
            mIn_vp.setBackgroundResource(R.drawable.zppx_1000);
            mIn_ll.setVisibility(View.GONE);
            mLight_dots.setVisibility(View.GONE);
        } else {
            mViewList = new ArrayList<>();
            LayoutInflater inflater = getLayoutInflater();
            inflater = LayoutInflater.from(this);
            for (int i = 0; i < drawables.length; i++) {
                // Each page inflates the same item layout, and only its image resource changes.
                View view = inflater.inflate(R.layout.we_indicator, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
                imageView.setImageResource(drawables[i]);
                mViewList.add(view);
            }
            mIn_vp.setAdapter(new ViewPagerAdatper(mViewList));
            addDots();
            // moveDots relies on the dots that addDots has just added, so these two calls must run
            // in this order.
            moveDots();
            mIn_vp.setPageTransformer(true, new DepthPageTransformer());
        }


    }

    private void checkPermission() {
        // requestEachCombined emits one Permission for the whole group, and granted is true only
        // if every listed permission was granted.
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission
                .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE)
                .subscribe(permission -> { // will emit 1 Permission object
                    if (permission.granted) {
                        // Granted on a first run does nothing here; routing waits for the
                        // next-button tap on the last intro page.
                        if (DataHelper.getBooleanSF(this, "SplashActivity")) doNextAction();
                    } else {
                        showRequestPermissionTip();
                    }
                });
    }

    /**
     * Do Login
     */
    private void startLogin() {
        UserManager.getInstance().doAutoLogin(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Any auto-login error clears the login flag and opens LoginActivity before the
                // message dialog is built.
                UserManager.getInstance().setLogin(false);
                gotoActivity(LoginActivity.class, true);
                // Error code 1002 gets a fixed network-failure message; any other error uses the
                // exception's own message.
                if (1002 == e.getCode()) {
                    ZPFragmentDialog.newInstance("连接网络失败,请检查网络设置");
                } else {
                    ZPFragmentDialog.newInstance(e.getMessage());
                }
            }

            @Override
            public void onSuccess(String response) {
                LogUtils.d("SplashActivity", response);
                // Only a response that JsonUtil.isOK accepts is parsed and saved as the logged-in
                // user; any other response leads to LoginActivity.
                if (JsonUtil.isOK(response)) {
                    LoginEntity loginEntity = GsonUtil.GsonToBean(response, LoginEntity.class);
                    UserManager.getInstance().saveLoginEntry(loginEntity);
                    UserManager.getInstance().setLogin(true);
                    // MainActivity opens only when the intro flag is set.
                    if (DataHelper.getBooleanSF(SplashActivity.this, "SplashActivity")) {
                        gotoActivity(MainActivity.class, true);
                    }
                } else {
                    UserManager.getInstance().setLogin(false);
                    gotoActivity(LoginActivity.class, true);
                }
            }
        });
    }

    /**
     * splash next click action
     */
    private void doNextAction() {
        // A userid of -1 means no saved login; SettingActivity writes this value on logout, so the
        // next launch goes straight to LoginActivity.
        int userID = SPM.getInstance().getInt("userid", -1);
        String token = SPM.getInstance().getString("token", "");
        if (-1 == userID || null == token) {
            gotoActivity(LoginActivity.class, true);
        } else {
            // A saved login goes on through auto-login, so MainActivity opens logged in.
            startLogin();
        }
    }

    /**
     * Built on the first denial and kept, so later denials reuse the same dialog and its
     * listeners.
     */
    private ZPFragmentDialog newCommTipPop;

    private void showRequestPermissionTip() {
        if (newCommTipPop != null) {
            newCommTipPop.show();
            return;
        }
        newCommTipPop = ZPFragmentDialog.newInstance("获取权限失败:," +
                        "将导致部分功能无法正常使用，需要到设置页面手动授权",
                "取消",
                "去授权");
        newCommTipPop.setSureListener(v -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // A package URI with this app's name opens its page in the system app settings.
            intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
            startActivity(intent);
            newCommTipPop.dismiss();
        });
        // Dismissing the dialog, whether by cancel or after opening settings, goes on as a grant
        // does: once the intro has been seen, to login or through auto-login.
        newCommTipPop.setPopDismissListener(() -> {
            if (DataHelper.getBooleanSF(this, "SplashActivity")) doNextAction();
        });
        newCommTipPop.show();
    }

    /**
     * 实现圆点移动
     */
    private void moveDots() {
        // The dot gap can be measured only after layout; the listener removes itself after the
        // first pass, so the gap is read once.
        mLight_dots.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Child indices 0 and 1 are the first two dots added by addDots. With a 40 px
                // right margin, the gap equals one dot's width plus 40.
                mDistance = mIn_ll.getChildAt(1).getLeft() - mIn_ll.getChildAt(0).getLeft();
                mLight_dots.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        mIn_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The offset is the gap times the fractional page position. With a gap of 60,
                // position 1 and offset 0.5, the margin is 90, halfway between the second and
                // third dots.
                float px = mDistance * (position + positionOffset);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLight_dots.getLayoutParams();
                params.leftMargin = (int) px;
                mLight_dots.setLayoutParams(params);
                // Index 2 is the last intro page; the button is shown there and hidden on every
                // other page.
                if (position == 2) {
                    mBtn_next.setVisibility(View.VISIBLE);
                }
                if (position != 2) {
                    if (mBtn_next.getVisibility() == View.VISIBLE) {
                        mBtn_next.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // On a settled page the light dot snaps to a whole multiple of the gap, with no
                // fractional offset.
                float px = mDistance * position;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLight_dots.getLayoutParams();
                params.leftMargin = (int) px;
                mLight_dots.setLayoutParams(params);
                if (position == 2) {
                    mBtn_next.setVisibility(View.VISIBLE);
                }
                if (position != 2) {
                    if (mBtn_next.getVisibility() == View.VISIBLE) {
                        mBtn_next.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 添加小圆点
     */
    private void addDots() {
        mOne_dot = new ImageView(this);
        mOne_dot.setImageResource(R.drawable.gray_dot);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // One params object with a 40 px right margin is shared by all three dots, so they are
        // evenly spaced; the order of addView sets child indices 0 to 2.
        params.setMargins(0, 0, 40, 0);
        mIn_ll.addView(mOne_dot, params);

        mTwo_dot = new ImageView(this);
        mTwo_dot.setImageResource(R.drawable.gray_dot);
        mIn_ll.addView(mTwo_dot, params);

        mThree_dot = new ImageView(this);
        mThree_dot.setImageResource(R.drawable.gray_dot);
        mIn_ll.addView(mThree_dot, params);
        // Listeners are attached only after all three dots exist.
        setClickListener();

    }

    /**
     * 点击事件
     */
    private void setClickListener() {
        // Tapping a dot jumps the pager to the matching page, which fires the page listener that
        // moves the light dot.
        mOne_dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIn_vp.setCurrentItem(0);
            }
        });
        mTwo_dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIn_vp.setCurrentItem(1);
            }
        });
        mThree_dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIn_vp.setCurrentItem(2);
            }
        });
    }
}
