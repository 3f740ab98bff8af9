/*
 * Builds a club profile from a server response: parseItem first steps into the nested "clubData"
 * object and fills every field from it. The band block, custom menus, theme banners and branch
 * list are handed to the parse methods of their own model classes. The result is a plain holder
 * with public fields that callers read directly after parsing.
 */
package cn.vallario.app.club.model;

import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.home.model.ItemClubMenu;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemClub extends BaseItem {
	private static final long serialVersionUID = 7456369367427362901L;
	public int style;
	public double lng;
	public double lat;
	//第三列项目，样式2
	public ArrayList<ItemClubBanner> banners;
	public String background;
	public int clubVersion;
	public String desc;
	public String bg;

	public int id;
	public String name;
	public String logo;
	public int clubType;
	public String slogan;
	public String openTime;
	public String closeTime;
	public String website;
	public String phone;
	public String clubAddress;
	public String googleMapUrl;

	//分店列表
	public ArrayList<ItemClubBranch> branches = new ArrayList<>();
	//子会所没有这个字段
	public String parentClubName;
	public String parentClubLogo;
	public String shareUrl;
	public ArrayList<ItemClubMenu> userMenus = new ArrayList<>();
	public boolean hasDelayComment;
	public int delayCommentId;
	public JSONObject coachInfoObject;
	public int isSubMach;
	public String scanImg;
	public String cardImg;
	public boolean canUpload;
	public String authCode;
	public ItemClubBand bandInfo;
	//1-略过商家余额支付与转账的二次确认机制
	public int payMethodsConfirm;

	public static ItemClub parseItem(JSONObject json) throws  JSONException {
		// The parameter is replaced by its "clubData" child, so every read below comes from that
		// nested object and not from the outer response.
		json = BaseItem.getJSONObject(json, "clubData");
		ItemClub clubInfo = new ItemClub();
		// ItemClubBand.parseItem returns null when the band text is empty, so bandInfo may be
		// null.
		clubInfo.bandInfo = ItemClubBand.parseItem(getJSONObject(json, "vipUserRingList"));
		clubInfo.id = BaseItem.getInt(json, "id");
		clubInfo.clubType = BaseItem.getInt(json, "type");
		clubInfo.clubVersion = BaseItem.getInt(json, "version");
		clubInfo.name = BaseItem.getString(json, "name");
		clubInfo.slogan = BaseItem.getString(json, "slogan");
		clubInfo.desc = BaseItem.getString(json, "desc");
		clubInfo.logo = BaseItem.getString(json, "logo");
		clubInfo.openTime = BaseItem.getString(json, "businesStartTime");
		clubInfo.closeTime = BaseItem.getString(json, "businesEndTime");
		clubInfo.shareUrl = BaseItem.getString(json, "shareUrl");
		clubInfo.website = BaseItem.getString(json, "website");
		clubInfo.bg = BaseItem.getString(json, "bg");
		clubInfo.background = BaseItem.getString(json, "background");

		// The server flag is an integer; only 1 counts as a pending delayed comment, and any other
		// value gives false.
		clubInfo.hasDelayComment = BaseItem.getInt(json, "delay") == 1;
		clubInfo.delayCommentId = BaseItem.getInt(json, "delayId");
		clubInfo.coachInfoObject = BaseItem.getJSONObject(json, "coachInfo");//来源于服务器
		clubInfo.isSubMach = BaseItem.getInt(json, "isSubMch");
		clubInfo.payMethodsConfirm = BaseItem.getInt(json, "payMethodsConfirm");
		clubInfo.userMenus = ItemClubMenu.parseClubDetailMenuList(BaseItem.getJSONArray(json, "customFlags"));

		clubInfo.style = BaseItem.getInt(json, "style");
		// Theme banners are parsed only for style 2; for any other style banners stays null rather
		// than an empty list.
		if (clubInfo.style == 2) {
			clubInfo.banners = ItemClubBanner.parseList(BaseItem.getJSONArray(json, "clubThemeList"));
		}

		// Name and logo both come from the nested "parentClubInfo" object, which is looked up once
		// for each field.
		clubInfo.parentClubName = BaseItem.getString(BaseItem.getJSONObject(json, "parentClubInfo"), "name");
		clubInfo.parentClubLogo = BaseItem.getString(BaseItem.getJSONObject(json, "parentClubInfo"), "logo");

		clubInfo.branches = ItemClubBranch.parseList(BaseItem.getJSONArray(json, "subClubLocationList"));

		clubInfo.phone = BaseItem.getString(json, "clubPhone");
		clubInfo.clubAddress = BaseItem.getString(json, "clubAddress");

		clubInfo.googleMapUrl = BaseItem.getString(json, "googleAddress");
		JSONArray gps = BaseItem.getJSONArray(json, "gps");
		// The "gps" array holds longitude at index 0 and latitude at index 1; with any length
		// other than exactly 2, both coordinates keep their default 0.
		if (gps.length() == 2) {
			clubInfo.lng = gps.getDouble(0);
			clubInfo.lat = gps.getDouble(1);
		}
		clubInfo.scanImg = BaseItem.getString(json, "scanImg");
		clubInfo.cardImg = BaseItem.getString(json, "vipCardImg");
		// Unlike the other flags, this read passes 1 as an extra argument to getInt before
		// comparing the result with 1.
		clubInfo.canUpload = BaseItem.getInt(json, "upload", 1) == 1;
		return clubInfo;
	}
}
