/*
 * Holds one trial-course student row. The flags are integer codes described beside each field, and
 * isAlternateVisible is a plain boolean.
 */
package cn.vallario.app.crm.model;

import cn.vallario.app.common.model.BaseItem;

/**
 * CRM教练任务 ——课程管理 —— 体验课学员列表
 */
public class ItemCrmCoachOrderStudent extends BaseItem {
    public int id;
    public String realname;
    public String avatar;
    public int gender;
    public String phone;
    public String cardNumber;
    public String unionId;
    public int isCancelClass;//1-已取消上课
    public int canceled;//1-会员 0-非
    public int isVip;//1-老会员 0-非老会员
    public int isPersonVip;
    public int userId;
    public boolean isAlternateVisible;
}
