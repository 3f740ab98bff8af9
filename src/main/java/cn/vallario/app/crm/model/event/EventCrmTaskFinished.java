/*
 * Event object carrying the finished ItemCrmTask so listeners can reload the task home page.
 */
package cn.vallario.app.crm.model.event;

import cn.vallario.app.crm.model.ItemCrmTask;

/**
 * 完成了工作牌，需要重新刷新工作牌首页
 */
public class EventCrmTaskFinished {
    public ItemCrmTask task;

    public EventCrmTaskFinished(ItemCrmTask task) {
        this.task = task;
    }
}
