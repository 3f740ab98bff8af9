/*
 * Event object that hands listeners the calendar course whose ignored state changed; the
 * constructor stores the passed ItemCrmCoachAlternate reference itself.
 */
package cn.vallario.app.crm.model.event;

import cn.vallario.app.crm.model.ItemCrmCoachAlternate;

/**
 * 私教会员日历中的课程，忽略/不忽略 改变
 */
public class EventCrmCoachAlternateVisibleChanged {
    public ItemCrmCoachAlternate alternate;

    public EventCrmCoachAlternateVisibleChanged(ItemCrmCoachAlternate alternate) {
        this.alternate = alternate;
    }
}
