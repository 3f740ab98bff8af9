/*
 * Lists contacts that can be imported as potential members, each showing a selection mark, a name
 * and a number. Rows are grouped by sortKey, and a group header appears where the key changes.
 * notifyDataSetChange replaces the contents of the list, and updateSelectedContactsStatus sets
 * each item's selection mark from a separate list of chosen contacts.
 */
package cn.vallario.app.crm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.crm.model.ItemContact;

import java.util.ArrayList;
import java.util.List;

/**
 * 潜客 导入 适配器
 */
public class AdapterImportPotentialMember extends BaseAdapter {

    /**
     * Public, so callers can read items directly; notifyDataSetChange refills this same list
     * object rather than replacing it.
     */
    public List<ItemContact> mItems;

    private Context mContext;

    public AdapterImportPotentialMember(Context context) {
        mContext = context;
        mItems = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ItemContact getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        ItemContact item = getItem(position);

        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(mContext, R.layout.item_import_potential_member, null);
            holder.lyIndex = (LinearLayout) view.findViewById(R.id.ly_index);
            holder.tvIndexWord = (TextView) view.findViewById(R.id.tv_index_word);
            holder.ivSelected = (ImageView) view.findViewById(R.id.iv_select_one_person);
            holder.tvPersonName = (TextView) view.findViewById(R.id.tv_person_name);
            holder.tvPersonPhoneNumber = (TextView) view.findViewById(R.id.tv_person_phone_number);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // A header shows for the first row or whenever the key differs from the previous row's.
        // This groups correctly only if equal keys sit next to each other: keys A, A, B give
        // headers at positions 0 and 2. The check calls equals on the current item's sortKey.
        if (position == 0 || !item.sortKey.equals(getItem(position - 1).sortKey)) {
            holder.lyIndex.setVisibility(View.VISIBLE);
            holder.tvIndexWord.setText(item.sortKey);
        } else {
            holder.lyIndex.setVisibility(View.GONE);
        }

        // The mark is set in both states so recycled rows do not keep an earlier contact's
        // selection.
        holder.ivSelected.setImageResource(item.isSelected ? R.drawable.ic_send_sms_to_person_selected: R.drawable.ic_send_sms_to_person_not_selected);

        holder.tvPersonName.setText(item.name);
        holder.tvPersonPhoneNumber.setText(item.number);

        return view;
    }

    class ViewHolder {
        LinearLayout lyIndex;
        TextView tvIndexWord;
        ImageView ivSelected;
        TextView tvPersonName;
        TextView tvPersonPhoneNumber;
    }

    /**
     * 数据更新
     */
    public void notifyDataSetChange(List<ItemContact> contacts) {
        mItems.clear();
        mItems.addAll(contacts);
        notifyDataSetChanged();
    }
    /**
     * Clears every item's flag, then sets it when any selected contact has an equal contactKey.
     * Duplicate keys in either list are harmless, and the work grows as items times selections.
     */
    public void updateSelectedContactsStatus(List<ItemContact> selectContacts) {
        for (ItemContact contact : mItems) {
            String tempKey = contact.contactKey;
            contact.isSelected = false;
            for (ItemContact selectContact : selectContacts) {
                if (selectContact.contactKey.equals(tempKey)) {
                    contact.isSelected = true;
                }
            }
        }
        notifyDataSetChanged();
    }

}
