/*
 * Shows an amount and a list of other payment methods to pick from. newInstance packs the amount
 * and the method list into the arguments, and initVariable reads them back and creates the
 * adapter. initView sizes the views and attaches the adapter, onListener makes a row click toggle
 * the choice, and bindData shows the amount and hands the list to the adapter. The chosen method,
 * or null when the choice is cleared, is reported to the listener registered with setListener.
 */
package cn.vallario.app.card.fragment;

import android.os.Bundle;

import cn.vallario.app.card.adapter.AdapterCrmAddCardPayOtherMethods;
import cn.vallario.app.card.model.ItemCardPayType;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.fragment.BaseBindingFragment;
import cn.vallario.app.databinding.FragmentCardPayOtherBinding;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class FragmentCardPayOther extends BaseBindingFragment<FragmentCardPayOtherBinding> {
    private AdapterCrmAddCardPayOtherMethods mAdapter;
    
    private double mMoneyValue;
    private ArrayList<ItemCardPayType> mMethodList;
    
    /**
     * The keys written here must match the ones read in initVariable. The list goes into the
     * bundle as a Serializable.
     */
    public static FragmentCardPayOther newInstance(double moneyValue, ArrayList<ItemCardPayType> methodList) {
        Bundle bundle = new Bundle();
        bundle.putDouble("args_item", moneyValue);
        bundle.putSerializable("args_items", methodList);
        final FragmentCardPayOther fragment = new FragmentCardPayOther();
        fragment.setArguments(bundle);
        return fragment;
    }
    
    @Override
    protected void initVariable() {
        mAdapter = new AdapterCrmAddCardPayOtherMethods(mActivity);
        
        // Falls back to 0.0 when the amount key is absent. getArguments returns null if the
        // fragment was not built through newInstance, and this call would then fail.
        mMoneyValue = getArguments().getDouble("args_item", 0.0D);
        // This is an unchecked cast. If no list was passed, the value is null, and that null
        // reaches setData in bindData.
        mMethodList = (ArrayList<ItemCardPayType>)getArguments().getSerializable("args_items");
    }
    
    @Override
    protected void initView() {
        resizeText(b.tvMoney, 15);
        resizeMargin(b.tvMoney, 0, 24, 0, 5);
        
        resizeText(b.tvMoneyValue, 29);
        
        resizeText(b.tvTip, 15);
        resizeMargin(b.tvTip, 0, 33, 0, 15);
        
        resizeMargin(b.layMethods, 14, 0, 14, 14);
        b.layMethods.setCornerRadius(realPx(4));
        b.layMethods.setShadowLimit(realPx(3));
        b.layMethods.setShadowOffsetY(realPx(1));
        
        b.rvMethods.setAdapter(mAdapter);
    }
    
    @Override
    protected void onListener() {
        mAdapter.setClickListener(new BaseBindingAdapter.OnItemClickListener<ItemCardPayType>() {
            public void onClick(ItemCardPayType itemCardPayType, int i) {
                // Clicking the method that is already chosen clears the choice back to 0 and
                // reports null. Clicking any other method selects it and reports it. For example,
                // tapping id 3 twice reports method 3 and then null.
                if (itemCardPayType.id == FragmentCardPayOther.this.mAdapter.getChoseId()) {
                    FragmentCardPayOther.this.mAdapter.setChosenId(0);
                    if (FragmentCardPayOther.this.mListener != null)
                        FragmentCardPayOther.this.mListener.onMethodChoose(null);
                } else {
                    FragmentCardPayOther.this.mAdapter.setChosenId(itemCardPayType.id);
                    if (FragmentCardPayOther.this.mListener != null)
                        FragmentCardPayOther.this.mListener.onMethodChoose(itemCardPayType);
                }
            }
            
            public void onLongClick(ItemCardPayType itemCardPayType, int i) {}
        });
    }
    
    @Override
    protected void bindData() {
        // Always shows two decimals. For example, 12.5 shows as 12.50 and 0 shows as 0.00.
        b.tvMoneyValue.setText(new DecimalFormat("0.00").format(mMoneyValue));
        mAdapter.setData(mMethodList);
    }
    
    /**
     * This listener may never be set, so each click checks it for null before reporting.
     */
    private OnPayMethodChooseListener mListener;
    
    public void setListener(OnPayMethodChooseListener listener) {
        mListener = listener;
    }
    
    public interface OnPayMethodChooseListener {
        void onMethodChoose(ItemCardPayType payType);
    }
}
