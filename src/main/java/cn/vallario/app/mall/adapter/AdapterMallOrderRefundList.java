/*
 * Shows refund records, one row per record. Each row has the status, the amount, the submit time
 * and the reason, with a fallback text when the reason is empty. It also shows up to five
 * thumbnails and the merchant's and the platform's confirmation times and statuses. getView reuses
 * rows through a Holder kept in the view tag. Thumbnail heights are set once when a row is
 * inflated, and the data is replaced as a whole through notifyDataSetChanged(List).
 */
package cn.vallario.app.mall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.mall.model.ItemOrderRefund;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AdapterMallOrderRefundList extends BaseAdapter {
    private Context mContext;
    private List<ItemOrderRefund> mItems;

    public AdapterMallOrderRefundList(Context context){
        mContext = context;
        mItems = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ItemOrderRefund getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Holder holder;

        if(view == null){
            view = View.inflate(mContext, R.layout.item_mall_order_refund, null);
            holder = new Holder();
            holder.tvStatus = (TextView)view.findViewById(R.id.tv_mall_order_refund_item_status);
            holder.tvAmount = (TextView)view.findViewById(R.id.tv_mall_order_refund_item_amount);
            holder.tvCommitTime = (TextView)view.findViewById(R.id.tv_mall_order_refund_item_commit_time);
            holder.tvReason = (TextView)view.findViewById(R.id.tv_mall_order_refund_item_reason);

            holder.layImages = view.findViewById(R.id.lay_mall_order_refund_item_images);
            // There are exactly five thumbnail slots, so images past the fifth in a record are
            // never shown.
            holder.ivs = new ImageView[5];
            holder.ivs[0] = (ImageView)view.findViewById(R.id.iv_mall_order_refund_item_image0);
            holder.ivs[1] = (ImageView)view.findViewById(R.id.iv_mall_order_refund_item_image1);
            holder.ivs[2] = (ImageView)view.findViewById(R.id.iv_mall_order_refund_item_image2);
            holder.ivs[3] = (ImageView)view.findViewById(R.id.iv_mall_order_refund_item_image3);
            holder.ivs[4] = (ImageView)view.findViewById(R.id.iv_mall_order_refund_item_image4);

            holder.tvStoreConfirmTime = (TextView)view.findViewById(R.id.tv_mall_order_refund_item_store_confirm_time);
            holder.tvStoreConfirmStatus = (TextView)view.findViewById(R.id.tv_mall_order_refund_item_store_confirm_status);
            holder.tvPlatformConfirmTime = (TextView)view.findViewById(R.id.tv_mall_order_refund_item_platform_confirm_time);
            holder.tvPlatformConfirmStatus = (TextView)view.findViewById(R.id.tv_mall_order_refund_item_platform_confirm_status);

            // Each thumbnail is one fifth of the screen width minus 85dp. On a 1080px-wide screen
            // at density 3, that is (1080 − 255) / 5 = 165px. It is done only at inflation, since
            // recycled rows keep the size.
            for(ImageView iv : holder.ivs){
                iv.getLayoutParams().height = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(85.0F)) / 5;
            }

            view.setTag(holder);
        }else {
            holder = (Holder) view.getTag();
        }

        ItemOrderRefund item = getItem(position);
        holder.tvStatus.setText(item.statusName);
        holder.tvAmount.setText(String.format("¥%s", new DecimalFormat("#.##").format(item.amount)));
        // The pattern puts a hyphen, not a colon, between hour and minute.
        holder.tvCommitTime.setText(DateUtils.formatDate(item.insertTime, "yyyy-MM-dd HH-mm"));

        // TextUtils.isEmpty treats both null and "" as empty, so either shows the fallback string
        // resource.
        if(!TextUtils.isEmpty(item.reason)) {
            holder.tvReason.setText(item.reason);
        }else {
            holder.tvReason.setText(R.string.txt_mall_order_refund_reason_empty);
        }

        // The images list must not be null. With no images the whole strip is hidden. Otherwise
        // the first n slots load images, and the rest are set INVISIBLE, which keeps their space,
        // and cleared so a recycled row doesn't show old pictures. For example, 2 images shows
        // slots 0–1 and blanks slots 2–4.
        if(item.images.size() == 0){
            holder.layImages.setVisibility(View.GONE);
        }else {
            holder.layImages.setVisibility(View.VISIBLE);
            for (int i = 0; i < holder.ivs.length; i++) {
                if (i < item.images.size()) {
                    holder.ivs[i].setVisibility(View.VISIBLE);
                    ImageUtils.loadImage(mContext, item.images.get(i), holder.ivs[i], R.drawable.default_img);
                } else {
                    holder.ivs[i].setVisibility(View.INVISIBLE);
                    holder.ivs[i].setImageDrawable(null);
                }
            }
        }


        // A time of 0 is shown as "-" instead of being formatted as a date. The platform time
        // below follows the same rule.
        if(item.merchantStatusTime == 0) {
            holder.tvStoreConfirmTime.setText("-");
        }else {
            holder.tvStoreConfirmTime.setText(DateUtils.formatDate(item.merchantStatusTime, "yyyy-MM-dd HH-mm"));
        }
        holder.tvStoreConfirmStatus.setText(item.merchantStatusName);

        if(item.platformStatusTime == 0) {
            holder.tvPlatformConfirmTime.setText("-");
        }else {
            holder.tvPlatformConfirmTime.setText(DateUtils.formatDate(item.platformStatusTime, "yyyy-MM-dd HH-mm"));
        }
        holder.tvPlatformConfirmStatus.setText(item.platformStatusName);

        return view;
    }

    /**
     * Replaces the whole list, not appends to it, and then refreshes the view.
     */
    public void notifyDataSetChanged(List<ItemOrderRefund> items) {
        mItems.clear();
        mItems.addAll(items);
        super.notifyDataSetChanged();
    }


    /**
     * Caches the row's views, including the five-slot thumbnail array, so recycled rows skip
     * findViewById.
     */
    public class Holder{
        TextView tvStatus;
        TextView tvAmount;
        TextView tvCommitTime;
        TextView tvReason;

        View layImages;
        ImageView[] ivs;

        TextView tvStoreConfirmTime;
        TextView tvStoreConfirmStatus;
        TextView tvPlatformConfirmTime;
        TextView tvPlatformConfirmStatus;
    }
}
