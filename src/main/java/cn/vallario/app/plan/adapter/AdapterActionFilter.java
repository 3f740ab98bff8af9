/*
 * Feeds a footer-capable RecyclerView with filter items that appear either as full-width list rows
 * or as a two-column grid. The choice is fixed per adapter by its FilterType: Muscle gives list
 * rows, and any other type gives grid cells. Data is replaced or appended through the two notify
 * methods, and a tap on a row or cell opens the action list for that item through one shared click
 * listener that reads the position from the view's tag.
 */
package cn.vallario.app.plan.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.widget.recyvlerview.AdapterFooterRecyclerView;
import cn.vallario.app.plan.activity.ActivityActionList;
import cn.vallario.app.plan.model.ItemActionFilter;

import java.util.ArrayList;
import java.util.List;

public class AdapterActionFilter extends AdapterFooterRecyclerView {
    /**
     * Real view types handed to the footer base class; other view types are created by the base
     * class.
     */
    public final int TYPE_LIST = 0;
    public final int TYPE_GRID = 1;
    private Activity mActivity;
    private View.OnClickListener mOnItemClickListener;
    private List<ItemActionFilter> mItems;
    /**
     * Decides the layout for every position, since getRealItemViewType ignores the position.
     */
    private ItemActionFilter.FilterType mType;

    public AdapterActionFilter(Activity activity, ItemActionFilter.FilterType filterType, OnLoadMoreListener listener) {
        super(activity, listener);
        mActivity = activity;
        mOnItemClickListener = new OnItemClickListener();
        mItems = new ArrayList<>();
        this.mType = filterType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_LIST:
                return new HolderList(View.inflate(mActivity, R.layout.item_action_filter_list, null));
            case TYPE_GRID:
                return new HolderGrid(View.inflate(mActivity, R.layout.item_action_filter_grid, null));
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_LIST) {
            // Positions map directly to mItems indexes; anything beyond the real items goes only
            // to the base class below.
            ItemActionFilter item = mItems.get(position);
            HolderList holderList = (HolderList) holder;
            ImageUtils.loadImage(mActivity, item.image, holderList.iv, R.drawable.default_img_fit);
            holderList.tvTitle.setText(item.name);
            holderList.tvContent.setText(item.desc);
            // The tag is rewritten on every bind so a recycled row reports its current position to
            // the click listener.
            holderList.lay.setTag(position);
            holderList.lay.setOnClickListener(mOnItemClickListener);
        } else if (getItemViewType(position) == TYPE_GRID) {
            ItemActionFilter item = mItems.get(position);
            HolderGrid holderGrid = (HolderGrid) holder;
            ImageUtils.loadImage(mActivity, item.image, holderGrid.iv, R.drawable.shape_transparent);
            holderGrid.tv.setText(item.name);

            // Each cell image is half the screen less dp2px(20), and height equals width, so it is
            // square; for example, a 1080 px screen with dp2px(20) = 60 gives 480 x 480.
            holderGrid.iv.getLayoutParams().width = ScreenUtils.getScreenWidth() / 2 - ScreenUtils.dp2px(20);
            holderGrid.iv.getLayoutParams().height = (int) (holderGrid.iv.getLayoutParams().width * 1.0f);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holderGrid.lay.getLayoutParams();
            // Half-dp gaps act as grid lines between cells: a bottom gap on every cell, plus a
            // right gap on even (left-column) positions only.
            int divide = ScreenUtils.dp2px(0.5f);
            // right-column cells need no right margin
            if (position % 2 == 1) {
                lp.setMargins(0, 0, 0, divide);
            } else {
                lp.setMargins(0, 0, divide, divide);
            }
            holderGrid.lay.setTag(position);
            holderGrid.lay.setOnClickListener(mOnItemClickListener);
        }

        // Runs for every holder, including ones the base class created.
        super.onBindViewHolder(holder, position);
    }

    /**
     * The count comes from the base class, which is given the real count through getRealItemCount.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getRealItemCount() {
        return mItems.size();
    }

    @Override
    public int getRealItemViewType(int position) {
        return mType == ItemActionFilter.FilterType.Muscle ? TYPE_LIST : TYPE_GRID;
    }

    /**
     * Replaces all items; use it for a fresh result set.
     */
    public void notifyDataSetChanged(List<ItemActionFilter> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing items, as for a further page of results.
     */
    public void notifyDataSetChangedMore(List<ItemActionFilter> items) {
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    class OnItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Relies on the position tag set in onBindViewHolder; a view without that tag would
            // fail at this unboxing.
            int index = (int) v.getTag();
            ItemActionFilter item = mItems.get(index);
            ActivityActionList.redirectToActivity(mActivity, mType, item.name, item.headerImage, item.headerLink);
        }
    }

    class HolderList extends RecyclerView.ViewHolder {
        public View lay;
        public ImageView iv;
        public TextView tvTitle, tvContent;

        public HolderList(View convertView) {
            super(convertView);
            lay = convertView.findViewById(R.id.lay_action_filter_list);
            iv = (ImageView) convertView.findViewById(R.id.iv_action_filter_list);
            tvTitle = (TextView) convertView.findViewById(R.id.tv_action_filter_list_title);
            tvContent = (TextView) convertView.findViewById(R.id.tv_action_filter_list_content);

            // List rows are forced to full screen width because the inflated view has no parent.
            lay.getLayoutParams().width = ScreenUtils.getScreenWidth();
        }
    }

    class HolderGrid extends RecyclerView.ViewHolder {
        public View lay;
        public ImageView iv;
        public TextView tv;

        public HolderGrid(View convertView) {
            super(convertView);
            lay = convertView.findViewById(R.id.lay_action_filter_grid);
            iv = (ImageView) convertView.findViewById(R.id.iv_action_filter_grid);
            tv = (TextView) convertView.findViewById(R.id.tv_action_filter_grid);
        }
    }
}
