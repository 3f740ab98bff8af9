/*
 * Loads SMS templates and reads back a sent message. The list parser turns the "templateList"
 * array into templates with an id and content, and can place a local blank-template entry first;
 * the single-object parser reads one template the same way. parseSmsMsgFromLocalDataBase queries
 * the device's sent-SMS provider for the newest message to a phone number after a given time, and
 * reports each failure with a toast.
 */
package cn.vallario.app.crm.model;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import cn.vallario.app.R;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.util.ToastUtils;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemSmsTemplate extends BaseItem {

    public int smsId;
    public String smsContent;

    public static List<ItemSmsTemplate> parseSmsData(JSONObject json, boolean isIncludeEmptySms, Context context) throws JSONException {
        List<ItemSmsTemplate> items = new ArrayList<>();
        if (isIncludeEmptySms) {
            ItemSmsTemplate itemEmptySmsTemplate = new ItemSmsTemplate();
            // When requested, the blank entry gets id -1 and always sits at index 0, ahead of the
            // server templates.
            itemEmptySmsTemplate.smsId = -1;
            itemEmptySmsTemplate.smsContent = context.getString(R.string.txt_member_detail_use_empty_sms_template);
            items.add(itemEmptySmsTemplate);
        }

        JSONArray jsonArraySmsTemplate = getJSONArray(json, "templateList");
        for (int i = 0; i < jsonArraySmsTemplate.length(); i++) {
            JSONObject jsonObjectSmsTemplate = jsonArraySmsTemplate.getJSONObject(i);
            ItemSmsTemplate itemSMS = new ItemSmsTemplate();
            itemSMS.smsId = getInt(jsonObjectSmsTemplate, "id");
            itemSMS.smsContent = getString(jsonObjectSmsTemplate, "content");
            items.add(itemSMS);
        }
        return items;
    }

    public static ItemSmsTemplate parseSmsData(JSONObject jsonObject) throws JSONException {
        ItemSmsTemplate itemSMS = new ItemSmsTemplate();
        itemSMS.smsId = getInt(jsonObject, "id");
        itemSMS.smsContent = getString(jsonObject, "content");
        return itemSMS;
    }

    /**
     * Returns the body of the newest matching sent message, or null when the phone is empty,
     * nothing matches, or the query throws.
     */
    public static String parseSmsMsgFromLocalDataBase(Context context, String phone, long receiveMsgTime) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(R.string.toast_member_detail_phone_number_is_empty);
            return null;
        }

        Uri smsToUri = Uri.parse("content://sms/sent");
        Cursor cursor = null;

        String smsContent = null;
        try {
            // Stripping "+86" lets the %phone% LIKE pattern match addresses stored with or without
            // that prefix.
            if (phone.startsWith("+86")) {
                phone = phone.replaceAll("\\+86", "");
            }
            // phone number is passed as a selection argument, not concatenated into the query
            cursor = context.getContentResolver().query(
                    smsToUri,
                    null,
                    "address like  ?"
                            + " and date" + ">" + receiveMsgTime,
                    new String[]{"%" + phone + "%"},
                    "date DESC");

            // Sorting by date DESC makes the first row the most recent message sent after
            // receiveMsgTime, which is compared against the provider's date column.
            if (cursor != null && cursor.moveToFirst()) {
                smsContent = cursor.getString(cursor
                        .getColumnIndex("body"));
            } else {
                ToastUtils.show(R.string.toast_member_detail_sms_un_send);
            }
        } catch (Exception e) {
            Logger.e(e, e.getMessage());
            ToastUtils.show(R.string.toast_member_detail_sms_forbid_use);
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (null != cursor) {
                cursor.close();
            }
        }
        return smsContent;
    }
}
