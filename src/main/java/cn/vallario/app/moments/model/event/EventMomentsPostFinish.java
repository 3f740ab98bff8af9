/*
 * Plain event carrier pairing the post service's outcome flag with the ServicePostMessage.ItemPost
 * it concerns; both fields are public and mutable.
 */
package cn.vallario.app.moments.model.event;

import cn.vallario.app.club.service.ServicePostMessage;

/**
 * 发帖服务发完一条帖子（成功或最终失败）
 */
public class EventMomentsPostFinish {
    public boolean success;
    public ServicePostMessage.ItemPost item;

    public EventMomentsPostFinish(boolean success, ServicePostMessage.ItemPost item) {
        this.success = success;
        this.item = item;
    }
}
