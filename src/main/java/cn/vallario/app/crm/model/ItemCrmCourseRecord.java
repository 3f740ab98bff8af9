/*
 * Parses a sales-record JSON array into member card items. Each item takes its record id, times,
 * card and payment fields from the top-level object. The member's id, name, avatar and gender come
 * from its nested userInfo object.
 */
package cn.vallario.app.crm.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员卡（销售记录中的item）
 */
public class ItemCrmCourseRecord extends BaseItem {

    /**
     * id，有时id会等于会员id
     */
    public int id;//"id":79;

    /**
     * 会员id
     */
    public int vipId;

    /**
     * 用户名称
     */
    public String name;
    /**
     * 用户头像
     */
    public String avatar;
    /**
     * 性别
     */
    public int gender;
    /**
     * 入校时间
     */
    public String time;
    /**
     * 教练名称
     */
    public String coach;
    /**
     * 销售单卡名称
     */
    public String cardTitle;//"cardTitle":""
    /**
     * 类型
     */
    public String source;
    public double payMoney;//"payMoney":0,
    public int payType;//"payType":1,
    public double unitPrice;//"unitPrice":"0"
    /**
     * 可点击评价的标识
     */
    public int allowRemark;
    /**
     * 点评条数
     */
    public int remarkCount;
    /**
     * 是否显示机构老师的评论内容
     */
    public int hasVipRemark;
    /**
     * 是否展示联系教练按钮
     */
    public int allowCoachRemark;

    /**
     * Each element is read field by field in array order; an element that isn't an object makes
     * getJSONObject throw JSONException, which aborts the whole list.
     */
    public static List<ItemCrmCourseRecord> parseList(JSONArray jsonArray) throws JSONException {
        List<ItemCrmCourseRecord> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            ItemCrmCourseRecord item = new ItemCrmCourseRecord();
            item.id = BaseItem.getInt(jsonObject, "id");
            JSONObject userInfo = BaseItem.getJSONObject(jsonObject, "userInfo");
            // vipId comes from userInfo while id comes from the record itself, so the two can
            // differ per item.
            item.vipId = BaseItem.getInt(userInfo, "id");
            // name, time, coach and cardTitle use getStringNoneNull, while avatar and source use
            // getString.
            item.name = BaseItem.getStringNoneNull(userInfo, "username");
            item.avatar = BaseItem.getString(userInfo, "avatar");
            item.gender = BaseItem.getInt(userInfo, "gender");
            item.time = BaseItem.getStringNoneNull(jsonObject, "addTime");
            item.coach = BaseItem.getStringNoneNull(jsonObject, "coachName");
            item.cardTitle = BaseItem.getStringNoneNull(jsonObject, "cardTitle");
            item.source = BaseItem.getString(jsonObject, "source");

            // payMoney and unitPrice are read as doubles and payType as an int, matching the
            // sample values noted on the fields.
            item.payMoney = BaseItem.getDouble(jsonObject, "payMoney");
            item.payType = BaseItem.getInt(jsonObject, "payType");
            item.unitPrice = BaseItem.getDouble(jsonObject, "unitPrice");

            // The four remark flags are copied as raw integers; deciding what each value means is
            // left to the screens that read them.
            item.allowRemark = BaseItem.getInt(jsonObject, "allowRemark");
            item.remarkCount = BaseItem.getInt(jsonObject, "remarkCount");
            item.hasVipRemark = BaseItem.getInt(jsonObject, "hasVipRemark");
            item.allowCoachRemark = BaseItem.getInt(jsonObject, "allowCoachRemark");
            list.add(item);
        }
        return list;
    }
}
