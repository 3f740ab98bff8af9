/*
 * Tag entry. ItemCrmDetail discards any tag whose label is empty.
 */
package cn.vallario.app.crm.model.detail;

import cn.vallario.app.common.model.BaseItem;

public class ItemCrmTag extends BaseItem {

	public int id;
	public String label;
	public boolean selected;//是否是当前选中的标签
	public boolean editing;
}
