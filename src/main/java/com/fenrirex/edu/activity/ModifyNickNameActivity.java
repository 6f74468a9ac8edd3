/*
 * Lets the user change the nickname: the title bar's submit action validates the field, sends it,
 * and closes the screen when the server reports success.
 */
package com.fenrirex.edu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.http.HttpUser;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;

/**
 * 修改昵称
 */
public class ModifyNickNameActivity extends BaseActivity {

    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.nick_name)
    EditText nickName;

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_modify_nickname);
    }

    @Override
    public void getFromIntent() {

    }

    @Override
    public void initViews() {
        commonTitleBar.setMiddleText("修改昵称", null);
        commonTitleBar.setLeftImage(R.drawable.zppx_4, v -> finish());
        commonTitleBar.setRightText("提交", v -> {
            // Only a completely empty field is rejected, so a name made of spaces is sent as it
            // is.
            if (TextUtils.isEmpty(nickName.getText().toString())) {
                ToastUtil.showTextToast("请输入昵称");
                return;
            }
            // The text is read again here, and it is the same value that passed the check just
            // above.
            HttpUser.modifyNickName(nickName.getText().toString(), new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    ToastUtil.showTextToast(e.getMessage());
                }

                @Override
                public void onSuccess(String response) {
                    // The is403 result does not stop the flow, and the status check below still
                    // runs.
                    is403(response);
                    if (JsonUtil.isOK(response)) {
                        ToastUtil.showTextToast("修改成功");
                        finish();
                    } else {
                        // Any response that is not OK gets this fixed message instead of the
                        // server's.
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
