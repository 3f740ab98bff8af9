/*
 * Models one selectable filter option for the member and potential-member lists, and turns the
 * selections into request parameters. Options come in two kinds. Flag options from makeValid,
 * makeCard, makeOthers and makePotentialOthers are each identified by a server parameter name.
 * Card-level options from makeGroup are each identified by a level id from server JSON. Callers
 * set isSelected. setFilterParams then writes each selected flag as name=1 and gathers selected
 * level ids into one levelIds array.
 */
package cn.vallario.app.crm.model.memberlist;

import android.content.Context;
import android.text.TextUtils;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.enums.RoleType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemCrmMemberFilterOne extends BaseItem {
    public String name;
    public String paramName;//有效会员、其他条件服务端需要的过滤参数
    public int groupId;//筛选组
    /**
     * -1 marks an option with no card level; setFilterParams then adds nothing to levelIds for it.
     */
    public int levelId = -1;//卡类型，传空时为不限制
    /**
     * setFilterParams reads only options where this is true.
     */
    public boolean isSelected;

    /**
     * Flag option: levelId stays at -1 and groupId at 0, so setFilterParams handles it purely by
     * paramName.
     */
    public ItemCrmMemberFilterOne(String name, String param) {
        this.name = name;
        this.paramName = param;
    }

    /**
     * Card-level option: paramName stays null, so setFilterParams falls through to the levelId
     * branch.
     */
    public ItemCrmMemberFilterOne(String name, int group, int level) {
        this.name = name;
        this.groupId = group;
        this.levelId = level;
    }

    /**
     * Adds entries to the caller's map instead of returning a new one. A selected option with a
     * non-empty paramName is written as paramName -> 1, whatever its levelId. Otherwise, a
     * selected option whose levelId is not -1 appends that id. For example, selected "valid" plus
     * selected levels 3 and 7 give {valid=1, levelIds=[3,7]}. When no level is selected, the
     * levelIds key is not written, so any earlier value under it stays. Two selected options with
     * the same level append it twice.
     */
    public static void setFilterParams(HashMap<String, Object> map, List<ItemCrmMemberFilterOne> list) {
        JSONArray arr = new JSONArray();
        for (ItemCrmMemberFilterOne item : list) {
            if (item.isSelected) {
                if (!TextUtils.isEmpty(item.paramName)) {//有效会员、其他条件
                    map.put(item.paramName, 1);
                } else if (item.levelId != -1) {//会员卡
                    arr.put(item.levelId);
                }
            }
        }
        if (arr.length() > 0) {
            map.put("levelIds", arr);
        }
    }

    /**
     * Builds card-level options from server JSON, taking the label from "title", the group from
     * "group" and the level from "id". It passes -1 as the extra getInt argument, the same value
     * setFilterParams treats as no level. An empty array gives an empty list.
     */
    public static ArrayList<ItemCrmMemberFilterOne> makeGroup(JSONArray json) throws JSONException {
        ArrayList<ItemCrmMemberFilterOne> list = new ArrayList();
        JSONObject obj;
        for (int i = 0; i < json.length(); i++) {
            obj = json.getJSONObject(i);
            list.add(new ItemCrmMemberFilterOne(getString(obj, "title"), getInt(obj, "group"), getInt(obj, "id", -1)));
        }
        return list;
    }

    /**
     * Two flag options, "valid" and "invalid"; if both are selected, both flags are sent.
     */
    public static ArrayList<ItemCrmMemberFilterOne> makeValid(Context context) {
        ArrayList<ItemCrmMemberFilterOne> list = new ArrayList();
        list.add(new ItemCrmMemberFilterOne(context.getString(R.string.txt_crm_member_filter_valid_1), "valid"));
        list.add(new ItemCrmMemberFilterOne(context.getString(R.string.txt_crm_member_filter_valid_2), "invalid"));
        return list;
    }

    /**
     * Five card-kind flag options; each selected one is sent as its own flag, not through
     * levelIds.
     */
    public static ArrayList<ItemCrmMemberFilterOne> makeCard(Context context) {
        ArrayList<ItemCrmMemberFilterOne> list = new ArrayList();
        list.add(new ItemCrmMemberFilterOne(context.getString(R.string.txt_crm_member_filter_card_1), "time"));
        list.add(new ItemCrmMemberFilterOne(context.getString(R.string.txt_crm_member_filter_card_2), "private"));
        list.add(new ItemCrmMemberFilterOne(context.getString(R.string.txt_crm_member_filter_card_3), "store"));
        list.add(new ItemCrmMemberFilterOne(context.getString(R.string.txt_crm_member_filter_card_4), "once"));
        list.add(new ItemCrmMemberFilterOne(context.getString(R.string.txt_crm_member_filter_card_5), "noPrivate"));
        return list;
    }

    /**
     * Builds the other-condition flag options in a fixed order from the club current at call time.
     * Thirteen are always present. "noShip" is added when clubVersion is not 1, and "allocate"
     * when isAllocated is false. "isLocalUser" needs isAllocated false and at least two branches.
     * For example, clubVersion 1 with isAllocated true gives 13 options. clubVersion 2,
     * isAllocated false and three branches gives all 16.
     */
    public static ArrayList<ItemCrmMemberFilterOne> makeOthers(Context context, RoleType type, boolean isAllocated) {
        //（仅筛选分配到的资源不提供分配选项）
        ArrayList<ItemCrmMemberFilterOne> list = new ArrayList();
        list.add(new ItemCrmMemberFilterOne(context.getString(R.string.txt_crm_member_filter_other_5), "newAdd"));
        list.add(new ItemCrmMemberFilterOne(context.getString(R.string.txt_crm_member_filter_other_4), "renew"));
        list.add(new ItemCrmMemberFilterOne(context.getString(R.string.txt_crm_member_filter_other_1), "expiring"));
        list.add(new ItemCrmMemberFilterOne(context.getString(R.string.txt_crm_member_filter_other_3), "departed"));
        // clubVersion 1 omits the noShip option here and likewise in makePotentialOthers.
        if (GlobalModels.getCurrentClub().clubVersion != 1) {
            list.add(new ItemCrmMemberFilterOne(context.getString(R.string.txt_crm_member_filter_other_7), "noShip"));
        }
        list.add(new ItemCrmMemberFilterOne(context.getString(R.string.txt_crm_member_filter_other_8), "noCoach"));
        list.add(new ItemCrmMemberFilterOne(context.getString(R.string.txt_crm_member_filter_other_9), "maintain"));
        list.add(new ItemCrmMemberFilterOne(context.getString(R.string.txt_crm_member_filter_other_10), "sign"));
        list.add(new ItemCrmMemberFilterOne(context.getString(R.string.txt_crm_member_filter_other_6), "birth"));
        list.add(new ItemCrmMemberFilterOne(context.getString(R.string.txt_crm_member_filter_other_2), "noEnough"));
        if (!isAllocated) {
            list.add(new ItemCrmMemberFilterOne(context.getString(R.string.txt_crm_member_filter_other_11), "allocate"));
        }
        list.add(new ItemCrmMemberFilterOne(context.getString(R.string.txt_crm_member_filter_other_12), "noTask"));
        list.add(new ItemCrmMemberFilterOne(context.getString(R.string.txt_crm_member_filter_other_13), "notSpend"));
        // Both conditions must hold; with one branch, or with isAllocated true, the option is left
        // out.
        if (!isAllocated && GlobalModels.getCurrentClub().branches.size() >= 2)
            list.add(new ItemCrmMemberFilterOne(context.getString(R.string.txt_crm_member_filter_other_14), "isLocalUser"));
        list.add(new ItemCrmMemberFilterOne(context.getString(R.string.txt_crm_member_filter_other_15), "leave"));
        list.add(new ItemCrmMemberFilterOne(context.getString(R.string.txt_crm_member_filter_other_16), "isCardOpen"));
        return list;
    }

    /**
     * Potential-member counterpart. Six flag options are always present, plus "noShip" when
     * clubVersion is not 1 and "allocate" when isAllocated is false, giving 6 to 8 options.
     */
    public static ArrayList<ItemCrmMemberFilterOne> makePotentialOthers(Context context, RoleType type, boolean isAllocated) {
        ArrayList<ItemCrmMemberFilterOne> list = new ArrayList<>();
        if (GlobalModels.getCurrentClub().clubVersion != 1) {
            list.add(new ItemCrmMemberFilterOne(context.getString(R.string.txt_crm_potential_filter_other_1), "noShip"));
        }
        list.add(new ItemCrmMemberFilterOne(context.getString(R.string.txt_crm_potential_filter_other_2), "noCoach"));
        list.add(new ItemCrmMemberFilterOne(context.getString(R.string.txt_crm_potential_filter_other_3), "newAdd"));
        list.add(new ItemCrmMemberFilterOne(context.getString(R.string.txt_crm_potential_filter_other_4), "maintain"));
        if (!isAllocated) {
            list.add(new ItemCrmMemberFilterOne(context.getString(R.string.txt_crm_potential_filter_other_5), "allocate"));
        }
        list.add(new ItemCrmMemberFilterOne(context.getString(R.string.txt_crm_potential_filter_other_6), "noCome"));
        list.add(new ItemCrmMemberFilterOne(context.getString(R.string.txt_crm_potential_filter_other_7), "yesCome"));
        // Reuses the member filter's label string for the same noTask flag.
        list.add(new ItemCrmMemberFilterOne(context.getString(R.string.txt_crm_member_filter_other_12), "noTask"));
        return list;
    }
}
