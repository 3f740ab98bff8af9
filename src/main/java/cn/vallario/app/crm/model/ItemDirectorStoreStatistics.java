/*
 * Builds the expandable statistic groups of an all-store summary. Each inner array of the input
 * becomes one group of cells, takes its name from a fixed list of string resources by its
 * position, and starts collapsed.
 */
package cn.vallario.app.crm.model;

import android.app.Activity;
import android.graphics.Color;

import cn.vallario.app.R;
import cn.vallario.app.common.model.BaseItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemDirectorStoreStatistics extends BaseItem {
    /**
     * 统计项名称
     **/
    public String statisticsName;
    /**
     * 统计项 是否展开
     **/
    public boolean isExpand;
    /**
     * 统计项数据
     **/
    public List<ItemDirectorStoreStatisticsSingleData> statisticsData;
    /**
     * Element i of the input takes its name from entry i here. The input must therefore hold at
     * most four groups, because a fifth throws ArrayIndexOutOfBoundsException when it looks up its
     * name.
     */
    private static int[] mStatisticsName = new int[]{R.string.txt_director_all_store_statistics_sell, R.string.txt_director_all_store_statistics_eliminate, R.string.txt_director_all_store_statistics_member, R.string.txt_director_all_store_statistics_staff};

    public static List<ItemDirectorStoreStatistics> parserData(JSONArray jsonArray, Activity context) throws JSONException {
        List<ItemDirectorStoreStatistics> totalList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            ItemDirectorStoreStatistics itemDirectorStoreStatistics = new ItemDirectorStoreStatistics();
            List<ItemDirectorStoreStatisticsSingleData> singleDataList;
            singleDataList = new ArrayList<>();
            // Each top-level element must itself be an array of cell objects, not an object.
            JSONArray data = jsonArray.getJSONArray(i);
            for (int j = 0; j < data.length(); j++) {
                JSONObject dataOb = data.getJSONObject(j);
                ItemDirectorStoreStatisticsSingleData itemDirectorStoreStatisticsSingleData = new ItemDirectorStoreStatisticsSingleData();
                itemDirectorStoreStatisticsSingleData.statisticsName = getString(dataOb, "title");
                itemDirectorStoreStatisticsSingleData.textColor = Color.parseColor(getString(dataOb, "color"));
                // Unlike the per-coach and per-staff rows, these cells also fill the week value.
                // All four values keep at most two decimals, so 100.0 shows as "100".
                itemDirectorStoreStatisticsSingleData.todayCount = new DecimalFormat("#.##").format(getDouble(dataOb, "today"));
                itemDirectorStoreStatisticsSingleData.currentWeekCount = new DecimalFormat("#.##").format(getDouble(dataOb, "week"));
                itemDirectorStoreStatisticsSingleData.currentMonthCount = new DecimalFormat("#.##").format(getDouble(dataOb, "month"));
                itemDirectorStoreStatisticsSingleData.totalCount = new DecimalFormat("#.##").format(getDouble(dataOb, "count"));
                singleDataList.add(itemDirectorStoreStatisticsSingleData);
            }
            itemDirectorStoreStatistics.statisticsData = singleDataList;
            // The Activity is needed only for this string lookup.
            itemDirectorStoreStatistics.statisticsName = context.getString(mStatisticsName[i]);
            itemDirectorStoreStatistics.isExpand = false;
            totalList.add(itemDirectorStoreStatistics);
        }
        return totalList;
    }
}
