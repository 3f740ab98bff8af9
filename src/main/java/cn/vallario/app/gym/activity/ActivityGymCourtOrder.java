/*
 * Shows one day's bookable court slots for a gym project and lets the user toggle slots in a
 * whole-court or half-court grid. Loading the day's data posts the request with the day's
 * timestamp, and the network callback parses the response into mItemGymCourtOrder and sends a
 * message to mHandler, which fills the time column, court-name header and slot grid. Selections
 * are held by the bottom fragment across days. After each load the current day's selections are
 * restored onto the fresh grid. Each change keeps whole-court and half-court availability
 * consistent through markCourtDisableOrderStatus. The screen closes when the order-submit screen
 * returns RESULT_OK.
 */
package cn.vallario.app.gym.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.EmptyPage;
import cn.vallario.app.gym.adapter.AdapterGymCourtOrderCourt;
import cn.vallario.app.gym.adapter.AdapterGymCourtOrderTime;
import cn.vallario.app.gym.fragment.FragmentGymCourtOrderBottom;
import cn.vallario.app.gym.model.ItemGym;
import cn.vallario.app.gym.model.ItemGymCourtOrder;
import cn.vallario.app.gym.model.ItemGymCourtOrderOneCourt;
import cn.vallario.app.gym.model.ItemGymOrderCourtName;
import cn.vallario.app.gym.model.ItemGymProject;
import cn.vallario.app.gym.view.SiteSyncHorizontalScrollView;
import cn.vallario.app.gym.view.TitleView;
import cn.vallario.app.gym.view.ViewGymSiteOrderDate;
import cn.vallario.app.gym.widget.ObservableScrollView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class ActivityGymCourtOrder extends BaseActivity implements View.OnClickListener, ViewGymSiteOrderDate.OnDateSelectListener,
        AdapterGymCourtOrderCourt.OnCourtSelectedListener, FragmentGymCourtOrderBottom.OnCourtSelectedInBottomListener {

    /**
     * The three extra keys pair redirectToActivity's putExtra calls with initVariable's reads, so
     * each key must match on both sides.
     */
    private static final String INTENT_ITEM_GYM_PROJECT = "intent_item_gym_project";
    private static final String INTENT_ITEM_GYM = "intent_item_gym";
    private static final String INTENT_ITEM_DAY_INDEX = "intent_item_day_index";
    public static final int REQUEST_CODE_SUBMIT_ORDER_SUCCESS = 103;

    private Activity mActivity;
    private RequestQueue mQueue;
    private ItemGymProject mItemGymProject;
    private ItemGym mItemGym;
    private ItemGymCourtOrder mItemGymCourtOrder;
    /**
     * Index into mItemGymProject.days for the day on screen; every request, date comparison and
     * selection restore reads days.get(mDayIndex), so it must stay within that list.
     */
    private int mDayIndex;

    private View ivBack;
    private ViewGymSiteOrderDate layCourtOrderDate;
    private TextView tvChooseWholeCourt;
    private TextView tvChooseHalfCourt;
    private SiteSyncHorizontalScrollView hsvCourtOrderCourtName;
    private LinearLayout layCourtOrderCourtName;
    private ListView lvCourtOrderTime;
    private TextView tvFirstCourtStartTime;
    private ObservableScrollView osvCourtOrderTimeAndSite;
    private ListView lvCourtOrderCourt;
    private FragmentGymCourtOrderBottom fgGymCourtOrderBottom;

    private AdapterGymCourtOrderTime mAdapterGymCourtOrderTime;
    private AdapterGymCourtOrderCourt mAdapterGymCourtOrderCourt;

    /**
     * Scratch list rebuilt by markSelectedCourtsInDay with the subset of the bottom fragment's
     * selections whose date equals the day on screen.
     */
    private List<ItemGymCourtOrderOneCourt> mHasSelectedCourtsInDay;

    private EmptyPage layEmptyPage;
    private View layContent;

    private Dialog mWaitDialog;

    private static final int MSG_LOAD_DATA_SUCCESS = 101;
    private static final int MSG_LOAD_DATA_FAIL = 102;
    /**
     * The handler is created as a field while the activity is being built, so it is bound to that
     * thread's looper and the view updates in handleMessage run there rather than in the network
     * callback.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case MSG_LOAD_DATA_SUCCESS:
                    // An empty time list is treated as "no courts that day" and swaps in the empty
                    // page instead of the grid.
                    if (mItemGymCourtOrder.courtTimeListInColumn.size() != 0) {
                        // Each load resets to the whole-court view. It must come before
                        // addCourtOrderCourtNameView, which reads tvChooseHalfCourt.isSelected()
                        // to decide which names to hide.
                        tvChooseWholeCourt.setSelected(true);
                        tvChooseHalfCourt.setSelected(false);
                        tvFirstCourtStartTime.setText(mItemGymCourtOrder.courtTimeListInColumn.get(0));
                        addCourtOrderCourtNameView(mItemGymCourtOrder.courtNameListInRow);
                        mAdapterGymCourtOrderTime.notifyDataSetChanged(mItemGymCourtOrder.courtTimeListInColumn, mItemGymCourtOrder.courtOfGymEndTime);
                        // Restoring selections has to run after the new data is parsed and before
                        // the slot adapter is notified, so the redrawn grid already shows this
                        // day's restored selections and availability.
                        markSelectedCourtsInDay();
                        mAdapterGymCourtOrderCourt.notifyDataSetChange(false, mItemGymCourtOrder);
                        // The list heights are fixed from item count so each ListView lays out
                        // fully inside the outer vertical scroll view instead of scrolling on its
                        // own.
                        setContentViewHeight(lvCourtOrderTime, false);
                        setContentViewHeight(lvCourtOrderCourt, false);
                        checkIsEmptyPage(false);
                    } else {
                        checkIsEmptyPage(true);
                    }

                    break;
                case MSG_LOAD_DATA_FAIL:
                    ToastUtils.show(R.string.toast_load_error);
                    break;

            }
            return false;
        }
    });

    /**
     * @param selectDay      选中的时间点。值值相对于itemProject的days来说的
     */
    public static void redirectToActivity(Context context, ItemGym itemGym, ItemGymProject itemGymProject, int selectDay) {
        // FLAG_ACTIVITY_NEW_TASK lets the caller pass a non-Activity context. The gym and project
        // go in as Serializable extras, since initVariable reads them back with
        // getSerializableExtra.
        Intent intent = new Intent(context, ActivityGymCourtOrder.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_ITEM_GYM, itemGym);
        intent.putExtra(INTENT_ITEM_GYM_PROJECT, itemGymProject);
        intent.putExtra(INTENT_ITEM_DAY_INDEX, selectDay);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the submit-order request closes this screen; any other result
        // leaves the current selections in place.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SUBMIT_ORDER_SUCCESS) {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gym_court_order);
        // The order matters: initVariable must fill mItemGymProject before initView reads isHalf.
        // initView must find the views before initListener attaches to them. bindData, which
        // starts the first load, needs all of these.
        initVariable();
        initView();
        initListener();
        bindData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the request queue created in initVariable together with this activity.
        mQueue.stop();
    }


    private void initVariable() {
        mActivity = this;
        // A private Volley queue per screen, rather than a shared one, so that onDestroy can stop
        // it without affecting other screens.
        mQueue = Volley.newRequestQueue(this);
        mItemGymProject = (ItemGymProject) getIntent().getSerializableExtra(INTENT_ITEM_GYM_PROJECT);
        mItemGym = (ItemGym) getIntent().getSerializableExtra(INTENT_ITEM_GYM);
        // Defaults to the first day when the caller supplied no index.
        mDayIndex = getIntent().getIntExtra(INTENT_ITEM_DAY_INDEX, 0);
        mAdapterGymCourtOrderTime = new AdapterGymCourtOrderTime(mActivity);
        mAdapterGymCourtOrderCourt = new AdapterGymCourtOrderCourt(mActivity);

        mWaitDialog = DialogUtils.createWaitProgressDialog(mActivity, null);
        // The wait dialog is shown for every server load; it is not dismissable by tapping
        // outside, so the user cannot interact with a half-filled grid.
        mWaitDialog.setCanceledOnTouchOutside(false);
        mHasSelectedCourtsInDay = new ArrayList<>();
    }

    private void initView() {
        ivBack = ((TitleView) findViewById(R.id.lay_title)).getBackButton();
        layCourtOrderDate = (ViewGymSiteOrderDate) findViewById(R.id.lay_court_order_date);
        LinearLayout layCourtOrderChooseType = (LinearLayout) findViewById(R.id.lay_court_order_choose_type);
        tvChooseWholeCourt = (TextView) findViewById(R.id.tv_gym_court_order_choose_whole_court);
        tvChooseHalfCourt = (TextView) findViewById(R.id.tv_gym_court_order_choose_half_court);
        tvFirstCourtStartTime = (TextView) findViewById(R.id.tv_court_start_time);
        hsvCourtOrderCourtName = (SiteSyncHorizontalScrollView) findViewById(R.id.hsv_court_order_court_name);
        SiteSyncHorizontalScrollView hsvCourtOrderCourt = (SiteSyncHorizontalScrollView) findViewById(R.id.hsv_court_order_court);
        osvCourtOrderTimeAndSite = (ObservableScrollView) findViewById(R.id.sv_court_order_time_and_court);
        // The header row and the slot grid are attached to each other in both directions so either
        // one can drive the other's horizontal position.
        hsvCourtOrderCourtName.setAttachScrollView(hsvCourtOrderCourt);
        hsvCourtOrderCourt.setAttachScrollView(hsvCourtOrderCourtName);
        lvCourtOrderTime = (ListView) findViewById(R.id.lv_court_order_time);
        lvCourtOrderCourt = (ListView) findViewById(R.id.lv_court_order_court);
        layCourtOrderCourtName = (LinearLayout) findViewById(R.id.lay_court_order_court_name_container);
        fgGymCourtOrderBottom = (FragmentGymCourtOrderBottom) getSupportFragmentManager().findFragmentById(R.id.fg_gym_court_order_bottom);
        layEmptyPage = (EmptyPage) findViewById(R.id.lay_empty);
        layContent = findViewById(R.id.lay_content);

        // For a project without half courts, the whole/half chooser row is emptied and shrunk to a
        // 24dp strip. The two choice views keep their references but are no longer in the layout,
        // so the half-court view cannot be reached.
        if (!mItemGymProject.isHalf) {
            layCourtOrderChooseType.removeAllViews();
            LinearLayout.LayoutParams lpChooseType = (LinearLayout.LayoutParams) layCourtOrderChooseType.getLayoutParams();
            lpChooseType.height = ScreenUtils.dp2px(24);
            lpChooseType.topMargin = 0;
            lpChooseType.bottomMargin = 0;
            layCourtOrderChooseType.setLayoutParams(lpChooseType);
            layCourtOrderChooseType.setBackgroundColor(Color.parseColor("#f0eff5"));
        }

    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        tvChooseWholeCourt.setOnClickListener(this);
        tvChooseHalfCourt.setOnClickListener(this);
        layCourtOrderDate.setDateSelectedListener(this);
        mAdapterGymCourtOrderCourt.setCourtSelectListener(this);
        osvCourtOrderTimeAndSite.setOnScrollListener(new ObservableScrollView.OnScrollListener() {
            // These values are read once, when the listener is created in initListener, and reused
            // on every scroll callback.
            int siteOrderStartTimeViewHeight = ViewGymSiteOrderDate.getViewMeasureHeight(tvFirstCourtStartTime);
            RelativeLayout.LayoutParams rpSiteStartTime = (RelativeLayout.LayoutParams) tvFirstCourtStartTime.getLayoutParams();

            @Override
            public void onScroll(int marginBottom) {
                // The start-time label's bottom margin follows the scroll offset until it reaches
                // the label's own height, then stays there. For example, with a height of 30, an
                // offset of 12 sets margin 12, and an offset of 50 sets 30 once and skips further
                // layout passes while it stays above 30.
                if (marginBottom > siteOrderStartTimeViewHeight) {
                    if (rpSiteStartTime.bottomMargin != siteOrderStartTimeViewHeight) {
                        rpSiteStartTime.bottomMargin = siteOrderStartTimeViewHeight;
                        tvFirstCourtStartTime.setLayoutParams(rpSiteStartTime);
                    }
                } else {
                    rpSiteStartTime.bottomMargin = marginBottom;
                    tvFirstCourtStartTime.setLayoutParams(rpSiteStartTime);
                }
            }
        });
    }

    private void bindData() {
        tvChooseWholeCourt.setSelected(true);
        tvChooseHalfCourt.setSelected(false);
        lvCourtOrderTime.setAdapter(mAdapterGymCourtOrderTime);
        lvCourtOrderCourt.setAdapter(mAdapterGymCourtOrderCourt);
        // The date strip gets the project's days with the caller's index preselected; a later tap
        // on the strip reaches onDay.
        layCourtOrderDate.setDays(mItemGymProject.days, mDayIndex);
        // The bottom fragment receives this activity as its listener, which is how removals made
        // there come back through onRemoveCourt.
        fgGymCourtOrderBottom.setConfirmCourtOrderParams(mItemGymProject, mItemGym, this);
        loadCourtOrderDataFromServer();
    }

    private void loadCourtOrderDataFromServer() {
        mWaitDialog.show();
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("clubId", String.valueOf(mItemGym.id));
        params.put("courtProjectId", mItemGymProject.id);
        // The selected day's time value is sent divided by 1000 as the date parameter; the same
        // undivided value is passed to the parser and later compared against each selection's
        // date.
        params.put("date", String.valueOf(mItemGymProject.days.get(mDayIndex).time / 1000));
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/court/subscribe/getWeekList", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                mWaitDialog.dismiss();
                try {
                    ItemResponseBase responseBase = ItemResponseBase.parse(response);
                    // If parsing throws, this assignment is skipped and mItemGymCourtOrder keeps
                    // the previous day's data while only the error toast is shown.
                    mItemGymCourtOrder = ItemGymCourtOrder.parseGymCourtOrderData(responseBase.data, mItemGymProject.days.get(mDayIndex).time, mItemGym.isMember);
                    mHandler.sendEmptyMessage(MSG_LOAD_DATA_SUCCESS);
                } catch (JSONException e) {
                    mHandler.sendEmptyMessage(MSG_LOAD_DATA_FAIL);
                }
            }

            @Override
            public void onError(VolleyError error) {
                mWaitDialog.dismiss();
                mHandler.sendEmptyMessage(MSG_LOAD_DATA_FAIL);
            }
        });
    }

    private void checkIsEmptyPage(boolean isShow) {
        // The empty page and the content are toggled as a pair so exactly one of them is visible.
        layEmptyPage.setVisibility(isShow ? View.VISIBLE : View.GONE);
        layContent.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    private void addCourtOrderCourtNameView(List<ItemGymOrderCourtName> courtNameList) {
        // The header is rebuilt from scratch on each call, so it always has one TextView per court
        // name in list order, matching the child indices refreshCourtView walks.
        layCourtOrderCourtName.removeAllViews();
        boolean isHalfCourt = tvChooseHalfCourt.isSelected();
        for (int i = 0; i < courtNameList.size(); i++) {
            TextView textView = new TextView(mActivity);
            textView.setTextSize(14);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#3B3B47"));
            textView.setText(courtNameList.get(i).courtName);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            // Every name starts at whole-court width; refreshCourtView resizes them afterwards
            // when half-court mode is chosen.
            int wholeCourtWidth = getResources().getDimensionPixelSize(R.dimen.site_order_site_item_whole_site_width);
            LinearLayout.LayoutParams lpSiteName = new LinearLayout.LayoutParams(wholeCourtWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            lpSiteName.rightMargin = getResources().getDimensionPixelSize(R.dimen.site_order_item_margin);
            textView.setLayoutParams(lpSiteName);

            // In half-court mode, names whose isHalfCourtOpen is false are set to GONE, so they
            // take no space in the header; in whole-court mode every name is shown.
            if (isHalfCourt) {
                if (courtNameList.get(i).isHalfCourtOpen) {
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }
            } else {
                textView.setVisibility(View.VISIBLE);
            }
            layCourtOrderCourtName.addView(textView);
        }
    }

    private void setContentViewHeight(ListView listView, boolean isHalfCourt) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int listViewHeight = 0;
        // The computed height is the item count times the item height, plus one margin between
        // adjacent items, plus one margin on each outer edge. For example, 3 items of 40px with a
        // 2px margin give 40 + 42 + 42 = 124, then 124 + 4 = 128. An empty adapter gives just the
        // two edge margins.
        int siteItemHeight = isHalfCourt ? getResources().getDimensionPixelSize(R.dimen.site_order_site_item_half_site_height)
                : getResources().getDimensionPixelSize(R.dimen.site_order_site_item_whole_site_height);
        int siteItemMargin = getResources().getDimensionPixelSize(R.dimen.site_order_item_margin);
        for (int i = 0; i < adapter.getCount(); i++) {
            listViewHeight = i == 0 ? listViewHeight + siteItemHeight : listViewHeight + siteItemHeight + siteItemMargin;
        }
        ViewGroup.LayoutParams lpListViewTime = listView.getLayoutParams();
        // The extra two margins cover the top and bottom padding around the rows.
        lpListViewTime.height = listViewHeight + siteItemMargin * 2;
        listView.setLayoutParams(lpListViewTime);
    }

    private void refreshCourtView(boolean isHalfCourt) {
        // Toggling whole/half before the first successful load does nothing except flip the two
        // choice views' selected states.
        if (mItemGymCourtOrder == null) {
            return;
        }
        addCourtOrderCourtNameView(mItemGymCourtOrder.courtNameListInRow);
        int nameCount = layCourtOrderCourtName.getChildCount();
        for (int i = 0; i < nameCount; i++) {
            TextView tvCourtName = (TextView) layCourtOrderCourtName.getChildAt(i);
            // Half-court mode uses a different column width, so every header cell is resized here
            // to stay aligned with the slot grid's columns below it.
            int tvWidth = isHalfCourt ? getResources().getDimensionPixelSize(R.dimen.site_order_site_item_half_site_width)
                    : getResources().getDimensionPixelSize(R.dimen.site_order_site_item_whole_site_width);
            LinearLayout.LayoutParams lpSiteName = (LinearLayout.LayoutParams) tvCourtName.getLayoutParams();
            lpSiteName.width = tvWidth;
            lpSiteName.rightMargin = getResources().getDimensionPixelSize(R.dimen.site_order_item_margin);
            tvCourtName.setLayoutParams(lpSiteName);
        }

        // The slot adapter, the time adapter and both list heights are switched together because
        // half-court rows use a different item height.
        mAdapterGymCourtOrderCourt.notifyDataSetChange(isHalfCourt, mItemGymCourtOrder);
        mAdapterGymCourtOrderTime.updateCourtType(isHalfCourt);
        setContentViewHeight(lvCourtOrderTime, isHalfCourt);
        setContentViewHeight(lvCourtOrderCourt, isHalfCourt);
        // Both scroll positions are reset because the grid's width and height change with the
        // court type.
        hsvCourtOrderCourtName.scrollTo(0, 0);
        osvCourtOrderTimeAndSite.scrollTo(0, 0);
    }

    /**
     * 加载当天数据后，恢复当天已选订场地的选中状态
     */
    private void markSelectedCourtsInDay() {
        List<ItemGymCourtOrderOneCourt> hasSelectedCourtsAllDay = fgGymCourtOrderBottom.getHasSelectedCourts();
        // With no selections on any day there is nothing to restore; in that case
        // mHasSelectedCourtsInDay is not cleared.
        if (hasSelectedCourtsAllDay.size() == 0) {
            return;
        }
        mHasSelectedCourtsInDay.clear();
        for (int i = 0; i < hasSelectedCourtsAllDay.size(); i++) {
            ItemGymCourtOrderOneCourt itemGymCourtOrderOneCourt = hasSelectedCourtsAllDay.get(i);
            // Selections are matched to the day on screen by exact equality of date with the day's
            // time value.
            if (itemGymCourtOrderOneCourt.date == mItemGymProject.days.get(mDayIndex).time) {
                mHasSelectedCourtsInDay.add(itemGymCourtOrderOneCourt);
            }
        }

        for (int i = 0; i < mHasSelectedCourtsInDay.size(); i++) {
            ItemGymCourtOrderOneCourt itemGymCourtOrderOneCourt = mHasSelectedCourtsInDay.get(i);
            // Availability of the linked whole or half slots is updated before deciding this
            // slot's own selected state.
            markCourtDisableOrderStatus(itemGymCourtOrderOneCourt);
            // 0: whole court
            if (itemGymCourtOrderOneCourt.courtType == 0) {
                // The selection is restored only if the freshly loaded slot is still enabled;
                // otherwise it is shown unselected, although it stays in the bottom fragment's
                // list.
                boolean canEnableChoose = mItemGymCourtOrder.wholeCourtOrderInfoListInRow.get(itemGymCourtOrderOneCourt.courtInRow).courtOrderInRow
                        .get(itemGymCourtOrderOneCourt.courtInColumn).isEnableOrder;
                //因选半场时，另外半场变灰，所以当天传过来的数据中，不能点的全场就不能点了
                if (canEnableChoose) {
                    mItemGymCourtOrder.wholeCourtOrderInfoListInRow.get(itemGymCourtOrderOneCourt.courtInRow).courtOrderInRow
                            .get(itemGymCourtOrderOneCourt.courtInColumn).isSelected = true;
                } else {
                    mItemGymCourtOrder.wholeCourtOrderInfoListInRow.get(itemGymCourtOrderOneCourt.courtInRow).courtOrderInRow
                            .get(itemGymCourtOrderOneCourt.courtInColumn).isSelected = false;
                }
            } else {
                boolean canEnableChoose = mItemGymCourtOrder.halfCourtOrderInfoListInRow.get(itemGymCourtOrderOneCourt.courtInRow).courtOrderInRow
                        .get(itemGymCourtOrderOneCourt.courtInColumn).isEnableOrder;
                //因选半场时，另外半场变灰，所以当天传过来的数据中，能点的半场就能点
                if (canEnableChoose) {
                    mItemGymCourtOrder.halfCourtOrderInfoListInRow.get(itemGymCourtOrderOneCourt.courtInRow).courtOrderInRow
                            .get(itemGymCourtOrderOneCourt.courtInColumn).isSelected = true;
                } else {
                    mItemGymCourtOrder.halfCourtOrderInfoListInRow.get(itemGymCourtOrderOneCourt.courtInRow).courtOrderInRow
                            .get(itemGymCourtOrderOneCourt.courtInColumn).isSelected = false;
                }

            }
        }

    }

    /**
     * @param itemGymCourtOrderOneCourt 点击选中了该场地，根据场地类型设置同一时间点的其他场地类型的点击状态改变
     */
    private void markCourtDisableOrderStatus(ItemGymCourtOrderOneCourt itemGymCourtOrderOneCourt) {
        // Whole-court column c covers half-court columns 2c and 2c+1. Selecting whole column 3
        // disables half columns 6 and 7, and deselecting it enables both again.
        if (itemGymCourtOrderOneCourt.courtType == 0) {
            //去掉全场报名，释放出另外半场，可以报名
            mItemGymCourtOrder.halfCourtOrderInfoListInRow.get(itemGymCourtOrderOneCourt.courtInRow).courtOrderInRow
                    .get(2 * itemGymCourtOrderOneCourt.courtInColumn).isEnableOrder = !itemGymCourtOrderOneCourt.isSelected;
            mItemGymCourtOrder.halfCourtOrderInfoListInRow.get(itemGymCourtOrderOneCourt.courtInRow).courtOrderInRow
                    .get(2 * itemGymCourtOrderOneCourt.courtInColumn + 1).isEnableOrder = !itemGymCourtOrderOneCourt.isSelected;
        } else {
            //当前选择的是半场，对应的全场也随之改变
            int wholeCourtInColumn = (itemGymCourtOrderOneCourt.courtType == 1 ?
                    itemGymCourtOrderOneCourt.courtInColumn : itemGymCourtOrderOneCourt.courtInColumn - 1) / 2;
            int otherHalfInColumn = itemGymCourtOrderOneCourt.courtType == 1 ?
                    itemGymCourtOrderOneCourt.courtInColumn + 1 : itemGymCourtOrderOneCourt.courtInColumn - 1;
            // The other half counts as free only when it is enabled and not selected by the user.
            boolean isOtherHalfFree = mItemGymCourtOrder.halfCourtOrderInfoListInRow.get(itemGymCourtOrderOneCourt.courtInRow).courtOrderInRow
                    .get(otherHalfInColumn).isEnableOrder
                    && !mItemGymCourtOrder.halfCourtOrderInfoListInRow.get(itemGymCourtOrderOneCourt.courtInRow).courtOrderInRow
                    .get(otherHalfInColumn).isSelected;
            // The whole court becomes bookable only when this half is unselected and the other
            // half is free, so either half being taken blocks the whole court.
            mItemGymCourtOrder.wholeCourtOrderInfoListInRow.get(itemGymCourtOrderOneCourt.courtInRow).courtOrderInRow
                    .get(wholeCourtInColumn).isEnableOrder = !itemGymCourtOrderOneCourt.isSelected && isOtherHalfFree;
        }

    }

    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            finish();
        } else if (v == tvChooseWholeCourt) {
            tvChooseWholeCourt.setSelected(true);
            tvChooseHalfCourt.setSelected(false);
            // Switching type rebuilds the header and grid from the already-loaded data without
            // another server request.
            refreshCourtView(false);
        } else if (v == tvChooseHalfCourt) {
            tvChooseWholeCourt.setSelected(false);
            tvChooseHalfCourt.setSelected(true);
            refreshCourtView(true);
        }
    }

    @Override
    public void onDay(int dayPosition) {
        // The new index is stored before loading because the request, the parser and the selection
        // restore all read days.get(mDayIndex).
        mDayIndex = dayPosition;
        loadCourtOrderDataFromServer();
    }

    /**
     * 点击场地选中时，更改场地状态，而后判断是否超出规定的场地，是：不选中场地，否:选中场地
     */
    @Override
    public void onSelectedCourt(ItemGymCourtOrderOneCourt itemGymCourtOrderOneCourt) {
        // The toggle is applied first so the bottom fragment sees the intended new state; if the
        // fragment refuses it, for example because the selection limit is exceeded, the toggle is
        // reverted.
        itemGymCourtOrderOneCourt.isSelected = !itemGymCourtOrderOneCourt.isSelected;

        if (!fgGymCourtOrderBottom.isUpdateCourtSelectedView(itemGymCourtOrderOneCourt)) {
            //超出选订场地的限制
            itemGymCourtOrderOneCourt.isSelected = !itemGymCourtOrderOneCourt.isSelected;
            ToastUtils.show(R.string.toast_gym_court_order_court_confirm_order_fail);
        }

        // The cell is redrawn and linked availability recomputed even after a revert, so they
        // match whatever state the slot finally has.
        mAdapterGymCourtOrderCourt.notifyOneCourtItemData(itemGymCourtOrderOneCourt);
        markCourtDisableOrderStatus(itemGymCourtOrderOneCourt);
    }

    /**
     * 根据onSelectCourt返回说重新确定的值来更新对应的场上状态,对应的场地状态
     */
    @Override
    public void onRemoveCourt(ItemGymCourtOrderOneCourt itemGymCourtOrderOneCourt) {
        // The grid holds only one day's data, so a removal for another day is ignored here;
        // markSelectedCourtsInDay picks up that day's state when it is loaded again.
        if (itemGymCourtOrderOneCourt.date == mItemGymProject.days.get(mDayIndex).time) {
            mAdapterGymCourtOrderCourt.notifyOneCourtItemData(itemGymCourtOrderOneCourt);
            markCourtDisableOrderStatus(itemGymCourtOrderOneCourt);
        }
    }
}
