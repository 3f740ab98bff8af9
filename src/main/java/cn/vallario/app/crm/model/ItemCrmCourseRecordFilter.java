/*
 * Holds the current course-record filter; searchKey starts empty and month starts at creation time
 * in milliseconds.
 */
package cn.vallario.app.crm.model;

import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.crm.model.addmember.ItemStaff;

public class ItemCrmCourseRecordFilter extends BaseItem {
    public String searchKey = "";
    public  int payType;
    public ItemStaff coach;
    public ItemCrmCourseRecordCard card;
    public long month = System.currentTimeMillis();
}
