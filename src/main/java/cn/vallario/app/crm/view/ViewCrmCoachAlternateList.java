/*
 * Shows the alternates for one schedule as a paged list, fetched from the server ten at a time.
 * The offset is the number of items already in the adapter. A Status value drives the footer text,
 * which doubles as the tap target for loading more or retrying. A generation counter lets
 * refreshList switch schedules while replies to older requests are thrown away. setOrderItem
 * supplies the order passed on when an alternate is tapped, and it decides whether the adapter
 * allows changing visibility.
 */
package cn.vallario.app.crm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.crm.activity.ActivityCrmCoachAlternateChangeVisible;
import cn.vallario.app.crm.adapter.AdapterCrmCoachAlternateList;
import cn.vallario.app.crm.model.ItemCrmCoachAlternate;
import cn.vallario.app.crm.model.ItemCrmCoachOrder;
import cn.vallario.app.databinding.ViewCrmCoachAlternateListBinding;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public class ViewCrmCoachAlternateList extends BaseBindingLinearLayout<ViewCrmCoachAlternateListBinding> {

    private final AdapterCrmCoachAlternateList mAdapter;

    /**
     * Null until the first load, so the footer ignores taps before refreshList has run.
     */
    private Status mStatus;

    private int mScheduleId;
    /**
     * Bumped by each refreshList; every request captures it, and a reply is applied only if the
     * value still matches.
     */
    private int mRequestGen;
    private ItemCrmCoachOrder mItem;

    public ViewCrmCoachAlternateList(Context context) {
        this(context, null);
    }

    public ViewCrmCoachAlternateList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCrmCoachAlternateList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mAdapter = new AdapterCrmCoachAlternateList(mContext);
        b.rvList.setAdapter(mAdapter);

        b.tvListStatus.setOnClickListener(v -> {
            // Loading is left out so repeated taps cannot send a second request for the same page.
            if (mStatus == Status.HasMore || mStatus == Status.Error) {
                loadAlternateListFromServer();
            }
        });

        // Passes whatever mItem holds at tap time, which is null if setOrderItem has not been
        // called yet.
        mAdapter.setListener(alternate -> ActivityCrmCoachAlternateChangeVisible.start(mContext, mItem, alternate));
    }

    @Override
    protected void resizeView() {
        resizeMargin(b.layList, 6.0f, 0f, 6.0f, 6.0f);
        b.layList.setCornerRadius(realPx(3.0));
        b.layList.setShadowLimit(realPx(6.0));
        resizePadding(b.layListInner, 10.0f, 15.0f, 10.0f, 15.0f);
        resizeText(b.tvListTitle, 17.0f);

        resizeMargin(b.rvList, 0, 25.0f, 0, 0);
        resizeText(b.tvListStatus, 13.0f);
        resizePadding(b.tvListStatus, 0, 17.0f, 0, 3.0f);
        resizeText(b.tvListEmpty, 13.0f);
    }

    public void refreshList(int scheduleId) {
        mScheduleId = scheduleId;
        // The counter is bumped before the adapter is cleared, so a reply still in flight for the
        // old schedule is dropped. Clearing also makes the next start offset 0.
        mRequestGen++;
        mAdapter.setData(null);
        loadAlternateListFromServer();
    }

    private void loadAlternateListFromServer() {
        setStatus(Status.Loading);
        final int gen = mRequestGen;

        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("scheduleId", mScheduleId);
        // The offset comes from what is already loaded: after two full pages, start is 20.
        params.put("start", mAdapter.getItemCount());
        params.put("limit", 10);
        RxHttpUtils.post("app/club/vip-user/getOneReadyRecords", params, new RxHttpUtils.OnResponseListener() {

            @Override
            public void onSuccess(ItemResponseBase response, String resultMessage) throws JSONException {
                // Stale reply from before the last refreshList; it is dropped so old items are not
                // added to the new list.
                if (gen != mRequestGen) return;
                ArrayList<ItemCrmCoachAlternate> list = ItemCrmCoachAlternate.parseList(response.dataArray);
                mAdapter.addData(list);
                // A short page ends paging. From 20 items, a reply of 4 gives 24 and NoMore. A
                // first reply of 0 gives Empty. A full page of 10 always gives HasMore, even if
                // nothing is left; the next tap then returns 0 and ends in NoMore.
                if (list.size() < 10) {
                    if (mAdapter.getItemCount() == 0) {
                        setStatus(Status.Empty);
                    } else {
                        setStatus(Status.NoMore);
                    }
                } else {
                    setStatus(Status.HasMore);
                }
                // The list is hidden while empty so only the empty-state text shows.
                b.rvList.setVisibility((mAdapter.getItemCount() == 0) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(int code, String message) {
                if (gen != mRequestGen) return;
                setStatus(Status.Error);
                ToastUtils.show(message, R.string.toast_network_error);
            }

        });
    }

    /**
     * Records the status and sets the footer and empty text to match. Loading, HasMore and Error
     * show the footer with their own text, Empty shows only the empty text, and NoMore hides both.
     */
    private void setStatus(Status status) {
        mStatus = status;
        switch (status) {
            case Loading -> {
                b.tvListStatus.setVisibility(View.VISIBLE);
                b.tvListStatus.setText(R.string.txt_crm_coach_alternate_list_loading);
                b.tvListEmpty.setVisibility(View.GONE);
            }
            case Empty -> {
                b.tvListStatus.setVisibility(View.GONE);
                b.tvListEmpty.setVisibility(View.VISIBLE);
            }
            case NoMore -> {
                b.tvListStatus.setVisibility(View.GONE);
                b.tvListEmpty.setVisibility(View.GONE);
            }
            case HasMore -> {
                b.tvListStatus.setVisibility(View.VISIBLE);
                b.tvListStatus.setText(R.string.txt_crm_coach_alternate_list_has_more);
                b.tvListEmpty.setVisibility(View.GONE);
            }
            case Error -> {
                b.tvListStatus.setVisibility(View.VISIBLE);
                b.tvListStatus.setText(R.string.txt_crm_coach_alternate_list_error);
                b.tvListEmpty.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The adapter allows visibility changes only when the order has coachInfo, the current role is
     * Coach, and that coach's userId equals the current user's id. A null coachInfo gives false,
     * but a null item throws NullPointerException.
     */
    public void setOrderItem(ItemCrmCoachOrder item) {
        mItem = item;
        mAdapter.setCanChangeVisible(mItem.coachInfo != null && GlobalModels.getCurrentRole() == RoleType.Coach && mItem.coachInfo.userId == GlobalModels.getCurrentUserId());
    }

    public void onAlternateVisibleChanged(ItemCrmCoachAlternate alternate) {
        mAdapter.onAlternateVisibleChanged(alternate);
    }

    /**
     * The UI state of the list's footer; it also decides whether a footer tap starts a load.
     */
    enum Status {
        Loading, HasMore, NoMore, Empty, Error
    }

}
