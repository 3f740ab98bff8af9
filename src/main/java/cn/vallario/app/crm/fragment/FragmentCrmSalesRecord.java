/*
 * Shows a paged list of sales records for one card type, with totals in the header, a month start
 * filter, optional staff filters and a keyword search. The card type and role come from the
 * fragment arguments. From them, initVariable picks the request URL and total label, and the list
 * of filter types decides which staff filter chips appear. Every control writes into the shared
 * mFilter and then calls startRefresh. loadData builds the request from mFilter, but sends only
 * the staff ids whose filter type is enabled. The totals are parsed from the same response as the
 * records.
 */
package cn.vallario.app.crm.fragment;

import android.text.TextUtils;
import android.view.View;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.model.event.EventClubServeTypeChanged;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.fragment.BaseLoadFragment;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.RxSchedulerUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.crm.adapter.AdapterCrmSalesRecord;
import cn.vallario.app.crm.model.ItemSaleRecordFilter;
import cn.vallario.app.crm.model.ItemSalesRecord;
import cn.vallario.app.crm.model.ItemSalesRecordFilterType;
import cn.vallario.app.crm.model.addmember.ItemStaff;
import cn.vallario.app.crm.view.dialog.OptionCrmCoach;
import cn.vallario.app.crm.view.dialog.OptionCrmMembership;
import cn.vallario.app.crm.view.dialog.OptionCrmMonth;
import cn.vallario.app.crm.view.dialog.OptionCrmRcp;
import cn.vallario.app.databinding.FragmentCrmSalesRecordBinding;
import cn.vallario.app.databinding.ItemCrmSalesRecordBinding;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class FragmentCrmSalesRecord extends BaseLoadFragment<ItemSalesRecord,ItemCrmSalesRecordBinding,FragmentCrmSalesRecordBinding> {

    public static final String ARGS_CARD_TYPE ="args_card_type";
    public static final String ARGS_ROLE_TYPE ="args_role_type";

    private ItemSalesRecord.CardType mCardType;
    private List<ItemSalesRecordFilterType> mFilterTypes;

    /**
     * Holds the most recent parsed response. It is replaced on each successful page, so it
     * reflects only the last request.
     */
    private ItemSalesRecord mItemSalesRecord;

    private final OptionCrmMembership mOptionMembership = new OptionCrmMembership();
    private final OptionCrmCoach mOptionCoach = new OptionCrmCoach();
    private final OptionCrmRcp mOptionRcp = new OptionCrmRcp();
    /**
     * Shared filter state. The chip, month and search listeners write to it, and loadData reads it
     * to build each request. A staff field that is null or has id 0 means "all".
     */
    private final ItemSaleRecordFilter mFilter = new ItemSaleRecordFilter();

    /**
     * Relies on the base newInstance having attached an arguments bundle, since getArguments() is
     * dereferenced directly. Both values are serializable enums and are read back by the same keys
     * in initVariable.
     */
    public static BaseLoadFragment newInstance(ItemSalesRecord.CardType type, RoleType roleType) {
        BaseLoadFragment fragment = newInstance(new FragmentCrmSalesRecord());
        fragment.getArguments().putSerializable(ARGS_CARD_TYPE, type);
        fragment.getArguments().putSerializable(ARGS_ROLE_TYPE, roleType);
        return fragment;
    }

    private String mUrl;

    @Override
    protected void initVariable() {
        super.initVariable();
        mCardType = (ItemSalesRecord.CardType) getArguments().getSerializable(ARGS_CARD_TYPE);
        RoleType roleType = (RoleType) getArguments().getSerializable(ARGS_ROLE_TYPE);
        // The filter types depend on both role and card type. This list alone decides which chips
        // initView shows and which staff id parameters loadData adds.
        mFilterTypes = ItemSalesRecordFilterType.parserFilterLabelTypeItems(roleType, mCardType);

        if (mCardType == ItemSalesRecord.CardType.TimeCard){
            mUrl = "app/club/TimeCard/coacheSeeTimeCardList"; //已购计次课程列表(教练)
            b.tvTotalCount.setText(R.string.txt_sales_record_time_card_sell_total_count);
        }else if (mCardType == ItemSalesRecord.CardType.CoachCard){
            mUrl = "app/club/personal-trainer-card/get-personal-trainer-card-list"; //个人教练列表
            b.tvTotalCount.setText(R.string.txt_sales_record_personal_coach_card_sell_total_count);
        }else if (mCardType == ItemSalesRecord.CardType.TimesCard){
            mUrl = "app/club/OneCard/getOneCardList"; //已购通票数列表
            b.tvTotalCount.setText(R.string.txt_sales_record_times_card_total_count);
        }else if(mCardType == ItemSalesRecord.CardType.PrepaidCard){
            // Only a prepaid card splits by role: a coach gets the recharge list, and every other
            // role gets the card list.
            if (roleType == RoleType.Coach){
                mUrl = "/app/club/StoredValueCard/getStoredValueCardRechargeList"; //储值卡充值记录
            }else{
                mUrl = "app/club/StoredValueCard/getStoredValueCardList"; //储值卡卡列表
            }
            b.tvTotalCount.setText(R.string.txt_sales_record_prepaid_card_total_count);
        }

        Calendar calendar = Calendar.getInstance();
        // Keeps today's date and sets the time to 01:00:00 local time. The milliseconds field is
        // not cleared, so 14:22:05.123 on a given day becomes 01:00:00.123 on that day.
        calendar.set(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH),1,0,0);
        mFilter.startTime = calendar.getTimeInMillis();
    }

    @Override
    protected void initView() {
        super.initView();
        // Runs after initVariable has set startTime, so the header shows the current month on
        // first display.
        refreshStartTime();

        // With no filter types, the whole filter row is hidden rather than showing empty chips.
        if (mFilterTypes.size() > 0) {
            for (ItemSalesRecordFilterType filterType : mFilterTypes) {
                checkShowFilter(filterType.filterType);
            }
        } else {
            b.layFilters.setVisibility(View.GONE);
        }
    }

    private void checkShowFilter(ItemSalesRecordFilterType.FilterType filterType) {
        if (filterType == ItemSalesRecordFilterType.FilterType.Membership) {
            b.layFilterMembership.setVisibility(View.VISIBLE);
            b.layFilterMembership.setDefault(getString(filterType.typeAllTitle));
            // Passes the current selection so the chooser can mark it. The callback stores the
            // pick, shows its name, and marks the chip chosen only for a non-zero id, which is how
            // the "all" entry stays unchosen.
            b.layFilterMembership.setOnClickListener(v -> {
                ScreenUtils.closeSoftInput(mActivity);
                ItemStaff defaultStaff = new ItemStaff();
                defaultStaff.name = getString(R.string.txt_crm_choose_membership_all);
                mOptionMembership.showChooseDialog(mActivity, defaultStaff, mFilter.membership,itemStaff -> {
                    mFilter.membership = itemStaff;
                    b.layFilterMembership.setText(itemStaff.name);
                    b.layFilterMembership.setChosen(itemStaff.id != 0);
                    startRefresh();
                });
            });
        } else if (filterType == ItemSalesRecordFilterType.FilterType.Coach) {
            b.layFilterCoach.setVisibility(View.VISIBLE);
            b.layFilterCoach.setDefault(getString(filterType.typeAllTitle));
            b.layFilterCoach.setOnClickListener(v -> {
                ScreenUtils.closeSoftInput(mActivity);
                ItemStaff defaultStaff = new ItemStaff();
                defaultStaff.name = getString(R.string.txt_crm_choose_coach_all);
                mOptionCoach.showChooseDialog(mActivity, defaultStaff, mFilter.coach,itemStaff -> {
                    mFilter.coach = itemStaff;
                    b.layFilterCoach.setText(itemStaff.name);
                    b.layFilterCoach.setChosen(itemStaff.id != 0);
                    startRefresh();
                });
            });
        } else if (filterType == ItemSalesRecordFilterType.FilterType.Rcp) {
            b.layFilterRcp.setVisibility(View.VISIBLE);
            b.layFilterRcp.setDefault(getString(filterType.typeAllTitle));
            b.layFilterRcp.setOnClickListener(v -> {
                ScreenUtils.closeSoftInput(mActivity);
                ItemStaff defaultStaff = new ItemStaff();
                defaultStaff.name = getString(R.string.txt_crm_choose_rcp_all);
                mOptionRcp.showChooseDialog(mActivity, defaultStaff, mFilter.rcp,itemStaff -> {
                    mFilter.rcp = itemStaff;
                    b.layFilterRcp.setText(itemStaff.name);
                    b.layFilterRcp.setChosen(itemStaff.id != 0);
                    startRefresh();
                });
            });
        }
    }

    @Override
    protected void onListener() {
        b.layPickMonth.setOnClickListener(v -> {
            //选择起始时间
            OptionCrmMonth optionMonth = new OptionCrmMonth(mActivity, true);
            // Choosing a month replaces startTime, redraws the year and month labels first, and
            // then refreshes with the new start.
            optionMonth.showChooseDialog(mFilter.startTime, (time, showDate) -> {
                mFilter.startTime = time;
                refreshStartTime();
                startRefresh();
            });
        });
        // Debounces typing by 200 ms: each key disposes the pending refresh and schedules a new
        // one. mDisposable is the same field that loadData stores its request in, so a keystroke
        // also disposes a request still in progress.
        b.laySearch.setListener(key -> {
            mFilter.key = key;
            if (mDisposable != null) {
                mDisposable.dispose();
            }
            mDisposable = RxSchedulerUtils.runOnUiThreadDelay(this::startRefresh,200L);
        });
        // Hides the keyboard when the list is touched. Returning false leaves the event
        // unconsumed, so scrolling still works.
        b.rvBase.setOnTouchListener((v, event) -> {
            ScreenUtils.closeSoftInput(b.laySearch.getEt(),mActivity);
            return false;
        });
    }

    @Override
    public BaseBindingAdapter<ItemSalesRecord, ItemCrmSalesRecordBinding> getAdapter() {
        return new AdapterCrmSalesRecord(mActivity,mCardType);
    }

    @Override
    public LoadMoreRecyclerView getLoadListView() {
        return b.rvBase;
    }

    @Override
    public void loadData(boolean loadMore) {
        HashMap<String,Object> params = RxHttpUtils.getBaseParams();
        // The value sent is an item offset, not a page number. With 20 records already shown,
        // loading more sends "20", and a refresh sends "0".
        params.put("pageIndex",String.valueOf(loadMore ? mAdapter.getItemCount() : 0));
        params.put("pageSize",mPageSize);
        // The server expects seconds. Integer division drops the milliseconds, so
        // 1,700,000,000,123 ms becomes 1,700,000,000.
        params.put("startTime",mFilter.startTime / 1000L);
        params.put("workType", GlobalModels.getCurrentRole().workerType);
        for (ItemSalesRecordFilterType filterType : mFilterTypes) {
            if (filterType.filterType == ItemSalesRecordFilterType.FilterType.Membership) {
                // A parameter is added only when its filter type is enabled for this role and card
                // type. With no selection, 0 is sent for "all".
                params.put("membershipId",mFilter.membership != null ? mFilter.membership.id : 0);
            } else if (filterType.filterType == ItemSalesRecordFilterType.FilterType.Coach){
                params.put("coachId",mFilter.coach != null ? mFilter.coach.id : 0);
            } else if (filterType.filterType == ItemSalesRecordFilterType.FilterType.Rcp) {
                params.put("receptionId",mFilter.rcp != null ? mFilter.rcp.id : 0);
            }
        }
        // An empty or null key sends no keywords parameter at all.
        if (!TextUtils.isEmpty(mFilter.key)){
            params.put("keywords",mFilter.key);
        }
        mDisposable = RxHttpUtils.post(mUrl, params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String msg) throws JSONException {
                mItemSalesRecord = ItemSalesRecord.parserSalesRecordData(responseBase.data);
                loadSuccess(mItemSalesRecord.allRecords);
                // The totals describe the whole query, so they are set only from the first page.
                // "#.##" shows at most two decimals and drops trailing zeros: 12.0 becomes "12"
                // and 3.456 becomes "3.46".
                if (!loadMore){
                    b.tvTotalMoneyValue.setText(new DecimalFormat("#.##").format(mItemSalesRecord.totalMoneyCount));
                    b.tvTotalCountValue.setText(new DecimalFormat("#.##").format(mItemSalesRecord.totalCardCount));
                }
            }

            @Override
            public void onError(int code, String msg) {
                loadFail(msg);
            }
        });
    }

    private void refreshStartTime() {
        if (mFilter.startTime == 0){
            b.tvYear.setText(String.valueOf(2016));
            b.tvMonth.setText(R.string.txt_sales_record_all_time);
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(mFilter.startTime);
            b.tvYear.setText(String.valueOf(calendar.get(Calendar.YEAR)));
            // Calendar.MONTH is zero-based, so 1 is added to pass 1–12.
            b.tvMonth.setText(DateUtils.getMonthStringRes(calendar.get(Calendar.MONTH) + 1));
        }
    }

    /**
     * A change of serve type clears the coach choice, resets its chip label and drops the cached
     * coach options, so the next chooser reloads them before the list refreshes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServeTypeChanged(EventClubServeTypeChanged event){
        mFilter.coach = null;
        b.layFilterCoach.showDefault();
        mOptionCoach.clearCache();
        startRefresh();
    }
}
