/*
 * Plain data holder for one camp session row: date, time period, status text and numeric status
 * code.
 */
package cn.vallario.app.order.model;

import cn.vallario.app.common.model.BaseItem;

public class ItemGroupCourseCampTimetable extends BaseItem {

    public String date;         //日期
    public String period;       //上课时间段
    public String status;       //课程状态
    public int code;            //状态码
}
