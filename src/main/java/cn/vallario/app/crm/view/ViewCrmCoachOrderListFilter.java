/*
 * Provides the filter bar for the coach order list, holding one ItemCrmCoachOrderFilter that each
 * control edits in place. The week strip, search box, two sort toggles, status pickers and coach
 * dialog each write their own field into that shared filter and then pass the same instance to the
 * registered OnFilterChangedListener. Status options are fetched from the server on the first tap
 * of the status control and kept for later taps, while the alternate status options are fixed. The
 * listener must be set with setListener before the user touches any control, because every handler
 * calls it.
 */
package cn.vallario.app.crm.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.vallario.app.R;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.common.view.dialog.DialogBottomPicker;
import cn.vallario.app.crm.model.ItemCrmCoachOrderFilter;
import cn.vallario.app.crm.view.dialog.DialogCrmStaffGroup;
import cn.vallario.app.databinding.ViewCrmCoachOrderListFilterBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewCrmCoachOrderListFilter extends BaseBindingLinearLayout<ViewCrmCoachOrderListFilterBinding> {
    /**
     * The single filter instance that every handler edits and passes on, so the listener always
     * sees all current selections together, not just the one that changed.
     */
    private final ItemCrmCoachOrderFilter mFilter = new ItemCrmCoachOrderFilter();
    private final DialogCrmStaffGroup dialogCoach = new DialogCrmStaffGroup(mContext);
    private OnFilterChangedListener mListener;
    /**
     * Kept index-aligned with mStatusTexts: the id at position i belongs to the text at position
     * i. Null until the first successful server load.
     */
    private ArrayList<String> mStatusIds;
    private ArrayList<String> mStatusTexts;
    /**
     * Index of the last picked status, used to preselect it when the picker reopens; 0 is the
     * all-statuses entry.
     */
    private int mStatusIndex;

    public ViewCrmCoachOrderListFilter(Context context) {
        this(context, null);
    }

    public ViewCrmCoachOrderListFilter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCrmCoachOrderListFilter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        b.layWeek.initCalendarDialog(42);
        // Starts sorted by order time. setOrderType does not notify the listener, so calling it
        // here works even though no listener is set yet.
        setOrderType(1);

        b.layWeek.setListener(() -> {
            mFilter.date = b.layWeek.getCurrentDay();
            mListener.onFilterChanged(mFilter);
        });
        b.svSearch.setListener(keyWord -> {
            mFilter.keyWord = keyWord;
            mListener.onFilterChanged(mFilter);
        });
        b.layOrderTime.setOnClickListener(view -> {
            setOrderType(1);
            mListener.onFilterChanged(mFilter);
        });
        b.layClassTime.setOnClickListener(view -> {
            setOrderType(2);
            mListener.onFilterChanged(mFilter);
        });
        // Loads the status list on first use only; once mStatusIds is set, later taps reuse the
        // cached options without a network call.
        b.layStatus.setOnClickListener(view -> {
            if (null != mStatusIds) {
                showStatusPickerDialog();
            } else {
                loadFilterStatusFromServer();
            }
        });
        b.layStatusA.setOnClickListener(view -> showAlternateStatusPickerDialog());
        b.layCoach.setOnClickListener(view -> showChooseCoachDialog());
    }

    @Override
    protected void resizeView() {
        resizeHeight(b.layDivider1, 1);

        resizeHeight(b.laySearch, 61);
        resizePadding(b.laySearch, 10, 14, 5, 14);
        resizeWidth(b.svSearch, 192);

        resizeView(b.ivOrderTime, 9, 7);
        resizeMargin(b.tvOrderTime, 2, 0, 0, 0);
        resizeText(b.tvOrderTime, 12);

        resizeView(b.ivClassTime, 9, 7);
        resizeMargin(b.tvClassTime, 2, 0, 0, 0);
        resizeText(b.tvClassTime, 12);

        resizeHeight(b.layDivider2, 1);
    }

    public void setListener(OnFilterChangedListener l) {
        mListener = l;
    }

    public void showCoach(boolean show) {
        b.layCoach.setVisibility(show ? VISIBLE : GONE);
    }

    public void clearCoach() {
        dialogCoach.clearData();
        mFilter.coach = null;
        b.layCoach.showDefault();
        mListener.onFilterChanged(mFilter);
    }

    public void showCalendarDialog() {
        b.layWeek.showCalendarDialog();
    }

    /**
     * Value 1 selects order time and 2 selects class time, each showing only its own indicator
     * icon. Any other value leaves the toggles as they were but is still stored in sortBy.
     */
    private void setOrderType(int sortBy) {
        if (1 == sortBy) {
            b.layOrderTime.setSelected(true);
            b.ivOrderTime.setVisibility(VISIBLE);
            b.layClassTime.setSelected(false);
            b.ivClassTime.setVisibility(INVISIBLE);
        } else if (2 == sortBy) {
            b.layOrderTime.setSelected(false);
            b.ivOrderTime.setVisibility(INVISIBLE);
            b.layClassTime.setSelected(true);
            b.ivClassTime.setVisibility(VISIBLE);
        }
        mFilter.sortBy = sortBy;
    }

    private void loadFilterStatusFromServer() {
        showWaitDialog();
        // A success handler rebuilds both lists and opens the picker straight away, so the first
        // tap shows the dialog once the data arrives.
        RxHttpUtils.post("app/club/coache/getStateFilter", null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase resp, String resultMessage) throws JSONException {
                mStatusIds = new ArrayList<>();
                mStatusTexts = new ArrayList<>();

                // Position 0 is a placeholder meaning no status filter: an empty id paired with
                // the default label, so server entries start at index 1.
                mStatusIds.add("");
                mStatusTexts.add(mContext.getString(R.string.txt_crm_coach_order_list_filter_status));
                for (int i = 0; i < resp.dataArray.length(); i++) {
                    JSONObject jsonObject = resp.dataArray.getJSONObject(i);
                    // Each server object supplies an "id" and a "title", read with
                    // BaseItem.getString and added at the same position in the two lists.
                    mStatusIds.add(BaseItem.getString(jsonObject, "id"));
                    mStatusTexts.add(BaseItem.getString(jsonObject, "title"));
                }
                dismissWaitDialog();
                showStatusPickerDialog();
            }

            @Override
            public void onError(int code, String message) {
                // The status lists stay null on error, so the next tap on the status control tries
                // the server again.
                dismissWaitDialog();
                ToastUtils.show(message, R.string.toast_network_error);
            }
        });
    }

    private void showStatusPickerDialog() {
        new DialogBottomPicker(mContext)
                .setOptions(mStatusTexts)
                .setSelectedIndex(mStatusIndex)
                .show((index, text) -> {
                    // Picking index 0 restores the control's default look instead of showing the
                    // placeholder text as a chosen value.
                    if (0 == index) {
                        b.layStatus.showDefault();
                    } else {
                        b.layStatus.setText(text);
                        b.layStatus.setChosen(true);
                    }
                    mStatusIndex = index;
                    // The id is looked up by the picked index, so index 0 sets statusId to the
                    // empty string, meaning no status filter.
                    mFilter.statusId = mStatusIds.get(index);
                    mListener.onFilterChanged(mFilter);
                });
    }

    /**
     * The three options are built on each call. The picked index is stored as-is in alternateType:
     * 0 for all, 1 and 2 for the other two options.
     */
    private void showAlternateStatusPickerDialog() {
        List<String> options = new ArrayList<>();
        options.add(mContext.getString(R.string.all));
        options.add(mContext.getString(R.string.txt_crm_coach_order_list_filter_status_a_done));
        options.add(mContext.getString(R.string.txt_crm_coach_order_list_filter_status_a_not));

        new DialogBottomPicker(mContext)
                .setOptions(options)
                .setSelectedIndex(mFilter.alternateType)
                .show((index, text) -> {
                    if (0 == index) {
                        b.layStatusA.showDefault();
                    } else {
                        b.layStatusA.setText(text);
                        b.layStatusA.setChosen(true);
                    }
                    mFilter.alternateType = index;
                    mListener.onFilterChanged(mFilter);
                });
    }

    /**
     * The current coach is passed in as the preselection. The dialog may return null, which resets
     * the control to its default label.
     */
    private void showChooseCoachDialog() {
        dialogCoach.show(mContext.getString(R.string.txt_crm_coach_order_list_filter_coach_choose),
                true, false, mFilter.coach, coach -> {
            mFilter.coach = coach;
            if (null == mFilter.coach) {
                b.layCoach.showDefault();
            } else {
                b.layCoach.setText(mFilter.coach.name);
                b.layCoach.setChosen(true);
            }
            mListener.onFilterChanged(mFilter);
        });
    }

    public interface OnFilterChangedListener {
        void onFilterChanged(ItemCrmCoachOrderFilter filter);
    }
}
