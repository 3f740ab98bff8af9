/*
 * Shows home-page entries as full-width rows in two layouts chosen by entry type. Goods rows show
 * title, description, price and a square image; other rows show only the title here. getView sizes
 * each row from the screen width and tags it with its position. The adapter's own onClick resolves
 * that tag and hands the entry to ItemMallHomeSub.handleClickItem.
 */
package cn.vallario.app.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.mall.model.ItemMallHomeSub;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AdapterMallHomeMainList extends BaseAdapter implements View.OnClickListener {
    private static final int VIEW_TYPE_GOODS = 0;
    private static final int VIEW_TYPE_CATEGORY = 1;

    private Context mContext;
    private List<ItemMallHomeSub> mItems;

    public AdapterMallHomeMainList(Context context, List<ItemMallHomeSub> items) {
        mContext = context;
        // The list is copied, so the adapter keeps the entries it was built with.
        mItems = new ArrayList<>(items);
    }

    @Override
    public int getViewTypeCount() {
        // Two view types keep goods rows and category rows from being recycled into each other's
        // layouts.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        ItemMallHomeSub item = getItem(position);

        if (item.type == ItemMallHomeSub.TYPE_GOODS) {
            return VIEW_TYPE_GOODS;
        } else {
            return VIEW_TYPE_CATEGORY;
        }
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ItemMallHomeSub getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;

        if(convertView == null) {
            if(getItemViewType(position) == VIEW_TYPE_GOODS) {
                convertView = View.inflate(mContext, R.layout.item_mall_home_main_list_goods, null);
            } else {
                convertView = View.inflate(mContext, R.layout.item_mall_home_main_list_category, null);
            }

            holder = new Holder();
            holder.layItem = convertView.findViewById(R.id.lay_mall_home_main_list_item);
            holder.iv = convertView.findViewById(R.id.iv_mall_home_main_list_item);
            holder.tvTitle = convertView.findViewById(R.id.tv_mall_home_main_list_item_title);
            holder.tvContent = convertView.findViewById(R.id.tv_mall_home_main_list_item_content);
            holder.tvPrice = convertView.findViewById(R.id.tv_mall_home_main_list_item_price);

            convertView.setTag(holder);
        } else {
            holder = (Holder)convertView.getTag();
        }

        ItemMallHomeSub item = getItem(position);

        holder.tvTitle.setText(item.name);
        // Description and price are only filled for goods rows; category rows set just the title.
        if(getItemViewType(position) == VIEW_TYPE_GOODS) {
            holder.tvContent.setText(item.description);
            holder.tvPrice.setText(String.format("¥%s", new DecimalFormat("#.##").format(item.price)));
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)holder.layItem.getLayoutParams();
        // Rows are the screen width less 6px, with height at 0.38 of that width; on 1080px that is
        // 1074 × (int)408.12 = 408.
        layoutParams.width = ScreenUtils.getScreenWidth() - 6;
        layoutParams.height = (int)(layoutParams.width * 0.38);

        holder.layItem.setLayoutParams(layoutParams);

        // Only goods rows load an image. It is a square one third of the row width, so on 1080px
        // it is (int)(1074 × 0.33) = 354.
        if(getItemViewType(position) == VIEW_TYPE_GOODS) {
            ImageUtils.loadImage(mContext, item.image, holder.iv, R.drawable.default_img);

            RelativeLayout.LayoutParams imgLayoutParams = (RelativeLayout.LayoutParams)holder.iv.getLayoutParams();
            imgLayoutParams.width = (int)((ScreenUtils.getScreenWidth()-6) * 0.33);
            imgLayoutParams.height = (int)((ScreenUtils.getScreenWidth()-6) * 0.33);

            holder.iv.setLayoutParams(imgLayoutParams);
        }

        // The stored position is resolved back to the entry in onClick.
        holder.layItem.setTag(position);
        holder.layItem.setOnClickListener(this);

        return convertView;
    }

    @Override
    public void onClick(View view) {
        int position = (int)view.getTag();

        ItemMallHomeSub.handleClickItem(mContext, getItem(position));
    }

    private class Holder {
        public View layItem;
        public ImageView iv;
        public TextView tvTitle;
        public TextView tvContent;
        public TextView tvPrice;
    }
}
