/*
 * Holds one coach-managed course with its booked students, coach, card and time range as public
 * fields. The nested objects start non-null.
 */
package cn.vallario.app.crm.model;

import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.crm.model.addmember.ItemStaff;

import java.util.ArrayList;

/**
 * CRM教练任务 ——课程管理
 */
public class ItemCrmCoachOrder extends BaseItem {
    public int id;
    public String coachName;
    public String courseTitle;
    public int bookedCount;
    public int lowerLimit;
    public int greaterLimit;
    public String payMoney;
    public String courseCover;
    public int readyCount;
    public String courseStatus;
    public String tag;
    public String date;
    public int schedule;
    public ArrayList<ItemCrmCoachOrderStudent> vipInfo = new ArrayList<>();

    public String portFlag;
    public ItemStaff coachInfo = new ItemStaff();
    public long fromTime;
    public long toTime;
    public ItemCrmCourseRecordCard payCardInfo = new ItemCrmCourseRecordCard();
    public String tagStr;
    public String payTypeStr;

    /**
     * The literal is the receiver of equals, so a null tag returns false instead of throwing.
     */
    public boolean is2N() {
        return "noSolo".equals(tag);
    }
}
