package cn.vallario.app.crm.model.event;

/**
 * 发送会员详情中的短信，更新上次联络时间
 */
public class EventCrmDetailSendSms {
}
