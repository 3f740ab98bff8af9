/*
 * Base for chat message rows: the constructor inflates a layout chosen by the subclass into this
 * frame and looks up the shared time, avatar, content, resend and progress views, which later code
 * uses without null checks. setMessage binds a message, subscribes to its property changes and
 * wires the clicks. propertyChange then keeps the resend icon and progress bar in step with the
 * message's send state. Taps and long presses go to a MessagesListCallback, which must be set with
 * setViewOnClickListener before the user touches the row.
 */
package cn.vallario.app.im.view.row;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.vallario.app.App;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.UserInfoUtils;
import cn.vallario.app.im.db.IMessage;
import cn.vallario.app.im.view.DialogIMRowLongClickMenu;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

public abstract class IMRowView extends FrameLayout implements PropertyChangeListener, OnClickListener, OnLongClickListener {
    protected Context mContext;
    protected IMessage mMessage;

    protected TextView tvTime;
    protected ImageView ivAvatar;
    protected View layContent;

    protected View ivResend;
    protected ProgressBar pbLoad;
    private MessagesListCallback mListener;

    public IMRowView(Context context, int layoutResId) {
        super(context);
        this.mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(layoutResId, this);

        tvTime = (TextView) findViewById(R.id.tv_im_row_time);
        ivAvatar = (ImageView) findViewById(R.id.iv_im_row_avatar);
        layContent = findViewById(R.id.lay_im_row_content);
        ivResend = findViewById(R.id.iv_im_row_resend);
        pbLoad = (ProgressBar) findViewById(R.id.pb_im_row);
    }

    /**
     * Subclasses call this first and then read mMessage, so it must stay at the top of their
     * overrides. Detaching from the previous message matters when a row is bound again; without
     * it, the old message's events would still change this row's icons.
     */
    public void setMessage(IMessage message) {
        if (mMessage != null) {
            mMessage.removePropertyChangeListener(this);
        }
        mMessage = message;
        mMessage.addPropertyChangeListener(this);
        layContent.setOnClickListener(this);
        layContent.setOnLongClickListener(this);
        ivAvatar.setOnClickListener(this);
        // Only sent messages get the resend click and a status. States are checked in the order
        // failure, ack, uploading, so a failed message shows the resend icon even if another flag
        // is also set.
        if (mMessage.isSent) {
            ivResend.setOnClickListener(this);
            if (mMessage.isFailure()) {
                ivResend.setVisibility(View.VISIBLE);
                pbLoad.setVisibility(View.GONE);
            } else if (mMessage.isAck()) {
                ivResend.setVisibility(View.GONE);
                pbLoad.setVisibility(View.GONE);
            } else if (mMessage.getUploading()) {
                ivResend.setVisibility(View.GONE);
                pbLoad.setVisibility(View.VISIBLE);
            } else {
                ivResend.setVisibility(View.GONE);
                pbLoad.setVisibility(View.GONE);
            }
        }

        //user avatar
        if (message.isSent) {
            ImageUtils.loadImage(App.getInstance(), GlobalModels.getCurrentUser().avatar, ivAvatar, R.drawable.default_avatar);
        } else {
            UserInfoUtils.setUserInfoOnlyCache((int) message.sender, ivAvatar, R.drawable.default_avatar, null, "");
        }
    }

    /**
     * Null or empty text hides the label instead of showing a blank line.
     */
    public void setTime(String time) {
        if(TextUtils.isEmpty(time)) {
            tvTime.setVisibility(GONE);
        } else {
            tvTime.setVisibility(VISIBLE);
            tvTime.setText(time);
        }
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        // Only the three send-state properties matter here, with the same precedence as
        // setMessage; a message that goes from uploading to ack hides the progress bar.
        if (event.getPropertyName().equals("failure") || event.getPropertyName().equals("ack") || event.getPropertyName().equals("uploading")) {
            if (mMessage.isFailure()) {
                ivResend.setVisibility(View.VISIBLE);
                pbLoad.setVisibility(View.GONE);
            } else if (mMessage.isAck()) {
                ivResend.setVisibility(View.GONE);
                pbLoad.setVisibility(View.GONE);
            } else if (mMessage.getUploading()) {
                ivResend.setVisibility(View.GONE);
                pbLoad.setVisibility(View.VISIBLE);
            } else {
                ivResend.setVisibility(View.GONE);
                pbLoad.setVisibility(View.GONE);
            }
        }
    }

    public void setViewOnClickListener(MessagesListCallback l) {
        mListener = l;
    }

    /**
     * mListener is used without a null check, so setViewOnClickListener must be called before any
     * tap.
     */
    @Override
    public void onClick(View v) {
        if (v == ivAvatar) {
            mListener.onAvatarClick(mMessage);
        } else if (v == layContent) {
            mListener.onMessageClick(mMessage);
        } else if (v == ivResend) {
            mListener.onMessageResend(mMessage);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Offered actions depend on the message: RESEND only when it failed, COPY only for text,
        // so the cast in COPY only ever sees text content.
        List<DialogIMRowLongClickMenu.IMRowLongClickAction> items = new ArrayList<>();
        if (mMessage.isFailure())
            items.add(DialogIMRowLongClickMenu.IMRowLongClickAction.RESEND);
        if (mMessage.content.getType() == IMessage.MessageType.MESSAGE_TEXT)
            items.add(DialogIMRowLongClickMenu.IMRowLongClickAction.COPY);

        // Returning true even with nothing to show consumes the long press, so no tap is reported
        // after it.
        if (items.size() == 0)
            return true;

        DialogIMRowLongClickMenu.IMRowLongClickAction[] actions = items.toArray(new DialogIMRowLongClickMenu.IMRowLongClickAction[items.size()]);
        DialogIMRowLongClickMenu.showAction(mContext, actions, element -> {
            switch (element) {
                case COPY:
                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(null, ((IMessage.Text) (mMessage.content)).text);
                    clipboard.setPrimaryClip(clip);
                    break;
                case RESEND:
                    mListener.onMessageResend(mMessage);
                    break;
            }
        });
        return true;
    }

    // ---------------------- Callbacks of Message List---------------------------
    public interface MessagesListCallback {

        void onAvatarClick(IMessage message);

        void onMessageClick(IMessage message);

        void onMessageResend(IMessage message);
    }
}
