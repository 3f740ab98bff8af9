/*
 * Plain holder for a store's id, name and phone.
 */
package cn.vallario.app.mall.model;

import cn.vallario.app.common.model.BaseItem;

public class ItemStore extends BaseItem {

    public int id;

    public String name;

    public String phone;
}
