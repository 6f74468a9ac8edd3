/*
 * Shows the question-bank home screen: four image shortcuts and a list of categories fetched by
 * HttpHome.getDianBoData. QuestionBankActivity_2_ViewBinding fills the view fields when
 * ButterKnife.bind runs, so initViews and the list code depend on binding having happened first.
 * When the request succeeds and JsonUtil.isOK accepts the reply, the parsed BunchPlantingBean list
 * goes to bindData. A tap on a row opens QuestionListActivity with type 3 and that row's id and
 * name. The simulate and old shortcuts open the same screen with types 1 and 2, while the collect
 * and errors shortcuts open their own activities.
 */
package com.fenrirex.edu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.QuesBankAdapter;
import com.fenrirex.edu.adapter.base.BaseRecyclerAdapter;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.entity.BunchPlantingBean;
import com.fenrirex.edu.http.HttpHome;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;

import java.util.List;

public class QuestionBankActivity_2 extends BaseActivity {
    CommonTitleBar commonTitleBar;
    ImageView simulateImg;
    ImageView oldImg;
    ImageView collectImg;
    ImageView errorsImg;
    RecyclerView quesBankEcyclerView;

    /**
     * Holds the last parsed reply; bindData is given its data list directly rather than reading
     * this field.
     */
    private BunchPlantingBean bunchPlantingBean;

    @Override
    public void getFromIntent() {

    }

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question_bank_2);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        // The title is fixed text, and the back arrow's only action is to close this screen.
        commonTitleBar.setMiddleText("题库", null);
        commonTitleBar.setLeftImage(R.drawable.zppx_4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // The reply arrives as a raw JSON string and is parsed here; on a network or API error
        // only the message is toasted, and the list stays unset.
        HttpHome.getDianBoData(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                is403(response);
                LogUtil.getInstense().e("点播列表："+response);
                if (JsonUtil.isOK(response)) {
                    bunchPlantingBean = GsonUtil.GsonToBean(response, BunchPlantingBean.class);
                    // An empty category list skips bindData, so the RecyclerView is given neither
                    // a layout manager nor an adapter.
                    if (!bunchPlantingBean.getData().isEmpty()) {
                        bindData(bunchPlantingBean.getData());
                    }
                }
            }
        });
    }

    /**
     * The list is final so the click listener can index the same list the adapter displays, which
     * keeps the tapped position and the opened category in step.
     */
    private void bindData(final List<BunchPlantingBean.DataBean> data) {
        quesBankEcyclerView.setLayoutManager(new LinearLayoutManager(context));
        QuesBankAdapter adapter = new QuesBankAdapter(context, data, R.layout.item_question_category);
        quesBankEcyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                Intent intent = new Intent(context, QuestionListActivity.class);
                // Type 3 marks a category opened from this list; QuestionListActivity passes both
                // type and PID on to HttpQuestion.user_exam_list.
                intent.putExtra("type", 3);
                intent.putExtra("PID", data.get(position).getId());
                intent.putExtra("name", data.get(position).getName());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Receives the clicks that the binding class forwards from the four image views, and uses the
     * view id to pick the target screen.
     */
    public void onViewClicked(View view) {
        // Stays null for the collect and errors cases because gotoActivity handles those, so the
        // check below starts only the two QuestionListActivity intents; an id not listed here does
        // nothing.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.simulate_img:
                intent = new Intent(this, QuestionListActivity.class);
                // No PID or name is added for types 1 and 2, so QuestionListActivity reads PID as
                // -1 and name as null.
                intent.putExtra("type", 1);
                break;
            case R.id.old_img:
                intent = new Intent(this, QuestionListActivity.class);
                intent.putExtra("type", 2);
                break;
            case R.id.collect_img:
                gotoActivity(FavQuestionBankActivity.class);
                break;
            case R.id.errors_img:
                gotoActivity(ErrorQuestionBankActivity.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }
}
