/*
 * Builds a compact bottom-bar entry from a task by copying its id, content and deadline field by
 * field.
 */
package cn.vallario.app.crm.model;

import cn.vallario.app.common.model.BaseItem;

public class ItemCrmDetailTaskBottom extends BaseItem {
    public int id;
    public String content;
    public long deadline;

    public static  ItemCrmDetailTaskBottom taskToBottom(ItemCrmTask item) {
        ItemCrmDetailTaskBottom bottom = new ItemCrmDetailTaskBottom();
        bottom.id = item.id;
        bottom.content = item.content;
        bottom.deadline = item.deadline;
        return bottom;
    }
}
