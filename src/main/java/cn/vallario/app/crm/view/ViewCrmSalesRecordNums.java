/*
 * Summary strip showing a count and a money total for sales records, with its sizes applied in
 * resizeView through base-class helpers. setData formats both values with StringUtils.money, so
 * the count appears in the same number format as the money.
 */
package cn.vallario.app.crm.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.vallario.app.common.util.StringUtils;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.databinding.ViewCrmSalesRecordListNumsBinding;

public class ViewCrmSalesRecordNums extends BaseBindingLinearLayout<ViewCrmSalesRecordListNumsBinding> {


    public ViewCrmSalesRecordNums(@NonNull Context context) {
        this(context, null);
    }

    public ViewCrmSalesRecordNums(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCrmSalesRecordNums(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void resizeView() {
        resizeMargin(b.getRoot(), 0, 2, 0, 2);
        resizePadding(b.getRoot(), 0, 5, 0, 5);
        resizeHeight(b.getRoot(), 72);

        //ivMoney
        resizeMargin(b.ivMoney, 0, 5, 2, 5);
        resizeView(b.ivMoney, 12, 12);

        //tvMoneyTitle
        resizeText(b.tvMoneyTitle, 12);

        //tvMoney
        resizeText(b.tvMoney, 19);

        //ivCount
        resizeMargin(b.ivCount, 0, 5, 2, 5);
        resizeView(b.ivCount, 12, 12);

        //tvCountTitle
        resizeText(b.tvCountTitle, 12);

        //tvCount
        resizeText(b.tvCount, 19);
    }

    /**
     * The count is a double and goes through the money formatter, so it may show decimals.
     */
    public void setData(double count, double money) {
        b.tvCount.setText(StringUtils.money(count));
        b.tvMoney.setText(StringUtils.money(money));
    }

    /**
     * Takes a string resource id that replaces the title above the count.
     */
    public void setCountName(int nameRes) {
        b.tvCountTitle.setText(nameRes);
    }

}
