/*
 * Field holder that the detail parsers fill through fastjson, matching the record's JSON keys by
 * field name.
 */
package cn.vallario.app.crm.model.detail;

import cn.vallario.app.common.model.BaseItem;

public class ItemCrmDetailTaskCenter extends BaseItem {

	public String content;
	public int status;
	public int type;//用于判断类型
	public String timeFormat;//HH:mm
	public String dateFormat;//yy-MM-dd
}
