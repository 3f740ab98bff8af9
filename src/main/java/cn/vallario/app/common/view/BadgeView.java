/*
 * Draws a notification badge over a TextView whose own text is made transparent. Attributes set
 * the size, colours and an initial count or text. formatText turns a count or string into the
 * shown label and measures it. draw then paints a circle for a dot or a single character, or a
 * pill for longer labels, with the label on top. All geometry derives from mSize: text size is
 * 0.65×, side padding 0.35× and stroke width 1/18 of it. setVisibility only toggles whether the
 * badge is painted and leaves the view's own visibility as it was.
 */
package cn.vallario.app.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ScreenUtils;

public class BadgeView extends AppCompatTextView {

    /**
     * mPaint fills the badge, mStrokePaint outlines it and mTextPaint draws the label; all three
     * are built once in initPaint from the colours read in init, so init must run first.
     */
    private Paint mPaint, mStrokePaint, mTextPaint;

    private int mSize;

    private int mStrokeColor;
    private int mTextColor;

    private int mDefaultCount;
    private String mDefaultText;

    private boolean mIsVisible = true;
    private boolean mIsDot;

    private String mText;

    private int mBgColor;
    private float mStrokeWidth;
    /**
     * Pixel width measured for the current label in formatText; it is the right edge of the pill
     * shape.
     */
    private int mBadgeWidth;

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
        initPaint();
        formatText(mDefaultText, mDefaultCount);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
        initPaint();
        formatText(mDefaultText, mDefaultCount);
    }

    private void init(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.BadgeView);
        mIsDot = array.getBoolean(R.styleable.BadgeView_badge_is_dot, false);
        mBgColor = array.getColor(R.styleable.BadgeView_badge_color, Color.parseColor("#ff3535"));
        mStrokeColor = array.getColor(R.styleable.BadgeView_badge_stroke_color, Color.WHITE);
        mTextColor = array.getColor(R.styleable.BadgeView_badge_text_color, Color.WHITE);
        mDefaultCount = array.getInt(R.styleable.BadgeView_badge_count, 0);
        mDefaultText = array.getString(R.styleable.BadgeView_badge_text);
        // Badge diameter and height in pixels, defaulting to 6 dp for a dot and 16 dp otherwise;
        // the stroke width below follows it, e.g. 48 px gives a 2.67 px stroke.
        mSize = array.getDimensionPixelSize(R.styleable.BadgeView_badge_size, ScreenUtils.dp2px(mIsDot ? 6 : 16));
        mStrokeWidth = (float) mSize / 18;
        array.recycle();
        //因为前面修改了mSize的值，getPadding()要在此之后调用
        setPadding(getPadding(), 0, getPadding(), 0);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getSize());
        //文字由drawBadge()绘制，自身文字设为透明
        setTextColor(Color.TRANSPARENT);
        setIncludeFontPadding(false);
    }

    private void initPaint() {
        //实心圆
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(mBgColor);
        //圆轮廓
        mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(mStrokeWidth);
        mStrokePaint.setColor(mStrokeColor);
        //文字
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(getSize());
    }

    /**
     * 字号
     */
    private float getSize() {
        // Text size in pixels, e.g. 48 * 0.65 = 31.2 for a 48 px badge.
        return mSize * 0.65f;
    }

    /**
     * 距离view左右内边距
     */
    private int getPadding() {
        // Truncated to an int, e.g. 48 * 0.35 = 16.8 gives 16.
        return (int) (mSize * 0.35);
    }

    /**
     * 根据数量或文本格式化显示的内容
     */
    private void formatText(String text, int id) {
        // A count wins over text: 150 shows "99+" and 7 shows "7". Only a count of 0 or less falls
        // back to text, and null or empty text gives "". Padding is then re-applied and the view
        // is measured with unspecified specs (0, 0), so mBadgeWidth holds the unconstrained width
        // of the new label including padding.
        if (id > 99) {
            mText = "99+";
        } else if (id > 0) {
            mText = id + "";
        } else if (!TextUtils.isEmpty(text)) {
            mText = text;
        } else {
            mText = "";
        }
        super.setText(mText);
        setPadding(getPadding(), 0, getPadding(), 0);
        measure(0, 0);
        mBadgeWidth = getMeasuredWidth();
        invalidate();
    }

    public void setCount(int count) {
        // The empty string means a count of 0 or less clears the badge label.
        formatText("", count);
    }

    public void setText(String text) {
        // Overloads TextView.setText only for String arguments; count 0 makes the string the shown
        // label, and an empty string clears it.
        formatText(text, 0);
    }

    /**
     * 在super.draw 之后绘制确保了该文字处于最上层
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        //绘制消息红点
        drawBadge(canvas);
    }

    /**
     * Does not call super, so the view keeps its place and visibility in the layout; any value
     * other than VISIBLE, INVISIBLE included, hides only the painted badge.
     */
    @Override
    public void setVisibility(int visibility) {
        //使用setVisibility不能控制真正消息的显隐, 否则会同时将字和消息都隐藏掉
        mIsVisible = visibility == View.VISIBLE;
        invalidate();
    }

    private void drawBadge(Canvas canvas) {
        if (mText == null) {
            mText = "";
        }
        // A dot is drawn even with empty text; otherwise nothing is painted when the label is
        // empty or the badge is hidden.
        if (mIsVisible && (mIsDot || mText.length() > 0)) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            // One character fits the square mSize by mSize circle. The fill radius shrinks by a
            // quarter stroke and the outline by half a stroke so the outline's outer edge stays
            // inside the view, e.g. mSize 48 and stroke 2.67 give radii 23.33 and 22.67.
            if (mIsDot || mText.length() == 1) {
                layoutParams.width = mSize;
                layoutParams.height = mSize;
                setLayoutParams(layoutParams);
                canvas.drawCircle(mSize >> 1, mSize >> 1, (mSize >> 1) - mStrokeWidth / 4, mPaint);
                canvas.drawCircle(mSize >> 1, mSize >> 1, (mSize >> 1) - mStrokeWidth / 2, mStrokePaint);
            } else if (mText.length() > 0) {
                // Longer labels keep height mSize but wrap their width, and the pill spans 0 to
                // mBadgeWidth from formatText; a corner radius of 100 px exceeds half the height
                // for badges up to 200 px tall, giving fully round ends.
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = mSize;
                setLayoutParams(layoutParams);
                canvas.drawRoundRect(mStrokeWidth / 4, mStrokeWidth / 4, mBadgeWidth - mStrokeWidth / 4,
                        mSize - mStrokeWidth / 4, 100, 100, mPaint);
                canvas.drawRoundRect(mStrokeWidth / 2, mStrokeWidth / 2, mBadgeWidth - mStrokeWidth / 2,
                        mSize - mStrokeWidth / 2, 100, 100, mStrokePaint);
            }
            if (!mIsDot && mText.length() > 0) {
                //获取字体宽高
                Rect rect = new Rect();
                mTextPaint.getTextBounds(mText, 0, mText.length(), rect);

                //使字体的中心店与圆的中心重合
                int x = (mSize - rect.width()) / 2 - rect.width() / 10;
                int y = (mSize + rect.height()) / 2;

                // "1" and "5" are nudged further left, by a third and an eighth of their glyph
                // width.
                if (mText.equals("1")) {
                    int i = rect.width() / 3;
                    x -= i;
                }
                if (mText.equals("5")) {
                    int i = rect.width() / 8;
                    x -= i;
                }
                //两位数以上需要自适应
                canvas.drawText(mText, mText.length() == 1 ? x : getPadding(), y, mTextPaint);
            }
        }
    }
}
