package com.fenrirex.edu.widget.searchviewui;

/**
 * Called when the search bar's back button is tapped.
 */
public interface bCallBack {
    /**
     * Called only from the back button; the screen decides what back does.
     */
    void BackAciton();
}
