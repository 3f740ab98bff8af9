/*
 * Shows the clubs a user has joined, with a footer in the last position. Every position before the
 * last binds its item as a club row, and that row's join button passes the club to the registered
 * OnJoinClubClickListener. The last position ignores its item and shows the footer: an empty-state
 * card when it is the only position, plus a QR entry that opens the scan screen and closes the
 * current one. Sizes are set in resizeView, and per-position values are set in onBindItem.
 */
package cn.vallario.app.club.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.vallario.app.R;
import cn.vallario.app.club.activity.ActivityClubAuthenticationScan;
import cn.vallario.app.club.model.ItemClubJoined;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.databinding.ItemClubJoined2Binding;

public class AdapterClubJoinedList2 extends BaseBindingAdapter<ItemClubJoined, ItemClubJoined2Binding> {

    /**
     * Receives the club whose join button was tapped. It is called with no null check, so
     * setListener must run before any row's button can be tapped.
     */
    private OnJoinClubClickListener mListener;

    public AdapterClubJoinedList2(Context context) {
        super(context);
    }

    /**
     * Passes design-size values to the base class's resize helpers for both the club-row views and
     * the footer views, because one item layout holds both.
     */
    @Override
    protected void resizeView(ItemClubJoined2Binding binding, int pos) {
        resizeHeight(binding.layItem, 72f);
        resizeMargin(binding.layItem, 10f, 0, 10f, 15f);
        binding.layItem.getShapeDrawableBuilder().setRadius(realPx(4)).intoBackground();

        resizeView(binding.ivClub, 50f, 50f);
        resizeMargin(binding.ivClub, 15f, 0, 10f, 0);
        binding.ivClub.setCornerRadius(realPx(2));
        resizeText(binding.tvClubName, 14f);

        resizeMargin(binding.tvClubDes, 0, 8f, 0, 0);
        resizeText(binding.tvClubDes, 14f);

        resizeView(binding.btnJoin, 48f, 24f);
        resizeMargin(binding.btnJoin, 15f, 0, 15f, 0);
        resizeText(binding.btnJoin, 12f);
        binding.btnJoin.getShapeDrawableBuilder().setRadius(realPx(2)).intoBackground();

        resizeMargin(binding.layEmpty, 10f, 15f, 10f, 0);
        binding.layEmpty.getShapeDrawableBuilder().setRadius(realPx(4)).intoBackground();
        resizePadding(binding.layEmpty, 0, 0, 0, 20f);
        resizeHeight(binding.ivEmpty, 27f);
        resizeMargin(binding.ivEmpty, 0, 20f, 0, 0);
        resizeText(binding.tvEmpty1, 16f);
        resizeMargin(binding.tvEmpty1, 0, 12f, 0, 0);
        resizeText(binding.tvEmpty2, 12f);
        resizeMargin(binding.tvEmpty2, 0, 4f, 0, 0);

        resizeText(binding.tvBottom, 12f);
        resizeMargin(binding.tvBottom, 10f, 10f, 0, 0);

        resizeHeight(binding.layBottomQr, 40f);
        resizeMargin(binding.layBottomQr, 10f, 8f, 10f, 10f);
        binding.layBottomQr.getShapeDrawableBuilder().setRadius(realPx(4)).intoBackground();

        resizeView(binding.ivQr, 18f, 18f);
        resizeMargin(binding.tvQr, 5f, 0, 0, 0);
        resizeText(binding.tvQr, 16f);
    }

    @Override
    protected void onBindItem(ItemClubJoined2Binding binding, ItemClubJoined clubJoined, int pos) {
        // For example, with 4 items, positions 0 to 2 show clubs and position 3 shows the footer.
        if (pos < getItemCount() - 1) {//已加入的俱乐部
            binding.layItem.setVisibility(View.VISIBLE);
            // The top margin is reset on every bind, so a reused view does not keep the first
            // row's 10 margin. Only position 0 gets the gap above the list.
            resizeMargin(binding.layItem, 10f, pos == 0 ? 10f : 0, 10f, 15f);
            ImageUtils.loadImage(mContext, clubJoined.image, binding.ivClub, R.drawable.default_img);
            binding.tvClubName.setText(clubJoined.name);
            // TextUtils.isEmpty is true for both null and "", so a club with no description hides
            // the line instead of leaving a blank gap.
            binding.tvClubDes.setVisibility(TextUtils.isEmpty(clubJoined.des) ? View.GONE : View.VISIBLE);
            binding.tvClubDes.setText(clubJoined.des);
            binding.btnJoin.setOnClickListener(view -> mListener.onClick(clubJoined));
            binding.layBottom.setVisibility(View.GONE);
        } else {//空状态或者底部二维码
            binding.layItem.setVisibility(View.GONE);
            binding.layBottom.setVisibility(View.VISIBLE);
            // A count of 1 means the footer is the only position and no clubs are joined, so the
            // empty card is shown above the QR entry.
            binding.layEmpty.setVisibility(getItemCount() == 1 ? View.VISIBLE : View.GONE);
            binding.layBottomQr.setOnClickListener(view -> {
                // The cast requires the adapter to be built with a BaseActivity context. Any other
                // Context throws ClassCastException on tap.
                BaseActivity activity = (BaseActivity) mContext;
                ActivityClubAuthenticationScan.start(activity);
                // The current screen is finished after the scan screen starts, so going back from
                // the scan screen does not return here.
                activity.finish();
            });
        }
    }

    public void setListener(OnJoinClubClickListener listener) {
        this.mListener = listener;
    }

    public interface OnJoinClubClickListener {
        void onClick(ItemClubJoined clubJoined);
    }
}
