/*
 * Parses a receptionist's payment history: each element of the "list" array becomes one record
 * with the payer's avatar, name, payment time, amount, remark and method. Records keep the array's
 * order, and an empty array yields an empty list.
 */
package cn.vallario.app.crm.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemReceptionistPayRecord extends BaseItem {

    public String memberAvatar;
    public String memberName;
    public long memberPayTime;
    public double receiveMoney;
    public String receiveMoneyRemark;
    public String payMethod;


    public static List<ItemReceptionistPayRecord> parseList(JSONObject json) throws JSONException {
        JSONArray jsonArray = getJSONArray(json, "list");
        List<ItemReceptionistPayRecord> list = new ArrayList<>();
        for (int i=0; i<jsonArray.length(); i++){
            ItemReceptionistPayRecord item = new ItemReceptionistPayRecord();
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            item.memberAvatar = getString(jsonObject, "realavatar");
            item.memberName = getString(jsonObject, "name");
            // The server sends seconds, and multiplying by 1000L gives milliseconds in a long, so
            // 1500000000 becomes 1500000000000 without int overflow.
            item.memberPayTime = 1000L * getInt(jsonObject, "payTime");
            item.receiveMoney = getDouble(jsonObject, "payMoney");
            item.receiveMoneyRemark = getString(jsonObject, "remark");
            item.payMethod = getString(jsonObject, "payMethod");

            list.add(item);
        }
        return list;
    }
}
