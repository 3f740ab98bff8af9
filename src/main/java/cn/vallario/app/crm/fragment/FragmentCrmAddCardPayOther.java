/*
 * Shows an amount due, formatted to two decimals, above a list of payment methods, and lets the
 * user pick at most one method, which it reports to an outside listener. newInstance stores the
 * amount and the list in the argument Bundle under "args_item" and "args_items", and initVariable
 * reads them back under the same keys, so the fragment needs to be built through newInstance. The
 * label above the amount is chosen from the current club's isSubMach flag. Tapping a method
 * toggles it in the adapter and passes the new choice, or null when cleared, to the listener.
 */
package cn.vallario.app.crm.fragment;

import android.os.Bundle;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.fragment.BaseBindingFragment;
import cn.vallario.app.crm.adapter.AdapterCrmAddCardPayOtherMethods;
import cn.vallario.app.crm.model.ItemCrmAddCardPayMethod;
import cn.vallario.app.databinding.FragmentCrmAddCardPayOtherBinding;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class FragmentCrmAddCardPayOther extends BaseBindingFragment<FragmentCrmAddCardPayOtherBinding> {
    private double mMoneyValue;
    private AdapterCrmAddCardPayOtherMethods mAdapter;
    private ArrayList<ItemCrmAddCardPayMethod> mMethodList;
    private OnPayMethodChooseListener mListener;

    public interface OnPayMethodChooseListener {
        void onMethodChoose(ItemCrmAddCardPayMethod item);
    }

    /**
     * The list is stored as a Serializable, and both keys must match the ones read in
     * initVariable.
     */
    public static FragmentCrmAddCardPayOther newInstance(double item, ArrayList<ItemCrmAddCardPayMethod> items) {
        Bundle args = new Bundle();
        args.putDouble("args_item", item);
        args.putSerializable("args_items", items);
        FragmentCrmAddCardPayOther fragment = new FragmentCrmAddCardPayOther();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initVariable() {
        mAdapter = new AdapterCrmAddCardPayOtherMethods(mActivity);
        // A missing amount falls back to 0, which bindData shows as "0.00".
        mMoneyValue = getArguments().getDouble("args_item", 0);
        mMethodList = (ArrayList<ItemCrmAddCardPayMethod>) getArguments().getSerializable("args_items");

        // Only a flag value of exactly 1 picks the alternate label; any other value keeps the
        // default text.
        if (GlobalModels.getCurrentClub().isSubMach == 1) {
            b.tvMoney.setText(R.string.txt_crm_add_card_pay_other_money_sub_mach);
        } else {
            b.tvMoney.setText(R.string.txt_crm_add_card_pay_other_money);
        }
    }

    @Override
    protected void initView() {
        resizeText(b.tvMoney, 15f);
        resizeMargin(b.tvMoney, 0, 24, 0, 5);

        resizeText(b.tvMoneyValue, 29f);

        resizeText(b.tvTip, 15f);
        resizeMargin(b.tvTip, 0, 33, 0, 15);
        resizeMargin(b.layMethods, 14, 0, 14, 14);

        b.layMethods.setCornerRadius(realPx(4));
        b.layMethods.setShadowLimit(realPx(3));
        b.layMethods.setShadowOffsetY(realPx(1));

        b.rvMethods.setAdapter(mAdapter);
    }

    @Override
    protected void onListener() {
        mAdapter.setClickListener(new BaseBindingAdapter.OnItemClickListener<ItemCrmAddCardPayMethod>() {
            @Override
            public void onClick(ItemCrmAddCardPayMethod item, int position) {
                // Tapping the method that is already chosen clears the choice by setting the
                // chosen id to 0, so at most one method is chosen at any time.
                if (item.id == mAdapter.getChoseId()) {
                    mAdapter.setChosenId(0);
                    if (mListener != null) {
                        // A cleared choice is reported as null, so listeners must handle a null
                        // item.
                        mListener.onMethodChoose(null);
                    }
                } else {
                    // Any other tap replaces the previous choice with this item's id.
                    mAdapter.setChosenId(item.id);
                    if (mListener != null) {
                        mListener.onMethodChoose(item);
                    }
                }
            }

            @Override
            public void onLongClick(ItemCrmAddCardPayMethod item, int position) {
                // No Action
            }
        });
    }

    @Override
    protected void bindData() {
        // The pattern always gives two decimals, e.g. 12.5 becomes "12.50" and 3 becomes "3.00".
        DecimalFormat format = new DecimalFormat("0.00");
        b.tvMoneyValue.setText(format.format(mMoneyValue));

        mAdapter.setData(mMethodList);
    }

    /**
     * With no listener set, taps still change the highlighted method but the choice is not
     * reported anywhere.
     */
    public void setListener(OnPayMethodChooseListener listener) {
        mListener = listener;
    }
}
