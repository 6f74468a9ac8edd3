/*
 * Builds a dialog with no title, a scale animation, and name and ID fields. Cancel dismisses it.
 * Confirm only trims both fields and passes them to the listener set through setOnClickLister,
 * leaving the dialog open. show() sets the width once the window exists.
 */
package com.fenrirex.edu.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.fenrirex.edu.R;

/**
 * Real-name check before buying: the user's name and ID card number, handed to the listener on
 * confirm (the listener closes the dialog once the server accepts them).
 */
public class ExchangeDialog extends Dialog {

    /**
     * Null until setOnClickLister is called; confirm taps before that do nothing.
     */
    private onClickListenr listener;

    public ExchangeDialog(Context context) {
        super(context, R.style.comfirm_dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.anim_scale_from_center);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_exchange);
        final EditText name = findViewById(R.id.exchange_name);
        final EditText idNum = findViewById(R.id.exchange_id_num);
        findViewById(R.id.exchange_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.exchange_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are only trimmed, so the listener gets empty strings when a field is
                // blank.
                String nameText = name.getText().toString().trim();
                String idText = idNum.getText().toString().trim();
                if (listener != null) {
                    listener.clickLitenr(nameText, idText);
                }
            }
        });
    }

    public void setOnClickLister(onClickListenr listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // The width is set after super.show() so the window attributes exist; 300dp is 900 px at
        // density 3, and the height follows the content.
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (300 * getContext().getResources().getDisplayMetrics().density);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    public interface onClickListenr {
        void clickLitenr(String name, String IDNum);
    }
}
