/*
 * Holds dashboard figures for a director view, filled by two independent factory methods.
 * parseChartsData reads the "statistics" block and its "statisticsJump" links; parseRanksData
 * reads the four "rank" arrays and their "rankJump" links. Each factory returns a fresh instance,
 * so the fields owned by the other factory keep their defaults: rank lists and saleCardType stay
 * null, and flow and the jump lists stay empty. Jump links are stored as pairs whose second
 * element is the URL, in a fixed order that callers index by position.
 */
package cn.vallario.app.club.model;

import android.text.TextUtils;
import android.util.Pair;

import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.crm.model.ItemSalesCardTypes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemDirectorChartData extends BaseItem {
    // 总流水数据
    public double valueTotal;
    public double valueTime;
    public double valueCoach;
    public double valuePrepaid;
    public double valueTimes;
    public int countCoach;
    public int countTimes;
    public int flowTotal;
    // 人流数据
    public List<Pair<Long, Integer>> flow = new ArrayList<>();
    public int addedMember;
    public int addedPotential;

    /**
     * Filled only by parseChartsData: index 0 dataquery, 1 spendClassCount, 2 admissionCount, 3
     * addVipUserCount. Each pair is (name, jumpUrl).
     */
    public ArrayList<Pair<String, String>> chartJump = new ArrayList<>();

    public static ItemDirectorChartData parseChartsData(JSONObject jsonResult) throws JSONException {
        ItemDirectorChartData item = new ItemDirectorChartData();
        JSONObject json = getJSONObject(jsonResult, "statistics");
        item.valueTotal = getDouble(json, "allCard");
        item.valueTime = getDouble(json, "timeCardValue");
        item.valueCoach = getDouble(json, "personalCardValue");
        item.valuePrepaid = getDouble(json, "valueCardValue");
        item.valueTimes = getDouble(json, "onceCardValue");
        item.countCoach = getInt(json, "personalTrainerSpendCount");
        item.countTimes = getInt(json, "onceCardSpendCount");
        item.flowTotal = getInt(json, "allFlow");
        JSONObject jsonPersonNum = getJSONObject(json, "personalNumber");
        Iterator<String> it = jsonPersonNum.keys();
        while (it.hasNext()) {
            String key = it.next();
            // Each key of "personalNumber" is read as a timestamp in seconds and scaled to
            // milliseconds, then paired with its child's "number"; e.g. key "100" gives (100000,
            // number). A non-numeric key makes Long.parseLong throw NumberFormatException, which
            // is not a JSONException. Pairs follow the key iterator's order and are not sorted
            // here.
            Pair<Long, Integer> pair = new Pair<>(Long.parseLong(key) * 1000, getInt(getJSONObject(jsonPersonNum, key), "number"));
            item.flow.add(pair);
        }
        item.addedMember = getInt(json, "vipUserCount");
        item.addedPotential = getInt(json, "addPotentialUser");

        JSONObject jsonJump = getJSONObject(jsonResult, "statisticsJump");
        item.chartJump.add(getChartJumpPair(jsonJump, "dataquery"));
        item.chartJump.add(getChartJumpPair(jsonJump, "spendClassCount"));
        item.chartJump.add(getChartJumpPair(jsonJump, "admissionCount"));
        item.chartJump.add(getChartJumpPair(jsonJump, "addVipUserCount"));
        // The card-type config sits inside the dataquery jump entry, so "statisticsJump" must hold
        // dataquery with a "config" object for this step to succeed.
        JSONObject jsonCardTypes = getJSONObject(getJSONObject(jsonJump, "dataquery"), "config");
        item.saleCardType = ItemSalesCardTypes.parseItem(jsonCardTypes);
        return item;
    }

    public static Pair<String, String> getChartJumpPair(JSONObject json, String key) throws JSONException {
        JSONObject jsonChild = getJSONObject(json, key);
        return new Pair<>(getString(jsonChild, "name"), getString(jsonChild, "jumpUrl"));
    }

    // 销售排行
    public ArrayList<RankList> membershipSaleRank;
    // 签到排行
    public ArrayList<RankList> signRank;
    // 私教销售排行
    public ArrayList<RankList> coachSaleRank;
    // 私教带课排行
    public ArrayList<RankList> coachClassRank;

    /**
     * Set only by parseChartsData; stays null on instances returned by parseRanksData.
     */
    public ItemSalesCardTypes saleCardType;
    /**
     * Filled only by parseRanksData in the order hjxs, qdph, sjxs, sjsk, the same order in which
     * the four rank lists are parsed. Each pair is (jumpType, jumpUrl).
     */
    public ArrayList<Pair<String, String>> rankJump = new ArrayList<>();

    public static ItemDirectorChartData parseRanksData(JSONObject jsonResult) throws JSONException {
        ItemDirectorChartData item = new ItemDirectorChartData();
        JSONObject json = getJSONObject(jsonResult, "rank");
        // The same key is passed as both countKey and valueKey, so each row gets an int count and
        // a double value from one field; e.g. "money" fills count through getInt and value through
        // getDouble.
        item.membershipSaleRank = RankList.parseList(getJSONArray(json, "allCardMoney"), "membershipName", "avatar", "money", "money");
        item.signRank = RankList.parseList(getJSONArray(json, "amdissionRecord"), "realname", "realavatar", "number", "number");
        item.coachSaleRank = RankList.parseList(getJSONArray(json, "personalTrainerValueCount"), "realname", "avatar", "money", "money");
        item.coachClassRank = RankList.parseList(getJSONArray(json, "personalTrainerSpendCount"), "realname", "avatar", "number", "number");
        JSONObject jsonJump = getJSONObject(jsonResult, "rankJump");
        item.rankJump.add(getRankJumpPair(jsonJump, "hjxs"));
        item.rankJump.add(getRankJumpPair(jsonJump, "qdph"));
        item.rankJump.add(getRankJumpPair(jsonJump, "sjxs"));
        item.rankJump.add(getRankJumpPair(jsonJump, "sjsk"));
        return item;
    }

    public static Pair<String, String> getRankJumpPair(JSONObject json, String key) throws JSONException {
        JSONObject jsonChild = getJSONObject(json, key);
        return new Pair<>(getString(jsonChild, "jumpType"), getString(jsonChild, "jumpUrl"));
    }

    /**
     * One ranking row. count and value are filled only when the caller passes a non-empty key for
     * them; otherwise they stay 0.
     */
    public static class RankList {
        public String name;
        public String avatar;
        public int count;
        public double value;

        public static ArrayList<RankList> parseList(JSONArray jsonArray, String nameKey, String avatarKey, String countKey, String valueKey) throws JSONException {
            ArrayList<RankList> list = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject json = jsonArray.getJSONObject(i);
                RankList rank = new RankList();
                rank.name = getString(json, nameKey);
                rank.avatar = getString(json, avatarKey);
                // TextUtils.isEmpty treats both null and "" as empty, so passing either one skips
                // that field.
                if (!TextUtils.isEmpty(countKey)) {
                    rank.count = getInt(json, countKey);
                }
                if (!TextUtils.isEmpty(valueKey)) {
                    rank.value = getDouble(json, valueKey);
                }
                list.add(rank);
            }
            return list;
        }
    }
}
