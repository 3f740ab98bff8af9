/*
 * Plain field holder for one call record. It declares no parsing or behaviour of its own.
 */
package cn.vallario.app.crm.model.detail;

import cn.vallario.app.common.model.BaseItem;

/**
 * 一条会员详情电话记录数据
 */
public class ItemCrmDetailCallRecord extends BaseItem {
	public String id;
	public String caller;
	public String content;
	public long insertTime;
	public String soundRecordUrl;
	public int soundRecordExpire;
}
