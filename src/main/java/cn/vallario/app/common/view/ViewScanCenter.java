package cn.vallario.app.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import cn.vallario.app.Constant;
import cn.vallario.app.R;

public class ViewScanCenter extends View {
    private final int triAngleColor = Constant.BASE_COLOR_1; //三角型的颜色
    /**
     * These initializers run after the View constructor, so dp2px can already reach the context's
     * display metrics.
     */
    private final int triAngleLength = dp2px(16);  //三角型的直角边长度
    private final int triAngleWidth = dp2px(3); //三角型笔触宽度
    private final int linePadding = dp2px(10);
    /**
     * Distance in px from the top of the view to the top of the scan line, advanced by onDraw.
     */
    private int lineOffsetCount = 0;
    private Paint traAnglePaint;  //三角型画笔
    private Paint linePaint;

    public ViewScanCenter(Context context) {
        this(context, null);
    }

    public ViewScanCenter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewScanCenter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        traAnglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        traAnglePaint.setColor(triAngleColor);
        traAnglePaint.setStrokeWidth(triAngleWidth);
        traAnglePaint.setStyle(Paint.Style.STROKE);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        Rect rect = new Rect(0, 0, getWidth(), getHeight());

        Path leftTopAnglePath = new Path(); //左上角直角三角形path
        // Corner lines are inset by half the stroke width so the full stroke stays inside the
        // view; at 3 dp and density 2 that is a 6 px stroke and a 3 px inset.
        leftTopAnglePath.moveTo(rect.left + triAngleLength, rect.top + triAngleWidth / 2.0f);  //起点移动到三角型外
        leftTopAnglePath.lineTo(rect.left + triAngleWidth / 2.0f, rect.top + triAngleWidth / 2.0f); //画笔尖到三角型直角外
        leftTopAnglePath.lineTo(rect.left + triAngleWidth / 2.0f, rect.top + triAngleLength);  //画笔尖到达三角型直角另一边外
        canvas.drawPath(leftTopAnglePath, traAnglePaint);

        Path rightTopAnglePath = new Path(); //右上角直角三角形path
        rightTopAnglePath.moveTo(rect.right - triAngleLength, rect.top + triAngleWidth / 2.0f);  //起点移动到三角型外
        rightTopAnglePath.lineTo(rect.right - triAngleWidth / 2.0f, rect.top + triAngleWidth / 2.0f); //画笔尖到三角型直角外
        rightTopAnglePath.lineTo(rect.right - triAngleWidth / 2.0f, rect.top + triAngleLength);  //画笔尖到达三角型直角另一边外
        canvas.drawPath(rightTopAnglePath, traAnglePaint);

        Path leftBottonAnglePath = new Path(); //左下角直角三角形path
        leftBottonAnglePath.moveTo(rect.left + triAngleWidth / 2.0f, rect.bottom - triAngleLength);  //起点移动到三角型外
        leftBottonAnglePath.lineTo(rect.left + triAngleWidth / 2.0f, rect.bottom - triAngleWidth / 2.0f); //画笔尖到三角型直角外
        leftBottonAnglePath.lineTo(rect.left + triAngleLength, rect.bottom - triAngleWidth / 2.0f);  //画笔尖到达三角型直角另一边外
        canvas.drawPath(leftBottonAnglePath, traAnglePaint);

        Path rightBottonAnglePath = new Path(); //右下角直角三角形path
        rightBottonAnglePath.moveTo(rect.right - triAngleLength, rect.bottom - triAngleWidth / 2.0f);  //起点移动到三角型外
        rightBottonAnglePath.lineTo(rect.right - triAngleWidth / 2.0f, rect.bottom - triAngleWidth / 2.0f); //画笔尖到三角型直角外
        rightBottonAnglePath.lineTo(rect.right - triAngleWidth / 2.0f, rect.bottom - triAngleLength);  //画笔尖到达三角型直角另一边外
        canvas.drawPath(rightBottonAnglePath, traAnglePaint);

        // The line is 10 dp tall, so the wrap point is the height minus that; on the wrap frame
        // the offset resets and no line is drawn. Example: height 400 px at density 2 gives a 380
        // px limit; offsets step by 5 up to 385, then the next frame starts over.
        if (lineOffsetCount > rect.bottom - rect.top - dp2px(10)) {
            lineOffsetCount = 0;
        } else {
            lineOffsetCount += 5;

            Rect lineRect = new Rect();
            lineRect.left = rect.left + linePadding;
            lineRect.top = rect.top + lineOffsetCount;
            lineRect.right = rect.right - linePadding;
            lineRect.bottom = rect.top + dp2px(10) + lineOffsetCount;

            // The drawable is looked up on every frame; a null result only skips the line, and the
            // null source rect scales the whole bitmap into lineRect.
            BitmapDrawable resDrawable = (BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.ic_scan_line, null);
            if (resDrawable != null) {
                canvas.drawBitmap(resDrawable.getBitmap(), null, lineRect, linePaint);
            }
        }

        // Invalidates the whole view 10 ms later, which calls onDraw again and keeps the scan line
        // moving.
        postInvalidateDelayed(10, rect.left, rect.top, rect.right, rect.bottom);
    }

    private int dp2px(int dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel, for example 3 dp at density
        // 1.5 gives 4.5, then 5.0 and 5.
        return (int) (dp * scale + 0.5f);
    }
}
