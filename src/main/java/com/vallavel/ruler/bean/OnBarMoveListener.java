package com.vallavel.ruler.bean;

/**
 * Callbacks of RulerView; every time is in milliseconds from midnight.
 */
public interface OnBarMoveListener {
    /** The ruler is being dragged. */
    void onBarMoving(long currentTime);

    /** A drag ended inside the day. */
    void onBarMoveFinish(long currentTime);

    /** A drag ended before the start of the day. */
    void onMoveExceedStartTime(long startTime);

    /** A drag ended after the end of the day. */
    void onMoveExceedEndTime(long endTime);

    /** The scale mode was changed. */
    void onScaleModeChanged(long currentTime);
}
