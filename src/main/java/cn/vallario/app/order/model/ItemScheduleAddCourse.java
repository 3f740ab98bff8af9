/*
 * Holds one course option: its id, title and length in minutes.
 */
package cn.vallario.app.order.model;

import cn.vallario.app.common.model.BaseItem;

public class ItemScheduleAddCourse extends BaseItem {

    public int id;
    public String courseTitle;
    public int courseMinutes;

}
