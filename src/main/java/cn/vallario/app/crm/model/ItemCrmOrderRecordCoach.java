package cn.vallario.app.crm.model;

import cn.vallario.app.common.model.BaseItem;

/**
 * This class has no parsing of its own. Every field keeps its Java default (0, false or null)
 * until assigned.
 */
public class ItemCrmOrderRecordCoach extends BaseItem {
    public int id;
    public String date;
    public int schedule;    //所属时间表 id
    public long fromTime;      //开始时间戳
    public long toTime;        //结束时间戳
    public int readyCount;    //预约人数
    public String courseTitle;  //课程名称
    public String coachName; //教练名称
    public String coachAvatar; //教练头像
    public int coachGender; //性别
    public int isCancelClass; //是否可以取消此课
    public String payMoney; //支付金额
    public String payType; //支付类型
    public String courseCover;  //课程封面

    public boolean isCount; //是否预约次数

}
