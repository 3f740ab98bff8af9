/*
 * Builds the ordered rows of the member detail header and formats the label text shown in one of
 * them. Each row pairs a localized caption from the Activity's resources with an InfoItemType that
 * tells the screen which value to show. The two list builders choose the row set from two things:
 * whether the role is Director, and whether the person is a potential customer or a member.
 * parserLabelWithCommaSymbol stands apart from them and turns a comma-separated label string into
 * display text.
 */
package cn.vallario.app.crm.model;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.vallario.app.R;
import cn.vallario.app.common.model.enums.RoleType;

import java.util.ArrayList;
import java.util.List;

public class ItemMemberDetailNormalInfo {
    public String name;
    public InfoItemType type;

    /**
     * Directors get six rows without Group; every other role, null included, gets seven, with
     * Group inserted after Gender.
     */
    public static List<ItemMemberDetailNormalInfo> getPotentialCustomerHeaderItems(RoleType roleType, Activity activity) {
        List<ItemMemberDetailNormalInfo> items = new ArrayList<>();
        if (roleType == RoleType.Director) {
            // names and types are parallel arrays read by the same index, so a new row must be
            // added to both at the same position. A types array shorter than names throws
            // ArrayIndexOutOfBoundsException, and extra types are ignored.
            String[] names = new String[]{
                    activity.getString(R.string.txt_member_detail_item_add_time),
                    activity.getString(R.string.txt_member_detail_item_gender),
                    activity.getString(R.string.txt_member_detail_item_customer_source),
                    activity.getString(R.string.txt_member_detail_item_label),
                    activity.getString(R.string.txt_member_detail_item_bind),
                    activity.getString(R.string.txt_member_detail_item_remark)
            };
            InfoItemType[] types = new InfoItemType[]{
                    InfoItemType.AddDate,
                    InfoItemType.Gender,
                    InfoItemType.CustomerSource,
                    InfoItemType.Label,
                    InfoItemType.BindStatus,
                    InfoItemType.Remark
            };
            for (int i = 0; i < names.length; i++) {
                ItemMemberDetailNormalInfo info = new ItemMemberDetailNormalInfo();
                info.name = names[i];
                info.type = types[i];
                items.add(info);
            }
        } else {
            String[] names = new String[]{
                    activity.getString(R.string.txt_member_detail_item_add_time),
                    activity.getString(R.string.txt_member_detail_item_gender),
                    activity.getString(R.string.txt_member_detail_item_group),
                    activity.getString(R.string.txt_member_detail_item_customer_source),
                    activity.getString(R.string.txt_member_detail_item_label),
                    activity.getString(R.string.txt_member_detail_item_bind),
                    activity.getString(R.string.txt_member_detail_item_remark)
            };
            InfoItemType[] types = new InfoItemType[]{
                    InfoItemType.AddDate,
                    InfoItemType.Gender,
                    InfoItemType.Group,
                    InfoItemType.CustomerSource,
                    InfoItemType.Label,
                    InfoItemType.BindStatus,
                    InfoItemType.Remark
            };
            for (int i = 0; i < names.length; i++) {
                ItemMemberDetailNormalInfo info = new ItemMemberDetailNormalInfo();
                info.name = names[i];
                info.type = types[i];
                items.add(info);
            }
        }
        return items;
    }

    /**
     * Member rows: Directors get eight, every other role nine, with Group as the second row; both
     * sets end with customer source and remark.
     */
    public static List<ItemMemberDetailNormalInfo> getMemberHeaderItems(RoleType roleType, Activity activity) {
        List<ItemMemberDetailNormalInfo> items = new ArrayList<>();
        if (roleType == RoleType.Director) {
            String[] names = new String[]{
                    activity.getString(R.string.txt_member_detail_item_add_time),
                    activity.getString(R.string.txt_member_detail_item_label),
                    activity.getString(R.string.txt_member_detail_item_bind),
                    activity.getString(R.string.txt_member_detail_item_expire),
                    activity.getString(R.string.txt_member_detail_item_times_card),
                    activity.getString(R.string.txt_member_detail_item_birthday),
                    activity.getString(R.string.txt_member_detail_item_customer_source),
                    activity.getString(R.string.txt_member_detail_item_remark)
            };
            InfoItemType[] types = new InfoItemType[]{
                    InfoItemType.AddDate,
                    InfoItemType.Label,
                    InfoItemType.BindStatus,
                    InfoItemType.DueToDate,
                    InfoItemType.TimesCard,
                    InfoItemType.Birthday,
                    InfoItemType.CustomerSource,
                    InfoItemType.Remark
            };
            for (int i = 0; i < names.length; i++) {
                ItemMemberDetailNormalInfo info = new ItemMemberDetailNormalInfo();
                info.name = names[i];
                info.type = types[i];
                items.add(info);
            }
        } else {
            String[] names = new String[]{
                    activity.getString(R.string.txt_member_detail_item_add_time),
                    activity.getString(R.string.txt_member_detail_item_group),
                    activity.getString(R.string.txt_member_detail_item_label),
                    activity.getString(R.string.txt_member_detail_item_bind),
                    activity.getString(R.string.txt_member_detail_item_expire),
                    activity.getString(R.string.txt_member_detail_item_times_card),
                    activity.getString(R.string.txt_member_detail_item_birthday),
                    activity.getString(R.string.txt_member_detail_item_customer_source),
                    activity.getString(R.string.txt_member_detail_item_remark)
            };
            InfoItemType[] types = new InfoItemType[]{
                    InfoItemType.AddDate,
                    InfoItemType.Group,
                    InfoItemType.Label,
                    InfoItemType.BindStatus,
                    InfoItemType.DueToDate,
                    InfoItemType.TimesCard,
                    InfoItemType.Birthday,
                    InfoItemType.CustomerSource,
                    InfoItemType.Remark
            };
            for (int i = 0; i < names.length; i++) {
                ItemMemberDetailNormalInfo info = new ItemMemberDetailNormalInfo();
                info.name = names[i];
                info.type = types[i];
                items.add(info);
            }
        }
        return items;
    }

    /**
     * 解析标签中的，去除多余逗号，拼成一字符串
     */
    public static String parserLabelWithCommaSymbol(String label, Context context) {
        StringBuilder resultLabel = new StringBuilder();
        // Empty or null input yields the localized no-label text, and input without either kind of
        // comma is returned unchanged. Otherwise the text is split on ASCII or full-width commas,
        // empty pieces are skipped and the rest are joined with full-width commas, e.g.
        // "yoga,,swim，run" gives "yoga，swim，run".
        if (TextUtils.isEmpty(label) || (!label.contains("，") && !label.contains(","))) {
            return (TextUtils.isEmpty(label) ? context.getString(R.string.txt_member_detail_no_label) : label);
        }
        resultLabel.setLength(0);
        // String.split drops trailing empty pieces, so the last element is never empty, which
        // keeps the result from ending in a separator. Input made only of commas, such as ",,",
        // splits to no elements and returns an empty string rather than the no-label text.
        String[] labels = label.split("[,，]");
        for (int index = 0; index < labels.length; index++) {
            if (!TextUtils.isEmpty(labels[index])) {
                resultLabel.append(labels[index]);
                // A separator follows each kept piece except the final element; skipped empty
                // pieces in between add none.
                if (index != labels.length - 1) {
                    resultLabel.append("，");
                }
            }
        }
        return resultLabel.toString();
    }

    /**
     * Identifies which value a header row shows; the display order comes from the builder arrays,
     * not from this declaration order.
     */
    public enum InfoItemType {
        AddDate,//加入时间
        Group,//分组
        Label,//标签
        BindStatus,//绑定状态
        DueToDate,//到期日
        TimesCard,//次卡
        Birthday,//生日
        CustomerSource,//客户来源
        Remark,//备注
        Gender //性别
    }
}
