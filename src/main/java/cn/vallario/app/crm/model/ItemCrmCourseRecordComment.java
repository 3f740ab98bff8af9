/*
 * Holds one course review with visibility flag, reviewer role, text, image, star rank, date string
 * and a numeric time.
 */
package cn.vallario.app.crm.model;

import cn.vallario.app.common.model.BaseItem;

/***
 * CRM>会员卡>单卡详情>消课记录>课程评价
 * 或CRM>底部导航栏"我的评价"
 */
public class ItemCrmCourseRecordComment extends BaseItem {
    /**
     * 是否可见
     */
    public int isShow;
    /**
     * 身份
     */
    public String role;
    public String date;
    public String comment;
    public String image;
    /**
     * 星级
     */
    public int rank;

    public long time;
}
