/*
 * Feeds chat message rows to a list. Each message maps to one of six view types by content class
 * (image, audio, otherwise text) and by whether it was sent or received. A row is built once per
 * type and then reused, setMessage binds the content, and a time header is shown on the first row
 * and wherever five minutes or more separate a message from the one before. The list is held by
 * reference, so the caller's changes appear after a notifyDataSetChanged. getTimeString is static
 * and is also used by the history list.
 */
package cn.vallario.app.im.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.vallario.app.R;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.im.db.IMessage;
import cn.vallario.app.im.view.row.IMRowImage;
import cn.vallario.app.im.view.row.IMRowText;
import cn.vallario.app.im.view.row.IMRowView;
import cn.vallario.app.im.view.row.IMRowVoice;

import java.util.List;

public class AdapterIMMessagesList extends BaseAdapter {
    /**
     * The six values 0 to 5 match getViewTypeCount, as BaseAdapter requires.
     */
    private final int TYPE_TEXT_SENT = 0;
    private final int TYPE_IMAGE_SENT = 1;
    private final int TYPE_VOICE_SENT = 2;
    private final int TYPE_TEXT_RECEIVED = 3;
    private final int TYPE_IMAGE_RECEIVED = 4;
    private final int TYPE_VOICE_RECEIVED = 5;

    private Context mContext;
    private List<IMessage> mMessages;
    private IMRowView.MessagesListCallback mListener;

    public AdapterIMMessagesList(Context context, List<IMessage> messages, IMRowView.MessagesListCallback listener)  {
        mContext = context;
        mMessages = messages;
        mListener = listener;
    }

    @Override
    public int getViewTypeCount() {
        return 6;
    }

    @Override
    public int getCount() {
        return mMessages.size();
    }

    @Override
    public IMessage getItem(int position) {
        return mMessages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        IMessage msg = mMessages.get(position);
        // Any content that is neither an image nor audio falls through to the text types.
        if (msg.content instanceof IMessage.Image) {
            return msg.isSent ? TYPE_IMAGE_SENT : TYPE_IMAGE_RECEIVED;
        } else if (msg.content instanceof IMessage.Audio) {
            return msg.isSent ? TYPE_VOICE_SENT : TYPE_VOICE_RECEIVED;
        } else {
            return msg.isSent ? TYPE_TEXT_SENT : TYPE_TEXT_RECEIVED;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final IMessage message = mMessages.get(position);
        // The cast works because the list recycles views only into positions of the same view
        // type, so a reused row is already the right row class.
        IMRowView cellView = (IMRowView) convertView;
        if (cellView == null) {
            final int type = getItemViewType(position);
            switch (type) {
                case TYPE_TEXT_SENT:
                case TYPE_TEXT_RECEIVED:
                    cellView = new IMRowText(mContext, message.isSent);
                    break;
                case TYPE_IMAGE_SENT:
                case TYPE_IMAGE_RECEIVED:
                    cellView = new IMRowImage(mContext, message.isSent);
                    break;
                case TYPE_VOICE_SENT:
                case TYPE_VOICE_RECEIVED:
                    cellView = new IMRowVoice(mContext, message.isSent);
                    break;
            }
            // The listener is attached only when a row is built; recycled rows keep it.
            cellView.setViewOnClickListener(mListener);
        }

        cellView.setMessage(message);

        // Show the time only when more than five minutes have passed since the previous message
        if (position == 0) {
            cellView.setTime(getTimeString(mContext, message.timestamp * 1000L));
        } else {
            IMessage prev = getItem(position - 1);
            // Timestamps are in seconds, so 300 is five minutes: with the previous message at
            // 1000, a message at 1299 gets no header and one at 1300 does. setTime(null) clears a
            // header left on a recycled row.
            if (prev == null || message.timestamp - prev.timestamp >= 300) {
                cellView.setTime(getTimeString(mContext, message.timestamp * 1000L));
            } else {
                cellView.setTime(null);
            }
        }

        return cellView;
    }

    public static String getTimeString(Context context, long timestamp) {
        // The day offset picks the format: 0 gives only HH:mm, 1 gives the localized yesterday
        // label before HH:mm, and any other value gives the localized month-day pattern followed
        // by HH:mm.
        int offset = DateUtils.getOffsetDay(System.currentTimeMillis(), timestamp);

        if (offset == 0) {
            return DateUtils.formatDate(timestamp, "HH:mm");
        } else if (offset == 1) {
            return DateUtils.formatDate(timestamp, context.getString(R.string.time_yesterday) + " HH:mm");
        } else {
            return DateUtils.formatDate(timestamp, context.getString(R.string.time_format_date_MM_dd)) + DateUtils.formatDate(timestamp, " HH:mm");
        }
    }
}
