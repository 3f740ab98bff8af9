/*
 * Plain holder for a contract's id and title, with no logic.
 */
package cn.vallario.app.crm.model;

import cn.vallario.app.common.model.BaseItem;

/**
 * CRM合同
 */
public class ItemCrmContract extends BaseItem {
    public int id;
    public String title;
}
