/*
 * Fetches card types for a card type code and the current role's worker type, caches them, and
 * lets the user pick one from a bottom picker. The chosen ItemAddMemberCardType is returned
 * through ChooseListener. The first call loads from the server, and later calls show the cached
 * list at once, even if cardType differs.
 */
package cn.vallario.app.crm.view.dialog;

import android.content.Context;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.dialog.DialogBottomPicker;
import cn.vallario.app.crm.model.addmember.ItemAddMemberCardType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * describe：选择卡的类型
 */
public class OptionCrmCardType {

	/**
	 * Null until a load succeeds. Its order is the picker row order, so the picked index reads
	 * back the matching item.
	 */
	private ArrayList<ItemAddMemberCardType> mList;
	private BaseActivity mActivity;

	public void showChooseDialog(Context context, int cardType, final ItemAddMemberCardType chosenItem, final OptionCrmCardType.ChooseListener listener) {
		mActivity = (BaseActivity) context;
		if (mList != null) {
			showOptionsDialog(chosenItem, listener);
		} else {
			refreshDataFromServer(cardType, chosenItem, listener);
		}
	}

	private void refreshDataFromServer(int cardType, final ItemAddMemberCardType chosenItem, final OptionCrmCardType.ChooseListener listener) {
		// The wait dialog appears only when a listener is given.
		if (listener != null) {
			mActivity.showWaitDialog();
		}
		HashMap<String, Object> params = RxHttpUtils.getBaseParams();
		params.put("cardType", cardType);
		// Worker type is read from the role currently set in GlobalModels at request time.
		params.put("workerType", GlobalModels.getCurrentRole().workerType);
		RxHttpUtils.post("app/page/vipUser/get-card-type", params, new RxHttpUtils.OnResponseListener() {
			@Override
			public void onSuccess(ItemResponseBase bean, String resultMessage) throws JSONException {
				mActivity.dismissWaitDialog();
				mList = ItemAddMemberCardType.parseList(bean.dataArray);
				showOptionsDialog(chosenItem, listener);
			}

			@Override
			public void onError(int code, String msg) {
				mActivity.dismissWaitDialog();
				ToastUtils.show(msg, R.string.toast_load_error);
			}
		});
	}

	private void showOptionsDialog(final ItemAddMemberCardType chosenItem, final OptionCrmCardType.ChooseListener listener) {
		List<String> list = new ArrayList<>();
		for (ItemAddMemberCardType item : mList) {
			list.add(item.name);
		}
		// The existing choice is preselected by name, and the callback maps the row index back
		// into mList.
		new DialogBottomPicker(mActivity).setOptions(list).setSelected(chosenItem == null ? null : chosenItem.name).setTitle(R.string.txt_crm_choose_card_type_title).show((which, title) -> {
			listener.getSuccess(mList.get(which));
		});
	}

	public interface ChooseListener {
		void getSuccess(ItemAddMemberCardType item);
	}
}
