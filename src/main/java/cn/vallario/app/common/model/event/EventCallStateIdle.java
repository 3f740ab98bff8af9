/*
 * Event that carries a phone number, a call start time and a duration, set once and read through
 * public fields.
 */
package cn.vallario.app.common.model.event;

public class EventCallStateIdle {
    public String mNumber;
    public long mStartTime;
    public int mDuration;

    public EventCallStateIdle(String number, long startTime, int duration) {
        this.mNumber = number;
        this.mStartTime = startTime;
        this.mDuration = duration;
    }
}
