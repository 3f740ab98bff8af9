/*
 * Parses a course-list response into display-ready course entries, resolving type and status codes
 * to enums and building the badge labels shown with each course. parseList returns an empty list
 * unless syllabusesData is present and passes the array check; each element becomes one
 * ItemGroupCourse, in response order. Text such as durations and label names comes from string
 * resources through the Context, and CourseStatus carries the resource id for each status text.
 */
package cn.vallario.app.order.model;

import android.content.Context;

import cn.vallario.app.R;
import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemGroupCourse extends BaseItem {

    /**
     * Set when the response's isGroup equals 1.
     */
    public boolean isRedirectToNaturePage;

    public String courseLink;

    //id
    public String id;
    //课程名称
    public String name;
    //课程标签，以·连接
    public String labelString = "";
    public String coachName;
    public int coachId;
    public String startHourTime;
    public String endHourTime;
    //日期
    public String dayTime;
    public String duration;
    //课程类型
    public CourseType courseType;
    //课程状态
    public CourseStatus courseStatus;
    //标签标题
    public String tagTitle;
    //课程标签列表
    public List<ItemGroupCourseLabel> itemGroupCourseLabels;

    public int enableOrderLimitPersonCount; //开放限制人数
    public int hasOrderedPersonCount;   //已预约人数
    public int lackCount;   //差多少人开课

    public String percent;  //预约进度百分比
    public int isAlternated; //是否已加入替补

    public enum CourseType {
        //合并课
        GroupCourse("group"),
        //普通课
        NormalCourse("curriculum"),
        //营会课
        CampCourse("camp");

        /**
         * Wire value that getCourseType matches against.
         */
        public String courseTypeValue;

        CourseType(String courseTypeValue) {
            this.courseTypeValue = courseTypeValue;
        }

        /**
         * Linear match on the wire value; any unmatched value falls back to NormalCourse. The
         * argument must be non-null, because equals is called on it.
         */
        public static CourseType getCourseType(String courseTypeValue) {
            CourseType[] courseTypes = CourseType.values();
            for (CourseType courseType : courseTypes) {
                if (courseTypeValue.equals(courseType.courseTypeValue)) {
                    return courseType;
                }
            }

            //默认为普通课程
            return NormalCourse;
        }
    }

    public enum CourseStatus {
        //未知状态
        UnShow(R.string.txt_group_course_unknown_info),
        //已取消
        HasCancel(R.string.txt_group_course_detail_order_has_cancel),
        //进行中
        CourseIng(R.string.txt_group_course_detail_order_ing),
        //已约满
        HasFull(R.string.txt_group_course_detail_order_has_full),
        //预约结束
        OrderEnd(R.string.txt_group_course_detail_order_end),
        //可预约
        EnableOrder(R.string.txt_group_course_detail_order_enable),
        //未开始预约
        UnStartOrder(R.string.txt_group_course_detail_un_start_order),
        //课程已结束
        HasEnd(R.string.txt_group_course_detail_has_end),
        //不需要预约
        UnNeedOrder(R.string.txt_group_course_detail_order_un_need_order),
        //不可预约
        DisableOrder(R.string.txt_group_course_detail_order_disable_order),
        //替补
        Alternate(R.string.txt_group_course_detail_order_alternate);

        /**
         * String resource id for the status text, turned into text through a Context.
         */
        public int statusRes;

        CourseStatus(int statusRes) {
            this.statusRes = statusRes;
        }
    }

    /**
     * A null context gives empty text for most resource strings, through the private getString
     * helper, but the lack-of-people label calls context.getString directly and so needs a
     * non-null context.
     */
    public static List<ItemGroupCourse> parseList(JSONObject jsonObj, Context context) throws JSONException {
        List<ItemGroupCourse> items = new ArrayList<>();
        // Both conditions must hold, or the loop is skipped and the empty list is returned.
        if (jsonObj.has("syllabusesData") && isJSONArray(jsonObj.get("syllabusesData").toString())) {
            JSONArray jsArray = jsonObj.getJSONArray("syllabusesData");
            for (int j = 0; j < jsArray.length(); j++) {
                JSONObject jo = jsArray.getJSONObject(j);
                ItemGroupCourse item = new ItemGroupCourse();
                item.id = getString(jo, "id");
                item.name = getString(jo, "title");
                JSONObject coachObject = getJSONObject(jo, "coach");
                item.coachName = getString(coachObject, "nickname", "");
                item.coachId = getInt(coachObject, "id");
                item.startHourTime = getString(jo, "startTime");
                item.endHourTime = getString(jo, "endTime");
                item.dayTime = getString(jo, "dayTime");
                // Duration is the integer minutes joined to the localized unit text, so 45 becomes
                // 45 followed by the minutes resource.
                item.duration = getInt(jo, "duration") + getString(context, R.string.time_minutes);
                item.isRedirectToNaturePage = getInt(jo,"isGroup") == 1;
                item.courseLink = getString(jo, "url");

                List<ItemGroupCourseLabel> itemGroupCourseLabels = new ArrayList<>();

                // Mapped inline rather than through getCourseType, with the same fallback to
                // NormalCourse. Only camp courses get a Camp label, and it is added first, so it
                // leads the label list.
                String courseType = getString(jo, "type");
                if("group".equals(courseType)){
                    item.courseType = CourseType.GroupCourse;
                }else if ("camp".equals(courseType)){
                    item.courseType = CourseType.CampCourse;
                    ItemGroupCourseLabel itemGroupCourseLabel = new ItemGroupCourseLabel();
                    itemGroupCourseLabel.type = ItemGroupCourseLabel.LabelType.Camp;
                    itemGroupCourseLabel.name = getString(context, R.string.txt_group_course_label_camp);
                    itemGroupCourseLabels.add(itemGroupCourseLabel);
                } else {
                    item.courseType = CourseType.NormalCourse;
                }

                // Codes 0, 1, 10 and any unlisted value show as UnShow; 2 to 9, 11 and 12 map to
                // their own statuses.
                int statusRight = getInt(jo, "statusRight");
                if (statusRight == 0) {
                    item.courseStatus = CourseStatus.UnShow;
                } else if (statusRight == 2) {
                    item.courseStatus = CourseStatus.HasCancel;
                } else if (statusRight == 3) {
                    item.courseStatus = CourseStatus.CourseIng;
                } else if (statusRight == 4) {
                    item.courseStatus = CourseStatus.HasFull;
                } else if (statusRight == 5) {
                    item.courseStatus = CourseStatus.OrderEnd;
                } else if (statusRight == 6) {
                    item.courseStatus = CourseStatus.EnableOrder;
                } else if (statusRight == 7) {
                    item.courseStatus = CourseStatus.UnStartOrder;
                } else if (statusRight == 8) {
                    item.courseStatus = CourseStatus.HasEnd;
                } else if (statusRight == 9) {
                    item.courseStatus = CourseStatus.UnNeedOrder;
                } else if (statusRight ==11){
                    item.courseStatus = CourseStatus.DisableOrder;
                } else if (statusRight ==12) {
                    item.courseStatus = CourseStatus.Alternate;
                }else {
                    item.courseStatus = CourseStatus.UnShow;
                }

                item.isAlternated = getInt(jo, "isWaited");

                item.tagTitle = getString(jo, "tagTitle");
                item.enableOrderLimitPersonCount = getInt(jo, "enablePeopleCount");
                item.hasOrderedPersonCount = getInt(jo, "subscribeNum");
                item.percent = getString(jo, "percent");


                // An isSyllabus of 1 adds a HasOrder label after any Camp label.
                int isSyllabus = getInt(jo, "isSyllabus");
                if (isSyllabus == 1) {
                    //已预约
                    ItemGroupCourseLabel itemGroupCourseLabel = new ItemGroupCourseLabel();
                    itemGroupCourseLabel.type = ItemGroupCourseLabel.LabelType.HasOrder;
                    itemGroupCourseLabel.name = getString(context, R.string.txt_group_course_detail_order_has_order);
                    itemGroupCourseLabels.add(itemGroupCourseLabel);
                }

                int startStatus = getInt(jo, "status");

                item.lackCount = getInt(jo, "lackCount");

                // The label object is created up front but added only for status 5 or 6; statuses
                // 0 and 1, and any other value, add no label. Status 5 formats lackCount into the
                // text, so a lackCount of 3 fills the resource's placeholder with 3.
                ItemGroupCourseLabel itemGroupCourseLabel = new ItemGroupCourseLabel();

                if(startStatus == 0 || startStatus == 1){
                    //隐藏标签
                }else if(startStatus == 5){
                    itemGroupCourseLabel.type = ItemGroupCourseLabel.LabelType.LackStartCourse;
                    itemGroupCourseLabel.name = context.getString(R.string.txt_group_course_detail_lack_of_person_to_open_course, item.lackCount);
                    itemGroupCourseLabels.add(itemGroupCourseLabel);
                }else if(startStatus == 6){
                    itemGroupCourseLabel.type = ItemGroupCourseLabel.LabelType.HasStartCourse;
                    itemGroupCourseLabel.name = getString(context, R.string.txt_group_course_detail_has_open);
                    itemGroupCourseLabels.add(itemGroupCourseLabel);
                }

                item.itemGroupCourseLabels = itemGroupCourseLabels;

                // Tags are joined with a middle dot, so [a, b, c] gives a·b·c; an empty array
                // leaves labelString at its initial value.
                JSONArray tags = getJSONArray(jo, "tags");

                for (int index = 0; index < tags.length(); index++) {
                    if (index > 0) {
                        item.labelString += "·";
                    }
                    item.labelString += tags.getString(index);
                }
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Returns an empty string for a null context or a zero resource id instead of throwing, so the
     * text fields stay non-null.
     */
    private static String getString(Context context, int resId){
        if(context == null || resId == 0){
            return "";
        }
        return context.getString(resId);
    }
}
