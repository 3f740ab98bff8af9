/*
 * Parses a course detail response for management screens: course facts from the syllabus object,
 * prompts and overall status from subInfo, and the member list from the whole response. Both
 * objects are read with getJSONObject, so a missing key aborts the parse with JSONException.
 * Unlike the list parser in ItemGroupCourse, it maps a narrower set of status codes and builds the
 * date line from a format resource.
 */
package cn.vallario.app.order.model;

import android.app.Activity;
import android.text.TextUtils;

import cn.vallario.app.R;
import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemGroupCourseManageDetail extends BaseItem {

    public String id;           //课程id
    public String title;        //课程标题
    public String introduce;    //课程简介

    public String duration;     //课程时长
    public String startTime;    //课程日期、星期及起止时间
    public String coachName;    //主教练名称
    public int coachId;         //主教练id
    public String coachAvatar;  //主教练头像
    public String coursePlace;  //课程地点

    public ItemGroupCourse.CourseType courseType;    //合并课type
    public String tagTitle;                         //标签标题
    public List<ItemGroupCourseLabel> labels;        //普通合并课标签


    public List<ItemGroupCourseOrderedMember> orderedMembers; //已预约用户

    //service信息
    public String openPromptInfo;           //开课条件
    public String orderPromptInfo;          //预约提示内容
    public String courseWholeStatusExtraInfo;   //课程整体状态额外信息

    /**
     * Overall course status, derived from subInfo.statusRight.
     */
    public ItemGroupCourse.CourseStatus wholeStatus;

    /**
     * activity must be non-null, since its getString is called for the duration and date text.
     */
    public static ItemGroupCourseManageDetail parseItem(JSONObject jsonObject, Activity activity) throws JSONException {
        ItemGroupCourseManageDetail detail = new ItemGroupCourseManageDetail();
        JSONObject syllabusObject = jsonObject.getJSONObject("syllabus");
        detail.id = getString(syllabusObject, "id");
        detail.title = getString(syllabusObject, "title");
        int durationTime = getInt(syllabusObject, "duration");
        detail.duration = durationTime + activity.getString(R.string.txt_group_course_detail_time_length);
        detail.coachName = getString(syllabusObject, "coach");
        detail.coachId = getInt(syllabusObject, "coachId");
        detail.coachAvatar = getString(syllabusObject, "coachAvatar");
        detail.introduce = getString(syllabusObject, "content");
        detail.tagTitle = getString(syllabusObject, "tagTitle");
        int classType = getInt(syllabusObject, "classType");

        // Only classType 0 yields GroupCourse; 1 and every other value become NormalCourse, so
        // CampCourse is never produced here.
        if(classType == 0){
            detail.courseType = ItemGroupCourse.CourseType.GroupCourse;
        }else if(classType == 1){
            detail.courseType = ItemGroupCourse.CourseType.NormalCourse;
        }else {
            detail.courseType = ItemGroupCourse.CourseType.NormalCourse;
        }

        List<ItemGroupCourseLabel> labels = new ArrayList<>();
        JSONArray labelArray = getJSONArray(syllabusObject, "tags");
        // Labels here carry only a name and leave their type null, unlike the labels built in
        // ItemGroupCourse.
        for(int i = 0; i < labelArray.length(); i++){
            ItemGroupCourseLabel label = new ItemGroupCourseLabel();
            label.name = labelArray.getString(i);
            labels.add(label);
        }
        detail.labels = labels;
        String dayTime = getString(syllabusObject, "dayTime");
        String weekDay = getString(syllabusObject, "weekname");
        String courseStartTime = getString(syllabusObject, "startTime");
        String courseEndTime = getString(syllabusObject, "endTime");
        // The format resource receives day, weekday, start and end in that order, so its
        // placeholders must follow the same order.
        detail.startTime = String.format(activity.getString(R.string.txt_group_course_detail_start_time), dayTime, weekDay, courseStartTime, courseEndTime);
        detail.coursePlace = getString(syllabusObject,"place");

        JSONObject serviceObject = jsonObject.getJSONObject("subInfo");
        detail.openPromptInfo = getString(serviceObject,"openGroupDesc");
        detail.orderPromptInfo = getString(serviceObject,"subDesc");

        String courseWholeStatusExtraInfo = getString(serviceObject, "subTime", "");

        // A non-empty subTime is prefixed with a comma and a space, so 19:00 becomes ", 19:00",
        // ready to follow other text. Otherwise the value is kept as returned.
        if(!TextUtils.isEmpty(courseWholeStatusExtraInfo)){
            detail.courseWholeStatusExtraInfo = String.format(", %s", courseWholeStatusExtraInfo);
        }else{
            detail.courseWholeStatusExtraInfo = courseWholeStatusExtraInfo;
        }

        // Only codes 0 and 2 to 8 are mapped; 9, 11, 12 and anything else fall to UnShow, a
        // narrower set than ItemGroupCourse.parseList handles.
        int statusRight = getInt(serviceObject, "statusRight");
        if (statusRight == 0) {
            detail.wholeStatus = ItemGroupCourse.CourseStatus.UnShow;
        } else if (statusRight == 2) {
            detail.wholeStatus = ItemGroupCourse.CourseStatus.HasCancel;
        } else if (statusRight == 3) {
            detail.wholeStatus = ItemGroupCourse.CourseStatus.CourseIng;
        } else if (statusRight == 4) {
            detail.wholeStatus = ItemGroupCourse.CourseStatus.HasFull;
        } else if (statusRight == 5) {
            detail.wholeStatus = ItemGroupCourse.CourseStatus.OrderEnd;
        } else if (statusRight == 6) {
            detail.wholeStatus = ItemGroupCourse.CourseStatus.EnableOrder;
        } else if (statusRight == 7) {
            detail.wholeStatus = ItemGroupCourse.CourseStatus.UnStartOrder;
        } else if (statusRight == 8) {
            detail.wholeStatus = ItemGroupCourse.CourseStatus.HasEnd;
        }else {
            detail.wholeStatus = ItemGroupCourse.CourseStatus.UnShow;
        }

        // Members are parsed from the top-level object, not from syllabus or subInfo.
        detail.orderedMembers = ItemGroupCourseOrderedMember.parseList(jsonObject);

        return detail;
    }


}
