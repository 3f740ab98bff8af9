/*
 * Models a CRM task with its assignee, status and timeline data. parseItem hands the JSON text to
 * fastjson and then fills the executor list by hand, and parseList applies it to each array
 * element. parseExecutor turns an executor list back into one display string.
 */
package cn.vallario.app.crm.model;

import cn.vallario.app.common.model.BaseItem;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemCrmTask extends BaseItem {
    public int id;
    public int type;
    public int status;
    public long deadline;
    public String content;
    public int taskCenterType;
    public String taskCenterState;
    public String taskCenterRequest;
    public String dateFormat;
    public String timeFormat;
    public int memberType;
    public int role;
    public int isCanFinish;
    public int isCanAction;
    public int vipUserId;
    public int vipUserType;
    public String vipName;
    public String avatar;
    public int potentialUserId;
    public int isAssign;
    public int state;
    /**
     * fastjson skips this field when serializing. parseItem fills it from the "executor" key after
     * binding.
     */
    @JSONField(serialize = false)//不参与json序列化
    public ArrayList<String> executors;
    public ArrayList<String> assignFinishedInfo = new ArrayList<>();
    public ArrayList<String> assignUnFinishedInfo = new ArrayList<>();
    public ArrayList<ItemCrmTaskTimeline> timelines = new ArrayList<>();

    public static List<ItemCrmTask> parseList(JSONArray jsonArray) throws JSONException {
        List<ItemCrmTask> res = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); ++i) {
            res.add(parseItem(jsonArray.getJSONObject(i)));
        }

        return res;
    }

    //fast json
    public static ItemCrmTask parseItem(JSONObject jsonObject) throws JSONException {
        // fastjson binds matching keys of the JSON text onto the public fields. executors is
        // overwritten right after.
        ItemCrmTask item = JSON.parseObject(jsonObject.toString(), ItemCrmTask.class);
        item.executors = parseStringList(getJSONArray(jsonObject, "executor"));
        return item;
    }

    /**
     * Joins names with single spaces and trims the trailing one. For example, ["Li", "Wang"] gives
     * "Li Wang", and an empty list gives "".
     */
    public static String parseExecutor(ArrayList<String> executors) {

        StringBuilder stringBuilder = new StringBuilder();
        for (String s : executors) {
            stringBuilder.append(s).append(" ");
        }
        return stringBuilder.toString().trim();
    }


}
