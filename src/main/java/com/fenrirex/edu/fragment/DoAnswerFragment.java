/*
 * Shows one exam question in a pager-style fragment and grades the user's choice on the spot.
 * initView reads the position and exam ID from the arguments, loads the question from ExamManager,
 * and lays out up to seven option rows based on the question type. Clicks are routed through
 * onViewClicked. Type "1" and type "4" grade one option per click. Type "2" collects toggled
 * letters until the submit button is pressed, then duoxuanData grades them. Wrong answers are
 * stored in SPM under position-prefixed keys, so onSupportVisible can repaint the result and post
 * EventBus events when the page is shown again.
 */
package com.fenrirex.edu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zhy.autolayout.AutoLinearLayout;
import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseFragment;
import com.fenrirex.edu.entity.EventAnswerBean;
import com.fenrirex.edu.entity.EventDoubleAnswerBean;
import com.fenrirex.edu.entity.EventShowBean;
import com.fenrirex.edu.entity.EventShowPDBean;
import com.fenrirex.edu.entity.ExamEntity;
import com.fenrirex.edu.manager.ExamManager;
import com.fenrirex.edu.utils.ABCUtil;
import com.fenrirex.edu.utils.EmptyUtil;
import com.fenrirex.edu.utils.HtmlFromUtils;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.LogUtils;
import com.fenrirex.edu.utils.MyBitmapUtils;
import com.fenrirex.edu.utils.SPM;
import com.fenrirex.edu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * All the per-option lists built in onCreateView share one index, 0 to 6, which ABCUtil maps to
 * and from the option letters.
 */
public class DoAnswerFragment extends BaseFragment {
    @BindView(R.id.examTitle)
    TextView examTitle;
    @BindView(R.id.numA)
    View numA;
    @BindView(R.id.numB)
    View numB;
    @BindView(R.id.numC)
    View numC;
    @BindView(R.id.numD)
    View numD;
    @BindView(R.id.numE)
    View numE;
    @BindView(R.id.numF)
    View numF;
    @BindView(R.id.numG)
    View numG;
    @BindView(R.id.numA_layout)
    AutoLinearLayout numALayout;
    @BindView(R.id.numB_layout)
    AutoLinearLayout numBLayout;
    @BindView(R.id.numC_layout)
    AutoLinearLayout numCLayout;
    @BindView(R.id.numD_layout)
    AutoLinearLayout numDLayout;
    @BindView(R.id.numE_layout)
    AutoLinearLayout numELayout;
    @BindView(R.id.numF_layout)
    AutoLinearLayout numFLayout;
    @BindView(R.id.numG_layout)
    AutoLinearLayout numGLayout;
    @BindView(R.id.numA_Answer)
    TextView numAAnswer;
    @BindView(R.id.numB_Answer)
    TextView numBAnswer;
    @BindView(R.id.numC_Answer)
    TextView numCAnswer;
    @BindView(R.id.numD_Answer)
    TextView numDAnswer;
    @BindView(R.id.numE_Answer)
    TextView numEAnswer;
    @BindView(R.id.numF_Answer)
    TextView numFAnswer;
    @BindView(R.id.numG_Answer)
    TextView numGAnswer;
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
    @BindView(R.id.container)
    AutoLinearLayout container;
    @BindView(R.id.re_2_double)
    RelativeLayout re2Double;
    @BindView(R.id.commit_tv_double)
    TextView commitTvDouble;
    /**
     * Created by ButterKnife.bind in onCreateView and released in onDestroyView; the bound views
     * are only valid between those two calls.
     */
    Unbinder unbinder;
    /**
     * Stays -1 until initView reads the "itemNum" argument. A negative value skips all question
     * setup, so type stays null.
     */
    private int position = -1;
    private String examID = "";
    private List<View> itemLayouts;
    private List<TextView> itemTexts;
    private List<View> itemTextsIcon;
    private List<ImageView> itemViewImg;
    /**
     * Seven drawable lists indexed by option slot: one for the neutral icon, one for a correct
     * option in multi-select grading, and one for an option toggled on before submit.
     */
    private List<Integer> unSelectedIcon;
    private List<Integer> selectedIcon;
    private List<Integer> rightIcon;
    private ExamEntity.ExamBean examBean;
    private String type;
    /**
     * Correct answer as stored on the question: a single letter for types "1" and "4", and a
     * comma-separated list such as "A,C" for type "2".
     */
    private String rightAnwerString;
    /**
     * Per-option toggle state for multi-select questions. Each click flips one flag, and the flag
     * decides whether its letter is added to or removed from answerString.
     */
    boolean isA, isB, isC, isD, isE, isF, isG;
    /**
     * For single and judgment questions this holds the last letter clicked. For multi-select it
     * holds the toggled-on letters in click order, unsorted, e.g. "CA".
     */
    private String answerString = "";
    /**
     * Result of the last single or judgment click; onViewClicked sends it in EventAnswerBean.
     */
    private boolean isright = false;
    private boolean doublerisright; // 多选答对为true 其他为false；
    private boolean init = true;
    private boolean isshow;//是否需要要显示正确答案

    /**
     * Builds the fragment with the two argument keys that initView checks for. Both must be
     * present or the question is never loaded.
     */
    public static DoAnswerFragment newInstance(int position, String examID) {
        Bundle args = new Bundle();
        args.putInt("itemNum", position);
        args.putString("examID", examID);
        DoAnswerFragment fragment = new DoAnswerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replays the saved result each time the page becomes visible, so a question answered earlier
     * shows its green/red marks again and listeners get the show state.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // type is only set by initExamItems. If this runs before that, or with a negative
        // position, the null type throws and the exception is only logged.
        try {
            if (type.equals("1")) {
                // -1 means no wrong answer is stored: either the question was never answered or it
                // was answered correctly, which writes -1 back.
                int currentAnswer = SPM.getInstance().getInt(position + "单选择题", -1);
                if (currentAnswer != -1) {
                    isshow = true;
                    int selectedNum = ExamManager.getInstance().getCurrentSelected(position);
                    // rightAnswer runs first because it resets every option's styling;
                    // selectedAnswer then paints the stored wrong index red on top.
                    rightAnswer(selectedNum);
                    selectedAnswer(currentAnswer);
                } else {
                    isshow = false;
                }
                EventBus.getDefault().post(new EventShowBean(isshow, currentAnswer));
            } else if (type.equals("2")) {
                // For multi-select, a non-empty stored string means the last submission was wrong.
                // Only then are the correct letters repainted; an empty string posts a hidden
                // state.
                String[] rightAnswer = rightAnwerString.split(",");
                String wrangAnwser = SPM.getInstance().getString(position + "多选择题", "");
                if (wrangAnwser.equals("")) {
                    EventBus.getDefault().post(new EventShowBean(false, ""));
                } else {
                    EventBus.getDefault().post(new EventShowBean(true, wrangAnwser));
                    // Each correct letter, e.g. "C" in "A,C", is converted to slot index 2 and
                    // painted with the correct icon and blue text.
                    for (int i = 0; i < rightAnswer.length; i++) {
                        itemTextsIcon.get(ABCUtil.getIndexFromABC(rightAnswer[i])).setBackgroundResource(R.drawable.right_gren);
                        itemTexts.get(ABCUtil.getIndexFromABC(rightAnswer[i])).setTextColor(_mActivity.getResources().getColor(R.color.zp_blue));
                    }
                }
            } else if (type.equals("4")) {
                // Judgment questions use their own int key. panduanChoiceAnswer writes the clicked
                // index there on a wrong click and -1 on a right one.
                int currentAnswer = SPM.getInstance().getInt(position + "判断题num", -1);
                if (currentAnswer != -1) {
                    isshow = true;
                    int selectedNum = ExamManager.getInstance().getCurrentSelected(position);
                    rightAnswer(selectedNum);
                    selectedAnswer(currentAnswer);
                } else {
                    isshow = false;
                }
                // Unlike the single-choice event, this one also carries the question's correct
                // answer string.
                EventBus.getDefault().post(new EventShowPDBean(isshow, examBean.getAnswer(), currentAnswer));
            }
        } catch (Exception e) {
            LogUtils.d("答案还未初始化");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to happen before the lists are built, or they would be filled with null
        // views.
        View view = inflater.inflate(R.layout.fragment_do_answer, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The add order must match A through G, because every other method indexes these lists by
        // the option slot number.
        itemLayouts = new ArrayList<View>() {{
            add(numALayout);
            add(numBLayout);
            add(numCLayout);
            add(numDLayout);
            add(numELayout);
            add(numFLayout);
            add(numGLayout);
        }};
        itemTextsIcon = new ArrayList<View>() {{
            add(numA);
            add(numB);
            add(numC);
            add(numD);
            add(numE);
            add(numF);
            add(numG);
        }};
        itemViewImg = new ArrayList<ImageView>() {{
            add(numAImg);
            add(numBImg);
            add(numCImg);
            add(numDImg);
            add(numEImg);
            add(numFImg);
            add(numGImg);
        }};
        unSelectedIcon = new ArrayList<Integer>() {{
            add(R.drawable.zppx_74_1);
            add(R.drawable.zppx_75_1);
            add(R.drawable.zppx_76_1);
            add(R.drawable.zppx_77_1);
            add(R.drawable.zppx_78_1);
            add(R.drawable.zppx_79_1);
            add(R.drawable.zppx_80_1);
        }};
        rightIcon = new ArrayList<Integer>() {{
            add(R.drawable.zppx_74);
            add(R.drawable.zppx_75);
            add(R.drawable.zppx_76);
            add(R.drawable.zppx_77);
            add(R.drawable.zppx_78);
            add(R.drawable.zppx_79);
            add(R.drawable.zppx_80);
        }};
        selectedIcon = new ArrayList<Integer>() {{
            add(R.drawable.zppx_81);
            add(R.drawable.zppx_82);
            add(R.drawable.zppx_83);
            add(R.drawable.zppx_84);
            add(R.drawable.zppx_85);
            add(R.drawable.zppx_86);
            add(R.drawable.zppx_87);
        }};
        itemTexts = new ArrayList<TextView>() {{
            add(numAAnswer);
            add(numBAnswer);
            add(numCAnswer);
            add(numDAnswer);
            add(numEAnswer);
            add(numFAnswer);
            add(numGAnswer);
        }};
        // Runs last so that the views and all seven-slot lists exist when the question is laid
        // out.
        initView();
        return view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    /**
     * Does nothing if either argument key is missing, leaving position at -1 and type null.
     */
    private void initView() {
        Bundle bundle = getArguments();
        if (bundle.containsKey("itemNum") && bundle.containsKey("examID")) {
            position = bundle.getInt("itemNum", -1);
            examID = bundle.getString("examID", "");
            LogUtil.getInstense().e("ID" + examID + "position:" + position);
            if (position >= 0) {
                initiaAnswerItems();
                // Order matters: hide and clear all rows, reset their colours, then show only the
                // rows the current question uses.
                resetAnswerStatus();
                initExamItems();
            }
        }
    }

    /**
     * Hides all seven rows and empties their text, so options from another layout state are never
     * left showing.
     */
    private void initiaAnswerItems() {
        for (View view : itemLayouts) {
            view.setVisibility(View.GONE);
        }
        for (TextView textView : itemTexts) {
            textView.setText("");
        }
    }


    /**
     * Caches the correct answer and the type string that onViewClicked and onSupportVisible branch
     * on. Any type other than "1" to "4" leaves the rows hidden.
     */
    private void initExamItems() {
        examBean = ExamManager.getInstance().getExamBean(position);
        rightAnwerString = examBean.getAnswer();
        type = examBean.getQuestion_type();
        if (type.equals("1")) {
            initGone(1, examBean);
        } else if (type.equals("2")) {
            initGone(2, examBean);
        } else if (type.equals("3")) {
            initGone(3, examBean);
        } else if (type.equals("4")) {
            initGone(4, examBean);
        }
    }

    /**
     * Type "1" and type "2" lay out options the same way and differ only in whether the
     * multi-select submit bar is shown. Type "3" shows the title alone, and type "4" shows
     * numbered text rows without letter icons.
     */
    private void initGone(int num, ExamEntity.ExamBean examBean) {
        switch (num) {
            case 1:
                re2Double.setVisibility(View.GONE);
                // Options are filled by index, so the question must have at most seven items, one
                // per prepared slot.
                if (examBean != null && !EmptyUtil.isEmpty(examBean.getQuestion_items())) {
                    HtmlFromUtils.setTextFromHtml(context, examTitle, examBean.getName());
                    // An item whose type is "text" shows its text; any other item is treated as an
                    // image file name, appended to a fixed upload URL and loaded into that slot's
                    // ImageView.
                    for (int i = 0; i < examBean.getQuestion_items().size(); i++) {
                        if (examBean.getQuestion_items().get(i).getQuestion_type().equals("text")) {
                            itemViewImg.get(i).setVisibility(View.GONE);
                            itemTexts.get(i).setText(examBean.getQuestion_items().get(i).getQuestion_item());
                        } else {
                            itemViewImg.get(i).setVisibility(View.VISIBLE);
                            String url = "https://api.exam-site.example/uploads/" + examBean.getQuestion_items().get(i).getQuestion_item();
                            MyBitmapUtils.display(itemViewImg.get(i), url);
                        }
                        itemLayouts.get(i).setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 2:
                // Only multi-select shows the bar holding the submit button, because its answer is
                // graded on submit rather than on each click.
                re2Double.setVisibility(View.VISIBLE);
                if (examBean != null && !EmptyUtil.isEmpty(examBean.getQuestion_items())) {
                    HtmlFromUtils.setTextFromHtml(context, examTitle, examBean.getName());
                    for (int i = 0; i < examBean.getQuestion_items().size(); i++) {
                        if (examBean.getQuestion_items().get(i).getQuestion_type().equals("text")) {
                            itemViewImg.get(i).setVisibility(View.GONE);
                            itemTexts.get(i).setText(examBean.getQuestion_items().get(i).getQuestion_item());
                        } else {
                            itemViewImg.get(i).setVisibility(View.VISIBLE);
                            String url = "https://api.exam-site.example/uploads/" + examBean.getQuestion_items().get(i).getQuestion_item();
                            MyBitmapUtils.display(itemViewImg.get(i), url);
                        }
                        itemLayouts.get(i).setVisibility(View.VISIBLE);
                    }
                }
                break;
            // No option rows are shown here, so clicks on this question type reach no grading
            // branch.
            case 3:
                re2Double.setVisibility(View.GONE);
                for (View view : itemLayouts) {
                    view.setVisibility(View.GONE);
                }
                LogUtil.getInstense().e("---------问题：-------" + examBean.getName());
                if (examBean != null) {
                    HtmlFromUtils.setTextFromHtml(context, examTitle, examBean.getName());
                }
                break;
            // The title is set before the null check, unlike the other cases. Letter icons and
            // images are hidden, so rows show only their numbered text.
            case 4:
                HtmlFromUtils.setTextFromHtml(context, examTitle, examBean.getName());
                for (View view : itemLayouts) {
                    view.setVisibility(View.GONE);
                }
                for (ImageView img : itemViewImg) {
                    img.setVisibility(View.GONE);
                }
                for (View view : itemTextsIcon) {
                    view.setVisibility(View.GONE);
                }
                if (examBean != null && !EmptyUtil.isEmpty(examBean.getQuestion_items())) {
                    for (int i = 0; i < examBean.getQuestion_items().size(); i++) {
                        itemLayouts.get(i).setVisibility(View.VISIBLE);
                        itemTexts.get(i).setVisibility(View.VISIBLE);
                        if (examBean.getQuestion_items().get(i).getQuestion_type().equals("text")) {
                            // Rows are numbered from 1, e.g. the first item becomes "1：" followed
                            // by its text.
                            itemTexts.get(i).setText((i + 1) + "：" + examBean.getQuestion_items().get(i).getQuestion_item());
                        }
                    }
                }
                break;
        }
    }

    /**
     * Restores the neutral icon and dark text on all seven slots; rightAnswer calls this before
     * highlighting so that earlier marks are cleared.
     */
    private void resetAnswerStatus() {
        for (int i = 0; i < itemTextsIcon.size(); i++) {
            itemTextsIcon.get(i).setBackgroundResource(unSelectedIcon.get(i));
            itemTexts.get(i).setTextColor(_mActivity.getResources().getColor(R.color.black_700));
        }
    }

    /**
     * Unbinds after the superclass call; the bound view fields must not be used after this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * One handler for all seven option rows plus the submit button. The view ID picks the slot,
     * and the cached type picks the grading path.
     */
    @OnClick({R.id.numA_layout, R.id.numB_layout, R.id.numC_layout, R.id.numD_layout, R.id.numE_layout, R.id.numF_layout, R.id.numG_layout, R.id.commit_tv_double})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit_tv_double: // 多选提交按钮
                // Counts characters of the collected letters, so at least two options must be
                // toggled on. With one or none, a toast is shown and nothing is sent or graded.
                if (answerString.toCharArray().length <= 1) {
                    ToastUtil.showTextToast("多选题至少选择两项");
                    return;
                } else {
                    EventBus.getDefault().post(new EventDoubleAnswerBean(answerString, position));
                    // The raw click-order string is posted first; duoxuanData then sorts, saves
                    // and paints the result.
                    duoxuanData();
                }
                break;
            case R.id.numA_layout:
                if (type.equals("1")) {
                    singleChoiceAnswer(0);
                } else if (type.equals("2")) {
                    isA = !isA;
                    doubleChoiceAnswer(0, isA);
                } else if (type.equals("4")) {
                    panduanChoiceAnswer(0);
                }
                break;
            case R.id.numB_layout:
                if (type.equals("1")) {
                    singleChoiceAnswer(1);
                } else if (type.equals("2")) {
                    isB = !isB;
                    doubleChoiceAnswer(1, isB);
                } else if (type.equals("4")) {
                    panduanChoiceAnswer(1);
                }
                break;
            case R.id.numC_layout:
                if (type.equals("1")) {
                    singleChoiceAnswer(2);
                } else if (type.equals("2")) {
                    isC = !isC;
                    doubleChoiceAnswer(2, isC);
                } else if (type.equals("4")) {
                    panduanChoiceAnswer(2);
                }
                break;
            case R.id.numD_layout:
                if (type.equals("1")) {
                    singleChoiceAnswer(3);
                } else if (type.equals("2")) {
                    isD = !isD;
                    doubleChoiceAnswer(3, isD);
                } else if (type.equals("4")) {
                    panduanChoiceAnswer(3);
                }
                break;
            case R.id.numE_layout:
                if (type.equals("1")) {
                    singleChoiceAnswer(4);
                } else if (type.equals("2")) {
                    isE = !isE;
                    doubleChoiceAnswer(4, isE);
                } else if (type.equals("4")) {
                    panduanChoiceAnswer(4);
                }
                break;
            case R.id.numF_layout:
                if (type.equals("1")) {
                    singleChoiceAnswer(5);
                } else if (type.equals("2")) {
                    isF = !isF;
                    doubleChoiceAnswer(5, isF);
                } else if (type.equals("4")) {
                    panduanChoiceAnswer(5);
                }
                break;
            case R.id.numG_layout:
                if (type.equals("1")) {
                    singleChoiceAnswer(6);
                } else if (type.equals("2")) {
                    isG = !isG;
                    doubleChoiceAnswer(6, isG);
                } else if (type.equals("4")) {
                    panduanChoiceAnswer(6);
                }
                break;
            default:
                break;
        }
        // Single and judgment clicks publish their result after every click. Multi-select
        // publishes only from the submit branch above.
        if (type.equals("1")) {
            EventBus.getDefault().post(new EventAnswerBean(answerString, isright, position));
        }
        if (type.equals("4")) {
            EventBus.getDefault().post(new EventAnswerBean(true, answerString, isright, position));
        }
    }

    /**
     * Grades a judgment question the same way as a single choice but stores under separate keys.
     * Both a letter key and an index key are written.
     */
    private void panduanChoiceAnswer(int num) {
        answerString = ABCUtil.getABCFromIndex(num);
        LogUtil.getInstense().e("判断题：" + answerString);
        ExamManager.getInstance().doSelectAnwer(position, examID, answerString);
        // A right answer writes the "-1" sentinels, so onSupportVisible shows nothing to replay; a
        // wrong one saves the clicked letter and index, e.g. "B" and 1.
        if (answerString.equals(rightAnwerString)) {
            isright = true;
            rightAnswer(ABCUtil.getIndexFromABC(rightAnwerString));
            SPM.getInstance().put(position + "判断题", "-1").commit();
            SPM.getInstance().put(position + "判断题num", -1).commit();
        } else {
            isright = false;
            // Highlights the correct option first, since rightAnswer resets all styling; the wrong
            // pick is then painted red.
            rightAnswer(ABCUtil.getIndexFromABC(rightAnwerString));
            selectedAnswer(num);
            String answerABC = ABCUtil.getABCFromIndex(num);
            LogUtil.getInstense().e("anwserABC：" + answerABC);
            SPM.getInstance().put(position + "判断题", answerABC).commit();
            SPM.getInstance().put(position + "判断题num", num).commit();
        }
    }

    /**
     * Comma-joined, sorted form of the submitted letters that is passed to ExamManager.
     */
    String comitAnwer = "";

    /**
     * 点击提交后 自对选择题数据
     * 此处需要对对数据，如果 选择错误 标注选择的错误选项
     */
    private void duoxuanData() {
        // Cleared on each call so that a repeat submit does not append to the previous string.
        comitAnwer = "";
        if (answerString.equals("")) {
            return;
        }
        String[] rightStringAnser = rightAnwerString.split(",");
        char[] selectedAnwser = answerString.toCharArray();
        // Sorting makes the saved answer independent of click order, e.g. clicks "CA" give "A,C".
        Arrays.sort(selectedAnwser);
        for (int i = 0; i < selectedAnwser.length; i++) {
            LogUtil.getInstense().e("多选题选择答案：" + selectedAnwser[i]);
            comitAnwer += selectedAnwser[i] + ",";
        }
        // Drops the trailing comma; this is only reached with a non-empty answerString, so the
        // string has at least two characters.
        comitAnwer = comitAnwer.substring(0, comitAnwer.length() - 1);
        ExamManager.getInstance().doSelectAnwer(position, examID, comitAnwer.trim());
        List<String> rightAnwer = new ArrayList<>(); //选中的正确答案
        // Collects each correct letter that was also selected. With correct "A,C" and selected
        // "A,C", the list is [A, C].
        for (int i = 0; i < rightStringAnser.length; i++) {
            for (int j = 0; j < selectedAnwser.length; j++) {
                if (rightStringAnser[i].equals(String.valueOf(selectedAnwser[j]))) {
                    rightAnwer.add(rightStringAnser[i]);
                }
            }
        }
        for (int i = 0; i < rightAnwer.size(); i++) {
            LogUtil.getInstense().e(rightAnwer.get(i));
        }
        // Every correct option first gets the correct-slot icon and blue text, whether it was
        // selected or not.
        for (int i = 0; i < rightStringAnser.length; i++) {
            LogUtil.getInstense().e("正确答案次数");
            itemTextsIcon.get(ABCUtil.getIndexFromABC(rightStringAnser[i])).setBackgroundResource(rightIcon.get(ABCUtil.getIndexFromABC(rightStringAnser[i])));
            ExamManager.getInstance().RightAnwer(position, examID, ABCUtil.getIndexFromABC(rightStringAnser[i])); // 正确答案的index
            itemTexts.get(ABCUtil.getIndexFromABC(rightStringAnser[i])).setTextColor(_mActivity.getResources().getColor(R.color.zp_blue));
        }
        // Every selected option is then painted red, overwriting the previous step for selected
        // correct ones.
        for (int i = 0; i < selectedAnwser.length; i++) {
            itemTextsIcon.get(ABCUtil.getIndexFromABC(String.valueOf(selectedAnwser[i]))).setBackgroundResource(R.drawable.right_red);
            itemTexts.get(ABCUtil.getIndexFromABC(String.valueOf(selectedAnwser[i]))).setTextColor(_mActivity.getResources().getColor(R.color.red_02));
        }
        // Finally, selected options that are correct are turned green. The net result is green for
        // correct picks, red for wrong picks, and the correct icon for missed correct options.
        for (int i = 0; i < rightAnwer.size(); i++) {
            itemTextsIcon.get(ABCUtil.getIndexFromABC(rightAnwer.get(i))).setBackgroundResource(R.drawable.right_gren);
            itemTexts.get(ABCUtil.getIndexFromABC(rightAnwer.get(i))).setTextColor(_mActivity.getResources().getColor(R.color.zp_blue));
        }
        // Compares only the count of matched correct letters with the number of correct letters.
        // Success clears the stored answer, and otherwise the raw selection string is saved for
        // onSupportVisible.
        if (rightAnwer.size() == rightStringAnser.length) { // 多选题 全部答对
            doublerisright = true;
            SPM.getInstance().put(position + "多选择题", "").commit(); // 对则清除本地存储  答错则存储错误答案
        } else {
            doublerisright = false;
            SPM.getInstance().put(position + "多选择题", answerString).commit();
        }
    }

    /**
     * 多选题提供 选择后 存储题目答案   answerString
     *
     * @param num   题目选项的序号
     * @param state 答案是否选中 true  false
     */
    private void doubleChoiceAnswer(int num, boolean state) {
        // Adding appends the letter, e.g. A then C gives "AC". Removing deletes that letter
        // wherever it appears and restores the neutral styling for that slot.
        if (state) {
            answerString = answerString + ABCUtil.getABCFromIndex(num);
            doubleAnswer(num);
        } else {
            answerString = answerString.replace(ABCUtil.getABCFromIndex(num), "");
            itemTextsIcon.get(num).setBackgroundResource(unSelectedIcon.get(num));
            itemTexts.get(num).setTextColor(_mActivity.getResources().getColor(R.color.black_700));
        }
    }

    /**
     * 单项选择题点击回调
     */
    private void singleChoiceAnswer(int num) {
        // Each click replaces the previous choice and is graded immediately; ExamManager is told
        // the chosen letter before any styling changes.
        answerString = ABCUtil.getABCFromIndex(num);
        LogUtil.getInstense().e("单选题选择答案：" + answerString);
        ExamManager.getInstance().doSelectAnwer(position, examID, answerString);
        // Compares the single letter with the stored answer. On a match the key is set to -1,
        // which onSupportVisible reads as nothing to replay.
        if (answerString.equals(rightAnwerString)) {
            isright = true;
            rightAnswer(ABCUtil.getIndexFromABC(rightAnwerString));
            SPM.getInstance().put(position + "单选择题", -1).commit();
        } else {
            isright = false;
            rightAnswer(ABCUtil.getIndexFromABC(rightAnwerString));
            selectedAnswer(num);
            // Saves the wrong option's index rather than its letter, which onSupportVisible later
            // passes to selectedAnswer.
            SPM.getInstance().put(position + "单选择题", num).commit();
        }
    }

    /**
     * 选择后的红色背景
     */
    private void selectedAnswer(int num) {
        // Does not clear other slots, so callers run rightAnswer first and this afterward to end
        // with one green and one red option.
        itemTextsIcon.get(num).setBackgroundResource(R.drawable.right_red);
        itemTexts.get(num).setTextColor(_mActivity.getResources().getColor(R.color.red_02));
    }

    /**
     * 绿色显示正确答案
     */
    private void rightAnswer(int num) {
        // Reset first so that only the options marked after this call remain highlighted.
        resetAnswerStatus();
        // Reports the index of the stored correct answer regardless of num, so with answer "C"
        // index 2 is sent even when num differs.
        ExamManager.getInstance().RightAnwer(position, examID, ABCUtil.getIndexFromABC(rightAnwerString)); // 正确答案的index
        itemTextsIcon.get(num).setBackgroundResource(R.drawable.right_gren);
        itemTexts.get(num).setTextColor(_mActivity.getResources().getColor(R.color.zp_blue));
    }

    /**
     * 多选题选中选项后显示选中图标
     */
    private void doubleAnswer(int num) {
        // Passes the toggled slot index to ExamManager and shows the selected icon; text colour is
        // left unchanged until submit.
        ExamManager.getInstance().RightAnwer(position, examID, num);
        itemTextsIcon.get(num).setBackgroundResource(selectedIcon.get(num));
    }
}
