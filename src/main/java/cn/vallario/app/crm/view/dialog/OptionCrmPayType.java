/*
 * Lets the user pick a payment method from a bottom picker, fetching the method list from the
 * server on first use and caching it in this instance. showChooseDialog stores the activity and
 * the optional leading option, then either shows the picker straight from the cache or loads the
 * list first. The chosen item is handed to the callback by its index in the cached list.
 */
package cn.vallario.app.crm.view.dialog;

import android.content.Context;

import cn.vallario.app.R;
import cn.vallario.app.card.model.ItemCardPayInfo;
import cn.vallario.app.card.model.ItemCardPayType;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.dialog.DialogBottomPicker;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class OptionCrmPayType {
    private BaseActivity mActivity;
    private ArrayList<ItemCardPayType> mList;
    private ItemCardPayType mFirstOption;

    /**
     * 显示选择对话框
     *
     * @param firstOption 插入到列表首位的选项，可为空
     * @param chosenItem  当前选中的选项
     */
    public void showChooseDialog(Context ctx, ItemCardPayType firstOption, ItemCardPayType chosenItem,
                                 ChooseListener callback) {
        // The context must be a BaseActivity because its wait dialog is used during loading; any
        // other context throws ClassCastException here.
        mActivity = (BaseActivity) ctx;

        mFirstOption = firstOption;

        if (mList != null) {
            showOptionsDialog(chosenItem, callback);
        } else {
            refreshDataFromServer(chosenItem, callback);
        }
    }

    /**
     * 从服务器获取数据
     */
    private void refreshDataFromServer(ItemCardPayType chosenItem, ChooseListener callback) {
        if (callback != null) mActivity.showWaitDialog();

        RxHttpUtils.post("app/page/vipUser/getAppPayMethodList", null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) {
                mActivity.dismissWaitDialog();

                ItemCardPayInfo info = JSON.parseObject(response.data.toString(), ItemCardPayInfo.class);
                // The list is cached only here, so a failed request leaves mList null and the next
                // call fetches again. The leading option is inserted once, at load time, and later
                // calls reuse that list as it is.
                mList = info.list;

                if (mFirstOption != null) {
                    mList.add(0, mFirstOption);
                }

                showOptionsDialog(chosenItem, callback);
            }

            @Override
            public void onError(int code, String msg) {
                mActivity.dismissWaitDialog();
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }

    /**
     * 显示选项对话框
     */
    private void showOptionsDialog(ItemCardPayType chosenItem, ChooseListener callback) {
        List<String> list = new ArrayList<>();
        // Titles are collected in list order, so the picker's index maps straight back to the same
        // entry in mList. The current choice is matched by its title.
        for (ItemCardPayType payType : mList) {
            list.add(payType.title);
        }

        new DialogBottomPicker(mActivity)
                .setOptions(list)
                .setSelected(chosenItem == null ? null : chosenItem.title)
                .setTitle(R.string.choose_please)
                .show((index, item) -> callback.getSuccess(mList.get(index)));
    }

    public interface ChooseListener {
        void getSuccess(ItemCardPayType payType);
    }
}
