/*
 * Parses a member or prospect detail response. Member fields come from the nested "detail" object,
 * while menus ("link"), period dates ("periods") and permissions ("auth") come from the top level.
 * Tags with empty labels are pruned. Coaches and membership go through ItemStaff, and the
 * task-center record is bound by fastjson. Most second-based times are scaled to milliseconds, but
 * the period dates are not.
 */
package cn.vallario.app.crm.model.detail;

import android.text.TextUtils;

import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.crm.model.ItemCrmMemberGroup;
import cn.vallario.app.crm.model.addmember.ItemStaff;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemCrmDetail extends BaseItem {
	public int userId;//experience 可能没有这个字段 ?
	public int vipUserId;//会员ID
	public int potentialUserId;//潜客ID ?
	public int memberType;//会员则type=1 潜客则type=2
	public int isMyMember;//是否是自己的会员
	public String mainId; // 企微联系人id，用于分配会员
	public String name;//姓名(友好名称)
	public String avatar;//头像
	public String phone;
	public String cardNumber;//卡号
	public String birth;//生日(yyyy-MM-dd) 无为空字符串 格式:yyyy-MM-dd
	public String source;//来源 ?
	public String remark;//备注
	public ItemCrmMemberGroup group;
	public long lastMaintainTime;//上次维护时间
	public int isAppUser;//是否是APP用户 0没有激活 1激活用户
	public int valid;//是否是有效会员
	public int isExpiring;//是否是即将过期用户
	public int isExpired;//是否是已过期用户
	public int isToDayBirthday;//判断会员今天生日
	public int gender;//性别 1男 2女 0未知
	public ArrayList<ItemCrmTag> tags = new ArrayList<>();//标签
	public ArrayList<ItemStaff> coaches = new ArrayList<>();//私人教练列表
	public ArrayList<ItemStaff> memberships = new ArrayList<>();//所属会籍

	public ArrayList<ItemCrmDetailCard> cards = new ArrayList<>();//卡种列表 ?
	public String moreCardUrl;
	public int taskCount;//任务数量
	public ItemCrmDetailTaskCenter taskCenter;//任务中心 ?
	public int addMaintain;//添加维护 0关闭，大于0开启
	public int addTask;//添加任务
	public int addSchedule;//添加预约
	public int addPhysical;//添加体测
	public ArrayList<ItemCrmDetailMenu> menus = new ArrayList<>();//底部菜单

	public long studentSpendTime;//消课时间 时间戳

	public boolean canChat;

	//周期卡才有的数据
	public long clubStartTime;//周期卡生效时间
	public long clubEndTime;//周期卡过期时间


	//绑定权限(0无，1有)
	public int vipInput;//会员录入
	public int vipUnbound;//微会员解绑
	public int vipBind;//微会员绑定
	public int allotVip;//会员分配
	public int allotPotential;//潜客分配

	public static ItemCrmDetail parseItem(JSONObject jo) throws JSONException {
		// The "detail" object supplies most fields. The outer jo is used again further down for
		// "link", "periods" and "auth".
		JSONObject obj = getJSONObject(jo, "detail");
		ItemCrmDetail item = new ItemCrmDetail();
		item.userId = getInt(obj, "userId");
		item.vipUserId = getInt(obj, "vipUserId");
		item.potentialUserId = getInt(obj, "potentialUserId");
		item.memberType = getInt(obj, "memberType");
		item.isMyMember = getInt(obj, "isMyMember");
		item.mainId = getString(obj, "mainId");
		item.name = getString(obj, "name");
		item.avatar = getString(obj, "avatar");
		item.phone = getString(obj, "phone");
		// These four fields pass "-" as a third argument, unlike name, avatar and phone.
		item.cardNumber = getString(obj, "cardNumber", "-");
		item.birth = getString(obj, "birth", "-");
		item.source = getString(obj, "source", "-");
		item.remark = getString(obj, "remark", "-");
		// The group is assembled from two flat fields, currentMark and currentLevelId, rather than
		// from a nested object.
		item.group = new ItemCrmMemberGroup();
		item.group.title = getString(obj, "currentMark");
		item.group.id = getInt(obj, "currentLevelId");
		// Converts seconds to milliseconds in long arithmetic.
		item.lastMaintainTime = getLong(obj, "lastMaintainTime") * 1000;
		item.isAppUser = getInt(obj, "isAppUser");
		item.valid = getInt(obj, "valid");
		item.isExpiring = getInt(obj, "isExpiring");
		item.isExpired = getInt(obj, "isExpired");
		item.isToDayBirthday = getInt(obj, "isToDayBirthday");
		item.gender = getInt(obj, "gender");

		item.tags = parseList(getJSONArray(obj, "labels"), ItemCrmTag.class);
		// Iterates from the end so that removing index i does not shift elements not yet visited.
		// For tags [a, "", b], i=2 keeps b, i=1 removes "", and i=0 keeps a.
		for (int i = item.tags.size() - 1; i >= 0; i--) {
			ItemCrmTag tag = item.tags.get(i);
			if (TextUtils.isEmpty(tag.label)) {
				item.tags.remove(i);
			}
		}

		// The array overload keeps every coach. Membership comes from a single object and is
		// dropped when its id is 0, so it has at most one entry.
		item.coaches = ItemStaff.parseList(getJSONArray(obj, "coach"));
		item.memberships = ItemStaff.parseList(getJSONObject(obj, "membership"));

		item.moreCardUrl = getString(obj, "moreCardUrl");
		item.cards = parseList(getJSONArray(obj, "cardsData"), ItemCrmDetailCard.class);

		JSONObject task = getJSONObject(obj, "taskCenter");
		JSONObject taskRecord = getJSONObject(task, "record");
		// The record is re-serialized to a string so that fastjson can bind it to
		// ItemCrmDetailTaskCenter by field name.
		item.taskCenter = JSON.parseObject(taskRecord.toString(), ItemCrmDetailTaskCenter.class);
		item.taskCount = getInt(task, "count");

		item.menus = parseList(getJSONArray(jo, "link"), ItemCrmDetailMenu.class);

		// getInt returns an int, so the L suffix makes the multiplication long. For example,
		// 3,000,000 s times 1000 would overflow in int.
		item.studentSpendTime = getInt(obj, "spendTime") * 1000L;

		// 周期卡才有的数据
		if (jo.has("periods")) {
			JSONObject periods = getJSONObject(jo, "periods");
			item.clubStartTime = getLong(periods, "from");
			item.clubEndTime = getLong(periods, "to");
		}

		JSONObject auth = getJSONObject(jo, "auth");
		item.vipInput = getInt(auth, "vipInput");
		item.vipUnbound = getInt(auth, "vipUnbound");
		item.vipBind = getInt(auth, "vipBind");
		item.allotVip = getInt(auth, "allotVip");
		item.allotPotential = getInt(auth, "allotPotential");
		// These four pass 1 as a third argument, while the five permissions above do not.
		item.addMaintain = getInt(auth, "addMaintain", 1);
		// The server keys differ from the field names: "addMission" fills addTask and "addBook"
		// fills addSchedule.
		item.addTask = getInt(auth, "addMission", 1);
		item.addSchedule = getInt(auth, "addBook", 1);
		item.addPhysical = getInt(auth, "addPhysical", 1);

		return item;
	}
}
