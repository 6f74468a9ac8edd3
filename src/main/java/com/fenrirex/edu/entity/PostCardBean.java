package com.fenrirex.edu.entity;

/**
 * EventBus message from the answer card: the index of the question to show.
 */
public class PostCardBean {
    /**
     * Index of the question the answer card asks to show; it has no setter, so it is fixed once
     * built.
     */
    private int position;

    public PostCardBean(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
