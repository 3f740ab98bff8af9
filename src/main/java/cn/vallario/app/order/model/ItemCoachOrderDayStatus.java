/*
 * Per-day booking flags parsed from one counts entry by ItemCoachOrder.
 */
package cn.vallario.app.order.model;

public class ItemCoachOrderDayStatus {
    //用户是否预约
    public boolean isUserOrdered;
    //私教是否休息
    public boolean isCoachRest;
}
