/*
 * Parses charge results from JSON. parseList walks the top-level "list" array and calls parseItem
 * on each element. parseItem builds the member's user info, the payment amounts and that charge's
 * card records. Every result gets fresh nested objects, so results share no state.
 */
package cn.vallario.app.crm.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemReceptionistChargeMoneyResult extends BaseItem {

    public ItemReceptionistScanToCheckMemberResultUserInfo userInfo;
    public ItemReceptionistToScanQrCodeResultPayInfo payInfo;
    public List<ItemReceptionistScanToCheckResultCardRecord> cardRecords;

    public static List<ItemReceptionistChargeMoneyResult> parseList(JSONObject jsonObject) throws JSONException {
        // The top-level "list" holds the charge results; each result has its own nested "list" of
        // card records, read in parseItem.
        JSONArray jsonArray = getJSONArray(jsonObject, "list");
        List<ItemReceptionistChargeMoneyResult> itemReceptionistChargeMoneyResultList = new ArrayList<>();
        for (int index = 0; index < jsonArray.length(); index++) {
            itemReceptionistChargeMoneyResultList.add(parseItem(jsonArray.getJSONObject(index)));
        }
        return itemReceptionistChargeMoneyResultList;
    }

    public static ItemReceptionistChargeMoneyResult parseItem(JSONObject jsonObject) throws JSONException {
        ItemReceptionistChargeMoneyResult itemReceptionistChargeMoneyResult = new ItemReceptionistChargeMoneyResult();

        JSONObject userInfoObj = getJSONObject(jsonObject, "userInfo");
        ItemReceptionistScanToCheckMemberResultUserInfo itemReceptionistScanToCheckMemberResultUserInfo = new ItemReceptionistScanToCheckMemberResultUserInfo();
        itemReceptionistScanToCheckMemberResultUserInfo.userName = getString(userInfoObj, "name");
        // The avatar comes from the "realavatar" key, not "avatar".
        itemReceptionistScanToCheckMemberResultUserInfo.userAvatar = getString(userInfoObj, "realavatar");
        itemReceptionistScanToCheckMemberResultUserInfo.userPhone = getString(userInfoObj, "phone");
        itemReceptionistScanToCheckMemberResultUserInfo.userCardNumber = getString(userInfoObj, "cardNumber");
        itemReceptionistChargeMoneyResult.userInfo = itemReceptionistScanToCheckMemberResultUserInfo;

        JSONObject payInfoObj = getJSONObject(jsonObject, "payInfo");
        ItemReceptionistToScanQrCodeResultPayInfo itemReceptionistToScanQrCodeResultPayInfo = new ItemReceptionistToScanQrCodeResultPayInfo();
        itemReceptionistToScanQrCodeResultPayInfo.lacksMoney = getDouble(payInfoObj, "lacksMoney");
        // Server "successMoney" is stored as hasPayMoney; both amounts stay doubles with no
        // rounding.
        itemReceptionistToScanQrCodeResultPayInfo.hasPayMoney = getDouble(payInfoObj, "successMoney");
        itemReceptionistChargeMoneyResult.payInfo = itemReceptionistToScanQrCodeResultPayInfo;

        // Same key as the top-level array but read from this item, so each result carries only its
        // own records, in response order.
        JSONArray jsonArray = getJSONArray(jsonObject, "list");
        List<ItemReceptionistScanToCheckResultCardRecord> itemReceptionistScanToCheckResultCardRecords = new ArrayList<>();
        for (int index = 0; index < jsonArray.length(); index++) {
            JSONObject itemObj = jsonArray.getJSONObject(index);
            ItemReceptionistScanToCheckResultCardRecord itemRecord = new ItemReceptionistScanToCheckResultCardRecord();
            itemRecord.title = getString(itemObj, "title");
            itemRecord.spendMoney = getDouble(itemObj, "spendMoney");
            // Server "overMoney" maps to remainMoney.
            itemRecord.remainMoney = getDouble(itemObj, "overMoney");
            itemReceptionistScanToCheckResultCardRecords.add(itemRecord);
        }
        itemReceptionistChargeMoneyResult.cardRecords = itemReceptionistScanToCheckResultCardRecords;
        return itemReceptionistChargeMoneyResult;
    }
}
