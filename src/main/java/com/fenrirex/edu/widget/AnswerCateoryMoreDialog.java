/*
 * A dialog fragment that loads exam categories over the network and lists them with an extra first
 * entry named "全部" with id "1000". The list is pinned to the top of the screen at full width.
 * onCreateView binds the views and starts the request. A successful response fills
 * questionCategoryEntity and calls initMsgList, which builds or refreshes the adapter. Tapping a
 * row, or a child view in it, passes that row's category id to the optional listener and
 * dismisses. Tapping the root view only dismisses.
 */
package com.fenrirex.edu.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhy.autolayout.AutoRelativeLayout;
import com.fenrirex.edu.MyApplication;
import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.QuestionCatogoryListAdapter;
import com.fenrirex.edu.entity.QuestionCategoryEntity;
import com.fenrirex.edu.http.HttpQuestion;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtils;
import com.fenrirex.edu.utils.ToastUtil;

public class AnswerCateoryMoreDialog extends DialogFragment {

    @BindView(R.id.rootView)
    AutoRelativeLayout rootView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created on the first successful response; later responses only call notifyDataSetChanged on
     * it.
     */
    QuestionCatogoryListAdapter questionCatogoryListAdapter;
    Unbinder unbinder;

    /**
     * May be null, in which case a row tap simply dismisses.
     */
    private OnItemClickListener onItemClickListener;

    public void show() {
        // Attaches to whichever activity the application reports as current, under a fixed tag.
        show(MyApplication.instance().getmCurrentActivity().getSupportFragmentManager(), "ZPFragmentDialog");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.answer_category_more, container, false);
        // The window gets a transparent background and no decor padding. It is placed at the top,
        // stretched to full width and sized to its content.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        unbinder = ButterKnife.bind(this, view);
        // Views are bound before the request starts, so the recyclerView check in onSuccess sees a
        // bound view unless the view was destroyed in between.
        getCategoryList();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound after super.onDestroyView(). A response arriving later finds
        // recyclerView null and is dropped.
        unbinder.unbind();
    }

    private void initMsgList() {
        if (questionCatogoryListAdapter != null) {
            questionCatogoryListAdapter.notifyDataSetChanged();
        } else {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(RecyclerView.VERTICAL);
            // The adapter is handed the list inside questionCategoryEntity, which already holds
            // the inserted "全部" entry at index 0.
            questionCatogoryListAdapter = new QuestionCatogoryListAdapter(R.layout.category_no_arrow, questionCategoryEntity.getData());
            // Shown by the adapter while its list has no rows.
            questionCatogoryListAdapter.setEmptyView(new EmptyView(getActivity()));
            recyclerView.setLayoutManager(manager);
            questionCatogoryListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // The position indexes the same list the adapter shows. For example, tapping
                    // the first row reports "1000" from the inserted entry, and the second row
                    // reports the first category from the server.
                    QuestionCategoryEntity.QuestionCategoryBean questionCategoryBean = questionCategoryEntity.getData().get(i);
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(questionCategoryBean.getId());
                    }
                    dismiss();
                }
            });

            // Whole-row taps behave exactly like child-view taps: the id is reported first, then
            // the dialog dismisses.
            questionCatogoryListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    QuestionCategoryEntity.QuestionCategoryBean questionCategoryBean = questionCategoryEntity.getData().get(i);
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(questionCategoryBean.getId());
                    }
                    dismiss();
                }
            });
            recyclerView.setAdapter(questionCatogoryListAdapter);
        }

    }

    /**
     * Null until the first response that passes JsonUtil.isOK.
     */
    private QuestionCategoryEntity questionCategoryEntity;

    private void getCategoryList() {
        HttpQuestion.user_exam_category(1, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // On failure only a toast appears; no adapter is created, so the list stays empty.
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String httpResponseModel) {
                if (recyclerView == null) return;
                // Responses rejected by JsonUtil.isOK are ignored without any message.
                if (JsonUtil.isOK(httpResponseModel)) {
                    questionCategoryEntity = GsonUtil.GsonToBean(httpResponseModel, QuestionCategoryEntity.class);
                    QuestionCategoryEntity.QuestionCategoryBean questionCategoryBean = new QuestionCategoryEntity.QuestionCategoryBean();
                    questionCategoryBean.setName("全部");
                    questionCategoryBean.setId("1000");
                    // Inserting at index 0 makes the "全部" entry the first row and shifts every
                    // server category down by one position.
                    questionCategoryEntity.getData().add(0, questionCategoryBean);
                    LogUtils.d("getCategoryList", httpResponseModel);
                    initMsgList();
                }
            }
        });
    }

    public interface OnItemClickListener {
        /**
         * Receives the id string of the tapped category, for example "1000" for the inserted first
         * entry.
         */
        void onItemClick(String categoryId);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @OnClick(R.id.rootView)
    public void onViewClicked() {
        dismiss();
    }
}
