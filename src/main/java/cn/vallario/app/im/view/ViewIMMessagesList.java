/*
 * Shows one peer chat as a list, kept oldest first, that backs the adapter. Pages come from the
 * local database, older pages load on pull to refresh, and live messages from the IM service are
 * inserted in timestamp order. Taps play cached voice clips, start downloads, open images or
 * redirect. The constructor registers observers on the outbox, the IM service and the voice
 * downloader; onDestroy removes them and releases the player, so the owner must call it. init must
 * run before the list is used, since it sets the peer id, the current user id and the listener
 * that the touch and row callbacks call.
 */
package cn.vallario.app.im.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityImageViewer;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.im.adapter.AdapterIMMessagesList;
import cn.vallario.app.im.db.IMDBUtils;
import cn.vallario.app.im.db.IMessage;
import cn.vallario.app.im.tools.FileCache;
import cn.vallario.app.im.tools.Outbox;
import cn.vallario.app.im.tools.PeerOutbox;
import cn.vallario.app.im.utils.IMVoiceDownloader;
import cn.vallario.app.im.utils.IMVoicePlayer;
import cn.vallario.app.im.view.row.IMRowView;
import cn.vallario.app.order.activity.ActivitySchedule;

import com.baoyz.widget.PullRefreshLayout;
import com.beetle.im.IMMessage;
import com.beetle.im.IMService;
import com.beetle.im.PeerMessageObserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONException;

public class ViewIMMessagesList extends RelativeLayout implements PullRefreshLayout.OnRefreshListener {
    private static final String TAG = "ViewIMMessagesList";
    /**
     * Page size for each database query; half of it (15) is also the threshold below which pull to
     * refresh is turned off.
     */
    private final int LOAD_SIZE = 30;

    /**
     * Peer id: filters incoming messages and selects the conversation in every database call.
     */
    private long mToId;
    /**
     * Compared with an incoming sender to decide whether that message counts as sent by this user.
     */
    private long mCurrentId;

    private Context mContext;
    //从最旧至新排列
    protected ArrayList<IMessage> mMessages;
    private AdapterIMMessagesList mAdapter;
    private PeerMessagesObserver mPeerMessagesObserver;
    private IMVoicePlayer mAudioUtil;
    /**
     * Message whose audio is playing, or null; a second tap on the same message stops playback
     * instead of restarting it.
     */
    private IMessage mPlayingMessage;
    private OutboxObserver mOutboxObserver;
    private AudioDownloaderObserver mAudioDownloaderObserver;

    private PullRefreshLayout swipeMessages;
    private ListView lvMessages;
    private MessageListClickListener mListener;

    public ViewIMMessagesList(Context context) {
        this(context, null);
    }

    public ViewIMMessagesList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewIMMessagesList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.view_im_messages_list, this);

        // Runs after inflate because initView looks up child views that exist only once the layout
        // is inflated.
        initVariable(context);
        initView();
        initListener();
    }

    private void initVariable(Context context) {
        mContext = context;
        mMessages = new ArrayList<>();
        mAdapter = new AdapterIMMessagesList(mContext, mMessages, new OnMessagesClickListener());
        mAudioUtil = new IMVoicePlayer(mContext);
        mOutboxObserver = new OutboxObserver();
        mPeerMessagesObserver = new PeerMessagesObserver();
        mAudioDownloaderObserver = new AudioDownloaderObserver();
    }

    private void initView() {
        swipeMessages = findViewById(R.id.swipe_im_messages_list);
        swipeMessages.setColor(Constant.BASE_COLOR_1);
        swipeMessages.setRefreshStyle(PullRefreshLayout.STYLE_SMARTISAN);
        lvMessages = findViewById(R.id.lv_im_messages);
    }

    private void initListener() {
        swipeMessages.setOnRefreshListener(this);
        // These registrations hold this view's observers until onDestroy removes them.
        PeerOutbox.getInstance().addObserver(mOutboxObserver);
        IMService.getInstance().addPeerObserver(mPeerMessagesObserver);
        IMVoiceDownloader.getInstance().addObserver(mAudioDownloaderObserver);

        // Natural end of a clip clears the playing flag; the stop listener refreshes the rows.
        mAudioUtil.setOnCompletionListener(mp -> {
            if (mPlayingMessage != null) {
                mPlayingMessage.setPlaying(false);
                mPlayingMessage = null;
            }
        });
        mAudioUtil.setOnStopListener(() -> mAdapter.notifyDataSetChanged());

        lvMessages.setOnTouchListener((v, event) -> {
            mListener.onTouch();
            // Returning false leaves the event to the ListView, so scrolling and row clicks still
            // work.
            return false;
        });
    }

    public void init(long toId, long currentId, MessageListClickListener listener) {
        mToId = toId;
        mCurrentId = currentId;
        mListener = listener;

        lvMessages.setAdapter(mAdapter);
        // First load: not a load-more, so the list is cleared and filled with the newest page.
        loadMessagesFromDB(false);
    }

    public void onDestroy() {
        PeerOutbox.getInstance().removeObserver(mOutboxObserver);
        IMService.getInstance().removePeerObserver(mPeerMessagesObserver);
        IMVoiceDownloader.getInstance().removeObserver(mAudioDownloaderObserver);
        mAudioUtil.release();
    }

    private void loadMessagesFromDB(boolean loadMore) {
        // Paging cursor: for load-more it is the timestamp of the oldest shown message at index 0,
        // so mMessages must not be empty then; 0 for the first load.
        int timestamp = loadMore ? mMessages.get(0).timestamp : 0;
        IMDBUtils.getInstance().getMessages(mToId, timestamp, LOAD_SIZE, messages -> {
            // On the first load the list is rebuilt and the conversation is marked read in the
            // database.
            if (!loadMore) {
                mMessages.clear();
                IMDBUtils.getInstance().changeMessageReadStatus(mToId);
            }

            // UUIDs already shown, used to skip duplicates; messages without a UUID are never
            // treated as duplicates.
            HashSet<String> uuidSet = new HashSet<>();
            for (int i = 0; i < mMessages.size(); i++) {
                IMessage message = mMessages.get(i);
                if (!TextUtils.isEmpty(message.getUUID())) {
                    uuidSet.add(message.getUUID());
                }
            }

            int count = 0;
            for (int i = 0; i < messages.size(); i++) {
                IMessage message = messages.get(i);
                if (TextUtils.isEmpty(message.getUUID()) || !uuidSet.contains(message.getUUID())) {
                    if (!TextUtils.isEmpty(message.getUUID())) {
                        uuidSet.add(message.getUUID());
                    }
                    count++;
                    // Each accepted message goes to the front, so the count new ones end up at
                    // indices 0 to count-1, which is the range the two helper loops below work on.
                    mMessages.add(0, message);
                }
            }

            downloadMessageContent(mMessages, count);
            checkMessageFailureFlag(mMessages, count);
            mAdapter.notifyDataSetChanged();
            // Selects the last new row; after loading 30 older messages that is position 29, just
            // above the previously oldest message.
            lvMessages.setSelection(count - 1);
            if (loadMore && count == 0) {
                ToastUtils.show(R.string.toast_im_message_list_no_more);
            }
            // With fewer than 15 messages after any load, pulling is disabled and stays so for the
            // life of this view.
            if (mMessages.size() < LOAD_SIZE / 2) {   //一般是不用通过滑动就能加载完
                swipeMessages.setEnabled(false);    //取消loadmore功能
            }
            // Stops the refresh spinner whether or not anything was added.
            swipeMessages.setRefreshing(false);
        });
    }

    private void downloadMessageContent(ArrayList<IMessage> messages, int count) {
        for (int i = 0; i < count; i++) {
            IMessage message = messages.get(i);
            downloadMessageContent(message);
        }
    }


    private void downloadMessageContent(IMessage message) {
        // Only audio needs a download; a cached or already queued file is not queued again, and
        // the downloading flag is read after any enqueue.
        if (message.content.getType() == IMessage.MessageType.MESSAGE_AUDIO) {
            IMessage.Audio audio = (IMessage.Audio) message.content;
            IMVoiceDownloader downloader = IMVoiceDownloader.getInstance();
            //已经在下载队列中则不重复添加
            if (!FileCache.getInstance().isCached(audio.url) && !downloader.isDownloading(message)) {
                downloader.downloadAudio(message);
            }
            message.setDownloading(downloader.isDownloading(message));
        }
    }

    private void checkMessageFailureFlag(ArrayList<IMessage> messages, int count) {
        for (int i = 0; i < count; i++) {
            IMessage message = messages.get(i);
            checkMessageFailureFlag(message);
        }
    }

    /**
     * Only outgoing messages are checked. An audio or image message takes its uploading flag from
     * the outbox. A message with no ack, no failure, no upload and no send in progress in the IM
     * service is marked failed, both in the database and in memory.
     */
    private void checkMessageFailureFlag(IMessage message) {
        //已经发出去的消息才检查
        if (!message.isSent) {
            return;
        }

        if (message.content.getType() == IMessage.MessageType.MESSAGE_AUDIO) {
            message.setUploading(PeerOutbox.getInstance().isUploading(message));
        } else if (message.content.getType() == IMessage.MessageType.MESSAGE_IMAGE) {
            message.setUploading(PeerOutbox.getInstance().isUploading(message));
        }

        if (!message.isAck() && !message.isFailure() && !message.getUploading()
                && !IMService.getInstance().isPeerMessageSending(message.getUUID())) {
            IMDBUtils.getInstance().changeMessageFailureStatus(message.getUUID(), true);
            message.setFailure(true);
        }
    }

    /**
     * Removes the message from the list and refreshes the rows, then deletes its database row by
     * UUID.
     */
    public void removeMessage(IMessage message) {
        mMessages.remove(message);
        mAdapter.notifyDataSetChanged();
        IMDBUtils.getInstance().removeMessage(message.getUUID());
    }


    private void onMessageClicked(IMessage message) {
        // A coachOrder redirect opens the schedule only for the coach role and only when its
        // clubId matches the current club; a JSON error is just printed. For any other role the
        // audio and image checks below still apply.
        if ("coachOrder".equals(message.content.getRedirectType()) && GlobalModels.getCurrentRole() == RoleType.Coach) {
            try {
                if (BaseItem.getInt(message.content.getRedirectData(), "clubId") == GlobalModels.getCurrentClubId()) {
                    ActivitySchedule.redirectToActivity(mContext);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (message.content instanceof IMessage.Audio) {
            IMessage.Audio audio = (IMessage.Audio) message.content;
            //只播放已下载完成的音频
            if (FileCache.getInstance().isCached(audio.url)) {
                play(message);
            } else if (IMVoiceDownloader.getInstance().isDownloading(message)) {
                ToastUtils.show(R.string.toast_im_voice_downloading);
            } else {
                //下载
                IMVoiceDownloader.getInstance().downloadAudio(message);
            }
        } else if (message.content instanceof IMessage.Image) {
            final IMessage.Image image = (IMessage.Image) message.content;
            ActivityImageViewer.start(mContext, image.url);
        }
    }

    private void play(IMessage message) {
        IMessage.Audio audio = (IMessage.Audio) message.content;
        Log.i(TAG, "url:" + audio.url);
        // Does nothing if the file is not cached, so a clip is never streamed from its URL.
        if (FileCache.getInstance().isCached(audio.url)) {
            //内部缓存读取音频文件
            try {
                //如果点击的是正在播放的那条音频消息:停止播放
                if (mPlayingMessage != null && mPlayingMessage == message) {
                    mAudioUtil.stopPlay();
                    mPlayingMessage.setPlaying(false);
                    mPlayingMessage = null;
                } else {
                    //停止播放其他语音
                    if (mPlayingMessage != null) {
                        mAudioUtil.stopPlay();
                        mPlayingMessage.setPlaying(false);
                    }

                    mAudioUtil.startPlay(FileCache.getInstance().getCachedFilePath(audio.url));
                    mPlayingMessage = message;
                    mPlayingMessage.setPlaying(true);

                    //对方发来的未听消息标记为已听
                    if (!message.isListened() && !message.isSent) {
                        message.setListened(true);
                        IMDBUtils.getInstance().changeMessageListenedStatus(message.getUUID(), true);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Linear scan by UUID; returns null when no shown message matches.
     */
    private IMessage findMessage(String uuid) {
        for (IMessage message : mMessages) {
            if (message.getUUID().equals(uuid)) {
                return message;
            }
        }

        return null;
    }

    //消息应该按时间从旧到新排列
    public void newMessage(IMessage msg) {
        //应该插入的位置索引
        int index = 0;
        // The new message goes before the first message whose timestamp is greater, so
        // ties go after existing entries. For example, timestamps [10, 20, 30] plus a new 20
        // gives index 2.
        for (int i = 0; i < mMessages.size(); ++i) {
            IMessage m = mMessages.get(i);
            if (msg.timestamp < m.timestamp) {
                break;
            }

            index++;
        }
        mMessages.add(index, msg);

        mAdapter.notifyDataSetChanged();
        // Scrolls to the inserted row, which is not always the last one.
        lvMessages.smoothScrollToPosition(index);
    }

    /**
     * Stops any playing clip before a recording starts.
     */
    public void startRecordVoice() {
        if (mAudioUtil.isPlaying()) {
            mAudioUtil.stopPlay();
        }
    }

    //用于接收新消息
    private class PeerMessagesObserver implements PeerMessageObserver {
        /**
         * Drops messages that are neither from nor to the current peer, and those whose UUID is
         * already in the list. Builds an acked IMessage, marks the conversation read in the
         * database, queues any audio download and inserts the message in order.
         */
        public void onPeerMessage(IMMessage im) {
            //不相关消息,不处理
            if (im.sender != mToId && im.receiver != mToId) {
                return;
            }

            IMessage find = findMessage(im.uuid);
            if (find != null) {
                Log.i(TAG, "receive repeat message:" + im.uuid);
                return;
            }

            Log.i(TAG, "recv msg:" + im.content);
            IMessage m = new IMessage();
            m.timestamp = im.timestamp;
            m.sender = im.sender;
            m.receiver = im.receiver;
            m.setContent(im.content);
            m.isSent = (im.sender == mCurrentId);
            m.setAck(true);
            IMDBUtils.getInstance().changeMessageReadStatus(mToId);
            downloadMessageContent(m);
            newMessage(m);
        }

        /**
         * Updates only the in-memory message found by UUID; unknown UUIDs are logged and ignored.
         */
        public void onPeerMessageACK(String uuid) {
            Log.i(TAG, "message ack");
            IMessage message = ViewIMMessagesList.this.findMessage(uuid);
            if (message == null) {
                Log.i(TAG, "can't find msg:" + uuid);
                return;
            }

            message.setUploading(false);
            message.setAck(true);
        }

        public void onPeerMessageFailure(String uuid) {
            Log.i(TAG, "message failure. uuid:" + uuid);
            IMessage message = ViewIMMessagesList.this.findMessage(uuid);
            if (message == null) {
                Log.i(TAG, "can't find msg:" + uuid);
                return;
            }
            message.setFailure(true);
        }
    }

    /**
     * Static and only logs, so upload results do not change the rows here.
     */
    private static class OutboxObserver implements Outbox.OutboxObserver {
        public void onAudioUploadSuccess(IMessage message, String url) {
            Log.i(TAG, "audio upload success:" + url);
        }

        public void onAudioUploadFail(IMessage message) {
            Log.i(TAG, "audio upload fail");
        }

        public void onImageUploadSuccess(IMessage message, String url) {
            Log.i(TAG, "image upload success:" + url);
        }

        public void onImageUploadFail(IMessage message) {
            Log.i(TAG, "image upload fail");
        }
    }

    /**
     * Static and only logs download results; rows do not change from these callbacks.
     */
    private static class AudioDownloaderObserver implements IMVoiceDownloader.AudioDownloaderObserver {
        @Override
        public void onVoiceDownloadSuccess(IMessage message) {
            Log.i(TAG, "audio download success");
        }

        @Override
        public void onVoiceDownloadFail(IMessage im) {
            Log.i(TAG, "audio download fail");
        }
    }

    @Override
    public void onRefresh() {
        loadMessagesFromDB(true);
    }

    /**
     * Rebinds every row so they pick up changed user data.
     */
    public void onUserInfoUpdated() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Adapter row callbacks: message taps are handled here, while avatar and resend taps go to the
     * listener given to init.
     */
    private class OnMessagesClickListener implements IMRowView.MessagesListCallback {
        @Override
        public void onMessageClick(IMessage item) {
            ViewIMMessagesList.this.onMessageClicked(item);
        }

        @Override
        public void onAvatarClick(IMessage item) {
            mListener.onAvatarClick(item);
        }

        @Override
        public void onMessageResend(IMessage item) {
            mListener.resend(item);
        }
    }

    /**
     * onTouch is called on each touch event on the list, before the list handles it.
     */
    public interface MessageListClickListener {
        void onAvatarClick(IMessage item);

        void resend(IMessage item);

        void onTouch();
    }

}
