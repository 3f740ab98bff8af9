/*
 * Order list adapter. Each row shows the gym, the project, the first court's date, a payment label
 * and the price, and shows the action buttons that fit the order's status. Five click listeners
 * are created once and shared by every row. Each one reads the row position stored in the clicked
 * view's tag, looks up the order in mItems, and either opens the gym detail screen or passes the
 * order to the OnOrderItemButtonClickListener callback. notifyDataSetChanged(List) replaces the
 * rows, and notifyDataSetChangedMore appends a further page of them.
 */
package cn.vallario.app.gym.adapter;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.gym.activity.ActivityGymDetail;
import cn.vallario.app.gym.model.ItemGymOrder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 场馆订单列表Adapter
 */
public class AdapterGymOrderList extends BaseAdapter {

    private Context mContext;
    /**
     * Receives the order for cancel, pay, comment and next-order taps. It is called without a null
     * check.
     */
    private OnOrderItemButtonClickListener mCallBack;
    /**
     * Built once in the constructor and reused on every bind, so binding a row creates no listener
     * objects.
     */
    private OnClickListener mOnGymClickListener,
            mOnCancelButtonClickListener,
            mOnPayButtonClickListener,
            mOnNextOrderButtonClickListener,
            mOnCommentButtonClickListener;
    private List<ItemGymOrder> mItems;

    public AdapterGymOrderList(Context context, OnOrderItemButtonClickListener callBack) {
        mContext = context;
        mCallBack = callBack;

        mOnGymClickListener = new OnGymClickListener();
        mOnCancelButtonClickListener = new OnCancelButtonClickListener();
        mOnPayButtonClickListener = new OnPayButtonClickListener();
        mOnCommentButtonClickListener = new OnCommentButtonClickListener();
        mOnNextOrderButtonClickListener = new OnNextOrderButtonClickListener();

        mItems = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ItemGymOrder getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_gym_order, null);
            holder = new Holder();
            holder.layGym = convertView.findViewById(R.id.lay_gym_order_item_gym);
            holder.ivGymLogo = convertView.findViewById(R.id.iv_gym_order_item_gym);
            holder.tvGymName = convertView.findViewById(R.id.tv_gym_order_item_gym_name);
            holder.tvStatus = convertView.findViewById(R.id.tv_gym_order_item_status);
            holder.ivGymImage = convertView.findViewById(R.id.iv_gym_order_item_gym_image);
            holder.tvProjectName = convertView.findViewById(R.id.tv_gym_order_item_project_name);
            holder.tvProjectTime = convertView.findViewById(R.id.tv_gym_order_item_time);
            holder.tvPayStatus = convertView.findViewById(R.id.tv_gym_order_item_pay_status);
            holder.tvPrice = convertView.findViewById(R.id.tv_gym_order_item_price);
            holder.btnCancel = convertView.findViewById(R.id.tv_gym_order_item_btn_cancel);
            holder.btnPay = convertView.findViewById(R.id.tv_gym_order_item_btn_pay);
            holder.btnComment = convertView.findViewById(R.id.tv_gym_order_item_btn_comment);
            holder.btnNextOrder = convertView.findViewById(R.id.tv_gym_order_item_btn_next_order);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        ItemGymOrder item = getItem(position);
        ImageUtils.loadImage(mContext, item.gymLogo, holder.ivGymLogo, R.drawable.default_img);
        ImageUtils.loadImage(mContext, item.gymImage, holder.ivGymImage, R.drawable.default_img);
        holder.tvGymName.setText(item.gymName);
        holder.tvStatus.setText(item.statusRes);
        // A canceled order that is neither paying nor paid shows its pay status text instead,
        // overriding the status text set just above.
        if (item.status == ItemGymOrder.Status.Canceled
                && item.payStatus != ItemGymOrder.PayStatus.Paying
                && item.payStatus != ItemGymOrder.PayStatus.Paid) {
            holder.tvStatus.setText(item.payStatusRes);
        }
        holder.tvProjectName.setText(item.projectName);
        // Only the first court's date is shown. With no courts, the time view is cleared in this
        // bind.
        if (!item.courts.isEmpty()) {
            holder.tvProjectTime.setText(item.courts.get(0).dateStr);
        } else {
            holder.tvProjectTime.setText("");
        }
        // The "paying" money label appears only while payStatus is Paying. Every other pay status
        // gets the "paid" label.
        holder.tvPayStatus.setText(item.payStatus == ItemGymOrder.PayStatus.Paying
                ? R.string.txt_gym_order_item_paying_money
                : R.string.txt_gym_order_item_paid_money);
        // "#.##" keeps at most two decimals and drops trailing zeros: 25.0 gives "¥25", 25.5 gives
        // "¥25.5" and 25.456 gives "¥25.46".
        holder.tvPrice.setText(String.format("¥%s", (new DecimalFormat("#.##")).format(item.price)));
        // Each branch sets all four buttons, because rows are recycled and a visibility left from
        // the previous order would otherwise carry over.
        if (item.status == ItemGymOrder.Status.Canceled) {
            holder.btnCancel.setVisibility(View.GONE);
            holder.btnPay.setVisibility(View.GONE);
            holder.btnComment.setVisibility(View.GONE);
            holder.btnNextOrder.setVisibility(View.GONE);
        } else if (item.status == ItemGymOrder.Status.Paying) {
            // While paying, the cancel button is hidden when payType is -1.
            holder.btnCancel.setVisibility(item.payType == -1 ? View.GONE : View.VISIBLE);
            holder.btnPay.setVisibility(View.VISIBLE);
            holder.btnComment.setVisibility(View.GONE);
            holder.btnNextOrder.setVisibility(View.GONE);
        } else if (item.status == ItemGymOrder.Status.Paid || item.status == ItemGymOrder.Status.Paid2) {
            // Cancel is shown only for Paid, not for Paid2, and only when payType is not -1.
            holder.btnCancel.setVisibility(item.status == ItemGymOrder.Status.Paid && item.payType != -1 ? View.VISIBLE : View.GONE);
            holder.btnPay.setVisibility(View.GONE);
            holder.btnComment.setVisibility(View.GONE);
            holder.btnNextOrder.setVisibility(View.GONE);
        } else if (item.status == ItemGymOrder.Status.Started) {
            holder.btnCancel.setVisibility(View.GONE);
            holder.btnPay.setVisibility(View.GONE);
            holder.btnComment.setVisibility(View.VISIBLE);
            holder.btnNextOrder.setVisibility(View.GONE);
        } else if (item.status == ItemGymOrder.Status.Finished) {
            holder.btnCancel.setVisibility(View.GONE);
            holder.btnPay.setVisibility(View.GONE);
            holder.btnComment.setVisibility(View.GONE);
            holder.btnNextOrder.setVisibility(View.VISIBLE);
        }

        // Tags are rewritten on every bind, so a recycled row's buttons point at the position now
        // shown rather than the one they were first bound to.
        holder.layGym.setTag(position);
        holder.btnCancel.setTag(position);
        holder.btnPay.setTag(position);
        holder.btnComment.setTag(position);
        holder.btnNextOrder.setTag(position);
        holder.layGym.setOnClickListener(mOnGymClickListener);
        holder.btnCancel.setOnClickListener(mOnCancelButtonClickListener);
        holder.btnPay.setOnClickListener(mOnPayButtonClickListener);
        holder.btnComment.setOnClickListener(mOnCommentButtonClickListener);
        holder.btnNextOrder.setOnClickListener(mOnNextOrderButtonClickListener);
        return convertView;
    }

    /**
     * Replaces every row with the given orders.
     */
    public void notifyDataSetChanged(List<ItemGymOrder> items) {
        mItems.clear();
        mItems.addAll(items);
        super.notifyDataSetChanged();
    }

    /**
     * Appends orders after the existing rows without clearing them.
     */
    public void notifyDataSetChangedMore(List<ItemGymOrder> items) {
        mItems.addAll(items);
        super.notifyDataSetChanged();
    }

    public class Holder {
        View layGym;
        ImageView ivGymLogo;
        TextView tvGymName, tvStatus, tvProjectName, tvProjectTime, tvPayStatus, tvPrice;
        ImageView ivGymImage;
        View btnCancel, btnPay, btnComment, btnNextOrder;
    }

    private class OnGymClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // The tag holds the Integer position stored in getView, and the cast unboxes it.
            int position = (int) v.getTag();
            ItemGymOrder item = getItem(position);
            // Opens the gym detail screen directly; the callback is not involved.
            ActivityGymDetail.redirectToActivity(mContext, item.gymId);
        }
    }

    private class OnCancelButtonClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            mCallBack.cancelItem(getItem(position));
        }
    }

    private class OnPayButtonClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            mCallBack.payItem(getItem(position));
        }
    }

    private class OnCommentButtonClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            mCallBack.commentItem(getItem(position));
        }
    }

    private class OnNextOrderButtonClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            mCallBack.nextOrderItem(getItem(position));
        }
    }

    public interface OnOrderItemButtonClickListener {
        void cancelItem(ItemGymOrder item);

        void payItem(ItemGymOrder item);

        void commentItem(ItemGymOrder item);

        void nextOrderItem(ItemGymOrder item);
    }
}
