/*
 * Renders one day of a coach's bookable time slots as a list, and handles the booking actions a
 * user can start from each slot. Each row's itemType picks its layout, the holder's views and its
 * binding, and one shared click listener routes taps by that same type. A tap may show a toast,
 * open the add-time wheel dialog, or open a popup menu for a pending booking; that menu leads to a
 * cancel confirmation or to the same wheel dialog in change mode. Confirming posts an add, update
 * or cancel request, and on success it reloads the day through ActivityOrderCoach, sends an IM
 * message to the coach and saves the coach locally. Clicks store the selected row, mode, time and
 * dialog in fields that later handlers read, so a slot click must come before any menu or dialog
 * action.
 */
package cn.vallario.app.club.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.model.ItemCoach;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.SPUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.WheelView;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;
import cn.vallario.app.im.utils.IMSendMsgUtils;
import cn.vallario.app.order.activity.ActivityOrderCoach;
import cn.vallario.app.order.model.ItemCoachOrderTimeSchedule;
import cn.vallario.app.order.model.ItemOrderCoach;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class AdapterCoachOrderContent extends RecyclerView.Adapter<AdapterCoachOrderContent.CoachOrderViewContentHolder> {
    /**
     * Row kinds taken from ItemOrderCoach.itemType; each value selects a layout in
     * onCreateViewHolder, the views looked up in the holder, and the click behaviour in
     * ItemClickListener.
     */
    public static final int TYPE_ITEM_VIEW_COACH_REST_HALF= 1;
    public static final int TYPE_ITEM_VIEW_COACH_REST= 2;
    public static final int TYPE_ITEM_VIEW_HAS_CONFIRM = 4;
    public static final int TYPE_ITEM_VIEW_EMPTY_HALF = 0;
    public static final int TYPE_ITEM_VIEW_WAIT_CONFIRM = 3;
    public static final int TYPE_ITEM_VIEW_HAS_FINISH = 5;

    private final Context mContext;
    private final RequestQueue mQueue;
    private final List<ItemOrderCoach> mItems;
    private final ItemClickListener mItemClickListener;
    /**
     * Coach shown by this screen; its isUserOrderedCoach flag is set and the whole object is
     * persisted through SPUtils after each successful request.
     */
    private ItemCoach mItemCoach;
    private final String mCoachId;
    private final int mCurrentDay;
    private final String mCoachUserId;
    /**
     * Menu for a pending booking; it is built lazily on first use and then reused, and the update
     * and cancel callbacks dismiss it.
     */
    private PopupWindow mConfirmPopupWindow;
    //当前的日期
    private long mSelectDayDate;
    /**
     * Most recently created add/change dialog; the dialog button listener and the request
     * callbacks dismiss whichever dialog this field holds.
     */
    private Dialog mUpdateTimeDialog;
    /**
     * Start time in seconds chosen on the wheel, initialised to the preselected slot so that
     * confirming without scrolling still books a valid time.
     */
    private long mUpdateTime;
    /**
     * True when the wheel dialog was opened from the popup's change-time entry and false when it
     * was opened from an empty slot; it decides between the update and add requests.
     */
    private boolean mIsUpdate;
    private ItemOrderCoach mSelectedItem;
    private int mSelectedTimePosition;
    private final OnWindowUpdateOrCancelOrderTimeListener mUpdateOrCancelTimeListener;
    private final OnDialogUpdateOrAddOrderTimeListener mDialogUpdateOrAddOrderTimeListener;

    /**
     * The list passed in is kept and later cleared and refilled in place by notifyData, so the
     * caller's list changes along with the adapter. The coach id and coach user id are turned into
     * strings once, for the request parameters and the IM recipient.
     */
    public AdapterCoachOrderContent(Context context, RequestQueue queue, List<ItemOrderCoach> orderInfoItems, ItemCoach itemCoach, int currentDay) {
        mContext = context;
        mItems = orderInfoItems;
        mQueue = queue;
        mItemClickListener = new ItemClickListener();
        mItemCoach = new ItemCoach();
        mItemCoach = itemCoach;
        mCoachId = String.valueOf(mItemCoach.id);
        mCurrentDay = currentDay;
        mCoachUserId = String.valueOf(mItemCoach.userId);

        mUpdateOrCancelTimeListener = new OnWindowUpdateOrCancelOrderTimeListener();
        mDialogUpdateOrAddOrderTimeListener = new OnDialogUpdateOrAddOrderTimeListener();

        // Starts as System.currentTimeMillis() until notifyData supplies the displayed day.
        mSelectDayDate = System.currentTimeMillis();
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).itemType;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public CoachOrderViewContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The view is inflated with no parent, so the root layout parameters in these row layouts
        // are not applied by the inflater. A viewType outside the six constants leaves view null,
        // and RecyclerView.ViewHolder rejects a null item view.
        View view = null;
        switch (viewType) {
            case TYPE_ITEM_VIEW_EMPTY_HALF:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_order_coach_content_empty_half, null);
                break;
            case TYPE_ITEM_VIEW_COACH_REST_HALF:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_order_coach_content_coach_rest_half, null);

                break;
            case TYPE_ITEM_VIEW_COACH_REST:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_order_coach_content_coach_rest, null);
                break;
            case TYPE_ITEM_VIEW_WAIT_CONFIRM:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_order_coach_content_normal, null);
                break;
            case TYPE_ITEM_VIEW_HAS_CONFIRM:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_order_coach_content_has_confirm, null);
                break;
            case TYPE_ITEM_VIEW_HAS_FINISH:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_order_coach_content_other_status, null);
                break;
        }

        return new CoachOrderViewContentHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(CoachOrderViewContentHolder holder, int position) {
        ItemOrderCoach itemInfo = mItems.get(position);
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_ITEM_VIEW_EMPTY_HALF: {
                // Every row type stores its adapter position as a tag; ItemClickListener reads it
                // back to find the tapped item.
                holder.allView.setTag(position);
                holder.allView.setOnClickListener(mItemClickListener);
                break;
            }
            case TYPE_ITEM_VIEW_COACH_REST_HALF: {
                holder.allView.setTag(position);
                holder.allView.setOnClickListener(mItemClickListener);
                break;
            }
            case TYPE_ITEM_VIEW_COACH_REST: {
                holder.allView.setTag(position);
                holder.allView.setOnClickListener(mItemClickListener);
                holder.tvRest.setText(R.string.txt_order_coach_rest_ing);
                // orderType 3 replaces the default resting text with the item's own title; the
                // same value makes a click show item.alert instead of the generic toast.
                if (itemInfo.orderType == 3) {
                    holder.tvRest.setText(itemInfo.title);
                }
                break;
            }
            case TYPE_ITEM_VIEW_WAIT_CONFIRM: {
                holder.allView.setTag(position);
                holder.allView.setOnClickListener(mItemClickListener);
                ImageUtils.loadImage(mContext, itemInfo.user.avatar, holder.rvHead, R.drawable.default_student);
                holder.tvName.setText(itemInfo.user.name);
                holder.tvStatus.setText(R.string.txt_order_coach_wait_coach_confirm);
                holder.verticalLine.setBackgroundColor(Color.parseColor("#00d67a"));
                break;
            }
            case TYPE_ITEM_VIEW_HAS_CONFIRM: {
                holder.allView.setTag(position);
                holder.allView.setOnClickListener(mItemClickListener);
                ImageUtils.loadImage(mContext, itemInfo.user.avatar, holder.rvHead, R.drawable.default_student);
                holder.tvName.setText(itemInfo.user.name);
                holder.tvStatus.setText(R.string.txt_order_coach_has_confirm);
                holder.verticalLine.setBackgroundColor(Color.parseColor("#00d67a"));
                break;
            }
            // Finished rows have no status text or vertical line in their holder, so only the
            // avatar and name are bound.
            case TYPE_ITEM_VIEW_HAS_FINISH: {
                holder.allView.setTag(position);
                holder.allView.setOnClickListener(mItemClickListener);
                ImageUtils.loadImage(mContext, itemInfo.user.avatar, holder.rvHead, R.drawable.default_student);
                holder.tvName.setText(itemInfo.user.name);
                break;
            }
        }
        // Line colour is chosen from the start time, which is in seconds and therefore multiplied
        // by 1000 for formatting. A slot that starts at 12:00 gets a separate line colour.
        // Otherwise a start time in seconds that divides evenly by 3600 gets the darker grey, and
        // any other start gets the lighter grey: a start 1800 seconds past an hour gives remainder
        // 1800, so it gets the lighter grey.
        holder.upLine.setVisibility(View.VISIBLE);

        String s = DateUtils.formatDate(itemInfo.taskStartTime * 1000, "HH:mm");
        if (s.equals("12:00")) {
            holder.upLine.setBackgroundColor(Color.parseColor("#ff3e3e"));
        } else {
            //整点时用深色线
            long minute = itemInfo.taskStartTime % 3600;
            if (minute == 0) {
                holder.upLine.setBackgroundColor(Color.parseColor("#d9d9d9"));
            } else {
                holder.upLine.setBackgroundColor(Color.parseColor("#ebebeb"));
            }

        }
        //只有最后一个item显示底线
        if (position == mItems.size() - 1) {
            // The bottom line follows the same whole-hour rule, applied to the slot's end time.
            holder.bottomLine.setVisibility(View.VISIBLE);
            long minute = itemInfo.taskEndTime % 3600;
            if (minute == 0) {
                holder.bottomLine.setBackgroundColor(Color.parseColor("#d9d9d9"));
            } else {
                holder.bottomLine.setBackgroundColor(Color.parseColor("#ebebeb"));
            }
        } else {
            holder.bottomLine.setVisibility(View.GONE);
        }
        // Rest rows override both line colours chosen above with #00000000, which has zero alpha
        // and so draws nothing. This comes after the other colouring so that it wins.
        if (type==TYPE_ITEM_VIEW_COACH_REST_HALF||type==TYPE_ITEM_VIEW_COACH_REST) {
            holder.bottomLine.setBackgroundColor(Color.parseColor("#00000000"));
            holder.upLine.setBackgroundColor(Color.parseColor("#00000000"));

        }
    }

    /**
     * The popup opens next to the tapped row, above it when there is enough room and below it
     * otherwise.
     */
    private void showUpdateOrCancelOrderPopupWindow(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        View rootView;
        if (mConfirmPopupWindow == null) {
            rootView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_order_coach_item_menu, null);
            mConfirmPopupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mConfirmPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        } else {
            rootView = mConfirmPopupWindow.getContentView();
        }

        // Views are looked up again on every show, because the content view is reused and its
        // visibility settings from the last show would otherwise remain.
        View confirm = rootView.findViewById(R.id.lay_order_coach_menu_confirm);
        View layOrderCoachMenuConfirmDivide = rootView.findViewById(R.id.lay_order_coach_menu_confirm_divide);

        View cancel = rootView.findViewById(R.id.lay_order_coach_menu_cancel);
        View layOrderCoachMenuCancelDivide = rootView.findViewById(R.id.lay_order_coach_menu_cancel_divide);

        View call = rootView.findViewById(R.id.lay_order_coach_menu_call);
        View layOrderCoachMenuCallDivide = rootView.findViewById(R.id.lay_order_coach_menu_call_divide);

        View chat = rootView.findViewById(R.id.lay_order_coach_menu_chat);

        View changeTime = rootView.findViewById(R.id.lay_order_coach_menu_change_time);
        View layOrderCoachMenuChangeTimeDivide = rootView.findViewById(R.id.lay_order_coach_menu_change_time_divide);

        // Only the cancel and change-time entries stay usable: confirm, call and chat are hidden
        // along with their dividers. Both visible entries share one listener, which tells them
        // apart by view id.
        confirm.setVisibility(View.GONE);
        layOrderCoachMenuConfirmDivide.setVisibility(View.GONE);
        call.setVisibility(View.GONE);
        layOrderCoachMenuCallDivide.setVisibility(View.GONE);
        chat.setVisibility(View.GONE);
        layOrderCoachMenuCancelDivide.setVisibility(View.GONE);
        changeTime.setVisibility(View.VISIBLE);
        layOrderCoachMenuChangeTimeDivide.setVisibility(View.VISIBLE);

        cancel.setOnClickListener(mUpdateOrCancelTimeListener);
        changeTime.setOnClickListener(mUpdateOrCancelTimeListener);

        // Room above the row is its screen y minus 48dp minus the status bar height. For example,
        // at 3 px per dp with a 72px status bar and y=600px, the room is 600-144-72=384px. That is
        // more than 80dp (240px), so the menu opens above the row. showAsDropDown places the popup
        // under its anchor, so the offset of -(80.5dp + row height) lifts it above the row. The
        // below case overlaps the row by 5dp.
        int spaceAbove = location[1] - ScreenUtils.dp2px(48) - ScreenUtils.getStatusBarHeight(mContext);
        if (spaceAbove > ScreenUtils.dp2px(80)) {
            mConfirmPopupWindow.getContentView().findViewById(R.id.lay_order_popup).setBackgroundResource(R.drawable.bg_order_coach_menu_above);
            mConfirmPopupWindow.setAnimationStyle(R.style.order_coach_pw_anim_style_top);
            mConfirmPopupWindow.showAsDropDown(view, 0, -(ScreenUtils.dp2px(80.5f) + view.getHeight()));
        } else {
            mConfirmPopupWindow.getContentView().findViewById(R.id.lay_order_popup).setBackgroundResource(R.drawable.bg_order_coach_menu_below);
            mConfirmPopupWindow.setAnimationStyle(R.style.order_coach_pw_anim_style_bottom);
            mConfirmPopupWindow.showAsDropDown(view, 0, -(ScreenUtils.dp2px(5f)));
        }
    }

    /**
     * 创建添加和更改时间的Dialog
     *
     */
    private Dialog createUpdateOrderTimeDialog(Context context, ItemCoachOrderTimeSchedule scheduleInfo, String title) {
        // The wheel strings and orderInfoItems are read as parallel lists: the string at wheel
        // index i maps to the slot at orderInfoItems index i.
        List<String> itemValue = scheduleInfo.enableOrderTimeStrList;
        List<ItemOrderCoach> orderInfoItems = scheduleInfo.orderInfoItems;
        int selectedPosition = scheduleInfo.selectedPosition;
        // A new dialog replaces the previous one in mUpdateTimeDialog each time, so later button
        // clicks act on this one.
        mUpdateTimeDialog = new Dialog(context, R.style.CustomDialog);
        View rootView = View.inflate(context, R.layout.dialog_order_coach_update_time, null);
        TextView tvTitle = rootView.findViewById(R.id.tv_dialog_title);
        tvTitle.setText(title);
        final TextView endTime = rootView.findViewById(R.id.tv_end_time);
        final WheelView startWheel = rootView.findViewById(R.id.wheel_start_time);
        // With an offset of 1, the wheel's first real entry has index 1; onSelected therefore
        // subtracts one.
        startWheel.setOffset(1);
        startWheel.setSeletion(selectedPosition);
        mUpdateTime = orderInfoItems.get(selectedPosition).taskStartTime;
        // Every booking lasts one hour, so the shown end time is the start plus 3600 seconds; a
        // 09:00 start shows 10:00.
        endTime.setText(DateUtils.formatDate((mUpdateTime + 3600) * 1000, "HH:mm"));
        startWheel.setItems(itemValue);
        startWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                //有头部所以这里的index-1
                mUpdateTime = orderInfoItems.get(selectedIndex - 1).taskStartTime;
                endTime.setText(DateUtils.formatDate((mUpdateTime + 3600) * 1000, "HH:mm"));
            }
        });

        TextView dialogCancel = rootView.findViewById(R.id.tv_dialog_cancel);
        TextView dialogConfirm = rootView.findViewById(R.id.tv_dialog_confirm);
        View layDialog = rootView.findViewById(R.id.lay_dialog);
        //设置dialog的宽度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layDialog.getLayoutParams();
        // The dialog body gets 80% of the screen width, for example 864px on a screen 1080px wide.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        layDialog.setLayoutParams(layoutParams);

        dialogCancel.setOnClickListener(mDialogUpdateOrAddOrderTimeListener);
        dialogConfirm.setOnClickListener(mDialogUpdateOrAddOrderTimeListener);
        mUpdateTimeDialog.setContentView(rootView);
        return mUpdateTimeDialog;
    }

    /**
     * 添加教练的约课
     */
    private void addCoachOrder(String coachId, String phone, final long dayFromTime, final Dialog dialog) {
        // dayFromTime is a start time in seconds; the confirmation message formats its date and
        // start time, and an end time one hour later.
        String url = Constant.getBaseUrl() + "app/club/coache/book";
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("coachId", coachId);
        params.put("phone", phone);
        params.put("dayFromTime", dayFromTime + "");
        VolleyUtils.post(mQueue, url, params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                // The dialog is closed on success and on network error alike, so the user is never
                // left on an open dialog once a reply arrives.
                if (dialog != null) {
                    dialog.dismiss();
                }
                try {
                    ItemResponseBase itemResponseBase = ItemResponseBase.parse(response);
                    // cn == 0 marks success. Only then is the day reloaded and the coach notified
                    // and saved. The server's message is shown as a toast whatever cn is, but a
                    // reply that fails to parse is only logged.
                    if (itemResponseBase.cn==0) {
                        ((ActivityOrderCoach) mContext).showFragment(mCurrentDay);
                        IMSendMsgUtils.sendOrderMessage(mCoachUserId, String.format(mContext.getString(R.string.txt_order_coach_success_push_msg),
                                DateUtils.formatDate(dayFromTime * 1000, "yyyy-MM-dd"), DateUtils.formatDate(dayFromTime * 1000, "HH:mm"), DateUtils.formatDate((dayFromTime + 3600) * 1000, "HH:mm"), GlobalModels.getCurrentUser().phone));
                        mItemCoach.isUserOrderedCoach = true;
                        SPUtils.getInstance().saveCurrentCoach(mItemCoach);
                    }
                    ToastUtils.show(itemResponseBase.message);
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                }
            }

            @Override
            public void onError(VolleyError error) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }


    /**
     * 更新教练约课
     */
    private void updateCoachOrderTime(int scheduleId, final long dayFromTime, final Dialog dialog) {
        // Moves an existing booking, given by its recordId as scheduleId, to a new one-hour start.
        // dialog must not be null, because both callbacks dismiss it without checking.
        String url = Constant.getBaseUrl() + "app/club/coache/update-book";
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("scheduleId", scheduleId + "");
        params.put("dayFromTime", dayFromTime + "");
        VolleyUtils.post(mQueue, url, params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                dialog.dismiss();
                try {
                    ItemResponseBase itemResponseBase = ItemResponseBase.parse(response);
                    if (itemResponseBase.cn==0) {
                        ((ActivityOrderCoach) mContext).showFragment(mCurrentDay);
                        // The popup is the one the change-time entry came from; it is closed only
                        // when the update succeeds.
                        mConfirmPopupWindow.dismiss();
                        IMSendMsgUtils.sendOrderMessage(mCoachUserId, String.format(mContext.getString(R.string.txt_order_coach_change_order_push_msg), DateUtils.formatDate(dayFromTime * 1000, "yyyy-MM-dd HH:mm"), GlobalModels.getCurrentUser().phone));
                        mItemCoach.isUserOrderedCoach = true;
                        SPUtils.getInstance().saveCurrentCoach(mItemCoach);
                    }
                    ToastUtils.show(itemResponseBase.message);
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                }
            }

            @Override
            public void onError(VolleyError error) {
                dialog.dismiss();
            }
        });
    }

    private void cancelCoachOrderTime(int scheduleId, final long courseStartTime, final PopupWindow confirmPopupWindow) {
        // Only the scheduleId is sent. courseStartTime is used just to word the IM message, and
        // the popup passed in is dismissed on success.
        String url = Constant.getBaseUrl() + "app/club/coache/canel-book";
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("scheduleId", scheduleId + "");
        VolleyUtils.post(mQueue, url, params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ItemResponseBase itemResponseBase = ItemResponseBase.parse(response);
                    if (itemResponseBase.cn==0) {
                        ((ActivityOrderCoach) mContext).showFragment(mCurrentDay);
                        confirmPopupWindow.dismiss();
                        IMSendMsgUtils.sendOrderMessage(mCoachUserId, String.format(mContext.getString(R.string.txt_order_coach_cancel_order_push_msg), DateUtils.formatDate(courseStartTime * 1000, "yyyy-MM-dd HH:mm"), GlobalModels.getCurrentUser().phone));
                        mItemCoach.isUserOrderedCoach = true;
                        SPUtils.getInstance().saveCurrentCoach(mItemCoach);
                    }
                    ToastUtils.show(itemResponseBase.message);
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                }
            }

            // A network error here shows nothing and leaves the popup open.
            @Override
            public void onError(VolleyError error) {
            }
        });
    }


    /**
     * One shared instance serves every row; the row's position is read from the view tag set
     * during binding.
     */
    private class ItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            // A tap on the last row is ignored, so it can never be booked or edited from here.
            if (position == mItems.size() - 1) {
                return;
            }
            //如果点击了，item，记住位置，dialog变更或添加的时候需要使用
            mSelectedTimePosition = position;
            mSelectedItem = mItems.get(position);
            switch (mSelectedItem.itemType) {
                case TYPE_ITEM_VIEW_EMPTY_HALF:
                    //判断时间早于预约时间
                    if (ItemCoachOrderTimeSchedule.isCurrentTimeMoreThanCourseStartTime(mSelectedItem.taskStartTime, mSelectDayDate)) {
                        ToastUtils.show(R.string.txt_order_coach_this_time_not_support_order);
                        return;
                    }
                    mIsUpdate = false;
                    // parseTimeData builds the wheel's choices from the clicked position, the
                    // whole day's items and the displayed day; the position it preselects sets the
                    // initial mUpdateTime.
                    createUpdateOrderTimeDialog(mContext, ItemCoachOrderTimeSchedule.parseTimeData(mSelectedTimePosition, mItems, mSelectDayDate), mContext.getString(R.string.txt_order_coach_dialog_title_order)).show();
                    break;
                // Both rest kinds share this branch: holiday rows (orderType 3) show their own
                // alert text, and any other rest row tells the user to pick working hours.
                case TYPE_ITEM_VIEW_COACH_REST_HALF:
                case TYPE_ITEM_VIEW_COACH_REST:
                    //自定义假期的提示
                    if (mSelectedItem.orderType == 3) {
                        ToastUtils.show(mSelectedItem.alert);
                        return;
                    }
                    ToastUtils.show(R.string.toast_order_coach_please_order_work_time);
                    break;
                case TYPE_ITEM_VIEW_WAIT_CONFIRM:
                    //在当前点击的item旁显示修改或取消的菜单
                    showUpdateOrCancelOrderPopupWindow(v);
                    break;
                // Confirmed bookings cannot be changed from here; only a toast is shown. Finished
                // rows match no case, so tapping them does nothing.
                case TYPE_ITEM_VIEW_HAS_CONFIRM:
                    ToastUtils.show(R.string.toast_order_coach_cancel_connect_coach_please);
                    break;
            }
        }
    }

    /**
     * Only the cancel and change-time entries are given this listener, so any id other than cancel
     * means change time.
     */
    private class OnWindowUpdateOrCancelOrderTimeListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.lay_order_coach_menu_cancel) {
                DialogConfirm dialogConfirm = new DialogConfirm(mContext, mContext.getString(R.string.txt_order_coach_cancel_dialog_title), mContext.getString(R.string.txt_order_coach_cancel_dialog_content), mContext.getString(R.string.txt_order_coach_cancel_dialog_cancel), mContext.getString(R.string.txt_order_coach_cancel_dialog_confirm), new DialogConfirm.OnDialogButtonClickListener() {
                    @Override
                    public void onCancel(DialogConfirm dialog) {
                    }

                    @Override
                    public boolean onConfirm(DialogConfirm dialog) {
                        // Cancelling uses the booking stored in mSelectedItem by the earlier row
                        // click, and passes the shared popup so it can be closed on success.
                        cancelCoachOrderTime(mSelectedItem.recordId, mSelectedItem.taskStartTime, mConfirmPopupWindow);
                        return false;
                    }
                });
                dialogConfirm.show();
            } else {
                // Opening the dialog in update mode sends its confirm button to
                // updateCoachOrderTime instead of addCoachOrder.
                mIsUpdate = true;
                createUpdateOrderTimeDialog(mContext, ItemCoachOrderTimeSchedule.parseTimeData(mSelectedTimePosition, mItems, mSelectDayDate), mContext.getString(R.string.txt_order_coach_dialog_title_change_time)).show();
            }
        }
    }

    private class OnDialogUpdateOrAddOrderTimeListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // When updating, cancelling also closes the popup the dialog was opened from, since
            // the add flow has no popup to close. The confirm branch sends mUpdateTime, the latest
            // wheel choice; the request callback, not this handler, closes the dialog.
            if (v.getId() == R.id.tv_dialog_cancel) {
                if (mIsUpdate) {
                    mConfirmPopupWindow.dismiss();
                }
                mUpdateTimeDialog.dismiss();

            } else {
                if (mIsUpdate) {
                    // In update mode the row's recordId is sent as the scheduleId of the booking
                    // to move.
                    updateCoachOrderTime(mSelectedItem.recordId, mUpdateTime, mUpdateTimeDialog);
                } else {
                    addCoachOrder(mCoachId, GlobalModels.getCurrentUser().phone, mUpdateTime, mUpdateTimeDialog);
                }
            }
        }
    }


    /**
     * Each row type looks up only the views its layout holds, and the rest stay null.
     * onBindViewHolder must touch only the fields of the row's own type: tvRest exists only for
     * full rest rows, verticalLine only for pending and confirmed rows, and tvStatus is absent
     * from finished rows.
     */
    public static class CoachOrderViewContentHolder extends RecyclerView.ViewHolder {
        private View allView, upLine, bottomLine, verticalLine;
        private RoundedImageView rvHead;
        public TextView tvName;
        private TextView tvStatus, tvRest;

        private CoachOrderViewContentHolder(View itemView, int type) {
            super(itemView);
            switch (type) {
                case AdapterCoachOrderContent.TYPE_ITEM_VIEW_EMPTY_HALF:
                    allView = itemView.findViewById(R.id.all_item);
                    upLine = itemView.findViewById(R.id.empty_half_up);
                    bottomLine = itemView.findViewById(R.id.empty_half_bottom);
                    break;
                case AdapterCoachOrderContent.TYPE_ITEM_VIEW_COACH_REST_HALF:
                    allView = itemView.findViewById(R.id.all_item);
                    upLine = itemView.findViewById(R.id.rest_half_view_up);
                    bottomLine = itemView.findViewById(R.id.rest_half_view_bottom);
                    break;

                case AdapterCoachOrderContent.TYPE_ITEM_VIEW_COACH_REST:
                    allView = itemView.findViewById(R.id.all_item);
                    tvRest = itemView.findViewById(R.id.tv_resting);
                    upLine = itemView.findViewById(R.id.rest_all_view_up);
                    bottomLine = itemView.findViewById(R.id.rest_all_view_bottom);
                    break;

                case AdapterCoachOrderContent.TYPE_ITEM_VIEW_HAS_CONFIRM:
                    allView = itemView.findViewById(R.id.all_item);
                    rvHead = itemView.findViewById(R.id.rv_head);
                    tvName = itemView.findViewById(R.id.tv_name);
                    tvStatus = itemView.findViewById(R.id.tv_order_status);
                    upLine = itemView.findViewById(R.id.has_confirm_up);
                    bottomLine = itemView.findViewById(R.id.has_confirm_bottom);
                    verticalLine = itemView.findViewById(R.id.view_vertical_line);
                    break;

                case AdapterCoachOrderContent.TYPE_ITEM_VIEW_WAIT_CONFIRM:
                    allView = itemView.findViewById(R.id.all_item);
                    rvHead = itemView.findViewById(R.id.rv_head);
                    tvName = itemView.findViewById(R.id.tv_name);
                    tvStatus = itemView.findViewById(R.id.tv_order_status);
                    upLine = itemView.findViewById(R.id.normal_up);
                    bottomLine = itemView.findViewById(R.id.normal_bottom);
                    verticalLine = itemView.findViewById(R.id.view_vertical_line);
                    break;
                case AdapterCoachOrderContent.TYPE_ITEM_VIEW_HAS_FINISH:
                    allView = itemView.findViewById(R.id.all_item);
                    rvHead = itemView.findViewById(R.id.rv_head);
                    tvName = itemView.findViewById(R.id.tv_name);
                    upLine = itemView.findViewById(R.id.other_status_up);
                    bottomLine = itemView.findViewById(R.id.other_status_bottom);
                    break;
            }
        }

    }

    /**
     * @param list      新数据
     */
    public void notifyData(List<ItemOrderCoach> list, long dayDate) {
        // A null or empty list keeps the current rows and the current day, but the adapter still
        // notifies. A non-empty list replaces the items in place and updates the day used for
        // past-time checks and wheel building.
        if (list != null && list.size() > 0) {
            mSelectDayDate = dayDate;
            mItems.clear();
            mItems.addAll(list);
        }
        super.notifyDataSetChanged();
    }


}
