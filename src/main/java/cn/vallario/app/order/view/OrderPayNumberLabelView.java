/*
 * Text label that shows one seat number inside a FlowLayout and styles itself from that seat's
 * state. initLabel sets its size and margins, then its background, text and state-based text
 * colours. setTextBg then sets the enabled and selected flags that those state lists follow.
 */
package cn.vallario.app.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.widget.flowlayout.FlowLayout;
import cn.vallario.app.order.model.ItemCourseOrderPaySeatNumber;

public class OrderPayNumberLabelView extends AppCompatTextView {
    private Context mContext;
    private FlowLayout.LayoutParams lp;

    public OrderPayNumberLabelView(Context context) {
        this(context,null);
    }

    public OrderPayNumberLabelView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public OrderPayNumberLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * Must run after the view has FlowLayout layout params, because the cast would fail on any
     * other type and a null would throw. The params object is changed in place.
     */
    public void initLabel(ItemCourseOrderPaySeatNumber seatNumber){
        lp = (FlowLayout.LayoutParams) getLayoutParams();
        // Each label gets one sixth of the screen width, after 89.5dp is taken off.
        lp.width = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(89.5f)) / 6;
        lp.height = ScreenUtils.dp2px(31.0f);

        lp.topMargin = ScreenUtils.dp2px(6.5f);
        lp.leftMargin = ScreenUtils.dp2px(6.5f);

        setBackgroundResource(R.drawable.selector_course_order_member_pay_number_list_bg);
        setGravity(Gravity.CENTER);
        setText(String.valueOf(seatNumber.numberValue));
        setTextSize(17);
        // A colour state list is used, so the text colour follows the enabled and selected flags
        // set below.
        setTextColor(mContext.getResources().getColorStateList(R.color.selector_course_order_member_pay_number_text));
        
        setTextBg(seatNumber);
    }

    /**
     * 1.未选中时 通过 setSelected(true) | setSelected(false) 区分可点和不可点样式
     *
     * 2.如果选中的话，就点不动了
     *
     * @param seatNumber
     */
    private void setTextBg(ItemCourseOrderPaySeatNumber seatNumber) {
        // A seat that is already selected is disabled whatever its initial status. Otherwise it is
        // enabled, and the selected flag mirrors numberInitialStatus. Any other status value
        // leaves the selected flag unchanged.
        if (seatNumber.isNumberSelected) {
            setEnabled(false);
        }else {
            setEnabled(true);

            switch (seatNumber.numberInitialStatus) {
                case EnableChoose:
                    setSelected(true);
                    break;
                case DisableChoose:
                    setSelected(false);
                    break;
                default:
                    break;
            }
        }
    }
}
