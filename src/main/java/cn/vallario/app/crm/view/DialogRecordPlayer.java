/*
 * Plays a recorded audio clip from a URL in a bottom dialog with a play button, a seek bar, and
 * position and duration labels. The constructor shows the given time, title and duration, creates
 * the MediaPlayer and starts asynchronous preparation with autoplay. mStatus tracks the player
 * through Reset, Preparing, Prepared, Playing and Paused, and the play button and seek handler act
 * only in the states that allow playback. While playing, a 16 ms interval updates the seek bar
 * unless the user is dragging it. Pausing or dismissing disposes that interval, and dismissing
 * also releases the player.
 */
package cn.vallario.app.crm.view;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.SeekBar;

import cn.vallario.app.R;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.dialog.BaseBindingDialog;
import cn.vallario.app.databinding.DialogRecordPlayerBinding;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class DialogRecordPlayer extends BaseBindingDialog<DialogRecordPlayerBinding> {
    private final String mUrl;
    private MediaPlayer mPlayer;
    private Disposable mDisposable;
    private enum Status {
        Reset, Preparing, Prepared, Playing, Paused
    }
    private Status mStatus = Status.Reset;
    /**
     * True while the user's finger is on the seek bar, so that the playback ticker does not
     * overwrite the dragged position.
     */
    private boolean mIsDragging = false;

    public DialogRecordPlayer(Context context, String url, String time, String title, int duration) {
        super(context);
        mUrl = url;
        setCancelable(true);

        // The seek bar stays disabled until the prepared listener enables it.
        b.sbProgress.setEnabled(false);

        b.tvTitle1.setText(time);
        b.tvTitle2.setText(title);
        // A non-positive duration leaves the labels unset until the player reports its own
        // duration after preparation.
        if (duration > 0) {
            setDuration(duration);
        }

        initPlayer();
        initListener();
        prepare(true);
    }

    private void initPlayer() {
        mPlayer = new MediaPlayer();
        mPlayer.setLooping(false);
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // At the end of the clip, playback is paused and the bar and label are rewound to 0.
        mPlayer.setOnCompletionListener(player -> {
            pause();
            setCurrentPosition(0);
        });

        // Any player error shows a toast and closes the dialog, which releases the player through
        // the dismiss listener.
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            ToastUtils.show(R.string.toast_load_error);
            dismiss();
            return false;
        });
    }

    private void initListener() {
        setOnDismissListener(dialog -> {
            mPlayer.release();
            if (mDisposable != null) {
                mDisposable.dispose();
            }
        });

        b.layPlay.setOnClickListener(v -> {
            // Taps during Reset or Preparing do nothing.
            if (mStatus == Status.Playing) {
                pause();
            } else if (mStatus == Status.Paused || mStatus == Status.Prepared) {
                play();
            }
        });

        b.sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    b.tvCurrentPosition.setText(DateUtils.millisToPlayerTime(progress));
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mIsDragging = true;
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mIsDragging = false;
                setCurrentPosition(seekBar.getProgress());
                mPlayer.seekTo(seekBar.getProgress());
                // Releasing the thumb always seeks. It also starts playback when the player was
                // paused or prepared but not playing.
                if (mStatus == Status.Paused || mStatus == Status.Prepared) {
                    play();
                }
            }
        });
    }

    public void prepare(boolean autoPlay) {
        mStatus = Status.Preparing;
        try {
            // If the data source cannot be set, the status goes back to Reset without showing the
            // spinner, and the play button stays inert.
            mPlayer.setDataSource(mUrl);
        } catch (IOException e) {
            Logger.e(e, e.getMessage());
            mStatus = Status.Reset;
            ToastUtils.show(R.string.toast_load_error);
            return;
        }
        showLoading(true);
        b.ivPlay.setImageResource(autoPlay ? R.drawable.ic_crm_detail_record_pause : R.drawable.ic_crm_detail_record_play);
        mPlayer.prepareAsync();
        mPlayer.setOnPreparedListener(mp -> {
            mStatus = Status.Prepared;
            b.sbProgress.setEnabled(true);
            showLoading(false);
            setDuration(mPlayer.getDuration());
            if (autoPlay) {
                play();
            }
        });
    }

    private void play() {
        mPlayer.start();
        mStatus = Status.Playing;
        b.ivPlay.setImageResource(R.drawable.ic_crm_detail_record_pause);
        // Ticks start at once and repeat every 16 ms, about 60 updates a second. They are
        // delivered on the main thread because they update views.
        mDisposable = Observable
                .interval(0, 16, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(time -> {
                    if (!mIsDragging) {
                        setCurrentPosition(mPlayer.getCurrentPosition());
                    }
                });
    }

    private void pause() {
        // pause also runs after completion, when the player is no longer playing. So the player is
        // paused only in the Playing state, while the icon, spinner and ticker are reset in every
        // case.
        if (mStatus == Status.Playing) {
            mPlayer.pause();
        }
        mStatus = Status.Paused;
        b.ivPlay.setImageResource(R.drawable.ic_crm_detail_record_play);
        showLoading(false);
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    private void showLoading(boolean isShow) {
        b.pbLoading.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void setDuration(int duration) {
        b.sbProgress.setMax(duration);
        b.tvDuration.setText(DateUtils.millisToPlayerTime(duration));
    }

    private void setCurrentPosition(int position) {
        b.sbProgress.setProgress(position);
        b.tvCurrentPosition.setText(DateUtils.millisToPlayerTime(position));
    }

    @Override
    protected boolean isBottomDialog() {
        return true;
    }
}
