/*
 * Shows one schedule entry with its time, its booked students and a count, and lets a coach add a
 * student to entries that are not peak-valley courses. initData reads the passed row and derives
 * mIsPeakValley and mCanEdit; initView uses both to choose the adapter and the add button, so
 * initData must run first. Each onResume reloads from one of two endpoints depending on the entry
 * type. Adding a student goes to the picker activity, comes back through onActivityResult, posts
 * to the add endpoint and then reloads the list.
 */
package cn.vallario.app.order.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.ViewTitleRightBtn;
import cn.vallario.app.databinding.ActivityScheduleDetailBinding;
import cn.vallario.app.im.utils.IMSendMsgUtils;
import cn.vallario.app.order.ScheduleConstant;
import cn.vallario.app.order.adapter.AdapterScheduleDetailStudents;
import cn.vallario.app.order.adapter.AdapterScheduleDetailStudentsPeakValley;
import cn.vallario.app.order.model.ItemScheduleDetailStudent;
import cn.vallario.app.order.model.ItemScheduleRow;
import cn.vallario.app.order.model.ItemScheduleVipUser;
import cn.vallario.app.order.view.dialog.DialogScheduleTimePicker;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityScheduleDetail extends BaseBindingActivity<ActivityScheduleDetailBinding> {

    /**
     * The entry being shown: its id keys every request, its startTime drives the time label, and
     * the time picker can replace it.
     */
    private ItemScheduleRow mItem;
    /**
     * Opening-hour bounds passed both to the row parser and to the time picker.
     */
    private long mStartOpenTime;
    private long mEndOpenTime;
    private boolean mIsPeakValley;
    /**
     * True only for a coach on an entry that is not a peak-valley course; it controls the add
     * button, the adapter's edit mode and the time row.
     */
    private boolean mCanEdit;
    private AdapterScheduleDetailStudents mAdapter;
    private AdapterScheduleDetailStudentsPeakValley mAdapterPeak;


    /**
     * The row travels as a Serializable extra under "intent_item", and initData casts it back and
     * dereferences it without a null check.
     */
    public static void start(Context context, ItemScheduleRow item) {
        Intent it = new Intent(context, ActivityScheduleDetail.class);
        it.putExtra("intent_item", item);
        context.startActivity(it);
    }

    /**
     * Links the picker request to the check in onActivityResult.
     */
    private final int REQUEST_CODE_PICK_STUDENT = 123;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and a cancelled picker are ignored; only a non-null returned member
        // starts an add.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PICK_STUDENT) {
            ItemScheduleVipUser student = (ItemScheduleVipUser) data.getSerializableExtra("intent_item");
            if (student != null) addStudentsToServer(student);
        }
    }

    @Override
    protected void initData() {
        mItem = (ItemScheduleRow) getIntent().getSerializableExtra("intent_item");

        mStartOpenTime = ScheduleConstant.getDayStartTime();
        mEndOpenTime = ScheduleConstant.getDayEndTime();

        mIsPeakValley = mItem.type == ItemScheduleRow.Type.PeakValleyCourse;
        mCanEdit = GlobalModels.getCurrentRole() == RoleType.Coach && !mIsPeakValley;
        mAdapter = new AdapterScheduleDetailStudents(mActivity, mCanEdit);
        mAdapterPeak = new AdapterScheduleDetailStudentsPeakValley(mActivity);
    }

    @Override
    protected void initView() {
        resizePadding(b.layTop, 17, 17, 10, 17);
        resizeText(b.tvTime, 13);
        resizeText(b.tvTimeValue, 13);
        resizeView(b.ivTimeArrow, 5, 9);
        resizeMargin(b.layCourseTitle, 0, 10, 0, 0);
        resizeText(b.tvCourseTitle, 13);
        resizeText(b.tvCourseTitleValue, 13);
        resizeMargin(b.layCount, 0, 10, 0, 0);
        resizeText(b.tvCount, 13);
        resizeText(b.tvCountValue, 13);
        // Stays disabled until getDataFromServer sees exactly one booking, so by default, and
        // always on peak-valley entries, a tap does nothing.
        b.layTime.setEnabled(false);
        if (mCanEdit) {
            ViewTitleRightBtn more = new ViewTitleRightBtn(mActivity);
            b.layTitle.getBtnContainer(false).addView(more);
            more.setText(getString(R.string.txt_schedule_detail_add_student));
            more.setImage(R.drawable.ic_title_right_btn_add);
            more.setOnClickListener(v -> ActivityScheduleChooseUser.startForResult(mActivity, REQUEST_CODE_PICK_STUDENT));
        }
        // Peak-valley entries show the course title and use the read-only adapter; other entries
        // use mAdapter, which is in edit mode when mCanEdit holds.
        if (mIsPeakValley) {
            b.layCourseTitle.setVisibility(View.VISIBLE);
            b.tvCourseTitleValue.setText(mItem.groupCourseTitle);
            b.rvStudents.setAdapter(mAdapterPeak);
        } else {
            b.rvStudents.setAdapter(mAdapter);
        }
    }

    @Override
    protected void onListener() {
        // Both actions reload the whole list from the server instead of updating rows locally.
        mAdapter.setListener(new AdapterScheduleDetailStudents.OnDetailItemListener() {
            @Override
            public void onCanceled(ItemScheduleRow item) {
                getDataFromServer();//取消后从新加载所有
            }

            @Override
            public void onConfirmed(ItemScheduleRow item) {
                getDataFromServer();
            }
        });
        b.layTime.setOnClickListener(v -> {
            // The callback replaces mItem with the picked row and redraws the label the same way
            // bindData does, so later requests use the new id and start time.
            DialogScheduleTimePicker dialog = new DialogScheduleTimePicker(mActivity, mItem, mStartOpenTime, mEndOpenTime, item -> {
                mItem = item;
                b.tvTimeValue.setText(String.format("%s-%s",
                        DateUtils.formatDate(mItem.startTime, getString(R.string.time_format_date_MM_dd) + " HH:mm"),
                        DateUtils.formatDate(mItem.startTime + 3600000L, "HH:mm")));
            });
            dialog.show();
        });
    }

    @Override
    protected void bindData() {
        // The label always spans one hour: a start of 14:00 shows an end of 15:00.
        b.tvTimeValue.setText(String.format("%s-%s",
                DateUtils.formatDate(mItem.startTime, getString(R.string.time_format_date_MM_dd) + " HH:mm"),
                DateUtils.formatDate(mItem.startTime + 3600000L, "HH:mm")));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the activity returns to the foreground, including after the student
        // picker closes.
        if (!mIsPeakValley) getDataFromServer();
        else getPeakValleyDataFromServer();
    }

    private void getDataFromServer() {
        showWaitDialog();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("id", mItem.id);
        RxHttpUtils.post("app/club/coache/privateBookList", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase item, String resultMessage) throws JSONException {
                dismissWaitDialog();
                ArrayList<ItemScheduleRow> list = ItemScheduleRow.parseDetailList(item.dataArray, mStartOpenTime, mEndOpenTime);
                // An empty list closes the screen with a toast, so the detail view never stays
                // open with no students.
                if (list.isEmpty()) {
                    ToastUtils.show(R.string.toast_schedule_detail_no_student);
                    finish();
                } else {
                    mAdapter.setData(list);
                    b.tvCountValue.setText(getString(R.string.txt_schedule_detail_count_value, list.size()));
                    // One booking with a coach enables the time row and shows its arrow; two
                    // bookings, or no edit right, hide the arrow and disable the row again.
                    if (list.size() == 1 && mCanEdit) {
                        b.ivTimeArrow.setVisibility(View.VISIBLE);
                        b.layTime.setEnabled(true);
                    } else {
                        b.ivTimeArrow.setVisibility(View.GONE);
                        b.layTime.setEnabled(false);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                dismissWaitDialog();
                ToastUtils.show(msg, R.string.toast_load_error);
            }
        });
    }

    private void getPeakValleyDataFromServer() {
        showWaitDialog();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // Peak-valley entries are queried by "recordId" rather than "id", and the title, time and
        // count all come from the "courseInfo" object rather than from mItem.
        params.put("recordId", mItem.id);
        RxHttpUtils.post("app/club/coache/getOnePrivateHelperBookedDetail", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase item, String resultMessage) throws JSONException {
                dismissWaitDialog();
                ArrayList<ItemScheduleDetailStudent> students = BaseItem.parseList(item.data, "detail", ItemScheduleDetailStudent.class);
                mAdapterPeak.setData(students);
                JSONObject info = BaseItem.getJSONObject(item.data, "courseInfo");
                b.tvCourseTitleValue.setText(BaseItem.getString(info, "courseTitle"));
                b.tvTimeValue.setText(BaseItem.getString(info, "courseTime"));
                b.tvCountValue.setText(getString(R.string.txt_schedule_detail_count_value, BaseItem.getInt(info, "userCount")));
            }

            @Override
            public void onError(int code, String msg) {
                dismissWaitDialog();
                ToastUtils.show(msg, R.string.toast_load_error);
            }
        });
    }

    private void addStudentsToServer(ItemScheduleVipUser item) {
        showWaitDialog();

        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // The start time is sent in seconds, and the member flags are sent as the strings "1" or
        // "0".
        params.put("orderID", mItem.id);
        params.put("realname", item.realName);
        params.put("vipUserId", item.vipUserId);
        params.put("dayFromTime", mItem.startTime / 1000);
        params.put("vip", item.isVip ? "1" : "0");
        params.put("isPotential", item.isPotential ? "1" : "0");

        RxHttpUtils.post("app/club/coache/add-schedule", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String resultMessage) {
                // The wait dialog is left open here; getDataFromServer shows it again and its
                // callbacks close it. The message goes to the chosen member's id and carries the
                // booking time in "yyyy-MM-dd HH:mm" format.
                ToastUtils.show(resultMessage);
                IMSendMsgUtils.sendOrderMessage(item.id + "", String.format(getString(R.string.txt_order_coach_add_member_prompt), DateUtils.formatDate(mItem.startTime, "yyyy-MM-dd HH:mm")));
                getDataFromServer();
            }

            @Override
            public void onError(int code, String msg) {
                dismissWaitDialog();
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }
}
