/*
 * Turns the server's menu JSON into top-menu entries for the member list. parseList reads the
 * "data" array and copies each entry's name, link and logo. It maps the entry's type string to one
 * Type plus local icon resources, with several server type strings sharing one Type. Entries are
 * returned in server order.
 */
package cn.vallario.app.crm.model.memberlist;

import cn.vallario.app.R;
import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemCrmMemberTopMenu extends BaseItem {
    public String title;
    public String logo;
    public String link;
    /**
     * Local drawable ids, left at 0 when parseList assigns none, as for Type.Link. logoResChecked
     * is also 0 for Add, Import and Pool.
     */
    public int logoRes;
    public int logoResChecked;
    public Type type;
    /**
     * parseList does not set this, so every parsed entry starts unchecked.
     */
    public boolean checked;

    /**
     * parseList never assigns AllocatePotential or AllocateMember.
     */
    public enum Type {
        Pool, Import, Add, Sms, Group, Unbind, AllocatePotential, AllocateMember, Link
    }

    /**
     * Matching in the switch is exact and case-sensitive, so "memberinput" would not match
     * "memberInput" and would take the default branch. For example, type "divein" gives
     * Type.Import with the import icon and no checked icon.
     */
    public static ArrayList<ItemCrmMemberTopMenu> parseList(JSONObject json) throws JSONException {
        JSONArray jsonArray = getJSONArray(json, "data");
        JSONObject obj;
        ArrayList<ItemCrmMemberTopMenu> list = new ArrayList();
        for (int i = 0; i < jsonArray.length(); i++) {
            obj = jsonArray.getJSONObject(i);
            ItemCrmMemberTopMenu item = new ItemCrmMemberTopMenu();
            item.title = getString(obj, "name");
            item.link = getString(obj, "link");
            item.logo = getStringNoneNull(obj, "logo");
            // 未知类型均作为链接处理
            switch (getStringNoneNull(obj, "type")) {
                case "memberInput":
                    item.logoRes = R.drawable.ic_crm_member_menu_add;
                    item.type = Type.Add;
                    break;
                case "divein":
                case "addpotential":
                    item.logoRes = R.drawable.ic_crm_member_menu_import;
                    item.type = Type.Import;
                    break;
                case "selfaddingmember":
                case "autoAddUser":
                case "divingpool":
                    item.logoRes = R.drawable.ic_crm_member_menu_pool;
                    item.type = Type.Pool;
                    break;
                // Unbind, Group and Sms are the only types that also get a selected-state icon in
                // logoResChecked.
                case "unvipuser":
                case "unpotential":
                case "bindamember":
                case "solvethehiddentrouble":
                    item.logoRes = R.drawable.ic_crm_member_menu_bind;
                    item.logoResChecked = R.drawable.ic_crm_member_menu_bind_selected;
                    item.type = Type.Unbind;
                    break;
                case "updatemark":
                    item.logoRes = R.drawable.ic_crm_member_menu_group;
                    item.logoResChecked = R.drawable.ic_crm_member_menu_group_selected;
                    item.type = Type.Group;
                    break;
                case "smsgroup":
                    item.logoRes = R.drawable.ic_crm_member_menu_sms;
                    item.logoResChecked = R.drawable.ic_crm_member_menu_sms_selected;
                    item.type = Type.Sms;
                    break;
                default:
                    item.type = Type.Link;
                    break;
            }
            list.add(item);
        }
        return list;
    }
}
