/*
 * Event object carrying one ItemStaff reference to listeners, stored exactly as the constructor
 * receives it.
 */
package cn.vallario.app.crm.model.event;

import cn.vallario.app.crm.model.addmember.ItemStaff;

/**
 * 筛选工作牌、显示选中的员工
 */
public class EventCrmTaskFilter {
    public ItemStaff staff;

    public EventCrmTaskFilter(ItemStaff staff) {
        this.staff = staff;
    }
}
