/*
 * Forms one titled section of the filter panel: a four-column grid of options backed by
 * AdapterCrmMemberTopFilterType, which holds the options and the selection state. This view only
 * forwards data, selection queries and the change listener to that adapter. The setters return
 * this so they can be chained, with setData last because it returns void.
 */
package cn.vallario.app.crm.view.memberlist;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.crm.model.memberlist.ItemCrmMemberFilterOne;
import cn.vallario.app.databinding.ViewCrmMemberTopFilterTypeBinding;

import java.util.ArrayList;
import java.util.List;

public class ViewCrmMemberTopFilterType extends BaseBindingLinearLayout<ViewCrmMemberTopFilterTypeBinding> {

    private final AdapterCrmMemberTopFilterType mAdapter;

    public ViewCrmMemberTopFilterType(Context context) {
        this(context, null);
    }

    public ViewCrmMemberTopFilterType(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCrmMemberTopFilterType(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Four options per row.
        b.rvItem.setLayoutManager(new GridLayoutManager(mContext, 4));
        mAdapter = new AdapterCrmMemberTopFilterType(mContext);
        b.rvItem.setAdapter(mAdapter);

        resizeText(b.tvTitle, 15);
        resizeText(b.tvDes, 12);
    }

    public ViewCrmMemberTopFilterType setFilterSelectChangeListener(AdapterCrmMemberTopFilterType.OnFilterSelectChange listener) {
        mAdapter.setListener(listener);
        return this;
    }

    /**
     * A resource id of 0 blanks the title, because passing 0 to setText(int) would fail the
     * resource lookup.
     */
    public ViewCrmMemberTopFilterType setTitle(int resTitle) {
        if (resTitle != 0) b.tvTitle.setText(resTitle);
        else b.tvTitle.setText("");
        return this;
    }

    /**
     * Same 0 rule as setTitle, used for sections that have no description.
     */
    public ViewCrmMemberTopFilterType setDes(int resDes) {
        if (resDes != 0) b.tvDes.setText(resDes);
        else b.tvDes.setText("");
        return this;
    }

    public ViewCrmMemberTopFilterType setIsRadio(boolean isRadio) {
        mAdapter.setIsRadio(isRadio);
        return this;
    }

    /**
     * Returns void, so it has to end the chain built in ViewCrmMemberTopFilter.initType.
     */
    public void setData(List<ItemCrmMemberFilterOne> items) {
        mAdapter.setData(items);
    }

    public int getSelectedCount() {
        return mAdapter.getSelectedCount();
    }

    public ArrayList<ItemCrmMemberFilterOne> getSelectedOnes() {
        return mAdapter.getSelectedOnes();
    }

    public void clearSelected() {
        mAdapter.clear();
    }

    /**
     * Passes the confirmed list to the adapter, which decides which of its options count as
     * selected.
     */
    public void setSelectedFilters(ArrayList<ItemCrmMemberFilterOne> filters) {
        mAdapter.setSelectedFilters(filters);
    }
}
