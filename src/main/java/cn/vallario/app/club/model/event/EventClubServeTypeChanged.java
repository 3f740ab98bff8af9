/*
 * Event carrying the newly chosen service type for subscribers.
 */
package cn.vallario.app.club.model.event;

import cn.vallario.app.club.model.ItemClubServeType;

/**
 * Description:服务类型变化事件
 */
public class EventClubServeTypeChanged {

    public ItemClubServeType type;

    public EventClubServeTypeChanged(ItemClubServeType type) {
        this.type = type;
    }
}
