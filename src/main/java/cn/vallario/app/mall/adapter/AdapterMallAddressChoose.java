/*
 * Feeds a list of areas for choosing a shipping address and shows only each area's name. The
 * caller replaces the whole list through notifyDataSetChanged(List), and getView reuses recycled
 * rows through a Holder stored in the row's tag.
 */
package cn.vallario.app.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.mall.model.ItemAddressArea;

import java.util.ArrayList;
import java.util.List;

// 商城收货地址选择页adapter
public class AdapterMallAddressChoose extends BaseAdapter {

    private Context mContext;
    /**
     * This is a list owned by the adapter: notifyDataSetChanged(List) clears it and adds the
     * caller's items, so the caller's list itself is never kept.
     */
    private List<ItemAddressArea> mItems;

    public AdapterMallAddressChoose(Context context) {
        mContext = context;
        mItems = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ItemAddressArea getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A null convertView means there is no recycled row, so the layout is inflated once and
        // its views are found and cached in the tag, which saves repeating findViewById on later
        // binds.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_mall_address_choose, null);
            holder = new Holder();
            holder.tv = (TextView) convertView.findViewById(R.id.tv_mall_address_choose);
            holder.layNext = convertView.findViewById(R.id.lay_mall_address_choose_next);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        holder.tv.setText(getItem(position).name);
        return convertView;
    }

    class Holder {
        TextView tv;
        View layNext;
    }

    public void notifyDataSetChanged(List<ItemAddressArea> items) {
        mItems.clear();
        mItems.addAll(items);
        super.notifyDataSetChanged();
    }
}
