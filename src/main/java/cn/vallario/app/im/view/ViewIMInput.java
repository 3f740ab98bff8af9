/*
 * Chat input bar that switches between a text field and a press-to-record button, with an emoji
 * panel and an attachment menu that open below it in place of the soft keyboard. Clicks and text
 * changes inside the bar only change which views show; sends, picture actions and record touches
 * go to the IMInputListener. Panel switches are posted through mHandler with short delays so the
 * keyboard hides before a panel appears and returns after one closes. The send and menu buttons
 * swap on whether the field is empty.
 */
package cn.vallario.app.im.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ToastUtils;

/**
 * 输入栏 整体View
 * 
 */
public class ViewIMInput extends LinearLayout implements View.OnClickListener, TextWatcher, View.OnTouchListener,
		ViewIMInputMenu.InputMenuListener, ViewIMInputEmoj.InputEmojListener {

	public interface IMInputListener {
		void onSelectPicClick();

		void onSend(String msg);

		void onTakePicClick();

		boolean onPressToSpeakTouch(View v, MotionEvent event);
	}

	/**
	 * Runs the delayed panel and keyboard switches on the thread that created the view.
	 */
	private Handler mHandler = new Handler();

	// start and length of the text inserted by the latest change
	private int mChangeStart;
	private int mChangeCount;

	// view
	private View btnVoice;
	private View btnKeyboard;
	private View btnPressToRecord;
	private EditText etInput;
	private View btnEmoj;
	private View btnMenu;
	private View btnSend;
	private ViewIMInputMenu layMenu;
	private ViewIMInputEmoj layEmoj;

	protected InputMethodManager inputManager; // 控制键盘
	protected Activity mActivity;
	protected IMInputListener mListener;

	public ViewIMInput(Context context) {
		this(context, null);
	}

	public ViewIMInput(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ViewIMInput(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// initView must run before initListener, which attaches listeners to the views it
		// inflates.
		initVariable(context);
		initView();
		initListener();
		bindData();
	}

	private void initVariable(Context context) {
		// The context must be an Activity for the window and focus calls in hideKeyboard.
		mActivity = (Activity) context;
		inputManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);

	}

	private void initView() {
		LayoutInflater.from(mActivity).inflate(R.layout.view_im_input, this);

		btnVoice = findViewById(R.id.btn_im_input_voice);
		btnKeyboard = findViewById(R.id.btn_im_input_keyboard);
		btnPressToRecord = findViewById(R.id.tv_im_input_press_to_record);
		etInput = (EditText) findViewById(R.id.et_im_input);
		btnEmoj = findViewById(R.id.btn_im_input_emoj);
		btnMenu = findViewById(R.id.btn_im_input_menu);
		btnSend = findViewById(R.id.btn_im_input_send);

		layMenu = (ViewIMInputMenu) findViewById(R.id.lay_im_input_menu);
		layEmoj = (ViewIMInputEmoj) findViewById(R.id.lay_im_input_emoj);

	}

	private void initListener() {
		btnVoice.setOnClickListener(this);
		btnKeyboard.setOnClickListener(this);
		etInput.setOnClickListener(this);
		etInput.requestFocus();
		etInput.addTextChangedListener(this);
		btnEmoj.setOnClickListener(this);
		btnMenu.setOnClickListener(this);
		btnSend.setOnClickListener(this);
		btnPressToRecord.setOnTouchListener(this);
		layMenu.setListener(this);
		layEmoj.setListener(this);
	}

	private void bindData() {

	}

	public void setListener(IMInputListener listener) {
		this.mListener = listener;
	}

	/**
	 * Returns false when it used the back press to close an open panel, true when the caller
	 * should handle it.
	 */
	public boolean onBackPressed() {
		if (layMenu.getVisibility() == View.VISIBLE || layEmoj.getVisibility() == View.VISIBLE) {
			hideBottomViews();
			return false;
		}

		return true;
	}

	public void clearEditText() {
		etInput.setText("");
	}

	protected void setVoiceMode(boolean isVoiceMode) {
		// Both modes start with the panels closed; voice mode keeps only the menu button beside
		// the record button.
		hideBottomViews();
		if (isVoiceMode) {
			hideKeyboard();
			btnVoice.setVisibility(View.GONE);
			btnKeyboard.setVisibility(View.VISIBLE);
			btnPressToRecord.setVisibility(View.VISIBLE);
			etInput.setVisibility(View.GONE);
			btnEmoj.setVisibility(View.GONE);
			btnMenu.setVisibility(View.VISIBLE);
			btnSend.setVisibility(View.GONE);
		} else {
			btnVoice.setVisibility(View.VISIBLE);
			btnKeyboard.setVisibility(View.GONE);
			btnPressToRecord.setVisibility(View.GONE);
			etInput.setVisibility(View.VISIBLE);
			etInput.requestFocus();
			btnEmoj.setVisibility(View.VISIBLE);
			// Mirrors onTextChanged, so returning to text mode shows send only when text is
			// already typed.
			if (TextUtils.isEmpty(etInput.getText())) {
				btnMenu.setVisibility(View.VISIBLE);
				btnSend.setVisibility(View.GONE);
			} else {
				btnMenu.setVisibility(View.GONE);
				btnSend.setVisibility(View.VISIBLE);
			}
			showKeyboard();
		}
	}

	private void toggleEmoj() {
		// Opening waits 100 ms after hiding the keyboard, then closes the menu so one panel shows;
		// closing reopens the keyboard after 50 ms.
		if (layEmoj.getVisibility() == View.GONE) {
			hideKeyboard();
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					layMenu.setVisibility(View.GONE);
					showEmojView(true);
				}
			}, 100);
		} else {
			hideBottomViews();
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					showKeyboard();
				}
			}, 50);
		}
	}

	private void toggleMenu() {
		if (layMenu.getVisibility() == View.GONE) {
			hideKeyboard();
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					layMenu.setVisibility(View.VISIBLE);
					showEmojView(false);
				}
			}, 100);
		} else {
			hideBottomViews();
			// The keyboard comes back only in text mode, told by the record button being hidden.
			if (btnPressToRecord.getVisibility() == View.GONE) {
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						showKeyboard();
					}
				}, 50);
			}
		}
	}

	private void showEmojView(boolean show) {
		if (show) {
			layEmoj.setVisibility(View.VISIBLE);
		} else {
			layEmoj.setVisibility(View.GONE);
		}
		// The emoji button's selected state follows the panel.
		btnEmoj.setSelected(show);
	}

	public void hideBottomViews() {
		showEmojView(false);
		layMenu.setVisibility(View.GONE);
	}

	public void hideKeyboard() {
		if (mActivity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			// 隐藏软键盘
			if (mActivity.getCurrentFocus() != null)
				inputManager.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
		}

	}

	public void showKeyboard() {
		inputManager.showSoftInput(etInput, 0);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// With no listener the touch is not consumed.
		return mListener != null && mListener.onPressToSpeakTouch(v, event);
	}

	@Override
	public void onClick(View v) {
		if (v == btnVoice) {
			setVoiceMode(true);
		} else if (v == btnKeyboard) {
			setVoiceMode(false);
		} else if (v == etInput) {
			// Tapping the field closes both panels so they do not sit under the keyboard.
			layMenu.setVisibility(View.GONE);
			showEmojView(false);
		} else if (v == btnEmoj) {
			toggleEmoj();
		} else if (v == btnMenu) {
			toggleMenu();
		} else if (v == btnSend) {
			// Sends the untrimmed text and leaves the field as it is; setListener must have been
			// called first.
			mListener.onSend(etInput.getText().toString());
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Saved for afterTextChanged, which cuts only the text this change inserted.
		mChangeStart = start;
		mChangeCount = count;
		if (!TextUtils.isEmpty(s)) {
			btnMenu.setVisibility(View.GONE);
			btnSend.setVisibility(View.VISIBLE);
		} else {
			btnMenu.setVisibility(View.VISIBLE);
			btnSend.setVisibility(View.GONE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Limit of 1000 characters: with 998 present and 5 being inserted, 1003 > 1000. The
		// inserted text is cut back by the excess, leaving the cursor at the end of what remains.
		if (s.length() > 1000) {
			int end = mChangeStart + mChangeCount;
			// Math.max keeps the cut inside the inserted span, so earlier text is never removed;
			// the delete re-enters this watcher and the shorter text passes the check.
			s.delete(Math.max(mChangeStart, end - (s.length() - 1000)), end);

			ToastUtils.show(mActivity.getString(R.string.toast_im_input_exceed_the_limit_length, 1000));

		}
	}

	@Override
	public void onTakePicClick() {
		// Forwarded without a null check, so a listener must be set before the menu is used.
		mListener.onTakePicClick();
	}

	@Override
	public void onSelectPicClick() {
		mListener.onSelectPicClick();
	}

	@Override
	public void onDelete() {
		if (!TextUtils.isEmpty(etInput.getText())) {
			// Sends a Delete key down to the field so it removes text before the cursor as the
			// keyboard would; an empty field gets nothing.
			KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
			etInput.dispatchKeyEvent(event);
		}
	}

	@Override
	public void onClickEmoj(String emoj) {
		// Appends at the end of the text, not at the cursor.
		etInput.append(emoj);
	}
}
