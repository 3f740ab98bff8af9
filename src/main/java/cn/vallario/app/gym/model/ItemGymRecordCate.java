/*
 * Names a booking-record category; fastjson maps the "mongoId" key onto id, which defaults to an
 * empty string.
 */
package cn.vallario.app.gym.model;

import cn.vallario.app.common.model.BaseItem;

import com.alibaba.fastjson.annotation.JSONField;

public class ItemGymRecordCate extends BaseItem {
	@JSONField(name = "mongoId", defaultValue = "")
	public String	id	= "";
	public String	name;
}
