/*
 * Shows one body-measurement record, either as a new editable form or as a read-only view of an
 * existing record, and sends it to the server. The static start methods put a Type and ids into
 * the intent; onCreate then reads them, finds the views, wires the listeners and fills the screen,
 * in that order. Editing height or weight recomputes the BMI label. Confirm first uploads any
 * images in the grid, then posts every field together with the uploaded image URLs and the custom
 * lines. In view mode the fields are disabled, the record is fetched again by id, and a delete
 * button posts a removal by that same id.
 */
package cn.vallario.app.club.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.model.ItemPhysicalTestData;
import cn.vallario.app.club.model.ItemPhysicalTestLine;
import cn.vallario.app.club.view.ViewPhysicalTestCustomLine;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemDialogMenu;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.network.TaskUploadFiles;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.RegexUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.DialogMenu;
import cn.vallario.app.common.view.MeasuredGridView;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.dialog.DialogBottomTimePicker;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.databinding.DialogBottomTimePickerBinding;
import cn.vallario.app.pictureselector.PictureSelectorHelper;
import cn.vallario.app.pictureselector.uis.adapters.AdapterClientGroupDetailClientGrid;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 项目中所有体测数据全部叫做体测，但是接口却叫做身体数据
public class ActivityPhysicalTestDetail extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener, AdapterView.OnItemClickListener, MeasuredGridView.OnTouchInvalidPositionListener {
    /**
     * Intent keys shared by the start methods and initVariable; the "intent_id" and "intent_item"
     * keys are written inline on both sides, so each pair of literals must be changed together.
     */
    private static final String INTENT_TYPE         = "intent_type";
    private static final String INTENT_VIP_USER_ID  = "intent_vip_user_id";

    /**
     * Create mode carries no record id, so initVariable leaves mTestId at 0 and builds an empty
     * record for the form.
     */
    public static void startCreate(Context context, int vipUserId) {
        Intent intent = new Intent(context, ActivityPhysicalTestDetail.class);
        intent.putExtra(INTENT_TYPE, Type.Create);
        intent.putExtra(INTENT_VIP_USER_ID, vipUserId);

        context.startActivity(intent);
    }

    /**
     * Passes the whole record, so the screen can fill itself before the server reply arrives.
     * initVariable takes the id from this item because "intent_id" is absent and reads as 0.
     */
    public static void startView(Context context, ItemPhysicalTestData item, int vipUserId) {
        Intent intent = new Intent(context, ActivityPhysicalTestDetail.class);
        intent.putExtra(INTENT_TYPE, Type.View);
        intent.putExtra("intent_item", item);
        intent.putExtra(INTENT_VIP_USER_ID, vipUserId);

        context.startActivity(intent);
    }

    /**
     * Passes only the id. mItem stays null until loadDetailFromServer answers, and bindData skips
     * its first refreshView for that reason.
     */
    public static void startView(Context context, int id, int vipUserId) {
        Intent intent = new Intent(context, ActivityPhysicalTestDetail.class);
        intent.putExtra("intent_id", id);
        intent.putExtra(INTENT_VIP_USER_ID, vipUserId);
        intent.putExtra(INTENT_TYPE, Type.View);

        context.startActivity(intent);
    }

    /**
     * Volley queue used for the custom-line, save and delete requests; it is created in
     * initVariable and stopped in onDestroy.
     */
    private RequestQueue mQueue;
    /**
     * The record behind the screen. It is null in view-by-id mode until the server replies; the
     * time, the custom lines and the image list are read from it and written to it.
     */
    private ItemPhysicalTestData mItem;
    private AdapterClientGroupDetailClientGrid mAdapter;

    private Type mType;

    private View ivBack;
    private View tvConfirm;
    private View layTime;
    private TextView tvTime;
    private EditText etHeight;
    private EditText etWeight;
    private TextView tvBmi;
    private EditText etFatRate;
    private EditText etFat;
    private EditText etMetabolicRate;
    private EditText etWHR;
    private EditText etWater;
    private EditText etMuscle;
    private EditText etBicepsLeft;
    private EditText etBicepsRight;
    private EditText etChest;
    private EditText etWaistLine;
    private EditText etHipLines;
    private EditText etThighLeft;
    private EditText etThighRight;
    private EditText etCalfLeft;
    private EditText etCalfRight;
    private MeasuredGridView gvImages;

    private View layCustomLineContainer;
    private LinearLayout layCustomLines;

    private View layDelete;

    /**
     * Id used for fetching and deleting. In view mode it comes from the intent or from the passed
     * item, and in create mode it stays 0.
     */
    private int mTestId;
    private int mVipUserId;
    private TaskUploadFiles.OnUploadFilesListener mOnUploadTestImageListener;
    /**
     * Remote URLs returned by the last successful upload; commitDataToServer sends them as a JSON
     * array under "realavatar".
     */
    private final List<String> mUploadSuccessImages = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code of RESULT_OK with any request code is treated as picked images, and
        // their paths are appended to the grid.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            mAdapter.notifyDataSetAdded(PictureSelectorHelper.getImagePaths(data));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_test_detail);

        // initVariable must run first: initView writes into mItem in create mode, and bindData
        // reads mType and mAdapter.
        initVariable();
        initView();
        initListener();

        bindData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue created in initVariable, which stops its dispatchers from sending any
        // further requests after the screen is gone.
        mQueue.stop();
    }

    private void initVariable() {
        mQueue = Volley.newRequestQueue(mActivity);
        mOnUploadTestImageListener = new OnUploadTestImageListener();

        mTestId = getIntent().getIntExtra("intent_id", 0);
        mVipUserId = getIntent().getIntExtra(INTENT_VIP_USER_ID, 0);
        mType = (Type) getIntent().getSerializableExtra(INTENT_TYPE);
        // Only view mode without an explicit id reads the serialized item; a view-by-id launch
        // leaves mItem null here.
        if (mType == Type.Create) {
            mItem = new ItemPhysicalTestData();
        } else if (mTestId == 0) {
            mItem = (ItemPhysicalTestData) getIntent().getSerializableExtra("intent_item");
            mTestId = mItem.id;
        }

        // The boolean is true only in create mode and the limit is 10, the same figure onItemClick
        // uses to work out how many more pictures may be picked.
        mAdapter = new AdapterClientGroupDetailClientGrid(mActivity, mType == Type.Create, 10);
    }

    private void initView() {
        TitleView titleView = findViewById(R.id.lay_title);
        ivBack = titleView.getBackButton();
        tvConfirm = titleView.addTextButton(false, getString(R.string.txt_physical_test_detail_confirm));

        layTime = findViewById(R.id.lay_physical_test_detail_time);
        tvTime = findViewById(R.id.tv_physical_test_detail_time);
        etHeight = findViewById(R.id.et_physical_test_detail_height);
        etWeight = findViewById(R.id.et_physical_test_detail_weight);
        tvBmi = findViewById(R.id.tv_physical_test_detail_bmi);
        etFatRate = findViewById(R.id.et_physical_test_detail_physical_fat_rate);
        etFat = findViewById(R.id.et_physical_test_detail_fat);
        etMetabolicRate = findViewById(R.id.et_physical_test_detail_metabolic_rate);
        etWHR = findViewById(R.id.et_physical_test_detail_whr);
        etWater = findViewById(R.id.et_physical_test_detail_water);
        etMuscle = findViewById(R.id.et_physical_test_detail_muscle);

        etBicepsLeft = findViewById(R.id.et_physical_test_detail_biceps_left);
        etBicepsRight = findViewById(R.id.et_physical_test_detail_biceps_right);
        etChest = findViewById(R.id.et_physical_test_detail_chest);
        etWaistLine = findViewById(R.id.et_physical_test_detail_waist_line);
        etHipLines = findViewById(R.id.et_physical_test_detail_hip_lines);
        etThighLeft = findViewById(R.id.et_physical_test_detail_thigh_left);
        etThighRight = findViewById(R.id.et_physical_test_detail_thigh_right);
        etCalfLeft = findViewById(R.id.et_physical_test_detail_calf_left);
        etCalfRight = findViewById(R.id.et_physical_test_detail_calf_right);

        layCustomLineContainer = findViewById(R.id.lay_custom_lines_container);
        layCustomLines = findViewById(R.id.lay_custom_lines);
        gvImages = findViewById(R.id.gv_physical_test_detail_images);

        layDelete = findViewById(R.id.lay_physical_test_detail_delete);

        // A new record starts dated now, so the time row is never blank for a create, even if the
        // date dialog is never opened.
        if (mType == Type.Create) {
            mItem.physicalTime = System.currentTimeMillis();
            refreshTime();
        }
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        layTime.setOnClickListener(this);
        layDelete.setOnClickListener(this);

        gvImages.setOnItemClickListener(this);
        gvImages.setOnTouchInvalidPositionListener(this);

        // Both height and weight watchers call checkBmi after every change, so the BMI label
        // follows each keystroke in either field.
        etWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                checkBmi();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        etHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                checkBmi();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * Height is read in centimetres and weight in kilograms, and text that fails
     * RegexUtils.isDouble counts as 0. For example, height 170 and weight 65 give 170 × 170 /
     * 10000 = 2.89, and 65 / 2.89 ≈ 22.4913, which setValueToView shows as "22.49". If either
     * value is not above 0, the label is cleared through the zero case.
     */
    private void checkBmi() {
        String heightText = etHeight.getText().toString();
        double height = 0;
        if (RegexUtils.isDouble(heightText)) {
            height = Double.parseDouble(heightText);
        }
        String weightText = etWeight.getText().toString();
        double weight = 0;
        if (RegexUtils.isDouble(weightText)) {
            weight = Double.parseDouble(weightText);
        }

        if(height > 0 && weight > 0) {
            // Dividing by 10000 turns square centimetres into square metres before the weight is
            // divided by the result.
            double bmi = weight / (height * height / 10000);
            setValueToView(tvBmi, bmi);
        } else {
            setValueToView(tvBmi, 0);
        }
    }

    private void bindData() {
        gvImages.setAdapter(mAdapter);

        // View mode hides confirm, locks the date row, shows delete and disables every input, so
        // only delete, back and the image grid still react.
        if(mType == Type.View) {
            tvConfirm.setVisibility(View.GONE);
            layTime.setEnabled(false);
            layDelete.setVisibility(View.VISIBLE);

            etHeight.setEnabled(false);
            etWeight.setEnabled(false);
            etFatRate.setEnabled(false);
            etFat.setEnabled(false);
            etMetabolicRate.setEnabled(false);
            etWHR.setEnabled(false);
            etWater.setEnabled(false);
            etMuscle.setEnabled(false);
            etBicepsLeft.setEnabled(false);
            etBicepsRight.setEnabled(false);
            etChest.setEnabled(false);
            etWaistLine.setEnabled(false);
            etHipLines.setEnabled(false);
            etThighLeft.setEnabled(false);
            etThighRight.setEnabled(false);
            etCalfLeft.setEnabled(false);
            etCalfRight.setEnabled(false);

            // An item passed through the intent is shown at once. The server copy then replaces
            // it, and refreshView runs a second time.
            if (mItem != null) {
                refreshView();
            }
            loadDetailFromServer();
        } else {
            // Only create mode asks for the list of custom fields; in view mode the lines come
            // with the record itself.
            loadCustomLines();
        }
    }

    private void loadDetailFromServer() {
        showWaitDialog();
        // This fetch goes through RxHttpUtils with a HashMap of objects, unlike the save and
        // delete calls, which build string maps for VolleyUtils.
        HashMap<String, Object> data = RxHttpUtils.getBaseParams();
        data.put("id", mTestId);
        data.put("vipUserId", mVipUserId);
        RxHttpUtils.post("app/club/physicalRecord/get-one", data, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase base, String resultMessage) throws JSONException {
                dismissWaitDialog();
                // The parsed server record replaces whatever item came through the intent. On
                // error a toast is shown and any intent item stays on screen.
                mItem = ItemPhysicalTestData.parseItem(base.data);
                refreshView();
            }

            @Override
            public void onError(int errorCode, String message) {
                dismissWaitDialog();
                ToastUtils.show(message, R.string.toast_network_error);
            }
        });
    }

    /**
     * Copies every stored number into its view; zero values come out blank because of
     * setValueToView.
     */
    private void refreshView() {
        refreshTime();
        setValueToView(etHeight, mItem.height);
        setValueToView(etWeight, mItem.weight);
        setValueToView(tvBmi, mItem.bmi);
        setValueToView(etFatRate, mItem.fatRate);
        setValueToView(etFat, mItem.fat);
        setValueToView(etMetabolicRate, mItem.metabolicRate);
        setValueToView(etWHR, mItem.whr);
        setValueToView(etWater, mItem.water);
        setValueToView(etMuscle, mItem.muscle);

        setValueToView(etBicepsLeft, mItem.bicepsLeft);
        setValueToView(etBicepsRight, mItem.bicepsRight);
        setValueToView(etChest, mItem.chest);
        setValueToView(etWaistLine, mItem.waistLine);
        setValueToView(etHipLines, mItem.hipLines);
        setValueToView(etThighLeft, mItem.thighLeft);
        setValueToView(etThighRight, mItem.thighRight);
        setValueToView(etCalfLeft, mItem.calfLeft);
        setValueToView(etCalfRight, mItem.calfRight);

        setCustomLines();

        // The grid is cleared before the record's images are added, so the second refreshView in
        // view mode does not show each image twice.
        mAdapter.getImages().clear();
        mAdapter.notifyDataSetAdded(mItem.images);
    }

    private void setCustomLines() {
        // Old rows are removed first, so this can run again after a reload without duplicating
        // lines. An empty list hides the whole custom section.
        layCustomLines.removeAllViews();
        if (mItem.customLines.size() == 0) {
            layCustomLineContainer.setVisibility(View.GONE);
        } else {
            layCustomLineContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < mItem.customLines.size(); i++) {
                // Each row gets the record's own line object, and the rows are editable only in
                // create mode. commitDataToServer later reads the values from these same objects.
                ViewPhysicalTestCustomLine item = new ViewPhysicalTestCustomLine(mActivity, mItem.customLines.get(i), mType == Type.Create);
                layCustomLines.addView(item, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    private void refreshTime() {
        // A physicalTime of 0 means no date is set and shows as an empty label instead of a
        // formatted epoch.
        if(mItem.physicalTime != 0) {
            tvTime.setText(DateUtils.formatDate(mItem.physicalTime, getString(R.string.time_format_date)));
        } else {
            tvTime.setText("");
        }
    }

    private void setValueToView(TextView view, double value) {
        // Zero shows as an empty field. Other values are written with at most two decimals and no
        // trailing zeros, so 72.50 becomes "72.5" and 3.0 becomes "3".
        if(value == 0) {
            view.setText("");
        } else {
            DecimalFormat df = new DecimalFormat("#.##");
            view.setText(df.format(value));
        }
    }

    /**
     * On a nonzero cn, a parse failure or a network error, no rows are added and nothing is shown
     * to the user; only the parse failure is logged.
     */
    private void loadCustomLines() {
        Map<String, String> data = VolleyUtils.getBaseParams();
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/physicalRecord/get-physical-filed-list", data, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String rs) {
                try {
                    ItemResponseBase result = ItemResponseBase.parse(rs);
                    if (result.cn == 0) {
                        // The list is read from the "list" array inside the response data and
                        // replaces any lines the new record had.
                        mItem.customLines = ItemPhysicalTestLine.parseList(BaseItem.getJSONArray(result.data, "list"));
                        setCustomLines();
                    }
                } catch(Exception e) {
                    Logger.e(e, e.getMessage());
                }
            }

            @Override
            public void onError(VolleyError volleyError) {

            }
        });
    }

    /**
     * Sends the whole form in one post. id is sent only for an existing record and vipUserId only
     * when nonzero; the field values are read from the views rather than from mItem.
     */
    private void commitDataToServer() {
        Map<String, String> data = VolleyUtils.getBaseParams();
        if(mItem.id != 0) {
            data.put("id", String.valueOf(mItem.id));
        }
        if(mVipUserId != 0) {
            data.put("vipUserId", String.valueOf(mVipUserId));
        }
        // physicalTime is kept in milliseconds but posted in whole seconds by integer division, so
        // 5,500 ms is sent as "5".
        data.put("physicalTime", String.valueOf(mItem.physicalTime / 1000));
        data.put("height", getValueFromView(etHeight));
        data.put("weight", getValueFromView(etWeight));
        // BMI is sent from the label that checkBmi keeps up to date, so a BMI the server sent in
        // view mode is never recalculated here.
        data.put("bmi", getValueFromView(tvBmi));
        data.put("physicalFat", getValueFromView(etFatRate));
        data.put("tz", getValueFromView(etFat));
        data.put("dxl", getValueFromView(etMetabolicRate));
        data.put("ytb", getValueFromView(etWHR));
        data.put("sfhl", getValueFromView(etWater));
        data.put("jrhl", getValueFromView(etMuscle));

        data.put("bicepsLeft",  getValueFromView(etBicepsLeft));
        data.put("bicepsRight",  getValueFromView(etBicepsRight));
        data.put("chest",  getValueFromView(etChest));
        data.put("waistline",  getValueFromView(etWaistLine));
        data.put("hiplines",  getValueFromView(etHipLines));
        data.put("thighLeft",  getValueFromView(etThighLeft));
        data.put("thighRight",  getValueFromView(etThighRight));
        data.put("calfLeft",  getValueFromView(etCalfLeft));
        data.put("calfRight",  getValueFromView(etCalfRight));

        try {
            JSONArray lines = new JSONArray();

            // Each custom line becomes an object with fieldId and value. If building the JSON
            // fails, fieldData is left out of the request and the save still goes ahead.
            for (int i = 0; i < mItem.customLines.size(); i++) {
                ItemPhysicalTestLine line = mItem.customLines.get(i);
                JSONObject item = new JSONObject();
                item.put("fieldId", line.id);
                item.put("value", line.value);
                lines.put(item);
            }

            data.put("fieldData", lines.toString());
        } catch (JSONException e) {
            Logger.e(e, e.getMessage());
        }

        // When confirm found no images, this list was just cleared, so an empty array "[]" is
        // sent.
        data.put("realavatar", new JSONArray(mUploadSuccessImages).toString());
        data.put("workerType", "" + GlobalModels.getCurrentRole().workerType);

        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/physicalRecord/addEdit", data, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String rs) {
                dismissWaitDialog();

                try {
                    ItemResponseBase result = ItemResponseBase.parse(rs);
                    // A cn of 0 closes the screen and shows a success toast. Any other cn keeps
                    // the form open and shows the server's message.
                    if (result.cn == 0) {
                        finish();
                        ToastUtils.show(R.string.toast_physical_test_detail_send_success);
                    } else {
                        ToastUtils.show(result.message);
                    }
                } catch(Exception e) {
                    ToastUtils.show(R.string.toast_physical_test_detail_send_fail);
                    Logger.e(e, e.getMessage());
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                dismissWaitDialog();
                ToastUtils.show(R.string.toast_physical_test_detail_send_fail);
            }
        });
    }

    private String getValueFromView(TextView view) {
        // A blank field is sent as "0", matching setValueToView, which shows 0 as blank. Non-blank
        // text that does not parse as a double is also sent as "0". Values
        // are re-rounded to at most two decimals before sending.
        if (TextUtils.isEmpty(view.getText())) {
            return "0";
        }
        DecimalFormat df = new DecimalFormat("#.##");

        try {
            return df.format(Double.parseDouble(view.getText().toString()));
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    @Override
    public void onClick(View v) {
        if(v == ivBack) {
            finish();
        } else if(v == tvConfirm) {
            // The wait dialog opened here is closed by the save callbacks or by the upload failure
            // callbacks, whichever path ends the attempt.
            showWaitDialog();
            // With images, saving waits for OnUploadTestImageListener.onSuccess, which then calls
            // commitDataToServer. Without images, the stale upload results are cleared and the
            // save is posted at once.
            if(mAdapter.getImages().size() > 0) {
                uploadImagesToServer();
            } else {
                mUploadSuccessImages.clear();
                mItem.images.clear();
                mItem.images.addAll(mAdapter.getImages());
                commitDataToServer();
            }
        } else if(v == layTime) {
            // The picker allows dates from five years back to one year ahead of now, and it opens
            // on the stored date, or on now when none is set.
            Calendar min = Calendar.getInstance();
            min.add(Calendar.YEAR, -5);
            Calendar max = Calendar.getInstance();
            max.add(Calendar.YEAR, +1);
            Calendar current = Calendar.getInstance();
            if (mItem.physicalTime != 0) {
                current.setTimeInMillis(mItem.physicalTime);
            }
            new DialogBottomTimePicker(mActivity, new DialogBottomTimePicker.OnTimePickerListener() {
                @Override
                public boolean onDateSelected(Calendar calendar) {
                    // The full calendar time, including the time of day, is stored, and the label
                    // is reformatted at once.
                    mItem.physicalTime = calendar.getTimeInMillis();
                    refreshTime();
                    return true;
                }

                @Override
                public void onDateChanged(Calendar calendar, DialogBottomTimePickerBinding bindView) {

                }
            }).setRangDate(min, max, current).show();
        } else if(v == layDelete) {
            showDeleteDialog();
        }
    }

    private void showDeleteDialog() {
        new DialogConfirm(
                mActivity,
                getString(R.string.txt_physical_test_detail_delete_title),
                getString(R.string.txt_physical_test_detail_delete_content),
                new DialogConfirm.OnDialogButtonClickListener() {
                    @Override
                    public boolean onConfirm(DialogConfirm dialog) {
                        // Confirming only starts the delete; the screen closes later, in
                        // deleteItemToServer's callback, when the server answers with cn 0.
                        deleteItemToServer();
                        return false;
                    }

                    @Override
                    public void onCancel(DialogConfirm dialog) {
                    }
                }
        ).show();
    }

    private void deleteItemToServer() {
        showWaitDialog();
        Map<String, String> data = VolleyUtils.getBaseParams();
        data.put("id", String.valueOf(mTestId));
        // The record is deleted by mTestId. The server message is shown whatever the outcome, and
        // the screen closes only when cn is 0.
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/physical-record/delete-one", data, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String rs) {
                dismissWaitDialog();
                try {
                    ItemResponseBase base = ItemResponseBase.parse(rs);
                    ToastUtils.show(base.message);

                    if(base.cn == 0) {
                        finish();
                    }
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                    ToastUtils.show(R.string.toast_network_error);
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                dismissWaitDialog();
                ToastUtils.show(R.string.toast_network_error);
            }
        });
    }

    private void uploadImagesToServer() {
        TaskUploadFiles task = new TaskUploadFiles();
        // The remote path pattern puts the current millisecond time before the random part.
        // Results come back through mOnUploadTestImageListener, not as a return value.
        task.startUpload(mAdapter.getImages(), "physicalTest/{year}/{mon}/from/{year}/{mon}/{day}/" + System.currentTimeMillis() + "{random}{.suffix}", mOnUploadTestImageListener);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months start at 0, so 1 is added before parsing; month 0, day 5 gives the
        // text "-1-5" after the year. The result is local midnight, unlike the time picker, which
        // keeps the time of day.
        Date date = DateUtils.dateStringToDate(year + "-" + (month + 1) + "-" + dayOfMonth, "yyyy-MM-dd");
        mItem.physicalTime = date.getTime();
        refreshTime();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A menu opens only when the adapter reports a true result for the tapped position.
        // Choosing entry 0 takes a photo; any other entry opens the album.
        if(mAdapter.clickItem(position)) {
            final ItemDialogMenu take = new ItemDialogMenu(getString(R.string.ps_grid_camera), 0, false);
            final ItemDialogMenu select = new ItemDialogMenu(getString(R.string.ps_grid_album), 0, false);
            DialogMenu
                    .build(mActivity)
                    .setData(take, select)
                    .setItemExtraLeftRightPadding(30)
                    .setOnItemClickListener((which) -> {
                        if (which == 0) {
                            PictureSelectorHelper.takePhoto(mActivity);
                        } else {
                            // The album may pick only as many pictures as the limit of 10 still
                            // allows; with 3 images already in the grid, up to 7 more can be
                            // chosen.
                            PictureSelectorHelper.selectPictures(mActivity, 10 - mAdapter.getImages().size(), false, null);
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onTouchInvalidPosition() {
        // A touch outside any grid item tells the adapter to leave its deleting state.
        mAdapter.cancelDeleting();
    }

    /**
     * Picks between the editable new-record form and the read-only existing-record view; it
     * travels in the intent as a serializable extra.
     */
    private enum Type {
        Create, View
    }

    private class OnUploadTestImageListener implements TaskUploadFiles.OnUploadFilesListener {

        @Override
        public void onSuccess(List<String> images) {
            // The previous upload's URLs are replaced, not added to, before the save is posted, so
            // a retry after a failed save does not send duplicates.
            mUploadSuccessImages.clear();
            mUploadSuccessImages.addAll(images);
            commitDataToServer();
        }

        @Override
        public void onCancelSuccess() {

        }

        @Override
        public void onGetUpyunSecretFail() {
            // Both failure callbacks show the same toast and close the wait dialog; the save is
            // not attempted, and confirm can be pressed again.
            ToastUtils.show(R.string.toast_physical_test_detail_upload_pic_fail);
            dismissWaitDialog();
        }

        @Override
        public void onUploadFileError(String desc) {
            ToastUtils.show(R.string.toast_physical_test_detail_upload_pic_fail);
            dismissWaitDialog();
        }

        @Override
        public void onGetUpyunSecretSuccess(String upyunPolicy, String upyunSignature) {

        }

        @Override
        public void onSingleSuccess(int totalCount, int currentIndex, String fileUrl) {

        }
    }
}
