/*
 * Builds an answer-card screen from the question set held by AnswerManger. It counts the questions
 * and how many have a non-empty reply, sums every question's fraction into a total score, and
 * sorts the questions by question_type into five lists, each shown as its own 8-column grid.
 * Tapping a cell posts a PostCardBean with that question's index in the full data list on the
 * default EventBus, then closes the screen. Sections whose list is empty are hidden. initData
 * writes to the bound views, so those fields must be bound before it runs.
 */
package com.fenrirex.edu.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.DoubleAnswerAdapter;
import com.fenrirex.edu.adapter.JiandaAnswerAdapter;
import com.fenrirex.edu.adapter.LunshuAnswerAdapter;
import com.fenrirex.edu.adapter.PanduanAnswerAdapter;
import com.fenrirex.edu.adapter.SinggeAnswerAdapter;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.base.BaseRecyclerAdapter;
import com.fenrirex.edu.entity.CardBean;
import com.fenrirex.edu.entity.PostCardBean;
import com.fenrirex.edu.entity.QuestionBean;
import com.fenrirex.edu.manager.AnswerManger;
import com.fenrirex.edu.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AnswerCardActivity extends BaseActivity {

    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.question_total_tv)
    TextView questionTotalTv;
    @BindView(R.id.do_tv)
    TextView doTv;
    @BindView(R.id.singge_recyclerview)
    RecyclerView singgeRecyclerview;
    @BindView(R.id.ll_singge)
    LinearLayout llSingge;
    @BindView(R.id.double_recyclerview)
    RecyclerView doubleRecyclerview;
    @BindView(R.id.ll_double)
    LinearLayout llDouble;
    @BindView(R.id.panduan_recyclerview)
    RecyclerView panduanRecyclerview;
    @BindView(R.id.ll_panduan)
    LinearLayout llPanduan;
    @BindView(R.id.jianda_recyclerview)
    RecyclerView jiandaRecyclerview;
    @BindView(R.id.ll_jianda)
    LinearLayout llJianda;
    @BindView(R.id.lunshu_recyclerview)
    RecyclerView lunshuRecyclerview;
    @BindView(R.id.ll_lunshu)
    LinearLayout llLunshu;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    /**
     * Snapshot of the question set, read again from AnswerManger on every initData call.
     */
    private QuestionBean questionBean;
    /**
     * Each list holds one CardBean per question of a single type, in the order of the source data.
     * The adapters and click handlers index into these same list objects, so they are cleared and
     * refilled rather than replaced.
     */
    private List<CardBean> singgeDatas = new ArrayList<>();
    private List<CardBean> doubleDatas = new ArrayList<>();
    private List<CardBean> panduanDatas = new ArrayList<>();
    private List<CardBean> jiandaDatas = new ArrayList<>();
    private List<CardBean> lunshuDatas = new ArrayList<>();

    /**
     * anwsernum counts the questions with a non-empty reply. total sums getFraction over all
     * questions, answered or not. For example, fractions 2, 2 and 5 with only one reply give total
     * 9 and anwsernum 1.
     */
    private int anwsernum;
    private int total;

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_answer_card);
    }

    @Override
    public void getFromIntent() {

    }

    @Override
    public void initViews() {
        // The back image only finishes the screen and posts no event, so the question screen gets
        // no jump request.
        commonTitleBar.setMiddleText("答题卡", null);
        commonTitleBar.setLeftImage(R.drawable.zppx_4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnswerCardActivity.this.finish();
            }
        });
    }

    @Override
    public void initData() {
        // Clearing first keeps a repeated initData call from appending duplicate cards to lists
        // that adapters already hold.
        singgeDatas.clear();
        doubleDatas.clear();
        panduanDatas.clear();
        jiandaDatas.clear();
        lunshuDatas.clear();

        // Every question's reply must be non-null, because a null reply makes isEmpty() throw a
        // NullPointerException.
        questionBean = AnswerManger.getInstance().getQuestionBean();
        questionTotalTv.setText("共" + questionBean.getData().size() + "道题，已答");
        anwsernum = 0;
        total = 0;
        // The loop index i is stored as positon, so each card maps back to its index in the full
        // list, not to its index inside its type list.
        for (int i = 0; i < questionBean.getData().size(); i++) {


            total+=questionBean.getData().get(i).getFraction();
            if(!questionBean.getData().get(i).getReply().isEmpty()){
                anwsernum++;
            }

            // These five checks are independent. A question whose type falls outside 1 to 5 still
            // counts toward total and anwsernum, but it gets no card.
            if (questionBean.getData().get(i).getQuestion_type() == 1) {
                CardBean cardBean = new CardBean();
                cardBean.setPositon(i);
                cardBean.setMark(questionBean.getData().get(i).isMark());
                if(!questionBean.getData().get(i).getReply().isEmpty()){
                    cardBean.setTodo(true);
                }else {
                    cardBean.setTodo(false);
                }
                singgeDatas.add(cardBean);
            }
            if (questionBean.getData().get(i).getQuestion_type() == 2) {
                CardBean cardBean = new CardBean();
                cardBean.setPositon(i);
                cardBean.setMark(questionBean.getData().get(i).isMark());
                if(!questionBean.getData().get(i).getReply().isEmpty()){
                    cardBean.setTodo(true);
                }else {
                    cardBean.setTodo(false);
                }
                doubleDatas.add(cardBean);
            }
            // Type 3 cards go to jiandaDatas and type 4 cards go to panduanDatas, which is not the
            // order in which the sections are declared.
            if (questionBean.getData().get(i).getQuestion_type() == 3) {
                CardBean cardBean = new CardBean();
                cardBean.setPositon(i);
                cardBean.setMark(questionBean.getData().get(i).isMark());
                if(!questionBean.getData().get(i).getReply().isEmpty()){
                    cardBean.setTodo(true);
                }else {
                    cardBean.setTodo(false);
                }
                jiandaDatas.add(cardBean);
            }
            if (questionBean.getData().get(i).getQuestion_type() == 4) {
                CardBean cardBean = new CardBean();
                cardBean.setPositon(i);
                cardBean.setMark(questionBean.getData().get(i).isMark());
                if(!questionBean.getData().get(i).getReply().isEmpty()){
                    cardBean.setTodo(true);
                }else {
                    cardBean.setTodo(false);
                }
                panduanDatas.add(cardBean);
            }
            if (questionBean.getData().get(i).getQuestion_type() == 5) {
                CardBean cardBean = new CardBean();
                cardBean.setPositon(i);
                cardBean.setMark(questionBean.getData().get(i).isMark());
                if(!questionBean.getData().get(i).getReply().isEmpty()){
                    cardBean.setTodo(true);
                }else {
                    cardBean.setTodo(false);
                }
                lunshuDatas.add(cardBean);
            }
        }
        tvTotal.setText("总分："+total+"分");
        // The count is concatenated into a String because TextView.setText(int) would treat a bare
        // int as a string resource id.
        doTv.setText(""+anwsernum);
        // Nothing here sets a section back to VISIBLE, so a section hidden once stays hidden for
        // this screen's lifetime.
        if(singgeDatas.isEmpty()){
            llSingge.setVisibility(View.GONE);
        }
        if(doubleDatas.isEmpty()){
            llDouble.setVisibility(View.GONE);
        }
        if(panduanDatas.isEmpty()){
            llPanduan.setVisibility(View.GONE);
        }
        if(lunshuDatas.isEmpty()){
            llLunshu.setVisibility(View.GONE);
        }
        if(jiandaDatas.isEmpty()){
            llJianda.setVisibility(View.GONE);
        }
        // Adapters are created only after all five lists are filled.
        bindData();

    }

    /**
     * Creates a fresh adapter over each shared list on every call and lays out each grid with 8
     * columns per row. Every click handler follows the same pattern: post the global index, then
     * finish.
     */
    private void bindData() {

        SinggeAnswerAdapter singgeAdapter = new SinggeAnswerAdapter(context, singgeDatas, R.layout.item_card);
        singgeRecyclerview.setLayoutManager(new GridLayoutManager(context, 8));
        singgeRecyclerview.setAdapter(singgeAdapter);

        singgeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                // position is the cell's index inside singgeDatas, and getPositon turns it into
                // the global index. For example, if questions 0 and 3 are type 1, tapping the
                // second cell posts 3.
                EventBus.getDefault().post(new PostCardBean(singgeDatas.get(position).getPositon()));
                AnswerCardActivity.this.finish();
            }
        });


        // The same wiring as above, applied to the type 2 cards.
        DoubleAnswerAdapter doubleAdapter = new DoubleAnswerAdapter(context, doubleDatas, R.layout.item_card);
        doubleRecyclerview.setLayoutManager(new GridLayoutManager(context, 8));
        doubleRecyclerview.setAdapter(doubleAdapter);
        doubleAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                EventBus.getDefault().post(new PostCardBean(doubleDatas.get(position).getPositon()));
                AnswerCardActivity.this.finish();
            }
        });

        // Wiring for panduanDatas, which holds the type 4 cards.
        PanduanAnswerAdapter panduanAdapter = new PanduanAnswerAdapter(context, panduanDatas, R.layout.item_card);
        panduanRecyclerview.setLayoutManager(new GridLayoutManager(context, 8));
        panduanRecyclerview.setAdapter(panduanAdapter);
        panduanAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                EventBus.getDefault().post(new PostCardBean(panduanDatas.get(position).getPositon()));
                AnswerCardActivity.this.finish();
            }
        });

        // Wiring for jiandaDatas, which holds the type 3 cards.
        JiandaAnswerAdapter jiandaAdapter = new JiandaAnswerAdapter(context, jiandaDatas, R.layout.item_card);
        jiandaRecyclerview.setLayoutManager(new GridLayoutManager(context, 8));
        jiandaRecyclerview.setAdapter(jiandaAdapter);
        jiandaAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                EventBus.getDefault().post(new PostCardBean(jiandaDatas.get(position).getPositon()));
                AnswerCardActivity.this.finish();
            }
        });

        // Wiring for lunshuDatas, which holds the type 5 cards.
        LunshuAnswerAdapter lunshuAdapters = new LunshuAnswerAdapter(context, lunshuDatas, R.layout.item_card);
        lunshuRecyclerview.setLayoutManager(new GridLayoutManager(context, 8));
        lunshuRecyclerview.setAdapter(lunshuAdapters);
        lunshuAdapters.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                EventBus.getDefault().post(new PostCardBean(lunshuDatas.get(position).getPositon()));
                AnswerCardActivity.this.finish();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
