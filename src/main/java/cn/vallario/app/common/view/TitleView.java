/*
 * Builds a title bar by inflating a fixed layout into this RelativeLayout, then fills it from XML
 * attributes: title text, colours from one of two default sets, a back button added as the first
 * left-row child, and divider and status-bar settings. The mShowStatusBar flag is read by the
 * overridden setPadding, onMeasure and setBgColor, so it decides the top padding, the bar height
 * and whether the status bar is coloured or only has its icon colour switched. mCurrentAlpha is
 * state shared by setBgAlpha and showTitleAnim, so an animation starts from the last alpha written
 * by either of them. Buttons take mTextColor at the moment they are added, and setBtnColor
 * recolours the ones already present.
 */
package cn.vallario.app.common.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.vallario.app.App;
import cn.vallario.app.R;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.StatusBarUtils;

/**
 * Title bar with a left and a right button row and a centred title. Every hard-coded size is a
 * design figure scaled by mRatio. setBgColor, called from the constructor, colours the status bar
 * only when the context is an Activity, as the back button gets its listener only then.
 */
public class TitleView extends RelativeLayout {

    private Context mContext;
    private LinearLayout layLeft, layRight;
    private TextView tvTitle;
    private ImageView ivBack;
    private View layDivide;

    /**
     * Design-to-pixel factor read once from the App instance; every realPx, resizeText and
     * resizeView result is a design figure times this value.
     */
    protected final float mRatio;

    /**
     * Bar height in pixels without any status-bar share; onMeasure adds that share when it is
     * needed.
     */
    private int mHeight;
    private boolean mShowStatusBar;
    private int mBgColor, mTextColor;
    /**
     * The running background animation, kept so that a new showTitleAnim call can cancel it before
     * starting from the current alpha.
     */
    private ValueAnimator mAnim;

    /**
     * Last alpha written to the background, from 0 to 1; showTitleAnim starts here, so reversing
     * an animation midway continues from the current level.
     */
    private float mCurrentAlpha = 1.0f;
    /**
     * Target state of the last showTitleAnim call; it starts as true, so a first call with isShow
     * true does nothing.
     */
    private boolean mIsShowBg = true;

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The ratio is read before initView because every size set there goes through realPx.
        mRatio = App.getInstance().viewRatio();
        // initView must run first, because initData uses tvTitle, layLeft and layDivide, which are
        // found there.
        initView();
        initData(context, attrs);
    }

    /**
     * 初始化标题栏.
     */
    private void initView() {
        // -1 is View.NO_ID, so a bar with no id from XML gets R.id.lay_title, while an id set in
        // the layout is kept.
        if (getId() == -1) {
            setId(R.id.lay_title);
        }
        // Inflated without a parent, so its size comes only from the LayoutParams passed to
        // addView below: full width and mHeight tall.
        RelativeLayout layTitle = (RelativeLayout) LayoutInflater.from((mContext = getContext()))
                .inflate(R.layout.title_view, null);
        // The title_height dimension goes through ScreenUtils.px2dp, then is scaled by mRatio and
        // truncated; e.g. a converted value of 44 with mRatio 2.5 gives 110 px.
        mHeight = realPx(ScreenUtils.px2dp(getResources().getDimension(R.dimen.title_height)));
        addView(layTitle, new LayoutParams(LayoutParams.MATCH_PARENT, mHeight));
        // These lookups search this view's children, so they find the inflated views only because
        // addView ran first; otherwise they would return null.
        layLeft = findViewById(R.id.lay_title_left);
        tvTitle = findViewById(R.id.tv_title);
        layRight = findViewById(R.id.lay_title_right);
        layDivide = findViewById(R.id.lay_title_divide);
        resizePadding(layLeft, 6f, 0f, 0f, 0f);
        // The title is inset 70 design units from both sides, e.g. 140 px each with mRatio 2,
        // leaving that width for the button rows.
        resizeMargin(tvTitle, 70f, 0f, 70f, 0f);
        resizeText(tvTitle, 15f);
        resizePadding(layRight, 0f, 0f, 6f, 0f);
        // The divider height is truncated to whole pixels but kept at least 1 px, e.g. with mRatio
        // 3 it is 0.5 * 3 = 1 px.
        layDivide.getLayoutParams().height = Math.max(1, this.realPx(0.5));
    }

    /**
     * 初始化控件属性
     */
    private void initData(Context context, AttributeSet attrs) {
        // Attributes are resolved through the theme; secondStyle only picks which default colours
        // apply when textColor, divideColor or backgroundColor is not given.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TitleView, 0, 0);
        boolean isSecondTitle = typedArray.getBoolean(R.styleable.TitleView_secondStyle, false);
        mTextColor = typedArray.getColor(R.styleable.TitleView_textColor,
                ContextCompat.getColor(mContext, isSecondTitle ? R.color.title_second_text : R.color.title_main_text));
        // mTextColor is set before the back button is created, because addButton builds the
        // image's pressed-state drawable from it.
        tvTitle.setTextColor(mTextColor);
        // A missing title attribute gives null, which setTitle turns into empty text.
        setTitle(typedArray.getString(R.styleable.TitleView_title));
        // The back button is the first child of the left row, so any left buttons added later
        // appear after it.
        ivBack = addImageButton(true, R.drawable.ic_title_back);
        // Hidden with GONE, so the back button takes no space in the row when showBackButton is
        // false.
        ivBack.setVisibility(typedArray.getBoolean(R.styleable.TitleView_showBackButton, true) ? View.VISIBLE : View.GONE);
        if (context instanceof Activity) {
            ivBack.setOnClickListener(v -> ((Activity) context).finish());
        }
        layDivide.setVisibility(typedArray.getBoolean(R.styleable.TitleView_showDivide, true) ? View.VISIBLE : View.GONE);
        layDivide.setBackgroundColor(typedArray.getColor(R.styleable.TitleView_divideColor,
                ContextCompat.getColor(mContext, isSecondTitle ? R.color.title_second_divide : R.color.title_main_divide)));
        mBgColor = typedArray.getColor(R.styleable.TitleView_backgroundColor,
                ContextCompat.getColor(mContext, isSecondTitle ? R.color.title_second_bg : R.color.title_main_bg));
        // translucentStatusBar defaults to false, in which case the overridden setPadding and
        // onMeasure add room for the status bar.
        mShowStatusBar = typedArray.getBoolean(R.styleable.TitleView_translucentStatusBar, false);
        // Re-applies the current padding through the override below so that the status-bar height
        // is added to the top padding; it must follow the read of mShowStatusBar.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        // setBgColor stores the colour again and also either colours the status bar or sets its
        // icon colour.
        setBgColor(mBgColor);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measured size from super is kept for this pass; the height written into the
        // LayoutParams is used when the parent next lays this view out, and it includes
        // ScreenUtils.getStatusBarPadding only when mShowStatusBar is false.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        getLayoutParams().height = mHeight + (mShowStatusBar ? 0 : ScreenUtils.getStatusBarPadding(mContext));
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // When mShowStatusBar is false, the status-bar height is added on top of whatever top
        // value is passed, whenever this runs.
        super.setPadding(left, top + (mShowStatusBar ? 0 : ScreenUtils.getStatusBarHeight(mContext)), right, bottom);
    }

    /**
     * 设置标题.
     *
     * @param resId 字符串id
     */
    public void setTitle(int resId) {
        // A resource id of 0 gives an empty title instead of a resource lookup.
        setTitle(resId == 0 ? "" : mContext.getString(resId));
    }

    /**
     * 设置标题.
     *
     * @param sTitle 字符串
     */
    public void setTitle(String sTitle) {
        if (sTitle != null) {
            tvTitle.setText(sTitle);
        } else {
            tvTitle.setText("");
        }
    }

    /**
     * 设置标题栏背景透明度.
     *
     * @param alpha 透明度
     */
    public void setBgAlpha(float alpha) {
        // Clamped to 0..1 and stored; e.g. 1.4 becomes 1, and 0.5 gives an alpha byte of (int)
        // 127.5 = 127.
        mCurrentAlpha = Math.max(0f, Math.min(1.0f, alpha));
        // Only the RGB of mBgColor is kept and its own alpha is replaced; the divider fades by the
        // same factor.
        setBackgroundColor(Color.argb((int) (mCurrentAlpha * 255), Color.red(mBgColor), Color.green(mBgColor), Color.blue(mBgColor)));
        layDivide.setAlpha(mCurrentAlpha);
    }

    /**
     * 设置标题栏背景颜色.
     *
     * @param bgColor 颜色
     */
    public void setBgColor(int bgColor) {
        mBgColor = bgColor;
        // The colour is applied as given, whatever mCurrentAlpha holds, and mCurrentAlpha is left
        // unchanged.
        setBackgroundColor(mBgColor);
        // Status-bar changes need an Activity, so other contexts get only the view background.
        if (!(mContext instanceof Activity)) {
            return;
        }
        if (mShowStatusBar) {
            // In translucent mode the status bar takes the bar's colour; otherwise only its icon
            // colour is set, from whether ScreenUtils.isDarkRGB judges the background dark.
            ScreenUtils.setStatusBarColor(((Activity) mContext), mBgColor);
        } else {
            StatusBarUtils.setStatusBarIconColor(((Activity) mContext), ScreenUtils.isDarkRGB(bgColor));
        }
    }

    /**
     * 动画显示隐藏标题栏背景.
     *
     * @param isShow         是否显示背景
     * @param isAlphaTitle   标题缩放及透明度随背景一起变化
     * @param isAlphaBtnIcon 与isAlphaTitle同时为true时整个标题栏透明度变化
     */
    public void showTitleAnim(boolean isShow, boolean isAlphaTitle, boolean isAlphaBtnIcon) {
        // No animation runs when the target state already holds, including a first call with
        // isShow true.
        if (mIsShowBg == isShow) {
            return;
        }
        mIsShowBg = isShow;
        if (mAnim != null && mAnim.isRunning()) {
            // Cancelling leaves mCurrentAlpha at the last value the listener wrote, and that value
            // becomes the new start.
            mAnim.cancel();
        }
        float start = mCurrentAlpha;
        float end = isShow ? 1.0f : 0.0f;
        mAnim = ValueAnimator.ofFloat(start, end);
        // Duration scales with the distance: a full 0-to-1 run lasts 180 ms, and going from 0.4 to
        // 1 lasts 0.6 * 180 = 108 ms.
        mAnim.setDuration((long) (Math.abs(end - start) * 180));
        mAnim.setInterpolator(new AccelerateInterpolator());
        mAnim.addUpdateListener(animation -> {
            mCurrentAlpha = (float) animation.getAnimatedValue();
            // With both flags the whole view fades, buttons included, and the background colour's
            // alpha is left alone; the title scale runs from 0.8 at alpha 0 to 1.0 at alpha 1.
            if (isAlphaTitle && isAlphaBtnIcon) {
                tvTitle.setScaleX(mCurrentAlpha / 5.0f + 0.8f);
                tvTitle.setScaleY(mCurrentAlpha / 5.0f + 0.8f);
                this.setAlpha(mCurrentAlpha);
            } else if (isAlphaTitle) {
                // With the title flag alone, the background, divider and title text fade while the
                // title scales as above.
                tvTitle.setScaleX(mCurrentAlpha / 5.0f + 0.8f);
                tvTitle.setScaleY(mCurrentAlpha / 5.0f + 0.8f);
                setBgAlpha(mCurrentAlpha);
                tvTitle.setAlpha(mCurrentAlpha);
            } else {
                // Without isAlphaTitle only the background and divider fade, whatever
                // isAlphaBtnIcon says.
                setBgAlpha(mCurrentAlpha);
            }
        });
        mAnim.start();
    }

    /**
     * 设置文字和按钮颜色.
     *
     * @param textColor 颜色值
     */
    public void setBtnColor(int textColor) {
        // Storing the colour makes buttons added later use it for their pressed-state drawable or
        // colour list.
        mTextColor = textColor;
        tvTitle.setTextColor(textColor);
        // Only direct children of each row are recoloured; a TextView gets a single colour, which
        // replaces the pressed-state list it was given when added.
        for (int i = 0; i < layLeft.getChildCount(); i++) {
            View child = layLeft.getChildAt(i);
            if (child instanceof ImageView) {
                ((ImageView) child).setImageTintList(ColorStateList.valueOf(textColor));
            } else if (child instanceof TextView) {
                ((TextView) child).setTextColor(mTextColor);
            }
        }
        // The right row is recoloured the same way as the left.
        for (int i = 0; i < layRight.getChildCount(); i++) {
            View child = layRight.getChildAt(i);
            if (child instanceof ImageView) {
                ((ImageView) child).setImageTintList(ColorStateList.valueOf(textColor));
            } else if (child instanceof TextView) {
                ((TextView) child).setTextColor(mTextColor);
            }
        }
    }

    /**
     * 设置状态栏是否透明，透明则设置整个控件background即可.
     *
     * @param isShow 是否透明
     */
    public void setShowTransparentStatusBar(boolean isShow) {
        // Only the status-bar colouring is re-applied here; the top padding and height change only
        // when setPadding or the next measure runs.
        mShowStatusBar = isShow;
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

    public LinearLayout getBtnContainer(boolean isLeft) {
        return isLeft ? layLeft : layRight;
    }

    /**
     * 添加按钮.
     *
     * @param isLeft     true表示放在左边;false表示放在右边
     * @param isImgBtn   true表示添加的是图片按钮;false表示添加的是文字按钮
     * @param imgIdOrDrawable 图片id或Drawable
     * @param sContent   文字
     * @return 添加的控件
     */
    private View addButton(boolean isLeft, boolean isImgBtn, Object imgIdOrDrawable, String sContent) {
        // Buttons are appended, so each row shows its buttons in the order they were added.
        LinearLayout layContainer = isLeft ? layLeft : layRight;
        if (isImgBtn) {
            ImageView ivButton = new ImageView(mContext);
            // LayoutParams here is RelativeLayout's, as this class extends RelativeLayout;
            // LinearLayout converts it on addView and keeps the 30 by 30 design size.
            layContainer.addView(ivButton, new LayoutParams(realPx(30f), realPx(30f)));
            int padding = realPx(4f);
            ivButton.setPadding(padding, padding, padding, padding);
            ivButton.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A Drawable is shown as given; an Integer is treated as a resource id, from which
            // ImageUtils builds a pressed-state drawable using mTextColor; any other value leaves
            // the image empty.
            if (imgIdOrDrawable instanceof Drawable) {
                ivButton.setImageDrawable((Drawable) imgIdOrDrawable);
            } else if (imgIdOrDrawable instanceof Integer) {
                ivButton.setImageDrawable(ImageUtils.getImagePressStatesDrawable(mContext, (Integer) imgIdOrDrawable, mTextColor));
            }
            return ivButton;
        } else {
            TextView tvButton = new TextView(mContext);
            // A text button fills the row's height and is centred vertically in it.
            layContainer.addView(tvButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            int padding = realPx(4f);
            tvButton.setPadding(padding, padding, padding, padding);
            tvButton.setTypeface(Typeface.DEFAULT_BOLD);
            tvButton.setGravity(Gravity.CENTER_VERTICAL);
            resizeText(tvButton, 13f);
            // The colour list is built from mTextColor at this moment, so a later colour change
            // reaches this button only through setBtnColor.
            tvButton.setTextColor(createTextPressColorStateList());
            tvButton.setText(sContent);
            return tvButton;
        }
    }

    private ColorStateList createTextPressColorStateList() {
        // ColorStateList uses the first matching state set, so the pressed entry must come before
        // the empty set, which matches every state.
        int[][] states = {new int[]{android.R.attr.state_pressed}, new int[]{}};
        // Pressed text keeps the RGB of mTextColor at alpha 128, about half opacity.
        int[] colors = new int[]{Color.argb(128, Color.red(mTextColor), Color.green(mTextColor), Color.blue(mTextColor)), mTextColor};
        return new ColorStateList(states, colors);
    }

    /**
     * 添加图片按钮.
     *
     * @param isLeft 是否添加到左边
     * @param imgId  图片资源id
     * @return 添加的控件
     */
    public ImageView addImageButton(boolean isLeft, int imgId) {
        return (ImageView) addButton(isLeft, true, imgId, null);
    }

    /**
     * 添加图片按钮.
     *
     * @param isLeft 是否添加到左边
     * @param imgId  图片资源id
     * @param pad    内边距
     * @return 添加的控件
     */
    public ImageView addImageButton(boolean isLeft, int imgId, float pad) {
        // Same button as above, but the default padding of 4 design units is replaced by pad
        // scaled with mRatio.
        ImageView ivButton = (ImageView) addButton(isLeft, true, imgId, null);
        int padding = realPx(pad);
        ivButton.setPadding(padding, padding, padding, padding);
        return ivButton;
    }

    /**
     * 添加图片按钮.
     *
     * @param isLeft   是否添加到左边
     * @param drawable 资源
     * @return 添加的控件
     */
    public ImageView addImageButton(boolean isLeft, Drawable drawable) {
        return (ImageView) addButton(isLeft, true, drawable, null);
    }

    /**
     * 添加图片按钮.
     *
     * @param isLeft   是否添加到左边
     * @param drawable 资源
     * @param pad      内边距
     * @return 添加的控件
     */
    public ImageView addImageButton(boolean isLeft, Drawable drawable, float pad) {
        ImageView ivButton = (ImageView) addButton(isLeft, true, drawable, null);
        int padding = realPx(pad);
        ivButton.setPadding(padding, padding, padding, padding);
        return ivButton;
    }

    /**
     * 添加文字按钮.
     *
     * @param isLeft 是否添加到左边
     * @param sText  文字
     * @return 添加的控件
     */
    public TextView addTextButton(boolean isLeft, String sText) {
        // The image argument is ignored for text buttons, so this 0 has no effect.
        return (TextView) addButton(isLeft, false, 0, sText);
    }

    /******************* 按比例裁剪控件 ********************/

    /**
     * 裁剪文字大小
     *
     * @param view 文字区域View
     * @param size 文字尺寸，单位 px
     */
    protected void resizeText(TextView view, float size) {
        // The size is set in raw pixels, so it follows mRatio and not the system font scale; e.g.
        // 15 with mRatio 2 gives 30 px.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size * mRatio);
    }

    /**
     * 按比例裁剪View大小
     *
     * @param view   需要裁剪的View
     * @param width  宽，单位是 dp
     * @param height 高，单位是 dp
     */
    protected void resizeView(View view, float width, float height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Truncated toward zero, e.g. 30 with mRatio 2.75 gives 82 px; the view must already have
        // LayoutParams.
        layoutParams.width = (int) (width * mRatio);
        layoutParams.height = (int) (height * mRatio);
        view.setLayoutParams(layoutParams);
    }

    /**
     * 裁剪控件边距
     *
     * @param view
     * @param start  开始(左端)边距
     * @param top    顶部边距
     * @param end    结束(右端)边距
     * @param bottom 底部边距
     */
    protected void resizeMargin(View view, float start, float top, float end, float bottom) {
        // The cast needs LayoutParams that are MarginLayoutParams, and any other type throws
        // ClassCastException; start and end margins follow the layout direction.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMarginStart(realPx(start));
        layoutParams.topMargin = realPx(top);
        layoutParams.setMarginEnd(realPx(end));
        layoutParams.bottomMargin = realPx(bottom);
        view.setLayoutParams(layoutParams);
    }

    /**
     * 裁剪控件内边距
     *
     * @param view
     * @param left   左边边距
     * @param top    顶部边距
     * @param right  右端边距
     * @param bottom 底部边距
     */
    protected void resizePadding(View view, float left, float top, float right, float bottom) {
        view.setPadding(realPx(left), realPx(top), realPx(right), realPx(bottom));
    }

    /**
     * 根据比例获取真实尺寸
     *
     * @param size 标注尺寸
     * @return 真实尺寸
     */
    protected int realPx(double size) {
        // Truncates toward zero, so small figures can become 0; e.g. 0.3 with mRatio 3 gives 0.
        return (int) (size * mRatio);
    }
}
