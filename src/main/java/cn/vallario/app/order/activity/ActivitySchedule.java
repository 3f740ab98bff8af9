/*
 * Hosts a coach's schedule as either a day view or a week view: two fragments share one container
 * and are swapped by hiding one and showing the other, each created on first use and refreshed on
 * later switches. The launch page type picks the first view. Coach mode opens on days and shows
 * the add-rest button; director mode opens on weeks and carries the coach passed in. Title-bar
 * clicks go to whichever fragment mIsDayFragment marks as shown. Public methods let other code
 * update the day or week label, fill the pending-confirmation badge and dialog, and share one
 * Volley queue that is stopped in onDestroy.
 */
package cn.vallario.app.order.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.club.model.ItemCoach;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.order.adapter.AdapterScheduleConfirmingList;
import cn.vallario.app.order.fragment.FragmentScheduleDays;
import cn.vallario.app.order.fragment.FragmentScheduleWeeks;
import cn.vallario.app.order.model.ItemScheduleConfirming;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as the single click listener for every title and toolbar view, telling sources apart by
 * identity in onClick, and as the item listener of the confirmation list.
 */
public class ActivitySchedule extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Extra keys shared by the two launch helpers and initVariable; the type extra holds a
     * PageType, which travels as a serializable enum.
     */
    private static final String INTENT_TYPE = "intent_type";
    private static final String INTENT_COACH_ITEM = "intent_coach_item";

    private Activity mActivity;
    private RequestQueue mQueue;
    private FragmentManager mFragmentManager;

    private PageType mPageType;

    private View ivBack;
    private ImageView ivTitleGoLeft, ivTitleGoRight;
    private View layDayDate, laySwitchDay, laySwitchWeek, tvAddRest;
    private View layConfirmingList;
    private TextView tvToday, tvDayDate, tvDayOfWeek, tvWeekDate, tvConfirmingList;

    /**
     * GAP_MINUTES also sets the step of the minute wheel in ActivityScheduleAddOne, so 30 yields
     * the choices 00 and 30.
     */
    public static int HEIGHT_ROW_ONE_HOUR = ScreenUtils.dp2px(44);
    public static int GAP_MINUTES = 30;

    private FragmentScheduleDays mFragmentDays;
    private FragmentScheduleWeeks mFragmentWeeks;

    /**
     * True while the day fragment is the shown one. The arrows, today button and list clicks use
     * it to pick their target, and the switch buttons use it to skip switching to the view already
     * shown.
     */
    private boolean mIsDayFragment;

    /**
     * Built on the first open of the list and reused afterwards; mConfirmingItems belongs to this
     * activity and is replaced in place by refreshConfirmingList.
     */
    private Dialog dialogConfirmingList;
    private AdapterScheduleConfirmingList mConfirmingListAdapter;
    private List<ItemScheduleConfirming> mConfirmingItems;

    /**
     * Opens the page in coach mode with no coach item, so getCoachItem later returns an empty one;
     * FLAG_ACTIVITY_NEW_TASK lets the context be something other than an activity.
     */
    public static void redirectToActivity(Context mContext) {
        Intent intent = new Intent(mContext, ActivitySchedule.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_TYPE, PageType.Coach);
        mContext.startActivity(intent);
    }

    /**
     * Opens the page in director mode for the given coach, starting in the week view.
     */
    public static void redirectToActivityByDirector(Context mContext, ItemCoach item) {
        Intent intent = new Intent(mContext, ActivitySchedule.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_TYPE, PageType.Director);
        intent.putExtra(INTENT_COACH_ITEM, item);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);
        initVariable();
        initView();
        initListener();
        bindData();
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatchers before the activity goes away.
        if (mQueue != null) {
            mQueue.stop();
        }
        super.onDestroy();
    }

    private void initVariable() {
        mActivity = this;
        mQueue = Volley.newRequestQueue(this);
        mFragmentManager = getSupportFragmentManager();
        mConfirmingItems = new ArrayList<>();
        mConfirmingListAdapter = new AdapterScheduleConfirmingList(mActivity);
        // Both extras are read as null when absent, which leaves the page type unset and the coach
        // item empty until getCoachItem creates one.
        mPageType = (PageType) getIntent().getSerializableExtra(INTENT_TYPE);
        mCoachItem = (ItemCoach) getIntent().getSerializableExtra(INTENT_COACH_ITEM);
    }

    private void initView() {
        ivBack = ((TitleView) findViewById(R.id.lay_title)).getBackButton();
        ivTitleGoLeft = findViewById(R.id.iv_schedule_title_go_left);
        ivTitleGoRight = findViewById(R.id.iv_schedule_title_go_right);

        ivTitleGoLeft.setImageDrawable(ImageUtils.getImagePressStatesDrawable(mActivity, R.drawable.ic_schedule_title_arrow_left, Constant.BASE_COLOR_1));
        ivTitleGoRight.setImageDrawable(ImageUtils.getImagePressStatesDrawable(mActivity, R.drawable.ic_schedule_title_arrow_right, Constant.BASE_COLOR_1));

        layDayDate = findViewById(R.id.lay_schedule_title_day);
        tvDayDate = findViewById(R.id.tv_schedule_title_day_date);
        tvDayOfWeek = findViewById(R.id.tv_schedule_title_day_day_of_week);
        tvWeekDate = findViewById(R.id.tv_schedule_title_week_date);
        layConfirmingList = findViewById(R.id.lay_schedule_title_confirming_list);
        tvConfirmingList = findViewById(R.id.tv_schedule_title_confirming_list);
        tvToday = findViewById(R.id.tv_schedule_today);
        laySwitchDay = findViewById(R.id.tv_schedule_switch_day);
        laySwitchWeek = findViewById(R.id.tv_schedule_switch_week);
        tvAddRest = findViewById(R.id.tv_schedule_add_rest);
        // For directors the add-rest entry is hidden but keeps its space in the layout.
        tvAddRest.setVisibility(isPageTypeCoach() ? View.VISIBLE : View.INVISIBLE);
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        ivTitleGoLeft.setOnClickListener(this);
        layDayDate.setOnClickListener(this);
        tvWeekDate.setOnClickListener(this);
        ivTitleGoRight.setOnClickListener(this);
        layConfirmingList.setOnClickListener(this);
        tvToday.setOnClickListener(this);
        laySwitchDay.setOnClickListener(this);
        laySwitchWeek.setOnClickListener(this);
        tvAddRest.setOnClickListener(this);
    }

    /**
     * Only the two known page types open a view; with no type extra neither branch runs and no
     * fragment is added.
     */
    private void bindData() {
        if(mPageType == PageType.Coach) {
            switchToDay();
        } else if(mPageType == PageType.Director) {
            switchToWeek();
        }
    }

    /**
     * Shows the day title and hides the week title. It then, in one transaction, hides the week
     * fragment if present and either adds a new day fragment or asks the existing one to reload
     * its page. commitAllowingStateLoss lets the switch go through even after state has been
     * saved.
     */
    private void switchToDay() {
        layDayDate.setVisibility(View.VISIBLE);
        tvWeekDate.setVisibility(View.GONE);
        laySwitchDay.setSelected(true);
        laySwitchWeek.setSelected(false);
        tvToday.setText(R.string.txt_schedule_today);

        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (mFragmentWeeks != null) {
            transaction.hide(mFragmentWeeks);
        }
        if (mFragmentDays == null) {
            mFragmentDays = new FragmentScheduleDays();
            transaction.add(R.id.lay_schedule_content, mFragmentDays);
        } else {
            mFragmentDays.refreshCurrentPage();
        }
        transaction.show(mFragmentDays).commitAllowingStateLoss();
        mIsDayFragment = true;
    }

    /**
     * Mirror of switchToDay for the week fragment and week title, with the today button given the
     * this-week text.
     */
    private void switchToWeek() {
        layDayDate.setVisibility(View.GONE);
        tvWeekDate.setVisibility(View.VISIBLE);
        laySwitchDay.setSelected(false);
        laySwitchWeek.setSelected(true);
        tvToday.setText(R.string.txt_schedule_this_week);

        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (mFragmentDays != null) {
            transaction.hide(mFragmentDays);
        }
        if (mFragmentWeeks == null) {
            mFragmentWeeks = new FragmentScheduleWeeks();
            transaction.add(R.id.lay_schedule_content, mFragmentWeeks);
        } else {
            mFragmentWeeks.refreshCurrentPage();
        }
        transaction.show(mFragmentWeeks).commitAllowingStateLoss();
        mIsDayFragment = false;
    }

    @Override
    public void onClick(View v) {
        if(v == ivBack) {
            finish();
        } else if(v == ivTitleGoLeft) {
            if(mIsDayFragment) {
                mFragmentDays.setViewPageItem(0);
            } else {
                mFragmentWeeks.setViewPageItem(0);
            }
        } else if(v == layDayDate) {
            // The picker opens on the day currently shown. Calendar.getInstance keeps the current
            // time of day after set(year, month, day), so the chosen date is cut back to its day
            // start before reaching the fragment.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(mFragmentDays.getCurrentDayStartTime());
            DatePickerDialog dialog = new DatePickerDialog(mActivity, (view, year, month, dayOfMonth) -> {
                Calendar date = Calendar.getInstance();
                date.set(year, month, dayOfMonth);
                mFragmentDays.goToTime(DateUtils.getDayStartTimeMillis(date.getTimeInMillis()));
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            dialog.show();
        } else if(v == tvWeekDate) {
            // Same flow for the week view, except the chosen date is mapped to the start of its
            // week, so any day picked inside a week opens that week.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(mFragmentWeeks.getCurrentWeekStartTime());
            DatePickerDialog dialog = new DatePickerDialog(mActivity, (view, year, month, dayOfMonth) -> {
                Calendar date = Calendar.getInstance();
                date.set(year, month, dayOfMonth);
                mFragmentWeeks.goToTime(DateUtils.getWeekStartTime(date.getTimeInMillis()));
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            dialog.show();
        } else if(v == ivTitleGoRight) {
            if(mIsDayFragment) {
                mFragmentDays.setViewPageItem(2);
            } else {
                mFragmentWeeks.setViewPageItem(2);
            }
        } else if(v == layConfirmingList) {
            showConfirmingListDialog();
        } else if(v == tvToday) {
            if(mIsDayFragment) {
                mFragmentDays.backToToday();
            } else {
                mFragmentWeeks.backToToday();
            }
        } else if(v == laySwitchDay) {
            // The switch buttons act only when they change the view, so tapping the active one
            // does not reload its fragment.
            if(!mIsDayFragment) {
                switchToDay();
            }
        } else if(v == laySwitchWeek) {
            if(mIsDayFragment) {
                switchToWeek();
            }
        } else if(v == tvAddRest) {
            ActivityScheduleRestManage.start(mActivity);
        }
    }

    /**
     * Day label is the month-day date plus the weekday name of the given day start.
     */
    public void changedPageDay(long dayStartTimeMillis) {
        tvDayDate.setText(DateUtils.formatDate(dayStartTimeMillis, getString(R.string.time_format_date_MM_dd)));
        tvDayOfWeek.setText(DateUtils.getWeek(mActivity, dayStartTimeMillis));
    }

    public void changedPageWeek(long weekStartTimeMillis) {
        // The end date is the start plus 518400000 ms, which is six days; a week starting 03.04
        // reads 03.04-03.10.
        tvWeekDate.setText(String.format("%s-%s", DateUtils.formatDate(weekStartTimeMillis, "MM.dd"), DateUtils.formatDate(weekStartTimeMillis + 518400000L, "MM.dd")));
    }

    public RequestQueue getRequestQueue() {
        return mQueue;
    }

    /**
     * Copies the given items into the activity's own list, so later changes to the caller's list
     * do not reach this page. An empty list hides the badge but keeps its space. Otherwise the
     * badge shows the sum of every item's count; items with counts 2 and 3 show 5.
     */
    public void refreshConfirmingList(List<ItemScheduleConfirming> confirmingItems) {
        mConfirmingItems.clear();
        mConfirmingItems.addAll(confirmingItems);
        if(mConfirmingItems.isEmpty()) {
            layConfirmingList.setVisibility(View.INVISIBLE);
        } else {
            layConfirmingList.setVisibility(View.VISIBLE);
            int count = 0;
            for(ItemScheduleConfirming item : mConfirmingItems) {
                count += item.count;
            }
            tvConfirmingList.setText(getString(R.string.txt_schedule_confirming_count, String.valueOf(count)));
        }
    }

    /**
     * On first use, builds the dialog anchored to the top end of the window, just below the title
     * bar, with a 10 dp side margin and a 5 dp gap. Every open pushes the current items into the
     * adapter before showing.
     */
    private void showConfirmingListDialog() {
        if(dialogConfirmingList == null) {
            dialogConfirmingList = new Dialog(mActivity, R.style.CustomDialog);
            View contentView = View.inflate(mActivity, R.layout.dialog_schedule_comfirming_list, null);
            dialogConfirmingList.setContentView(contentView);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.findViewById(R.id.lay_schedule_confirming_dialog).getLayoutParams();
            params.rightMargin = ScreenUtils.dp2px(10);
            params.topMargin = getResources().getDimensionPixelOffset(R.dimen.title_height) + ScreenUtils.dp2px(5);
            dialogConfirmingList.getWindow().getAttributes().gravity = Gravity.TOP | Gravity.END;

            ListView lvConfirmingList = contentView.findViewById(R.id.lv_schedule_confirming_list);
            lvConfirmingList.setOnItemClickListener(this);
            lvConfirmingList.setAdapter(mConfirmingListAdapter);
        }
        mConfirmingListAdapter.notifyDataSetChanged(mConfirmingItems);
        dialogConfirmingList.show();
    }

    /**
     * Dismisses the list and jumps to the tapped item's day. From the week view it first switches
     * to the day view, which creates the day fragment if it does not exist yet, so goToTime has a
     * target.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialogConfirmingList.dismiss();
        ItemScheduleConfirming item = mConfirmingListAdapter.getItem(position);
        if(mIsDayFragment) {
            mFragmentDays.goToTime(item.dayStartTime);
        } else {
            switchToDay();
            mFragmentDays.goToTime(item.dayStartTime);
        }
    }

    public boolean isPageTypeCoach() {
        return mPageType == PageType.Coach;
    }

    private ItemCoach mCoachItem;

    /**
     * Returns the coach passed by the director launch, or a lazily created empty ItemCoach when
     * none was given, so callers never receive null.
     */
    public ItemCoach getCoachItem() {
        if(mCoachItem == null) {
            mCoachItem = new ItemCoach();
        }
        return mCoachItem;
    }

    private enum PageType {
        Coach, Director
    }

}
