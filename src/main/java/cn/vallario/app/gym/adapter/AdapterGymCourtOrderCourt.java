/*
 * Builds each time-slot row of a court-booking grid, with one price cell per court column, or a
 * left and a right half cell per court in half-court mode. notifyDataSetChange picks the
 * whole-court or half-court row list from ItemGymCourtOrder and sets the column count from the
 * court-name list. getView then grows, reuses or trims the recycled row's cell containers to that
 * count, and setItemSiteView fills each cell from its ItemGymCourtOrderOneCourt. Each cell keeps
 * its model as its tag, so a tap hands that model to the OnCourtSelectedListener, and
 * notifyOneCourtItemData writes the selection back through the row and column indexes stored while
 * binding.
 */
package cn.vallario.app.gym.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.gym.model.ItemGymCourtOrder;
import cn.vallario.app.gym.model.ItemGymCourtOrderInRow;
import cn.vallario.app.gym.model.ItemGymCourtOrderOneCourt;

import java.util.ArrayList;
import java.util.List;

/**
 * 场地预定 -- 按场地预定的场地适配器
 */
public class AdapterGymCourtOrderCourt extends BaseAdapter{
    /**
     * Rows for the current mode. Each row's courtOrderInRow has one entry per court, or in half
     * mode two per court: the left half at an even index and the right half at the next odd index.
     */
    private List<ItemGymCourtOrderInRow> mItems;            //所有场地数据
    private Context mContext;
    /**
     * Receives the model of a tapped price cell; the click handler calls it with no check, so it
     * is expected to be set before cells can be tapped.
     */
    private OnCourtSelectedListener mOnCourtSelectedListener;
    /**
     * Number of court columns, from the size of courtNameListInRow; getView compares child counts
     * against it and setItemSiteView loops exactly this many times per row.
     */
    private int mCourtNameRowCount;                         //记录顶部场地名有多少行
    /**
     * Switches to half-court mode, which doubles the data index per column, adds a right-half cell
     * and uses the half-size dimensions.
     */
    private boolean isHalfCourt;                            //标记是否为半场


    public AdapterGymCourtOrderCourt(Context context) {
        mContext = context;
        mItems = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ItemGymCourtOrderInRow getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if(convertView == null){
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_gym_court_order_court,null);
            viewHolder.layCourtInRow = ((LinearLayout) convertView.findViewById(R.id.lay_court_in_row));
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // A recycled row may have been built for a different column count. Zero children means a
        // fresh row; at least mCourtNameRowCount means reuse and trim the surplus; fewer means
        // reuse and append. For example, a row built with 5 containers and now bound with 3 courts
        // is More.
        int size = viewHolder.layCourtInRow.getChildCount();       //记录子View数量，方便后面比较
        SiteCompareStatus status;
        if(size == 0){
            status = SiteCompareStatus.None;
        }else {
            if(size >= mCourtNameRowCount){
                status = SiteCompareStatus.More;                    //更多的按钮
            }else {
                status = SiteCompareStatus.Less;                    //较少的按钮
            }
        }
        setItemSiteView(position,viewHolder.layCourtInRow,getItem(position),status);
        return convertView;
    }

    /**
     * 设置场地虚拟数据
     * @param position  需要填充的数据位置
     * @param layout    需要操作的Layout
     * @param bean      实体
     * @param compareStatus 与现有行控件数量的比较
     */
    private void setItemSiteView(int position, LinearLayout layout, ItemGymCourtOrderInRow bean , SiteCompareStatus compareStatus) {
        ItemGymCourtOrderOneCourt orderItem;
        String goodsPrice;
        TextView tvCourtPrice;
        LinearLayout layItemCourtContainer;

        int size = layout.getChildCount();

        // j is the visible court column; size above is the child count before any containers are
        // added in this pass.
        for (int j = 0; j < mCourtNameRowCount; j++) {
            if (isHalfCourt) {     //如果是半场，只读取数据中的双数据
                // In half mode column j reads the left half at index 2j, and the right half at
                // 2j+1 is handled further down; for example j = 2 reads indexes 4 and 5.
                orderItem = bean.courtOrderInRow.get(j * 2);
            } else {
                orderItem = bean.courtOrderInRow.get(j);
            }

            //更新UI
            if(compareStatus == SiteCompareStatus.None){
                // A fresh row gets a new container holding one price TextView for every column.
                layItemCourtContainer = getItemOneCourtContainerView();
                tvCourtPrice = getItemCourtTextView();
                layItemCourtContainer.addView(tvCourtPrice);
                layout.addView(layItemCourtContainer);
            }else if(compareStatus == SiteCompareStatus.Less){
                // Columns at or past the old child count need new containers; earlier columns
                // reuse the existing container and its first child as the price cell.
                if(j >= size){  //更新子View时，需要补充场地控件
                    layItemCourtContainer = getItemOneCourtContainerView();
                    tvCourtPrice = getItemCourtTextView();
                    layItemCourtContainer.addView(tvCourtPrice);
                    layout.addView(layItemCourtContainer);
                }else {
                    layItemCourtContainer = (LinearLayout) layout.getChildAt(j);
                    tvCourtPrice = (TextView) layItemCourtContainer.getChildAt(0);
                }
            }else if(compareStatus == SiteCompareStatus.More){
                layItemCourtContainer = (LinearLayout) layout.getChildAt(j);
                tvCourtPrice = (TextView) layItemCourtContainer.getChildAt(0);

                //当只剩已有View控件比其它View控件多的时候，则说明之前列表中场地方式多了
                if (j == ( mCourtNameRowCount - 1 )) {
                    // 去除多余的Site，从后往前删除
                    for (int k = size - 1; k >= mCourtNameRowCount; k--) {
                        layout.removeViewAt(k);
                    }
                }
            }else {
                layItemCourtContainer = getItemOneCourtContainerView();
                tvCourtPrice = getItemCourtTextView();
                layItemCourtContainer.addView(tvCourtPrice);
                layout.addView(layItemCourtContainer);
            }

            // A reused container may have been hidden by a closed right half in an earlier bind,
            // so it is shown again here.
            layItemCourtContainer.setVisibility(View.VISIBLE);

            //判断是普通价格还是会员价格
            if(isHalfCourt){
                if(orderItem.isMember){
                    goodsPrice = orderItem.memberPriceHalf;
                }else {
                    goodsPrice = orderItem.normalPriceHalf;
                }

            }else {
                goodsPrice = orderItem.isMember ? orderItem.memberPrice : orderItem.normalPrice;
            }

            // A price of "-1" and an empty price both mark the court unbookable and blank its
            // text. Nothing here sets isEnableOrder back to true, so once disabled a model stays
            // disabled for this adapter.
            if (!TextUtils.isEmpty(goodsPrice) && "-1".equals(goodsPrice)) {
                orderItem.isEnableOrder = false;
                goodsPrice = "";
            }
            if (TextUtils.isEmpty(goodsPrice)) {
                orderItem.isEnableOrder = false;
                goodsPrice = "";
            }

            //设置场地状态
            tvCourtPrice.setText(TextUtils.isEmpty(goodsPrice) ? " " : String.format("¥%s", goodsPrice));
            // Row and column are stored on the model so that notifyOneCourtItemData can find it
            // later. courtType is 0 for a whole court, 1 for a left half and 2 for a right half.
            orderItem.courtInRow = position;
            if (isHalfCourt) {  //半场包场时标记为“1”
                orderItem.courtType = 1;
                orderItem.courtInColumn = j * 2;
                tvCourtPrice.setTag(orderItem);

                // A left half that the data marks as not open cannot be booked even if it has a
                // price.
                if (!orderItem.isHalfCourtOpen) {
                    orderItem.isEnableOrder = false;
                }
            } else {
                orderItem.courtType = 0;
                orderItem.courtInColumn = j;
                tvCourtPrice.setTag(orderItem);
            }

            //设置选中状态
            if (orderItem.isEnableOrder) {
                tvCourtPrice.setEnabled(true);
                tvCourtPrice.setBackgroundResource(isHalfCourt ?
                        R.drawable.selector_gym_court_order_court_item_left_half_bg : R.drawable.selector_gym_court_order_court_item_bg);
                tvCourtPrice.setSelected(orderItem.isSelected);
            } else {
                tvCourtPrice.setBackgroundResource(isHalfCourt ?
                        R.drawable.shape_gym_court_order_court_status_has_sale_left_half_bg : R.drawable.shape_gym_court_order_court_status_has_sale_bg);
                tvCourtPrice.setEnabled(false);
                tvCourtPrice.setText("");
            }

            // Whole mode uses the whole-site width and height plus a right margin between courts.
            // Half mode uses half the half-site width per half, and the left half has no right
            // margin so the two halves touch. Only rows after the first get a top margin.
            int siteHeight = mContext.getResources().getDimensionPixelSize(R.dimen.site_order_site_item_whole_site_height);
            int siteWidth = mContext.getResources().getDimensionPixelSize(R.dimen.site_order_site_item_whole_site_width);
            int siteMargin = mContext.getResources().getDimensionPixelSize(R.dimen.site_order_item_margin);
            LinearLayout.LayoutParams siteParams = new LinearLayout.LayoutParams(siteWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            //增加场地价格布局的宽高
            if (isHalfCourt) {
                siteHeight = mContext.getResources().getDimensionPixelSize(R.dimen.site_order_site_item_half_site_height);
                siteWidth = mContext.getResources().getDimensionPixelSize(R.dimen.site_order_site_item_half_site_width) / 2;
                siteParams.setMargins(0, position == 0 ? 0 : siteMargin, 0, 0); //左场地不需要右间隔参数
            } else {
                siteParams.setMargins(0, position == 0 ? 0 : siteMargin, siteMargin, 0);
            }
            siteParams.width = siteWidth;
            siteParams.height = siteHeight;
            tvCourtPrice.setLayoutParams(siteParams);
            //改变场地价格所在布局的高度
            layout.getLayoutParams().height = position == 0 ? siteHeight : siteMargin + siteHeight;

            // A container reused from an earlier half-mode bind already has its second child,
            // which is reused here.
            if (isHalfCourt) {
                //如果是半场要新加一个右半场的布局
                TextView siteEmptyPrice;
                int childCount = layItemCourtContainer.getChildCount();
                if (childCount == 1) {
                    siteEmptyPrice = getItemCourtTextView();
                    layItemCourtContainer.addView(siteEmptyPrice);
                } else {
                    siteEmptyPrice = (TextView) layItemCourtContainer.getChildAt(1);
                }

                //设置右边半场价格信息
                siteEmptyPrice.setText(TextUtils.isEmpty(goodsPrice) ? " " : String.format("¥%s", goodsPrice));
                //更新右边半场状态
                ItemGymCourtOrderOneCourt halfOrderItem = bean.courtOrderInRow.get(j * 2 + 1);
                halfOrderItem.courtType = 2;
                halfOrderItem.courtInRow = position;
                halfOrderItem.courtInColumn = j * 2 + 1;
                //判断右边半场是否可用
                if(TextUtils.isEmpty(goodsPrice)){
                    halfOrderItem.isEnableOrder = false;
                }
                //根据服务器返回数据过滤右边半场是否可用
                if (!halfOrderItem.isHalfCourtOpen) {
                    halfOrderItem.isEnableOrder = false;
                    layItemCourtContainer.setVisibility(View.GONE);
                }

                if (halfOrderItem.isEnableOrder) {
                    siteEmptyPrice.setEnabled(true);
                    siteEmptyPrice.setBackgroundResource(R.drawable.selector_gym_court_order_court_item_right_half_bg);
                    siteEmptyPrice.setSelected(halfOrderItem.isSelected);
                } else {
                    siteEmptyPrice.setBackgroundResource(R.drawable.shape_gym_court_order_court_status_has_sale_right_half_bg);
                    siteEmptyPrice.setEnabled(false);
                    siteEmptyPrice.setText("");
                }
                siteEmptyPrice.setTag(halfOrderItem);
                siteEmptyPrice.getLayoutParams().width = siteWidth;
                siteEmptyPrice.getLayoutParams().height = siteHeight;
                ((LinearLayout.LayoutParams) siteEmptyPrice.getLayoutParams()).setMargins(0, position == 0 ? 0 : siteMargin, siteMargin, 0);
            } else {
                //如果不是半场包场，要把右边的view控件去除
                if (layItemCourtContainer.getChildCount() == 2) {
                    layItemCourtContainer.removeViewAt(1);
                }
            }
        }
    }

    /**
     * 场地控件
     */
    private TextView getItemCourtTextView() {
        // Makes one price cell. A tap reads the model that binding stored as the tag and passes it
        // to the listener; disabled cells do not deliver clicks.
        TextView tvPrice = new TextView(mContext);
        tvPrice.setTextSize(14);
        tvPrice.setGravity(Gravity.CENTER);
        tvPrice.setTextColor(mContext.getResources().getColorStateList(R.color.selector_gym_site_order_site_price_txt));
        tvPrice.setBackgroundResource(R.drawable.selector_gym_court_order_court_item_bg);
        tvPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ItemGymCourtOrderOneCourt item = (ItemGymCourtOrderOneCourt) v.getTag();
                mOnCourtSelectedListener.onSelectedCourt(item);
            }
        });

        return tvPrice;
    }

    /**
     * 场地行View，存放场地的LinearLayout
     */
    private LinearLayout getItemOneCourtContainerView(){
        // Holds one court's cells side by side; its width wraps the cells and its height fills the
        // row.
        LinearLayout itemCourtContainer = new LinearLayout(mContext);
        itemCourtContainer.setOrientation(LinearLayout.HORIZONTAL);
        itemCourtContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        return itemCourtContainer;
    }


    /**
     * 设置场地选中监听
     */
    public void setCourtSelectListener(OnCourtSelectedListener listener){
        this.mOnCourtSelectedListener = listener;
    }

    /**
     * 给ListView填充数据，主要是场地信息
     * @param isHalfOpen 是否是半场场地
     */
    public void notifyDataSetChange(boolean isHalfOpen , ItemGymCourtOrder data){
        // The mode and column count are always updated. A null or empty list keeps the previous
        // rows unless the mode changed.
        if (isHalfCourt != isHalfOpen) {
            // Rows from the other mode have a different data layout, so they are dropped when the
            // mode flips.
            mItems.clear();
        }
        isHalfCourt = isHalfOpen;

        if(data != null){
            // The column count follows the court-name list even when the matching row list is null
            // or empty and the old rows are kept.
            mCourtNameRowCount = data.courtNameListInRow.size();

            if(isHalfCourt){    //取半场数据
                // Only a non-empty half-court list replaces the current rows.
                if(data.halfCourtOrderInfoListInRow != null && data.halfCourtOrderInfoListInRow.size() > 0){
                    mItems.clear();
                    mItems.addAll(data.halfCourtOrderInfoListInRow);
                }

            }else { //取全场数据
                // Only a non-empty whole-court list replaces the current rows.
                if(data.wholeCourtOrderInfoListInRow != null && data.wholeCourtOrderInfoListInRow.size() > 0){
                    mItems.clear();
                    mItems.addAll(data.wholeCourtOrderInfoListInRow);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 点击按钮触发的单个场地刷新
     * @param item  需要刷新的场地
     */
    public void notifyOneCourtItemData(ItemGymCourtOrderOneCourt item){
        // Uses the courtInRow and courtInColumn written in setItemSiteView, so the item must
        // already have been bound. Only isSelected is copied before the grid is redrawn.
        mItems.get(item.courtInRow).courtOrderInRow.get(item.courtInColumn).isSelected = item.isSelected;

        notifyDataSetChanged();
    }


    /**
     * Caches the row's LinearLayout, whose children are the per-court containers.
     */
    class ViewHolder{
        LinearLayout layCourtInRow;
    }

    public interface OnCourtSelectedListener{
        void onSelectedCourt(ItemGymCourtOrderOneCourt item);
    }

    /**
     * 需要对比的实体状态类
     */
    public enum SiteCompareStatus{
        /**
         * None means the row has no containers yet, More means it has at least as many as the
         * columns, and Less means it has fewer.
         */
        None,
        More,
        Less
    }
}
