/*
 * Declares a single callback, LoginOut, for implementers to react to.
 */
package com.fenrirex.edu.callback;

public interface CallbackByUser {

    void LoginOut();

}
