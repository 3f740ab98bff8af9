/*
 * Plain holder for a student's fields in a schedule detail. It declares no parsing of its own.
 */
package cn.vallario.app.order.model;

import cn.vallario.app.common.model.BaseItem;

public class ItemScheduleDetailStudent extends BaseItem {

    public int scheduleId;
    public int userId;
    public String userRealname;
    public String phone;
    public String avatar;
    public int gender;
    public int studentType;
    public int vipUserId;

}
