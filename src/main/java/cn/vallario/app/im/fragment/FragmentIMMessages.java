/*
 * Runs a one-to-one chat screen for the peer id given in the fragment arguments. EventBus
 * registration happens in onCreate. Once the activity exists, the fragment reads its arguments,
 * finds its views, observes IMService connection state, marks the peer as the open chat in
 * IMNotifier and initialises the message list; onDestroy undoes those steps. Text, voice, picked
 * images and resends all pass through sendMessageContent, which builds an outgoing IMessage,
 * stores it, dispatches it and appends it to the list. Images and audio are handed to PeerOutbox
 * for upload. Every other type goes straight through IMService and is marked failed when the
 * service is not connected.
 */
package cn.vallario.app.im.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.vallario.app.App;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.event.EventUserInfoUpdate;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.home.activity.ActivityDiary;
import cn.vallario.app.im.db.IMDBUtils;
import cn.vallario.app.im.db.IMessage;
import cn.vallario.app.im.tools.FileCache;
import cn.vallario.app.im.tools.PeerOutbox;
import cn.vallario.app.im.utils.IMNotifier;
import cn.vallario.app.im.view.ViewIMInput;
import cn.vallario.app.im.view.ViewIMMessagesList;
import cn.vallario.app.im.view.ViewIMVoiceRecorder;
import cn.vallario.app.pictureselector.PictureSelectorHelper;

import com.beetle.im.IMMessage;
import com.beetle.im.IMService;
import com.beetle.im.IMServiceObserver;
import com.orhanobut.logger.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 私聊页。
 */
public class FragmentIMMessages extends Fragment implements IMServiceObserver {

    protected final static String TAG = "FragmentIM";
    /**
     * Argument keys written by getFragment and read back in initVariable.
     */
    protected final static String ARGS_TO_ID = "args_to_id";
    private final static String ARGS_CHAT_TYPE = "intent_chat_type";
    /**
     * Peer and current user ids; they become the receiver and sender of every outgoing message.
     */
    private long mToId;
    private long mCurrentId;
    /**
     * When non-empty, stamped as the redirect type on every message sent from this screen.
     */
    private String mChatType;
    private View mView;
    private BaseActivity mActivity;
    private ViewIMMessagesList layMessages;
    private ViewIMInput layInput;
    private ViewIMVoiceRecorder layVoiceRecorder;
    private TextView tvDisconnected;

    /**
     * 创建私聊页。
     *
     * @param toId     接收人的 ID
     * @param chatType 跳转私聊页的类型
     */
    public static FragmentIMMessages getFragment(long toId, String chatType) {
        FragmentIMMessages fragment = new FragmentIMMessages();
        Bundle args = new Bundle();
        // Values go into the arguments bundle rather than fields, so they are still available if
        // the system recreates the fragment.
        args.putLong(ARGS_TO_ID, toId);
        args.putString(ARGS_CHAT_TYPE, chatType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results from the picture selector are handled; if the file cannot be
        // decoded, bm is null and nothing is sent.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureSelectorHelper.REQUEST_CODE) {
            final String imagePath = PictureSelectorHelper.getImagePath(data);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bm = BitmapFactory.decodeFile(imagePath, options);
            if (bm != null) {
                sendImageMessage(bm);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_im_messages, null);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Setup waits for the activity because initVariable casts getActivity() and initView
        // changes the activity window.
        super.onActivityCreated(savedInstanceState);
        initVariable();
        initView();
        initListener();
        bindData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This undoes what onCreate, bindData and initListener registered, so notifications for
        // this peer resume and the observers no longer point at a destroyed fragment.
        IMNotifier.getInstant().clearCurrentToId();
        IMService.getInstance().removeObserver(this);
        EventBus.getDefault().unregister(this);
        layMessages.onDestroy();
    }

    private void initVariable() {
        mActivity = (BaseActivity) getActivity();
        // The arguments must have been set through getFragment; without them getArguments() is
        // null and this line throws.
        mToId = getArguments().getLong(ARGS_TO_ID);
        mChatType = getArguments().getString(ARGS_CHAT_TYPE);
        mCurrentId = GlobalModels.getCurrentUserId();
    }

    private void initView() {
        tvDisconnected = (TextView) mView.findViewById(R.id.tv_im_disconnected);
        layVoiceRecorder = (ViewIMVoiceRecorder) mView.findViewById(R.id.lay_im_voice_recorder);
        layMessages = (ViewIMMessagesList) mView.findViewById(R.id.lay_im_messages);
        layInput = (ViewIMInput) mView.findViewById(R.id.lay_im_input);
        // The window resizes for the keyboard, and the keyboard stays hidden when the screen
        // opens.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void initListener() {
        IMService.getInstance().addObserver(this);
        layInput.setListener(new OnInputViewListener());
    }

    private void bindData() {
        // 初始化网络状态栏
        if (IMService.getInstance().getConnectState() == IMService.ConnectState.STATE_CONNECTED)
            tvDisconnected.setVisibility(View.GONE);
        else
            tvDisconnected.setVisibility(View.VISIBLE);
        // Marks this peer as the open chat; onDestroy clears it.
        IMNotifier.getInstant().setCurrentToId(mToId);
        layMessages.init(mToId, mCurrentId, new OnMessagesListListener());
    }

    public boolean onBackPressed() {
        // Lets the host activity route the back key here; the result is the input view's own
        // answer.
        return layInput.onBackPressed();
    }

    //IMServiceObserver
    @Override
    public void onConnectState(IMService.ConnectState state) {
        if (state == IMService.ConnectState.STATE_CONNECTED)
            tvDisconnected.setVisibility(View.GONE);
        else
            tvDisconnected.setVisibility(View.VISIBLE);
    }

    /**
     * 检测图片，压缩并发送。
     */
    protected void sendImageMessage(final Bitmap bm) {
        // Caps the longer side at 1280 and keeps the aspect ratio. For example, 2560x1920 takes
        // the width branch: w becomes 1280 and h becomes 1920*1280/2560 = 960. A 1000x2000 image
        // becomes 640x1280. Images within 1280 keep their size, and a square image goes to the
        // width branch.
        double w = bm.getWidth();
        double h = bm.getHeight();
        if (h > w && h > 1280.0) {
            w = 1280.0 * w / h;
            h = 1280.0;
        } else if (w >= h && w > 1280.0) {
            h = 1280.0 * h / w;
            w = 1280.0;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The casts truncate fractional sizes, and the same truncated values are recorded in the
        // message.
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bm, (int) w, (int) h, true);

        resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // A random name keeps each image its own cache file.
        String photoName = UUID.randomUUID() + ".jpg";
        try {
            FileCache.getInstance().storeByteArray(photoName, baos);
            // The "file:" prefix marks a local path; sendMessage recognises it and strips it
            // before uploading.
            IMessage.MessageContent msg = IMessage.newImage("file:" + FileCache.getInstance().getCachedFilePath(photoName), (int) w, (int) h);
            sendMessageContent(msg);
        } catch (IOException e) {
            Logger.e(e, e.getMessage());
        }
    }

    protected void sendMessageContent(IMessage.MessageContent content) {
        IMessage imsg = new IMessage();
        imsg.sender = mCurrentId;
        imsg.receiver = mToId;
        imsg.setContent(content);
        if (!TextUtils.isEmpty(mChatType)) {
            imsg.content.setRedirectType(mChatType, null);
        }

        // Seconds since the epoch, cast to int.
        imsg.timestamp = (int) (System.currentTimeMillis() / 1000);
        imsg.isSent = true;

        // Marked as uploading before insertion, so the stored row carries that state.
        imsg.setUploading(true);
        // The message is stored before sending, so sendMessage can update its failure status by
        // UUID.
        IMDBUtils.getInstance().insertMessage(imsg);
        sendMessage(imsg);
        layMessages.newMessage(imsg);
    }

    private void sendMessage(IMessage msg) {
        if (msg.content.getType() == IMessage.MessageType.MESSAGE_AUDIO) {
            IMessage.Audio audio = (IMessage.Audio) msg.content;
            // An audio url under the app cache directory is a local recording; it is uploaded from
            // that path if the file still exists, or else the user sees a toast and nothing is
            // uploaded.
            if (audio.url.startsWith(App.getInstance().getCacheDir().getPath())) {
                File file = new File(audio.url);
                if (file.exists()) {
                    PeerOutbox.getInstance().uploadAudio(msg, audio.url);
                } else {
                    ToastUtils.show(R.string.toast_im_resend_file_not_exist);
                }
            } else {
                PeerOutbox.getInstance().uploadAudio(msg);
            }
        } else if (msg.content.getType() == IMessage.MessageType.MESSAGE_IMAGE) {
            IMessage.Image image = (IMessage.Image) msg.content;
            // A local image is uploaded from the path after "file:", so "file:<path>" becomes
            // "<path>"; a missing file only shows a toast.
            if (image.url.startsWith("file:")) {
                int p = "file:".length();
                String file = image.url.substring(p);
                if (new File(file).exists()) {
                    PeerOutbox.getInstance().uploadImage(msg, file);
                } else {
                    ToastUtils.show(R.string.toast_im_resend_file_not_exist);
                }
            } else {
                PeerOutbox.getInstance().uploadImage(msg);
            }
        } else {
            // Other types are copied into an IMMessage that keeps the same UUID and raw content.
            IMMessage imsg = new IMMessage();
            imsg.sender = msg.sender;
            imsg.receiver = msg.receiver;
            imsg.content = msg.content.getRaw();
            imsg.uuid = msg.getUUID();
            IMService im = IMService.getInstance();
            im.sendPeerMessage(imsg);
            // Sending while disconnected marks the message failed in memory and in the database.
            if (im.getConnectState() != IMService.ConnectState.STATE_CONNECTED) {
                msg.setFailure(true);
                IMDBUtils.getInstance().changeMessageFailureStatus(msg.getUUID(), true);
            }
            // The input text is cleared only on this branch.
            layInput.clearEditText();
        }
    }

    protected void resend(IMessage imsg) {
        // Only the list entry is removed; sendMessageContent then builds a new message with the
        // same content, a new timestamp and its own stored row.
        layMessages.removeMessage(imsg);
        sendMessageContent(imsg.content);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoUpdate(EventUserInfoUpdate event) {
        // The list refreshes only when the update concerns the peer.
        if (event.userInfo.userId == mToId) {
            layMessages.onUserInfoUpdated();
        }
    }

    private class OnInputViewListener implements ViewIMInput.IMInputListener {

        @Override
        public void onSend(String s) {
            sendMessageContent(IMessage.newText(s));
        }

        @Override
        public boolean onPressToSpeakTouch(View v, MotionEvent event) {
            // Touch handling is passed to the recorder, whose return value decides whether the
            // event is consumed; a finished recording is sent as audio with its length in seconds.
            return layVoiceRecorder.onPressToSpeakBtnTouch(v, event, new ViewIMVoiceRecorder.IMVoiceRecorderCallback() {
                @Override
                public void onVoiceRecordComplete(String filePath, int seconds) {
                    IMessage.Audio imsg = IMessage.newAudio(filePath, seconds);
                    sendMessageContent(imsg);
                }

                @Override
                public void startRecord() {
                    layMessages.startRecordVoice();
                }
            });
        }

        @Override
        public void onTakePicClick() {
            // Launched with the host activity; onActivityResult handles results carrying
            // PictureSelectorHelper.REQUEST_CODE.
            PictureSelectorHelper.takePhoto(mActivity);
        }

        @Override
        public void onSelectPicClick() {
            PictureSelectorHelper.selectPicture(mActivity);
        }
    }

    private class OnMessagesListListener implements ViewIMMessagesList.MessageListClickListener {

        @Override
        public void resend(final IMessage message) {
            // The user confirms before a failed message is sent again.
            DialogConfirm dialog = new DialogConfirm(mActivity, mActivity.getString(R.string.txt_im_resend_title), mActivity.getString(R.string.txt_im_resend_content), new DialogConfirm.OnDialogButtonClickListener() {
                @Override
                public boolean onConfirm(DialogConfirm dialog) {
                    FragmentIMMessages.this.resend(message);
                    return false;
                }

                @Override
                public void onCancel(DialogConfirm dialog) {

                }
            });
            dialog.show();
        }

        @Override
        public void onAvatarClick(IMessage message) {
            // The sender id is narrowed to int for the diary screen.
            ActivityDiary.redirectToActivity(mActivity, (int) message.sender);
        }

        @Override
        public void onTouch() {
            // Touching the message list closes the keyboard and any bottom panels of the input
            // view.
            layInput.hideKeyboard();
            layInput.hideBottomViews();
        }
    }
}
