/*
 * Horizontally scrolling row of member avatars, kept grouped by status: online members go in right
 * after the first child, and offline members sit at the end. mFirstOfflinePosition marks where the
 * offline group starts, or -1 when there is none. setData rebuilds the row, and refreshItem queues
 * single updates through a Handler so handleItem runs on the thread that created the view.
 * handleItem then adds, moves or rebuilds one child. Each child and its avatar are tagged with the
 * userId, which links views back to mItems for clicks and avatar-load callbacks reported to the
 * listener.
 */
package cn.vallario.app.crm.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.widget.roundedimageview.CircularWithShadowImageView;
import cn.vallario.app.crm.model.ItemMembershipLocation;

import java.util.List;

public class ViewMembershipLocationList extends HorizontalScrollView implements View.OnClickListener {

    private Context mContext;
    private LinearLayout layMemberships;
    private OnMembershipsChangeListener mListener;
    private OnLoadAvatarListener mLoadAvatarListener;
    /**
     * Items keyed by userId; makeItemView's append replaces any older entry for the same user, so
     * this always holds the latest data shown.
     */
    private SparseArray<ItemMembershipLocation> mItems;
    private SparseArray<ImageView> mAvatars;
    private int mFirstOfflinePosition;//第一个离线的位置
    /**
     * refreshItem ignores updates until setData has run once.
     */
    private boolean mIsInited;//是否已初始化

    private final int MSG_REFRESH_ITEM = 1;

    /**
     * A Handler built without a Looper binds to the thread that constructs the view, so
     * refreshItem can be called from any thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_REFRESH_ITEM)
                handleItem((ItemMembershipLocation) msg.obj);
        }
    };

    public ViewMembershipLocationList(Context context) {
        this(context, null);
    }

    public ViewMembershipLocationList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewMembershipLocationList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mContext = getContext();
        mLoadAvatarListener = new OnLoadAvatarListener();
        mItems = new SparseArray<>();
        mAvatars = new SparseArray<>();

        layMemberships = new LinearLayout(mContext);
        // Width wraps its content so the row can grow past the screen and scroll; the height is
        // fixed at 78dp converted to pixels.
        addView(layMemberships, LayoutParams.WRAP_CONTENT, ScreenUtils.dp2px(78));
        layMemberships.setOrientation(LinearLayout.HORIZONTAL);
    }

    public void setOnMembershipsChangeListener(OnMembershipsChangeListener l) {
        mListener = l;
    }

    /**
     * 设置数据
     */
    public void setData(List<ItemMembershipLocation> items) {
        // Every index and map is reset before rebuilding, so stale users from the previous list
        // cannot be matched by later updates.
        mFirstOfflinePosition = -1;
        layMemberships.removeAllViews();
        mItems.clear();
        mAvatars.clear();

        for (int i = 0; i < items.size(); i++) {
            ItemMembershipLocation item = items.get(i);
            View itemView = makeItemView(item);
            layMemberships.addView(itemView);

            // Only the first offline index is recorded; the list order given by the caller decides
            // the grouping.
            if (mFirstOfflinePosition == -1 && item.status == ItemMembershipLocation.Status.Offline)
                mFirstOfflinePosition = i;//第一个脱机的位置
        }

        mIsInited = true;//已经初始化
    }

    /**
     * 刷新一个item
     */
    public void refreshItem(ItemMembershipLocation item) {
        if (!mIsInited)
            return;

        Message message = new Message();
        message.what = MSG_REFRESH_ITEM;
        message.obj = item;
        mHandler.sendMessage(message);
    }

    /**
     * 根据顾客位置，对列表作修改
     *
     * @param item 要修改的顾客位置
     */
    private void handleItem(ItemMembershipLocation item) {
        // An update is applied when it is newer, or when it has the same time but a different
        // status. With an old time of 100, a new time of 100 with a changed status is applied,
        // while a new time of 90 is ignored.
        ItemMembershipLocation oldMember = mItems.get(item.userId);
        if (oldMember == null) {//如果元素不存在，则添加
            addItem(item);
        } else if (oldMember.updateTime < item.updateTime || (oldMember.status != item.status && oldMember.updateTime == item.updateTime)) {
            //查找位置
            for (int i = 0; i < layMemberships.getChildCount(); i++) {
                View membershipItem = layMemberships.getChildAt(i);
                // The tag holds the userId set in makeItemView; the linear search finds the
                // child's current index.
                int membershipId = (int) membershipItem.getTag(R.id.id_view_position_tag);

                if (membershipId == item.userId) {//找到位置了，处理更改的东西
                    changeItem(i, oldMember, item);
                    break;
                }
            }
        }
    }

    /**
     * 添加一个元素
     */
    private void addItem(ItemMembershipLocation item) {
        // Only online and offline members are added here; other statuses are ignored.
        if (item.status == ItemMembershipLocation.Status.Online) {//在线的，则在显示列表的最前端
            View membershipItem = makeItemView(item);
            // The online item goes in front of the offline group, so that group's start shifts one
            // place right.
            layMemberships.addView(membershipItem, 1);//插在第一个元素之后
            if (mFirstOfflinePosition != -1)
                mFirstOfflinePosition++;
        } else if (item.status == ItemMembershipLocation.Status.Offline) {//离线的，添加在第一个脱机的之前
            if (mFirstOfflinePosition == -1) {//第一个脱机的位置为-1，说明没有离线的元素，需要创建
                View membershipItem = makeItemView(item);
                layMemberships.addView(membershipItem);
                mFirstOfflinePosition = layMemberships.getChildCount() - 1;//又重新创建了一个离线的元素，所以需要更新第一个离线的位置
            } else {//存在离线，只需插入就行了
                View membershipItem = makeItemView(item);
                // Inserting at the group start makes the new item the first offline one, so the
                // index stays the same.
                layMemberships.addView(membershipItem, mFirstOfflinePosition);
            }
        }
    }

    /**
     * 改变一个元素的位置
     *
     * @param position 要改变元素的位置
     * @param oldItem  原始的元素
     * @param newItem  要改变到的元素
     */
    private void changeItem(int position, ItemMembershipLocation oldItem, ItemMembershipLocation newItem) {
        // The view is removed and rebuilt rather than edited, so the name, border and click tag
        // all come from the new data.
        layMemberships.removeViewAt(position);
        if (oldItem.status == ItemMembershipLocation.Status.Offline && newItem.status == ItemMembershipLocation.Status.Online) {
            //离线变在线了
            View changeItem = makeItemView(newItem);
            layMemberships.addView(changeItem, 1);//插在第一个元素之后
            // Example: children [A, B offline] with the group starting at 1. B goes online, so B
            // is removed, giving [A], then inserted at 1, giving [A, B]. The index rises to 2,
            // which equals the child count, so no offline items remain and it becomes -1.
            if (++mFirstOfflinePosition >= layMemberships.getChildCount())//更新第一个离线的位置
                mFirstOfflinePosition = -1;
        } else if (oldItem.status == ItemMembershipLocation.Status.Online && newItem.status == ItemMembershipLocation.Status.Offline) {
            //在线变离线了
            View changeItem;
            if (mFirstOfflinePosition == -1) {//如果没有离线的，则插在最后面
                changeItem = makeItemView(newItem);
                layMemberships.addView(changeItem);
                mFirstOfflinePosition = layMemberships.getChildCount() - 1;
            } else {
                changeItem = makeItemView(newItem);
                // Removing an online child before the offline group shifted the group left by one.
                // For [A, B, C offline] starting at 2, B goes offline: removing it gives [A, C],
                // the index drops to 1, and inserting there gives [A, B, C].
                mFirstOfflinePosition--;
                layMemberships.addView(changeItem, mFirstOfflinePosition);
            }
        } else {
            View changeItem = makeItemView(newItem);
            // With no change of group, the rebuilt view returns to the same index.
            layMemberships.addView(changeItem, position);
        }
    }

    /**
     * 创建一个元素
     *
     * @param item 用于创建元素的数据
     */
    private View makeItemView(ItemMembershipLocation item) {
        // Inflated without a parent; the caller decides where the view is inserted.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_membership_location_avatar, null);
        ViewHolder holder = new ViewHolder(itemView);

        //填充View
        holder.tvName.setText(item.name);
        setAvatarStatus(holder.ivAvatar, item.status);

        //把用到的View保存到List中
        mItems.append(item.userId, item);
        mAvatars.append(item.userId, holder.ivAvatar);

        //给元素和头像设置onClick事件
        itemView.setTag(R.id.id_view_position_tag, item.userId);
        itemView.setOnClickListener(this);
        holder.ivAvatar.setTag(R.id.id_view_position_tag, item.userId);

        // With an avatar URL, the listener is told after the load succeeds or fails. Without one,
        // it is told at once with the bare avatar view.
        if (!TextUtils.isEmpty(item.avatar))
            ImageUtils.loadImage(mContext, item.avatar, holder.ivAvatar, R.drawable.default_avatar, false, mLoadAvatarListener);
        else if (mListener != null)
            mListener.addItem(item, holder.ivAvatar);

        return itemView;
    }

    /**
     * 设置头像的状态
     *
     * @param avatar 头像控件
     * @param status 当期状态
     */
    public static void setAvatarStatus(CircularWithShadowImageView avatar, ItemMembershipLocation.Status status) {
        switch (status) {
            case Mine:
                avatar.setBorderColor(Color.parseColor("#1984e8"));
                avatar.setShadowColor(Color.parseColor("#1984e8"));
                avatar.setShadowRadius(10);
                break;
            case Online:
                avatar.setBorderColor(Color.parseColor("#5fab2c"));
                avatar.setShadowColor(Color.parseColor("#5fab2c"));
                avatar.setShadowRadius(10);
                break;
            case Offline:
                avatar.setBorderColor(Color.parseColor("#a2a2a2"));
                // The zero alpha in this color makes the offline shadow invisible, while the grey
                // border stays.
                avatar.setShadowColor(Color.parseColor("#00a2a2a2"));
                avatar.setShadowRadius(10);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is the userId, so the item is looked up by id rather than by the view's current
        // position, which changes as items move.
        int membershipId = (int) v.getTag(R.id.id_view_position_tag);
        ItemMembershipLocation item = mItems.get(membershipId);

        if (mListener != null)
            mListener.onItemClick(item);
    }

    /**
     * 加载头像的回调
     */
    private class OnLoadAvatarListener implements ImageUtils.OnLoadImageListener {
        @Override
        public void onSuccess(ImageView iv, String uri) {
            int membership = (int) iv.getTag(R.id.id_view_position_tag);
            ItemMembershipLocation item = mItems.get(membership);
            if (item != null && mListener != null)
                mListener.addItem(item, iv);
        }

        @Override
        public void onError(ImageView iv, String uri, int reason) {
            int membership = (int) iv.getTag(R.id.id_view_position_tag);
            ItemMembershipLocation item = mItems.get(membership);
            if (item != null && mListener != null)
                mListener.addItem(item, iv);
        }
    }

    /**
     * 复用元素的一个ViewHolder
     */
    class ViewHolder {
        CircularWithShadowImageView ivAvatar;
        TextView tvName;

        public ViewHolder(View itemView) {
            ivAvatar = (CircularWithShadowImageView) itemView.findViewById(R.id.iv_membership_location_item_avatar);
            tvName = (TextView) itemView.findViewById(R.id.tv_membership_location_mine_info_window_name);
        }
    }

    /**
     * addItem receives each item with its avatar view once loading ends or when there is no URL;
     * onItemClick receives the tapped item.
     */
    public interface OnMembershipsChangeListener {
        void addItem(ItemMembershipLocation item, ImageView iv);

        void onItemClick(ItemMembershipLocation item);
    }
}
