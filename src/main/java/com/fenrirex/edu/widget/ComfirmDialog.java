/*
 * A confirmation dialog with no title, showing a message with cancel and confirm buttons. Cancel
 * and touches outside the dialog close it. Confirm passes the click to the listener set through
 * setComfirmClick, or just closes the dialog when none is set, so the listener decides when to
 * dismiss. show() then fixes the window at 280 dp wide and as tall as its content.
 */
package com.fenrirex.edu.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenrirex.edu.R;

/**
 * Asks to confirm a message: cancel closes the dialog, confirm runs the listener set by
 * setComfirmClick (which closes it when its work is done).
 */
public class ComfirmDialog extends Dialog {

    private View.OnClickListener comfirmClick;

    public ComfirmDialog(Context context, String message) {
        super(context, R.style.comfirm_dialog);
        // Must come before setContentView, because window features cannot be requested once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.anim_scale_from_center);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_comfirm);
        ((TextView) findViewById(R.id.comfirm_message)).setText(message);
        findViewById(R.id.comfirm_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.comfirm_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, confirm behaves exactly like cancel.
                if (comfirmClick != null) {
                    comfirmClick.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
    }

    public void setComfirmClick(View.OnClickListener listener) {
        // May be called before or after show, because the confirm button reads this field on each
        // click.
        this.comfirmClick = listener;
    }

    @Override
    public void show() {
        // Width and height are applied after super.show(), once the window is showing.
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Converts 280 dp to pixels and truncates the result: at density 3 this is 840 px.
        lp.width = (int) (280 * getContext().getResources().getDisplayMetrics().density);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }
}
