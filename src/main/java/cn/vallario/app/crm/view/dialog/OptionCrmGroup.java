/*
 * Fetches the member group levels for a role pair, caches them, and shows their titles in a bottom
 * picker that returns the chosen group. The source role picks the membership or coach endpoint,
 * and the target role picks the potential-customer variant or the general one. The cache is reused
 * on later calls whatever roles are passed, because showChooseDialog only checks whether a list
 * exists. Calling with a null listener loads the list without a wait dialog, picker or toast.
 */
package cn.vallario.app.crm.view.dialog;

import android.content.Context;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.dialog.DialogBottomPicker;
import cn.vallario.app.crm.model.ItemCrmMemberGroup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class OptionCrmGroup {
    //数据
    private ArrayList<ItemCrmMemberGroup> mList;
    private BaseActivity mActivity;
    /**
     * Stored on each showChooseDialog call, and read only when the request path is chosen.
     */
    private MemberRole mTargetRole;
    private RoleType mSourceRole;

    public interface ChooseListener {
        void getSuccess(ItemCrmMemberGroup item);
    }

    /**
     * The context must be a BaseActivity.
     */
    public void showChooseDialog(Context context, RoleType sourceRole, MemberRole targetRole, ItemCrmMemberGroup itemChosen, ChooseListener listener) {
        mActivity = (BaseActivity) context;
        mSourceRole = sourceRole;
        mTargetRole = targetRole;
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
    private void refreshDataFromServer(final ItemCrmMemberGroup itemChosen, final ChooseListener listener) {
        // The listener also acts as a silent-mode switch: without one, no wait dialog, picker or
        // error toast appears.
        if (listener != null) {
            mActivity.showWaitDialog();
        }
        //根据角色选择接口
        String api = null;
        // Example: Coach with PotentialCustomer uses the coach potential-user endpoint, while
        // Coach with any other target uses the coach get-mark-level-list endpoint.
        if (mSourceRole == RoleType.Membership) {
            if (mTargetRole == MemberRole.PotentialCustomer) {
                api = "app/club/membership/maintain/get-potential-user-mark-level-list";
            } else {
                api = "app/club/membership/maintain/get-mark-level-list";
            }
        } else if (mSourceRole == RoleType.Coach) {
            if (mTargetRole == MemberRole.PotentialCustomer) {
                api = "app/club/coache/get-potential-user-mark-level-list";
            } else {
                api = "app/club/coache/get-mark-level-list";
            }
        }
        RxHttpUtils.post(api, null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String message) throws JSONException {
                //解析数据
                mList = ItemCrmMemberGroup.parseList(responseBase.dataArray);
                // The list is cached before the listener check, so a silent preload still fills
                // the cache for the next call.
                if (listener != null) {
                    mActivity.dismissWaitDialog();
                    //显示对话框
                    showOptionsDialog(itemChosen, listener);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                // On failure mList stays null, so the next showChooseDialog requests again.
                if (listener != null) {
                    mActivity.dismissWaitDialog();
                    ToastUtils.show(msg, R.string.toast_network_error);
                }
            }
        });
    }

    /**
     * 显示数据选项对话框
     */
    private void showOptionsDialog(ItemCrmMemberGroup itemChosen, ChooseListener listener) {
        //显示选择对话框
        List<String> optionsNew = new ArrayList<>();
        // Titles follow list order, so the picker position indexes mList in the selection
        // callback.
        for (ItemCrmMemberGroup item : mList) {
            optionsNew.add(item.title);
        }
        new DialogBottomPicker(mActivity)
                .setOptions(optionsNew)
                .setSelected(itemChosen == null ? null : itemChosen.title)
                .setTitle(R.string.txt_crm_choose_group_title)
                .show((position, text) -> listener.getSuccess(mList.get(position)));
    }
}
