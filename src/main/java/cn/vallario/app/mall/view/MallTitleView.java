/*
 * Builds a title bar: the constructors inflate title_view_mall into this RelativeLayout, then read
 * TitleView XML attributes to add an optional back button, title text, divider and background
 * color. The flag mShowStatusBar decides whether the bar sits under the status bar; when it is
 * false, the status bar height is added to both the bar's height and its top padding, so the
 * content starts below it. addImageButton and addTextButton put buttons into the left or right
 * LinearLayout, and setBgAlpha and setBgColor reuse the stored mBgColor.
 */
package cn.vallario.app.mall.view;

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

import androidx.annotation.ColorInt;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.StatusBarUtils;

/**
 * 通用标题栏View
 */
public class MallTitleView extends RelativeLayout {

    private Context mContext;

    private LinearLayout layLeft;
    private TextView tvTitle;
    private LinearLayout layRight;
    private View layDivide;
    private View layBack;

    private int mBgColor;

    private boolean mShowStatusBar;

    /**
     * initView must run before initData, which uses layLeft, tvTitle and layDivide found there.
     */
    public MallTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initData(context, attrs);
    }

    public MallTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initData(context, attrs);
    }

    private void initView() {
        // A default id is given only when the XML set none.
        if (getId() == NO_ID)
            setId(R.id.lay_title);
        mContext = getContext();
        // Inflated without a root, so the bar's height comes from title_height in the params
        // below.
        View parent = LayoutInflater.from(mContext).inflate(R.layout.title_view_mall, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelOffset(R.dimen.title_height));
        addView(parent, layoutParams);

        layLeft = findViewById(R.id.lay_title_left);
        tvTitle = findViewById(R.id.tv_title);
        layRight = findViewById(R.id.lay_title_right);
        layDivide = findViewById(R.id.lay_title_divide);
    }

    private void initData(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TitleView, 0, 0);
        boolean showBack = a.getBoolean(R.styleable.TitleView_showBackButton, true);
        if (showBack) {
            // Added first, so it is the leftmost item; when showBackButton is false layBack stays
            // null and getBackButton returns null.
            layBack = addImageButton(true, R.drawable.selector_mall_title_back, false);
        }
        setTitle(a.getString(R.styleable.TitleView_title));
        layDivide.setVisibility(a.getBoolean(R.styleable.TitleView_showDivide, false) ? View.VISIBLE : View.GONE);
        mBgColor = a.getColor(R.styleable.TitleView_backgroundColor, Color.WHITE);
        setBackgroundColor(mBgColor);
        mShowStatusBar = a.getBoolean(R.styleable.TitleView_translucentStatusBar, false);
        // Deferred because the parent assigns layout params after construction; when not
        // translucent, a 48px title plus a 24px status bar gives 72px.
        post(() -> {
            int h = getResources().getDimensionPixelSize(R.dimen.title_height);
            int statusBarHeight = mShowStatusBar ? 0 : ScreenUtils.getStatusBarHeight(mContext);
            getLayoutParams().height = h + statusBarHeight;
        });
        // Re-applies the current padding so the override below adds the status bar height;
        // mShowStatusBar must already be set here.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        if (mShowStatusBar) {
            ScreenUtils.setStatusBarColor((Activity) context, mBgColor);
        }
        a.recycle();
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Each call adds the status bar height to the top, so callers pass the top padding without
        // it: top 0 becomes 24 with a 24px bar, and passing 24 back in would give 48.
        final int statusBarHeight = mShowStatusBar ? 0 : ScreenUtils.getStatusBarHeight(mContext);
        super.setPadding(left, top + statusBarHeight, right, bottom);
    }

    /**
     * 为标题栏设置标题
     * @param title
     */
    public void setTitle(String title) {
        // A null title shows as empty text, so getTitle then returns "".
        if (null != title) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("");
        }
    }

    public void setBgAlpha(final int alpha) {
        // Keeps the RGB of mBgColor and replaces only its alpha (0 to 255); 128 gives a half-clear
        // background and a divider alpha of about 0.5.
        final int color = Color.argb(alpha, Color.red(mBgColor), Color.green(mBgColor), Color.blue(mBgColor));
        setBackgroundColor(color);
        layDivide.setAlpha(alpha / 255f);
    }

    /**
     * 获得标题栏左侧后退按钮
     * @return 后退按钮 Toolbar自己查看使用
     */
    public View getBackButton() {
        return layBack;
    }

    /**
     * 获取标题栏中间的TextView
     * @return TextView Toolbar自己查看使用
     */
    public TextView getTitleTextView() {
        return tvTitle;
    }

    /**
     * 获取标题栏中间TextView中的文字
     * @return 标题文字
     */
    public String getTitle() {
        return tvTitle.getText().toString();
    }

    public int getBgColor() {
        return mBgColor;
    }

    /**
     * When translucent, the status bar takes the same color; otherwise only its icon color is
     * chosen from whether the new color is dark.
     */
    public void setBgColor(@ColorInt final int color) {
        mBgColor = color;
        setBackgroundColor(mBgColor);
        if (mShowStatusBar) {
            ScreenUtils.setStatusBarColor((Activity) mContext, mBgColor);
        } else {
            boolean isDark = ScreenUtils.isDarkRGB(mBgColor);
            StatusBarUtils.setStatusBarIconColor((Activity) mContext, isDark);
        }
    }

    /**
     * 增加一个图片按钮
     * @param left 是否在左侧，false 添加到右侧 true 添加到左侧
     * @param res 按钮图标
     * @return 图片按钮控件 以此控制显示和监听事件
     */
    public View addImageButton(boolean left, Object res, boolean isWhiteRound) {
        // res may be a Drawable or an Integer resource id; any other type leaves the image empty.
        LinearLayout parent = left ? layLeft : layRight;
        LinearLayout button = new LinearLayout(mContext);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        parent.addView(button, layoutParams);

        int padding = ScreenUtils.dp2px(4);
        button.setPadding(padding, padding, padding, padding);
        ImageView imageView = new ImageView(mContext);
        layoutParams = new LayoutParams(ScreenUtils.dp2px(31), ScreenUtils.dp2px(31));
        button.addView(imageView, layoutParams);
        // A background of 0 clears the round backing when isWhiteRound is false.
        imageView.setBackgroundResource(isWhiteRound ? R.drawable.selector_mall_title_button_white_round : 0);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (res instanceof Drawable) {
            imageView.setImageDrawable((Drawable) res);
        } else if (res instanceof Integer) {
            imageView.setImageResource((Integer) res);
        }
        // Returns the padded wrapper, not the ImageView, so click listeners and visibility go on
        // the wrapper.
        return button;
    }

    /**
     * 增加一个文字按钮
     * @param left 是否在左侧，false 添加到右侧 true 添加到左侧
     * @param text 文字
     * @param color 文字颜色
     * @return 文字按钮控件 以此控制显示和监听事件
     */
    public TextView addTextButton(boolean left, String text, @ColorInt int color) {
        LinearLayout parent = left ? layLeft : layRight;

        TextView textView = new TextView(mContext);
        LayoutParams layoutParams;
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        parent.addView(textView, layoutParams);
        int padding = ScreenUtils.dp2px(4);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // A color of 0 falls back to #333333, so fully transparent black cannot be asked for.
        color = color != 0 ? color: Color.parseColor("#333333");
        textView.setTextColor(createColorStateList(color));

        textView.setText(text);
        return textView;
    }

    /**
     * The pressed state comes first because ColorStateList uses the first matching state set, and
     * the empty set matches any state; pressed text uses the same RGB at alpha 128.
     */
    private static ColorStateList createColorStateList(int color) {
        final int pressedColor = Color.argb(128, Color.red(color), Color.green(color), Color.blue(color));
        final int[] colors = new int[] {pressedColor, color};
        final int[][] states = new int[2][];
        states[0] = new int[] {android.R.attr.state_pressed};
        states[1] = new int[] {};
        return new ColorStateList(states, colors);
    }

}
