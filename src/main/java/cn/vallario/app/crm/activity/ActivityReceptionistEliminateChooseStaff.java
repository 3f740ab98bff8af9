/*
 * Lets the user pick one staff member of a single type (membership, receptionist or coach) and
 * returns the choice to the caller as an activity result. The caller starts it through
 * redirectToActivityForResult with the type and the id already chosen. onCreate runs initVariable,
 * initView, initListener and bindData in that order, because each step uses fields the one before
 * it sets. Every list load goes through getDataFromServer, whether it is the first load, a
 * pull-to-refresh or a search edit; its callbacks store the parsed list in mItems and post a
 * message to mHandler, which stops the spinner and either rebuilds the tag views or shows the
 * error state. Tapping a tag or the "not choose" option sets RESULT_OK with an "intent_item" extra
 * and finishes.
 */
package cn.vallario.app.crm.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.EmptyPage;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.widget.flowlayout.FlowLayout;
import cn.vallario.app.crm.model.ItemReceptionistEliminateStaff;
import cn.vallario.app.crm.model.ItemReceptionistEliminateStaff.StaffType;
import cn.vallario.app.crm.view.TagLayoutReceptionistEliminateChooseStaff;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class ActivityReceptionistEliminateChooseStaff extends BaseActivity implements View.OnClickListener,
        TextWatcher, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Precondition: chosenItem is non-null. Its type drives the title and the request's type
     * parameter, and its id marks which tag starts checked.
     */
    public static void redirectToActivityForResult(Activity activity, ItemReceptionistEliminateStaff chosenItem, int requestCode) {
        Intent intent = new Intent(activity, ActivityReceptionistEliminateChooseStaff.class);
        intent.putExtra(INTENT_TYPE, chosenItem.type);
        intent.putExtra(INTENT_CHOSEN_ID, chosenItem.id);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Tag shared by every list request, so getDataFromServer and onDestroy can cancel all of them
     * as a group.
     */
    private final static String VOLLEY_TAG = "volley_receptionist_staffs_search";

    private static final String INTENT_TYPE = "intent_type";
    private static final String INTENT_CHOSEN_ID = "intent_chosen_id";

    private TitleView layTitle;
    private EditText etSearch;
    private SwipeRefreshLayout swipe;
    private FlowLayout layStaffs;
    private View ivBack;
    private EmptyPage layEmpty;
    private View laySearchHint;
    private Activity mActivity;
    private RequestQueue mQueue;
    private StaffType mStaffType;
    private List<ItemReceptionistEliminateStaff> mItems;
    /**
     * The list the current tag views were built from. It starts as the same empty list as mItems
     * and is reassigned on each refreshStaffs call.
     */
    private List<ItemReceptionistEliminateStaff> mShownItems;
    /**
     * Id of the staff the caller has already chosen. 0, which is also the default when the extra
     * is absent, means none and hides the "not choose" option.
     */
    private int mChosenId;
    private TextView tvNotChoose;
    private OnStaffClickListener mOnStaffClickListener;

    private final int MSG_GET_DATA_SUCCESS = 1001;
    private final int MSG_GET_DATA_FAIL = 1002;
    /**
     * Set only in onRefresh. For the first load and for searches it is 0 or an older time, so
     * those results are posted without delay.
     */
    private long mRefreshStartTime;
    private String mKeyWord = "";

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_GET_DATA_SUCCESS:
                    swipe.setRefreshing(false);
                    refreshStaffs();
                    break;
                case MSG_GET_DATA_FAIL:
                    swipe.setRefreshing(false);
                    layEmpty.setText(R.string.txt_empty_page_error);
                    ToastUtils.show(R.string.toast_network_error);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receptionist_eliminate_choose_staff);
        initVariable();
        initView();
        initListener();
        bindData();
    }

    @Override
    public void onDestroy() {
        // Cancelling the tagged requests and clearing the handler keeps a late response or a
        // delayed message from reaching views after the activity is gone.
        mQueue.cancelAll(VOLLEY_TAG);
        mQueue.stop();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initVariable() {
        mActivity = this;
        mQueue = Volley.newRequestQueue(this);
        mOnStaffClickListener = new OnStaffClickListener();
        // The cast assumes the extra holds a StaffType; bindData and getDataFromServer both read
        // mStaffType.
        mStaffType = (StaffType) getIntent().getSerializableExtra(INTENT_TYPE);
        mChosenId = getIntent().getIntExtra(INTENT_CHOSEN_ID, 0);
        mItems = new ArrayList<>();
        mShownItems = mItems;
    }

    private void initView() {
        layTitle = (TitleView) findViewById(R.id.lay_title);
        ivBack = layTitle.getBackButton();
        etSearch = (EditText) findViewById(R.id.et_receptionist_eliminate_choose_staff_search);
        laySearchHint = findViewById(R.id.lay_receptionist_eliminate_choose_staff_search_hint);
        swipe = (SwipeRefreshLayout) findViewById(R.id.swipe_receptionist_eliminate_choose_staff);
        swipe.setColorSchemeColors(Constant.BASE_COLOR_1);
        layStaffs = (FlowLayout) findViewById(R.id.lay_receptionist_eliminate_choose_staff_staffs);
        layEmpty = (EmptyPage) findViewById(R.id.lay_empty);
        tvNotChoose = (TextView) findViewById(R.id.tv_receptionist_eliminate_choose_staff_none);
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        etSearch.addTextChangedListener(this);
        swipe.setOnRefreshListener(this);
        tvNotChoose.setOnClickListener(this);
    }

    private void bindData() {
        String staffType = "";
        if (mStaffType == StaffType.Membership)
            staffType = getString(R.string.txt_receptionist_eliminate_choose_staff_type_membership);
        else if (mStaffType == StaffType.Receptionist)
            staffType = getString(R.string.txt_receptionist_eliminate_choose_staff_type_receptionist);
        else if (mStaffType == StaffType.Coach)
            staffType = getString(R.string.txt_receptionist_eliminate_choose_staff_type_coach);
        layTitle.setTitle(getString(R.string.txt_receptionist_eliminate_choose_staff_title, staffType));
        // With no prior choice (id 0) there is nothing to clear, so the "not choose" option is
        // hidden.
        tvNotChoose.setVisibility(mChosenId == 0 ? View.GONE : View.VISIBLE);
        tvNotChoose.setText(getString(R.string.txt_receptionist_eliminate_choose_staff_not_choose, staffType));
        getDataFromServer();
    }

    private void getDataFromServer() {
        // Dropping any pending request first keeps a slower answer for an earlier keyword from
        // arriving after a newer one and overwriting it.
        mQueue.cancelAll(VOLLEY_TAG);

        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("type", String.valueOf(mStaffType.type));
        // An empty keyword is sent as an empty name, which is how the first load runs.
        params.put("name", mKeyWord);

        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/membership/receptionist/getSpecialUserList",
                params, new VolleyUtils.OnResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            ItemResponseBase item = ItemResponseBase.parse(response);
                            // mItems is replaced rather than modified, so mShownItems keeps
                            // pointing at the list the visible tags came from until refreshStaffs
                            // runs.
                            mItems = ItemReceptionistEliminateStaff.parseList(item.data, mStaffType);
                            sendHandlerMSGWithDelay(MSG_GET_DATA_SUCCESS);
                        } catch (JSONException e) {
                            Logger.e(e, e.getMessage());
                            sendHandlerMSGWithDelay(MSG_GET_DATA_FAIL);
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        sendHandlerMSGWithDelay(MSG_GET_DATA_FAIL);
                    }
                }, VOLLEY_TAG);
    }

    private void refreshStaffs() {
        // An empty result hides the tag area and resets the empty page to its normal text,
        // replacing any error text left by an earlier failure.
        if (mItems.size() == 0) {
            layStaffs.setVisibility(View.GONE);
            layEmpty.setText(R.string.txt_empty_page);
            layEmpty.setVisibility(View.VISIBLE);
        } else {
            layStaffs.setVisibility(View.VISIBLE);
            layEmpty.setVisibility(View.GONE);
        }

        // Tags are rebuilt from scratch each time. Each tag's view tag is its index in mItems, and
        // mShownItems is pinned to that same list so that clicks resolve against it.
        layStaffs.removeAllViews();
        mShownItems = mItems;
        for (int i = 0; i < mItems.size(); i++) {
            final ItemReceptionistEliminateStaff tmpItem = mItems.get(i);

            TagLayoutReceptionistEliminateChooseStaff tagLayout = new TagLayoutReceptionistEliminateChooseStaff(mActivity);
            layStaffs.addView(tagLayout);
            tagLayout.initTag(tmpItem.name);
            tagLayout.setTag(i);
            tagLayout.setOnClickListener(mOnStaffClickListener);
            tagLayout.setChecked(tmpItem.id == mChosenId);
        }
    }

    class OnStaffClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Integer pos = (Integer) v.getTag();
            // The tag is an index into mShownItems, the list the current tags were built from.
            // A later search may replace mItems before the tags are rebuilt, so mItems is not used
            // here; an index past the end is ignored.
            if (pos < mShownItems.size()) {
                ItemReceptionistEliminateStaff staff = mShownItems.get(pos);
                Intent intent = new Intent();
                intent.putExtra("intent_item", staff);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onRefresh() {
        mRefreshStartTime = System.currentTimeMillis();
        getDataFromServer();
    }

    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            finish();
        } else if (v == tvNotChoose) {
            // Returns an item built from mStaffType alone instead of a listed staff, so the caller
            // gets a result of the right type that matches none of the listed staff.
            ItemReceptionistEliminateStaff staff = new ItemReceptionistEliminateStaff(mStaffType);
            Intent intent = new Intent();
            intent.putExtra("intent_item", staff);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit, including clearing the field, starts a new request. The hint overlay shows
        // only while the field is empty.
        mKeyWord = etSearch.getText().toString();
        laySearchHint.setVisibility(TextUtils.isEmpty(mKeyWord) ? View.VISIBLE : View.GONE);
        getDataFromServer();
    }

    private void sendHandlerMSGWithDelay(int what) {
        // Keeps the spinner visible for at least one second after a pull-to-refresh. If the
        // response arrives 300 ms after mRefreshStartTime, the message is delayed 1000 - 300 = 700
        // ms. Past 1000 ms it is sent at once.
        if (System.currentTimeMillis() - mRefreshStartTime > 1000) {
            mHandler.sendEmptyMessage(what);
        } else {
            mHandler.sendEmptyMessageDelayed(what, 1000 - (System.currentTimeMillis() - mRefreshStartTime));
        }
    }
}
