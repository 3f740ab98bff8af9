/*
 * Keeps the bottom bar of the court booking screen: a row of up to four selected-court chips, a
 * running price total, and a confirm button that opens the order confirmation screen. The host
 * first calls setConfirmCourtOrderParams, then passes each court toggle to
 * isUpdateCourtSelectedView, which applies the four-court limit and hands off to
 * refreshCourtSelectedView. That method keeps mSelectedCourts and the child views of
 * layCourtHasSelected in the same order, so an index into one is valid for the other. Tapping a
 * chip deselects that court here and reports it back through onRemoveCourt. onClick refuses the
 * order when any court starts less than ten minutes after the current server time.
 */
package cn.vallario.app.gym.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.vallario.app.R;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ServerTimeUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.gym.activity.ActivityGymCourtOrder;
import cn.vallario.app.gym.activity.ActivityGymCourtOrderConfirm;
import cn.vallario.app.gym.model.ItemGym;
import cn.vallario.app.gym.model.ItemGymCourtOrderConfirm;
import cn.vallario.app.gym.model.ItemGymCourtOrderOneCourt;
import cn.vallario.app.gym.model.ItemGymProject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 场地预约的Bottom部分Fragment
 *
 * 使用说明：<br/>
 * 1.增加点击事件监听：{@link #tvConfirmOrder}<br/>
 * 2.ID：<br/>
 *  详细视图 {@link #mView} <br/>
 *  详细视图中的提示内容布局 {@link #layCourtStatusPrompt} <br/>
 *  已选场地列表父布局 {@link #layCourtHasSelected} <br/>
 *  订单确认视图 {@link #tvConfirmOrder}<br/>
 * 3.接口：<br/>
 *  已经选择场地回调接口 {@link OnCourtSelectedInBottomListener}<br/>
 *  {@link #isUpdateCourtSelectedView(ItemGymCourtOrderOneCourt)}: 更新已经选择的场地 <br/>
 *  {@link #getHasSelectedCourts()}: 返回所有已经选择的场地 {@link ItemGymCourtOrderOneCourt}<br/>
 *  {@link #setConfirmCourtOrderParams(ItemGymProject, ItemGym, OnCourtSelectedInBottomListener)} 设置确认订单的参数 <br/>
 */
public class FragmentGymCourtOrderBottom extends Fragment implements View.OnClickListener {
    private View mView;
    private Activity mActivity;
    /**
     * Set only through setConfirmCourtOrderParams; chip taps call it, so that setter must run
     * before any court is selected.
     */
    private OnCourtSelectedInBottomListener mOnCourtSelectedInBottomListener;

    // 存储当前选中的场地
    private List<ItemGymCourtOrderOneCourt> mSelectedCourts;

    //Views
    private View                            layCourtStatusPrompt;           //提示用户的信息
    /**
     * Its children are kept in the same order as mSelectedCourts, which lets a removal use one
     * index for both.
     */
    private LinearLayout                    layCourtHasSelected;            //已经选择场地List父布局
    private TextView                        tvConfirmOrder;                 //确定订单View

    /**
     * Both are only stored here and passed into the confirm model when the order is submitted.
     */
    private ItemGymProject                  mItemGymProject;
    private ItemGym                         mItemGym;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_gym_court_order_bottom, null);
        // Order matters: initView needs mView, while initListener and bindData need the views that
        // initView finds.
        initVariable();
        initView();
        initListener();
        bindData();
        return mView;
    }

    /**
     * 初始化变量
     */
    private void initVariable() {
        mActivity = getActivity();
        // Created anew for each view, so a recreated view starts with no selection.
        mSelectedCourts = new ArrayList<>();
    }

    /**
     * 初始化Views
     */
    private void initView() {
        layCourtStatusPrompt = mView.findViewById(R.id.lay_court_status_prompt);
        tvConfirmOrder = (TextView) mView.findViewById(R.id.tv_court_order_confirm);
        layCourtHasSelected = (LinearLayout) mView.findViewById(R.id.lay_court_has_selected);
    }

    /**
     * 初始化Views监听器
     */
    private void initListener() {
        tvConfirmOrder.setOnClickListener(this);
    }

    /**
     * 绑定数据
     */
    private void bindData() {
        // Starts in the empty state; refreshCourtSelectedView recomputes both flags after every
        // change.
        tvConfirmOrder.setSelected(false);      //设置“请选择场地”的展示颜色
        tvConfirmOrder.setEnabled(false);        //设置“请选择场地”的点击事件
    }

    /**
     * 根据用户选择的场地信息，更新已选场地视图
     */
    private void refreshCourtSelectedView(final ItemGymCourtOrderOneCourt selectedCourt) {
        // A selected court is appended to the list and its chip is appended to the layout, which
        // keeps the two in step.
        if (selectedCourt.isSelected) { //选中场地
            mSelectedCourts.add(selectedCourt);
            View layHasSelectedSite = View.inflate(mActivity, R.layout.item_gym_site_order_has_selected_site, null);
            layCourtHasSelected.addView(layHasSelectedSite);
            // The tag carries the court so the click handler can find it without a separate
            // lookup.
            layHasSelectedSite.setTag(selectedCourt);
            layHasSelectedSite.setOnClickListener(new View.OnClickListener() {  //设置点击事件，移除该选中场地
                @Override
                public void onClick(View v) {
                    // Deselecting re-enters this method with isSelected false, which removes the
                    // chip by index; the listener then lets the host clear the court in its own
                    // grid.
                    final ItemGymCourtOrderOneCourt courtOrder = (ItemGymCourtOrderOneCourt)v.getTag();
                    courtOrder.isSelected = false;
                    refreshCourtSelectedView(courtOrder);
                    mOnCourtSelectedInBottomListener.onRemoveCourt(courtOrder);
                }
            });

            // Four chips share the screen width after 55 dp is reserved; on a 1080 px screen where
            // 55 dp is 165 px, each chip is (1080 - 165) / 4 = 228 px wide.
            final int hasSelectedSiteWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(55)) / 4;    //算出每个选中场地的宽
            final int hasSelectedSiteHeight = ScreenUtils.dp2px(49);
            // The view was inflated without a parent, so it only has LinearLayout params because
            // addView ran above; reading them before addView would not work.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layHasSelectedSite.getLayoutParams();
            layoutParams.width = hasSelectedSiteWidth;
            layoutParams.height = hasSelectedSiteHeight;
            layoutParams.leftMargin = ScreenUtils.dp2px(9);
            layHasSelectedSite.setLayoutParams(layoutParams);

            TextView tvSiteOrderHasSelectTime = (TextView) layHasSelectedSite.findViewById(R.id.tv_site_order_has_selected_time);
            TextView tvSiteOrderHasSelectSite = (TextView) layHasSelectedSite.findViewById(R.id.tv_site_order_has_selected_site);
            // Two lines: the weekday of the court's date, then "start-end".
            tvSiteOrderHasSelectTime.setText(String.format("%s\n%s-%s", DateUtils.getWeek(mActivity, selectedCourt.date), selectedCourt.startTime, selectedCourt.endTime));
            // courtType: 0 全场，1 左半场，其他 右半场
            if (selectedCourt.courtType == 0) {
                tvSiteOrderHasSelectSite.setText(selectedCourt.courtName);
            } else if (selectedCourt.courtType == 1) {
                tvSiteOrderHasSelectSite.setText(String.format("%s%s", selectedCourt.courtName, mActivity.getResources().getString(R.string.txt_gym_court_order_left_half_court)));
            } else {
                tvSiteOrderHasSelectSite.setText(String.format("%s%s", selectedCourt.courtName, mActivity.getResources().getString(R.string.txt_gym_court_order_right_half_court)));
            }
        } else { //取消选中
            // Matches on row, column, court type and date rather than object identity, so an equal
            // court object coming from the grid still removes the right entry.
            int indexShouldDelCourt = getIndexOfShouldRemoveCourt(selectedCourt);
            if (indexShouldDelCourt != -1) {
                mSelectedCourts.remove(indexShouldDelCourt);
                // The same index is valid for the chip because both collections are kept in the
                // same order.
                layCourtHasSelected.removeViewAt(indexShouldDelCourt);
            }
        }

        // The confirm button is lit and clickable only while at least one court is selected.
        tvConfirmOrder.setSelected(mSelectedCourts.size() > 0);      //设置“请选择场地”的展示颜色
        tvConfirmOrder.setEnabled(mSelectedCourts.size() > 0 ? true : false);        //设置“请选择场地”的点击事件

        // The prompt and the chip row swap visibility, so only one of them shows at a time.
        layCourtStatusPrompt.setVisibility(mSelectedCourts.size() == 0 ? View.VISIBLE : View.GONE);
        layCourtHasSelected.setVisibility(mSelectedCourts.size() == 0 ? View.GONE : View.VISIBLE);
        if (mSelectedCourts.size() > 0) {
            // Court type 0 uses the full-court price and any other type the half price, member or
            // normal by isMember; for example, half courts priced "50" and "-1" total 50.00.
            double youNeedPaySum = 0;
            for (int i = 0; i < mSelectedCourts.size(); i++) {
                ItemGymCourtOrderOneCourt courtOrderOneCourt = mSelectedCourts.get(i);
                double price = 0;       //当前场次的价格
                String strCurrentPrice = "";
                if (courtOrderOneCourt.courtType == 0) {
                    strCurrentPrice = courtOrderOneCourt.isMember ? courtOrderOneCourt.memberPrice : courtOrderOneCourt.normalPrice;
                } else {
                    strCurrentPrice = courtOrderOneCourt.isMember ? courtOrderOneCourt.memberPriceHalf : courtOrderOneCourt.normalPriceHalf;
                }

                // A price of "-1" is treated as no price and then counted as 0.
                if (!TextUtils.isEmpty(strCurrentPrice) && "-1".equals(strCurrentPrice))
                    strCurrentPrice = "";

                if (TextUtils.isEmpty(strCurrentPrice))
                    strCurrentPrice = "0";
                price = Double.parseDouble(strCurrentPrice);
                youNeedPaySum += price;
            }
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            // A zero total shows the confirm-order label and any other total shows the pay label,
            // e.g. "¥ 50.00   " followed by the pay text.
            tvConfirmOrder.setText(String.format("¥ %s   %s", decimalFormat.format(youNeedPaySum), youNeedPaySum == 0 ? mActivity.getString(R.string.txt_gym_court_order_confirm_order) : mActivity.getString(R.string.txt_gym_court_order_confirm_pay)));
        } else {
            // With nothing selected the button reverts to the choose-a-court prompt.
            tvConfirmOrder.setText(R.string.txt_gym_court_order_please_choose_one_court);
        }
    }

    /**
     * 返回应该被移除的场地位置
     */
    private int getIndexOfShouldRemoveCourt(ItemGymCourtOrderOneCourt courtOrder) {
        // Returns the index of the first match, or -1 when the court is not in the list.
        for (int i = 0; i < mSelectedCourts.size(); i++) {
            ItemGymCourtOrderOneCourt currentCourt = mSelectedCourts.get(i);
            if (currentCourt.courtInRow == courtOrder.courtInRow
                    && currentCourt.courtInColumn == courtOrder.courtInColumn
                    && currentCourt.courtType == courtOrder.courtType
                    && currentCourt.date == courtOrder.date) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public void onClick(View v) {
        //提交数据
        if (mSelectedCourts.size() == 0) {
            ToastUtils.show(R.string.toast_gym_court_order_court_un_selected_court);
            return;
        }

        // Courts are checked in selection order, and the first one that is too late stops the
        // submit with a toast naming it.
        for (int i = 0; i < mSelectedCourts.size(); i++) {
            ItemGymCourtOrderOneCourt courtOrder = mSelectedCourts.get(i);
            // The start time is spliced into the date pattern, e.g. "18:30" gives "yyyy-MM-dd
            // 18:30:00"; an empty start time yields 0, which always fails the check below.
            long courtStartTime = TextUtils.isEmpty(courtOrder.startTime) ? 0 : DateUtils.stringIntoTimestamp(DateUtils.formatDate(courtOrder.date, String.format("yyyy-MM-dd %s:00", courtOrder.startTime)));
            // 600000 ms is ten minutes, so a court is bookable only while its start is more than
            // ten minutes after server time.
            long offsetCurrentTime = courtStartTime - 600000L;   //场地开始时间提前10分钟

            if (offsetCurrentTime < ServerTimeUtils.getCurrentServerTime()) {   //场地不可预约
                String strCourtOrderTime = String.format("%s-%s-%s",
                        DateUtils.getWeek(mActivity, courtOrder.date),
                        courtOrder.startTime,
                        courtOrder.endTime);
                // Builds the same full, left-half or right-half label that the chip shows.
                String courtName = courtOrder.courtType == 0 ? courtOrder.courtName :
                        courtOrder.courtType == 1 ? String.format("%s%s", courtOrder.courtName, mActivity.getResources().getString(R.string.txt_gym_court_order_left_half_court)) :
                                String.format("%s%s", courtOrder.courtName, mActivity.getResources().getString(R.string.txt_gym_court_order_right_half_court));
                ToastUtils.show(String.format(mActivity.getString(R.string.toast_gym_court_order_confirm_disable_order), courtName, strCourtOrderTime));
                return;
            }
        }

        // The confirm model is built from every selected court together with the project and gym
        // stored by setConfirmCourtOrderParams.
        ItemGymCourtOrderConfirm itemGymCourtOrderConfirm = ItemGymCourtOrderConfirm.getItemGymCourtOrderConfirm(mSelectedCourts, mItemGymProject, mItemGym);

        // The result comes back to the host activity under this request code, not to this
        // fragment.
        ActivityGymCourtOrderConfirm.redirectToActivityForResult(mActivity, itemGymCourtOrderConfirm, ActivityGymCourtOrder.REQUEST_CODE_SUBMIT_ORDER_SUCCESS);
    }

    /**
     * 设置所需参数用于确认订单时使用
     */
    public void setConfirmCourtOrderParams(ItemGymProject itemGymProject, ItemGym itemGym, OnCourtSelectedInBottomListener listener) {
        mItemGymProject = itemGymProject;
        mItemGym = itemGym;
        mOnCourtSelectedInBottomListener = listener;
    }

    /**
     * 通过该接口更新已选场地视图
     * 如果返回true，则成功更新了
     * 如果返回false，则选中的场地已经达到4个，不能再添加了
     */
    public boolean isUpdateCourtSelectedView(ItemGymCourtOrderOneCourt selectCourtOrder) {
        // Below four courts any toggle is applied; at four, a new selection is refused with false,
        // while a deselection is still applied so the user can swap courts.
        if (mSelectedCourts.size() < 4) {
            refreshCourtSelectedView(selectCourtOrder);
            return true;
        } else if (selectCourtOrder.isSelected) {
            return false;
        } else {
            refreshCourtSelectedView(selectCourtOrder);
            return true;
        }
    }

    /**
     * 返回所有已经选择的场地
     */
    public List<ItemGymCourtOrderOneCourt> getHasSelectedCourts() {
        // Returns the live list, so callers that change it leave the chips out of step.
        return mSelectedCourts;
    }

    /**
     * 场地被选择的回调接口
     */
    public interface OnCourtSelectedInBottomListener {
        /**
         * 移除被选择的场地
         */
        void onRemoveCourt(ItemGymCourtOrderOneCourt courtOrderOneCourt);
    }
}
