/*
 * Provides a labelled multi-line remark field whose optional required marker, key text, hint,
 * small-text mode and maximum length come from XML attributes read in initAttrs. When the maximum
 * length is positive, a length filter caps the input and a text watcher keeps a "current/max"
 * counter in step with every edit. setSmallText stores the size choice and reruns resizeView so
 * that the text sizes follow it.
 */
package cn.vallario.app.card.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import cn.vallario.app.R;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.databinding.ViewCardFormRemarkBinding;

public class ViewCardFormRemark extends BaseBindingLinearLayout<ViewCardFormRemarkBinding> {
    private int mMaxLength;
    private boolean mIsSmallText;

    public ViewCardFormRemark(Context context) {
        this(context, null);
    }

    public ViewCardFormRemark(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCardFormRemark(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read before the watcher is added, so mMaxLength is already set when the
        // first edit fires the watcher.
        initAttrs(attrs);

        b.etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-positive maximum means no filter was installed, and the counter is never
                // written.
                if (mMaxLength > 0) {
                    b.tvRemarkCount.setText(String.format("%s/%s", s.length(), mMaxLength));
                }
            }
        });
    }

    @Override
    protected void resizeView() {
        float textSize = 14;
        if (mIsSmallText) {
            textSize = 12;
        }

        resizePadding(b.getRoot(), 17, 21, 17, 0);

        resizeMargin(b.layRemarkKey, 0, 0, 0, 15);

        resizeText(b.tvRemarkRequired, textSize);
        resizePadding(b.tvRemarkRequired, 0, 0, 0, 4);

        resizeText(b.tvRemarkKey, textSize);

        // This resets any height set through resizeContentMinHeight whenever resizeView runs
        // again, for example from setSmallText.
        b.etRemark.setMinHeight(realPx(110));
        resizeText(b.etRemark, textSize);
        resizePadding(b.etRemark, 0, 0, 0, 30);

        resizeText(b.tvRemarkCount, 12);
        resizeMargin(b.tvRemarkCount, 0, 5, 0, 15);
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.ViewCardFormRemark);

        // setSmallText also runs resizeView, so the sizes are applied here with the attribute's
        // choice.
        setSmallText(typedArray.getBoolean(R.styleable.ViewCardFormRemark_cfrSmallText, false));

        b.tvRemarkRequired.setVisibility(typedArray.getBoolean(
                        R.styleable.ViewCardFormRemark_cfrRequired, false) ?
                View.VISIBLE : View.GONE);

        CharSequence keyText = typedArray.getText(R.styleable.ViewCardFormRemark_cfrKey);
        if (TextUtils.isEmpty(keyText)) {
            // A missing or empty key attribute falls back to the default remark label, so the key
            // row is shown unless setKey is later called with empty text.
            keyText = mContext.getString(R.string.remark);
        }
        setKey(keyText);

        CharSequence hint = typedArray.getText(R.styleable.ViewCardFormRemark_cfrHint);
        if (!TextUtils.isEmpty(hint)) {
            b.etRemark.setHint(hint);
        }

        // Max Length
        mMaxLength = typedArray.getInt(R.styleable.ViewCardFormRemark_cfrMaxLength, 200);
        if (mMaxLength > 0) {
            b.etRemark.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(mMaxLength)
            });
            b.tvRemarkCount.setText(String.format("%s/%s",
                    b.etRemark.getText().length(),
                    mMaxLength));
        }

        // The TypedArray must be recycled after its last read; reading it after this line is not
        // allowed.
        typedArray.recycle();
    }

    public void setKey(CharSequence key) {
        if (TextUtils.isEmpty(key)) {
            b.layRemarkKey.setVisibility(View.GONE);
        } else {
            b.layRemarkKey.setVisibility(View.VISIBLE);
            b.tvRemarkKey.setText(key);
        }
    }

    public void setText(CharSequence text) {
        b.etRemark.setText(text);
    }

    public String getText() {
        // Surrounding whitespace is trimmed, so input made only of spaces comes back as an empty
        // string.
        return b.etRemark.getText().toString().trim();
    }

    public EditText getEditText() {
        return b.etRemark;
    }

    public void resizeContentMinHeight(float minHeight) {
        b.etRemark.setMinHeight(realPx(minHeight));
    }

    public void setSmallText(boolean smallText) {
        mIsSmallText = smallText;
        resizeView();
    }
}
