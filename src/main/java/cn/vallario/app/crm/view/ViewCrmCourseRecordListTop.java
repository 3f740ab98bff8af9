/*
 * Provides the course record list's filter bar: search text, month, pay type, card and coach each
 * edit one shared ItemCrmCourseRecordFilter. After any user change the same filter object goes to
 * the CourseRecordFilterCallback, which must be set before the user interacts. setFilter seeds the
 * month and coach from outside without notifying. The month, pay and coach pickers close the soft
 * keyboard on the hosting activity first.
 */
package cn.vallario.app.crm.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.common.view.dialog.DialogBottomPicker;
import cn.vallario.app.crm.model.ItemCrmCourseRecordFilter;
import cn.vallario.app.crm.view.dialog.DialogCrmStaffGroup;
import cn.vallario.app.crm.view.dialog.OptionCrmCourseRecordCard;
import cn.vallario.app.crm.view.dialog.OptionCrmMonth;
import cn.vallario.app.databinding.ViewCrmCourseRecordListTopBinding;

import java.util.ArrayList;
import java.util.List;

public class ViewCrmCourseRecordListTop extends BaseBindingLinearLayout<ViewCrmCourseRecordListTopBinding> {
    private final List<String> mPayTypes = new ArrayList<>();
    private final BaseActivity mActivity;
    private final OptionCrmCourseRecordCard mOptionCard;
    private final DialogCrmStaffGroup dialogCoach;
    private final ItemCrmCourseRecordFilter mFilter;
    private int mPayIndex;
    private CourseRecordFilterCallback mCallback;

    public ViewCrmCourseRecordListTop(Context context) {
        this(context, null);
    }

    public ViewCrmCourseRecordListTop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCrmCourseRecordListTop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The view must be inflated inside a BaseActivity, because this cast runs in the
        // constructor and fails for any other context.
        mActivity = (BaseActivity) context;
        mOptionCard = new OptionCrmCourseRecordCard(mContext);
        dialogCoach = new DialogCrmStaffGroup(mContext);
        // The listeners read mFilter only when they fire, so assigning it a few lines later is
        // fine as long as no event fires during construction.
        initListener();

        mFilter = new ItemCrmCourseRecordFilter();

        //课程记录页面，只有店经理才显示教练筛选，其他角色隐藏
        b.layCoach.setVisibility((RoleType.Director == GlobalModels.getCurrentRole()) ? VISIBLE : INVISIBLE);

        // Index 0 is the unfiltered label and indexes 1 to 5 are the pay types. The picked index
        // is stored directly as payType, so 0 means no pay filter.
        mPayTypes.add(mContext.getString(R.string.txt_crm_course_record_filter_pay));
        mPayTypes.add(mContext.getString(R.string.txt_crm_course_record_pay_type1));
        mPayTypes.add(mContext.getString(R.string.txt_crm_course_record_pay_type2));
        mPayTypes.add(mContext.getString(R.string.txt_crm_course_record_pay_type3));
        mPayTypes.add(mContext.getString(R.string.txt_crm_course_record_pay_type4));
        mPayTypes.add(mContext.getString(R.string.txt_crm_course_record_pay_type5));
    }

    @Override
    protected void resizeView() {
        resizeHeight(b.laySearch, 36);
        resizeMargin(b.laySearch, 14, 12, 14, 0);
    }

    private void initListener() {
        b.laySearch.setListener(searchKey -> {
            // The callback fires only when the key actually changes; resubmitting the same text
            // does not trigger a reload.
            if (!mFilter.searchKey.equals(searchKey)) {
                mFilter.searchKey = searchKey;
                mCallback.onFilterChange(mFilter);
            }
        });
        b.layMonth.setOnClickListener(view -> showChooseMonthDialog());
        b.layPay.setOnClickListener(view -> showChoosePayDialog());
        b.layCard.setOnClickListener(view -> mOptionCard.showChooseDialog());
        mOptionCard.setListener(card -> {
            mFilter.card = card;
            // A card with id 0 stands for no card filter, so the control goes back to its default
            // label.
            if (0 == mFilter.card.id) {
                b.layCard.showDefault();
            } else {
                b.layCard.setText(mFilter.card.title);
                b.layCard.setChosen(true);
            }
            mCallback.onFilterChange(mFilter);
        });
        b.layCoach.setOnClickListener(view -> showChooseCoachDialog());
    }

    public void setCallback(CourseRecordFilterCallback callback) {
        mCallback = callback;
    }

    /**
     * Copies only month and coach from the given filter and updates their labels. Other fields
     * stay as they are, and the callback is not called, so the caller must reload itself if
     * needed.
     */
    public void setFilter(ItemCrmCourseRecordFilter filter) {
        mFilter.month = filter.month;
        b.layMonth.setText(formatMonth(mFilter.month));
        b.layMonth.setChosen(true);

        mFilter.coach = filter.coach;
        if (mFilter.coach != null) {
            b.layCoach.setText(mFilter.coach.name);
            b.layCoach.setChosen(true);
        } else {
            b.layCoach.showDefault();
        }
    }

    /**
     * Also clears the coach dialog's own selection so it does not reopen with the removed coach.
     * The control is reset through explicit text and chosen state, and then the callback is
     * notified.
     */
    public void clearCoach() {
        dialogCoach.clearData();
        mFilter.coach = null;
        b.layCoach.setText(R.string.txt_crm_course_record_filter_coach);
        b.layCoach.setChosen(false);
        mCallback.onFilterChange(mFilter);
    }

    private void showChooseMonthDialog() {
        ScreenUtils.closeSoftInput(mActivity);
        new OptionCrmMonth(mContext, false).showChooseDialog(mFilter.month, (month, text) -> {
            b.layMonth.setText(formatMonth(month));
            mFilter.month = month;
            mCallback.onFilterChange(mFilter);
        });
    }

    /**
     * Formats a millisecond time as year and month using the pattern from string resources.
     */
    private String formatMonth(long time) {
        return DateUtils.formatDate(time, mContext.getString(R.string.time_format_date_yyyy_MM));
    }

    /**
     * The current mPayIndex is passed in as the preselection. The label is taken from mPayTypes by
     * index rather than from the picker's text argument.
     */
    private void showChoosePayDialog() {
        ScreenUtils.closeSoftInput(mActivity);
        new DialogBottomPicker(mContext)
                .setOptions(mPayTypes)
                .setSelectedIndex(mPayIndex)
                .setTitle(R.string.txt_crm_course_record_filter_pay_title)
                .show((index, text) -> {
                    mPayIndex = index;

                    mFilter.payType = mPayIndex;

                    if (0 == mPayIndex) {
                        b.layPay.showDefault();
                    } else {
                        b.layPay.setText(mPayTypes.get(mPayIndex));
                        b.layPay.setChosen(true);
                    }
                    mCallback.onFilterChange(mFilter);
                });
    }

    private void showChooseCoachDialog() {
        ScreenUtils.closeSoftInput(mActivity);
        dialogCoach.show(mContext.getString(R.string.txt_crm_course_record_filter_coach_title),
                true, false, mFilter.coach, coach -> {
            mFilter.coach = coach;
            if (null == mFilter.coach) {
                b.layCoach.showDefault();
            } else {
                b.layCoach.setText(mFilter.coach.name);
                b.layCoach.setChosen(true);
            }
            mCallback.onFilterChange(mFilter);
        });
    }

    public interface CourseRecordFilterCallback {
        void onFilterChange(ItemCrmCourseRecordFilter filter);
    }
}
