/*
 * Carries one staff entry, set in the constructor; nothing checks it, so it may be null.
 */
package cn.vallario.app.crm.model.event;

import cn.vallario.app.crm.model.addmember.ItemStaff;

public class EventCrmTodoFilter {
    public ItemStaff staff;

    public EventCrmTodoFilter(ItemStaff staff) {
        this.staff = staff;
    }
}
