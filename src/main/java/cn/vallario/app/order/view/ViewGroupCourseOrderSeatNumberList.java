/*
 * A vertical panel with a heading and a FlowLayout of seat-number labels. setSeatNumberData
 * rebuilds the labels from a list, and only seats whose initial status is EnableChoose become
 * clickable. Clicking a seat disables its label to mark it chosen, re-enables the previously
 * chosen label, and reports the seat's list index to the listener given to setSeatNumberListener.
 * Each label's tag is its index, which matches both its position in the list and its child
 * position in the flow layout.
 */
package cn.vallario.app.order.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.widget.flowlayout.FlowLayout;
import cn.vallario.app.order.model.ItemCourseOrderPaySeatNumber;

import java.util.List;

/**
 * 支付选择座位号的视图
 *
 */
public class ViewGroupCourseOrderSeatNumberList extends LinearLayout {
    public ViewGroupCourseOrderSeatNumberList(Context context) {
        this(context, null);
    }

    public ViewGroupCourseOrderSeatNumberList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewGroupCourseOrderSeatNumberList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private Context mContext;

    private OnPayCourseOrderNumberLabelListener mOnNumberLabelListener;

    private FlowLayout flNumberList;

    /**
     * Child index of the currently chosen seat label; -1 means none is chosen. It is reset on
     * every rebuild.
     */
    private int mLastSeatNumberPosition = -1;

    /**
     * Builds the views in code. Layout params are edited only after each addView, because a view
     * gets its params from the parent when it is added.
     */
    private void initView() {
        setOrientation(VERTICAL);
        TextView tvPayNumberNeedChoose = new TextView(mContext);
        this.addView(tvPayNumberNeedChoose);
        tvPayNumberNeedChoose.setText(R.string.txt_group_course_order_pay_need_choose_number);
        tvPayNumberNeedChoose.setTextSize(18);
        tvPayNumberNeedChoose.setTextColor(Color.parseColor("#292929"));
        ((LayoutParams) tvPayNumberNeedChoose.getLayoutParams()).width = LayoutParams.WRAP_CONTENT;
        ((LayoutParams) tvPayNumberNeedChoose.getLayoutParams()).height = LayoutParams.WRAP_CONTENT;
        ((LayoutParams) tvPayNumberNeedChoose.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) tvPayNumberNeedChoose.getLayoutParams()).topMargin = ScreenUtils.dp2px(19.5f);

        LinearLayout layPayNumberList = new LinearLayout(mContext);
        layPayNumberList.setOrientation(VERTICAL);
        this.addView(layPayNumberList);
        layPayNumberList.getLayoutParams().width = LayoutParams.MATCH_PARENT;
        layPayNumberList.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        layPayNumberList.setBackgroundResource(R.drawable.shape_group_course_order_number_list_bg);
        LayoutParams layoutParams = (LayoutParams) layPayNumberList.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.dp2px(10.5f);
        layoutParams.leftMargin = ScreenUtils.dp2px(15f);
        layoutParams.rightMargin = ScreenUtils.dp2px(15f);
        layPayNumberList.setPadding(ScreenUtils.dp2px(7f), ScreenUtils.dp2px(11.5f), 0, ScreenUtils.dp2px(18f));
        flNumberList = new FlowLayout(mContext);
        layPayNumberList.addView(flNumberList);
        flNumberList.getLayoutParams().width = LayoutParams.MATCH_PARENT;
        flNumberList.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
    }

    /**
     * Hides the whole panel when the seat bar is turned off or the list is null or empty.
     * Otherwise it clears the old labels and the previous choice before adding one label per seat.
     */
    public void setSeatNumberData(boolean showSeatNumBar, List<ItemCourseOrderPaySeatNumber> payNumberList) {
        if (!showSeatNumBar) {
            setVisibility(GONE);
            return;
        }
        if (payNumberList == null || payNumberList.size() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        flNumberList.removeAllViews();
        mLastSeatNumberPosition = -1;
        for (int i = 0; i < payNumberList.size(); i++) {
            ItemCourseOrderPaySeatNumber number = payNumberList.get(i);
            OrderPayNumberLabelView label = new OrderPayNumberLabelView(mContext);
            flNumberList.addView(label);
            label.initLabel(number);
            // The tag is the list index i; because labels are added in list order, it also equals
            // the child index that onClick passes to getChildAt.
            label.setTag(i);
            // A single click listener is created once and shared by all clickable labels.
            if (mOnNumberLabelListener == null) {
                mOnNumberLabelListener = new OnPayCourseOrderNumberLabelListener();
            }
            if (number.numberInitialStatus == ItemCourseOrderPaySeatNumber.NumberStatus.EnableChoose) {
                label.setTag(i);
                label.setOnClickListener(mOnNumberLabelListener);
            }
        }
    }

    private class OnPayCourseOrderNumberLabelListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int seatNumberPosition = (int) v.getTag();
            // Re-enables the label chosen earlier, so only one seat is marked as chosen at a time.
            if (mLastSeatNumberPosition != -1) {
                OrderPayNumberLabelView lastLabel = (OrderPayNumberLabelView) flNumberList.getChildAt(mLastSeatNumberPosition);
                lastLabel.setEnabled(true);
                lastLabel.setSelected(true);
            }
            OrderPayNumberLabelView label = (OrderPayNumberLabelView) flNumberList.getChildAt(seatNumberPosition);
            // The new choice is disabled so it is marked as chosen and cannot be clicked again
            // while chosen.
            label.setEnabled(false);
            mLastSeatNumberPosition = seatNumberPosition;
            // setSeatNumberListener must have been called before any seat is clicked, since the
            // index is handed straight to that listener.
            mOnSelectedSeatNumberListener.backSeatNumberSelectedPosition(seatNumberPosition);
        }
    }

    private OnSelectedSeatNumberListener mOnSelectedSeatNumberListener;

    public void setSeatNumberListener(OnSelectedSeatNumberListener listener) {
        this.mOnSelectedSeatNumberListener = listener;
    }

    public interface OnSelectedSeatNumberListener {
        /**
         * Receives the index of the chosen seat within the list last passed to setSeatNumberData.
         */
        void backSeatNumberSelectedPosition(int selectedNumberPosition);
    }
}
