/*
 * Shows a voice message: the duration text, a play icon that animates while the message is
 * playing, and, for received messages, an unheard marker. It extends the base row's property
 * listening so that changes to playing and listened redraw just those parts.
 */
package cn.vallario.app.im.view.row;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.im.db.IMessage;

import java.beans.PropertyChangeEvent;

public class IMRowVoice extends IMRowView {
    private ImageView ivPlay;
    private TextView tvDuration;
    private View ivListened;

    public IMRowVoice(Context context, boolean isSent) {
        super(context, isSent ? R.layout.item_im_row_sent_voice : R.layout.item_im_row_received_voice);

        ivPlay = (ImageView) findViewById(R.id.iv_im_row_voice);
        tvDuration = (TextView) findViewById(R.id.tv_im_row_voice_length);
        ivListened = findViewById(R.id.iv_im_row_unread);
    }

    @Override
    public void setMessage(IMessage message) {
        super.setMessage(message);

        IMessage.Audio content = (IMessage.Audio) mMessage.content;

        // Minutes appear only from 60 seconds up: 75 gives 1:15" and 45 gives 45".
        StringBuilder duration = new StringBuilder();
        if(content.duration >= 60) {
            duration.append(content.duration / 60).append(':');
        }
        duration.append(content.duration % 60).append('"');
        tvDuration.setText(duration);

        refreshPlaying();
        refreshListened();

        requestLayout();
    }

    /**
     * While playing, the icon becomes an animation drawable for the sent or received side and is
     * started; the cast assumes those resources are AnimationDrawable. Otherwise a static icon is
     * set, which replaces the running animation.
     */
    private void refreshPlaying() {
        if (mMessage.getPlaying()) {
            if (mMessage.isSent) {
                ivPlay.setImageResource(R.drawable.anim_im_row_voice_sent_play);
            } else {
                ivPlay.setImageResource(R.drawable.anim_im_row_voice_received_play);
            }
            AnimationDrawable anim = (AnimationDrawable)ivPlay.getDrawable();
            anim.start();

            Log.i("gobelieve", "start animation");
        } else {
            if (mMessage.isSent) {
                ivPlay.setImageResource(R.drawable.ic_im_row_voice_sent_play);
            } else {
                ivPlay.setImageResource(R.drawable.ic_im_row_voice_received_play);
            }
        }
    }

    /**
     * The marker is handled only for received messages; sent rows leave it as the layout sets it.
     */
    private void refreshListened() {
        if(!mMessage.isSent) {
            if(mMessage.isListened()) {
                ivListened.setVisibility(View.GONE);
            } else {
                ivListened.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        // super handles the send-state properties; this row then reacts to its own two.
        super.propertyChange(event);
        if(event.getPropertyName().equals("playing")) {
            Log.i("gobelieve", "playing changed");
            refreshPlaying();
        } else if(event.getPropertyName().equals("listened")) {
            refreshListened();
        }
    }
}
