/*
 * A text view for one course label inside a FlowLayout. setLabelContent sets the text, background,
 * a 10sp single-line ellipsized style, horizontal padding, 3dp top and right margins and a 16dp
 * height. It casts the current layout params to FlowLayout.LayoutParams, so the view must already
 * be added to a FlowLayout before it is called.
 */
package cn.vallario.app.order.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.widget.flowlayout.FlowLayout;

/**
 * 课程列表标签
 *
 */
public class ViewGroupCourseLabel extends AppCompatTextView {
    public ViewGroupCourseLabel(Context context) {
        this(context, null);
    }

    public ViewGroupCourseLabel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewGroupCourseLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLabelContent(String content) {
        FlowLayout.LayoutParams params = (FlowLayout.LayoutParams) getLayoutParams();
        setText(content);
        setBackgroundResource(R.drawable.shape_group_course_item_label_bg_normal);
        setTextSize(10f);
        setPadding(ScreenUtils.dp2px(6), 0, ScreenUtils.dp2px(6), 0);
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
        setGravity(Gravity.CENTER_VERTICAL);
        params.topMargin = ScreenUtils.dp2px(3f);
        params.rightMargin = ScreenUtils.dp2px(3f);
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ScreenUtils.dp2px(16f);
        setLayoutParams(params);
    }
}
