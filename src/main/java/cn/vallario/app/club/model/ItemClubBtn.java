/*
 * Describes one button on the club page and maps its numeric type to a view. parseList builds
 * buttons from the current server format and parseOldMenuList from the older menu format, while
 * parseDue and parseNumbers wrap a single notice or statistics block as a one-button list with the
 * fixed types 99 and 101. isViewRight and createBtnView switch on the same type values, so an
 * existing view is accepted only when its class matches, and otherwise a matching view can be
 * created.
 */
package cn.vallario.app.club.model;

import android.content.Context;
import android.view.View;

import cn.vallario.app.club.view.clubbtn.BaseClubBtnView;
import cn.vallario.app.club.view.clubbtn.ViewClubBtn1;
import cn.vallario.app.club.view.clubbtn.ViewClubBtn10;
import cn.vallario.app.club.view.clubbtn.ViewClubBtn101;
import cn.vallario.app.club.view.clubbtn.ViewClubBtn2;
import cn.vallario.app.club.view.clubbtn.ViewClubBtn3;
import cn.vallario.app.club.view.clubbtn.ViewClubBtn4;
import cn.vallario.app.club.view.clubbtn.ViewClubBtn5;
import cn.vallario.app.club.view.clubbtn.ViewClubBtn6;
import cn.vallario.app.club.view.clubbtn.ViewClubBtn7;
import cn.vallario.app.club.view.clubbtn.ViewClubBtn8;
import cn.vallario.app.club.view.clubbtn.ViewClubBtn9;
import cn.vallario.app.club.view.clubbtn.ViewClubBtn99;
import cn.vallario.app.common.model.BaseItem;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemClubBtn extends BaseItem {
	//按钮类型：1----顾客列表，2----h5跳转，3----个人常用工具，4----今日预约列表，5----私教排班列表，6----会员/人员统计，7----私教管理，8----会所会员动态，9----会员列表中转页，10---销售管理中转页
	public int btnType;
	/**
	 * After parsing, this holds "H5Model", the raw jumpUrl for "app" buttons, or the server value
	 * unchanged for any other jump type.
	 */
	public String jumpType;
	public String jumpUrl;
	public boolean isLock;
	public int count;
	public String msg;

	public ItemClubBtnData data;

	public static ArrayList<ItemClubBtn> parseList(JSONArray array) throws JSONException {
		ArrayList<ItemClubBtn> list = new ArrayList<>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject json = array.getJSONObject(i);
			ItemClubBtn item = new ItemClubBtn();
			item.btnType = BaseItem.getInt(json, "contentType");
			item.jumpType = BaseItem.getString(json, "jumpType");
			item.jumpUrl = BaseItem.getString(json, "jumpUrl");
			// Example: jumpType "app" with jumpUrl "X" leaves jumpType as "X", so for app jumps
			// the URL itself names the target.
			if ("h5".equals(item.jumpType)) {
				item.jumpType = "H5Model";
			} else if ("app".equals(item.jumpType)) {
				item.jumpType = item.jumpUrl;
			}
			item.isLock = BaseItem.getInt(json, "isLock") == 1;
			item.count = BaseItem.getInt(json, "count");
			item.msg = BaseItem.getString(json, "msg");
			// The "content" object is turned back into a string and bound to ItemClubBtnData by
			// fastjson, so its keys must match that class's field names.
			item.data = JSON.parseObject(BaseItem.getJSONObject(json, "content").toString(), ItemClubBtnData.class);

			list.add(item);
		}
		return list;
	}

	/**
	 * 注意：下列方法不是通用的，请在-8-业务需要的时候按需解析，自行查看解析什么。
	 * @param array
	 * @return
	 * @throws JSONException
	 */
	public static ArrayList<ItemClubBtn> parseOldMenuList(JSONArray array) throws JSONException {
		ArrayList<ItemClubBtn> list = new ArrayList<>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject json = array.getJSONObject(i);
			ItemClubBtn item = new ItemClubBtn();
			// Old menu entries always get type 2, and their title and icon come from the entry's
			// own "title" and "img" keys rather than from a content object.
			item.btnType = 2;
			item.jumpType = BaseItem.getString(json, "jumpType");
			item.jumpUrl = BaseItem.getString(json, "jumpUrl");
			if ("h5".equals(item.jumpType)) {
				item.jumpType = "H5Model";
			} else if ("app".equals(item.jumpType)) {
				item.jumpType = item.jumpUrl;
			}
			item.isLock = BaseItem.getInt(json, "isLock") == 1;
			item.count = BaseItem.getInt(json, "count");
			item.msg = BaseItem.getString(json, "msg");
			BaseItem.getJSONObject(json, "content");

			item.data = new ItemClubBtnData();
			item.data.title = BaseItem.getString(json, "title");
			item.data.icon = BaseItem.getString(json, "img");

			list.add(item);
		}
		return list;
	}

	/**
	 * Despite the parameter name, this takes a single JSON object; the one button returned has
	 * type 99, and its data is filled by parseDueData.
	 */
	public static ArrayList<ItemClubBtn> parseDue(JSONObject array) throws JSONException {
		ArrayList<ItemClubBtn> list = new ArrayList<>();
		ItemClubBtn item = new ItemClubBtn();
		item.btnType = 99;
		item.data = ItemClubBtnData.parseDueData(array);

		list.add(item);
		return list;
	}

	public static ArrayList<ItemClubBtn> parseNumbers(JSONArray array) throws JSONException {
		ArrayList<ItemClubBtn> list = new ArrayList<>();
		ItemClubBtn item = new ItemClubBtn();
		item.btnType = 101;
		item.data = ItemClubBtnData.parseNumbers(array);

		list.add(item);
		return list;
	}

	/**
	 * Any type without a case here, such as 0, returns false.
	 */
	public boolean isViewRight(View view) {
		switch (btnType) {
		case 1:
			return view instanceof ViewClubBtn1;
		case 2:
			return view instanceof ViewClubBtn2;
		case 3:
			return view instanceof ViewClubBtn3;
		case 4:
			return view instanceof ViewClubBtn4;
		case 5:
			return view instanceof ViewClubBtn5;
		case 6:
			return view instanceof ViewClubBtn6;
		case 7:
			return view instanceof ViewClubBtn7;
		case 8:
			return view instanceof ViewClubBtn8;
			case 9:
				return view instanceof ViewClubBtn9;
			case 10:
				return view instanceof ViewClubBtn10;
			case 99:
				return view instanceof ViewClubBtn99;
			case 101:
				return view instanceof ViewClubBtn101;
		default:
			return false;
		}
	}

	/**
	 * The cases mirror isViewRight; an unknown type yields null, so a new type must be added to
	 * both switches.
	 */
	public BaseClubBtnView createBtnView(Context context) {
		switch (btnType) {
			case 1:
				return new ViewClubBtn1(context);
			case 2:
				return new ViewClubBtn2(context);
			case 3:
				return new ViewClubBtn3(context);
			case 4:
				return new ViewClubBtn4(context);
			case 5:
				return new ViewClubBtn5(context);
			case 6:
				return new ViewClubBtn6(context);
			case 7:
				return new ViewClubBtn7(context);
			case 8:
				return new ViewClubBtn8(context);
			case 9:
				return new ViewClubBtn9(context);
			case 10:
				return new ViewClubBtn10(context);
			case 99:
				return new ViewClubBtn99(context);
			case 101:
				return new ViewClubBtn101(context);
			default:
				return null;
		}
	}
}
