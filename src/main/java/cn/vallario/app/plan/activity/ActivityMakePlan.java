/*
 * Creates a new workout plan or edits an existing one, where a plan holds weeks, each week holds
 * days and each day holds stages. The plan being edited is kept in mItem. refreshList flattens it
 * into mRows, a list of week, day, add-day and add-week rows that the adapter shows below an
 * editable header. Clicks open the header dialog, the week dialog or the day editor, and each
 * confirmed change is written back into mItem before the rows are rebuilt. Saving checks the
 * title, uploads a newly picked cover if there is one, then posts the whole plan. Network
 * callbacks report back through mHandler messages.
 */
package cn.vallario.app.plan.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.TaskUploadFiles;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.KVUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.util.UserInfoUtils;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;
import cn.vallario.app.pictureselector.PictureSelectorHelper;
import cn.vallario.app.plan.adapter.AdapterMakePlan;
import cn.vallario.app.plan.adapter.AdapterPlanDifficultySpinner;
import cn.vallario.app.plan.model.ItemMakePlan;
import cn.vallario.app.plan.model.ItemMakePlanDay;
import cn.vallario.app.plan.model.ItemMakePlanRow;
import cn.vallario.app.plan.model.ItemMakePlanStage;
import cn.vallario.app.plan.model.ItemMakePlanWeek;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * Serves as its own listener for clicks, list item clicks, row deletion from the adapter and
 * spinner selection, so every user event ends up in one of the methods below.
 */
public class ActivityMakePlan extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterMakePlan.IMakePlanDeleteRow, AdapterView.OnItemSelectedListener {

    // Data
    private static final String INTENT_TYPE = "intent_type";
    /**
     * Values of the INTENT_TYPE extra; bindData treats a missing extra as create.
     */
    private static final int TYPE_CREATE = 0;   //创建
    private static final int TYPE_EDIT = 1;   //编辑
    /**
     * Message codes handled by mHandler; the save flow and the list refresh both go through them.
     */
    private static final int MSG_REFRESH_LIST = 1001;
    private static final int MSG_UPLOAD_IMAGE_FAIL = 1004;
    private static final int MSG_SAVE_PLAN_TO_SERVICE = 1005;
    private static final int MSG_SAVE_PLAN_TO_SERVICE_FAIL = 1006;
    /**
     * Request code for the day editor; onActivityResult reads the returned day under this code.
     */
    private static final int REQUEST_EDIT_DAY = 2003;
    /**
     * KVUtils key of the first-visit flag that decides whether the tips overlay opens
     * automatically.
     */
    private final String SP_FIRST_HERE = "make_plan_first_in";
    /**
     * The plan model every dialog and callback changes; the list rows are always rebuilt from it
     * and never edited directly.
     */
    private ItemMakePlan mItem;
    /**
     * The same list instance is handed to the adapter in initVariable, so refreshList clears and
     * refills it rather than replacing it.
     */
    private List<ItemMakePlanRow> mRows;

    // Variable
    private RequestQueue mQueue;
    private AdapterMakePlan mAdapter;
    private View.OnClickListener mOnEditWeekDialogClick;
    private View.OnClickListener mOnEditPlanDialogClick;
    /**
     * Difficulty picked in the header dialog, 1-based, kept here until the user confirms so that
     * cancelling leaves mItem unchanged.
     */
    private int mTempDifficulty;
    /**
     * Local path of a cover picked on this screen; when it is set, refreshHeader shows it and
     * savePlan uploads it, and a successful upload clears it.
     */
    private String mTempCoverPath;
    /**
     * Index of the week being edited in the week dialog; -1 means the dialog adds a new week.
     */
    private int mTempWeekIndex = -1;

    /**
     * Handles the list refresh and the save steps; the failure branches close the wait dialog and
     * turn the save button back on.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REFRESH_LIST:
                    mAdapter.notifyDataSetChanged(mRows);
                    break;
                case MSG_UPLOAD_IMAGE_FAIL:
                    dismissWaitDialog();
                    // Turns the save button back on, because savePlan turned it off before the
                    // upload started.
                    layDone.setEnabled(true);
                    String tip = getString(R.string.toast_make_plan_title_save_fail);
                    // uploadImage sends only empty messages, so obj is null on that path and the
                    // toast shows just the base text.
                    if (msg.obj != null) {
                        tip += ". " + msg.obj;
                    }
                    ToastUtils.show(tip);
                    break;
                case MSG_SAVE_PLAN_TO_SERVICE:
                    try {
                        // savePlanToServer throws when the plan can't be turned into JSON; the
                        // failure message then closes the wait dialog instead of leaving it open.
                        savePlanToServer();
                    } catch (Exception e) {
                        sendEmptyMessage(MSG_SAVE_PLAN_TO_SERVICE_FAIL);
                        e.printStackTrace();
                    }
                    break;
                case MSG_SAVE_PLAN_TO_SERVICE_FAIL:
                    dismissWaitDialog();
                    ToastUtils.show(R.string.toast_make_plan_title_save_fail);
                    layDone.setEnabled(true);
                    break;
            }
        }
    };

    // Widget
    private TitleView layTitle;
    private View layBack;
    private View layHelp;
    private View layDone;
    private ImageView ivTips;

    private ListView lvMakePlan;   //列表
    // 头部非编辑区域
    private RoundedImageView ivPlanTakePhoto;  //拍照
    private ImageView ivPlanCover;      //封面
    // 头部可编辑区域
    private View layHeaderEditable;
    private EditText etPlanTitle;   //标题
    private ImageView ivPlanDifficulty;   //难度
    private TextView tvPlanPeriod;  //周期
    private TextView tvUserName;   //用户
    private RoundedImageView ivUserAvatar;
    private EditText etPlanDescription;   //描述
    // 头部可编辑区域：对话框
    private Dialog dialogEditPlan;
    private EditText etEditDialogTitle;
    private EditText etEditDialogPeriod;
    private Spinner spDifficulty;
    // 添加周计划对话框-这里统一处理
    private Dialog dialogAddWeek;
    private EditText etAddDialogTitle;
    private EditText etAddDialogDescription;

    /**
     * Opens the screen in create mode; the caller receives RESULT_OK after a successful save.
     */
    public static void redirectToActivityCreate(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ActivityMakePlan.class);
        intent.putExtra(INTENT_TYPE, TYPE_CREATE);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the screen in edit mode, but only after fetching the full plan by id; a wait dialog
     * covers the request and is closed on every outcome.
     */
    public static void redirectToActivityEdit(final Activity activity, RequestQueue queue, int planId, final int requestCode) {
        final Dialog dialog = DialogUtils.createWaitProgressDialog(activity, null);
        dialog.show();
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("id", String.valueOf(planId));
        VolleyUtils.post(queue, Constant.getBaseUrl() + "app/customplan/get-one", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String result) {
                dialog.dismiss();
                try {
                    ItemResponseBase responseBase = ItemResponseBase.parse(result);
                    // A cn of 0 means success. Any other code, or a plan that parses to null,
                    // closes the dialog without opening the screen or showing a toast.
                    if (responseBase.cn == 0) {
                        ItemMakePlan item = ItemMakePlan.parseItem(responseBase.data.getJSONObject("customPlan"));
                        if (item != null) {
                            Intent intent = new Intent(activity, ActivityMakePlan.class);
                            intent.putExtra("intent_item", item);
                            intent.putExtra(INTENT_TYPE, TYPE_EDIT);
                            activity.startActivityForResult(intent, requestCode);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(R.string.toast_load_error);
                }
            }

            @Override
            public void onError(VolleyError error) {
                ToastUtils.show(R.string.toast_load_error);
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored, so backing out of the day editor or the picture picker
        // leaves the plan as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_EDIT_DAY) {
                ItemMakePlanDay newDay = (ItemMakePlanDay) data.getSerializableExtra("intent_item");
                // A password changed in the day editor is stored on the plan; the next refreshList
                // copies it into every day and row.
                if (!newDay.password.isEmpty()) {  //修改了密码
                    mItem.password = newDay.password;
                }
                // The day comes back with the indices it was sent with. An index equal to the day
                // count comes from an add-day row and appends; for example, a week with 3 days
                // gets dayIndex 3, so the day is added as the fourth. A smaller index replaces the
                // existing day.
                if (newDay.dayIndex < mItem.weeks.get(newDay.weekIndex).days.size()) {
                    mItem.weeks.get(newDay.weekIndex).days.set(newDay.dayIndex, newDay);
                } else {
                    mItem.weeks.get(newDay.weekIndex).days.add(newDay);
                }
                refreshList();
            } else if (requestCode == PictureSelectorHelper.REQUEST_CODE) {  //选择封面图片返回
                // The picked file is only shown here; it is uploaded when the plan is saved.
                mTempCoverPath = PictureSelectorHelper.getImagePath(data);
                Bitmap bitmap = BitmapFactory.decodeFile(mTempCoverPath);
                ivPlanCover.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_plan);
        initVariable();
        initView();
        initListener();
        bindData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the request queue that this screen owns once it is destroyed.
        if (mQueue != null) {
            mQueue.stop();
        }
    }

    private void initVariable() {
        // mActivity is the context field used throughout; it must be set before the queue and
        // dialogs are created.
        mActivity = this;
        mQueue = Volley.newRequestQueue(mActivity);
        mRows = new ArrayList<>();
        mAdapter = new AdapterMakePlan(this, mRows, this);
        mOnEditWeekDialogClick = new OnEditWeekDialogClick();
        mOnEditPlanDialogClick = new OnEditPlanDialogClick();
    }

    private void initView() {
        layTitle = (TitleView) findViewById(R.id.lay_title);
        layBack = layTitle.getBackButton();
        // The help and save buttons are added to the title bar at runtime; onClick tells them
        // apart by reference.
        layHelp = layTitle.addImageButton(false, R.drawable.ic_title_help, 8.0f);
        layDone = layTitle.addTextButton(false, getString(R.string.txt_make_plan_title_save));

        ivTips = (ImageView) findViewById(R.id.iv_make_plan_tips);
        lvMakePlan = (ListView) findViewById(R.id.lv_make_plan);
        initListViewHeader();
    }

    /**
     * The header is added here, before bindData sets the adapter. It takes list position 0, which
     * is why onItemClick subtracts one.
     */
    private void initListViewHeader() {
        View view = View.inflate(this, R.layout.view_make_plan_top, null);
        lvMakePlan.addHeaderView(view);
        ivPlanTakePhoto = (RoundedImageView) view.findViewById(R.id.iv_make_plan_take_photo);
        ivPlanCover = (ImageView) view.findViewById(R.id.iv_make_plan_cover);
        layHeaderEditable = view.findViewById(R.id.lay_make_plan_editable);
        etPlanTitle = (EditText) view.findViewById(R.id.et_make_plan_title);
        ivPlanDifficulty = (ImageView) view.findViewById(R.id.iv_make_plan_difficulty);
        tvPlanPeriod = (TextView) view.findViewById(R.id.tv_make_plan_period);
        tvUserName = (TextView) view.findViewById(R.id.tv_make_plan_user);
        ivUserAvatar = (RoundedImageView) view.findViewById(R.id.iv_make_plan_user);
        etPlanDescription = (EditText) view.findViewById(R.id.et_make_plan_description);
    }

    private void initListener() {
        layBack.setOnClickListener(this);
        layHelp.setOnClickListener(this);
        layDone.setOnClickListener(this);
        ivTips.setOnClickListener(this);
        ivPlanTakePhoto.setOnClickListener(this);
        etPlanTitle.setOnClickListener(this);
        lvMakePlan.setOnItemClickListener(this);
        layHeaderEditable.setOnClickListener(this);

        // Back presses always ask whether to save, the same as the title back button.
        getOnBackPressedDispatcher().addCallback(mActivity, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                showFinishDialog();
            }
        });
    }

    private void bindData() {
        lvMakePlan.setAdapter(mAdapter);
        // The type picks between a fresh default plan and the plan passed in by
        // redirectToActivityEdit.
        int type = getIntent().getIntExtra(INTENT_TYPE, TYPE_CREATE);
        if (type == TYPE_CREATE) {
            layTitle.setTitle(R.string.txt_make_plan_title);
            mItem = new ItemMakePlan();
            mItem.userId = GlobalModels.getCurrentUserId();
            // Default period of 30 and difficulty 1, which matches spinner position 0 in the
            // header dialog.
            mItem.period = 30;
            mItem.difficulty = 1;
            // 默认数据
            ItemMakePlanWeek week = new ItemMakePlanWeek();
            week.title = getString(R.string.txt_make_plan_default_week_title);
            week.description = getString(R.string.txt_make_plan_default_week_des);
            ItemMakePlanDay day = new ItemMakePlanDay();
            day.title = getString(R.string.txt_make_plan_default_day_title);
            ItemMakePlanStage stage = new ItemMakePlanStage();
            stage.title = getString(R.string.txt_make_plan_default_stage_title);
            day.stages.add(stage);
            week.days.add(day);
            mItem.weeks.add(week);
        } else {
            layTitle.setTitle(R.string.txt_make_plan_edit_title);
            mItem = (ItemMakePlan) getIntent().getSerializableExtra("intent_item");
        }
        // The header and the list are both drawn from mItem, which must be set by this point.
        refreshHeader();
        refreshList();
        //请求默认封面
        if (type == TYPE_CREATE) {
            getDefaultCoverFromServer();
        }
        //第0步tips
        if (KVUtils.getBoolean(SP_FIRST_HERE, true)) {
            showTips();
            KVUtils.putBoolean(SP_FIRST_HERE, false);
        }
    }

    private void refreshHeader() {
        // Repaints every header field from mItem; it is called on bind and after the header dialog
        // is confirmed.
        UserInfoUtils.setUserInfoNeedUpdate(mItem.userId, ivUserAvatar, 0, tvUserName, "");
        ivPlanDifficulty.setImageResource(mItem.getDifficultyRes());
        tvPlanPeriod.setText(getString(R.string.txt_make_plan_header_period, mItem.period));
        etPlanTitle.setText(mItem.title);
        etPlanDescription.setText(mItem.description);
        // A cover picked on this screen and not yet uploaded takes priority over the cover URL
        // stored in the plan.
        if (TextUtils.isEmpty(mTempCoverPath)) {
            ImageUtils.loadImage(mActivity, mItem.cover, ivPlanCover, 0);
        } else {
            ivPlanCover.setImageURI(Uri.parse(mTempCoverPath));
        }
    }

    /**
     * Flattens mItem into rows: each week row is followed by its day rows and one add-day row, and
     * a single add-week row comes last. For example, weeks with 1 and 2 days give W0, D0.0,
     * Add(0,1), W1, D1.0, D1.1, Add(1,2), AddWeek, which is 8 rows.
     */
    private void refreshList() {
        mRows.clear();
        ItemMakePlanRow row;
        for (int i = 0; i < mItem.weeks.size(); i++) {
            row = new ItemMakePlanRow(ItemMakePlanRow.TYPE_WEEK);   //周计划行
            ItemMakePlanWeek singleWeek = mItem.weeks.get(i);
            row.weekTitle = singleWeek.title;
            row.weekDescription = singleWeek.description;
            row.weekIndex = i;
            mRows.add(row);
            for (int j = 0; j < singleWeek.days.size(); j++) {
                row = new ItemMakePlanRow(ItemMakePlanRow.TYPE_DAY);   //天计划行
                ItemMakePlanDay day = singleWeek.days.get(j);
                row.weekIndex = i;
                row.dayIndex = j;
                row.dayTitle = day.title;
                // The model stores the lock as an int, and only 1 counts as locked.
                row.isLocked = day.isLocked == 1;
                row.password = mItem.password;
                // Writes the current position and plan password into the day model itself, so the
                // copy sent to the day editor returns with the indices onActivityResult needs.
                day.password = mItem.password;
                day.weekIndex = i;
                day.dayIndex = j;
                mRows.add(row);
            }
            row = new ItemMakePlanRow(ItemMakePlanRow.TYPE_ADD_DAY);   //添加天计划行
            row.weekIndex = i;
            // The add-day row carries the next free day index, which becomes the new day's index
            // in onItemClick.
            row.dayIndex = singleWeek.days.size();
            row.password = mItem.password;
            mRows.add(row);
        }
        row = new ItemMakePlanRow(ItemMakePlanRow.TYPE_ADD_WEEK);   //添加周计划行
        mRows.add(row);
        // The adapter is told about the new rows through the handler rather than directly.
        mHandler.sendEmptyMessage(MSG_REFRESH_LIST);
    }

    /**
     * 从服务器请求默认封面
     */
    private void getDefaultCoverFromServer() {
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        // Errors are ignored, and a failed parse is only printed, so the cover stays unset and the
        // header keeps whatever it already showed.
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/customplan/get-plan-cover", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    ItemResponseBase responseBase = ItemResponseBase.parse(result);
                    if (responseBase.cn == 0) {
                        mItem.cover = responseBase.data.getString("background");
                        ImageUtils.loadImage(mActivity, mItem.cover, ivPlanCover, 0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }

    /**
     * The dialog and its views are built only on first use and reused afterwards; the fields are
     * reloaded from mItem each time it is shown.
     */
    private void showEditHeaderDialog() {
        if (dialogEditPlan == null) {
            dialogEditPlan = new Dialog(mActivity, R.style.CustomDialog);
            View view = View.inflate(mActivity, R.layout.dialog_make_plan_header_edit, null);
            View layDialog = view.findViewById(R.id.lay_dialog);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layDialog.getLayoutParams();
            // The dialog is 85% of the screen width; for example, a 1080-pixel screen gives 918
            // pixels.
            layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.85);
            layDialog.setLayoutParams(layoutParams);
            etEditDialogTitle = (EditText) view.findViewById(R.id.et_dialog_make_plan_title);
            etEditDialogPeriod = (EditText) view.findViewById(R.id.et_dialog_make_plan_period);
            spDifficulty = (Spinner) view.findViewById(R.id.sp_dialog_make_plan_difficulty);
            AdapterPlanDifficultySpinner difficultySpinner = new AdapterPlanDifficultySpinner(mActivity, spDifficulty);
            spDifficulty.setAdapter(difficultySpinner);
            spDifficulty.setOnItemSelectedListener(this);

            view.findViewById(R.id.tv_dialog_confirm).setOnClickListener(mOnEditPlanDialogClick);
            view.findViewById(R.id.tv_dialog_cancel).setOnClickListener(mOnEditPlanDialogClick);

            dialogEditPlan.setContentView(view);
        }

        //show
        mTempDifficulty = mItem.difficulty;
        etEditDialogTitle.setText(mItem.title);
        etEditDialogPeriod.setText(String.valueOf(mItem.period));
        spDifficulty.setSelection(mTempDifficulty - 1);
        dialogEditPlan.show();
    }

    /**
     * One dialog serves both adding and editing a week; the index stored here tells the confirm
     * handler which of the two to do.
     */
    private void showEditWeekDialog(boolean isCreate, ItemMakePlanWeek week, int weekIndex) {
        if (dialogAddWeek == null) {
            dialogAddWeek = new Dialog(mActivity, R.style.CustomDialog);
            View view = View.inflate(mActivity, R.layout.dialog_make_plan_add_week, null);
            View layDialog = view.findViewById(R.id.lay_dialog);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layDialog.getLayoutParams();
            layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.85);
            layDialog.setLayoutParams(layoutParams);
            etAddDialogTitle = (EditText) view.findViewById(R.id.et_dialog_add_week_title);
            etAddDialogDescription = (EditText) view.findViewById(R.id.et_dialog_add_week_description);
            view.findViewById(R.id.tv_dialog_confirm).setOnClickListener(mOnEditWeekDialogClick);
            view.findViewById(R.id.tv_dialog_cancel).setOnClickListener(mOnEditWeekDialogClick);
            dialogAddWeek.setContentView(view);
        }
        // In edit mode the fields show the week's current text; in add mode they are cleared and
        // the index is set to -1.
        if (!isCreate) {
            mTempWeekIndex = weekIndex;
            etAddDialogTitle.setText(week.title);
            etAddDialogDescription.setText(week.description);
        } else {
            mTempWeekIndex = -1;
            etAddDialogTitle.setText("");
            etAddDialogDescription.setText("");
        }
        dialogAddWeek.show();
    }

    /**
     * Confirm runs the normal save. Cancel closes the screen without setting a result, so nothing
     * changed here is kept.
     */
    private void showFinishDialog() {
        new DialogConfirm(mActivity, getString(R.string.txt_make_plan_back_title),
                getString(R.string.txt_make_plan_back_content),
                getString(R.string.txt_make_plan_back_cancel), getString(R.string.txt_make_plan_back_confirm),
                new DialogConfirm.OnDialogButtonClickListener() {
                    @Override
                    public boolean onConfirm(DialogConfirm dialog) {
                        savePlan();
                        return false;
                    }

                    @Override
                    public void onCancel(DialogConfirm dialog) {
                        finish();
                    }
                }).show();
    }

    /**
     * An empty header title stops the save with a toast, before the button is disabled or the wait
     * dialog opened.
     */
    private void savePlan() {
        if (etPlanTitle.getText().toString().isEmpty()) {
            ToastUtils.show(R.string.toast_make_plan_empty_title);
            return;
        }
        // The title is read from the header EditText, which also picks up a title set in the
        // header dialog, because refreshHeader copies that into the field.
        mItem.title = etPlanTitle.getText().toString();
        // Disabling save prevents a second submission while one is running; only the failure
        // messages turn it back on, because success closes the screen.
        layDone.setEnabled(false);
        showWaitDialog();
        mItem.description = etPlanDescription.getText().toString();
        // A new cover is uploaded first only if its local file still exists; otherwise the save
        // goes straight to the server step.
        if (mTempCoverPath != null && new File(mTempCoverPath).exists()) {
            uploadImage();
        } else {
            mHandler.sendEmptyMessage(MSG_SAVE_PLAN_TO_SERVICE);
        }
    }

    /**
     * Builds the remote path from today's date as year/month/day. Calendar months start at 0, so a
     * date in March gives 2 in that segment. The brace placeholders are passed to TaskUploadFiles
     * unchanged.
     */
    private void uploadImage() {
        Calendar calendar = Calendar.getInstance();
        String path = "custom/motion/" + calendar.get(Calendar.YEAR) + "/" + calendar.get(Calendar.MONTH) + "/"
                + calendar.get(Calendar.DATE) + "/{filename}_{random}{.suffix}";
        TaskUploadFiles task = new TaskUploadFiles();
        task.startUpload(mTempCoverPath, path, new TaskUploadFiles.OnUploadFilesListener() {
            @Override
            public void onSuccess(List<String> paths) {

            }

            @Override
            public void onSingleSuccess(int totalCount, int currentIndex, String path) {
                mItem.cover = path;
                mTempCoverPath = null;
                mHandler.sendEmptyMessage(MSG_SAVE_PLAN_TO_SERVICE);
            }

            @Override
            public void onUploadFileError(String error) {
                // Both failure callbacks send the same message, which closes the wait dialog and
                // turns save back on.
                mHandler.sendEmptyMessage(MSG_UPLOAD_IMAGE_FAIL);
            }

            @Override
            public void onGetUpyunSecretFail() {
                mHandler.sendEmptyMessage(MSG_UPLOAD_IMAGE_FAIL);
            }

            @Override
            public void onCancelSuccess() {

            }

            @Override
            public void onGetUpyunSecretSuccess(String upyunPolicy, String upyunSignature) {

            }
        });
    }

    /**
     * Sends the whole plan as form fields. Each value is made into a string by concatenation, so a
     * null field is sent as the text "null".
     */
    private void savePlanToServer() throws Exception {
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        // The weeks, days and stages travel as the loop array taken from the JSON that
        // compoundPlan builds.
        params.put("loop", ItemMakePlan.compoundPlan(mItem).getJSONArray("loop").toString());
        params.put("id", mItem.id + "");
        params.put("title", mItem.title + "");
        params.put("difficulty", mItem.difficulty + "");
        params.put("icon", mItem.icon + "");
        params.put("cover", mItem.cover + "");
        params.put("explain", mItem.description + "");
        params.put("cycle", mItem.period + "");
        params.put("password", mItem.password + "");
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/customplan/add-edit", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    ItemResponseBase responseBase = ItemResponseBase.parse(result);
                    // RESULT_OK tells the screen that opened this one that the plan was saved.
                    if (responseBase.cn == 0) {
                        ToastUtils.show(R.string.toast_make_plan_title_save_success);
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        mHandler.sendEmptyMessage(MSG_SAVE_PLAN_TO_SERVICE_FAIL);
                    }
                } catch (JSONException e) {
                    mHandler.sendEmptyMessage(MSG_SAVE_PLAN_TO_SERVICE_FAIL);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                mHandler.sendEmptyMessage(MSG_SAVE_PLAN_TO_SERVICE_FAIL);
            }
        });
    }

    /**
     * Current page of the tips overlay, from 0 to 4.
     */
    private int mTipsStep;

    /**
     * Each call shows the current step and then moves on: steps 0 to 3 show a tips image and step
     * 4 hides the overlay. The modulo then wraps back to 0, so the help button starts the sequence
     * again.
     */
    private void showTips() {
        switch (mTipsStep) {
            case 0:
                ivTips.setVisibility(View.VISIBLE);
                ivTips.setImageResource(R.drawable.tips_make_plan_0);
                break;
            case 1:
                ivTips.setImageResource(R.drawable.tips_make_plan_1);
                break;
            case 2:
                ivTips.setImageResource(R.drawable.tips_make_plan_2);
                break;
            case 3:
                ivTips.setImageResource(R.drawable.tips_make_plan_3);
                break;
            case 4:
                ivTips.setVisibility(View.GONE);
                ivTips.setImageResource(0);
                break;
        }
        mTipsStep++;
        mTipsStep %= 5;
    }

    @Override
    public void onClick(View v) {
        if (v == layBack) {
            showFinishDialog();
        } else if (v == layDone) {
            savePlan();
        } else if (v == layHelp || v == ivTips) {
            showTips();
        } else if (v == ivPlanTakePhoto) {
            // The result comes back in onActivityResult under PictureSelectorHelper.REQUEST_CODE.
            PictureSelectorHelper.selectPictureAndCut(mActivity, true, 1080, 608);
        } else if (v == layHeaderEditable || v == etPlanTitle) {
            showEditHeaderDialog();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Skips the header view at list position 0, so the position matches an index in mRows; a
        // tap on the header itself becomes -1 and is ignored.
        position -= 1;
        if (position >= 0 && position < mAdapter.getCount()) {
            ItemMakePlanRow row = mAdapter.getItem(position);
            switch (row.type) {
                case ItemMakePlanRow.TYPE_ADD_WEEK:   //添加周计划
                    // The week and index arguments are not used when adding.
                    showEditWeekDialog(true, null, 0);
                    break;
                case ItemMakePlanRow.TYPE_WEEK:  //编辑周计划
                    showEditWeekDialog(false, mItem.weeks.get(row.weekIndex), row.weekIndex);
                    break;
                case ItemMakePlanRow.TYPE_DAY:  //编辑天计划
                    // The day model is passed as it is, with the indices and password that
                    // refreshList stored on it.
                    ActivityMakePlanDay.redirectToActivity(mActivity, REQUEST_EDIT_DAY,
                            mItem.weeks.get(row.weekIndex).days.get(row.dayIndex));
                    break;
                case ItemMakePlanRow.TYPE_ADD_DAY:  //添加天计划
                    // The new day is not added to mItem here; onActivityResult appends it only if
                    // the editor returns OK, so cancelling adds nothing.
                    ItemMakePlanDay day = new ItemMakePlanDay();
                    day.description = "";
                    day.dayIndex = row.dayIndex;
                    day.weekIndex = row.weekIndex;
                    day.password = row.password;
                    ItemMakePlanStage stage = new ItemMakePlanStage();
                    stage.title = getString(R.string.txt_make_plan_default_stage_title);
                    day.stages.add(stage);
                    ActivityMakePlanDay.redirectToActivity(mActivity, REQUEST_EDIT_DAY, day);
                    break;
            }
        }
    }

    @Override
    public void deleteWeek(int weekIndex) {
        // Removing by index shifts the later weeks down; rebuilding the rows renumbers every
        // weekIndex and dayIndex to match.
        mItem.weeks.remove(weekIndex);
        refreshList();
    }

    @Override
    public void deleteDay(int weekIndex, int dayIndex) {
        mItem.weeks.get(weekIndex).days.remove(dayIndex);
        refreshList();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Converts the 0-based spinner position back to a 1-based difficulty. The value is kept in
        // the temporary field until confirm.
        mTempDifficulty = position + 1;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Confirm adds or updates a week depending on mTempWeekIndex, then rebuilds the list; cancel
     * only closes the dialog.
     */
    class OnEditWeekDialogClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_dialog_confirm) {
                if (mTempWeekIndex == -1) {
                    ItemMakePlanWeek week = new ItemMakePlanWeek();
                    week.title = etAddDialogTitle.getText().toString();
                    week.description = etAddDialogDescription.getText().toString();
                    mItem.weeks.add(week);
                } else {
                    mItem.weeks.get(mTempWeekIndex).title = etAddDialogTitle.getText().toString();
                    mItem.weeks.get(mTempWeekIndex).description = etAddDialogDescription.getText().toString();
                }
                // Clears the fields so the next add does not start with this text.
                etAddDialogTitle.setText("");
                etAddDialogDescription.setText("");
                refreshList();
                dialogAddWeek.dismiss();
            } else if (id == R.id.tv_dialog_cancel) {
                dialogAddWeek.dismiss();
            }
        }
    }

    /**
     * Confirm writes the title, period and difficulty into mItem and repaints the header; cancel
     * drops the temporary difficulty.
     */
    class OnEditPlanDialogClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_dialog_confirm) {
                mItem.title = etEditDialogTitle.getText().toString();
                // An empty period keeps the old value. A non-numeric one returns with the dialog
                // still open; by then the title is already stored in mItem, while the difficulty
                // and the header are left as they were.
                if (!TextUtils.isEmpty(etEditDialogPeriod.getText().toString())) {
                    try {
                        mItem.period = Integer.parseInt(etEditDialogPeriod.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                }
                mItem.difficulty = mTempDifficulty;
                refreshHeader();
                dialogEditPlan.dismiss();
            } else if (id == R.id.tv_dialog_cancel) {
                dialogEditPlan.dismiss();
            }
        }
    }
}
