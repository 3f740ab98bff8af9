/*
 * Lists categories as rows, each with a tappable title and a flow of sub-category tags. Both kinds
 * of click open the goods list screen for the row's category: the title passes selection index 0,
 * and a tag passes its own index within categorySubs. Click targets find their row and
 * sub-category through view tags set in getView and resolved by two shared listeners.
 */
package cn.vallario.app.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.flowlayout.FlowLayout;
import cn.vallario.app.mall.activity.ActivityMallGoodsList;
import cn.vallario.app.mall.model.ItemCategory;
import cn.vallario.app.mall.model.ItemCategorySub;
import cn.vallario.app.mall.view.TagMallCategorySubItem;

import java.util.ArrayList;
import java.util.List;

public class AdapterMallHomeCategory extends BaseAdapter {
    private Context mContext;
    private List<ItemCategory> mItems;
    private OnCategoryItemListener mCategoryItemListener;
    private OnCategorySubItemListener mCategorySubItemListener;

    public AdapterMallHomeCategory(Context context) {
        mContext = context;
        mItems = new ArrayList<>();
        mCategoryItemListener = new OnCategoryItemListener();
        mCategorySubItemListener = new OnCategorySubItemListener();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ItemCategory getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemCategory item = getItem(position);
        ViewHolder holder;

        // A new row view is inflated only when the list has nothing to recycle; otherwise the
        // holder stored on the recycled view is reused.
        if(convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_mall_home_category, null);
            holder.lyItemTitle = convertView.findViewById(R.id.ly_mall_home_category_item_title);
            holder.flowLayout = convertView.findViewById(R.id.fy_mall_home_category_item_tag);
            holder.tvTitle = convertView.findViewById(R.id.tv_mall_home_category_item_title_name);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvTitle.setText(item.categoryName);
        // Recycled rows still hold the tags of their previous category, so they are cleared before
        // the tags for this row are added.
        holder.flowLayout.removeAllViews();

        List<ItemCategorySub> itemSubs = item.categorySubs;

        for(int i=0; i<itemSubs.size(); i++) {
            TagMallCategorySubItem tagItem = new TagMallCategorySubItem(mContext);
            holder.flowLayout.addView(tagItem);
            tagItem.initTag(itemSubs.get(i).categorySubName);
            // The tag encodes "row&subIndex", for example "2&3" for the fourth sub-category of the
            // third row, and OnCategorySubItemListener splits it back apart.
            tagItem.setTag(position + "&" + i);
            tagItem.setOnClickListener(mCategorySubItemListener);
        }

        holder.lyItemTitle.setTag(position);
        holder.lyItemTitle.setOnClickListener(mCategoryItemListener);

        return convertView;
    }

    /**
     * Replaces the category list and redraws; the click listeners index into this same list.
     */
    public void notifyDataSetChange(List<ItemCategory> items) {
        mItems.clear();
        mItems.addAll(items);

        notifyDataSetChanged();
    }

    private class OnCategorySubItemListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Splits the "row&subIndex" tag: the first part picks the category and the second is
            // passed as the initially selected sub-category.
            String[] tag = ((String)v.getTag()).split("&");
            int position = Integer.parseInt(tag[0]);
            int selectPosition = Integer.parseInt(tag[1]);

            ActivityMallGoodsList.redirectToActivity(mContext, mItems.get(position), selectPosition);
        }
    }

    private class OnCategoryItemListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int position = (int)view.getTag();

            ItemCategory item = mItems.get(position);
            // A tap on the title opens the category with its first entry selected (index 0).
            ActivityMallGoodsList.redirectToActivity(mContext, item, 0);
        }
    }

    class ViewHolder {
        LinearLayout lyItemTitle;
        FlowLayout flowLayout;
        TextView tvTitle;
    }
}
