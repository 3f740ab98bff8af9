/*
 * Represents one block in a coach's day or week timetable, already placed in pixels. parseDayRows
 * and parseWeekRow read the "periods" window and the "coll" array, pass each entry to parseRow,
 * and sort the results by startTime. parseRow clips the row to the window, converts duration and
 * offset into pixels through getHeightByDuration, and classifies the row with getItemType.
 * getDurationByHeight converts pixels back to milliseconds, snapped to five minutes. copyList and
 * copyItem copy rows through a fastjson round trip.
 */
package cn.vallario.app.order.model;

import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.order.activity.ActivitySchedule;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemScheduleRow extends BaseItem {

    public enum Type {
        Empty, Rest, GroupCourse, PeakValleyCourse, Confirming, Confirmed, Done, Over, Insert
    }

    /**
     * Each new instance takes the next descending value, starting at -4767, so rows built locally
     * get distinct negative ids. parseRow overwrites this with the server id.
     */
    public int id=sNewInstanceId--;
    public int scheduleId;

    public Type type = Type.Empty;  // 类型
    public long startTime;   // 开始时间
    public long endTime;     // 结束时间

    public int rowHeight;      // 课程表的行高， 以像素为单位
    public int rowMarginTop;    // 这根线的上边距，

    public int typeInt;     // type 转变为int,   1  休假   3  公共课程   6  巅峰时段课程   其他  => 正常订单课程
    public ItemScheduleVipUser student = new ItemScheduleVipUser();    // 成员信息

    public int coachId; // 所属教练ID
    public int isOver;
    public int isDone;               // 1 已上课
    public int isCancelClass;

    public ItemScheduleCoachCard coachCard = new ItemScheduleCoachCard(); // 当前课所属教练卡
    public String remark;           // 备注

    public int studentType;
    public String groupCourseTitle;     //公共课名称
    public String groupCourseAlert;     //公共课简介
    public ArrayList<String> studentNames;
    public int studentCount;
    public String color;
    public int status;   // 1 待确认  2 已确认
    public int coachUserId; // 当前课所属教练userId

    private static int sNewInstanceId = -4767;
    /**
     * Starts at 0 and is shared by every parse. Each Rest and GroupCourse row takes the next value
     * in place of its server id.
     */
    private static int GROUP_ID;


    public static List<ItemScheduleRow> copyList(List<ItemScheduleRow> list){
        List<ItemScheduleRow> listNew = new ArrayList<>();

        for(ItemScheduleRow item : list){
            // Passing null keeps each row's own type.
            listNew.add(copyItem(item, null));
        }

        return listNew;
    }

    public static ItemScheduleRow copyItem(ItemScheduleRow scheduleItem, Type type){
        // The serialise and reparse round trip produces new nested student and coachCard objects
        // for the serialised fields, so editing the copy leaves the source row alone.
        ItemScheduleRow item = JSON.parseObject(JSON.toJSONString(scheduleItem), ItemScheduleRow.class);

        if(type != null){
            item.type = type;
        }

        return item;
    }


    public static List<List<ItemScheduleRow>> parseWeekRow(JSONObject jObj) throws JSONException {
        List<List<ItemScheduleRow>> list = new ArrayList<>();

        JSONObject periods = getJSONObject(jObj, "periods");
        // Both ends are shifted back six days. Day i of "coll" therefore gets the reported window
        // minus (6 - i) days, and only the last entry uses the window as reported.
        long fromTime = getLong(periods, "from") * 1000L - 86400000L * 6L;
        long toTime = getLong(periods, "to") * 1000L - 86400000L * 6L;

        JSONArray jArrDay = getJSONArray(jObj, "coll");

        for (int i = 0; i < jArrDay.length(); i++) {
            List<ItemScheduleRow> day = new ArrayList<>();

            JSONArray jArr = jArrDay.getJSONArray(i);

            for (int j = 0; j < jArr.length(); j++) {
                day.add(parseRow(jArr.getJSONObject(j), fromTime, toTime));
            }

            // Sorts ascending by start using comparisons rather than subtraction, which cannot
            // overflow on long values. List.sort is stable, so rows with equal starts keep server
            // order.
            day.sort((item1, item2) -> {
                return item1.startTime == item2.startTime ? 0 : (item1.startTime > item2.startTime ? 1 : -1);
            });

            list.add(day);

            fromTime += 86400000L; // 加一天
            toTime += 86400000L;
        }

        return list;
    }


    public static List<ItemScheduleRow> parseDayRows(JSONObject jObj) throws JSONException {
        JSONObject periods = getJSONObject(jObj, "periods");
        long fromTime = getLong(periods, "from") * 1000L;
        long toTime = getLong(periods, "to") * 1000L;

        List<ItemScheduleRow> list = new ArrayList<>();
        JSONArray jArr = getJSONArray(jObj, "coll");

        for (int i = 0; i < jArr.length(); i++) {
            list.add(parseRow(jArr.getJSONObject(i), fromTime, toTime));
        }

        list.sort((item1, item2) ->  item1.startTime == item2.startTime ? 0 : (item1.startTime > item2.startTime ? 1 : -1));

        return list;
    }

    /**
     * Unlike the day and week parsers, this keeps the array order and does not sort.
     */
    public static ArrayList<ItemScheduleRow> parseDetailList(JSONArray jArr, long fromTime, long toTime) throws JSONException {
        ArrayList<ItemScheduleRow> list = new ArrayList<>();

        for (int i = 0; i < jArr.length(); i++) {
            list.add(parseRow(jArr.getJSONObject(i), fromTime, toTime));
        }

        return list;
    }

    // 只能用来解析 某天 或 某周 日程 , 解析后对象，在列表上的开始位置和高度确定了。
    // fromTime toTime 必须是 毫秒 为单位的时间
    public static ItemScheduleRow parseRow(JSONObject jO, long fromTime, long toTime) throws JSONException {
        ItemScheduleRow item = new ItemScheduleRow();

        // Server times are in seconds. The window bounds must already be in milliseconds, so these
        // are scaled before comparing.
        item.startTime = getLong(jO, "fromTime") * 1000L;
        item.endTime = getLong(jO, "toTime") * 1000L;

        item.typeInt = getInt(jO, "type");
        item.isOver = getInt(jO, "isOver");
        // The key names differ from the fields: isDone reads "status", and status reads
        // "schedule".
        item.isDone = getInt(jO, "status");
        item.isCancelClass = getInt(jO, "isCancelClass");
        item.status = getInt(jO, "schedule");

        // Clipping keeps the block inside the visible window. With a 06:00 to 22:00 window, a row
        // from 05:00 to 07:00 becomes 06:00 to 07:00, with rowMarginTop 0.
        if (item.startTime < fromTime) {
            item.startTime = fromTime;
        }

        if (item.endTime > toTime) {
            item.endTime = toTime;
        }

        item.rowHeight = getHeightByDuration(item.startTime, item.endTime);
        // The offset is measured from the window start and uses the clipped start, so the block
        // begins where the row visibly starts.
        item.rowMarginTop = getHeightByDuration(fromTime, item.startTime);

        item.id = getInt(jO, "id");
        item.type = getItemType(item);

        // Rest rows return here, so their coach, student, card, tags and names keep their
        // defaults.
        if (item.type == Type.Rest) {
            item.id = GROUP_ID++;
            return item;
        } else if (item.type == Type.GroupCourse || item.type == Type.PeakValleyCourse) {
            item.groupCourseTitle = getString(jO, "title");
            item.groupCourseAlert = getString(jO, "alert");
            if (item.type == Type.GroupCourse) {
                item.id = GROUP_ID++;
            }
        }

        item.coachId = getInt(jO, "coachId");
        item.coachUserId = getInt(jO, "coachUserId");

        item.student = ItemScheduleVipUser.parseItem(getJSONObject(jO, "user"), false);
        item.studentType = getInt(jO, "studentType");
        item.coachCard = ItemScheduleCoachCard.parseSingle(getJSONObject(jO, "perTrainerCard"));

        item.remark = getStringNoneNull(jO, "remark");

        // This replaces the tags that parseItem read from "user" with the "tags" array on the row
        // itself.
        item.student.tags = new ArrayList<>();

        JSONArray jArrT = getJSONArray(jO, "tags");

        for (int i = 0; i < jArrT.length(); i++) {
            item.student.tags.add(jArrT.getString(i));
        }

        item.studentNames = parseList(jO, "name_str", String.class);
        item.studentCount = getInt(jO, "userCount");
        item.color = getString(jO, "color");

        item.scheduleId = getInt(jO, "scheduleId");

        return item;
    }


    public static int getHeightByDuration(long start, long end) {

        long duration = end - start;

        // Pixels per hour scaled by milliseconds over 3,600,000, with the product formed in long
        // before integer division truncates. If the per-hour height were 100, 45 minutes
        // (2,700,000 ms) would give 75.
        return (int) (ActivitySchedule.HEIGHT_ROW_ONE_HOUR * duration / 3600000L);
    }

    // 根据像素高度计算出对应的时长（毫秒）
    public static long getDurationByHeight(int height) {
        // Inverse of getHeightByDuration. Rounding is to the nearest five minutes, and exactly
        // 150,000 ms rounds down. With 100 px per hour, 13 px gives 468,000 ms; the remainder
        // 168,000 exceeds 150,000, so the result is 600,000 (10 minutes).
        double duration = height * 3600.0 * 1000.0 / ActivitySchedule.HEIGHT_ROW_ONE_HOUR;

        // 每 5分钟 取一个值
        double mod = duration % (300 * 1000.0); // 毫秒取模 5分钟
        if (mod > 150 * 1000.0) {
            return (long) (duration + (300 * 1000.0 - mod));
        } else {
            return (long) (duration - mod);
        }
    }


    /**
     * The order of the checks decides precedence. Types 1, 3 and 6 win over every flag, Over beats
     * Done, and Done beats the status values 1 and 2. Anything left over is Empty.
     */
    public static Type getItemType(ItemScheduleRow item) {
        if (item.typeInt == 1) {
            return Type.Rest;
        } else if (item.typeInt == 3) {
            return Type.GroupCourse;
        } else if (item.typeInt == 6) {
            return Type.PeakValleyCourse;
        } else if (item.isOver == 1) {
            return Type.Over;
        } else if (item.isDone == 1) {
            return Type.Done;
        } else if (item.status == 1) {
            return Type.Confirming;
        } else if (item.status == 2) {
            return Type.Confirmed;
        } else {
            return Type.Empty;
        }
    }
}
