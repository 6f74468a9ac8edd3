/*
 * Pairs an answer string with an int position; both are set by the only constructor and can be
 * changed through setters.
 */
package com.fenrirex.edu.entity;

public class EventDoubleAnswerBean {
    String answer;
    int positon;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getPositon() {
        return positon;
    }

    public void setPositon(int positon) {
        this.positon = positon;
    }

    public EventDoubleAnswerBean(String answer, int positon) {
        this.answer = answer;
        this.positon = positon;
    }
}
