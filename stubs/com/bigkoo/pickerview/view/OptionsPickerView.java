// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): a picker of up to three linked option wheels.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private WheelView wvOption1;
    private WheelView wvOption2;
    private WheelView wvOption3;

    private List<T> mOptions1Items;
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;

    private int option1;
    private int option2;
    private int option3;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        initViews();
        if (mPickerOptions.customListener == null) {
            WheelView[] wheels = addDefaultLayout(3);
            wvOption1 = wheels[0];
            wvOption2 = wheels[1];
            wvOption3 = wheels[2];
        } else {
            inflateCustomLayout();
            wvOption1 = findWheel("options1");
            wvOption2 = findWheel("options2");
            wvOption3 = findWheel("options3");
        }
        setUpWheel(wvOption1);
        setUpWheel(wvOption2);
        setUpWheel(wvOption3);
        wvOption1.setOnItemSelectedListener(index -> {
            linkOption2();
            notifyChanged();
        });
        wvOption2.setOnItemSelectedListener(index -> {
            linkOption3();
            notifyChanged();
        });
        wvOption3.setOnItemSelectedListener(index -> notifyChanged());
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        wvOption1.setAdapter(new ArrayWheelAdapter<>(mOptions1Items));
        wvOption2.setVisibility(mOptions2Items == null ? View.GONE : View.VISIBLE);
        wvOption3.setVisibility(mOptions3Items == null ? View.GONE : View.VISIBLE);
        applySelection();
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        applySelection();
    }

    private void applySelection() {
        wvOption1.setCurrentItem(option1);
        if (mOptions2Items != null) {
            wvOption2.setAdapter(new ArrayWheelAdapter<>(pick(mOptions2Items, wvOption1.getCurrentItem())));
            wvOption2.setCurrentItem(option2);
        }
        if (mOptions3Items != null) {
            wvOption3.setAdapter(new ArrayWheelAdapter<>(
                    pick(pick(mOptions3Items, wvOption1.getCurrentItem()), wvOption2.getCurrentItem())));
            wvOption3.setCurrentItem(option3);
        }
    }

    private static <E> List<E> pick(List<List<E>> lists, int index) {
        if (lists == null || index < 0 || index >= lists.size() || lists.get(index) == null) {
            return new ArrayList<>();
        }
        return lists.get(index);
    }

    private void linkOption2() {
        if (mOptions2Items != null) {
            List<T> items = pick(mOptions2Items, wvOption1.getCurrentItem());
            int current = Math.min(wvOption2.getCurrentItem(), items.size() - 1);
            wvOption2.setAdapter(new ArrayWheelAdapter<>(items));
            wvOption2.setCurrentItem(Math.max(0, current));
        }
        linkOption3();
    }

    private void linkOption3() {
        if (mOptions3Items != null) {
            List<T> items = pick(pick(mOptions3Items, wvOption1.getCurrentItem()), wvOption2.getCurrentItem());
            int current = Math.min(wvOption3.getCurrentItem(), items.size() - 1);
            wvOption3.setAdapter(new ArrayWheelAdapter<>(items));
            wvOption3.setCurrentItem(Math.max(0, current));
        }
    }

    private void notifyChanged() {
        if (mPickerOptions.optionsSelectChangeListener != null) {
            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(
                    wvOption1.getCurrentItem(), wvOption2.getCurrentItem(), wvOption3.getCurrentItem());
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(
                    wvOption1.getCurrentItem(), wvOption2.getCurrentItem(), wvOption3.getCurrentItem(), clickView);
        }
    }
}
