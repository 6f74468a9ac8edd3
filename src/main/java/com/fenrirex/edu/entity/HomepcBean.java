/*
 * Mutable pair of an int pc and a String titail; with no constructor, they start as 0 and null.
 */
package com.fenrirex.edu.entity;

public class HomepcBean {
    int pc;
    String titail;

    public int getPc() {
        return pc;
    }

    public void setPc(int pc) {
        this.pc = pc;
    }

    public String getTitail() {
        return titail;
    }

    public void setTitail(String titail) {
        this.titail = titail;
    }
}
