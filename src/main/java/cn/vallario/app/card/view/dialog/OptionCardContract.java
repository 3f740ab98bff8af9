/*
 * Loads contract options from the server and shows them in a bottom picker, reporting the picked
 * contract to a listener. The card-kind overload maps the kind to a numeric type and delegates;
 * the int overload stores the activity, type and first option, then shows the picker at once if
 * the list is loaded or fetches it first. The fetched list is kept in mList with the optional
 * first option at its head, and later calls reuse it. A call with a null listener only fills that
 * cache and shows nothing.
 */
package cn.vallario.app.card.view.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.vallario.app.R;
import cn.vallario.app.card.model.ItemMemberCard;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.dialog.DialogBottomPicker;
import cn.vallario.app.crm.model.ItemCrmContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OptionCardContract {

    public interface ChooseListener {
        void getSuccess(@NonNull ItemCrmContract contract);
    }

    /**
     * Prepended to the list only when it is loaded; a different firstOption passed after loading
     * leaves the cached list unchanged.
     */
    private ItemCrmContract mFirstOption;
    private BaseActivity mActivity;
    private int mType;
    /**
     * Null until the first successful load; after that every call takes the cached path.
     */
    private ArrayList<ItemCrmContract> mList;

    public void showChooseDialog(Context context, ItemMemberCard.Type cardType, ItemCrmContract firstOption, ItemCrmContract defaultChosenItem, ChooseListener listener) {
        int type;
        // Maps the card kind to this request's type code: TimeCard 1, CoachCard 2, TimesCard 3,
        // PrepaidCard 4, and any other kind -1; this numbering differs from the cardType codes in
        // DialogCardChooseType.
        switch (cardType) {
            case TimeCard:
                type = 1;
                break;
            case TimesCard:
                type = 3;
                break;
            case CoachCard:
                type = 2;
                break;
            case PrepaidCard:
                type = 4;
                break;
            default:
                type = -1;
                break;
        }
        showChooseDialog(context, type, firstOption, defaultChosenItem, listener);
    }

    public void showChooseDialog(Context context, int type, ItemCrmContract firstOption, ItemCrmContract defaultChosenItem, ChooseListener listener) {
        // The cast means the context must be a BaseActivity, whose wait dialog and context the
        // load and picker use.
        mActivity = (BaseActivity) context;
        mType = type;
        mFirstOption = firstOption;
        // mList is not tied to mType, so a cached list is reused whatever type is passed now.
        if (mList != null) {
            showOptionsDialog(defaultChosenItem, listener);
        } else {
            refreshDataFromServer(defaultChosenItem, listener);
        }
    }

    private void refreshDataFromServer(ItemCrmContract chosenItem, ChooseListener listener) {
        if (listener != null) {
            // 只有设置了回调时才显示等待框
            mActivity.showWaitDialog();
        }

        HashMap<String, Object> map = RxHttpUtils.getBaseParams();
        // mType is read when the request is built, so it is the type from the call that started
        // this load.
        map.put("type", mType);
        RxHttpUtils.post("app/page/vipUser/getContracts", map, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) {
                mActivity.dismissWaitDialog();
                mList = BaseItem.parseList(response.dataArray, ItemCrmContract.class);
                if (mFirstOption != null) {
                    // The first option sits at index 0, so picking the first picker row returns
                    // it.
                    mList.add(0, mFirstOption);
                }
                showOptionsDialog(chosenItem, listener);
            }

            @Override
            public void onError(int code, String msg) {
                // On failure mList stays null, so the next call sends the request again.
                mActivity.dismissWaitDialog();
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }

    private void showOptionsDialog(ItemCrmContract chosenItem, ChooseListener listener) {
        // Without a listener the options are only loaded, and no picker is shown.
        if (listener == null) {
            return;
        }
        // Titles are collected in mList order, so the index the picker returns maps straight back
        // to mList.get(index).
        final List<String> options = new ArrayList<>();
        for (ItemCrmContract item : mList) {
            options.add(item.title);
        }

        DialogBottomPicker picker = new DialogBottomPicker(mActivity);
        // Preselection matches by title; a null chosen item passes null as the selected title.
        String selectedTitle = chosenItem == null ? null : chosenItem.title;
        picker.setOptions(options).setSelected(selectedTitle).setTitle(R.string.choose_please).show((index, title) -> {
            listener.getSuccess(mList.get(index));
        });
    }
}
