/*
 * Holds the single constant PAGE_NUM, stored as text rather than as an int.
 */
package com.fenrirex.edu.config;

public class MySetting {
    public static final String PAGE_NUM = "400";
}
