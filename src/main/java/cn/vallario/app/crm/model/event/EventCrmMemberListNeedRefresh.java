/*
 * Event object whose isPool flag tells listeners which of the two lists to reload.
 */
package cn.vallario.app.crm.model.event;

/**
 * 刷新会员或潜在会员列表
 */
public class EventCrmMemberListNeedRefresh {
    public boolean isPool;

    public EventCrmMemberListNeedRefresh(boolean isPool) {
        this.isPool = isPool;
    }
}
