/*
 * Plain data holder for one group-class booking record: display strings for class, coach, time,
 * place, seat and status, plus a group id.
 */
package cn.vallario.app.crm.model;

import cn.vallario.app.common.model.BaseItem;

public class ItemCrmOrderRecordGroup extends BaseItem {
    public String icon;
    public String classname;
    public String coachName;
    public String classTime;
    public String place;
    public String seatNumber;
    public String subscribeTimeDate;
    public String statusStr;
    public int groupId;
}
