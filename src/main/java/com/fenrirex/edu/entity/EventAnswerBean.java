/*
 * Carries an answer string, a correctness flag and an int position. A further flag, isPD, is set
 * only by the four-argument constructor.
 */
package com.fenrirex.edu.entity;

public class EventAnswerBean {
    String answer;
    boolean isright;
    int position;
    boolean isPD;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public boolean isIsright() {
        return isright;
    }

    public void setIsright(boolean isright) {
        this.isright = isright;
    }

    public boolean isPD() {
        return isPD;
    }

    public void setPD(boolean PD) {
        isPD = PD;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Leaves isPD at its default of false, so objects made here report isPD() as false until setPD
     * is called.
     */
    public EventAnswerBean(String answer, boolean isright, int position) {
        this.answer = answer;
        this.isright = isright;
        this.position = position;
    }

    public EventAnswerBean(boolean isPD, String answer, boolean isright, int position) {
        this.isPD = isPD;
        this.answer = answer;
        this.isright = isright;
        this.position = position;
    }
}
