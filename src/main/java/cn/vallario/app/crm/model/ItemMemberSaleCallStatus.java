/*
 * Holds the result of starting a sales call, including SIP connection details and a status code,
 * filled by fastjson field binding.
 */
package cn.vallario.app.crm.model;

import cn.vallario.app.common.model.BaseItem;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

public class ItemMemberSaleCallStatus extends BaseItem {
    public String callId;
    public String calleePhone;
    public String errorMsg;
    public String recordId;
    public String sipHost;
    public int sipPort;
    public String sipPwd;
    public String sipUser;
    public int status;

    public static ItemMemberSaleCallStatus parseItem(JSONObject jsonObject) {
        // The org.json object is turned back into text and bound by name, so JSON keys must match
        // these field names.
        return JSON.parseObject(jsonObject.toString(), ItemMemberSaleCallStatus.class);
    }
}
