/*
 * Shows a searchable, paged list of students loaded from the server, with pull-to-refresh,
 * load-more paging and a long press that can start a drag handled by the owner. init must be
 * called once to inflate the layout, wire the listeners and, for page position 1 only, start the
 * first load. Each request disposes the previous one. Results come back through a Handler, held
 * until at least 1500 ms after the last refresh start, and then either replace or extend the
 * adapter's data. On detach, the request and pending messages are dropped. A load that was still
 * running is repeated on the next attach.
 */
package cn.vallario.app.order.view.schedulescrollview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.FooterListView;
import cn.vallario.app.order.adapter.AdapterScheduleDayStudentList;
import cn.vallario.app.order.model.ItemScheduleVipUser;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class ViewScheduleDayStudentSearch extends LinearLayout implements View.OnClickListener, FooterListView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemLongClickListener {
    /**
     * Page size for each request, also given to the footer list as its load count.
     */
    private static final int MSG_DEFAULT_LOAD_COUNT = 30;
    private EditText etSearch;
    private View laySearchEmpty;
    private View ivSearchSearch;
    private View ivSearchCancel;
    private SwipeRefreshLayout swipeStudent;
    private FooterListView lvStudent;

    private Context mContext;
    private OnTouchListener mOnTouchListener;
    private AdapterScheduleDayStudentList mAdapter;
    private String mKey;
    private CallBack mCallBack;
    /**
     * Time the last pull-to-refresh or footer retry began. It stays 0 until then, so earlier
     * responses are delivered at once.
     */
    private long mRefreshStartTime;
    private Disposable mDisposable;
    /**
     * Holds only the most recently parsed page. The handler decides whether it replaces or extends
     * the adapter's data.
     */
    private List<ItemScheduleVipUser> mItems;
    private int mPosition;
    private boolean mLoading;
    /**
     * Set on detach when a load was unfinished, because disposing the request would otherwise
     * leave the list without that data.
     */
    private boolean mReloadOnAttach;

    public ViewScheduleDayStudentSearch(Context context) {
        super(context);
    }

    public ViewScheduleDayStudentSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewScheduleDayStudentSearch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(CallBack callBack, OnTouchListener onTouchListener, int position) {
        mContext = getContext();
        mCallBack = callBack;
        mOnTouchListener = onTouchListener;
        mPosition = position;
        mAdapter = new AdapterScheduleDayStudentList(mContext);
        mItems = new ArrayList<>();
        initView();
        initListener();
        bindData();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_schedule_day_student_list, null);
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        etSearch = (EditText) findViewById(R.id.et_schedule_day_student_search);
        ivSearchSearch = findViewById(R.id.iv_schedule_day_student_search);
        ivSearchCancel = findViewById(R.id.iv_schedule_day_student_search_cancel);
        laySearchEmpty = findViewById(R.id.lay_schedule_day_student_search_empty);
        swipeStudent = (SwipeRefreshLayout) findViewById(R.id.swipe_schedule_day_student);
        swipeStudent.setColorSchemeColors(Constant.BASE_COLOR_1);
        lvStudent = (FooterListView) findViewById(R.id.lv_schedule_day_student);
        lvStudent.initVariable(MSG_DEFAULT_LOAD_COUNT, 5, this, swipeStudent);
        lvStudent.setAdapter(mAdapter);
    }

    private void initListener() {
        etSearch.addTextChangedListener(new OnSearchKeyChangeWatcher());
        swipeStudent.setOnRefreshListener(this);
        laySearchEmpty.setOnClickListener(this);
        ivSearchCancel.setOnClickListener(this);
        lvStudent.setOnItemLongClickListener(this);
        lvStudent.setOnTouchListener(mOnTouchListener);
    }

    private void bindData() {
        // only the page at position 1 loads its data right away
        if (mPosition == 1) {
            getDataFromServer(false);
        }
    }

    private void getDataFromServer(final boolean isLoadMore) {
        // Disposing the previous request keeps an older response from arriving after a newer one,
        // for example while typing.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mLoading = true;
        if (!isLoadMore) {
            swipeStudent.setRefreshing(true);
        }
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        if (!TextUtils.isEmpty(mKey)) {
            params.put("realname", mKey);
        }
        if (!isLoadMore) {
            //获取第一页数据
            params.put("start", "0");
        } else {
            // Paging continues from the adapter's current size: with 30 rows shown, the next
            // request asks for start 30 and limit 30.
            params.put("start", mAdapter.getCount());
        }
        params.put("limit", MSG_DEFAULT_LOAD_COUNT);
        mDisposable = RxHttpUtils.post("app/club/coache/get-coach-vip-user-list", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) throws JSONException {
                // Runs before the handler message, so mItems already holds this page when the
                // message is processed.
                mItems = ItemScheduleVipUser.parseList(response.data, false);
                if (!isLoadMore) {
                    sendHandlerMSGWithDelay(MSG_GET_DATA_SUCCESS);
                } else {
                    sendHandlerMSGWithDelay(MSG_GET_MORE_DATA_SUCCESS);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (!isLoadMore) {
                    sendHandlerMSGWithDelay(MSG_GET_DATA_FAIL);
                } else {
                    sendHandlerMSGWithDelay(MSG_GET_MORE_DATA_FAIL);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == ivSearchCancel) {
            // Clearing the text fires afterTextChanged, which reloads the first page with an empty
            // key.
            etSearch.setText("");
            laySearchEmpty.setVisibility(View.VISIBLE);
            ivSearchSearch.setVisibility(View.GONE);
            etSearch.setVisibility(View.GONE);
            ScreenUtils.closeSoftInput(etSearch, mContext);
        } else if (view == laySearchEmpty) {
            laySearchEmpty.setVisibility(View.GONE);
            ivSearchSearch.setVisibility(View.VISIBLE);
            etSearch.setVisibility(View.VISIBLE);
            // Focus and the soft keyboard are requested 100 ms after the field becomes visible,
            // not right away.
            etSearch.postDelayed(new Runnable() {
                @Override
                public void run() {
                    etSearch.requestFocus();
                    ScreenUtils.openSoftInput(etSearch, mContext);
                }
            }, 100);
        }
    }

    @Override
    public void onRefresh() {
        mRefreshStartTime = System.currentTimeMillis();
        getDataFromServer(false);
    }

    @Override
    public void onLoadMore() {
        getDataFromServer(true);
    }

    @Override
    public void onClickFooter(FooterListView.FooterStatus status) {
        if (status == FooterListView.FooterStatus.ERROR) {
            // Resets the minimum-delay timer for the retry. The retry load itself is started
            // through the footer.
            mRefreshStartTime = System.currentTimeMillis();
            lvStudent.setFooterLoading();
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        ItemScheduleVipUser item = mAdapter.getItem(position);
        // The owner decides whether a drag starts. A true result both marks the row as dragging
        // and consumes the long press.
        boolean result = mCallBack.onStudentLongClick(item, view);
        if (result) {
            mAdapter.setDraggingItemPosition(position);
        }
        return result;
    }

    public void finishDragging() {
        // Turns pull-to-refresh back on and clears the adapter's dragging row.
        swipeStudent.setEnabled(true);
        mAdapter.finishDragging();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mReloadOnAttach) {
            mReloadOnAttach = false;
            getDataFromServer(false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // mLoading is still true only if no result message has been handled yet.
        mReloadOnAttach = mLoading;
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        // Dropping queued messages keeps a delayed result from updating views after detach.
        mHandler.removeCallbacksAndMessages(null);
    }

    private final int MSG_GET_DATA_SUCCESS = 1001;
    private final int MSG_GET_DATA_FAIL = 1002;
    private final int MSG_GET_MORE_DATA_SUCCESS = 1003;
    private final int MSG_GET_MORE_DATA_FAIL = 1004;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every outcome, success or failure, ends the loading state.
            mLoading = false;
            switch (msg.what) {
                case MSG_GET_DATA_SUCCESS:
                    swipeStudent.setRefreshing(false);
                    mAdapter.notifyDataSetChanged(mItems);
                    break;
                case MSG_GET_DATA_FAIL:
                    swipeStudent.setRefreshing(false);
                    ToastUtils.show(R.string.toast_schedule_day_student_load_fail);
                    break;
                case MSG_GET_MORE_DATA_SUCCESS:
                    mAdapter.notifyDataSetChangedMore(mItems);
                    break;
                case MSG_GET_MORE_DATA_FAIL:
                    lvStudent.setLoadError();
                    break;
            }
        }
    };

    private void sendHandlerMSGWithDelay(int handlerMSG) {
        // Example: a refresh started at t = 0 with a response at 400 ms gives a delay of 1100 ms;
        // a response at 2000 ms is posted at once. The delay is measured again from the current
        // time.
        long subTime = System.currentTimeMillis() - mRefreshStartTime;
        long leastTime = 1500;
        if (subTime > leastTime) {
            mHandler.sendEmptyMessage(handlerMSG);
        } else {
            mHandler.sendEmptyMessageDelayed(handlerMSG, leastTime - (System.currentTimeMillis() - mRefreshStartTime));
        }
    }

    private class OnSearchKeyChangeWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int arg2, int arg3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int arg1, int arg2, int arg3) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Every edit reloads the first page with the new key. An empty key sends no "realname"
            // filter and hides the cancel icon.
            mKey = editable.toString();
            if (mKey.length() == 0) {
                ivSearchCancel.setVisibility(View.GONE);
            } else {
                ivSearchCancel.setVisibility(View.VISIBLE);
            }
            getDataFromServer(false);
        }
    }

    public interface CallBack {
        boolean onStudentLongClick(ItemScheduleVipUser item, View view);
    }
}
