package com.fenrirex.edu.fragment;

import android.support.v7.widget.RecyclerView;

import com.zhy.autolayout.AutoRelativeLayout;
import com.fenrirex.edu.base.BaseFragment;

/**
 * 学习 (list variant): only the views its _ViewBinding binds from fragment_learn_v2; no screen
 * starts it.
 */
public class LearnFragment_V2 extends BaseFragment {
    /**
     * Package-private, so its binding can set both fields.
     */
    RecyclerView learn2Recyclerview;
    AutoRelativeLayout container;
}
