/*
 * Carries one boolean flag that is set in the constructor and can be changed later.
 */
package com.fenrirex.edu.entity;

public class AddCommentBus {
    boolean isok;

    public AddCommentBus(boolean isok) {
        this.isok = isok;
    }

    public boolean isIsok() {
        return isok;
    }

    public void setIsok(boolean isok) {
        this.isok = isok;
    }
}
