/*
 * Holds a filter bar with two text search fields and two option pickers, all feeding one change
 * listener, plus a count display. Typing or picking an option calls onFilterChanged, and the
 * listener can then read the current state through addFilterParams. Index 0 in either picker means
 * no filter: the label shows a default prompt in neutral colours, and addFilterParams leaves that
 * key out. setListener must be called before the user interacts, because every callback calls
 * mListener directly.
 */
package cn.vallario.app.gym.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import cn.vallario.app.R;
import cn.vallario.app.club.view.clubbtn.ClubFontUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.databinding.ViewGymRecordFilterBinding;
import cn.vallario.app.gym.model.ItemGymRecord;

import java.util.HashMap;

public class ViewGymRecordFilter extends BaseBindingLinearLayout<ViewGymRecordFilterBinding> {
    private OnFilterChangeListener mListener;
    /**
     * Selected order status option; 0 means unfiltered, and any other value indexes
     * ItemGymRecord.ORDER_STATUSES and is sent as orderState.
     */
    private int mOrderStatusIndex;
    /**
     * Selected pay status option; 0 means unfiltered, and any other value indexes
     * ItemGymRecord.PAY_STATUSES and is sent as payState.
     */
    private int mPayStatusIndex;

    public ViewGymRecordFilter(Context context) {
        this(context, null);
    }

    public ViewGymRecordFilter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewGymRecordFilter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Each search view callback only signals a change; its text argument is ignored and read
        // again from the edit text in addFilterParams.
        b.svMemberInfo.setListener(text -> mListener.onFilterChanged());
        b.svOrderId.setListener(text -> mListener.onFilterChanged());

        // The dialog opens with the current index preselected. The label is updated before the
        // listener fires, so a listener that calls addFilterParams already sees the new index.
        b.layOrderStatus.setOnClickListener(v ->
                new OptionGymRecordFilterOrderStatus().showOptionsDialog(mContext, mOrderStatusIndex,
                        (index, text) -> {
                            setOrderStatus(index);
                            mListener.onFilterChanged();
                        })
        );

        b.layPayStatus.setOnClickListener(v ->
                new OptionGymRecordFilterPayStatus().showOptionsDialog(mContext, mPayStatusIndex,
                        (index, text) -> {
                            setPayStatus(index);
                            mListener.onFilterChanged();
                        })
        );

        // Starting both statuses at 0 shows the default prompts and neutral colours before
        // anything is picked.
        setOrderStatus(0);
        setPayStatus(0);
    }

    private void setOrderStatus(int status) {
        mOrderStatusIndex = status;

        // Index 0 restores the prompt string with dark text, a translucent pressed variant and a
        // grey arrow. Any other index shows that status name in the theme colours. Example:
        // picking index 2 shows ORDER_STATUSES[2], and addFilterParams then adds orderState=2.
        if (status == 0) {
            b.tvOrderStatus.setText(R.string.txt_gym_record_filter_order_status);
            b.tvOrderStatus.getTextColorBuilder()
                    .setTextColor(Color.parseColor("#292C33"))
                    .setTextPressedColor(Color.parseColor("#80292C33"))
                    .intoTextColor();
            b.ivOrderStatus.setImageDrawable(ImageUtils.getImagePressStatesDrawable(mContext, R.drawable.ic_gym_record_arrow_down, Color.parseColor("#DFDFDF")));
        } else {
            b.tvOrderStatus.setText(ItemGymRecord.ORDER_STATUSES[mOrderStatusIndex]);
            b.tvOrderStatus.getTextColorBuilder()
                    .setTextColor(ContextCompat.getColor(mContext, R.color.theme_color))
                    .setTextPressedColor(ContextCompat.getColor(mContext, R.color.theme_color_pressed))
                    .intoTextColor();
            b.ivOrderStatus.setImageDrawable(ImageUtils.getImagePressStatesDrawable(mContext, R.drawable.ic_gym_record_arrow_down, ContextCompat.getColor(mContext, R.color.theme_color)));
        }
    }

    private void setPayStatus(int status) {
        mPayStatusIndex = status;

        // Mirrors setOrderStatus, using PAY_STATUSES and the pay status views.
        if (status == 0) {
            b.tvPayStatus.setText(R.string.txt_gym_record_filter_pay_status);
            b.tvPayStatus.getTextColorBuilder()
                    .setTextColor(Color.parseColor("#292C33"))
                    .setTextPressedColor(Color.parseColor("#80292C33"))
                    .intoTextColor();
            b.ivPayStatus.setImageDrawable(ImageUtils.getImagePressStatesDrawable(mContext, R.drawable.ic_gym_record_arrow_down, Color.parseColor("#DFDFDF")));
        } else {
            b.tvPayStatus.setText(ItemGymRecord.PAY_STATUSES[mPayStatusIndex]);
            b.tvPayStatus.getTextColorBuilder()
                    .setTextColor(ContextCompat.getColor(mContext, R.color.theme_color))
                    .setTextPressedColor(ContextCompat.getColor(mContext, R.color.theme_color_pressed))
                    .intoTextColor();
            b.ivPayStatus.setImageDrawable(ImageUtils.getImagePressStatesDrawable(mContext, R.drawable.ic_gym_record_arrow_down, ContextCompat.getColor(mContext, R.color.theme_color)));
        }
    }

    @Override
    protected void resizeView() {
        // Overrides the base layout hook to size the bar through the base resize helpers, giving
        // both status cells identical dimensions.
        resizeHeight(b.getRoot(), 90);
        resizePadding(b.getRoot(), 6, 7, 0, 7);

        resizeWidth(b.layOrderStatus, 88);
        resizeWidth(b.tvOrderStatus, 57);
        resizeMargin(b.tvOrderStatus, 10, 0, 0, 0);
        resizeText(b.tvOrderStatus, 13);
        resizeView(b.ivOrderStatus, 8, 6);

        resizeWidth(b.layPayStatus, 88);
        resizeWidth(b.tvPayStatus, 57);
        resizeMargin(b.tvPayStatus, 10, 0, 0, 0);
        resizeText(b.tvPayStatus, 13);
        resizeView(b.ivPayStatus, 8, 6);

        resizeWidth(b.layCount, 50);
        // The count box gets radius arguments 7, 0, 7, 0, so only two corners are rounded, and a
        // 1-unit stroke, all converted through realPx.
        b.layCount.getShapeDrawableBuilder()
                .setRadius(realPx(7), 0, realPx(7), 0)
                .setStrokeSize(realPx(1))
                .intoBackground();
        resizeText(b.tvCountValue, 17);
        resizeText(b.tvCount, 12);

        ClubFontUtils.setNumberFont(b.tvCountValue);
    }

    public interface OnFilterChangeListener {
        void onFilterChanged();
    }

    public void setListener(OnFilterChangeListener listener) {
        mListener = listener;
    }

    /**
     * Only filters that are set are added: the trimmed member text as other, the trimmed order id
     * as orderSn, and non-zero indexes as orderState and payState. Example: an order field of " 42
     * " with pay index 1 adds orderSn="42" and payState=1. HashMap.put overwrites keys of the same
     * name, and any existing entry for an unset filter stays untouched.
     */
    public void addFilterParams(HashMap<String, Object> map) {
        String otherInfo = b.svMemberInfo.getEt().getText().toString().trim();
        if (!TextUtils.isEmpty(otherInfo))
            map.put("other", otherInfo);

        String orderId = b.svOrderId.getEt().getText().toString().trim();
        if (!TextUtils.isEmpty(orderId))
            map.put("orderSn", orderId);

        if (mOrderStatusIndex != 0)
            map.put("orderState", mOrderStatusIndex);

        if (mPayStatusIndex != 0)
            map.put("payState", mPayStatusIndex);
    }

    /**
     * Shows the string exactly as given, with no formatting or number check.
     */
    public void setCount(String count) {
        b.tvCountValue.setText(count);
    }
}
