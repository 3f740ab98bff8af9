/*
 * Search box that reports its trimmed query to a SearchListener, either on every text change or
 * only when the keyboard's search action is pressed. XML attributes read in the constructor set
 * the hint, icon, editable flag, clear button, max length and the manual mode that picks between
 * those two paths. Both paths go through doCallback, which drops a query equal to the last one
 * reported. clear() and setText() go through the same text watcher, so in automatic mode they
 * report as well.
 */
package cn.vallario.app.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.vallario.app.R;
import cn.vallario.app.databinding.SearchViewBinding;

public class SearchView extends BaseBindingLinearLayout<SearchViewBinding> {

    /**
     * When false, etSearchDisable is shown and etSearch is gone; only etSearch carries the
     * listeners set up below.
     */
    private boolean mIsEditable;
    /**
     * Gates the clear icon: with false it stays hidden even when text is present.
     */
    private boolean mCanClear;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults apply when an attribute is absent: editable and clearable true, max length 10,
        // manual mode false, icon ic_search.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SearchView, 0, 0);

        String hint = typedArray.getString(R.styleable.SearchView_sv_hint);
        if (!TextUtils.isEmpty(hint)) {
            b.etSearch.setHint(hint);
            b.etSearchDisable.setHint(hint);
        }
        int iconId = typedArray.getResourceId(R.styleable.SearchView_sv_search_icon, R.drawable.ic_search);
        b.ivSearch.setImageResource(iconId);
        mIsEditable = typedArray.getBoolean(R.styleable.SearchView_sv_editable, true);
        mCanClear = typedArray.getBoolean(R.styleable.SearchView_sv_canClear, true);
        b.etSearch.setVisibility(mIsEditable ? VISIBLE : GONE);
        b.etSearchDisable.setVisibility(mIsEditable ? GONE : VISIBLE);
        setMaxLength(typedArray.getInteger(R.styleable.SearchView_sv_max_length, 10));
        mIsManual = typedArray.getBoolean(R.styleable.SearchView_sv_manualMode, false);
        if (mIsManual) {
            // In manual mode the keyboard offers a search action, which the editor listener below
            // turns into a callback; otherwise no action is offered and the text watcher reports
            // instead.
            b.etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        } else {
            b.etSearch.setImeOptions(EditorInfo.IME_ACTION_NONE);
        }
        typedArray.recycle();

        b.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doCallback(b.etSearch.getText().toString().trim());
            }
            // Returning false lets the default editor action handling continue after the callback.
            return false;
        });
        b.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is checked before trimming, so text made only of spaces still shows the
                // clear icon.
                b.ivClear.setVisibility((mCanClear && s.toString().length() > 0) ? VISIBLE : GONE);
                if (!mIsManual) {
                    doCallback(s.toString().trim());
                }
            }
        });
        // Clearing goes through setText, so afterTextChanged hides the icon and, in automatic
        // mode, reports an empty query.
        b.ivClear.setOnClickListener(v -> b.etSearch.setText(""));
    }

    @Override
    protected void resizeView() {
        b.laySearch.getShapeDrawableBuilder().setRadius(realPx(100)).intoBackground();
        resizeHeight(b.getRoot(), 32);
        resizeView(b.ivSearch, 12, 12);
        resizeMargin(b.ivSearch, 12, 0, 5, 0);
        resizeText(b.etSearch, 12);
        resizeText(b.etSearchDisable, 12);
        resizeView(b.ivClear, 30, 30);
        resizePadding(b.ivClear, 4, 6, 12, 6);
    }

    public void setText(String text) {
        b.etSearch.setText(text);
    }

    public void clear(){
        b.etSearch.clearFocus();
        b.etSearch.setText("");
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);//强制隐藏键盘
        imm.hideSoftInputFromWindow(b.etSearch.getWindowToken(), 0); //强制隐藏键盘
    }


    public EditText getEt() {
        return b.etSearch;
    }

    /**
     * Replaces every existing filter on etSearch with this one limit; etSearchDisable is not
     * limited.
     */
    public void setMaxLength(int length) {
        b.etSearch.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    private SearchListener mListener;

    public void setListener(SearchListener listener) {
        this.mListener = listener;
    }

    /**
     * Last text passed to the listener; it starts null, so a first empty query still fires.
     */
    private String mText;
    private boolean mIsManual;

    private void doCallback(String text) {
        // Example: typing "ab " after "ab" was reported trims to "ab" again and is skipped. While
        // no listener is set nothing is stored in mText.
        if (mListener != null && !text.equals(mText)) {
            mText = text;
            mListener.searchText(text);
        }
    }

    public interface SearchListener {
        void searchText(String text);
    }
}
