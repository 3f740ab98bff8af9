/*
 * Bundles a week of group courses: the courses and share info parsed from one response, plus a
 * flag for each of the seven days telling whether that day has any course.
 */
package cn.vallario.app.crm.model;

import android.content.Context;

import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.order.model.ItemGroupCourse;
import cn.vallario.app.order.model.ItemGroupCourseShareInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemGroupCourseDay extends BaseItem {
    public List<Boolean> dayHasCourseList;
    public ItemGroupCourseShareInfo shareInfo;
    public List<ItemGroupCourse> courseItems;

    /**
     * Returns seven timestamps one day apart, starting at the given millisecond value. For
     * example, 0 gives 0, 86400000, and so on up to 518400000.
     */
    public static List<Long> parseCourseDates(long startDateDayTime){
        List<Long> courseDates = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            long eachDay = startDateDayTime + i * 24*3600 * 1000L;
            courseDates.add(eachDay);
        }
        return courseDates;
    }

    public static ItemGroupCourseDay parseList(JSONObject jsonObject, Context mContext) throws JSONException {
        ItemGroupCourseDay itemGroupCourseDay = new ItemGroupCourseDay();
        List<ItemGroupCourse> courseList = ItemGroupCourse.parseList(jsonObject,mContext);
        itemGroupCourseDay.courseItems = courseList;
        itemGroupCourseDay.shareInfo = ItemGroupCourseShareInfo.parseItem(jsonObject);
        itemGroupCourseDay.dayHasCourseList = new ArrayList<>();
        JSONObject dayHasCourse = getJSONObject(jsonObject,"isCourseList");
        // Days are keyed "1" to "7" inside "isCourseList" and added in that order, so index 0 of
        // dayHasCourseList is day "1". Only an isCourse value of exactly 1 counts as true.
        for (int j = 1; j < 8; j++) {
            JSONObject day = getJSONObject(dayHasCourse,j + "");
            boolean isCourse = getInt(day,"isCourse") == 1;
            itemGroupCourseDay.dayHasCourseList.add(isCourse);
        }
        return itemGroupCourseDay;
    }

    public enum GroupCoursePageType{
        Manage,
        Order,
    }
}
