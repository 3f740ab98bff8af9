/*
 * Shows a list of shop orders, one row per order. Each row has the store, the status, the total
 * and a nested list of goods rows, plus action buttons chosen by the order's status code. getView
 * reuses recycled rows through a Holder kept in the view tag and rebuilds the nested goods rows
 * through refreshCartItem. Each button stores its row position as its tag, and one shared listener
 * per button kind reads that tag back to find the order. Cancel, delete and confirm are passed to
 * the host callback; pay and shipping open screens directly. Data is either replaced with
 * notifyDataSetChanged(List) or appended with notifyDataSetChangedMore.
 */
package cn.vallario.app.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.mall.activity.ActivityMallPay;
import cn.vallario.app.mall.model.ItemCart;
import cn.vallario.app.mall.model.ItemOrder;
import cn.vallario.app.mall.model.ItemPay;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AdapterMallOrderList extends BaseAdapter{
    private Context mContext;
    private List<ItemOrder> mItems;
    private OnOrderItemButtonClickListener mCallBack;
    /**
     * One listener instance per button kind, made once in the constructor and attached to that
     * button in every row. The row is found from the button's tag, not from the listener.
     */
    private View.OnClickListener mOnCancelButtonClickListener;
    private View.OnClickListener mOnDeleteButtonClickListener;
    private View.OnClickListener mOnPayButtonClickListener;
    private View.OnClickListener mOnShippingButtonClickListener;
    private View.OnClickListener mOnConfirmButtonClickListener;

    public AdapterMallOrderList(Context context, OnOrderItemButtonClickListener callBack){
        mContext = context;
        mCallBack = callBack;
        mOnCancelButtonClickListener = new OnCancelButtonClickListener();
        mOnDeleteButtonClickListener = new OnDeleteButtonClickListener();
        mOnPayButtonClickListener = new OnPayButtonClickListener();
        mOnShippingButtonClickListener = new OnShippingButtonClickListener();
        mOnConfirmButtonClickListener = new OnConfirmButtonClickListener();
        mItems = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ItemOrder getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever the list is replaced or reordered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Holder holder;

        // A null view means there is no recycled row: inflate one and cache its lookups in a
        // Holder. Otherwise the Holder is read back from the tag set here earlier.
        if(view == null){
            view = View.inflate(mContext, R.layout.item_mall_order, null);
            holder = new Holder();
            holder.tvStoreName = (TextView)view.findViewById(R.id.tv_mall_order_item_store);
            holder.tvStatus = (TextView)view.findViewById(R.id.tv_mall_order_item_status);
            holder.layCart = (LinearLayout)view.findViewById(R.id.lay_mall_order_item_cart);
            holder.tvPrice = (TextView)view.findViewById(R.id.tv_mall_order_item_total_price);
            holder.btnCancel = view.findViewById(R.id.tv_mall_order_item_button_cancel);
            holder.btnDelete = view.findViewById(R.id.tv_mall_order_item_button_delete);
            holder.btnPay = view.findViewById(R.id.tv_mall_order_item_button_pay);
            holder.btnShipping = view.findViewById(R.id.tv_mall_order_item_button_shipping);
            holder.btnConfirm = view.findViewById(R.id.tv_mall_order_item_button_confirm);
            view.setTag(holder);
        }else{
            holder = (Holder)view.getTag();
        }

        ItemOrder item = getItem(position);
        holder.tvStoreName.setText(item.storeName);
        holder.tvStatus.setText(item.statusName);
        // "#.##" drops trailing zeros and keeps at most two decimals: 12.0 shows as ¥12, 12.5 as
        // ¥12.5, and 3.456 as ¥3.46.
        holder.tvPrice.setText(String.format("¥%s", new DecimalFormat("#.##").format(item.totalAmount)));
        refreshCartItem(holder.layCart, item.goodsItems);
        // show the action buttons that fit the order status code
        switch (item.status){
            case ItemOrder.STATUS_CANCELED:
            case ItemOrder.STATUS_FINISHED:
                holder.btnCancel.setVisibility(View.GONE);
                holder.btnDelete.setVisibility(View.VISIBLE);
                holder.btnPay.setVisibility(View.GONE);
                holder.btnShipping.setVisibility(View.GONE);
                holder.btnConfirm.setVisibility(View.GONE);
                break;
            case ItemOrder.STATUS_PAYING:
                holder.btnCancel.setVisibility(View.VISIBLE);
                holder.btnDelete.setVisibility(View.GONE);
                holder.btnPay.setVisibility(View.VISIBLE);
                holder.btnShipping.setVisibility(View.GONE);
                holder.btnConfirm.setVisibility(View.GONE);
                break;
            case ItemOrder.STATUS_PRE_SHIPPING:
                holder.btnCancel.setVisibility(View.GONE);
                holder.btnDelete.setVisibility(View.GONE);
                holder.btnPay.setVisibility(View.GONE);
                holder.btnShipping.setVisibility(View.GONE);
                holder.btnConfirm.setVisibility(View.GONE);
                break;
            case ItemOrder.STATUS_SHIPPING:
                holder.btnCancel.setVisibility(View.GONE);
                holder.btnDelete.setVisibility(View.GONE);
                holder.btnPay.setVisibility(View.GONE);
                holder.btnShipping.setVisibility(View.VISIBLE);
                holder.btnConfirm.setVisibility(View.VISIBLE);
                break;
        }

        // Positions must be set again on every bind, because a recycled row may have shown a
        // different order before.
        holder.btnCancel.setTag(position);
        holder.btnDelete.setTag(position);
        holder.btnPay.setTag(position);
        holder.btnShipping.setTag(position);
        holder.btnConfirm.setTag(position);

        holder.btnCancel.setOnClickListener(mOnCancelButtonClickListener);
        holder.btnDelete.setOnClickListener(mOnDeleteButtonClickListener);
        holder.btnPay.setOnClickListener(mOnPayButtonClickListener);
        holder.btnShipping.setOnClickListener(mOnShippingButtonClickListener);
        holder.btnConfirm.setOnClickListener(mOnConfirmButtonClickListener);
        return view;
    }

    /**
     * Reuses the child rows already in the LinearLayout instead of clearing it: extra children are
     * removed from the end and missing ones are inflated. For example, 4 children and 2 items
     * removes 2 views starting at index 2, while 1 child and 3 items reuses child 0 and inflates 2
     * more.
     */
    private void refreshCartItem(LinearLayout parent, List<ItemCart> items){
        if(parent.getChildCount() > items.size()){
            parent.removeViews(items.size(), parent.getChildCount() - items.size());
        }

        for(int i = 0; i < items.size(); i++){
            ItemCart item = items.get(i);
            View view;

            if(i >= parent.getChildCount()){
                view = View.inflate(mContext, R.layout.item_mall_checkout_cart, null);
                parent.addView(view);
            }else {
                view = parent.getChildAt(i);
            }

            ImageView ivCart = (ImageView)view.findViewById(R.id.iv_mall_checkout_cart_item);
            TextView tvName = (TextView)view.findViewById(R.id.tv_mall_checkout_cart_item_name);
            TextView tvCount = (TextView)view.findViewById(R.id.tv_mall_checkout_cart_item_count);
            TextView tvAttribute = (TextView)view.findViewById(R.id.tv_mall_checkout_cart_item_attribute);
            TextView tvPrice = (TextView)view.findViewById(R.id.tv_mall_checkout_cart_item_price);

            ImageUtils.loadImage(mContext, item.goodsImage, ivCart, R.drawable.default_img);
            tvName.setText(item.goodsName);
            tvCount.setText(String.format("x %s", item.goodsCount));
            tvAttribute.setText(item.attributeName);
            // The line total is unit price times count, printed through %s without the
            // DecimalFormat rounding used for the order total.
            tvPrice.setText(String.format("¥%s", item.goodsPrice * item.goodsCount));
        }
    }

    /**
     * Replaces the whole list and then refreshes. Passing null makes ArrayList.addAll throw a
     * NullPointerException.
     */
    public void notifyDataSetChanged(List<ItemOrder> items) {
        mItems.clear();
        mItems.addAll(items);
        super.notifyDataSetChanged();
    }

    /**
     * Appends a page of orders after the current ones without checking for duplicates, then
     * refreshes.
     */
    public void notifyDataSetChangedMore(List<ItemOrder> items){
        mItems.addAll(items);
        super.notifyDataSetChanged();
    }


    private class OnCancelButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The tag holds the Integer position set in getView, so the cast unboxes it back to an
            // index into mItems.
            int pos = (int)view.getTag();
            mCallBack.cancelItem(getItem(pos));
        }
    }

    private class OnDeleteButtonClickListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            int pos = (int)view.getTag();
            mCallBack.deleteItem(getItem(pos));
        }
    }

    private class OnPayButtonClickListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            // Payment is handled here, not through the callback: it copies store, order id, total
            // and name into an ItemPay and opens the pay screen.
            int pos = (int)view.getTag();
            ItemOrder item = getItem(pos);
            ItemPay itemPay = new ItemPay();
            itemPay.storeId = item.storeId;
            itemPay.orderId = item.orderId;
            itemPay.orderAmount = item.totalAmount;
            itemPay.orderName = item.orderName;
            ActivityMallPay.redirectToActivity(mContext, itemPay);
        }
    }

    private class OnShippingButtonClickListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            int pos = (int)view.getTag();
            ItemOrder item = getItem(pos);
            // Opens the in-app web screen at the order's shipping view URL.
            ActivityWeb.start(mContext, item.shippingViewUrl, "");
        }
    }

    private class OnConfirmButtonClickListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            int pos = (int)view.getTag();
            mCallBack.finishItem(getItem(pos));
        }
    }

    /**
     * Caches the row's child views so a recycled row skips findViewById. It is stored as the row
     * view's tag.
     */
    public class Holder{
        TextView tvStoreName;
        TextView tvStatus;
        LinearLayout layCart;
        TextView tvPrice;
        View btnCancel;
        View btnDelete;
        View btnPay;
        View btnShipping;
        View btnConfirm;
    }

    /**
     * Implemented by the host to carry out cancel, delete and confirm for the chosen order. Pay
     * and shipping never reach it.
     */
    public interface OnOrderItemButtonClickListener {
        void cancelItem(ItemOrder item);
        void deleteItem(ItemOrder item);
        void finishItem(ItemOrder item);
    }
}
