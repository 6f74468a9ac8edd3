/*
 * Shows one message whose title, content, time and id arrive as intent extras under the keys that
 * MessageListActivity puts, and tells the server the message was read. initViews fills the title
 * bar and text views from the extras. initData sends the read request with the id read in
 * initViews, so initViews has to run first.
 */
package com.fenrirex.edu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.http.HttpHome;
import com.fenrirex.edu.utils.DateUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;

public class MessageDetailActivity extends BaseActivity {


    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.detail_msg_title)
    TextView detailMsgTitle;
    @BindView(R.id.detail_msg_content)
    TextView detailMsgContent;
    @BindView(R.id.time)
    TextView time;
    private int id;


    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_detail);

    }

    @Override
    public void getFromIntent() {

    }

    @Override
    public void initViews() {
        // Defaults to -1 when the extra is missing, and that value is still sent with the read
        // request.
        id = getIntent().getIntExtra("message_id", -1);
        String title = getIntent().getStringExtra("message_detail_title");
        String content = getIntent().getStringExtra("message_detail_content");
        long date = getIntent().getLongExtra("message_detail_time", -1);
        commonTitleBar.setMiddleText(title, null);
        // The time extra is in seconds and stampToDate takes milliseconds, so 1500000000 becomes
        // 1500000000000; a missing extra gives -1 and so -1000.
        time.setText(DateUtil.stampToDate(date * 1000));
        commonTitleBar.setLeftImage(R.drawable.zppx_4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        detailMsgTitle.setText(title);
        detailMsgContent.setText(content);
    }

    @Override
    public void initData() {
        // Marks the message read on the server; on success the response is only logged and nothing
        // on screen changes.
        HttpHome.getMessage_read(id, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());

            }

            @Override
            public void onSuccess(String response) {
                LogUtil.getInstense().e("messages：" + response);
                JsonUtil.isOK(response);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views once the base onCreate has returned.
        ButterKnife.bind(this);
    }


}
