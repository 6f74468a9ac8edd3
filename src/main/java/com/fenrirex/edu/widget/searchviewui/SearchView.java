/*
 * Inflates the search layout into itself and wires three outward events. The back button goes to
 * bCallBack. The search button and the keyboard's search or Enter key go to ICallBack with the raw
 * input. A hot word tap goes to onselectBack with that word. setData rebuilds the hot words as
 * rows of equal-width grey cells. Each listener stays null, and its event is dropped, until its
 * setter is called.
 */
package com.fenrirex.edu.widget.searchviewui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrirex.edu.R;

import java.util.List;

/**
 * Search bar (back button, input, search button) above a block of hot words; a hot word, the
 * search button or the keyboard's search key report to the listeners the screen sets.
 */
public class SearchView extends LinearLayout {

    private static final int WORDS_PER_ROW = 3;

    private EditText etSearch;
    private LinearLayout hotLayout;
    private ICallBack mCallBack;
    private bCallBack bCallBack;
    private onselectBack selectBack;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToRoot true puts the layout's views under this LinearLayout, so the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.widget_search_view, this, true);
        etSearch = findViewById(R.id.et_search);
        hotLayout = findViewById(R.id.search_hot_layout);
        findViewById(R.id.search_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bCallBack != null) {
                    bCallBack.BackAciton();
                }
            }
        });
        findViewById(R.id.search_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the IME search action or an Enter key-down starts a search; the UP of the
                // same press does not match, so one press searches once.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    search();
                    // Returning true consumes the action; other actions return false and keep the
                    // default handling.
                    return true;
                }
                return false;
            }
        });
    }

    private void search() {
        if (mCallBack != null) {
            // The text is passed untrimmed and may be empty.
            mCallBack.SearchAciton(etSearch.getText().toString());
        }
    }

    /**
     * The hot words, shown three to a row.
     */
    public void setData(List<String> data) {
        hotLayout.removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = null;
        for (int i = 0; i < data.size(); i++) {
            // A new row starts at every third word: 7 words make rows of 3, 3 and 1.
            if (i % WORDS_PER_ROW == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                hotLayout.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            // Captured per cell so each tap reports that cell's word.
            final String word = data.get(i);
            TextView tv = new TextView(getContext());
            tv.setText(word);
            tv.setTextSize(14);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setBackgroundColor(Color.parseColor("#F2F2F2"));
            tv.setGravity(Gravity.CENTER);
            int pad = (int) (8 * density);
            tv.setPadding(pad, pad, pad, pad);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectBack != null) {
                        selectBack.onClickListener(word);
                    }
                }
            });
            // Zero width with weight 1 shares a row's width equally among its words, so a final
            // row holding one word spans the whole row.
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            // Left, top and right margins of 8dp with no bottom margin, so rows are spaced only by
            // the next row's top margin.
            lp.setMargins(pad, pad, pad, 0);
            row.addView(tv, lp);
        }
    }

    public void setOnClickSearch(ICallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    public void setOnClickBack(bCallBack bCallBack) {
        this.bCallBack = bCallBack;
    }

    public void setOnclick(onselectBack selectBack) {
        this.selectBack = selectBack;
    }

    public interface onselectBack {
        void onClickListener(String str);
    }
}
