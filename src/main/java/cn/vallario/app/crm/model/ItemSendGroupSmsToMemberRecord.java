/*
 * Parses the history of group SMS sent to members: each element of the "list" array gives the
 * message text, the recipient count from "count" and the send time. Records follow the array's
 * order.
 */
package cn.vallario.app.crm.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemSendGroupSmsToMemberRecord extends BaseItem {
    public String smsRecordContent;
    public long smsRecordSendDate;
    public int smsSendToPersonCount;

    public static List<ItemSendGroupSmsToMemberRecord> parseList(JSONObject json) throws JSONException {
        JSONArray jsonArray = getJSONArray(json, "list");
        List<ItemSendGroupSmsToMemberRecord> items = new ArrayList<>();
        for (int i=0; i<jsonArray.length(); i++){
            JSONObject jsonSmsRecord = jsonArray.getJSONObject(i);
            ItemSendGroupSmsToMemberRecord item = new ItemSendGroupSmsToMemberRecord();
            item.smsRecordContent = getString(jsonSmsRecord, "message");
            item.smsSendToPersonCount = getInt(jsonSmsRecord, "count");
            // insertTime is in seconds, and 1000L widens it to milliseconds, so 1700000000 becomes
            // 1700000000000.
            item.smsRecordSendDate = 1000L * getInt(jsonSmsRecord, "insertTime");
            items.add(item);
        }
        return items;
    }
}
