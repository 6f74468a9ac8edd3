package com.fenrirex.edu.utils;

/**
 * Option letters and indexes: A <-> 0, B <-> 1 ... J <-> 9.
 */
public class ABCUtil {
    private static final String[] ABC = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J"};

    /**
     * "" for an index outside 0..9.
     */
    public static String getABCFromIndex(int index) {
        // For example, 2 gives "C", while 10 or -1 gives "".
        if (index < 0 || index >= ABC.length) {
            return "";
        }
        return ABC[index];
    }

    /**
     * -1 for anything but the letters A..J.
     */
    public static int getIndexFromABC(String abc) {
        for (int i = 0; i < ABC.length; i++) {
            // The match is exact and case-sensitive: "a", "AB" and null all give -1.
            if (ABC[i].equals(abc)) {
                return i;
            }
        }
        return -1;
    }
}
