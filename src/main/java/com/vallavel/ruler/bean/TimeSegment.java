package com.vallavel.ruler.bean;

/**
 * One span of time on the ruler, in seconds from midnight; a selected span is drawn as a bar.
 */
public class TimeSegment {
    /**
     * Both values are seconds from midnight; nothing here keeps start at or below end.
     */
    private int start;
    private int end;
    private boolean selected;

    public TimeSegment() {
    }

    /**
     * An empty placeholder span (start = end = 0).
     */
    public TimeSegment(byte placeholder) {
        // The argument is ignored and only gives this constructor its own signature.
        this();
    }

    public TimeSegment(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
