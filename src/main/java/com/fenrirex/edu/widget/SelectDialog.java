/*
 * Not a Dialog itself. builder() creates the Dialog and finds its title, content and cancel views;
 * the setters change these, and addSelectItem only stores items. show() turns the stored items
 * into rows, then shows the dialog at the bottom at full width. Tapping a row calls its listener
 * with a 1-based index and closes the dialog.
 */
package com.fenrirex.edu.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrirex.edu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet of choices under a title, with a cancel row; built as
 * {@code new SelectDialog(ctx).builder().setTitle(..).addSelectItem(..).show()}.
 */
public class SelectDialog {

    private final Context context;
    /**
     * This and the two views below stay null until builder() runs; setTitle, setCancelable,
     * setCanceledOnTouchOutside and show all need it first.
     */
    private Dialog dialog;
    private TextView txtTitle;
    private LinearLayout lLayoutContent;
    /**
     * Kept across show() calls, so showing again redraws the same items plus any added since.
     */
    private final List<SelectItem> items = new ArrayList<>();

    public SelectDialog(Context context) {
        this.context = context;
    }

    public SelectDialog builder() {
        dialog = new Dialog(context, R.style.comfirm_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_select);
        txtTitle = dialog.findViewById(R.id.select_title);
        lLayoutContent = dialog.findViewById(R.id.select_content);
        dialog.findViewById(R.id.select_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        return this;
    }

    public SelectDialog setTitle(String title) {
        txtTitle.setText(title);
        txtTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public SelectDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public SelectDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public SelectDialog addSelectItem(String strItem, SelectItemColor color, OnSelectItemClickListener listener) {
        items.add(new SelectItem(strItem, color, listener));
        return this;
    }

    public void show() {
        // Clearing first keeps a repeated show() from adding each row twice.
        lLayoutContent.removeAllViews();
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < items.size(); i++) {
            // Indices start at 1: the first added item reports 1, the third reports 3.
            final int which = i + 1;
            final SelectItem item = items.get(i);
            TextView textView = new TextView(context);
            textView.setText(item.name);
            textView.setTextSize(18);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundColor(Color.WHITE);
            // Red gets the red text colour; Blue, and a null color, fall to the blue one.
            textView.setTextColor(Color.parseColor(item.color == SelectItemColor.Red ? "#FD4A2E" : "#037BFF"));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.listener != null) {
                        item.listener.onClick(which);
                    }
                    // The dialog closes after the listener runs, and also when the item has no
                    // listener.
                    dialog.dismiss();
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, (int) (45 * density));
            // A 1 px top margin separates the white rows.
            lp.topMargin = 1;
            lLayoutContent.addView(textView, lp);
        }
        dialog.show();
        // Size is set after dialog.show(), so full width and content height apply to the shown
        // window.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
    }

    public interface OnSelectItemClickListener {
        void onClick(int which);
    }

    public enum SelectItemColor {
        Blue, Red
    }

    /**
     * Holds one row's text, colour and listener until show() builds the row.
     */
    private static class SelectItem {
        final String name;
        final SelectItemColor color;
        final OnSelectItemClickListener listener;

        SelectItem(String name, SelectItemColor color, OnSelectItemClickListener listener) {
            this.name = name;
            this.color = color;
            this.listener = listener;
        }
    }
}
