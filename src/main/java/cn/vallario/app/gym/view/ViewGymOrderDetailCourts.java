/*
 * Lists the courts of an order vertically, one inflated row per court, with a date header shown
 * only where the date differs from the row before. Each row shows the court name with an optional
 * left or right half suffix, its time range, and its price to two decimals.
 */
package cn.vallario.app.gym.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.gym.model.ItemGymOrderCourt;

import java.text.DecimalFormat;
import java.util.List;

public class ViewGymOrderDetailCourts extends LinearLayout {
    private Context mContext;

    /**
     * Labels indexed by weekIndex, where 0 maps to Sunday and 6 to Saturday; an index outside 0 to
     * 6 throws.
     */
    private int[] WEEK_RES = new int[]{
            R.string.time_week_sunday,
            R.string.time_week_monday,
            R.string.time_week_tuesday,
            R.string.time_week_wednesday,
            R.string.time_week_thursday,
            R.string.time_week_friday,
            R.string.time_week_saturday,
    };

    public ViewGymOrderDetailCourts(Context context) {
        super(context);
        init();
    }

    public ViewGymOrderDetailCourts(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViewGymOrderDetailCourts(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        mContext = getContext();

        setOrientation(VERTICAL);
    }

    /**
     * Removes every row on each call before adding new ones; items sharing a date must be adjacent
     * to share one header.
     */
    public void setItems(List<ItemGymOrderCourt> items) {
        removeAllViews();

        View itemView;
        TextView tvDate, tvNameTime, tvPrice;
        ItemGymOrderCourt item;
        StringBuilder sb;
        for (int i = 0; i < items.size(); ++i) {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.item_gym_order_detail_court, null);
            tvDate = (TextView) itemView.findViewById(R.id.tv_gym_order_detail_court_date);
            tvNameTime = (TextView) itemView.findViewById(R.id.tv_gym_order_detail_court_name_time);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_gym_order_detail_court_price);

            item = items.get(i);
            // For dates A, A, B the header shows on rows 0 and 2 and is hidden on row 1.
            if (i == 0 || !item.dateStr.equals(items.get(i - 1).dateStr)) {
                tvDate.setVisibility(VISIBLE);
                tvDate.setText(String.format("%s(%s)", item.dateStr, mContext.getString(WEEK_RES[item.weekIndex])));
            } else {
                tvDate.setVisibility(GONE);
            }

            sb = new StringBuilder(item.name);
            // half 1 appends the left suffix and 2 the right one; any other value leaves the name
            // unchanged.
            if (item.half == 1) {
                sb.append(mContext.getString(R.string.txt_gym_order_project_half_left));
            } else if (item.half == 2) {
                sb.append(mContext.getString(R.string.txt_gym_order_project_half_right));
            }
            tvNameTime.setText(String.format("%s %s-%s", sb.toString(), item.startTime, item.endTime));

            // The pattern 0.00 turns 12.5 into 12.50 and 8 into 8.00, shown after the yuan sign
            // and a space.
            tvPrice.setText(String.format("\u00a5 %s", new DecimalFormat("0.00").format(item.price)));
            addView(itemView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
    }
}
