/*
 * Provides a title bar that inflates a layout holding a left button row, a title, a right button
 * row and a divider, then styles it from XML attributes. Construction reads the text color, back
 * button visibility, title, background color and translucent status bar flag, and adds a back
 * button to the left row. Background changes also set the status bar color or its icon color. The
 * top padding grows by the status bar height unless the translucent flag is set. Callers can add
 * more image or text buttons, which take the text color current at the time they are added.
 */
package cn.vallario.app.gym.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.StatusBarUtils;

public class TitleView extends RelativeLayout {
    //控件
    private LinearLayout layLeft;
    private TextView tvTitle;
    private LinearLayout layRight;
    private ImageView ivBack;
    private View layDivide;

    //变量
    private Context mContext;
    private int mBgColor;
    private int mTextColor;
    private boolean mShowStatusBar = false;

    /**
     * initView must run first, since initData writes to the title, divider and left row that
     * initView looks up.
     */
    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initData(context, attrs);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initData(context, attrs);
    }

    private void initView() {
        // The default id is set only when the layout gave none. Sibling rules can then refer to
        // lay_title.
        if (getId() == View.NO_ID) setId(R.id.lay_title);
        mContext = getContext();
        RelativeLayout title = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.title_view_mall, null);
        // The inflated layout fills the width and takes the title_height dimension as its height.
        addView(title, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.title_height)));

        layLeft = findViewById(R.id.lay_title_left);
        tvTitle = findViewById(R.id.tv_title);
        layRight = findViewById(R.id.lay_title_right);
        layDivide = findViewById(R.id.lay_title_divide);
    }

    private void initData(Context context, AttributeSet attrs) {
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.TitleView, 0, 0);

        // The text color is read before the back button is added because the back icon's
        // press-state drawable is tinted with mTextColor.
        mTextColor = array.getColor(R.styleable.TitleView_textColor, ContextCompat.getColor(mContext, R.color.gym_title_text));
        ivBack = addImageButton(true, R.drawable.ic_title_back);
        tvTitle.setTextColor(mTextColor);
        // The back button shows unless showBackButton is false.
        ivBack.setVisibility(array.getBoolean(R.styleable.TitleView_showBackButton, true) ? View.VISIBLE : View.GONE);
        setTitle(array.getString(R.styleable.TitleView_title));
        // The divider starts hidden; setBgAlpha only changes its alpha.
        layDivide.setVisibility(GONE);
        mBgColor = array.getColor(R.styleable.TitleView_backgroundColor, ContextCompat.getColor(mContext, R.color.gym_title_bg));
        setBgColor(mBgColor);
        mShowStatusBar = array.getBoolean(R.styleable.TitleView_translucentStatusBar, false);

        // Re-applies the current padding through the override below, which adds the status bar
        // height to the top when the translucent flag is false.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        // setBgColor above ran while mShowStatusBar was still false, so it only set the icon
        // color; this applies the status bar color once the flag is known.
        if (mShowStatusBar)
            ScreenUtils.setStatusBarColor((Activity) context, mBgColor);

        array.recycle();
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Each call adds the status bar height to the given top unless the flag is set, so callers
        // pass padding without it; passing getPaddingTop() back in adds the height again. A top of
        // 0 with a 72 px status bar yields 72.
        super.setPadding(left, top + (mShowStatusBar ? 0 : ScreenUtils.getStatusBarHeight(mContext)), right, bottom);
    }

    private Drawable getBackButton(Context context, int textColor) {
        return ImageUtils.getImagePressStatesDrawable(context, R.drawable.ic_title_back, textColor);
    }

    public void setTitle(String text) {
        if (text != null)
            tvTitle.setText(text);
        else
            tvTitle.setText("");
    }

    public void setTitle(int resId) {
        if (resId != 0)
            tvTitle.setText(resId);
        else
            tvTitle.setText("");
    }

    /**
     * progress is an alpha from 0 to 255 applied to the stored color's RGB, and mBgColor itself is
     * left unchanged. A value of 128 gives a background at alpha 128 and a divider alpha of 128 /
     * 255, about 0.5.
     */
    public void setBgAlpha(int progress) {
        float alpha = progress / 255F;

        setBackgroundColor(Color.argb(progress, Color.red(mBgColor), Color.green(mBgColor), Color.blue(mBgColor)));
        layDivide.setAlpha(alpha);
    }

    /**
     * Both branches cast the context to Activity, so the view needs an Activity context. With the
     * flag set, the status bar takes the background color; otherwise only the icon color is set
     * from isDarkRGB.
     */
    public void setBgColor(int bgColor) {
        this.mBgColor = bgColor;
        setBackgroundColor(this.mBgColor);

        if (mShowStatusBar) {
            ScreenUtils.setStatusBarColor((Activity) mContext, mBgColor);
        } else {
            StatusBarUtils.setStatusBarIconColor((Activity) mContext, ScreenUtils.isDarkRGB(bgColor));
        }
    }

    public void setTextColor(int textColor) {
        this.mTextColor = textColor;
        tvTitle.setTextColor(textColor);
    }

    public void setShowTransparentStatusBar(boolean showTransparentStatusBar) {
        this.mShowStatusBar = showTransparentStatusBar;
        // Re-runs setBgColor so the status bar branch follows the new flag.
        setBgColor(mBgColor);
    }

    public View getBackButton() {
        return ivBack;
    }

    public TextView getTitleTextView() {
        return tvTitle;
    }

    public String getTitle() {
        return tvTitle.getText().toString();
    }

    public int getBgColor() {
        return mBgColor;
    }

    /**
     * resId may be a Drawable, used as is, or an Integer drawable resource turned into a
     * press-state drawable tinted with mTextColor; any other type leaves the image empty. Images
     * are 35 dp square with 4 dp padding. Text buttons wrap their width, fill the height and use
     * 15 sp text.
     */
    public View addButton(boolean left, boolean isImage, Object resId, String text) {
        LinearLayout layout = left ? layLeft : layRight;
        View ivOrTv;
        if (isImage) {
            ImageView iv = new ImageView(mContext);
            layout.addView(iv, new LayoutParams(ScreenUtils.dp2px(35), ScreenUtils.dp2px(35)));
            int padding = ScreenUtils.dp2px(4);
            iv.setPadding(padding, padding, padding, padding);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);

            if (resId instanceof Drawable)
                iv.setImageDrawable((Drawable) resId);
            else if (resId instanceof Integer)
                iv.setImageDrawable(ImageUtils.getImagePressStatesDrawable(mContext, (int) resId, mTextColor));

            ivOrTv = iv;
        } else {
            TextView tv = new TextView(mContext);
            layout.addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            int padding = ScreenUtils.dp2px(4);
            tv.setPadding(padding, padding, padding, padding);
            tv.setGravity(Gravity.CENTER_VERTICAL);

            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv.setTextColor(createTextPressColorStateList());
            tv.setText(text);

            ivOrTv = tv;
        }
        return ivOrTv;
    }

    private ColorStateList createTextPressColorStateList() {
        // The first matching state wins, so pressed must come before the empty default set, which
        // matches every state.
        int[][] states = {
                // Pressed
                new int[]{android.R.attr.state_pressed},
                // Default
                new int[]{}
        };

        // The pressed color is mTextColor at alpha 128. Both colors are fixed at creation, so a
        // later setTextColor does not recolor existing text buttons.
        int[] colors = {
                // Pressed
                Color.argb(128, Color.red(mTextColor), Color.green(mTextColor), Color.blue(mTextColor)),
                // Default
                mTextColor
        };

        return new ColorStateList(states, colors);
    }

    public ImageView addImageButton(boolean left, int resId) {
        return (ImageView) addButton(left, true, resId, null);
    }

    public ImageView addImageButton(boolean left, int resId, int padding) {
        ImageView iv = (ImageView) addButton(left, true, resId, null);
        // The given padding replaces the 4 dp default set in addButton.
        iv.setPadding(padding, padding, padding, padding);
        return iv;
    }

    public ImageView addImageButton(boolean left, Drawable resId) {
        return (ImageView) addButton(left, true, resId, null);
    }

    public ImageView addImageButton(boolean left, Drawable resId, int padding) {
        ImageView iv = (ImageView) addButton(left, true, resId, null);
        iv.setPadding(padding, padding, padding, padding);
        return iv;
    }

    public TextView addTextButton(boolean left, String text) {
        // resId is not read for text buttons, so 0 is passed.
        return (TextView) addButton(left, false, 0, text);
    }
}
