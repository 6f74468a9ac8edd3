/*
 * A payment-choice dialog, 250 dp wide with wrap-content height. Tapping either payment layout
 * sets type to 1 or 2 and swaps the two check icons through inittype. The confirm view passes the
 * current type to the callback set with setComfirmClick, and the cancel view dismisses.
 */
package com.fenrirex.edu.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.utils.DensityUtils;

public class BuyDialog extends Dialog {

    private int mHight;
    private int mWidth;
    private Context context;

    /**
     * Stays 0 until a payment layout is tapped, so confirming before any choice reports 0.
     */
    private int type;

    private TextView comfirm;
    private TextView cancel;
    private ImageView pay_img_ali;
    private ImageView pay_img_wechat;

    oncallback callback;

    public BuyDialog(Context c) {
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
        setContentView(R.layout.dialog_buy);

        comfirm = findViewById(R.id.comfirm);
        cancel = findViewById(R.id.cancel);
        pay_img_ali = findViewById(R.id.pay_img_ali);
        pay_img_wechat = findViewById(R.id.pay_img_wechat);
        LinearLayout pay_layout_ali = findViewById(R.id.pay_layout_ali);
        LinearLayout pay_layout_wechat = findViewById(R.id.pay_layout_wechat);
        pay_layout_ali.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                type = 1;
                // Tapping the same layout again reapplies the same icons, so the choice stays as
                // it was.
                inittype(type);
            }
        });
        pay_layout_wechat.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                type = 2;
                inittype(type);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        comfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Confirm leaves the dialog open; dismissing it after a choice is up to the
                // callback.
                callback.onBuyType(type);
            }
        });
    }

    /**
     * For 1, the first icon is shown as true and the second as false; 2 does the opposite. Any
     * other value leaves both icons as they were.
     */
    private void inittype(int payType) {
        switch (payType) {
            case 1:
                pay_img_ali.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_true));
                pay_img_wechat.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_false));
                break;

            case 2:
                pay_img_ali.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_false));
                pay_img_wechat.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_true));
                break;
        }
    }

    public void show() {
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = DensityUtils.dp2px(context, mWidth);
        // The constructor always passes a height of 0, so this branch picks WRAP_CONTENT, while
        // the width is 250 dp converted to pixels.
        if (mHight == 0) {
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        } else {
            lp.height = DensityUtils.dp2px(context, mHight);

        }
        getWindow().setAttributes(lp);
    }

    public void setComfirmClick(oncallback callback) {
        this.callback = callback;
    }

    public interface oncallback {
        void onBuyType(int pay_type);
    }
}
