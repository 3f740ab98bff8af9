/*
 * Serializable seat choice: its number, whether the user picked it, and whether it could be chosen
 * initially.
 */
package cn.vallario.app.order.model;

import java.io.Serializable;

public class ItemCourseOrderPaySeatNumber implements Serializable{

    public int numberValue;
    public boolean isNumberSelected;

    //初始化座位是否可以选择
    public NumberStatus numberInitialStatus;

    public enum NumberStatus{
        //可选择
        EnableChoose,
        //不可选择
        DisableChoose
    }
}
