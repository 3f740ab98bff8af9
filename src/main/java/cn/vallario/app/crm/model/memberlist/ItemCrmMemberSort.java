/*
 * Builds the sort choices for the member and potential-member lists, each pairing a display label
 * with the sort code the server expects. Both builders preselect their first entry, code "1", so
 * exactly one option starts selected. Code "6" is added only for the Membership and Coach roles.
 */
package cn.vallario.app.crm.model.memberlist;

import android.content.Context;

import cn.vallario.app.R;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.enums.RoleType;

import java.util.ArrayList;

public class ItemCrmMemberSort extends BaseItem {
    public String name;
    public String paramValue;//服务端指定的排序值
    public boolean isSelected;

    public ItemCrmMemberSort(String name, String paramValue, boolean selected) {
        this.name = name;
        this.paramValue = paramValue;
        this.isSelected = selected;
    }

    public static ArrayList<ItemCrmMemberSort> makeItems(Context context, RoleType type) {
        ArrayList<ItemCrmMemberSort> list = new ArrayList<>();
        // Codes "1" to "5" are sent as strings; the first is preselected as the default sort.
        list.add(new ItemCrmMemberSort(context.getString(R.string.txt_crm_member_sort_maintain_new), "1", true));
        list.add(new ItemCrmMemberSort(context.getString(R.string.txt_crm_member_sort_maintain_old), "2", false));
        list.add(new ItemCrmMemberSort(context.getString(R.string.txt_crm_member_sort_sign_new), "3", false));
        list.add(new ItemCrmMemberSort(context.getString(R.string.txt_crm_member_sort_sign_old), "4", false));
        list.add(new ItemCrmMemberSort(context.getString(R.string.txt_crm_member_sort_add_new), "5", false));
        // Any other role gets five options; Membership and Coach get a sixth, code "6".
        if (type == RoleType.Membership || type == RoleType.Coach) {
            list.add(new ItemCrmMemberSort(context.getString(R.string.txt_crm_member_sort_allocate_new), "6", false));
        }
        return list;
    }

    /**
     * Potential members get only codes "1" and "2", plus "6" for Membership or Coach, so two or
     * three options. Code "6" keeps the same value as in makeItems.
     */
    public static ArrayList<ItemCrmMemberSort> makePotentialItems(Context context, RoleType type) {
        ArrayList<ItemCrmMemberSort> list = new ArrayList<>();
        list.add(new ItemCrmMemberSort(context.getString(R.string.txt_crm_member_sort_maintain_new), "1", true));
        list.add(new ItemCrmMemberSort(context.getString(R.string.txt_crm_member_sort_maintain_old), "2", false));
        if (type == RoleType.Membership || type == RoleType.Coach) {
            list.add(new ItemCrmMemberSort(context.getString(R.string.txt_crm_member_sort_allocate_new), "6", false));
        }
        return list;
    }
}
