package cn.vallario.app.crm.model.detail;

import cn.vallario.app.common.model.BaseItem;

/**
 * 一条会员详情上课记录数据
 */
public class ItemCrmDetailCourseRecord extends BaseItem {
	/**
	 * remarkCount counts feedback entries. The allow* fields are 1/0 flags.
	 */
	public int id;
	public String title;//课程名 + 第几节课
	public String coachName;//教练姓名
	public long addTime;//课程时间 时间戳
	public String coachAvatar;//头像
	public int coachGender;//0无 1男 2女
	public int hasVipRemark;//会员是否反馈
	public int allowRemark;//允许会员反馈 1 是 0 否
	public int allowCoachRemark;//允许教练反馈 1 是 0 否
	public int remarkCount;//反馈数
}
