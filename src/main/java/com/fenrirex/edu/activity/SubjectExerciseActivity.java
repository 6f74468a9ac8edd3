/*
 * Shows a list of categories for one of three practice modes, chosen by the "mtype" extra, and
 * opens QuestionListActivity for the tapped entry. The mode is read once into stype. It picks the
 * title bar text, and the click handler reads it again to set the "type" extra, so both switches
 * must stay in step. HttpHome.getDianBoData fetches the list, which is parsed into
 * BunchPlantingBean and handed to bindData only when it is non-empty.
 */
package com.fenrirex.edu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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

public class SubjectExerciseActivity extends BaseActivity {
    CommonTitleBar commonTitleBar;
    RecyclerView recyclerView;

    /**
     * Mode taken from the "mtype" extra, or -1 when the extra is absent. Only 1, 2 and 4 have
     * cases in the two switches below.
     */
    private int stype;
    private BunchPlantingBean bunchPlantingBean;

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_subject_exercise);
    }

    @Override
    public void getFromIntent() {
        stype =getIntent().getIntExtra("mtype",-1);

        LogUtil.getInstense().e("----------"+stype);

        // Any other value, including the -1 default, matches no case, so neither the title text
        // nor the back button is set.
        switch (stype){
            case 1:
                commonTitleBar.setMiddleText("历练真题",null);
                commonTitleBar.setLeftImage(R.drawable.zppx_6, view -> finish());
                break;
            case 2:
                commonTitleBar.setMiddleText("学科练习",null);
                commonTitleBar.setLeftImage(R.drawable.zppx_6, view -> finish());
                break;
            case 4:
                commonTitleBar.setMiddleText("考前模拟",null);
                commonTitleBar.setLeftImage(R.drawable.zppx_6, view -> finish());
                break;
        }
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        HttpHome.getDianBoData(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                // The result of is403 is not checked here, so the parsing below runs regardless of
                // it.
                is403(result);
                LogUtil.getInstense().e("学科练习列表："+result);
                // On a non-OK response nothing is shown and the list simply stays empty.
                if (JsonUtil.isOK(result)){
                    bunchPlantingBean = GsonUtil.GsonToBean(result,BunchPlantingBean.class);
                    // An empty list skips bindData, so the RecyclerView never gets a layout
                    // manager or an adapter.
                    if (!bunchPlantingBean.getData().isEmpty()){
                        bindData(bunchPlantingBean.getData());
                    }
                }
            }
        });
    }

    private void bindData(List<BunchPlantingBean.DataBean> data) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        QuesBankAdapter mAdapter = new QuesBankAdapter(context,data,R.layout.item_question_category);
        recyclerView.setAdapter(mAdapter);

        // The listener indexes into the same data list that was given to the adapter, so position
        // maps straight to the tapped row.
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, QuestionListActivity.class);
                // The "type" extra mirrors stype. For a mode outside 1, 2 and 4 the Intent is
                // started with no extras at all.
                switch (stype){
                    case 1:
                        intent.putExtra("type",1);
                        intent.putExtra("PID",data.get(position).getId());
                        intent.putExtra("name",data.get(position).getName());
                        break;
                    case 2:
                        intent.putExtra("type",2);
                        intent.putExtra("PID",data.get(position).getId());
                        intent.putExtra("name",data.get(position).getName());
                        break;
                    case 4:
                        intent.putExtra("type",4);
                        intent.putExtra("PID",data.get(position).getId());
                        intent.putExtra("name",data.get(position).getName());
                        break;
                }
                startActivity(intent);
            }
        });
    }

    /**
     * ButterKnife.bind runs again after super.onCreate, which has already bound the fields before
     * getFromIntent sets up the title bar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
