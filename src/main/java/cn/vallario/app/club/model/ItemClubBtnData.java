/*
 * Holds the display data of a club page button. It is filled either by fastjson from a button's
 * content object or by the two static parsers for notice blocks and statistic counters. The nested
 * ClubNumbers entries carry their own jump target and permission flag.
 */
package cn.vallario.app.club.model;

import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.crm.model.ItemSalesCardTypes;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemClubBtnData extends BaseItem {
	public String title;
	public String icon;
	public String desc;
	public String count;
	public String msg;
	public String titleColor;
	public String descColor;
	public String bg;
	public String tipsTitle;
	public String tipsColor;
	public String tipsBgColor;
	public int allotPotential;//分配 意向
	public int allotVip;//分配 会员
	public int memberInput;//录入会员
	public ArrayList<KVList> list = new ArrayList<>();
    public ArrayList<ClubNumbers> clubNumbers = new ArrayList<>();

    public ItemSalesCardTypes salesCardType;

    /**
     * Notice blocks use other key names: "body" becomes title, "other" becomes desc and
     * "backgroundColor" becomes bg. All other fields keep their defaults.
     */
    public static ItemClubBtnData parseDueData(JSONObject json) throws JSONException {
    	ItemClubBtnData item = new ItemClubBtnData();
    	item.title = getString(json, "body");
    	item.desc = getString(json, "other");
    	item.bg = getString(json, "backgroundColor");
    	return item;
	}

    /**
     * Each array entry becomes one ClubNumbers, in the same order; an empty array leaves
     * clubNumbers empty.
     */
    public static ItemClubBtnData parseNumbers(JSONArray array) throws JSONException {
        ItemClubBtnData data = new ItemClubBtnData();

        for (int i = 0; i < array.length(); i++) {
            data.clubNumbers.add(ClubNumbers.parseItem(array.getJSONObject(i)));
        }

        return data;
    }

    public static class KVList {
		public KVList() {
		}

		public KVList(String title, String name) {
			this.title = title;
			this.name = name;
		}

		private String title;
		private String name;

		public void setTitle(String title) {
			this.title = title;
		}

		public String getTitle() {
			return title;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}

    public static class ClubNumbers {
        public String jumpType;
        public String jumpUrl;
        public double number;
        public String title;
        public boolean canClick;

        public static ClubNumbers parseItem(JSONObject json) throws JSONException {
            ClubNumbers cn = new ClubNumbers();
            cn.title = BaseItem.getString(json, "title");
            // The value is read with getInt, so the double field only ever receives whole numbers.
            cn.number = BaseItem.getInt(json, "number");
            cn.jumpType = BaseItem.getString(json, "jumpType");
            cn.jumpUrl = BaseItem.getString(json, "jumpUrl");
            // This is the same jump handling as in ItemClubBtn: "h5" becomes "H5Model", and "app"
            // is replaced by the jumpUrl.
            if ("h5".equals(cn.jumpType)) {
                cn.jumpType = "H5Model";
            } else if ("app".equals(cn.jumpType)) {
                cn.jumpType = cn.jumpUrl;
            }
            // canClick is true only when "hasPower" is 1.
            cn.canClick = BaseItem.getInt(json, "hasPower") == 1;

            return cn;
        }
    }
}
