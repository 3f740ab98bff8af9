package cn.vallario.app.crm.model.event;

/**
 * 关闭添加会员卡、改约的键盘事件
 */
public class EventCrmAddCardClose {
}
