/*
 * Lists gyms, binding each ItemGym's image, name, bracketed address, lower-cased distance and
 * formatted price into a recycled row. A constructor flag decides whether the bookable or resting
 * marker is shown at all. notifyDataSetChanged(list) replaces the rows and
 * notifyDataSetChangedMore appends a further page; every row but the last shows a divider.
 */
package cn.vallario.app.gym.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.gym.model.ItemGym;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 球馆列表
 */
public class AdapterGymList extends BaseAdapter {
    private List<ItemGym> mItems;
    private Context mContext;
    /**
     * Set once in the constructor; when false, neither booking marker is ever shown.
     */
    private boolean mShowOrderBtn;   //是否显示预定状态按钮

    public AdapterGymList(Context context, boolean showOrderBtn) {
        mContext = context;
        mItems = new ArrayList<>();
        mShowOrderBtn = showOrderBtn;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ItemGym getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_gym, null);
            vh = new ViewHolder();
            vh.ivGym = (ImageView) convertView.findViewById(R.id.iv_gym_item);
            vh.tvName = (TextView) convertView.findViewById(R.id.tv_gym_item_name);
            vh.tvAddress = (TextView) convertView.findViewById(R.id.tv_gym_item_address);
            vh.tvDistance = (TextView) convertView.findViewById(R.id.tv_gym_item_distance);
            vh.tvPrice = (TextView) convertView.findViewById(R.id.tv_gym_item_price);
            vh.btnOrder = convertView.findViewById(R.id.tv_gym_item_order);
            vh.btnRest = convertView.findViewById(R.id.tv_gym_item_rest);
            vh.divide = convertView.findViewById(R.id.lay_gym_item_divide);

            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        ItemGym item = getItem(position);
        //设置图片
        ImageUtils.loadImage(mContext, item.img, vh.ivGym, R.drawable.default_img);
        //设置名字
        vh.tvName.setText(item.name);
        //设置地址
        vh.tvAddress.setText(TextUtils.isEmpty(item.address) ? "" : String.format("[%s]", item.address));
        //设置距离
        vh.tvDistance.setText(!TextUtils.isEmpty(item.distance) ? item.distance.toLowerCase() : "");
        //设置价格
        DecimalFormat df = new DecimalFormat("#.##");
        vh.tvPrice.setText(df.format(item.price));

        if (mShowOrderBtn) {
            //设置是否有可以预订的状态
            if (item.canBook) {
                vh.btnOrder.setVisibility(View.VISIBLE);
                vh.btnRest.setVisibility(View.GONE);
            } else {
                vh.btnOrder.setVisibility(View.GONE);
                vh.btnRest.setVisibility(View.VISIBLE);
            }
        }else {
            //不显示
            vh.btnOrder.setVisibility(View.GONE);
            vh.btnRest.setVisibility(View.GONE);
        }

        //分割线，最后一项不显示
        vh.divide.setVisibility(position==getCount()-1? View.INVISIBLE : View.VISIBLE);
        return convertView;
    }

    /**
     * 刷新数据
     */
    public void notifyDataSetChanged(List<ItemGym> items) {
        // Replaces the whole list, for a first load or a refresh.
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * 加载更多数据
     */
    public void notifyDataSetChangedMore(List<ItemGym> items) {
        // Appends a page after the existing rows without clearing them.
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        ImageView ivGym;
        TextView tvName;
        TextView tvAddress;
        TextView tvDistance;
        TextView tvPrice;
        View btnOrder;
        View btnRest;
        View divide;
    }
}
