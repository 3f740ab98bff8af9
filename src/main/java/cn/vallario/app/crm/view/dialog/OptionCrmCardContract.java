/*
 * Loads the contracts of a given type from the server once, optionally puts a caller-supplied
 * first entry at the top, and shows them in a bottom picker that returns the picked
 * ItemCrmContract. Later calls reuse the cached list without a request, so the type and first
 * option passed then do not change its contents. A null listener only loads the data and shows
 * neither a wait dialog nor a picker.
 */
package cn.vallario.app.crm.view.dialog;

import android.content.Context;

import cn.vallario.app.R;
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

/**
 * describe：合同名称
 */
public class OptionCrmCardContract {

    /**
     * Null until the first successful load. Positions match the picker rows, so a picked index
     * maps straight back to an item.
     */
    private ArrayList<ItemCrmContract> mList;
    private int mType;
    private BaseActivity mActivity;
    private ItemCrmContract mFirstOption;

    public void showChooseDialog(Context context, int type, ItemCrmContract firstOption, final ItemCrmContract chosenItem, final OptionCrmCardContract.ChooseListener listener) {
		mActivity = (BaseActivity) context;
		mType = type;
        mFirstOption = firstOption;
		if (mList != null) {
			showOptionsDialog(chosenItem, listener);
		} else {
			refreshDataFromServer(chosenItem, listener);
		}
	}

	private void refreshDataFromServer(final ItemCrmContract chosenItem, final OptionCrmCardContract.ChooseListener listener) {
		if (listener != null) {
			mActivity.showWaitDialog();
		}
		HashMap<String, Object> params = RxHttpUtils.getBaseParams();
		params.put("type", mType);
		RxHttpUtils.post("app/page/vipUser/getContracts", params, new RxHttpUtils.OnResponseListener() {
			@Override
			public void onSuccess(ItemResponseBase bean, String resultMessage) {
				mActivity.dismissWaitDialog();
				mList = BaseItem.parseList(bean.dataArray, ItemCrmContract.class);
				// Inserted at index 0, shifting the fetched contracts down one: with two contracts
				// the picker shows three rows, and row 0 returns the first option.
				if (mFirstOption != null) {
				    mList.add(0, mFirstOption);
                }
				showOptionsDialog(chosenItem, listener);
			}

			@Override
			public void onError(int code, String msg) {
				mActivity.dismissWaitDialog();
				ToastUtils.show(msg, R.string.toast_load_error);
			}
		});
	}

	private void showOptionsDialog(final ItemCrmContract chosenItem, final OptionCrmCardContract.ChooseListener listener) {
		// Without a listener the options are only loaded, and no picker is shown.
		if (listener == null) {
			return;
		}
		List<String> list = new ArrayList<>();
		for (ItemCrmContract item : mList) {
			list.add(item.title);
		}
		// The current choice is marked by matching its title against the row labels, and the row
		// index reads the item back from mList.
		new DialogBottomPicker(mActivity).setOptions(list).setSelected(chosenItem == null ? null : chosenItem.title).setTitle(R.string.txt_crm_add_card_contract_choose).show((which, title) -> {
			listener.getSuccess(mList.get(which));
		});
	}

	public interface ChooseListener {
		void getSuccess(ItemCrmContract contentItem);
	}
}
