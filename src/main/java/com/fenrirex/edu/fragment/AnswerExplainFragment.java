/*
 * Shows one exam question in explanation mode, with the correct answer or the user's chosen answer
 * highlighted. newInstance packs a question index, an exam id and an error flag into the fragment
 * arguments. onCreateView binds the views and gathers the seven option rows, numA to numG, into
 * parallel lists indexed 0 to 6. initView then reads the arguments, clears every row, paints every
 * icon unselected and fills the rows from the ExamManager explanation data. When the fragment
 * becomes visible, onSupportVisible highlights the answer options: the user's reply in error mode
 * and the stored answer otherwise.
 */
package com.fenrirex.edu.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zhy.autolayout.AutoLinearLayout;
import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseFragment;
import com.fenrirex.edu.config.KeyConfig;
import com.fenrirex.edu.entity.ExamEntity;
import com.fenrirex.edu.manager.ExamManager;
import com.fenrirex.edu.utils.ABCUtil;
import com.fenrirex.edu.utils.EmptyUtil;
import com.fenrirex.edu.utils.HtmlFromUtils;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.LogUtils;
import com.fenrirex.edu.utils.MyBitmapUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AnswerExplainFragment extends BaseFragment {
    @BindView(R.id.examTitle)
    TextView examTitle;
    @BindView(R.id.numA_img)
    ImageView numAImg;
    @BindView(R.id.numA)
    View numA;
    @BindView(R.id.numA_Answer)
    TextView numAAnswer;
    @BindView(R.id.numA_layout)
    AutoLinearLayout numALayout;
    @BindView(R.id.numB_img)
    ImageView numBImg;
    @BindView(R.id.numB)
    View numB;
    @BindView(R.id.numB_Answer)
    TextView numBAnswer;
    @BindView(R.id.numB_layout)
    AutoLinearLayout numBLayout;
    @BindView(R.id.numC_img)
    ImageView numCImg;
    @BindView(R.id.numC)
    View numC;
    @BindView(R.id.numC_Answer)
    TextView numCAnswer;
    @BindView(R.id.numC_layout)
    AutoLinearLayout numCLayout;
    @BindView(R.id.numD_img)
    ImageView numDImg;
    @BindView(R.id.numD)
    View numD;
    @BindView(R.id.numD_Answer)
    TextView numDAnswer;
    @BindView(R.id.numD_layout)
    AutoLinearLayout numDLayout;
    @BindView(R.id.numE_img)
    ImageView numEImg;
    @BindView(R.id.numE)
    View numE;
    @BindView(R.id.numE_Answer)
    TextView numEAnswer;
    @BindView(R.id.numE_layout)
    AutoLinearLayout numELayout;
    @BindView(R.id.numF_img)
    ImageView numFImg;
    @BindView(R.id.numF)
    View numF;
    @BindView(R.id.numF_Answer)
    TextView numFAnswer;
    @BindView(R.id.numF_layout)
    AutoLinearLayout numFLayout;
    @BindView(R.id.numG_img)
    ImageView numGImg;
    @BindView(R.id.numG)
    View numG;
    @BindView(R.id.numG_Answer)
    TextView numGAnswer;
    @BindView(R.id.numG_layout)
    AutoLinearLayout numGLayout;
    @BindView(R.id.container)
    AutoLinearLayout container;
    Unbinder unbinder;
    /**
     * Stays -1 when the arguments lack the keys; initView then skips all setup, which leaves
     * examBean null.
     */
    private int position = -1;
    private String examID = "";
    /**
     * Read from the ISERREO argument; when true, onSupportVisible highlights examBean.getReply()
     * instead of getAnswer().
     */
    private boolean iscuo;
    private ExamEntity.ExamBean examBean;
    private String type;
    /**
     * Every per-option list built in onCreateView has seven entries in the same order, so index i
     * refers to the same option row in all of them.
     */
    private List<View> itemLayouts;
    private List<TextView> itemTexts;
    private List<View> itemTextsIcon;
    /**
     * Each holds one drawable id per slot: slot i uses unSelectedIcon.get(i) normally and
     * selectedIcon.get(i) when it is highlighted.
     */
    private List<Integer> unSelectedIcon;
    private List<Integer> selectedIcon;
    private List<ImageView> itemViewImg;


    /**
     * The values go into the argument Bundle, so they are kept when the fragment is recreated;
     * initView reads them back using the same KeyConfig keys.
     */
    public static AnswerExplainFragment newInstance(int  position, String examID, boolean isError) {
        Bundle args = new Bundle();
        args.putInt(KeyConfig.ITEMNUM, position);
        args.putString(KeyConfig.EXAMID, examID);
        args.putBoolean(KeyConfig.ISERREO, isError);
        AnswerExplainFragment fragment = new AnswerExplainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Any exception here is caught and only logged, and the rows keep their last state.
        // Examples are a null examBean when setup was skipped, or an index past the seven slots.
        try {
            // Type "1" is treated as a single answer and highlighted with rightAnswer, so only one
            // slot lights up; every other type is treated as a comma-separated list.
            if (examBean.getQuestion_type().equals("1")) {
                if (iscuo) {
                    rightAnswer(ABCUtil.getIndexFromABC(examBean.getReply()));
                } else {
                    rightAnswer(ABCUtil.getIndexFromABC(examBean.getAnswer()));
                }
            } else {
                List<String> answers;
                if (iscuo) {
                    // Example: an answer of "A,C" splits into two entries, and each index from
                    // ABCUtil.getIndexFromABC goes to doubleRightAnswer, which does not clear
                    // earlier slots, so both rows stay marked.
                    answers=Arrays.asList(examBean.getReply().split(","));
                }else{
                    answers=Arrays.asList(examBean.getAnswer().split(","));
                }
                for (int i = 0; i < answers.size(); i++) {
                    LogUtil.getInstense().e("多选了" + answers.get(i));
                    doubleRightAnswer(ABCUtil.getIndexFromABC(answers.get(i)));
                }
            }
        } catch (Exception e) {
            LogUtils.d("答案还未初始化");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_do_answer, container, false);
        // Binding must come before the lists below are built, because each list copies the field
        // values at that moment; built earlier, the lists would hold nulls.
        unbinder = ButterKnife.bind(this, view);
        // Each list is an anonymous ArrayList subclass filled in an initializer block, in option
        // order from numA to numG.
        itemLayouts = new ArrayList<View>() {
            {
                add(numALayout);
                add(numBLayout);
                add(numCLayout);
                add(numDLayout);
                add(numELayout);
                add(numFLayout);
                add(numGLayout);
            }
        };
        itemViewImg = new ArrayList<ImageView>() {
            {
                add(numAImg);
                add(numBImg);
                add(numCImg);
                add(numDImg);
                add(numEImg);
                add(numFImg);
                add(numGImg);
            }
        };
        itemTextsIcon = new ArrayList<View>() {
            {
                add(numA);
                add(numB);
                add(numC);
                add(numD);
                add(numE);
                add(numF);
                add(numG);
            }
        };

        unSelectedIcon = new ArrayList<Integer>() {
            {
                add(R.drawable.zppx_74_1);
                add(R.drawable.zppx_75_1);
                add(R.drawable.zppx_76_1);
                add(R.drawable.zppx_77_1);
                add(R.drawable.zppx_78_1);
                add(R.drawable.zppx_79_1);
                add(R.drawable.zppx_80_1);
            }
        };
        selectedIcon = new ArrayList<Integer>() {
            {
                add(R.drawable.zppx_74);
                add(R.drawable.zppx_75);
                add(R.drawable.zppx_76);
                add(R.drawable.zppx_77);
                add(R.drawable.zppx_78);
                add(R.drawable.zppx_79);
                add(R.drawable.zppx_80);
            }
        };
        itemTexts = new ArrayList<TextView>() {
            {
                add(numAAnswer);
                add(numBAnswer);
                add(numCAnswer);
                add(numDAnswer);
                add(numEAnswer);
                add(numFAnswer);
                add(numGAnswer);
            }
        };

        // Runs last because it reads every list built above.
        initView();
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Only calls super; all setup happens eagerly in onCreateView.
        super.onLazyInitView(savedInstanceState);

    }

    private void initView() {
        Bundle bundle = getArguments();
        // Both keys must be present; the error flag is then read with Bundle's default of false if
        // it is absent.
        if (bundle.containsKey(KeyConfig.ITEMNUM) && bundle.containsKey(KeyConfig.EXAMID)) {
            position = bundle.getInt(KeyConfig.ITEMNUM, -1);
            examID = bundle.getString(KeyConfig.EXAMID, "");
            iscuo = bundle.getBoolean(KeyConfig.ISERREO);
            // Order matters: rows are hidden and cleared, then icons are reset to unselected, then
            // initExamItems shows only the rows this question needs, so nothing left from another
            // question shows through.
            if (position >= 0) {
                initiaAnswerItems();
                resetAnswerStatus();
                initExamItems();
            }
        }
    }

    private void initiaAnswerItems() {
        // Hides every option row and empties its text, so the later steps start from a blank
        // state.
        for (View itemLayout : itemLayouts) {
            itemLayout.setVisibility(View.GONE);
        }
        for (TextView itemText : itemTexts) {
            itemText.setText("");
        }
    }

    private void initExamItems() {
        // position must be a valid index into the explanation data held by the ExamManager
        // singleton; an index outside it throws here, during onCreateView.
        examBean = ExamManager.getInstance().getExplainExamEntity().getData().get(position);
        type = examBean.getQuestion_type();
        // Types "1" to "5" go to initGone as the matching number; any other type leaves every row
        // hidden and the title unset.
        if (type.equals("1")) {
            initGone(1, examBean);
        } else if (type.equals("2")) {
            initGone(2, examBean);
        } else if (type.equals("3")) {
            initGone(3, examBean);
        } else if (type.equals("4")) {
            initGone(4, examBean);
        } else if (type.equals("5")) {
            initGone(5, examBean);
        }
    }

    /**
     * questionType runs from 1 to 5; other values change nothing.
     */
    private void initGone(int questionType, ExamEntity.ExamBean item) {
        switch (questionType) {
            case 1:
                // Shows one row per question item in order, so a question can have at most seven
                // items before itemLayouts.get(j) runs past the end. Items typed "text" hide the
                // image and fill in the text; any other item shows the image, loaded from the
                // uploads path joined with the item value.
                if (item != null && !EmptyUtil.isEmpty(item.getQuestion_items())) {
                    HtmlFromUtils.setTextFromHtml(context, examTitle, item.getName());
                    for (int j = 0; j < item.getQuestion_items().size(); j++) {
                        if (item.getQuestion_items().get(j).getQuestion_type().equals("text")) {
                            itemViewImg.get(j).setVisibility(View.GONE);
                            itemTexts.get(j).setText(item.getQuestion_items().get(j).getQuestion_item());
                        } else {
                            itemViewImg.get(j).setVisibility(View.VISIBLE);
                            MyBitmapUtils.display(itemViewImg.get(j), "https://api.edu-portal.example/uploads/" + item.getQuestion_items().get(j).getQuestion_item());
                        }
                        itemLayouts.get(j).setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 2:
                // Type 2 lays out exactly like type 1.
                if (item != null && !EmptyUtil.isEmpty(item.getQuestion_items())) {
                    HtmlFromUtils.setTextFromHtml(context, examTitle, item.getName());
                    for (int j = 0; j < item.getQuestion_items().size(); j++) {
                        if (item.getQuestion_items().get(j).getQuestion_type().equals("text")) {
                            itemViewImg.get(j).setVisibility(View.GONE);
                            itemTexts.get(j).setText(item.getQuestion_items().get(j).getQuestion_item());
                        } else {
                            itemViewImg.get(j).setVisibility(View.VISIBLE);
                            MyBitmapUtils.display(itemViewImg.get(j), "https://api.edu-portal.example/uploads/" + item.getQuestion_items().get(j).getQuestion_item());
                        }
                        itemLayouts.get(j).setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 3:
                // Types 3 and 5 hide all option rows and set only the title, so the question
                // appears with no option rows.
                for (View itemLayout : itemLayouts) {
                    itemLayout.setVisibility(View.GONE);
                }
                if (item != null) {
                    LogUtil.getInstense().e("主观题");
                    HtmlFromUtils.setTextFromHtml(context, examTitle, item.getName());
                }
                break;
            case 4:
                // Type 4 hides every row, image and letter icon, then shows one row per item
                // again; only "text" items get text, so any other item shows as an empty row.
                HtmlFromUtils.setTextFromHtml(context, examTitle, item.getName());
                for (View itemLayout : itemLayouts) {
                    itemLayout.setVisibility(View.GONE);
                }
                for (View itemImg : itemViewImg) {
                    itemImg.setVisibility(View.GONE);

                }
                for (View view : itemTextsIcon) {
                    view.setVisibility(View.GONE);
                }
                if (item != null && !EmptyUtil.isEmpty(item.getQuestion_items())) {
                    for (int j = 0; j < item.getQuestion_items().size(); j++) {
                        if (item.getQuestion_items().get(j).getQuestion_type().equals("text")) {
                            itemTexts.get(j).setText(item.getQuestion_items().get(j).getQuestion_item());
                        }
                        itemLayouts.get(j).setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 5:
                for (View itemLayout : itemLayouts) {
                    itemLayout.setVisibility(View.GONE);
                }
                if (item != null) {
                    LogUtil.getInstense().e("主观题");
                    HtmlFromUtils.setTextFromHtml(context, examTitle, item.getName());

                }
                break;
        }
    }

    /**
     * 多选题答案正确答案
     */
    private void doubleRightAnswer(int i) {
        // A negative index means no match and is ignored. This method does not reset other slots,
        // so calling it once per answer builds up several highlights.
        if (i < 0) {
            return;
        }
        itemTextsIcon.get(i).setBackgroundResource(selectedIcon.get(i));
        itemTexts.get(i).setTextColor(_mActivity.getResources().getColor(R.color.zp_blue));
    }

    private void resetAnswerStatus(){
        // Walks every slot, giving each its unselected icon and the default text color;
        // unSelectedIcon and itemTexts must be at least as long as itemTextsIcon.
        for (int i = 0; i < itemTextsIcon.size(); i++) {
            itemTextsIcon.get(i).setBackgroundResource(unSelectedIcon.get(i));
            itemTexts.get(i).setTextColor(_mActivity.getResources().getColor(R.color.black_700));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; onCreateView binds them again if the view is recreated.
        unbinder.unbind();
    }

    private void rightAnswer(int pos) {
        // Unlike doubleRightAnswer, this resets every slot first, so exactly one option stays
        // highlighted; pos must be below seven.
        if (pos < 0) {
            return;
        }
        resetAnswerStatus();
        itemTextsIcon.get(pos).setBackgroundResource(selectedIcon.get(pos));
        itemTexts.get(pos).setTextColor(_mActivity.getResources().getColor(R.color.zp_blue));
    }

}
