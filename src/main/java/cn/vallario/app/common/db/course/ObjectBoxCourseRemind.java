/*
 * Stores one course reminder as flat fields with its times kept as ints, and converts it back into
 * an ItemGroupCourse, turning each int time into its decimal string and resolving the stored type
 * string through CourseType.getCourseType.
 */
package cn.vallario.app.common.db.course;

import cn.vallario.app.order.model.ItemGroupCourse;

public class ObjectBoxCourseRemind {
    /**
     * Key for the stored record; ObjectBoxCourseRemindCursor.put writes the id it gets back into
     * this field.
     */
    public long id;

    public String courseId;
    public String courseTitle;
    public String courseCoachName;
    public int courseStartTime;
    public int courseEndTime;
    public int courseDayTime;
    public String courseType;


    public ItemGroupCourse toItemGroupCourse() {
        ItemGroupCourse itemGroupCourse = new ItemGroupCourse();
        itemGroupCourse.id = this.courseId;
        itemGroupCourse.name = this.courseTitle;
        itemGroupCourse.coachName = this.courseCoachName;
        itemGroupCourse.startHourTime = String.valueOf(this.courseStartTime);
        itemGroupCourse.endHourTime = String.valueOf(this.courseEndTime);
        itemGroupCourse.dayTime = String.valueOf(this.courseDayTime);
        itemGroupCourse.courseType = ItemGroupCourse.CourseType.getCourseType(this.courseType);
        return itemGroupCourse;
    }
}
