/*
 * Lets the user edit their signature text and submit it to the server from the title bar's right
 * button. Before sending, the handler rejects empty input and input equal to the bio that
 * UserManager currently holds. A successful response closes the screen, and any other outcome
 * shows a toast and leaves the screen open for another try.
 */
package com.fenrirex.edu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhy.autolayout.AutoLinearLayout;
import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.http.HttpUser;
import com.fenrirex.edu.manager.UserManager;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;

public class ModifyBioActivity extends BaseActivity {

    @BindView(R.id.nick_name)
    EditText nickName;
    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.container)
    AutoLinearLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_modify_bio);
    }

    @Override
    public void getFromIntent() {

    }

    @Override
    public void initViews() {
        commonTitleBar.setMiddleText("修改签名", null);
        commonTitleBar.setLeftImage(R.drawable.zppx_4, v -> finish());
        // Runs the checks in order, empty first and then unchanged, each returning early with a
        // toast so that no request is sent.
        commonTitleBar.setRightText("提交", v -> {
            
            if (TextUtils.isEmpty(nickName.getText().toString())) {
                ToastUtil.showTextToast("请输入签名");
                return;

            }
            // When UserManager holds no user info, the unchanged check is skipped and any
            // non-empty text is sent.
            if (UserManager.getInstance().getUserInfoBean() != null
                    && nickName.getText().toString().equals(UserManager.getInstance().getUserInfoBean().getBio())) {
                ToastUtil.showTextToast("签名并未修改");
                return;
            }

            HttpUser.setBio(nickName.getText().toString(), new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    ToastUtil.showTextToast(e.getMessage());

                }

                @Override
                public void onSuccess(String response) {
                    // A non-OK response keeps the screen open so the text can be submitted again.
                    if (JsonUtil.isOK(response)) {
                        ToastUtil.showTextToast("修改成功");
                        finish();
                    } else {
                        ToastUtil.showTextToast("修改失败,请稍候重试");
                    }

                }
            });
        });
    }

    @Override
    public void initData() {

    }
}
