/*
 * Loads the membership staff list once, optionally with a first option in front, and shows their
 * names in a bottom picker that returns the chosen staff member. showChooseDialog uses the cached
 * list when present, and otherwise fetches first and then shows the picker. A null listener turns
 * the fetch into a preload that fills the cache and shows no picker.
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

public class OptionCrmMembership {
    //数据
    private ArrayList<ItemStaff> mList;
    private ItemStaff mFirstOption;
    private BaseActivity mActivity;

    public interface ChooseListener {
        void getSuccess(ItemStaff item);
    }

    /**
     * The context must be a BaseActivity; firstOption only takes effect when the list is fetched,
     * not when it is served from the cache.
     */
    public void showChooseDialog(Context context, ItemStaff firstOption, ItemStaff itemChosen, ChooseListener listener) {
        mActivity = (BaseActivity) context;
        mFirstOption = firstOption;
        if (mList != null) {
            //已有会籍出单，直接显示对话框
            showOptionsDialog(itemChosen, listener);
        } else {
            //没有数据，首先访问服务器，然后显示对话框
            refreshDataFromServer(itemChosen, listener);
        }
    }

    /**
     * 获取服务器数据
     *
     * @param listener 监听器
     */
    private void refreshDataFromServer(final ItemStaff itemChosen, final ChooseListener listener) {
        // The wait dialog appears only with a listener, but onSuccess and onError dismiss it
        // either way.
        if (listener != null) {
            mActivity.showWaitDialog();
        }
        //获取会籍出单
        RxHttpUtils.post("app/page/vipUser/get-all-membership", null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String message) throws JSONException {
                mActivity.dismissWaitDialog();
                //解析数据
                mList = ItemStaff.parseList(responseBase.dataArray);
                // Example: five staff from the server plus a first option give six rows, with the
                // first option at position 0.
                if (mFirstOption != null){
                    mList.add(0,mFirstOption);
                }
                //显示对话框
                showOptionsDialog(itemChosen, listener);
            }

            @Override
            public void onError(int errorCode, String msg) {
                // The cache stays null, so the next call fetches again.
                mActivity.dismissWaitDialog();
                ToastUtils.show(msg, R.string.toast_load_error);
            }
        });
    }

    /**
     * 显示数据选项对话框
     */
    private void showOptionsDialog(ItemStaff itemChosen, ChooseListener listener) {
        // Without a listener the options are only loaded, and no picker is shown.
        if (listener == null) {
            return;
        }
        //显示选择对话框
        List<String> optionsNew = new ArrayList<>();
        // Names are built in list order so the picker position maps straight into mList.
        for (ItemStaff item : mList) {
            optionsNew.add(item.name);
        }
        new DialogBottomPicker(mActivity)
                .setOptions(optionsNew)
                .setSelected(itemChosen == null ? null : itemChosen.name)
                .setTitle(R.string.txt_crm_choose_membership_title)
                .show((position, text) -> listener.getSuccess(mList.get(position)));
    }

}
