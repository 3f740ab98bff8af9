/*
 * Shows a bottom picker of potential-customer sources and hands the picked source to a
 * ChooseListener. The source list is fetched once from the server and cached in mList for later
 * calls. A null listener fetches and caches the list without a wait dialog or picker, so it can be
 * used to load the data early. showChooseDialog must get a BaseActivity as its context.
 */
package cn.vallario.app.crm.view.dialog;

import android.content.Context;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.dialog.DialogBottomPicker;
import cn.vallario.app.crm.model.ItemCrmSource;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class OptionCrmSource {
    private BaseActivity mActivity;
    /**
     * Null until the first successful response; an empty response still sets it to an empty list,
     * so later calls take the cached branch and show an empty picker instead of fetching again.
     */
    private ArrayList<ItemCrmSource> mList;

    public void showChooseDialog(Context context, ItemCrmSource currentSource, ChooseListener listener) {
        mActivity = (BaseActivity)context;

        if (mList != null) {
            // With the cache already filled, a call with a null listener does nothing.
            if (listener != null) {
                showOptionsDialog(currentSource, listener);
            }
        } else {
            refreshDataFromServer(currentSource, listener);
        }
    }

    private void refreshDataFromServer(final ItemCrmSource currentSource, final ChooseListener listener) {
        if (listener != null) {
            mActivity.showWaitDialog();
        }

        RxHttpUtils.post("app/page/vipUser/get-potential-user-source-list", null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase data, String message) throws JSONException {
                mList = ItemCrmSource.parseList(data.dataArray);
                // The empty-data toast is shown even when there is no listener, but the wait
                // dialog is only dismissed when one was shown.
                if (mList.size() == 0) {
                    if (listener != null) {
                        mActivity.dismissWaitDialog();
                    }
                    ToastUtils.show(R.string.txt_data_loaded_empty_data);
                } else if (listener != null) {
                    mActivity.dismissWaitDialog();
                    showOptionsDialog(currentSource, listener);
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                // A failure leaves mList null so the next call fetches again; without a listener
                // the error passes silently.
                if (listener != null) {
                    mActivity.dismissWaitDialog();
                    ToastUtils.show(message, R.string.toast_network_error);
                }
            }
        });
    }

    private void showOptionsDialog(ItemCrmSource currentSource, ChooseListener listener) {
        List<String> options = new ArrayList<>();
        for (ItemCrmSource item : mList) {
            options.add(item.name);
        }
        // Options follow mList order, so index i from the picker selects mList.get(i);
        // currentSource is matched by name for the preselection.
        new DialogBottomPicker(mActivity).setOptions(options).setSelected(currentSource == null ? null : currentSource.name).setTitle(R.string.txt_crm_choose_source_title)
                .show((i, s) -> listener.getSuccess(mList.get(i)));
    }

    public interface ChooseListener {
        void getSuccess(ItemCrmSource item);
    }
}
