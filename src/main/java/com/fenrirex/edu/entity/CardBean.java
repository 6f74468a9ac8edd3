package com.fenrirex.edu.entity;

/**
 * State of one answer-card cell: answered, marked, and which question index it stands for.
 */
public class CardBean {
    boolean todo;
    boolean mark;
    int positon;

    public boolean isTodo() {
        return todo;
    }

    public void setTodo(boolean todo) {
        this.todo = todo;
    }

    public boolean isMark() {
        return mark;
    }

    public void setMark(boolean mark) {
        this.mark = mark;
    }

    public int getPositon() {
        return positon;
    }

    public void setPositon(int positon) {
        this.positon = positon;
    }
}
