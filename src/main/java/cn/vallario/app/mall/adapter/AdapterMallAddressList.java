/*
 * Lists saved shipping addresses, highlights the one whose id equals the id given at construction,
 * and marks default ones. getView binds each row and records its Holder by position in a
 * SparseArray, which getHolder exposes. The edit icon carries its position as a tag, and one
 * shared click listener uses that position to open the edit screen for the item. The caller
 * replaces the data through notifyDataSetChanged(List).
 */
package cn.vallario.app.mall.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.mall.activity.ActivityMallAddressDetail;
import cn.vallario.app.mall.model.ItemAddress;

import java.util.ArrayList;
import java.util.List;

// 商城收货地址列表adapter
public class AdapterMallAddressList extends BaseAdapter {

    private Context mContext;
    private List<ItemAddress> mItems;
    private View.OnClickListener mOnEditButtonClickListener;
    /**
     * Maps a list position to the Holder most recently bound there. Rows are recycled, so one
     * Holder can sit under several positions, and an old entry stays until its position is bound
     * again.
     */
    private SparseArray<Holder> mHoldersArray;

    private int mChosenId;   // 选中地址的ID

    public AdapterMallAddressList(Context context, int chosenId) {
        mContext = context;
        mChosenId = chosenId;
        mOnEditButtonClickListener = new OnEditButtonClickListener();
        mItems = new ArrayList<>();
        mHoldersArray = new SparseArray<>();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ItemAddress getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public Holder getHolder(int position) {
        return mHoldersArray.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_mall_address, null);
            holder = new Holder();
            holder.layBg = convertView.findViewById(R.id.lay_mall_address_item_bg);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_mall_address_item_name);
            holder.tvDefault = (TextView) convertView.findViewById(R.id.tv_mall_address_item_default);
            holder.tvPhone = (TextView) convertView.findViewById(R.id.tv_mall_address_item_phone);
            holder.tvAddress = (TextView) convertView.findViewById(R.id.tv_mall_address_item_address);
            holder.ivEdit = (ImageView) convertView.findViewById(R.id.iv_mall_address_item_edit);
            holder.layDivide = convertView.findViewById(R.id.lay_mall_address_item_divide);
            holder.layDivideLast = convertView.findViewById(R.id.lay_mall_address_item_divide_last);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // This is recorded on every bind so getHolder(position) returns the views now showing that
        // row. A position that was never bound gives null from SparseArray.get.
        mHoldersArray.put(position, holder);

        ItemAddress item = getItem(position);
        if (item.id == mChosenId) {
            holder.layBg.setBackgroundResource(R.drawable.shape_mall_address_item_chosen);   // 选中地址显示特殊样式
        } else {
            holder.layBg.setBackgroundResource(R.drawable.selector_mall_list_view_item_bg);
        }

        holder.tvName.setText(item.name);
        holder.tvDefault.setVisibility(item.isDefault ? View.VISIBLE : View.INVISIBLE);
        holder.tvPhone.setText(item.phone);
        holder.tvAddress.setText(item.getFullAddress());

        // Only the final row, at getCount() - 1, swaps the normal divider for the last-row one.
        // Both visibilities are set each time because a recycled view may still hold the other
        // state.
        if (position == getCount() - 1) {
            holder.layDivide.setVisibility(View.GONE);
            holder.layDivideLast.setVisibility(View.VISIBLE);         // 最后一个item显示另一种分割线
        } else {
            holder.layDivide.setVisibility(View.VISIBLE);
            holder.layDivideLast.setVisibility(View.GONE);
        }

        // Alpha, tag and listener are reset on every bind so a recycled row starts fully opaque
        // and carries its current position, not the one it was first made for.
        holder.ivEdit.setAlpha(1f);
        holder.ivEdit.setTag(position);
        holder.ivEdit.setOnClickListener(mOnEditButtonClickListener);
        return convertView;
    }

    public class Holder {
        public View layBg;
        public TextView tvName;
        public TextView tvPhone;
        public TextView tvDefault;
        public TextView tvAddress;
        public ImageView ivEdit;
        public View layDivide;
        public View layDivideLast;
    }

    public void notifyDataSetChanged(List<ItemAddress> items) {
        mItems.clear();
        mItems.addAll(items);
        super.notifyDataSetChanged();
    }

    private class OnEditButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The Integer tag set in getView is unboxed to find the item, so the position must
            // still be valid in mItems when the icon is tapped.
            int position = (int) v.getTag();
            ItemAddress item = getItem(position);
            ActivityMallAddressDetail.redirectToActivityEdit(mContext, item);
        }
    }
}
