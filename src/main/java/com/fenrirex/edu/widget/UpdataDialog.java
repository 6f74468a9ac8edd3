/*
 * A confirm-style dialog with no title bar that holds an HTML message plus confirm and cancel
 * buttons, sized in dp when shown. Each constructor passes through init, which inflates the
 * layout, fills in the texts and makes cancel dismiss by default. The shorter constructors use a
 * width of 278 dp and a height of 0, which show() turns into a wrap-content height.
 * setComfirmClick and setCancleClick replace the button handlers with ones that dismiss first and
 * then call the given listener.
 */
package com.fenrirex.edu.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.utils.DensityUtils;

public class UpdataDialog extends Dialog {
	private Context context;
	private TextView text;
	private TextView cancel;
	private TextView comfirm;
	private int mWidth;
	private int mHight;

	public UpdataDialog(Context context, int mWidth, int mHight, String text) {
		super(context, R.style.comfirm_dialog);
		init(context, mWidth, mHight, text, null, null);
	}

	public UpdataDialog(Context context, int mWidth, int mHight, String text,
			String comfirm, String cancel) {
		super(context, R.style.comfirm_dialog);
		init(context, mWidth, mHight, text, comfirm, cancel);
	}

	public UpdataDialog(Context context, String text, String comfirm,
			String cancel) {
		super(context, R.style.comfirm_dialog);
		init(context, 278, 0, text, comfirm, cancel);
	}

	public UpdataDialog(Context context, String text) {
		super(context, R.style.comfirm_dialog);
		init(context, 278, 0, text, null, null);
	}

	private void init(final Context context, int mWidth, int mHight,
			String text, String comfirm, String cancel) {
		// This must come before setContentView below, because Android refuses window feature
		// requests once content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		  getWindow().setWindowAnimations(R.style.anim_scale_from_center);
		this.context = context;

		this.mWidth = mWidth;
		this.mHight = mHight;

		setContentView(R.layout.dialog_updata);
		this.text = findViewById(R.id.text);
		this.cancel = findViewById(R.id.cancel);
		this.comfirm = findViewById(R.id.comfirm);
		// This has to run after the three findViewById calls, since it writes into those views.
		setText(text, comfirm, cancel);
		this.cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
	}

	public void setCancleClick(final View.OnClickListener listener) {
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
				listener.onClick(comfirm);
			}
		});
	}

	public void setComfirmClick(final View.OnClickListener listener) {
		comfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
				listener.onClick(comfirm);
			}
		});
	}

	/**
	 * A null or empty string leaves the layout's existing text in place, so a caller can change
	 * one part on its own. The message is parsed as HTML, so "<b>new</b>" shows in bold.
	 */
	public void setText(String text, String comfirm, String cancel) {
		if (!TextUtils.isEmpty(text)) {
			this.text.setText(Html.fromHtml(text));
		}
		if (!TextUtils.isEmpty(comfirm)) {
			this.comfirm.setText(comfirm);
		}

		if (!TextUtils.isEmpty(cancel)) {
			this.cancel.setText(cancel);
		}
	}

	public void show() {
		super.show();
		WindowManager.LayoutParams params = getWindow().getAttributes();

		// This runs after super.show(), so the sizes replace the window's attributes. For example,
		// the default 278 becomes 278 dp converted to pixels, with a wrap-content height.
		params.width = DensityUtils.dp2px(context, mWidth);
		if (mHight == 0) {
			params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		} else {
			params.height = DensityUtils.dp2px(context, mHight);
		}
		getWindow().setAttributes(params);

	}
}
