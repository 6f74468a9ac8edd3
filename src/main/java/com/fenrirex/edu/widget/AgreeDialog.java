/*
 * A modal dialog, 250 dp wide with wrap-content height, whose cancel view passes the stored type
 * to a callback registered through setComfirmClick. The constructor builds the content and
 * listeners, and show() applies the window size after the dialog appears.
 */
package com.fenrirex.edu.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.utils.DensityUtils;

public class AgreeDialog extends Dialog {
    oncallback callback;
    private int mHight;
    private int mWidth;
    private Context context;
    /**
     * Nothing in this class assigns type, so the callback receives its default of 0.
     */
    private int type;
    private TextView cancel;

    public AgreeDialog(Context c) {
        super(c, R.style.comfirm_dialog);
        init(c, 250, 0);
    }

    private void init(Context c, int width, int hight) {

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.anim_scale_from_center);
        context = c;
        mWidth = width;
        mHight = hight;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_agree);

        cancel = findViewById(R.id.cancel);

        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Replaces the dismiss listener set above
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog stays open after this call; closing it is left to the callback or to
                // a touch outside the window.
                callback.onAgree(type);
            }
        });
    }

    public void show() {
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // With the constructor's values, 250 dp becomes the pixel width, and the height of 0 falls
        // through to WRAP_CONTENT.
        lp.width = DensityUtils.dp2px(context, mWidth);
        if (mHight == 0) {
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        } else {
            lp.height = DensityUtils.dp2px(context, mHight);

        }
        // The size is written after super.show(), replacing the width and height the window
        // received when it was shown.
        getWindow().setAttributes(lp);
    }

    public void setComfirmClick(oncallback callback) {
        this.callback = callback;
    }

    public interface oncallback {
        void onAgree(int type);
    }
}
