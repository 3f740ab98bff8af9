/*
 * Event object wrapping one ItemNotifyTelSale so it can be posted by one module and read by
 * listeners in another.
 */
package cn.vallario.app.crm.model.event;

import cn.vallario.app.crm.model.ItemNotifyTelSale;

/**
 * 用于cti模块和CRM模块之间的消息通信
 */
public class EventNotifyTelSale {
    public ItemNotifyTelSale telSale;

    public EventNotifyTelSale(ItemNotifyTelSale telSale) {
        this.telSale = telSale;
    }
}
