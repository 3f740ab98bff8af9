/*
 * Holds one subcategory: its id, its parent category id and its name.
 */
package cn.vallario.app.mall.model;

import cn.vallario.app.common.model.BaseItem;

public class ItemCategorySub extends BaseItem {
    public int  categorySubId;
    public int  categoryId;
    public String   categorySubName;
}
