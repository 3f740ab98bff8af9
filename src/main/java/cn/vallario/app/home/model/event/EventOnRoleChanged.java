package cn.vallario.app.home.model.event;

/**
 * 当角色更改的时候发送此事件
 */
public class EventOnRoleChanged {
}
