package cn.vallario.app.home.model.event;

/**
 * 当组织更改的时候发送此事件
 */
public class EventOnClubChanged {
}
