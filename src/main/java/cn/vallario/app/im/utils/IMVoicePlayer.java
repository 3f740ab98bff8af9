/*
 * Wraps one MediaPlayer so that only one file plays at a time. startPlay stops any current
 * playback, then resets, loads, prepares synchronously and starts the new file. stopPlay stops
 * playback and fires OnStopListener. After release, the player is null: the playback methods do
 * nothing and isPlaying returns false.
 */
package cn.vallario.app.im.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.orhanobut.logger.Logger;

import java.io.IOException;

/**
 * 保证同一时间只播放一个音频
 */
public class IMVoicePlayer {
    private MediaPlayer mPlayer;
    private Context mContext;
    private MediaPlayer.OnCompletionListener mOnCompletionListener;
    private OnStopListener mOnStopListener;
    private final String TAG = "IMVoicePlayer";

    public IMVoicePlayer(Context context) {
        mContext = context;
        mPlayer = new MediaPlayer();
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener) {
        mOnCompletionListener = onCompletionListener;
    }

    public void setOnStopListener(OnStopListener onStopListener) {
        mOnStopListener = onStopListener;
    }

    public void startPlay(String filename) throws IllegalStateException, IOException {
        if (filename == null) {
            Logger.e(TAG + " file name is null");
            return;
        }
        if (mPlayer == null) {
            return;
        }

        if (mPlayer.isPlaying()) {
            // Stopping here fires OnStopListener for the interrupted file before the new one
            // starts.
            stopPlaying();
        }

        startPlaying(filename);

    }

    public void stopPlay() throws IllegalStateException {
        if (mPlayer != null && mPlayer.isPlaying()) {
            stopPlaying();
        }
    }

    public synchronized boolean isPlaying() {
        return (mPlayer != null && mPlayer.isPlaying());
    }

    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    //	音频文件播放
    private void startPlaying(String filename) throws IllegalStateException, IOException {
        if (mPlayer == null) {
            return;
        }
        // reset returns the player to its idle state, so setDataSource is accepted after an
        // earlier play or stop.
        mPlayer.reset();
        mPlayer.setDataSource(filename);
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // prepare blocks until the file is loaded. An IOException from a missing or unreadable
        // file reaches the caller.
        mPlayer.prepare();
        mPlayer.start();
        // Set after start with the listener held at this moment. A later setOnCompletionListener
        // applies from the next start.
        mPlayer.setOnCompletionListener(mOnCompletionListener);
    }

    //音频停止播放
    private void stopPlaying() throws IllegalStateException {
        if (mPlayer != null) {
            // stop leaves the player stopped rather than idle. The next startPlaying resets it
            // before loading.
            mPlayer.stop();
            if (mOnStopListener != null) {
                mOnStopListener.onStop();
            }
        }

    }

    public interface OnStopListener {
        public void onStop();
    }

}
