/*
 * Non-cyclic wheel picker of strings that acts as its own adapter, answering count, item and index
 * lookups from a private copy of the list given to setItems.
 */
package cn.vallario.app.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class StringWheelView extends WheelView implements WheelAdapter<String> {

    private final List<String> mItems = new ArrayList<>();

    public StringWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCyclic(false);
    }

    public StringWheelView(Context context) {
        this(context, null);
    }

    public void setItems(List<String> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }

        // Setting the adapter again after each copy makes the wheel re-read the new count and
        // items; a null list leaves it empty.
        setAdapter(this);
    }

    public void setCurrentItem(String value) {
        // indexOf gives -1 for a value not in the list, and that is passed on unchanged.
        int index = indexOf(value);
        setCurrentItem(index);
    }

    @Override
    public int getItemsCount() {
        return mItems.size();
    }

    @Override
    public String getItem(int index) {
        return mItems.get(index);
    }

    @Override
    public int indexOf(String o) {
        return mItems.indexOf(o);
    }
}
