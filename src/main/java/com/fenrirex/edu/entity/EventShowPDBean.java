/*
 * Carries a show flag, an int choice and, optionally, a right-answer string. The two-argument
 * constructor leaves rightAnwser null, so readers must allow for null.
 */
package com.fenrirex.edu.entity;

public class EventShowPDBean {
    boolean isshow;
    int Chiose;
    String rightAnwser;

    public String getRightAnwser() {
        return rightAnwser;
    }

    public void setRightAnwser(String rightAnwser) {
        this.rightAnwser = rightAnwser;
    }

    public int getChiose() {
        return Chiose;
    }

    public void setChiose(int chiose) {
        Chiose = chiose;
    }

    public boolean isIsshow() {
        return isshow;
    }

    public void setIsshow(boolean isshow) {
        this.isshow = isshow;
    }

    /**
     * Objects built here return null from getRightAnwser until setRightAnwser is called.
     */
    public EventShowPDBean(boolean isshow, int chiose) {
        this.isshow = isshow;
        Chiose = chiose;
    }

    public EventShowPDBean(boolean isshow, String rightAnwser, int chiose) {
        this.isshow = isshow;
        this.rightAnwser = rightAnwser;
        Chiose = chiose;
    }
}
