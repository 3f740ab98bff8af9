/*
 * Holds the sales-record filter state: time fields with a date type, an optional staff member for
 * membership, receptionist and coach, and a search key.
 */
package cn.vallario.app.crm.model;

import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.crm.model.addmember.ItemStaff;

public class ItemSaleRecordFilter extends BaseItem {

    public long startTime;
    public int dateType;
    public long monthTime;
    public long dayTime;
    public ItemStaff membership;
    public ItemStaff rcp;
    public ItemStaff coach;
    public String key;
}
