/*
 * Event object carrying the schedule id of a successful coach rebooking to its listeners.
 */
package cn.vallario.app.crm.model.event;

/**
 * 教练改约成功
 */
public class EventCrmCoachAlternateAdded {
    public int scheduleId;

    public EventCrmCoachAlternateAdded(int scheduleId) {
        this.scheduleId = scheduleId;
    }
}
