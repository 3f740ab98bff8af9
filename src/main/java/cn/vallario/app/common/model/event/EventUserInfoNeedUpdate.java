package cn.vallario.app.common.model.event;

//用户信息需要更新
public class EventUserInfoNeedUpdate {
}
