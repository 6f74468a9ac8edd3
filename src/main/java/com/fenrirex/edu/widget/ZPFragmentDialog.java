/*
 * A DialogFragment tip box that shows an HTML message with either a single sure button or a pair
 * of buttons, chosen by the "type" argument. The static newInstance methods put the message, type
 * and button labels into the arguments Bundle, and some also attach a sure listener or a dismiss
 * runnable. onCreateView reads those arguments back, binds the views and calls initData, which
 * fills in the text and picks which buttons are visible. Every button tap runs its matching
 * listener and then dismisses the dialog, and the dismiss actions run from onStop once the
 * fragment is being removed. show() with no arguments uses the activity that MyApplication reports
 * as current.
 */
package com.fenrirex.edu.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zhy.autolayout.AutoLinearLayout;
import com.fenrirex.edu.MyApplication;
import com.fenrirex.edu.R;
import com.fenrirex.edu.utils.HtmlFromUtils;

public class ZPFragmentDialog extends DialogFragment implements View.OnClickListener {

    /**
     * These are the values stored under "type". Any other value leaves both the sure button and
     * the two-button row at their layout visibility.
     */
    public static final int STYLE_ONE_BUTTON = 0x303;
    public static final int STYLE_TWO_BUTTON = 0x304;

    /**
     * Used when the arguments have no "type" key.
     */
    private int currentStyle = STYLE_ONE_BUTTON;

    private TextView mTitle;
    private TextView mMsg;
    private Button mOne_button;
    private Button mTwo_button;
    private Button mSure;
    private AutoLinearLayout mButtom_layout;

    /**
     * Starts empty and is replaced by the "message" argument in onCreateView.
     */
    private String message = "";
    /**
     * Both labels stay null unless both label keys are in the arguments, and only the two-button
     * factories put them there.
     */
    private String oneButtonString;
    private String twoButtonString;

    private View.OnClickListener cancelListener;
    private View.OnClickListener sureListener;
    /**
     * Runs after popDismissListener when the fragment is removed. It is set by the Runnable
     * factory or by setDismissRunnable.
     */
    private Runnable dismissRunnable;

    /**
     * The type is stored exactly as given, so only STYLE_ONE_BUTTON or STYLE_TWO_BUTTON picks a
     * layout. Choosing the two-button style here leaves both labels null, because no label keys
     * are set.
     */
    public static ZPFragmentDialog newInstance(String message, int type) {
        ZPFragmentDialog zpFragmentDialog = new ZPFragmentDialog();

        Bundle args = new Bundle();
        args.putString("message", message);
        args.putInt("type", type);
        zpFragmentDialog.setArguments(args);

        return zpFragmentDialog;
    }

    /**
     * With no "type" key the one-button style is used; the runnable fires when the dialog is
     * dismissed.
     */
    public static ZPFragmentDialog newInstance(String message, Runnable dismissRunnable) {
        ZPFragmentDialog zpFragmentDialog = new ZPFragmentDialog();

        Bundle args = new Bundle();
        args.putString("message", message);
        zpFragmentDialog.setArguments(args);
        zpFragmentDialog.setDismissRunnable(dismissRunnable);

        return zpFragmentDialog;
    }

    /**
     * Builds a one-button dialog with no listeners, so the sure button only dismisses.
     */
    public static ZPFragmentDialog newInstance(String message) {
        ZPFragmentDialog zpFragmentDialog = new ZPFragmentDialog();

        Bundle args = new Bundle();
        args.putString("message", message);
        zpFragmentDialog.setArguments(args);

        return zpFragmentDialog;
    }

    /**
     * Builds a two-button dialog with custom labels. Both buttons only dismiss unless listeners
     * are set afterwards.
     */
    public static ZPFragmentDialog newInstance(String message, String oneButtonString, String twoButtonString) {
        ZPFragmentDialog zpFragmentDialog = new ZPFragmentDialog();

        Bundle args = new Bundle();
        args.putString("message", message);
        args.putString("oneButtonString", oneButtonString);
        args.putString("twoButtonString", twoButtonString);
        args.putInt("type", STYLE_TWO_BUTTON);
        zpFragmentDialog.setArguments(args);

        return zpFragmentDialog;
    }

    /**
     * sureRunnable is wrapped in a click listener, so the two_button runs it before the dialog
     * dismisses. The one_button only dismisses unless a cancel listener is set.
     */
    public static ZPFragmentDialog newInstance(String message, final Runnable sureRunnable, String oneButtonString, String twoButtonString) {
        ZPFragmentDialog zpFragmentDialog = new ZPFragmentDialog();

        Bundle args = new Bundle();
        args.putString("message", message);
        args.putString("oneButtonString", oneButtonString);
        args.putString("twoButtonString", twoButtonString);
        args.putInt("type", STYLE_TWO_BUTTON);
        zpFragmentDialog.setArguments(args);
        zpFragmentDialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sureRunnable.run();
            }
        });

        return zpFragmentDialog;
    }

    public void setDismissRunnable(Runnable r) {
        dismissRunnable = r;
    }

    public void setSureListener(View.OnClickListener l) {
        sureListener = l;
    }

    /**
     * Shows through the support FragmentManager of the activity MyApplication reports as current.
     * It uses a fixed tag, so every dialog shown this way shares that tag.
     */
    public void show() {
        FragmentManager fragmentManager = MyApplication.instance().getmCurrentActivity().getSupportFragmentManager();

        this.show(fragmentManager, "ZPFragmentDialog");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The dismiss actions run here only, once: a button tap dismisses the dialog, which removes
        // and stops it. A host activity that stops while the dialog is up stops it without removing.
        if (isRemoving()) {
            doDismissListenerAction();
        }
    }

    /**
     * Runs the pop listener first and then the runnable, skipping whichever is null.
     */
    private void doDismissListenerAction() {
        if (popDismissListener != null) {
            popDismissListener.dismiss();
        }
        if (dismissRunnable != null) {
            dismissRunnable.run();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // A tap outside cancels the dialog, which removes the fragment as well, so onStop sees
        // isRemoving and runs the dismiss actions in that case too.
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.new_comm_tip, container, false);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        //设置内边距
        window.getDecorView().setPadding(0, 0, 0, 0);
        //获取window的LayoutParams
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        // The window fills the screen with a transparent background while the layout draws the
        // visible box.
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(wl);
        mTitle = view.findViewById(R.id.title);
        mMsg = view.findViewById(R.id.msg);
        mSure = view.findViewById(R.id.sure);

        mButtom_layout = view.findViewById(R.id.buttom_layout);
        mOne_button = view.findViewById(R.id.one_button);
        mTwo_button = view.findViewById(R.id.two_button);


        // Every newInstance factory sets "message", so the else branch below runs only for a
        // fragment whose arguments lack it.
        Bundle arguments = getArguments();
        if (arguments.containsKey("message")) {
            // getString returns the single-space fallback when the key holds null, as with
            // newInstance(null).
            message = arguments.getString("message", " ");
        } else {
            // dismiss is requested during view creation, but the view is still built and returned
            // below with the empty message.
            dismiss();
        }

        if (arguments.containsKey("type")) {
            currentStyle = arguments.getInt("type", STYLE_ONE_BUTTON);
        }

        // The labels are read only when both keys exist. The fallbacks apply only when a key holds
        // null.
        if (arguments.containsKey("oneButtonString") && arguments
                .containsKey("twoButtonString")) {
            oneButtonString = arguments.getString("oneButtonString", "取消");
            twoButtonString = arguments.getString("twoButtonString", "确定");
        }

        // All three buttons share this fragment's onClick, which routes each tap by view id.
        mSure.setOnClickListener(this);
        mOne_button.setOnClickListener(this);
        mTwo_button.setOnClickListener(this);

        initData();
        return view;
    }

    private void initData() {
        // The message is rendered as HTML by HtmlFromUtils, using the current activity from
        // MyApplication.
        HtmlFromUtils.setTextFromHtml(MyApplication.instance().getmCurrentActivity(), mMsg, message);
        mOne_button.setText(oneButtonString);
        mTwo_button.setText(twoButtonString);


        if (currentStyle == STYLE_ONE_BUTTON) {
            mSure.setVisibility(View.VISIBLE);
            mButtom_layout.setVisibility(View.GONE);
        } else if (currentStyle == STYLE_TWO_BUTTON) {
            mSure.setVisibility(View.GONE);
            mButtom_layout.setVisibility(View.VISIBLE);
        }
    }

    public void setCancelListener(View.OnClickListener l) {
        cancelListener = l;
    }

    /**
     * Runs before dismissRunnable when the fragment is removed.
     */
    private PopDismissListener popDismissListener;

    public void setPopDismissListener(PopDismissListener l) {
        popDismissListener = l;
    }

    @Override
    public void onClick(View view) {
        // Each branch runs its listener before dismiss, so the listener still sees the dialog's
        // views. The sure and two_button taps both go to sureListener, and one_button goes to
        // cancelListener.
        switch (view.getId()) {
            case R.id.sure:
                doSureListenerAction(view);
                dismiss();
                break;
            case R.id.one_button:
                doCancelListenerAction(view);
                dismiss();
                break;
            case R.id.two_button:
                doSureListenerAction(view);
                dismiss();
                break;
        }
    }

    private void doCancelListenerAction(View view) {
        if (cancelListener != null) {
            cancelListener.onClick(view);
        }
    }

    private void doSureListenerAction(View view) {
        if (sureListener != null) {
            sureListener.onClick(view);
        }
    }

    public interface PopDismissListener {
        void dismiss();
    }
}
