/*
 * Loads the club's coaches from the server once, caches them in this instance, and shows their
 * names in a bottom picker that reports the chosen coach. Each showChooseDialog call opens the
 * picker from the cache if it exists. Otherwise, on the first call or the first after clearCache,
 * it posts the request and opens the picker when the answer arrives. The optional first option is
 * inserted only when the list is fetched, so it stays cached with the list.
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
import cn.vallario.app.crm.model.addmember.ItemStaffGroup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class OptionCrmCoach {
    //数据
    private ArrayList<ItemStaff> mList;
    /**
     * Entry placed at index 0 of a freshly fetched list; passing a different one later has no
     * effect until clearCache forces a new fetch.
     */
    private ItemStaff mFirstOption;
    private BaseActivity mActivity;

    public interface ChooseListener {
        void getSuccess(ItemStaff item);
    }

    /**
     * 清除缓存数据
     */
    public void clearCache() {
        // Dropping the list makes the next showChooseDialog fetch from the server again.
        if (mList != null) {
            mList.clear();
            mList = null;
        }
    }

    /**
     * The context is cast to BaseActivity, so it must be one; itemChosen only preselects the row
     * whose name matches its name.
     */
    public void showChooseDialog(Context context, ItemStaff firstOption, ItemStaff itemChosen, ChooseListener listener) {
        mActivity = (BaseActivity) context;
        mFirstOption = firstOption;
        if (mList != null) {
            //已有数据，直接显示对话框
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
        // The wait dialog appears only with a listener, but both callbacks call dismissWaitDialog
        // either way.
        if (listener != null) {
            mActivity.showWaitDialog();
        }
        RxHttpUtils.post("app/club/coaches/getCoachToGroup", null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String message) throws JSONException {
                mActivity.dismissWaitDialog();
                //解析数据
                mList = ItemStaffGroup.parseGroupAllStaff(responseBase.dataArray);
                // Inserting after parsing makes the first option part of the cache; for example,
                // three coaches from the server become four rows with the first option at position
                // 0.
                if (mFirstOption != null) {
                    mList.add(0, mFirstOption);
                }
                //显示对话框
                showOptionsDialog(itemChosen, listener);
            }

            @Override
            public void onError(int errorCode, String msg) {
                // mList stays null here, so the next showChooseDialog retries the request.
                mActivity.dismissWaitDialog();
                ToastUtils.show(msg, R.string.toast_load_error);
            }
        });
    }

    /**
     * 显示数据选项对话框
     */
    private void showOptionsDialog(ItemStaff itemChosen, ChooseListener listener) {
        //显示选择对话框
        List<String> optionsNew = new ArrayList<>();
        // Labels are built in list order so the picker position indexes mList directly in the
        // selection callback.
        for (ItemStaff item : mList) {
            optionsNew.add(item.name);
        }
        new DialogBottomPicker(mActivity)
                .setOptions(optionsNew)
                .setSelected(itemChosen == null ? null : itemChosen.name)
                .setTitle(R.string.txt_crm_choose_coach_title)
                .show((position, text) -> listener.getSuccess(mList.get(position)));
    }
}
