/*
 * Turns a statistics response into one object: parseItem reads the first entry of the "list" array
 * and builds one ItemDirectorStoreStatisticsSingleData per element of its "fields" array, each
 * with a title, a parsed color and three counts formatted as text. It then copies type, url and
 * title from the top-level "source" object. The entries keep response order. A missing "list",
 * "fields" or "source" entry, or a missing key inside "source", stops parsing with a
 * JSONException.
 */
package cn.vallario.app.crm.model;

import android.graphics.Color;

import cn.vallario.app.common.model.BaseItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemManagerQueryMyData extends BaseItem {
    /**
     * 项目列表
     */
    public List<ItemDirectorStoreStatisticsSingleData> saleStatisticsList;
    /**
     * 来源链接
     */
    public String saleSourceLink;
    /**
     * 来源标题
     */
    public String saleSourceTitle;
    /**
     * 来源类型
     */
    public String saleSourceType;

    public static ItemManagerQueryMyData parseItem(JSONObject jsonObject) throws JSONException {
        // Only index 0 is read; an empty "list" array makes getJSONObject(0) throw JSONException.
        JSONObject dataObject = jsonObject.getJSONArray("list").getJSONObject(0);
        ItemManagerQueryMyData itemManagerQueryMyData = new ItemManagerQueryMyData();
        JSONArray jsonArray = dataObject.getJSONArray("fields");
        List<ItemDirectorStoreStatisticsSingleData> saleStatisticsList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject obj = jsonArray.getJSONObject(i);
            ItemDirectorStoreStatisticsSingleData itemDirectorStoreStatisticsSingleData = new ItemDirectorStoreStatisticsSingleData();
            itemDirectorStoreStatisticsSingleData.statisticsName = getString(obj, "title");
            // Color.parseColor throws IllegalArgumentException for a string it does not recognise,
            // so one bad color aborts the whole parse.
            itemDirectorStoreStatisticsSingleData.textColor = Color.parseColor(getString(obj, "color"));

            if (i == 2) {
                // Pattern "#.##" keeps at most two decimals and drops trailing zeros: 3.0 becomes
                // "3", 2.50 becomes "2.5", 1.236 becomes "1.24".
                itemDirectorStoreStatisticsSingleData.todayCount = new DecimalFormat("#.##").format(getDouble(obj, "today"));
                itemDirectorStoreStatisticsSingleData.currentMonthCount = new DecimalFormat("#.##").format(getDouble(obj, "month"));
                itemDirectorStoreStatisticsSingleData.totalCount = new DecimalFormat("#.##").format(getDouble(obj, "count"));
            } else {
                itemDirectorStoreStatisticsSingleData.todayCount = new DecimalFormat("#.##").format(getDouble(obj, "today"));
                itemDirectorStoreStatisticsSingleData.currentMonthCount = new DecimalFormat("#.##").format(getDouble(obj, "month"));
                itemDirectorStoreStatisticsSingleData.totalCount = new DecimalFormat("#.##").format(getDouble(obj, "count"));
            }
            saleStatisticsList.add(itemDirectorStoreStatisticsSingleData);
        }
        itemManagerQueryMyData.saleStatisticsList = saleStatisticsList;

        // These keys are read with org.json getString, so each of "type", "url" and "title" must
        // be present or JSONException is thrown.
        JSONObject source = jsonObject.getJSONObject("source");
        itemManagerQueryMyData.saleSourceType = source.getString("type");
        itemManagerQueryMyData.saleSourceLink = source.getString("url");
        itemManagerQueryMyData.saleSourceTitle = source.getString("title");

        return itemManagerQueryMyData;
    }
}
