/*
 * Carries a show flag plus either an int choice or a string choice. Which one is filled depends on
 * the constructor, and the other keeps its default of 0 or null, so readers must know which
 * constructor was used.
 */
package com.fenrirex.edu.entity;

public class EventShowBean {
    boolean isshow;
    int Chiose;
    String doublerChoice;

    public String getDoublerChoice() {
        return doublerChoice;
    }

    public void setDoublerChoice(String doublerChoice) {
        this.doublerChoice = doublerChoice;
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

    public EventShowBean(boolean isshow, int chiose) {
        this.isshow = isshow;
        Chiose = chiose;
    }

    public EventShowBean(boolean isshow, String doublerChoice) {
        this.isshow = isshow;
        this.doublerChoice = doublerChoice;
    }
}
