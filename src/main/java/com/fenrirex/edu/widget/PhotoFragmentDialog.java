/*
 * Inflates the photo chooser layout, pins its window to the bottom in onCreateView and stretches
 * it to full width in onStart. Album and camera share one wrapper that forwards the tapped view to
 * the caller's listener, so the caller tells them apart by view id. Neither of those taps closes
 * the dialog.
 */
package com.fenrirex.edu.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.fenrirex.edu.MyApplication;
import com.fenrirex.edu.R;

/**
 * Bottom choice between the album (btn_album) and the camera (btn_camera); the click listener set
 * by the caller gets the tapped button. Cancel closes it.
 */
public class PhotoFragmentDialog extends DialogFragment {

    private View.OnClickListener clickListener;

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Shows on the application's current activity.
     */
    public void show() {
        // Needs MyApplication to have a current activity with a support fragment manager when
        // called.
        show(MyApplication.instance().getmCurrentActivity().getSupportFragmentManager(), "PhotoFragmentDialog");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme; only the title is removed.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_photo_choose, container, false);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field at tap time, so a listener set after the view is built still
                // receives taps.
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        };
        view.findViewById(R.id.btn_album).setOnClickListener(listener);
        view.findViewById(R.id.btn_camera).setOnClickListener(listener);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Set in onStart, after the dialog is shown, so full width and content height apply to the
        // live window.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}
