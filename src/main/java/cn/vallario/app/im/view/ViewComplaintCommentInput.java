/*
 * Comment bar for a complaint: the commit button trims the typed text, rejects empty text with a
 * toast, and otherwise passes it to the InputListener and hides the keyboard. The binding b and
 * mContext come from the base class, and resizeView hands design sizes to its helpers.
 */
package cn.vallario.app.im.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.databinding.ViewComplaintCommentInputBinding;

/**
 * 留言输入框
 * 
 */
public class ViewComplaintCommentInput extends BaseBindingLinearLayout<ViewComplaintCommentInputBinding> {

	protected InputMethodManager inputManager; // 控制键盘
	protected Activity mActivity;

	private InputListener mListener;

	public ViewComplaintCommentInput(Context context) {
		this(context, null);
	}

	public ViewComplaintCommentInput(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ViewComplaintCommentInput(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// The context must be an Activity, since hideKeyboard needs its window and focused view.
		mActivity = (Activity) mContext;
		inputManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		initListener();
	}

	private void initListener() {
		b.btnCommit.setOnClickListener(v -> {
			String comment = b.etInput.getText().toString().trim();
			if (comment.length() == 0) {
				ToastUtils.show(R.string.toast_complaint_detail_comment_empty);
				return;
			}
			// setListener must have been called before the first commit; the text is not cleared
			// here, clearEditText does that.
			mListener.onCommit(comment);
			hideKeyboard();
		});
	}

	@Override
	protected void resizeView() {
		b.layInput.getLayoutParams().height = realPx(48);
		resizePadding(b.layInput, 17, 8, 17, 8);
		resizePadding(b.etInput, 9, 0, 9, 0);
		resizeText(b.etInput, 12);

		b.btnCommit.getLayoutParams().width = realPx(86);
		resizeText(b.btnCommit, 14);
		resizeMargin(b.btnCommit, 10, 0, 0, 0);
	}

	public void setListener(InputListener listener) {
		this.mListener = listener;
	}

	public void clearEditText() {
		b.etInput.setText("");
	}

	public void hideKeyboard() {
		// Does nothing when the window's soft input mode is STATE_HIDDEN or no view has focus,
		// since hiding needs that view's window token.
		if (mActivity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			// 隐藏软键盘
			if (mActivity.getCurrentFocus() != null)
				inputManager.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
		}

	}

	public void setCommitBtnEnable(boolean b) {
		// The parameter b shadows the binding field, hence this.b.
		this.b.btnCommit.setEnabled(b);
	}

	public interface InputListener {
		void onCommit(String comment);
	}
}
