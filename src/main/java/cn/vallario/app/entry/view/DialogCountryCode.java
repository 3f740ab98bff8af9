/*
 * Shows a dialog with a pull-to-refresh list of country codes and saves the row the user taps. The
 * list has two sources. loadCache reads the last good server response from the database cache, and
 * loadData posts to the server. Each replaces mItems and sends MSG_LOAD_DATA_SUCCESS, and mHandler
 * then pushes the list into the adapter and stops the spinner. A server success is written back
 * under the same cache key, so the next loadCache shows it. Callers go through build() and then
 * chain setOnItemClickListener, loadCache and loadData.
 */
package cn.vallario.app.entry.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.SwipeFreeListView;
import cn.vallario.app.entry.adapter.AdapterCountryCodeList;
import cn.vallario.app.entry.model.ItemCountryCode;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 国家代码列表对话框
 */
public class DialogCountryCode extends Dialog implements AdapterView.OnItemClickListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * This key is shared by the read in loadCache and the write in loadData's success path.
     */
    private final String DB_CACHE_KEY = "db_cache_country_code_dvb2";

    private final int MSG_LOAD_DATA_SUCCESS = 2102;
    private final int MSG_LOAD_DATA_FAIL = 2103;

    private Context mContext;
    private View ivClose;
    private SwipeRefreshLayout swipeCode;
    private AdapterCountryCodeList mAdapter;
    private ItemCountryCode mCurrentCodeItem;
    private List<ItemCountryCode> mItems;
    private OnCodeClickListener mListener;

    /**
     * A Handler built without a Looper argument binds to the thread that builds the dialog, so
     * adapter and spinner updates from either callback run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA_SUCCESS:
                    mAdapter.notifyDataSetChanged(mItems);
                    swipeCode.setRefreshing(false);
                    break;

                case MSG_LOAD_DATA_FAIL:
                    ToastUtils.show(R.string.toast_network_error);
                    swipeCode.setRefreshing(false);
                    break;
            }
        }
    };

    private DialogCountryCode(Context context, ItemCountryCode currentCodeItem) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.mCurrentCodeItem = currentCodeItem;
        this.mAdapter = new AdapterCountryCodeList(mContext, mCurrentCodeItem);
        this.mItems = new ArrayList<>();

        // init attaches mAdapter to the list, so it must run after the adapter is created above.
        init();
    }

    private void init() {
        View customView = View.inflate(mContext, R.layout.dialog_country_code, null);
        ivClose = customView.findViewById(R.id.iv_dialog_close);
        swipeCode = customView.findViewById(R.id.swipe_country_code);
        swipeCode.setColorSchemeColors(Constant.BASE_COLOR_1);
        SwipeFreeListView lvCode = customView.findViewById(R.id.lv_country_code);

        setContentView(customView);
        swipeCode.setOnRefreshListener(this);
        ivClose.setOnClickListener(this);
        lvCode.setOnItemClickListener(this);
        lvCode.setAdapter(mAdapter);
        // This only stops touches outside from closing the dialog. The close icon, a row tap or
        // the back key still dismiss it.
        setCanceledOnTouchOutside(false);
    }

    public DialogCountryCode setOnItemClickListener(OnCodeClickListener listener) {
        this.mListener = listener;
        return this;
    }

    public static DialogCountryCode build(Context context, ItemCountryCode currentCodeItem) {
        return new DialogCountryCode(context, currentCodeItem);
    }

    public DialogCountryCode loadCache() {
        DBCacheUtils.getData(DB_CACHE_KEY, s -> {
            if (!TextUtils.isEmpty(s)) {
                try {
                    ItemResponseBase base = JSON.parseObject(s, ItemResponseBase.class);
                    // A cached response counts only when cn is 0. Any other value, or a
                    // JSONException that is just logged, leaves the list as it was.
                    if (base.cn == 0) {
                        mItems = ItemCountryCode.parseList(base.data);
                        mHandler.sendEmptyMessage(MSG_LOAD_DATA_SUCCESS);
                    }
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                }
            }
        });
        return this;
    }

    public DialogCountryCode loadData() {
        // The spinner is turned on through post, so the call is queued on the view's thread rather
        // than made inline.
        swipeCode.post(() -> swipeCode.setRefreshing(true));
        RxHttpUtils.post("app/users/get-area-num-list", null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase item, String msg) throws JSONException {
                // mItems is assigned before the message is sent because the handler reads the
                // field. The cache write comes last, so a response that fails to parse is never
                // cached.
                mItems = ItemCountryCode.parseList(item.data);
                mHandler.sendEmptyMessage(MSG_LOAD_DATA_SUCCESS);
                DBCacheUtils.putData(DB_CACHE_KEY, JSON.toJSONString(item));
            }

            @Override
            public void onError(int cn, String msg) {
                // mItems is not touched here, so any list shown from the cache stays visible after
                // the error toast.
                mHandler.sendEmptyMessage(MSG_LOAD_DATA_FAIL);
            }
        });
        return this;
    }

    public DialogCountryCode setCurrentCode(ItemCountryCode currentCodeItem) {
        this.mCurrentCodeItem = currentCodeItem;
        mAdapter.setCurrentCode(currentCodeItem);
        return this;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ItemCountryCode item = mAdapter.getItem(position);
        // The choice is saved before the listener runs, so a listener that calls
        // getCurrentCountryCode already gets this item.
        ItemCountryCode.saveCurrentCountryCode(item);
        if (mListener != null) {
            mListener.onCodeClick(item);
        }
        dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v == ivClose) {
            dismiss();
        }
    }

    @Override
    public void onRefresh() {
        // A pull gesture runs the same server fetch as the initial loadData call.
        loadData();
    }

    public interface OnCodeClickListener {
        void onCodeClick(ItemCountryCode item);
    }
}
