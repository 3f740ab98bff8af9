/*
 * Shows a bottom picker of reception staff for a CRM record and hands the picked staff to a
 * ChooseListener. The first call fetches the staff list from the server and caches it in mList,
 * with an optional extra option put at its top. Later calls on the same instance reuse that cache
 * without going back to the network. showChooseDialog must get a BaseActivity as its context,
 * because that activity hosts the wait dialog and the picker.
 */
package cn.vallario.app.crm.view.dialog;

import android.content.Context;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.dialog.DialogBottomPicker;
import cn.vallario.app.crm.model.addmember.ItemStaff;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

// CRM接待人
public class OptionCrmRcp {
    private BaseActivity mActivity;
    /**
     * Put at index 0 only when the list is first fetched, so once mList exists a different
     * firstStaff on a later call changes this field but not the list.
     */
    private ItemStaff mFirstOption;/*第一个选项*/
    /**
     * Null until a fetch succeeds, and null is what triggers a fetch; after that it is kept for
     * the life of this object.
     */
    private ArrayList<ItemStaff> mList;

    public void showChooseDialog(final Context context, final ItemStaff firstStaff, final ItemStaff currentStaff, final ChooseListener listener) {
        mActivity = (BaseActivity)context;
        mFirstOption = firstStaff;

        // A failed fetch leaves mList null, so the next call tries the server again.
        if (mList != null) {
            // 已有数据，直接显示
            showOptionsDialog(currentStaff, listener);
        } else {
            // 从网络获取数据
            refreshDataFromServer(currentStaff, listener);
        }
    }

    private void refreshDataFromServer(final ItemStaff currentStaff, final ChooseListener listener) {
        // The wait dialog is only shown when there is a listener, yet both callbacks below dismiss
        // it either way.
        if (listener != null) {
            mActivity.showWaitDialog();
        }

        RxHttpUtils.post("app/page/vipUser/get-all-reception", null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase data, String message) throws JSONException {
                mActivity.dismissWaitDialog();
                mList = ItemStaff.parseList(data.dataArray);
                if (mFirstOption != null) {
                    // Inserted after parsing so that picker positions and mList indexes stay the
                    // same, for example server staff A, B plus first option X give X, A, B.
                    mList.add(0, mFirstOption);
                }
                showOptionsDialog(currentStaff, listener);
            }

            @Override
            public void onError(int errorCode, String message) {
                mActivity.dismissWaitDialog();
                ToastUtils.show(message, R.string.toast_load_error);
            }
        });
    }

    /**
     * The options are built from mList in order, so the picker index i maps straight back to
     * mList.get(i).
     */
    private void showOptionsDialog(final ItemStaff currentStaff, final ChooseListener listener) {
        List<String> options = new ArrayList<>();
        for (ItemStaff item : mList) {
            options.add(item.name);
        }
        new DialogBottomPicker(mActivity).setOptions(options).setSelected(currentStaff == null ? null : currentStaff.name).setTitle(R.string.txt_crm_choose_rcp_title)
                .show((i, s) -> listener.getSuccess(mList.get(i)));
    }

    public interface ChooseListener {
        void getSuccess(ItemStaff item);
    }
}
