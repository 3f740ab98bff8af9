/*
 * Records microphone audio to AMR files in the app cache and, while recording, sends a volume
 * level to the caller's Handler. startRecording builds a fresh MediaRecorder, names the file from
 * the user id and current time, and starts a polling thread. stopRecoding or discardRecording
 * clear mIsRecording, which ends that thread, then release the recorder. The mIsRecording flag is
 * shared between the caller's thread and the polling thread.
 */
package cn.vallario.app.im.utils;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.format.Time;
import android.util.Log;

import cn.vallario.app.App;
import cn.vallario.app.GlobalModels;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.util.Date;

public class IMVoiceRecorder {

	private final String TAG = "IMVoiceRecorder";

	private boolean mIsRecording = false;
	private long mStartTime;
	private File mFile;
	private MediaRecorder mRecorder;
	private Handler mHandler;
	private long mCurrentId;
	private String mDir;

	public IMVoiceRecorder(Handler handler) {
		mHandler = handler;

		mCurrentId = GlobalModels.getCurrentUserId();
		mDir = App.getInstance().getCacheDir() + "/im/audio";

		File dir = new File(mDir);
		if (!dir.exists()) {
			dir.mkdirs();
		}

	}

	/**
	 * start recording to the file
	 */
	public void startRecording() {
		mFile = null;
		try {
			if (mRecorder != null) {
				mRecorder.release();
				mRecorder = null;
			}

			mRecorder = new MediaRecorder();
			mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			mRecorder.setAudioChannels(1); // MONO
			mRecorder.setAudioSamplingRate(8000); // 8000Hz
			mRecorder.setAudioEncodingBitRate(64);
			// 创建文件
			mFile = new File(mDir + "/" + getVoiceFileName());
			mRecorder.setOutputFile(mFile.getAbsolutePath());
			// prepare must follow every setter and the output path, and start must follow prepare;
			// an IOException here skips start and is only logged.
			mRecorder.prepare();
			mIsRecording = true;
			mRecorder.start();
		} catch (IOException e) {
			Logger.e(e, e.getMessage());
		}

		// Polls every 100 ms and scales getMaxAmplitude, which runs from 0 to 32767, to a level
		// from 0 to 9, so 16000 gives 16000 * 9 / 32767 = 4. Any exception ends the loop.
		new Thread(() -> {
			try {
				while (mIsRecording) {
					Message msg = new Message();
					msg.what = mRecorder.getMaxAmplitude() * 9 / 32767;
					mHandler.sendMessage(msg);
					SystemClock.sleep(100);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}).start();

		mStartTime = new Date().getTime();
		Log.d(TAG, "start voice recording to mFile:" + mFile.getAbsolutePath());
		if (mFile != null) {
			mFile.getAbsolutePath();
		}
	}

	private String getVoiceFileName() {
		Time time = new Time();
		time.setToNow();
		// Joins the user id with the first 15 characters of Time's string form, which hold the
		// date and the time to the second.
		return mCurrentId + "" + time.toString().substring(0, 15) + ".amr";
	}

	public void discardRecording() {
		if (mRecorder != null) {
			try {
				try {
					// stop can throw a RuntimeException; catching it lets release and the file
					// deletion still run.
					mRecorder.stop();
				} catch (RuntimeException e) {
					Logger.e(e, e.getMessage());
				}
				mRecorder.release();
				mRecorder = null;
				if (mFile != null && mFile.exists() && !mFile.isDirectory()) {
					mFile.delete();
				}
			} catch (Exception e) {
				Logger.e(e, e.getMessage());
			}
			mIsRecording = false;
		}
	}

	/**
	 * stop the recoding
	 * 
	 * @return seconds of the voice recorded
	 */
	public int stopRecoding() {
		// Returns 0 with no recorder, -1 when the file is missing or empty (an empty file is
		// deleted), otherwise elapsed whole seconds; a failing stop releases, deletes the file and
		// rethrows.
		if (mRecorder != null) {
			mIsRecording = false;
			try {
				mRecorder.stop();
			} catch (RuntimeException e) {
				mRecorder.release();
				mRecorder = null;
				if (mFile != null && mFile.exists() && mFile.isFile()) {
					mFile.delete();
				}
				throw e;
			}
			mRecorder.release();
			mRecorder = null;

			if (mFile == null || !mFile.exists() || !mFile.isFile()) {
				return -1;
			}
			if (mFile.length() == 0) {
				mFile.delete();
				return -1;
			}
			// The millisecond difference is cut to whole seconds, so 2500 ms gives 2.
			int seconds = (int) (new Date().getTime() - mStartTime) / 1000;
			Log.d(TAG, "voice recording finished. seconds:" + seconds + " mFile length:" + mFile.length());
			return seconds;
		}
		return 0;
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		if (mRecorder != null) {
			mRecorder.release();
		}
	}

	public boolean isRecording() {
		return mIsRecording;
	}

	public String getVoiceFilePath() {
		return mFile.getAbsolutePath();
	}

}
