package com.fenrirex.edu.utils;

import android.widget.TextView;

import java.util.Collection;
import java.util.Map;

/**
 * 判空
 */
public class EmptyUtil {

    /**
     * true for null, an empty text, an empty collection or map, and a text field with no text.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        // Covers String, Editable and spans alike. Whitespace-only text counts as not empty.
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map) obj).isEmpty();
        }
        // A TextView is not a CharSequence, so it is checked through its text.
        if (obj instanceof TextView) {
            return isEmpty(((TextView) obj).getText());
        }
        // Any other object, including an empty array, is never empty.
        return false;
    }
}
