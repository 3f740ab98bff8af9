/*
 * Holds one follow-up record detail: member and coach id, name, avatar, gender and phone, plus
 * time, pay method, source, name and insert time.
 */
package cn.vallario.app.crm.model;

import cn.vallario.app.common.model.BaseItem;

/**
 * 跟进客户列表详情
 */
public class ItemCrmCourseRecordDetail extends BaseItem {
    public int vipId;
    public String vipName;
    public String vipAvatar;
    public int vipGender;
    public String vipPhone;

    public int coachId;
    public String coachName;
    public String coachAvatar;
    public int coachGender;
    public String coachPhone;

    public String timeStr;
    public String payMethod;
    public String source;
    public String name;
    public String insertTime;
}
