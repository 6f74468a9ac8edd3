/*
 * Shows the share layout in a dialog with no title bar and sends taps on its two option rows to a
 * callback supplied by the caller. The constructor fixes the size at 250 dp wide with a stored
 * height of 0, which show() turns into a wrap-content height. setCallbackClick has to be called
 * before either row is tapped, because both click handlers call the callback field directly.
 */
package com.fenrirex.edu.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.fenrirex.edu.R;
import com.fenrirex.edu.utils.DensityUtils;

public class ShareDialog extends Dialog {
	private Context context;
	private int type;
	private int mWidth;
	private int mHight;
	/**
	 * Set only by setCallbackClick, and read each time one of the two rows is tapped.
	 */
	oncallback oncallback;

	public ShareDialog(Context context) {
		super(context, R.style.comfirm_dialog);
		init(context, 250, 0);
	}

	private void init(final Context context, int mWidth, int mHight) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setWindowAnimations(R.style.anim_scale_from_center);
		this.context = context;

		this.mWidth = mWidth;
		this.mHight = mHight;
		setCanceledOnTouchOutside(true);

		setContentView(R.layout.dialog_share);
		LinearLayout layout_wechat =  findViewById(R.id.layout_wechat);
		LinearLayout layout_wechatline =  findViewById(R.id.layout_wechatline);
		layout_wechat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				oncallback.onWechat();
			}
		});
		layout_wechatline.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				oncallback.onWechatline();
			}
		});
	}


	public void show() {
		super.show();
		WindowManager.LayoutParams params = getWindow().getAttributes();

		// The stored width, for example 250, is in dp and is converted to pixels here. This runs
		// after super.show(), so these sizes are written onto the window's attributes as it
		// appears.
		params.width = DensityUtils.dp2px(context, mWidth);
		if (mHight == 0) {
			params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		} else {
			params.height = DensityUtils.dp2px(context, mHight);
		}
		getWindow().setAttributes(params);

	}

	public void setCallbackClick( final oncallback oncallback){
		this.oncallback = oncallback;
	}
	public interface oncallback {
		public void onWechat();
		public void onWechatline();
	}

}
