package cn.vallario.app.crm.model.event;

/**
 * 工作牌刷新
 */
public class EventCrmTaskAdded {
}
