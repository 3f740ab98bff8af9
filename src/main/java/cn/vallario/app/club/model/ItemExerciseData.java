/*
 * Builds one exercise record for each entry of the "list" array. Each record carries a day label,
 * an HH:mm time, up to three summary values, and up to five detail values with icons. Share data
 * (link, QR image, club name) is read once from "shareData" and copied into every record. The
 * Context is needed only to resolve the localized day labels and the date pattern.
 */
package cn.vallario.app.club.model;

import android.content.Context;

import cn.vallario.app.R;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemExerciseData extends BaseItem {
    public String id;
    public long insertTime;
    public String date;
    public String time;
    public String deviceName;

    /**
     * Parallel arrays: slot j of itemDatas and itemDataNames come from the same "listData" entry.
     * Slots without an entry stay null.
     */
    public String[] itemDataNames = new String[3];
    public String[] itemDatas = new String[3];

    public String detailTopDes;
    /**
     * Parallel five-slot arrays filled by position from "detaileData". Index j of the image, name
     * and value arrays describes the same entry.
     */
    public String[] detailDataImages = new String[5];
    public String[] detailDataNames = new String[5];
    public String[] detailDatas = new String[5];

    public String qrCode;
    public String qrCodeUrl;
    public String clubName;

    public static List<ItemExerciseData> parseList(Context context, JSONObject jsonResult) throws JSONException {
        JSONObject jsonShareData = getJSONObject(jsonResult, "shareData");
        String qrCode = getString(jsonShareData, "wxlink");
        String qrCodeUrl = getString(jsonShareData, "qrcode");
        String clubName = getString(jsonShareData, "clubName");
        JSONArray jsonArr = getJSONArray(jsonResult, "list");
        List<ItemExerciseData> arrList = new ArrayList<>();
        for (int i = 0; i < jsonArr.length(); ++i) {
            JSONObject json = jsonArr.getJSONObject(i);
            ItemExerciseData item = new ItemExerciseData();

            item.id = getString(json, "id");

            // The server time is scaled by 1000 and then used as epoch milliseconds for both the
            // day label and the HH:mm string.
            item.insertTime = getLong(json, "insertTime") * 1000;
            item.date = getDateString(context, item.insertTime);
            item.time = DateUtils.formatDate(item.insertTime, "HH:mm");
            item.deviceName = getString(json, "deviceName");

            JSONArray jsonListData = getJSONArray(json, "listData");
            for (int j = 0; j < jsonListData.length(); ++j) {
                JSONObject jsonListDataI = jsonListData.getJSONObject(j);
                item.itemDatas[j] = getString(jsonListDataI, "data");
                item.itemDataNames[j] = getString(jsonListDataI, "unit");
            }

            item.detailTopDes = getString(json, "detaileTopDes");
            JSONArray jsonDetailData = getJSONArray(json, "detaileData");
            for (int j = 0; j < jsonDetailData.length(); ++j) {
                JSONObject jsonDetailDataI = jsonDetailData.getJSONObject(j);
                item.detailDatas[j] = getString(jsonDetailDataI, "data");
                item.detailDataNames[j] = getString(jsonDetailDataI, "unit");
                item.detailDataImages[j] = getString(jsonDetailDataI, "image");
            }

            item.qrCode = qrCode;
            item.qrCodeUrl = qrCodeUrl;
            item.clubName = clubName;

            arrList.add(item);
        }
        return arrList;
    }

    /**
     * Maps the offset from daysFromToday to a label: 0 gives the today string and -1 the yesterday
     * string. Every other offset, including future days, falls through to the date formatted with
     * the localized MM_dd pattern resource.
     */
    private static String getDateString(Context context, long date) {
        int days = DateUtils.daysFromToday(date);
        if (days == 0) {
            return context.getString(R.string.time_today);
        }
        if (days == -1) {
            return context.getString(R.string.time_yesterday);
        }
        return new SimpleDateFormat(context.getString(R.string.time_format_date_MM_dd), Locale.getDefault()).format(new Date(date));
    }
}
