/*
 * Event that carries the updated user info object, holding the same reference the constructor
 * received.
 */
package cn.vallario.app.common.model.event;

import cn.vallario.app.common.greendao.bean.ItemUserInfo;

//用户信息更新了，包含新的用户信息
public class EventUserInfoUpdate {
    public ItemUserInfo userInfo;

    public EventUserInfoUpdate(ItemUserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
