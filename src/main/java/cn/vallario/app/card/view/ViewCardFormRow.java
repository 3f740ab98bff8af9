/*
 * Builds one form row (label, optional required marker, value, unit, tag, reset button, arrow and
 * divider) that can act as an editable field, a picker-style display or read-only text. The
 * constructor passes the XML attributes to initAttrs, which applies the small-text flag, the texts
 * and the divider first, then the mode and input type; the public setters change the same state at
 * runtime. The value is held in two views, etRowValue and tvRowValue: text and hint setters write
 * both, while mMode decides which one is visible and which one getText reads. resizeView runs
 * again whenever the small-text flag changes.
 */
package cn.vallario.app.card.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.util.keyboard.NumberInputFilter;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.databinding.ViewCardFormRowBinding;

import com.hjq.shape.view.ShapeTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 表单行
 */
public class ViewCardFormRow extends BaseBindingLinearLayout<ViewCardFormRowBinding> {

    /**
     * Values of cfMode and setMode; applyMode shows the read-only tvRowValue for any value other
     * than MODE_INPUT, and only MODE_SELECT can show the arrow.
     */
    public static final int MODE_INPUT = 0;     // 输入模式（EditText）
    public static final int MODE_SELECT = 1;    // 选择模式（显示文字 + 箭头）
    public static final int MODE_TEXT = 2;      // 纯文本模式（只读）

    /**
     * Values of cfInputType and setInputType, turned into EditText input types there; an unknown
     * value leaves the keyboard type as it was.
     */
    public static final int INPUT_TEXT = 0;
    public static final int INPUT_NUMBER = 1;
    public static final int INPUT_DECIMAL = 2;
    public static final int INPUT_MONEY = 3;

    private int mMode = MODE_INPUT;
    private int mInputType = INPUT_TEXT;
    /**
     * Only set from cfShowArrow; even when true, the arrow stays hidden outside MODE_SELECT.
     */
    private boolean mShowArrow = true;

    private boolean mIsSmallText;
    /**
     * Only read from cfMaxLength and only applied inside setInputType, so it must be set before
     * that call; 0 or less adds no length filter.
     */
    private int mMaxLength;

    public ViewCardFormRow(Context context) {
        this(context, null);
    }

    public ViewCardFormRow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCardFormRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    @Override
    protected void resizeView() {
        // Both the label and value texts follow this flag: 12 when small, 14 otherwise.
        float keyTextSize = mIsSmallText ? 12 : 14;

        // 根容器
        resizeHeight(b.getRoot(), 50);
        resizePadding(b.getRoot(), 17, 21, 17, 0);

        // 左侧标签
        resizeWidth(b.layRowKey, 100);
        resizeMargin(b.layRowKey, 0, 0, 3, 0);
        resizePadding(b.tvRowRequired, 0, 0, 0, 4);
        resizeText(b.tvRowRequired, keyTextSize);
        resizeText(b.tvRowKey, keyTextSize);

        // 中间输入值
        resizeText(b.etRowValue, keyTextSize);
        resizeText(b.tvRowValue, keyTextSize);
        resizeMargin(b.tvRowUnit, 3, 0, 3, 0);
        resizeText(b.tvRowUnit, keyTextSize);

        // 提示标签
        resizeMargin(b.tvRowTag, 5, 0, 0, 0);
        resizePadding(b.tvRowTag, 4, 3, 4, 3);
        resizeText(b.tvRowTag, 11);
        // The tag's rounded background is rebuilt on every resize so its radius follows the same
        // scaling as the sizes above.
        b.tvRowTag.getShapeDrawableBuilder().setRadius(realPx(3)).intoBackground();

        // 重置按钮
        resizeMargin(b.tvRowReset, 5, 0, 0, 0);
        // The reset button shrinks along with the text, for example 50 by 20 with size 10 text
        // instead of 60 by 24 with size 12.
        if (mIsSmallText) {
            resizeView(b.tvRowReset, 50, 20);
            resizeText(b.tvRowReset, 10);
        } else {
            resizeView(b.tvRowReset, 60, 24);
            resizeText(b.tvRowReset, 12);
        }

        // 箭头
        resizeView(b.ivRowArrow, 6, 8);
        resizeMargin(b.ivRowArrow, 5, 0, 0, 0);

        // 分割线
        resizeHeight(b.layRowDivide, 1);
    }

    private void initAttrs(AttributeSet attrs) {
        // Without attributes the row keeps its defaults: input mode, text keyboard, arrow flag on,
        // and applyMode shows the EditText and hides the value text and arrow.
        if (null == attrs) {
            applyMode();
            return;
        }

        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ViewCardFormRow);
        // Set first because it runs resizeView, so the text sizes match the flag before any text
        // is applied.
        setSmallText(array.getBoolean(R.styleable.ViewCardFormRow_cfSmallText, false));

        // Key 标签
        CharSequence keyText = array.getText(R.styleable.ViewCardFormRow_cfKey);
        if (!TextUtils.isEmpty(keyText)) {
            b.tvRowKey.setText(keyText);
        }
        // -1 means the attribute is missing; only a positive pixel size replaces the label width.
        int dimension = array.getDimensionPixelSize(R.styleable.ViewCardFormRow_cfKeyWidth, -1);
        if (dimension > 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) b.layRowKey.getLayoutParams();
            layoutParams.width = dimension;
            b.layRowKey.setLayoutParams(layoutParams);
        }

        // 必填标记
        b.tvRowRequired.setVisibility(array.getBoolean(R.styleable.ViewCardFormRow_cfRequired, false) ? View.VISIBLE : View.GONE);

        // 输入提示
        CharSequence hintText = array.getText(R.styleable.ViewCardFormRow_cfHint);
        if (!TextUtils.isEmpty(hintText)) {
            setHint(hintText);
        }

        // 初始文本
        CharSequence text = array.getText(R.styleable.ViewCardFormRow_cfText);
        if (!TextUtils.isEmpty(text)) {
            setText(text);
        }

        // 单位
        CharSequence unit = array.getText(R.styleable.ViewCardFormRow_cfUnit);
        if (!TextUtils.isEmpty(unit)) {
            setUnit(unit);
        }

        // 箭头
        mShowArrow = array.getBoolean(R.styleable.ViewCardFormRow_cfShowArrow, true);

        // 分割线
        b.layRowDivide.setVisibility(array.getBoolean(R.styleable.ViewCardFormRow_cfShowDivide, true) ? View.VISIBLE : View.GONE);

        // 模式
        mMode = array.getInt(R.styleable.ViewCardFormRow_cfMode, MODE_INPUT);
        mInputType = array.getInt(R.styleable.ViewCardFormRow_cfInputType, INPUT_TEXT);
        // mMaxLength must be read before setInputType, which builds the length filter from it, and
        // mShowArrow must be set before applyMode uses it.
        mMaxLength = array.getInt(R.styleable.ViewCardFormRow_cfMaxLength, 0);
        setInputType(mInputType);
        applyMode();

        // The TypedArray is recycled only after every attribute has been read.
        array.recycle();
    }

    private void applyMode() {
        // Exactly one of the two value views is visible at a time, so the value a user sees is
        // also the one getText returns.
        b.etRowValue.setVisibility(mMode == MODE_INPUT ? View.VISIBLE : View.GONE);
        b.tvRowValue.setVisibility(mMode == MODE_INPUT ? View.GONE : View.VISIBLE);
        b.ivRowArrow.setVisibility(mMode == MODE_SELECT && mShowArrow ? View.VISIBLE : View.GONE);
    }

    public void setMode(int mode) {
        mMode = mode;
        applyMode();
    }

    public void setInputType(int inputType) {
        mInputType = inputType;
        // A fresh filter list is built on each call. For example, cfMaxLength 8 with INPUT_MONEY
        // gives a LengthFilter(8) followed by the NumberInputFilter.
        List<InputFilter> filterList = new ArrayList<>();
        if (mMaxLength > 0) {
            filterList.add(new InputFilter.LengthFilter(mMaxLength));
        }
        switch (mInputType) {
            case INPUT_TEXT:
                b.etRowValue.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case INPUT_NUMBER:
                b.etRowValue.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case INPUT_DECIMAL:
                b.etRowValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case INPUT_MONEY:
                b.etRowValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                // Money uses the decimal keyboard plus a NumberInputFilter with a digits-and-dots
                // pattern, so characters outside that set are filtered in addition to the keyboard
                // limits.
                filterList.add(new NumberInputFilter("([0-9]|\\.)*", Integer.MAX_VALUE, 2));
                break;
            default:
                break;
        }
        // Filters are only replaced when at least one applies.
        if (!filterList.isEmpty()) {
            b.etRowValue.setFilters(filterList.toArray(new InputFilter[0]));
        }
    }

    public void setKey(int keyResId) {
        setKey(mContext.getString(keyResId));
    }

    public void setKey(CharSequence key) {
        b.tvRowKey.setText(key);
    }

    public void setRequired(boolean required) {
        b.tvRowRequired.setVisibility(required ? View.VISIBLE : View.GONE);
    }

    public void setHint(int hintResId) {
        setHint(mContext.getString(hintResId));
    }

    public void setHint(CharSequence hint) {
        // Both views get the hint, so it stays in place after the mode is switched.
        b.etRowValue.setHint(hint);
        b.tvRowValue.setHint(hint);
    }

    public void setText(int textResId) {
        setText(mContext.getString(textResId));
    }

    public void setText(CharSequence value) {
        // Both views get the text, but typing only changes the EditText, so in MODE_SELECT getText
        // returns the last text set here.
        b.etRowValue.setText(value);
        b.tvRowValue.setText(value);
    }

    public String getText() {
        // The result is trimmed, so "  12 " comes back as "12".
        if (mMode == MODE_INPUT) {
            return b.etRowValue.getText().toString().trim();
        } else {
            return b.tvRowValue.getText().toString().trim();
        }
    }

    public void setUnit(CharSequence unit) {
        // An empty or null unit hides the unit view instead of leaving a blank gap.
        if (TextUtils.isEmpty(unit)) {
            b.tvRowUnit.setVisibility(View.GONE);
        } else {
            b.tvRowUnit.setVisibility(View.VISIBLE);
            b.tvRowUnit.setText(unit);
        }
    }

    public void setShowDivide(boolean show) {
        b.layRowDivide.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public EditText getEditText() {
        return b.etRowValue;
    }

    public TextView getValueView() {
        return b.tvRowValue;
    }

    public TextView getKeyView() {
        return b.tvRowKey;
    }

    public void showReset(boolean show) {
        b.tvRowReset.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setOnResetClickListener(View.OnClickListener listener) {
        b.tvRowReset.setOnClickListener(listener);
    }

    /**
     * Returns the tag view so the caller can set its text and style after toggling it.
     */
    public ShapeTextView showTag(boolean show) {
        b.tvRowTag.setVisibility(show ? View.VISIBLE : View.GONE);
        return b.tvRowTag;
    }

    public void setSmallText(boolean isSmall) {
        // The flag must be stored before resizeView, which reads it to choose the sizes.
        this.mIsSmallText = isSmall;
        resizeView();
    }
}
