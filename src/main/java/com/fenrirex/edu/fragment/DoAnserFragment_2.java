/*
 * Shows one question from the question list held by AnswerManger, picked by index, and lets the
 * user answer it. Each reply is written back into that shared list and sent through HttpUser.
 * onCreate reads the index and exam id from the arguments. onCreateView binds ten option rows (A
 * to J) into parallel lists, then initView resets the rows and fills them from the question data
 * by type: 1 single choice, 2 multiple choice, 3 and 5 free text, and 4 a choice listed as
 * numbered text. Option clicks update answerString and the highlights, then refresh the
 * reference/your-answer line through initcankao. While AnswerManger's log id is not -1, option and
 * submit clicks are ignored and the analysis panel replaces the reveal button.
 */
package com.fenrirex.edu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gensee.utils.StringUtil;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseFragment;
import com.fenrirex.edu.entity.QuestionBean;
import com.fenrirex.edu.http.HttpUser;
import com.fenrirex.edu.manager.AnswerManger;
import com.fenrirex.edu.utils.ABCUtil;
import com.fenrirex.edu.utils.EmptyUtil;
import com.fenrirex.edu.utils.HtmlFromUtils;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.MyBitmapUtils;
import com.fenrirex.edu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Page for a single question. Its answer state sits in the fields below and is rebuilt from
 * AnswerManger whenever initExamItems runs, so a reply stored there survives a reload of the page
 * state.
 */
public class DoAnserFragment_2 extends BaseFragment {
    @BindView(R.id.examTitle)
    TextView examTitle;
    @BindView(R.id.numA_Answer)
    TextView numAAnswer;
    @BindView(R.id.numA)
    View numA;
    @BindView(R.id.numA_layout)
    LinearLayout numALayout;
    @BindView(R.id.numB_Answer)
    TextView numBAnswer;
    @BindView(R.id.numB)
    View numB;
    @BindView(R.id.numB_layout)
    LinearLayout numBLayout;
    @BindView(R.id.numC_Answer)
    TextView numCAnswer;
    @BindView(R.id.numC)
    View numC;
    @BindView(R.id.numC_layout)
    LinearLayout numCLayout;
    @BindView(R.id.numD_Answer)
    TextView numDAnswer;
    @BindView(R.id.numD)
    View numD;
    @BindView(R.id.numD_layout)
    LinearLayout numDLayout;
    @BindView(R.id.numE_Answer)
    TextView numEAnswer;
    @BindView(R.id.numE)
    View numE;
    @BindView(R.id.numE_layout)
    LinearLayout numELayout;
    @BindView(R.id.numF_Answer)
    TextView numFAnswer;
    @BindView(R.id.numF)
    View numF;
    @BindView(R.id.numF_layout)
    LinearLayout numFLayout;
    @BindView(R.id.numG_Answer)
    TextView numGAnswer;
    @BindView(R.id.numG)
    View numG;
    @BindView(R.id.numG_layout)
    LinearLayout numGLayout;
    @BindView(R.id.numH_Answer)
    TextView numHAnswer;
    @BindView(R.id.numH)
    View numH;
    @BindView(R.id.numH_layout)
    LinearLayout numHLayout;
    @BindView(R.id.numI_Answer)
    TextView numIAnswer;
    @BindView(R.id.numI)
    View numI;
    @BindView(R.id.numI_layout)
    LinearLayout numILayout;
    @BindView(R.id.numJ_Answer)
    TextView numJAnswer;
    @BindView(R.id.numJ)
    View numJ;
    @BindView(R.id.numJ_layout)
    LinearLayout numJLayout;
    @BindView(R.id.numA_img)
    ImageView numAImg;
    @BindView(R.id.numB_img)
    ImageView numBImg;
    @BindView(R.id.numC_img)
    ImageView numCImg;
    @BindView(R.id.numD_img)
    ImageView numDImg;
    @BindView(R.id.numE_img)
    ImageView numEImg;
    @BindView(R.id.numF_img)
    ImageView numFImg;
    @BindView(R.id.numG_img)
    ImageView numGImg;
    @BindView(R.id.numH_img)
    ImageView numHImg;
    @BindView(R.id.numI_img)
    ImageView numIImg;
    @BindView(R.id.numJ_img)
    ImageView numJImg;
    @BindView(R.id.ll_jiexi)
    LinearLayout llJiexi;
    @BindView(R.id.checkAnswer)
    Button checkAnswer;
    @BindView(R.id.re_look)
    RelativeLayout reLook;
    @BindView(R.id.zhuguan_edt)
    EditText zhuguanEdt;
    @BindView(R.id.commit_tv_jianda)
    TextView commitTvJianda;
    @BindView(R.id.re_2_jianda)
    RelativeLayout re2Jianda;
    @BindView(R.id.commit_tv_double)
    TextView commitTvDouble;
    @BindView(R.id.re_2_double)
    RelativeLayout re2Double;

    /**
     * Index into AnswerManger's question data list. It stays -1 when the arguments lack either
     * key, and initView then leaves every row unpopulated.
     */
    private int position = -1;
    /**
     * Exam id sent with each reply in ComitAnswer, alongside the question id.
     */
    private String examID = "";
    private QuestionBean.DataBean dataBean;


    /**
     * These three lists and itemTexts are parallel: index 0 holds the A row's views and index 9
     * the J row's, matching the indexes the click handlers pass for each letter.
     */
    private List<View> itemLayouts;
    private List<View> itemTextsIcon;
    private List<ImageView> itemViewImg;

    /**
     * Drawable ids for the option icon backgrounds, indexed like itemTextsIcon. resetAnswerStatus
     * applies unSelectedIcon, and the highlight helpers apply selectedIcon.
     */
    private List<Integer> unSelectedIcon;
    private List<Integer> selectedIcon;

    private List<TextView> itemTexts;
    /**
     * Correct answer from the question data. For choice types it holds letters; for type 4 it is
     * compared against each item's getQuestion_key.
     */
    private String rightAnwerString = "";

    /**
     * Current pick. It starts as a single space until initExamItems replaces it with the stored
     * reply. For type 2 it holds the selected letters without commas, for example "CA" after
     * picking C and then A.
     */
    private String answerString = " ";
    /**
     * Multiple-choice answer built by duoxuanData, sorted and comma separated. It stays empty
     * until the multiple-choice submit button passes its check.
     */
    private String comitAnwer = "";

    @BindView(R.id.jiexi_tv)
    TextView jiexiTv;
    /**
     * Read from AnswerManger in initExamItems. Any value other than -1 locks the answers and shows
     * the analysis panel.
     */
    private int log_id = -1;

    @BindView(R.id.anwser_tv)
    TextView anwserTv;
    /**
     * Reply as loaded by initExamItems; clicks do not change it. checkAnswer shows it in the
     * answer line for every type except 4.
     */
    private String answer;

    private int question_type;

    /**
     * Selection flags for rows A to J in multiple-choice questions. Each click toggles one flag,
     * and doubleChoiceAnswer adds or removes its letter to match. checkAnswer clears them all
     * before reloading.
     */
    boolean isA;
    boolean isB;
    boolean isC;
    boolean isD;
    boolean isE;
    boolean isF;
    boolean isG;
    boolean isH;
    boolean isI;
    boolean isJ;
    private boolean isright = false;
    /**
     * ButterKnife binding handle, released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Puts the question index and exam id into the arguments; onCreate reads them back under the
     * same keys.
     */
    public static DoAnserFragment_2 newInstance(int itemNum, String examid) {
        Bundle args = new Bundle();
        args.putInt("itemNum", itemNum);
        args.putString("examID", examid);
        DoAnserFragment_2 fragment = new DoAnserFragment_2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to happen before the lists below are built, because they capture the bound
        // views. The page starts with the reveal button shown and the analysis hidden.
        View view = inflater.inflate(R.layout.fragment_do_anser_fragment_2, container, false);
        unbinder = ButterKnife.bind(this, view);
        reLook.setVisibility(View.VISIBLE);
        llJiexi.setVisibility(View.GONE);
        // Each list is filled in A to J order, so one index reaches every view of the same row.
        itemLayouts = new ArrayList<View>() {{
            add(numALayout);
            add(numBLayout);
            add(numCLayout);
            add(numDLayout);
            add(numELayout);
            add(numFLayout);
            add(numGLayout);
            add(numHLayout);
            add(numILayout);
            add(numJLayout);
        }};
        itemTextsIcon = new ArrayList<View>() {{
            add(numA);
            add(numB);
            add(numC);
            add(numD);
            add(numE);
            add(numF);
            add(numG);
            add(numH);
            add(numI);
            add(numJ);
        }};
        itemViewImg = new ArrayList<ImageView>() {{
            add(numAImg);
            add(numBImg);
            add(numCImg);
            add(numDImg);
            add(numEImg);
            add(numFImg);
            add(numGImg);
            add(numHImg);
            add(numIImg);
            add(numJImg);
        }};
        unSelectedIcon = new ArrayList<Integer>() {{
            add(R.drawable.zppx_74_1);
            add(R.drawable.zppx_75_1);
            add(R.drawable.zppx_76_1);
            add(R.drawable.zppx_77_1);
            add(R.drawable.zppx_78_1);
            add(R.drawable.zppx_79_1);
            add(R.drawable.zppx_80_1);
            add(R.drawable.zppx_81_1);
            add(R.drawable.zppx_82_1);
            add(R.drawable.zppx_83_1);
        }};

        // Selected-state drawables, one per row in the same A to J order as unSelectedIcon.
        selectedIcon = new ArrayList<Integer>() {{
            add(R.drawable.zppx_74);
            add(R.drawable.zppx_75);
            add(R.drawable.zppx_76);
            add(R.drawable.zppx_77);
            add(R.drawable.zppx_78);
            add(R.drawable.zppx_79);
            add(R.drawable.zppx_80);
            add(R.drawable.zppx_181);
            add(R.drawable.zppx_182);
            add(R.drawable.zppx_183);
        }};

        itemTexts = new ArrayList<TextView>() {{
            add(numAAnswer);
            add(numBAnswer);
            add(numCAnswer);
            add(numDAnswer);
            add(numEAnswer);
            add(numFAnswer);
            add(numGAnswer);
            add(numHAnswer);
            add(numIAnswer);
            add(numJAnswer);
        }};
        // initView runs only after every list exists, because it walks them.
        initView();

        return view;
    }

    /**
     * Populates the page only when onCreate found a valid index. Order matters: rows are hidden
     * and cleared, highlights are reset, and then initExamItems shows and highlights only what the
     * current question uses.
     */
    private void initView() {

        if (position >= 0) {
            initiaAnswerItems();
            resetAnswerStatus();
            initExamItems();
        }

    }


    private void initExamItems() {
        // The lock state is re-read on every load, so checkAnswer also picks up a changed log id.
        log_id = AnswerManger.getInstance().getLog_id();
        // On the first call question_type is still 0, its default, so initcankao takes its plain
        // branch and never reads dataBean, which is only assigned on the next line. On a later
        // call from checkAnswer, both are already set from the previous load.
        initcankao();
        dataBean = AnswerManger.getInstance().getQuestionBean().getData().get(position);
        // answer, answerString and rightAnwerString all start from the stored reply and the
        // correct answer. Later clicks change answerString only.
        answer = dataBean.getReply();
        rightAnwerString = dataBean.getAnswer();
        answerString = dataBean.getReply();
        question_type = dataBean.getQuestion_type();
        HtmlFromUtils.setTextFromHtml(context, jiexiTv, dataBean.getAnswer_analysis());

        // This first pass restores the stored reply: it highlights the picked row or rows, fills
        // the text box, or writes the answer line, depending on type.
        switch (dataBean.getQuestion_type()) {
            case 1:
                if (!answer.isEmpty()) {
                    // Single choice: the stored reply is one letter, which ABCUtil turns into the
                    // row index to highlight.
                    int index_answer = ABCUtil.getIndexFromABC(answer);
                    itemTextsIcon.get(index_answer).setBackgroundResource(selectedIcon.get(index_answer));
                    itemTexts.get(index_answer).setTextColor(_mActivity.getResources().getColor(R.color.zp_blue));
                }
                anwserTv.setText("参考答案:" + rightAnwerString + "   你的答案:" + dataBean.getReply());
                break;
            case 2:
                if (!answer.isEmpty()) {
                    LogUtil.getInstense().e("答案：" + answer);
                    String[] doubleAnswers = answer.split(",");
                    // answerString is rebuilt without commas so that later toggles can append or
                    // remove single letters. For a reply "A,C" it becomes "AC". Each letter A to J
                    // is copied and its flag set.
                    answerString = "";
                    for (int j = 0; j < doubleAnswers.length; j++) {
                        // Letters that map to index -1 are skipped, so they neither get
                        // highlighted nor enter answerString.
                        int index_answer = ABCUtil.getIndexFromABC(doubleAnswers[j]);
                        if (index_answer != -1) {
                            itemTextsIcon.get(index_answer).setBackgroundResource(selectedIcon.get(index_answer));
                            itemTexts.get(index_answer).setTextColor(_mActivity.getResources().getColor(R.color.zp_blue));
                            switch (index_answer) {
                                case 0:
                                    isA = true;
                                    answerString += doubleAnswers[j];
                                    break;
                                case 1:
                                    isB = true;
                                    answerString += doubleAnswers[j];
                                    break;
                                case 2:
                                    isC = true;
                                    answerString += doubleAnswers[j];
                                    break;
                                case 3:
                                    isD = true;
                                    answerString += doubleAnswers[j];
                                    break;
                                case 4:
                                    isE = true;
                                    answerString += doubleAnswers[j];
                                    break;
                                case 5:
                                    isF = true;
                                    answerString += doubleAnswers[j];
                                    break;
                                case 6:
                                    isG = true;
                                    answerString += doubleAnswers[j];
                                    break;
                                case 7:
                                    isH = true;
                                    answerString += doubleAnswers[j];
                                    break;
                                case 8:
                                    isI = true;
                                    answerString += doubleAnswers[j];
                                    break;
                                case 9:
                                    isJ = true;
                                    answerString += doubleAnswers[j];
                                    break;
                            }
                        }

                    }
                }

                // An empty reply shows the label with no user answer; otherwise the reply is shown
                // as stored, commas included.
                if (dataBean.getReply().isEmpty()
                        || dataBean.getReply().equals(""))
                {
                    anwserTv.setText("参考答案:" + rightAnwerString + "   你的答案:");
                } else  {
                    anwserTv.setText("参考答案:" + rightAnwerString + "   你的答案:" + dataBean.getReply());
                }

                break;
            case 3:
            case 5:
                // Free-text types put a stored reply back into the edit box and clear the answer
                // line that initcankao wrote earlier.
                if (!StringUtil.isEmpty(answer)) {
                    zhuguanEdt.setText(answer);
                    anwserTv.setText("");
                }
                break;
            case 4:
                // The type 4 reply is a single key, highlighted like a single choice before the
                // item texts are looked up.
                if (!answer.isEmpty()) {
                    int index_answer = ABCUtil.getIndexFromABC(answer);
                    itemTextsIcon.get(index_answer).setBackgroundResource(selectedIcon.get(index_answer));
                    itemTexts.get(index_answer).setTextColor(_mActivity.getResources().getColor(R.color.zp_blue));
                }
                // Type 4 shows item texts rather than keys. The item whose key equals the correct
                // answer supplies one side of the line, and the item whose key equals the reply
                // supplies the other; without a match, that side stays empty.
                String rightItem = "";
                String userItem = "";
                for (int i = 0; i < dataBean.getQuestion_items().size(); i++) {
                    if (rightAnwerString.equals(dataBean.getQuestion_items().get(i).getQuestion_key())) {
                        rightItem = dataBean.getQuestion_items().get(i).getQuestion_item();
                    }

                    if (answerString.equals(dataBean.getQuestion_items().get(i).getQuestion_key())) {
                        userItem = dataBean.getQuestion_items().get(i).getQuestion_item();
                    }
                }

                anwserTv.setText("参考答案:" + rightItem + "   你的答案:" + userItem);
                break;
        }
        // The per-type layout is applied after the reply is restored. Types outside 1 to 5 leave
        // every row hidden, as initiaAnswerItems left them.
        switch (question_type) {
            case 1:
                initGone(1);
                break;
            case 3:
                initGone(3);
                break;
            case 5:
                initGone(5);
                break;
            case 2:
                initGone(2);
                break;
            case 4:
                initGone(4);
                break;
        }
    }

    /**
     * Rewrites the answer line from the current state. It is called after each option click, after
     * a multiple-choice submit, and from initExamItems.
     */
    private void initcankao()
    {
        // Type 2 shows comitAnwer, the last answer that passed submit, so letters that are toggled
        // but not submitted do not appear here.
        if (question_type == 2){
            anwserTv.setText("参考答案:" + rightAnwerString + "   你的答案:" + comitAnwer);
        }
        else if (question_type == 4){
            // Same key-to-item-text lookup as in initExamItems, but using the live answerString,
            // so the user's side follows each type 4 click.
            String rightItem = "";
            String userItem = "";
            for (int i = 0; i < dataBean.getQuestion_items().size(); i++) {
                if (rightAnwerString.equals(dataBean.getQuestion_items().get(i).getQuestion_key())) {
                    rightItem = dataBean.getQuestion_items().get(i).getQuestion_item();
                }

                if (answerString.equals(dataBean.getQuestion_items().get(i).getQuestion_key())) {
                    userItem = dataBean.getQuestion_items().get(i).getQuestion_item();
                }
            }
            LogUtil.getInstense().e("参考答案:" + rightItem + "   你的答案:" + userItem);
            anwserTv.setText("参考答案:" + rightItem + "   你的答案:" + userItem);

        }
        else {
            // Other types show the raw pick, which for single choice changes on each click.
            anwserTv.setText("参考答案:" + rightAnwerString + "   你的答案:" + answerString);
        }

    }

    /**
     * Sets which panels are visible for the type and fills the option rows. Rows are addressed by
     * item position, so a question can have at most ten items, one per bound row.
     */
    private void initGone(int question_type) {
        switch (question_type) {
            case 1:
                // A locked page swaps the reveal button for the analysis, the same step that opens
                // each type's branch.
                if (log_id != -1) {
                    reLook.setVisibility(View.GONE);
                    llJiexi.setVisibility(View.VISIBLE);
                }
                re2Jianda.setVisibility(View.GONE);
                re2Double.setVisibility(View.GONE);
                zhuguanEdt.setVisibility(View.GONE);
                if (dataBean != null && !EmptyUtil.isEmpty(dataBean.getQuestion_items())) {
                    HtmlFromUtils.setTextFromHtml(context, examTitle, dataBean.getName());

                    for (int i = 0; i < dataBean.getQuestion_items().size(); i++) {
                        // Items typed "text" show their text. Any other item type is treated as an
                        // image: its value is appended to a fixed upload URL prefix and loaded
                        // into the row's image view.
                        if (dataBean.getQuestion_items().get(i).getQuestion_type().equals("text")) {
                            itemViewImg.get(i).setVisibility(View.GONE);
                            itemTexts.get(i).setText(dataBean.getQuestion_items().get(i).getQuestion_item());

                        } else {
                            itemViewImg.get(i).setVisibility(View.VISIBLE);
                            MyBitmapUtils.display(itemViewImg.get(i), "https://api.training.example/uploads/" + dataBean.getQuestion_items().get(i).getQuestion_item());
                        }
                        itemLayouts.get(i).setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 2:
                if (log_id != -1) {
                    reLook.setVisibility(View.GONE);
                    llJiexi.setVisibility(View.VISIBLE);
                }

                re2Jianda.setVisibility(View.GONE);
                // Only type 2 shows the multiple-choice submit bar; the other choice branches hide
                // it.
                re2Double.setVisibility(View.VISIBLE);
                zhuguanEdt.setVisibility(View.GONE);

                if (dataBean != null && !EmptyUtil.isEmpty(dataBean.getQuestion_items())) {
                    HtmlFromUtils.setTextFromHtml(context, examTitle, dataBean.getName());
                    for (int i = 0; i < dataBean.getQuestion_items().size(); i++) {
                        if (dataBean.getQuestion_items().get(i).getQuestion_type().equals("text")) {
                            itemViewImg.get(i).setVisibility(View.GONE);
                            itemTexts.get(i).setText(dataBean.getQuestion_items().get(i).getQuestion_item());

                        } else {
                            itemViewImg.get(i).setVisibility(View.VISIBLE);
                            MyBitmapUtils.display(itemViewImg.get(i), "https://api.training.example/uploads/" + dataBean.getQuestion_items().get(i).getQuestion_item());
                        }
                        itemLayouts.get(i).setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 3:
                if (log_id != -1) {
                    reLook.setVisibility(View.GONE);
                    llJiexi.setVisibility(View.VISIBLE);
                }
                // Free-text types show the edit box and its submit bar and hide every option row.
                re2Jianda.setVisibility(View.VISIBLE);
                re2Double.setVisibility(View.GONE);
                zhuguanEdt.setVisibility(View.VISIBLE);
                for (View v : itemLayouts) {
                    v.setVisibility(View.GONE);
                }
                LogUtil.getInstense().e("---------问题：-------" + dataBean.getName());
                if (dataBean != null) {
                    HtmlFromUtils.setTextFromHtml(context, examTitle, dataBean.getName());
                }
                break;
            case 5:
                if (log_id != -1) {
                    reLook.setVisibility(View.GONE);
                    llJiexi.setVisibility(View.VISIBLE);
                }
                re2Jianda.setVisibility(View.VISIBLE);
                re2Double.setVisibility(View.GONE);
                zhuguanEdt.setVisibility(View.VISIBLE);
                for (View v : itemLayouts) {
                    v.setVisibility(View.GONE);
                }
                LogUtil.getInstense().e("---------问题：-------" + dataBean.getName());

                if (dataBean != null) {
                    HtmlFromUtils.setTextFromHtml(context, examTitle, dataBean.getName());
                }
                break;
            // Type 4 hides all rows, images and letter icons, then re-shows one row per item with
            // its text prefixed by its 1-based number, for example "1：" before the first item.
            // Rows for non-text items show no text, because initiaAnswerItems cleared it.
            case 4:
                if (log_id != -1) {
                    reLook.setVisibility(View.GONE);
                    llJiexi.setVisibility(View.VISIBLE);
                }
                re2Jianda.setVisibility(View.GONE);
                zhuguanEdt.setVisibility(View.GONE);
                HtmlFromUtils.setTextFromHtml(context, examTitle, dataBean.getName());
                for (View v : itemLayouts) {
                    v.setVisibility(View.GONE);
                }
                for (View v : itemViewImg) {
                    v.setVisibility(View.GONE);
                }
                for (View v : itemTextsIcon) {
                    v.setVisibility(View.GONE);
                }
                if (dataBean != null && !EmptyUtil.isEmpty(dataBean.getQuestion_items())) {
                    for (int i = 0; i < dataBean.getQuestion_items().size(); i++) {
                        itemLayouts.get(i).setVisibility(View.VISIBLE);
                        itemTexts.get(i).setVisibility(View.VISIBLE);
                        if (dataBean.getQuestion_items().get(i).getQuestion_type().equals("text")) {
                            itemTexts.get(i).setText((i + 1) + "：" + dataBean.getQuestion_items().get(i).getQuestion_item());
                        }
                    }
                }
                break;
        }
    }

    /**
     * Hides all ten rows and clears their text, so nothing from an earlier question layout is left
     * visible.
     */
    private void initiaAnswerItems() {
        for (View linearLayout : itemLayouts) {
            linearLayout.setVisibility(View.GONE);
        }
        for (TextView textView : itemTexts) {
            textView.setText("");
        }
    }

    /**
     * Puts every row back to its unselected icon and default text color. The highlight helpers
     * call it first, so one highlight replaces the previous one.
     */
    private void resetAnswerStatus() {
        for (int i = 0; i < itemTextsIcon.size(); i++) {
            itemTextsIcon.get(i).setBackgroundResource(unSelectedIcon.get(i));
            itemTexts.get(i).setTextColor(_mActivity.getResources().getColor(R.color.black_700));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If either key is missing, position stays -1 and the view stays empty.
        Bundle arguments = getArguments();
        if (arguments.containsKey("itemNum") && arguments.containsKey("examID")) {
            position = arguments.getInt("itemNum", -1);
            examID = arguments.getString("examID", "");
            LogUtil.getInstense().e("ID" + examID + "position:" + position);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * When the page leaves the screen while answers are still open (log_id -1), the analysis is
     * hidden again and must be revealed anew. onPause does the same.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (log_id == -1) {
            reLook.setVisibility(View.VISIBLE);
            llJiexi.setVisibility(View.GONE);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (log_id == -1) {
            reLook.setVisibility(View.VISIBLE);
            llJiexi.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Handles option rows A to J, the two submit buttons and the reveal button. Single choice
     * highlights the row and submits its letter at once, multiple choice toggles that row's flag,
     * and type 4 highlights the pick; each option click then refreshes the answer line.
     */
    @OnClick(value = {R.id.checkAnswer, R.id.numA_layout, R.id.numB_layout, R.id.numC_layout
            , R.id.numD_layout, R.id.numE_layout, R.id.numF_layout, R.id.numG_layout,
            R.id.numH_layout, R.id.numI_layout, R.id.numJ_layout, R.id.commit_tv_jianda, R.id.commit_tv_double})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.numH_layout:
                // A locked page ignores the click entirely, without refreshing the answer line.
                if (log_id != -1) return;
                if (question_type == 1) {
                    singleChoiceAnswer(7);
                    ComitAnswer("H");
                } else if (question_type == 2) {
                    isH = !isH;
                    doubleChoiceAnswer(7, isH);
                } else if (question_type == 4) {
                    panduanChoiceAnswer(7);
                }
                initcankao();
                break;
            case R.id.numI_layout:
                if (log_id != -1) return;

                if (question_type == 1) {
                    singleChoiceAnswer(8);
                    ComitAnswer("I");
                } else if (question_type == 2) {
                    isI = !isI;
                    doubleChoiceAnswer(8, isI);
                } else if (question_type == 4) {
                    panduanChoiceAnswer(8);
                }
                initcankao();
                break;
            case R.id.numA_layout:
                if (log_id != -1) return;

                if (question_type == 1) {
                    singleChoiceAnswer(0);
                    ComitAnswer("A");

                } else if (question_type == 2) {
                    isA = !isA;
                    doubleChoiceAnswer(0, isA);
                } else if (question_type == 4) {
                    panduanChoiceAnswer(0);
                    ComitAnswer("A");
                }
                initcankao();
                break;
            case R.id.numB_layout:
                if (log_id != -1) return;

                if (question_type == 1) {
                    singleChoiceAnswer(1);
                    ComitAnswer("B");
                } else if (question_type == 2) {
                    isB = !isB;
                    doubleChoiceAnswer(1, isB);
                } else if (question_type == 4) {
                    panduanChoiceAnswer(1);
                    ComitAnswer("B");
                }
                initcankao();
                break;
            case R.id.numC_layout:
                if (log_id != -1) return;

                if (question_type == 1) {
                    singleChoiceAnswer(2);
                    ComitAnswer("C");
                } else if (question_type == 2) {
                    isC = !isC;
                    doubleChoiceAnswer(2, isC);
                } else if (question_type == 4) {
                    panduanChoiceAnswer(2);
                    ComitAnswer("C");
                }
                initcankao();
                break;
            case R.id.numD_layout:
                if (log_id != -1) return;

                if (question_type == 1) {
                    singleChoiceAnswer(3);
                    ComitAnswer("D");
                } else if (question_type == 2) {
                    isD = !isD;
                    doubleChoiceAnswer(3, isD);
                } else if (question_type == 4) {
                    panduanChoiceAnswer(3);
                }
                initcankao();
                break;
            case R.id.numE_layout:
                if (log_id != -1) return;

                if (question_type == 1) {
                    singleChoiceAnswer(4);
                    ComitAnswer("E");
                } else if (question_type == 2) {
                    isE = !isE;
                    doubleChoiceAnswer(4, isE);
                } else if (question_type == 4) {
                    panduanChoiceAnswer(4);
                }
                initcankao();
                break;
            case R.id.numF_layout:
                if (log_id != -1) return;

                if (question_type == 1) {
                    singleChoiceAnswer(5);
                    ComitAnswer("F");
                } else if (question_type == 2) {
                    isF = !isF;
                    doubleChoiceAnswer(5, isF);
                } else if (question_type == 4) {
                    panduanChoiceAnswer(5);
                }
                initcankao();
                break;
            case R.id.numG_layout:
                if (log_id != -1) return;

                if (question_type == 1) {
                    singleChoiceAnswer(6);
                    ComitAnswer("G");
                } else if (question_type == 2) {
                    isG = !isG;
                    doubleChoiceAnswer(6, isG);
                } else if (question_type == 4) {
                    panduanChoiceAnswer(6);
                }
                initcankao();
                break;
            case R.id.numJ_layout:
                if (log_id != -1) return;

                if (question_type == 1) {
                    singleChoiceAnswer(9);
                    ComitAnswer("J");
                } else if (question_type == 2) {
                    isJ = !isJ;
                    doubleChoiceAnswer(9, isJ);
                } else if (question_type == 4) {
                    panduanChoiceAnswer(9);
                }
                initcankao();
                break;
            case R.id.commit_tv_jianda: {
                if (log_id != -1) return;

                // Free-text submit needs non-blank text after trimming, and the trimmed text is
                // what gets sent.
                if (zhuguanEdt.getText().toString().trim().isEmpty()) {
                    ToastUtil.showTextToast("请先填写答案");
                } else {
                    ToastUtil.showTextToast("提交成功");
                    ComitAnswer(zhuguanEdt.getText().toString().trim());
                }
            }
            break;
            case R.id.commit_tv_double: {
                if (log_id != -1) return;

                // answerString holds one char per selected letter, so fewer than two selections
                // only shows a toast. For example, "A" has length 1 and is refused, while "CA"
                // passes and is sent as "A,C".
                if (answerString.toCharArray().length <= 1) {
                    ToastUtil.showTextToast("多选题至少选择两项");
                } else {
                    duoxuanData();
                    initcankao();
                    ToastUtil.showTextToast("提交成功");
                    ComitAnswer(comitAnwer);
                }
            }
            break;

            // Reveal has no log_id check, so it works on locked pages too.
            case R.id.checkAnswer: {
                reLook.setVisibility(View.GONE);
                llJiexi.setVisibility(View.VISIBLE);
                // initExamItems re-reads the reply from AnswerManger, which ComitAnswer has
                // updated, so the text shown matches what was last sent. The picks not yet sent
                // are cleared first, so the highlights and flags follow that reply too.
                resetAnswerStatus();
                isA = isB = isC = isD = isE = isF = isG = isH = isI = isJ = false;
                initExamItems();

                // After the reload, the answer line is set from the stored reply: type 2 shows it
                // with commas, type 4 maps keys to item texts, and other types show it raw.
                if (question_type == 2)
                anwserTv.setText("参考答案:" + rightAnwerString + "   你的答案:" + answer);
                else if (question_type == 4)
                {
                    String rightItem = null;
                    String userItem = null;
                    for (int i = 0; i < dataBean.getQuestion_items().size(); i++) {
                        if (rightAnwerString.equals(dataBean.getQuestion_items().get(i).getQuestion_key())) {
                            rightItem = dataBean.getQuestion_items().get(i).getQuestion_item();
                        }

                        if (answerString.equals(dataBean.getQuestion_items().get(i).getQuestion_key())) {
                            userItem = dataBean.getQuestion_items().get(i).getQuestion_item();
                        }
                    }

                    anwserTv.setText("参考答案:" + rightItem + "   你的答案:" + userItem);
                }
                else
                anwserTv.setText("参考答案:" + rightAnwerString + "   你的答案:" + answer);
            }
            break;
        }
    }



    private void ComitAnswer(String reply) {
        // The shared question list is updated before the request is sent, so a later initExamItems
        // shows this reply even if the request fails. A failure is shown as a toast.
        AnswerManger.getInstance().getQuestionBean().getData().get(position).setReply(reply);
        LogUtil.getInstense().e(dataBean.getId() + "---" + examID + "---" + reply);
        // Sends the question id, exam id and reply; a successful response is only logged.
        HttpUser.ComitAnswer(dataBean.getId(), examID, reply,new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtil.getInstense().e("提交答案：" + response);
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }
        });
    }


    /**
     * Builds comitAnwer from answerString. Empty input leaves it empty, and input that already
     * contains commas is copied unchanged.
     */
    private void duoxuanData() {
        comitAnwer = "";
        if(answerString.equals( "" )) return;

        rightAnwerString.split(",");
        char[] chars = answerString.toCharArray();

        if(answerString.contains( "," ))
        {
            comitAnwer = answerString;
            return;
        }

        // selected letters are submitted sorted and comma separated
        Arrays.sort(chars);
        for (int i = 0; i < chars.length; i++) {
            LogUtil.getInstense().e("多选题选择答案：" + chars[i]);

         if(i==0)
         {
             comitAnwer = String.valueOf(chars[0]) +",";
         }
         else
         {
             comitAnwer += chars[i] + ",";
         }

        }

        // Drops the trailing comma, for example "A,C," becomes "A,C".
        comitAnwer = comitAnwer.substring(0, comitAnwer.length() - 1).trim();

        LogUtil.getInstense().e("多选答案；" + comitAnwer);
    }


    /**
     * Single choice: the pick becomes just this letter, and this row becomes the only highlighted
     * one.
     */
    private void singleChoiceAnswer(int itemIndex) {
        answerString = ABCUtil.getABCFromIndex(itemIndex);
        selectedAnswer(itemIndex);
    }


    /**
     * Multiple choice: selecting appends the letter and highlights the row without clearing
     * others. Deselecting removes every occurrence of the letter from answerString and restores
     * that row's unselected look.
     */
    private void doubleChoiceAnswer(int itemIndex, boolean isSelected)
    {
        if (isSelected)
        {
            answerString += ABCUtil.getABCFromIndex(itemIndex);
            doubleAnswer(itemIndex);
        }
        else
        {
            answerString =answerString.replace(ABCUtil.getABCFromIndex(itemIndex),"");
            itemTextsIcon.get(itemIndex).setBackgroundResource(unSelectedIcon.get(itemIndex));
            itemTexts.get(itemIndex).setTextColor(_mActivity.getResources().getColor(R.color.black_700));
        }
    }

    /**
     * Type 4: the pick becomes this single letter and is compared with the correct answer.
     */
    private void panduanChoiceAnswer(int itemIndex) {

        answerString = ABCUtil.getABCFromIndex(itemIndex);
        LogUtil.getInstense().e("判断题：" + answerString);


        // Both branches call rightAnswer for the correct row. In the wrong case, selectedAnswer
        // then resets all rows again, so the row left highlighted is the one the user picked.
        if (answerString.equals(rightAnwerString)) {
            isright = true;
            rightAnswer(ABCUtil.getIndexFromABC(rightAnwerString));
        } else {
            isright = false;
            rightAnswer(ABCUtil.getIndexFromABC(rightAnwerString));
            selectedAnswer(itemIndex);
            String anwserABC = ABCUtil.getABCFromIndex(itemIndex);
            LogUtil.getInstense().e("anwserABC：" + anwserABC);
        }
    }

    /**
     * Resets all rows and then highlights one, used where only one pick may show.
     */
    private void selectedAnswer(int itemIndex) {
        resetAnswerStatus();
        itemTextsIcon.get(itemIndex).setBackgroundResource(selectedIcon.get(itemIndex));
        itemTexts.get(itemIndex).setTextColor(_mActivity.getResources().getColor(R.color.zp_blue));
    }
    /**
     * Highlights a row without resetting the others, so earlier multiple-choice picks stay marked.
     */
    private void doubleAnswer(int itemIndex) {
        itemTextsIcon.get(itemIndex).setBackgroundResource(selectedIcon.get(itemIndex));
        itemTexts.get(itemIndex).setTextColor(_mActivity.getResources().getColor(R.color.zp_blue));
    }

    /**
     * Same reset-and-highlight as selectedAnswer, applied to the correct answer's row.
     */
    private void rightAnswer(int itemIndex) {
        resetAnswerStatus();
        itemTextsIcon.get(itemIndex).setBackgroundResource(selectedIcon.get(itemIndex));
        itemTexts.get(itemIndex).setTextColor(_mActivity.getResources().getColor(R.color.zp_blue));
    }


}
