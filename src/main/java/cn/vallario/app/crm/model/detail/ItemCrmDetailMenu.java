package cn.vallario.app.crm.model.detail;

import cn.vallario.app.common.model.BaseItem;

/**
 * 功能按钮 电子档案、活动效果等按钮的数据
 */
public class ItemCrmDetailMenu extends BaseItem {
	public String name;
	public String img;
	/**
	 * The link type is held as a String even though its values are numeric codes.
	 */
	public String type;//链接类型 1 内位 2 导外 3 扫码
	public String url;
}
