/*
 * Parses a sales-record page: parserSalesRecordData returns one container whose totals come from
 * the "date" object and whose allRecords holds one ItemSalesRecord per element of the "list"
 * array. The container's own per-record fields stay at their defaults. Each child's totals and
 * allRecords stay unset, so callers read totals from the container and rows from allRecords.
 */
package cn.vallario.app.crm.model;

import cn.vallario.app.R;
import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemSalesRecord extends BaseItem {

    /**
     * Each card type maps to a string resource id for its display name; ItemSalesCardTypes and
     * ItemSalesRecordFilterType both build on these constants.
     */
    public enum CardType {
        CoachCard(R.string.txt_sales_record_item_card_type_coach_card),
        TimeCard(R.string.txt_sales_record_item_card_type_time_card),
        TimesCard(R.string.txt_sales_record_item_card_type_times_card),
        PrepaidCard(R.string.txt_sales_record_item_card_type_prepaid_card);

        public int cardName;

        CardType(int cardName) {
            this.cardName = cardName;
        }
    }

    public int coachId;
    public String coachName;
    /**
     * memberShipId and receptionistId are private and are only assigned while parsing in this
     * class.
     */
    private int memberShipId;
    public String memberShipName;
    private int receptionistId;
    public String receptionistName;
    public String userName;
    public long chargeTime;
    public long dueTime;
    public int count;
    public int days;
    public double amount;
    public double price;
    public boolean isBankSure;
    public String cardName;
    public String detailUrl;
    // 销售记录 列表 小计 卡 个数
    public double totalCardCount;
    // 销售记录 列表 小计 卡 金额
    public double totalMoneyCount;

    public List<ItemSalesRecord> allRecords;

    /**
     * Child records keep the array's order, and an empty "list" array gives an empty allRecords.
     */
    public static ItemSalesRecord parserSalesRecordData(JSONObject jsonObject) throws JSONException {
        ItemSalesRecord itemSalesRecord = new ItemSalesRecord();
        JSONObject jsonDate = getJSONObject(jsonObject, "date");

        itemSalesRecord.totalCardCount = getDouble(jsonDate, "onces");
        itemSalesRecord.totalMoneyCount = getDouble(jsonDate, "actualMoney");

        JSONArray jsonList = getJSONArray(jsonObject, "list");

        List<ItemSalesRecord> allRecords = new ArrayList<>();

        for (int i = 0; i < jsonList.length(); i++) {
            JSONObject jsonHistory = jsonList.getJSONObject(i);
            ItemSalesRecord saleRecord = new ItemSalesRecord();
            saleRecord.coachId = getInt(jsonHistory, "coachId");
            saleRecord.coachName = getString(jsonHistory, "coachName");
            saleRecord.memberShipId = getInt(jsonHistory, "membershipId");
            saleRecord.memberShipName = getString(jsonHistory, "membershipName");
            saleRecord.receptionistId = getInt(jsonHistory, "receptionId");
            saleRecord.receptionistName = getString(jsonHistory, "receptionName");
            saleRecord.userName = getString(jsonHistory, "username");
            // insertTime and expireTime arrive in seconds and are widened to milliseconds with
            // 1000L, so 1600000000 becomes 1600000000000 instead of overflowing int.
            saleRecord.chargeTime = getInt(jsonHistory, "insertTime") * 1000L;
            saleRecord.dueTime = getInt(jsonHistory, "expireTime") * 1000L;
            saleRecord.amount = getDouble(jsonHistory, "actualMoney");
            saleRecord.price = getDouble(jsonHistory, "unitPrice");
            saleRecord.count = getInt(jsonHistory, "counts");
            saleRecord.days = getInt(jsonHistory, "expires");
            saleRecord.cardName = getString(jsonHistory, "cardName");
            // Any non-zero banksure value, not only 1, sets isBankSure.
            saleRecord.isBankSure = (0 != getInt(jsonHistory, "banksure"));
            saleRecord.detailUrl = getString(jsonHistory, "detailUrl");
            allRecords.add(saleRecord);
        }
        itemSalesRecord.allRecords = allRecords;

        return itemSalesRecord;
    }
}
