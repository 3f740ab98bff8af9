/*
 * Builds the rows of a message history list in a fixed order: the notification items first, then
 * one moments-comment row, then one liked row, then one row per conversation. Each position is
 * mapped to one of these four kinds by arithmetic on the notification count, so getCount,
 * getItemViewType, getItem and getView all rely on the same offset of notification size plus two.
 * Two setters replace the data independently and each triggers a redraw. All rows share one layout
 * and a ViewHolder cached in the view's tag; recycled views keep the previous row's settings, so
 * each branch sets the divider visibilities explicitly.
 */
package cn.vallario.app.im.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.greendao.bean.ItemUserInfo;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.UserInfoUtils;
import cn.vallario.app.common.view.BadgeView;
import cn.vallario.app.im.db.IMessage;
import cn.vallario.app.im.model.IMConversation;
import cn.vallario.app.im.model.ItemIMHistoryLiked;
import cn.vallario.app.im.model.ItemIMHistoryMoments;
import cn.vallario.app.im.model.ItemIMHistoryNotify;
import cn.vallario.app.moments.model.ItemMomentsHistory;

import java.util.ArrayList;
import java.util.List;

public class AdapterIMHistoryList extends BaseAdapter {
    /**
     * These constants are also the values returned by getItemViewType, so they must stay within 0
     * to getViewTypeCount() - 1, that is 0 to 3.
     */
    public static final int TYPE_NOTIFY = 0;
    public static final int TYPE_MOMENTS = 1;
    public static final int TYPE_LIKED = 2;
    public static final int TYPE_MESSAGE = 3;

    /**
     * Conversation rows come after all fixed rows; the list is replaced wholesale by
     * notifyDataSetChanged(List).
     */
    private final List<IMConversation> mConversations = new ArrayList<>();
    private final List<ItemIMHistoryNotify> mItemsNotify = new ArrayList<>();
    /**
     * Created with defaults in the constructor so getView can read the moments and liked rows
     * before setLikedAndNotifyItem is first called.
     */
    private ItemIMHistoryMoments mItemMoments;
    private ItemIMHistoryLiked mItemLiked;
    private final Activity mActivity;

    public AdapterIMHistoryList(Activity activity) {
        mActivity = activity;
        mItemMoments = new ItemIMHistoryMoments();
        mItemLiked = new ItemIMHistoryLiked();
    }

    @Override
    public int getCount() {
        // The moments and liked rows are always counted, so with no notifications and no
        // conversations the count is still 2.
        return mItemsNotify.size() + 2 + mConversations.size();
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 3 notification items: positions 0 to 2 are notifications, 3 is moments, 4
        // is liked, and 5 onward are conversations.
        if (position < mItemsNotify.size()) {
            return TYPE_NOTIFY;
        } else if (position == mItemsNotify.size()) {
            return TYPE_MOMENTS;
        } else if (position == mItemsNotify.size() + 1) {
            return TYPE_LIKED;
        } else {
            return TYPE_MESSAGE;
        }
    }

    @Override
    public IMConversation getItem(int position) {
        // With 3 notification items, position 5 gives index 0, the first conversation;
        // notification, moments and liked positions give a negative index and return null.
        int i = position - (mItemsNotify.size() + 2);
        return i >= 0 ? mConversations.get(i) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_im_history, null);
        }

        convertView.setVisibility(View.VISIBLE);

        // The holder is stored in the tag, so the findViewById lookups run only once per inflated
        // view.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder();
            holder.avatar = (ImageView) convertView.findViewById(R.id.iv_im_history_item_avatar);
            holder.name = (TextView) convertView.findViewById(R.id.tv_im_history_item_name);
            holder.coachFlag = (ImageView) convertView.findViewById(R.id.iv_im_history_item_coach_flag);
            holder.message = (TextView) convertView.findViewById(R.id.tv_im_history_item_content);
            holder.time = (TextView) convertView.findViewById(R.id.tv_im_history_item_time);
            holder.msgState = convertView.findViewById(R.id.iv_im_history_item_fail_resend);
            holder.unreadLabel = (BadgeView) convertView.findViewById(R.id.bv_im_history_item_unread);
            holder.layDivide = convertView.findViewById(R.id.lay_im_history_item_divide);
            holder.layFirstConversationDivide = convertView.findViewById(R.id.lay_im_history_item_first_conversation_divide);
            holder.layLastDivide = convertView.findViewById(R.id.lay_im_history_item_last_divide);
            convertView.setTag(holder);
        }
        if (getItemViewType(position) == TYPE_NOTIFY) {
            // Notification items occupy the first positions, so the position is used directly as
            // the list index.
            ItemIMHistoryNotify item = mItemsNotify.get(position);
            ImageUtils.loadImage(mActivity, item.logo, holder.avatar, R.drawable.default_img);
            holder.name.setText(item.title);
            holder.coachFlag.setVisibility(View.GONE);
            holder.message.setText(item.content);
            holder.time.setText("");
            holder.unreadLabel.setCount(item.unreadCount);
            holder.msgState.setVisibility(View.GONE);
            // The top divider is hidden only when this row is the very first row of the list.
            holder.layDivide.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            holder.layFirstConversationDivide.setVisibility(View.GONE);
            holder.layLastDivide.setVisibility(View.GONE);
        } else if (getItemViewType(position) == TYPE_MOMENTS) {
            holder.avatar.setImageResource(R.drawable.ic_im_history_item_moments_comment);
            holder.name.setText(R.string.txt_im_history_moments);
            // A time of 0 is treated as "no moments activity" and shows the empty text without a
            // time.
            if (mItemMoments.time == 0) {
                holder.message.setText(R.string.txt_im_history_moments_empty);
                holder.time.setText("");
            } else if (mItemMoments.userId == GlobalModels.getCurrentUserId()) {
                holder.message.setText(R.string.txt_im_history_moments_comment_by_me);
                holder.time.setText(ItemMomentsHistory.formatDate(mActivity, mItemMoments.time));
            } else {
                int contentResId = mItemMoments.isRecomment ? R.string.txt_im_history_moments_comment : R.string.txt_im_history_moments_topic;
                holder.message.setText(mActivity.getString(contentResId, mItemMoments.userName));
                holder.time.setText(ItemMomentsHistory.formatDate(mActivity, mItemMoments.time));
            }
            holder.unreadLabel.setCount(mItemMoments.unreadCount);
            holder.coachFlag.setVisibility(View.GONE);
            holder.msgState.setVisibility(View.GONE);
            holder.layDivide.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            holder.layFirstConversationDivide.setVisibility(View.GONE);
            holder.layLastDivide.setVisibility(View.GONE);
        } else if (getItemViewType(position) == TYPE_LIKED) {
            holder.avatar.setImageResource(R.drawable.ic_im_history_item_moments_liked);
            holder.name.setText(R.string.txt_im_history_liked);
            // The liked row is keyed on unreadCount, not time: with zero unread it shows the empty
            // text even if the other fields are set.
            if (mItemLiked.unreadCount == 0) {
                holder.message.setText(R.string.txt_im_history_liked_empty);
                holder.time.setText("");
            } else {
                holder.message.setText(mActivity.getString(R.string.txt_im_history_liked_content, mItemLiked.userName));
                holder.time.setText(ItemMomentsHistory.formatDate(mActivity, mItemLiked.time));
            }
            holder.unreadLabel.setCount(mItemLiked.unreadCount);
            holder.coachFlag.setVisibility(View.GONE);
            holder.msgState.setVisibility(View.GONE);
            // The liked row closes the fixed group, so its bottom divider is always shown.
            holder.layDivide.setVisibility(View.VISIBLE);
            holder.layFirstConversationDivide.setVisibility(View.GONE);
            holder.layLastDivide.setVisibility(View.VISIBLE);
        } else {
            IMConversation convmsg = getItem(position);
            // toId is narrowed to int for the user lookup, which fills the avatar and name
            // asynchronously or from cache as UserInfoUtils decides.
            UserInfoUtils.setUserInfo((int) convmsg.toId, holder.avatar, R.drawable.default_avatar, holder.name, "");
            holder.unreadLabel.setCount(convmsg.unreadCount);
            if (convmsg.lastMessage != null) {
                switch (convmsg.lastMessage.content.getType()) {
                    case MESSAGE_TEXT:
                        holder.message.setText(((IMessage.Text) convmsg.lastMessage.content).text);
                        break;
                    case MESSAGE_IMAGE:
                        holder.message.setText(mActivity.getString(R.string.txt_im_notify_msg_image));
                        break;
                    case MESSAGE_AUDIO:
                        holder.message.setText(mActivity.getString(R.string.txt_im_notify_msg_voice));
                        break;
                }

                // Message timestamps are in seconds; multiplying by 1000L converts to milliseconds
                // in long arithmetic.
                holder.time.setText(AdapterIMMessagesList.getTimeString(mActivity, convmsg.lastMessage.timestamp * 1000L));
                // The resend indicator appears only for a message this user sent that is marked as
                // failed.
                if (convmsg.lastMessage.isSent && convmsg.lastMessage.isFailure()) {
                    holder.msgState.setVisibility(View.VISIBLE);
                } else {
                    holder.msgState.setVisibility(View.GONE);
                }
            }
            // The first conversation row swaps the normal divider for a separate one that sets it
            // apart from the fixed rows above.
            if (position == mItemsNotify.size() + 2) {
                holder.layDivide.setVisibility(View.GONE);
                holder.layFirstConversationDivide.setVisibility(View.VISIBLE);
            } else {
                holder.layDivide.setVisibility(View.VISIBLE);
                holder.layFirstConversationDivide.setVisibility(View.GONE);
            }
            // The bottom divider appears only on the final row of the whole list.
            holder.layLastDivide.setVisibility(position == getCount() - 1 ? View.VISIBLE : View.GONE);
        }

        return convertView;
    }

    /**
     * Copies the given elements into the adapter's own list, then calls BaseAdapter's refresh;
     * later changes to the caller's list are not seen until this is called again.
     */
    public void notifyDataSetChanged(List<IMConversation> convmsgs) {
        mConversations.clear();
        mConversations.addAll(convmsgs);
        super.notifyDataSetChanged();
    }

    /**
     * Replacing the notification items also shifts every conversation position by the new
     * notification count.
     */
    public void setLikedAndNotifyItem(List<ItemIMHistoryNotify> itemsNotify, ItemIMHistoryMoments itemMoments, ItemIMHistoryLiked itemLiked) {
        mItemsNotify.clear();
        mItemsNotify.addAll(itemsNotify);
        mItemMoments = itemMoments;
        mItemLiked = itemLiked;
        super.notifyDataSetChanged();
    }

    /**
     * Rebinding the rows reloads avatars and names through UserInfoUtils; nothing is redrawn when
     * no conversation has this user's id.
     */
    public void updateUserInfo(ItemUserInfo userInfo) {
        for (int i = 0; i < mConversations.size(); i++) {
            if (mConversations.get(i).toId == userInfo.userId) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Holds the view lookups for one inflated row so recycled rows skip findViewById.
     */
    private static class ViewHolder {
        ImageView avatar;
        TextView name;
        ImageView coachFlag;
        TextView message;
        TextView time;
        BadgeView unreadLabel;
        View msgState;
        View layDivide;
        View layFirstConversationDivide;
        View layLastDivide;
    }
}
