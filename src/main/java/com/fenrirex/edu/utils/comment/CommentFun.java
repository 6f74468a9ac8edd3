package com.fenrirex.edu.utils.comment;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The comment input dialog's callbacks.
 */
public class CommentFun {

    public interface CommentDialogListener {
        /**
         * The input box's place on the screen, once the dialog is laid out.
         */
        void onShow(int[] position);

        /**
         * The dialog, input box and button are passed so the listener can read the text and close
         * the dialog.
         */
        void onClickPublish(Dialog dialog, EditText comment, TextView btn);

        void onDismiss();
    }
}
