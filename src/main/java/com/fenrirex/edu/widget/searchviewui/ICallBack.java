package com.fenrirex.edu.widget.searchviewui;

/**
 * Called with the typed words when the user searches.
 */
public interface ICallBack {
    /**
     * Gets the input text untrimmed; it may be empty.
     */
    void SearchAciton(String string);
}
