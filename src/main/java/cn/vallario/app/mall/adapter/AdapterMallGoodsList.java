/*
 * Shows goods as a two-column grid of cards on top of a footer-aware RecyclerView adapter, where
 * each card has an image, a name and a price. notifyData replaces the shared mItems list and
 * notifyDataSetChangedMore appends to it. Each bind sizes the card from the screen width, sets
 * gutter margins by column and row, and tags the card with its position. The single click listener
 * reads that tag back and opens the goods detail screen for that item, passing the store id given
 * at construction.
 */
package cn.vallario.app.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.widget.recyvlerview.AdapterFooterRecyclerView;
import cn.vallario.app.mall.activity.ActivityMallGoodsDetail;
import cn.vallario.app.mall.model.ItemGoods;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AdapterMallGoodsList extends AdapterFooterRecyclerView {
    private Context mContext;
    private List<ItemGoods> mItems;
    private int mStoreId;
    private OnGoodsListItemListener mItemListener;

    /**
     * storeId is kept only so that a tapped card can pass it on to the detail screen; the list
     * starts empty until notifyData is called.
     */
    public AdapterMallGoodsList(Context context, OnLoadMoreListener onLoadMoreListener, int storeId) {
        super(context, onLoadMoreListener);

        mContext = context;
        mStoreId = storeId;
        mItems = new ArrayList<>();
        mItemListener = new OnGoodsListItemListener();
    }

    @Override
    public int getRealItemViewType(int position) {
        // Every real item uses view type 0, which is the type onCreateViewHolder and
        // onBindViewHolder check; any other type is left to the base class.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new GoodsListGridHolder(View.inflate(mContext, R.layout.item_mall_goods_list, null));
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type comes from the base class, so only positions it reports as type 0 are treated
        // as goods and looked up in mItems.
        int viewType = getItemViewType(position);

        if (viewType == 0) {
            ItemGoods item = mItems.get(position);
            GoodsListGridHolder goodsHolder = (GoodsListGridHolder) holder;

            ImageUtils.loadImage(mContext, item.goodsImgUrl, goodsHolder.ivGoodsListOne, R.drawable.default_img);
            goodsHolder.tvGoodsListOneName.setText(item.goodsName);
            // DecimalFormat "#.##" drops trailing zeros and keeps at most two decimals, so 12.50
            // shows as "¥12.5" and 12.0 as "¥12".
            goodsHolder.tvGoodsListOnePrice.setText(String.format("¥%s", new DecimalFormat("#.##").format(item.goodsPrice)));
            // The position is stored on the card so that one shared listener can resolve which
            // item was tapped without capturing it per bind.
            goodsHolder.lyGoodsListItem.setTag(position);
            goodsHolder.lyGoodsListItem.setOnClickListener(mItemListener);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)goodsHolder.lyAllItem.getLayoutParams();
            // The card takes half the screen width with a 1.22 aspect ratio; on a 1080px screen
            // that is 540 wide and (int)658.8 = 658 tall.
            layoutParams.width = ScreenUtils.getScreenWidth() / 2;
            layoutParams.height = (int)(layoutParams.width * 1.22f);
            goodsHolder.lyAllItem.setLayoutParams(layoutParams);

            layoutParams = (LinearLayout.LayoutParams)goodsHolder.lyGoodsListItem.getLayoutParams();
            int itemMargin = ScreenUtils.dp2px(3);

            // Even positions are the left column and odd positions the right. The outer edge gets
            // the full margin and the inner edge gets half, so two halves meet in the middle. If
            // dp2px(3) gives 9px, the halves are 4px by integer division. The first row (positions
            // 0 and 1) has no top margin.
            if(position % 2 == 0) {
                if(position == 0) {
                    layoutParams.setMargins(itemMargin, 0, itemMargin / 2, itemMargin / 2);
                } else {
                    layoutParams.setMargins(itemMargin, itemMargin / 2, itemMargin / 2, itemMargin / 2);
                }
            } else {
                if(position == 1) {
                    layoutParams.setMargins(itemMargin / 2, 0, itemMargin, itemMargin / 2);
                } else {
                    layoutParams.setMargins(itemMargin / 2, itemMargin / 2, itemMargin, itemMargin / 2);
                }
            }
            goodsHolder.lyGoodsListItem.setLayoutParams(layoutParams);

            layoutParams = (LinearLayout.LayoutParams)goodsHolder.ivGoodsListOne.getLayoutParams();
            // The image is 82% of half the screen, and its height equals its width, so the image
            // is square; on 1080px that is (int)442.8 = 442 on both sides.
            layoutParams.width = (int)(ScreenUtils.getScreenWidth() * 0.5f * 0.82f);
            layoutParams.height = layoutParams.width * 2 / 2;
            goodsHolder.ivGoodsListOne.setLayoutParams(layoutParams);
        }

        // The base class gets every position after the goods binding above has run.
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getRealItemCount() {
        return mItems.size();
    }

    /**
     * Replaces the whole list, such as on a first load or a refresh, and redraws everything. Cards
     * rebind, so their position tags match the new list.
     */
    public void notifyData(List<ItemGoods> items) {
        mItems.clear();
        mItems.addAll(items);

        notifyDataSetChanged();
    }

    /**
     * Appends a further page to the existing items and then triggers a full redraw rather than a
     * ranged insert.
     */
    public void notifyDataSetChangedMore(List<ItemGoods> items) {
        mItems.addAll(items);

        notifyDataSetChanged();
    }

    private class OnGoodsListItemListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The tag was set to the bound position in onBindViewHolder, so the lookup is only
            // valid while mItems has not changed since that bind.
            int position = (int)v.getTag();

            ActivityMallGoodsDetail.redirectToActivity(mContext, mStoreId, mItems.get(position).goodsId);
        }
    }

    private class GoodsListGridHolder extends RecyclerView.ViewHolder {
        LinearLayout lyAllItem;
        LinearLayout lyGoodsListItem;

        ImageView ivGoodsListOne;
        TextView tvGoodsListOneName;
        TextView tvGoodsListOnePrice;

        GoodsListGridHolder(View view) {
            super(view);

            lyAllItem = view.findViewById(R.id.ly_all_item);
            lyGoodsListItem = view.findViewById(R.id.ly_goods_list_item);
            ivGoodsListOne = view.findViewById(R.id.iv_goods_list_one);
            tvGoodsListOneName = view.findViewById(R.id.tv_goods_list_one_name);
            tvGoodsListOnePrice = view.findViewById(R.id.tv_goods_list_one_price);
        }
    }
}
