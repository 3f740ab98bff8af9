/*
 * Parses the older member detail response shape. User fields come from the nested "user" object,
 * while the task center, the "userInfo" menu buttons and the period dates come from the top level.
 * Second-based times are scaled to milliseconds, several 0/1 codes become booleans, and the gender
 * code maps to UserGender. The coach and membership groups are taken from the first element of the
 * "format_c_mark" and "format_m_mark" arrays.
 */
package cn.vallario.app.crm.model.detail;

import android.content.Context;

import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.crm.model.ItemCrmMemberGroup;
import cn.vallario.app.crm.model.ItemCrmSource;
import cn.vallario.app.crm.model.ItemMemberDetailMenuOld;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemCrmDetailOld extends BaseItem {

	/**
	 * Maps the server's numeric gender codes onto enum constants: 1 is Male, 2 is Female and 0 is
	 * UnKnown. parseItem compares against genderValue.
	 */
	public enum UserGender {
		Male(1),Female(2),UnKnown(0);
		public int genderValue;
		UserGender(int gender){
			this.genderValue = gender;
		}
	}

	public String avatar;
	public String realName;
	/* 最近签到时间，表示课程开始时间 */
	public long lastSignTime;
	public long birthdayDate;
	public boolean isShowUnbindBtn;
	public boolean isShowBindBtn;
	public long lastMaintainTime;
	public long insertTime;
	public String phone;
	public String remark;
	public boolean isTodayBirthday;//是否是今日生日
	public long dueToTime;//次卡到期时间
	public long studentSpendTime;//学员消课时间,表示学员花钱买课的时间
	public String onceCardName;
	public String userLabel;

	public int userId; // 会员ID
	public int vipUserId; // 微会员ID

	/** 0是无身份默认状态,2是潜在会员身份 */
	public int potentialUserId;
	// TODO 这个是来自潜在会员，手动房的，且在详情中没有用处，需要搬到加会员的model中去

	/* 是否是自己的会员(true表示是,false表示不是,需要添加) */
	public boolean isMyMember;
	/* 是否是自己的私教会员,true表示是,false表示不是 */
	public boolean isCoachMember;

	/* 是否是即将过期用户(0不是,1是 即将过期,2已过期) */
	public int isDue;

	/* 原始用户来源 */
	public ItemCrmSource memberSource;

	public UserGender gender;

	public long clubStartTime;
	public long clubEndTime;

	public ItemCrmDetailTaskCenter taskCenter;

	public int taskCount;

	public ItemCrmMemberGroup coachGroup;

	public ItemCrmMemberGroup membershipGroup;

	public String boundCoachName;
	public String boundMembershipName;

	public List<ItemMemberDetailMenuOld> menus;

	public static ItemCrmDetailOld parseItem(Context cxt, JSONObject obj) throws JSONException {

		JSONObject memberDetailOb = getJSONObject(obj, "user");
		ItemCrmDetailOld item = new ItemCrmDetailOld();
		item.avatar = getString(memberDetailOb, "avatar");
		item.realName = getString(memberDetailOb, "realname");
		// getInt times 1000L keeps the multiplication in long. For example, 5,000,000 s becomes
		// 5,000,000,000 ms, which no int can hold.
		item.lastSignTime = getInt(memberDetailOb, "lastSignTime") * 1000L;
		item.lastMaintainTime = getInt(memberDetailOb, "lastMaintainTime") * 1000L;
		item.insertTime = getInt(memberDetailOb, "insertTime") * 1000L;
		item.phone = getString(memberDetailOb, "phone");
		item.remark = getString(memberDetailOb, "remark");
		item.isTodayBirthday = getInt(memberDetailOb, "isTodayBirthday") == 1;
		item.birthdayDate = getInt(memberDetailOb, "birthday") * 1000L;
		item.dueToTime = getInt(memberDetailOb, "timeCardTime") * 1000L;
		item.onceCardName = getString(memberDetailOb, "onceCardName");
		item.userId = getInt(memberDetailOb, "userId");
		item.vipUserId = getInt(memberDetailOb, "vipUserId");
		item.potentialUserId = getInt(memberDetailOb, "potentialUserId");
		item.userLabel = getString(memberDetailOb, "userLabel");
		// These four booleans are true only for an exact 1 and false for every other value.
		item.isShowUnbindBtn = getInt(memberDetailOb, "unbundlingStatus") == 1;
		item.isShowBindBtn = getInt(memberDetailOb, "isBindStatus") == 1;
		item.isMyMember = getInt(memberDetailOb, "isMyMember") == 1;
		item.isCoachMember = getInt(memberDetailOb, "vipType") == 1;
		// Kept as the raw code: 0 means not due, 1 means expiring soon and 2 means expired.
		item.isDue = getInt(memberDetailOb, "isSoonDue");
		item.boundCoachName = getString(memberDetailOb, "coachName");
		item.boundMembershipName = getString(memberDetailOb, "membershipName");
		item.studentSpendTime = getInt(memberDetailOb, "spendTime") * 1000L;
		// Any code other than 1 or 2, such as 0 or 3, falls through to UnKnown.
		int sex = getInt(memberDetailOb, "gender");
		if (sex == UserGender.Male.genderValue) {
			item.gender = UserGender.Male;
		} else if (sex == UserGender.Female.genderValue) {
			item.gender = UserGender.Female;
		} else {
			item.gender = UserGender.UnKnown;
		}

		JSONObject origin = getJSONObject(memberDetailOb, "sourceInfo");
		// The source name and id come from the nested "sourceInfo" object.
		item.memberSource = new ItemCrmSource(getString(origin, "name"), getInt(origin, "id"));

		JSONObject taskObjInfo = getJSONObject(obj, "taskCenter");
		JSONObject taskObj = getJSONObject(taskObjInfo, "record");
		// Same fastjson binding as in ItemCrmDetail. The record string is mapped by field name.
		item.taskCenter = JSON.parseObject(taskObj.toString(), ItemCrmDetailTaskCenter.class);
		item.taskCount = getInt(taskObjInfo, "count");

		JSONArray ja = getJSONArray(memberDetailOb, "format_c_mark");
		// Only the first mark is used and any extras are ignored. An empty array leaves coachGroup
		// null. The middle argument is 1 here and 2 for the membership group below.
		if (ja.length() > 0) {
			item.coachGroup = new ItemCrmMemberGroup(
					getString(ja.getJSONObject(0), "markTitle"),
					1,
					getInt(ja.getJSONObject(0), "levelId"));
		}

		ja = getJSONArray(memberDetailOb, "format_m_mark");
		if (ja.length() > 0) {
			item.membershipGroup = new ItemCrmMemberGroup(
					getString(ja.getJSONObject(0), "markTitle"),
					2,
					getInt(ja.getJSONObject(0), "levelId"));
		}

		// 详情的摁钮信息
		JSONArray userInfoArr = getJSONArray(obj, "userInfo");
		item.menus = ItemMemberDetailMenuOld.parseList(userInfoArr);


		// 周期卡才有的数据
		if (obj.has("periods")) {
			JSONObject periods = getJSONObject(obj, "periods");
			item.clubStartTime = getInt(periods, "from");
			item.clubEndTime = getInt(periods, "to");
		}
		return item;
	}
}
