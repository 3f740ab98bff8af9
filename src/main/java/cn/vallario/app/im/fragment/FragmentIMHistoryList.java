/*
 * Shows the chat history screen: a list of private conversations plus notification, moments and
 * liked rows, reloaded by pull-down. Conversations come from the local IM database through a
 * callback; they are filtered, sorted newest first and posted to mHandler. On the first load the
 * handler creates and attaches the adapter, then pushes the conversation list, delayed so the
 * refresh spinner shows for at least one second. It then pulls the notify, moments and liked items
 * from the host activity. Clicks dispatch on the adapter's view type, and a long-press on a
 * private chat row opens a dialog that deletes that conversation.
 */
package cn.vallario.app.im.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.model.event.EventUserInfoUpdate;
import cn.vallario.app.common.view.SwipeFreeListView;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.home.activity.ActivityNotificationList;
import cn.vallario.app.im.activity.ActivityIM;
import cn.vallario.app.im.adapter.AdapterIMHistoryList;
import cn.vallario.app.im.db.IMDBUtils;
import cn.vallario.app.im.model.IMConversation;
import cn.vallario.app.im.model.ItemIMHistoryLiked;
import cn.vallario.app.im.model.ItemIMHistoryMoments;
import cn.vallario.app.im.model.ItemIMHistoryNotify;
import cn.vallario.app.moments.activity.ActivityMomentsHistory;
import cn.vallario.app.moments.activity.ActivityMomentsLikedList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 聊天历史列表页。
 * </p>
 * 包含的Item分为4种：</br>
 * 1、通知Item；</br>
 * 2、「我的啪友圈」Item；</br>
 * 3、「获赞」Item，用来显示啪友圈的赞；</br>
 * 4、私聊item，正常的聊天消息；</br>
 */

public class FragmentIMHistoryList extends Fragment implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Minimum time, in milliseconds, the refresh spinner stays up after a pull-down; sendMsgDelay
     * waits out whatever part of it remains.
     */
    private static final int MSG_DELAY_DEFAULT_TIME = 1000;
    /**
     * Message codes; each one is handled by a case in mHandler.handleMessage.
     */
    private final int MSG_REFRESH = 102;
    private final int MSG_LOAD_CONVERSATIONS_SUCCESS = 103;
    private final int MSG_GET_LIKED_AND_NOTIFY_SUCCESS = 105;
    private View mView;
    private ActivityHome mActivity;
    private AdapterIMHistoryList mAdapter;
    private SwipeRefreshLayout swipeContent;
    private SwipeFreeListView lvContent;
    /**
     * Replaced on each load and shrunk by deletions; MSG_REFRESH hands the current list to the
     * adapter.
     */
    private List<IMConversation> mConversations = new ArrayList<>();
    //下拉刷新开始的时间
    private long mRefreshTime;
    private Dialog dialogDelete;
    /**
     * Adapter position saved by the long-press handler and read back when the delete dialog is
     * confirmed.
     */
    private int mDeletingConversationPosition;
    /**
     * Copied from the host activity by refreshLikedAndNotify; onItemClick indexes mItemsNotify
     * directly with the adapter position and reads mItemLiked for its unread count.
     */
    private List<ItemIMHistoryNotify> mItemsNotify;
    private ItemIMHistoryMoments mItemMoments;
    private ItemIMHistoryLiked mItemLiked;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_im_history_list, null);
        // Order matters: initView finds the views before initListener attaches to them, and
        // bindData does nothing while lvContent is still null.
        initVariable();
        initView();
        initListener();
        bindData();
        return mView;
    }

    private void initVariable() {
        // The cast throws if the fragment is hosted by any other activity; the host supplies the
        // notify, moments and liked items and the unread-count fetch.
        mActivity = (ActivityHome) getActivity();
    }

    private void initView() {
        //下拉刷新
        swipeContent = (SwipeRefreshLayout) mView.findViewById(R.id.swipe_im_history_list);
        swipeContent.setColorSchemeColors(Constant.BASE_COLOR_1);
        //列表
        lvContent = (SwipeFreeListView) mView.findViewById(R.id.lv_im_history_list);
        lvContent.setSwipeRefreshLayout(swipeContent);
    }

    private void initListener() {
        swipeContent.setOnRefreshListener(this);
        lvContent.setOnItemClickListener(this);
        lvContent.setOnItemLongClickListener(this);
    }

    /**
     * Public so the host can trigger a reload; it is a no-op until onCreateView has run initView.
     */
    public void bindData() {
        if (lvContent == null) return;
        loadConversations();
    }

    private void loadConversations() {
        // The callback does not touch views itself; it posts MSG_LOAD_CONVERSATIONS_SUCCESS so
        // adapter work runs on mHandler.
        IMDBUtils.getInstance().getAllConversations(conversations -> {
            mConversations = conversations;
            for (int i = 0; i < mConversations.size(); i++) {
                IMConversation conversation = mConversations.get(i);
                // Drops conversations with no last message, and any whose peer is the current
                // user. The i-- re-checks the element that shifted into the removed slot; for
                // example, removing index 2 of 5 makes the old index 3 the new index 2.
                if (conversation.lastMessage == null || GlobalModels.getCurrentUserId() == conversation.toId) {
                    mConversations.remove(i);
                    i--;
                }
            }

            // Sorting runs after filtering because the comparator reads lastMessage.timestamp,
            // which would fail on a null lastMessage.
            sortConversationsByLastMsgTime(mConversations);

            mHandler.sendEmptyMessage(MSG_LOAD_CONVERSATIONS_SUCCESS);
        });
    }

    private void sortConversationsByLastMsgTime(List<IMConversation> conversations) {
        //从近到远排序
        Collections.sort(conversations,
                (o1, o2) -> Integer.compare(o2.lastMessage.timestamp, o1.lastMessage.timestamp));
    }


    /**
     * 设置通知、啪友圈和获赞数据源
     **/
    public void refreshLikedAndNotify() {
        mItemsNotify = mActivity.getNotifyList();
        mItemMoments = mActivity.getMomentsItem();
        mItemLiked = mActivity.getLikedItem();
        // Applying the items goes through the handler, and its case calls mAdapter, so this
        // follows adapter creation in the load path.
        mHandler.sendEmptyMessage(MSG_GET_LIKED_AND_NOTIFY_SUCCESS);
    }


    private void initDeleteDialog() {
        // Built lazily on the first long-press and reused afterwards; the confirm action reads
        // whatever position was saved last.
        dialogDelete = new DialogConfirm(mActivity, getString(R.string.txt_im_history_dialog_delete_conversation), new DialogConfirm.OnDialogButtonClickListener() {
            @Override
            public boolean onConfirm(DialogConfirm dialog) {
                // Looks up the conversation at the saved position, deletes its stored messages by
                // peer id and removes it from the list. It then posts MSG_REFRESH to redraw and
                // asks the host to refetch the unread count.
                IMConversation conversation = mAdapter.getItem(mDeletingConversationPosition);
                IMDBUtils.getInstance().deleteMessages(conversation.toId);
                mConversations.remove(conversation);
                mHandler.sendEmptyMessage(MSG_REFRESH);
                mActivity.getMomentsUnreadCountFromServer();
                return false;
            }

            @Override
            public void onCancel(DialogConfirm dialog) {

            }
        });
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_CONVERSATIONS_SUCCESS:
                    if (mAdapter == null) {
                        // The adapter is created and attached only once; later loads reuse it.
                        mAdapter = new AdapterIMHistoryList(mActivity);
                        lvContent.setAdapter(mAdapter);
                    }
                    // Delayed through sendMsgDelay so a pull-down shows the spinner for at least
                    // MSG_DELAY_DEFAULT_TIME.
                    sendMsgDelay(MSG_REFRESH);

                    refreshLikedAndNotify();
                    break;
                case MSG_GET_LIKED_AND_NOTIFY_SUCCESS:
                    mAdapter.setLikedAndNotifyItem(mItemsNotify, mItemMoments, mItemLiked);
                    break;
                case MSG_REFRESH:
                    swipeContent.setRefreshing(false);
                    // Stops the spinner and gives the adapter the current list, which deletions
                    // may have shrunk.
                    mAdapter.notifyDataSetChanged(mConversations);

                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onRefresh() {
        // Records the start time so sendMsgDelay can hold the result until one second has passed.
        mRefreshTime = System.currentTimeMillis();
        bindData();
        mActivity.getMomentsUnreadCountFromServer();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each row type opens a different screen; notification rows are fetched from mItemsNotify
        // by the same position the adapter uses.
        if (mAdapter.getItemViewType(position) == AdapterIMHistoryList.TYPE_NOTIFY) { // 通知
            ItemIMHistoryNotify bean = mItemsNotify.get(position);
            ActivityNotificationList.redirectToActivity(mActivity, bean.title, bean.type, bean.clubId);
        } else if (mAdapter.getItemViewType(position) == AdapterIMHistoryList.TYPE_MOMENTS) { // 我的啪友圈
            ActivityMomentsHistory.redirectToActivity(mActivity);
        } else if (mAdapter.getItemViewType(position) == AdapterIMHistoryList.TYPE_LIKED) { // 获赞
            ActivityMomentsLikedList.redirectToActivity(mActivity, mItemLiked.unreadCount);
        } else if (mAdapter.getItemViewType(position) == AdapterIMHistoryList.TYPE_MESSAGE) { // 私聊
            IMConversation conversation = mAdapter.getItem(position);
            // A conversation whose last message carries this redirect type opens the chat with
            // that type passed on; any other conversation opens it plainly.
            if ("wefitFeedback".equals(conversation.lastMessage.content.getRedirectType())) {
                ActivityIM.redirectToActivity(mActivity, conversation.toId, "wefitFeedback");
            } else
                ActivityIM.redirectToActivity(mActivity, conversation.toId);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Only private chat rows get the delete dialog. Returning true marks every long-press as
        // handled.
        if (mAdapter.getItemViewType(position) == AdapterIMHistoryList.TYPE_MESSAGE) {
            if (dialogDelete == null) initDeleteDialog();
            mDeletingConversationPosition = position;
            dialogDelete.show();
        }
        return true;
    }

    /**
     * 距下拉刷新不足 1s 时，延迟到满 1s 后执行
     */
    private void sendMsgDelay(int what) {
        // For example, if the load finishes 400 ms after the pull, 400 is not above 1000, so the
        // message is delayed 600 ms. If there was no pull, mRefreshTime is 0 and the message goes
        // out at once.
        if (System.currentTimeMillis() - mRefreshTime > MSG_DELAY_DEFAULT_TIME) {
            mHandler.sendEmptyMessage(what);
        } else {
            mHandler.sendEmptyMessageDelayed(what, MSG_DELAY_DEFAULT_TIME - (System.currentTimeMillis() - mRefreshTime));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoUpdate(EventUserInfoUpdate event) {
        // Delivered on the main thread; forwards the changed user info to the adapter so rows
        // showing that user can update.
        mAdapter.updateUserInfo(event.userInfo);
    }
}
