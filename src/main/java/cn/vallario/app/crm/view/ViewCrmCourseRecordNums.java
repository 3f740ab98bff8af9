/*
 * Shows two summary figures above the course record list: an order count and a money total.
 * setData writes both values as text.
 */
package cn.vallario.app.crm.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.databinding.ViewCrmCourseRecordListNumsBinding;

import java.text.DecimalFormat;

public class ViewCrmCourseRecordNums extends BaseBindingLinearLayout<ViewCrmCourseRecordListNumsBinding> {
    public ViewCrmCourseRecordNums(Context context) {
        this(context, null);
    }

    public ViewCrmCourseRecordNums(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCrmCourseRecordNums(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void resizeView() {
        resizeMargin(b.layView, 0, 6, 0, 6);
        resizeHeight(b.layView, 72);

        // 数量
        resizeMargin(b.ivCount, 0, 5, 2, 5);
        resizeView(b.ivCount, 12, 12);
        resizeText(b.tvCountTitle, 12);
        resizeText(b.tvCount, 19);
        // 金额
        resizeMargin(b.ivMoney, 0, 5, 2, 5);
        resizeView(b.ivMoney, 12, 12);
        resizeText(b.tvMoneyTitle, 12);
        resizeText(b.tvMoney, 19);
    }

    public void setData(int orderNums, double money) {
        b.tvCount.setText(String.valueOf(orderNums));
        // The pattern "#.##" keeps at most two decimals and drops trailing zeros: 12.0 shows as
        // "12" and 3.456 as "3.46".
        b.tvMoney.setText(new DecimalFormat("#.##").format(money));
    }
}
