/*
 * Holds a coach booking's start and end times as two longs.
 */
package cn.vallario.app.order.model;

public class ItemOrderCoachStatus{
    public long coachOrderStartTime;
    public long coachOrderEndTime;
}
