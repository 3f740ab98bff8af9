/*
 * Binds moment-history items to list rows. initConvertView inflates a row, looks up its child
 * views once into a Holder and stores that holder as the view's tag. setItemData then takes the
 * holder as a BaseViewHolder, casts it back to Holder and fills it for the item at a position:
 * avatar, name, formatted time, unread badge, an optional comment, and either the moment's picture
 * or its text. The two methods must agree on the Holder type for that cast to work.
 */
package cn.vallario.app.moments.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.adapter.BaseFooterListAdapter;
import cn.vallario.app.common.model.BaseViewHolder;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.view.BadgeView;
import cn.vallario.app.im.utils.IMEmojUtils;
import cn.vallario.app.moments.model.ItemMomentsHistory;

/**
 * Rows of the liked list and of the two moments history lists. Each row shows who acted, when,
 * and the moment it is about: its first picture, or its text when it has none.
 */
public class AdapterMomentsHistoryList extends BaseFooterListAdapter<ItemMomentsHistory> {

    public AdapterMomentsHistoryList(Context context) {
        super(context);
    }

    @Override
    protected View initConvertView(int position) {
        // With no parent given, layout parameters on the XML root are not resolved against a
        // parent here.
        View view = View.inflate(mContext, R.layout.item_moments_history_list, null);
        Holder holder = new Holder();
        holder.ivAvatar = view.findViewById(R.id.iv_moments_history_item_avatar);
        holder.bvUnread = view.findViewById(R.id.bv_moments_history_item_unread);
        holder.tvName = view.findViewById(R.id.tv_moments_history_item_name);
        holder.tvComment = view.findViewById(R.id.tv_moments_history_item_comment);
        holder.tvTime = view.findViewById(R.id.tv_moments_history_item_time);
        holder.ivPicture = view.findViewById(R.id.iv_moments_history_item_picture);
        holder.tvContent = view.findViewById(R.id.tv_moments_history_item_content);
        holder.layDivide = view.findViewById(R.id.lay_moments_history_item_divide);
        // setItemData later receives this tag and casts it to Holder.
        view.setTag(holder);
        return view;
    }

    @Override
    protected void setItemData(int position, BaseViewHolder baseHolder) {
        Holder holder = (Holder) baseHolder;
        ItemMomentsHistory item = getItem(position);

        ImageUtils.loadImage(mContext, item.avatar, holder.ivAvatar, R.drawable.default_avatar);
        holder.tvName.setText(item.name);
        holder.tvTime.setText(ItemMomentsHistory.formatDate(mContext, item.time));

        // A liked row has no comment text; the others show the comment, emoji included.
        if (item.type == ItemMomentsHistory.Type.Liked || TextUtils.isEmpty(item.commentText)) {
            // Both branches set visibility, so a row view used again never keeps the comment state
            // of an earlier item.
            holder.tvComment.setVisibility(View.GONE);
        } else {
            holder.tvComment.setVisibility(View.VISIBLE);
            holder.tvComment.setText(IMEmojUtils.getSmiledText(item.commentText));
        }

        // unreadCount goes to the badge unchanged; how it shows zero is left to BadgeView.
        holder.bvUnread.setCount(item.unreadCount);

        // A moment with a picture shows only the picture; without one, only its text, with null
        // text turned into an empty string before emoji conversion.
        if (TextUtils.isEmpty(item.image)) {
            holder.ivPicture.setVisibility(View.GONE);
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setText(IMEmojUtils.getSmiledText(item.text == null ? "" : item.text));
        } else {
            holder.tvContent.setVisibility(View.GONE);
            holder.ivPicture.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(mContext, item.image, holder.ivPicture, R.drawable.default_img);
        }

        // Only the last row hides its divider: with a count of 5, position 4 hides it and
        // positions 0 to 3 show it.
        holder.layDivide.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Child views of one row, looked up once when the row is inflated.
     */
    private static class Holder extends BaseViewHolder {
        ImageView ivAvatar;
        BadgeView bvUnread;
        TextView tvName;
        TextView tvComment;
        TextView tvTime;
        ImageView ivPicture;
        TextView tvContent;
        View layDivide;
    }
}
