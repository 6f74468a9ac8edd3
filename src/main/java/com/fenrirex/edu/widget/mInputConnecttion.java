/*
 * Wraps an InputConnection so that committed text reaches the target only when every character
 * lies in the Unicode range U+4E00 to U+9FA5 (common CJK ideographs). All other calls pass
 * straight through.
 */
package com.fenrirex.edu.widget;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

class mInputConnecttion extends InputConnectionWrapper  implements InputConnection {

  public  mInputConnecttion(InputConnection target, boolean mutable) {
        super(target, mutable);
    }

    public boolean commitText(CharSequence text, int newCursorPosition) {
        // The + requires at least one character, so an empty commit is also refused, and "ab"
        // returns false.
        if( !text.toString().matches("[\u4E00-\u9FA5]+")){
            return false;
        }

        return super.commitText(text, newCursorPosition);
    }

    public boolean sendKeyEvent(KeyEvent event) {

        return super.sendKeyEvent(event);
    }

    @Override
    public boolean setSelection(int start, int end) {

        return super.setSelection(start, end);
    }
}
