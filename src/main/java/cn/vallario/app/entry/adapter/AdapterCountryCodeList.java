/*
 * Supplies the rows for a country-code list, one per ItemCountryCode, and recycles row views
 * through a holder stored in each row's tag. The list starts with only the selected code, so a row
 * shows before the full list is loaded through notifyDataSetChanged(List). setCurrentCode moves
 * the highlight, which matches rows to the selected item by code string.
 */
package cn.vallario.app.entry.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.entry.model.ItemCountryCode;

import java.util.ArrayList;
import java.util.List;

public class AdapterCountryCodeList extends BaseAdapter {

    private Context mContext;
    private List<ItemCountryCode> mItems;
    /**
     * Rows whose code equals this item's code are drawn in BASE_COLOR_1.
     */
    private ItemCountryCode mCurrentCodeItem;

    /**
     * Holds a row's child views, so recycled rows skip findViewById.
     */
    private class ViewHolder {
        TextView tvCode;
        ImageView ivFlag;
        TextView tvCountry;
    }

    /**
     * currentCode becomes the only row and must not be null, because getView reads its code.
     */
    public AdapterCountryCodeList(Context context, ItemCountryCode currentCode) {
        mContext = context;
        mItems = new ArrayList<>();

        mCurrentCodeItem = currentCode;
        mItems.add(currentCode);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ItemCountryCode getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is passed in.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_dialog_country_code, null);
            holder = new ViewHolder();
            holder.tvCode = (TextView) convertView.findViewById(R.id.tv_country_code_code);
            holder.ivFlag = (ImageView) convertView.findViewById(R.id.iv_country_code_flag);
            holder.tvCountry = (TextView) convertView.findViewById(R.id.tv_country_code_country);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ItemCountryCode item = getItem(position);
        holder.tvCode.setText(item.code);
        // "+86" uses the bundled flag drawable and a fixed name instead of the item's flagImg and
        // country.
        if ("+86".equals(item.code)) {
            holder.ivFlag.setImageResource(R.drawable.ic_country_code_flag_china);
            holder.tvCountry.setText("中国");
        } else {
            ImageUtils.loadImage(mContext, item.flagImg, holder.ivFlag, R.drawable.shape_transparent);
            holder.tvCountry.setText(item.country);
        }

        // Both branches set colours, because a recycled row may still carry the highlight from its
        // previous item.
        if (null != mCurrentCodeItem && mCurrentCodeItem.code.equals(item.code)) {
            holder.tvCode.setTextColor(Constant.BASE_COLOR_1);
            holder.tvCountry.setTextColor(Constant.BASE_COLOR_1);
        } else {
            holder.tvCode.setTextColor(0xFF000000);
            holder.tvCountry.setTextColor(0xFF000000);
        }

        return convertView;
    }

    public void setCurrentCode(ItemCountryCode item) {
        mCurrentCodeItem = item;
        notifyDataSetChanged();
    }

    /**
     * Element references are copied into the adapter's own list, so later changes to the caller's
     * list show only after another call; the highlight survives because the current item is kept
     * separately.
     */
    public void notifyDataSetChanged(List<ItemCountryCode> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }
}
