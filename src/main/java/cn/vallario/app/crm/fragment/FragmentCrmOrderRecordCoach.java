/*
 * Pages through one member's private coach bookings from the server and lets the user filter them
 * by status. loadData builds each request from the page offset, the page size, the member id held
 * by the host ActivityCrmOrderRecord and, once one is chosen, a status id. The first successful
 * response also fills the status list, with a local "all" entry first and the server's statusArr
 * after it. Until that list is filled the filter button does nothing. Picking a status stores it,
 * recolors the filter row and refreshes the list, so later requests carry the chosen status.
 */
package cn.vallario.app.crm.fragment;

import android.graphics.Color;

import cn.vallario.app.App;
import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.fragment.BaseLoadFragment;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemIdName;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.view.dialog.DialogBottomPicker;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.crm.activity.ActivityCrmOrderRecord;
import cn.vallario.app.crm.adapter.AdapterCrmOrderRecordCoach;
import cn.vallario.app.crm.model.ItemCrmOrderRecordCoach;
import cn.vallario.app.databinding.FragmentCrmOrderRecordCoachBinding;
import cn.vallario.app.databinding.ItemCrmOrderRecordCoachBinding;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public class FragmentCrmOrderRecordCoach extends BaseLoadFragment<ItemCrmOrderRecordCoach, ItemCrmOrderRecordCoachBinding, FragmentCrmOrderRecordCoachBinding> {
    /**
     * Picker positions map one-to-one onto this list, with index 0 holding the local "all" entry.
     */
    private final ArrayList<ItemIdName> mStatusList = new ArrayList<>();
    /**
     * Stays null until the user first picks a status; while it is null no status parameter is
     * sent.
     */
    private ItemIdName mCurrentStatus;

    @Override
    protected void initView() {
        super.initView();
        
        resizeHeight(b.layFilter, 38);
        resizeMargin(b.layFilter, 0, 1, 0, 0);
        resizeText(b.tvFilter, 14);
        resizeView(b.ivFilterArrow, 8, 6);
        resizeMargin(b.ivFilterArrow, 5, 0, 0, 0);
    }

    @Override
    protected void onListener() {
        b.layFilter.setOnClickListener(v -> {
            // An empty list means no load has succeeded yet, so there is nothing to offer in the
            // picker.
            if (!App.isFastClick() && !mStatusList.isEmpty()) {
                showFilterDialog();
            }
        });
    }

    @Override
    public BaseBindingAdapter<ItemCrmOrderRecordCoach, ItemCrmOrderRecordCoachBinding> getAdapter() {
        return new AdapterCrmOrderRecordCoach(mActivity);
    }

    @Override
    public LoadMoreRecyclerView getLoadListView() {
        return b.rvBase;
    }

    @Override
    public void loadData(boolean isLoadMore) {
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // Loading more continues from the rows already shown, e.g. with 20 rows loaded it asks for
        // start=20; a refresh starts at 0.
        params.put("start", isLoadMore ? mAdapter.getItemCount() : 0);
        params.put("limit", mPageSize);
        // This cast requires the fragment to be hosted by ActivityCrmOrderRecord.
        params.put("vipUserId", ((ActivityCrmOrderRecord) mActivity).getRelative().targetId);
        if (mCurrentStatus != null) {
            params.put("status", mCurrentStatus.id);
        }

        mDisposable = RxHttpUtils.post("app/club/vip-user/get-private-booked-list", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase item, String msg) throws JSONException {
                loadSuccess(BaseItem.parseList(item.dataArray, ItemCrmOrderRecordCoach.class));
                
                // The list is built only once, so later pages and refreshes keep the same entries
                // and a picked index stays valid.
                if (mStatusList.isEmpty()) {
                    // Its id is never set, so it keeps the model's default, and the color check
                    // below treats an id of 0 as the unfiltered state.
                    ItemIdName item1 = new ItemIdName();
                    item1.name = getString(R.string.txt_crm_order_record_filter_all);
                    mStatusList.clear();
                    mStatusList.add(item1);
                    mStatusList.addAll(BaseItem.parseList(item.data, "statusArr", ItemIdName.class));
                }
            }

            @Override
            public void onError(int code, String msg) {
                loadFail(msg);
            }
        });
    }

    private void showFilterDialog() {
        ArrayList<String> list = new ArrayList<>();
        for (ItemIdName item : mStatusList) {
            list.add(item.name);
        }

        // The current label text preselects the matching option in the picker.
        new DialogBottomPicker(mActivity)
                .setOptions(list)
                .setSelected(b.tvFilter.getText().toString())
                .show((pos, value) -> {
                    // Picking "all" stores that entry instead of null, so later requests still
                    // send a status parameter with its id.
                    mCurrentStatus = mStatusList.get(pos);
                    b.tvFilter.setText(mCurrentStatus.name);
                    
                    if (mCurrentStatus.id == 0) {
                        b.tvFilter.setTextColor(Color.parseColor("#292C33"));
                        b.ivFilterArrow.setColorFilter(Color.parseColor("#C5C5C5"));
                    } else {
                        b.tvFilter.setTextColor(Constant.BASE_COLOR_1);
                        b.ivFilterArrow.setColorFilter(Constant.BASE_COLOR_1);
                    }
                    
                    // Reloads the list so the new status applies from the first page.
                    startRefresh();
        });
    }
}
