/*
 * Builds the staff filter labels for the sales-record screen. parserFilterLabelTypeItems first
 * picks labels by card type, then drops the one that matches the viewer's own role, so users are
 * not offered a filter on their own staff category.
 */
package cn.vallario.app.crm.model;

import cn.vallario.app.R;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.enums.RoleType;

import java.util.ArrayList;
import java.util.List;

public class ItemSalesRecordFilterType extends BaseItem {

    public enum FilterType {
        Coach(R.string.txt_crm_choose_coach_all),
        Membership(R.string.txt_crm_choose_membership_all),
        Rcp(R.string.txt_crm_choose_rcp_all);

        public final int typeAllTitle;

        FilterType(int typeAllTitle){
            this.typeAllTitle = typeAllTitle;
        }
    }

    public ItemSalesRecordFilterType(FilterType type) {
        filterType = type;
    }

    public FilterType filterType;

    public static List<ItemSalesRecordFilterType> parserFilterLabelTypeItems(RoleType roleType, ItemSalesRecord.CardType cardType) {
        List<ItemSalesRecordFilterType> items = new ArrayList<>();

        // TimeCard, CoachCard and TimesCard give Membership then Coach, and PrepaidCard adds Rcp
        // after them.
        switch (cardType) {
            case TimeCard:
            case CoachCard:
            case TimesCard:

                items.add(new ItemSalesRecordFilterType(FilterType.Membership));
                items.add(new ItemSalesRecordFilterType(FilterType.Coach));
                break;
            case PrepaidCard:
                items.add(new ItemSalesRecordFilterType(FilterType.Membership));
                items.add(new ItemSalesRecordFilterType(FilterType.Coach));
                items.add(new ItemSalesRecordFilterType(FilterType.Rcp));
                break;
        }

        // At most one item is removed: a Coach on PrepaidCard gets [Membership, Rcp], while a
        // Receptionist on TimeCard keeps [Membership, Coach] because there is no Rcp item to drop.
        for (ItemSalesRecordFilterType item : items) {
            if ((item.filterType == FilterType.Membership && roleType == RoleType.Membership)
                    || (item.filterType == FilterType.Coach && roleType == RoleType.Coach)
                    || (item.filterType == FilterType.Rcp && roleType == RoleType.Receptionist)) {
                items.remove(item);
                // Leaving the loop right after remove avoids a ConcurrentModificationException
                // from continuing the for-each over the changed list.
                break;
            }
        }

        return items;
    }
}
