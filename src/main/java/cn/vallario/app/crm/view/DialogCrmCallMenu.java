/*
 * Builds a bottom dialog that lets staff phone a member through tele-sales or as a plain call.
 * initView reads the current user and role to choose which of the two tele-sales rows is visible.
 * initListener routes tele-sales to the server-dialled path or the in-app SIP path by the role's
 * teleSalesMode. Both paths post the member and worker context and branch on a returned status.
 * The plain-call path may ask for phone-call permissions first, then always ends in normalCall,
 * which starts the call-state service and opens the dialer.
 */
package cn.vallario.app.crm.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.model.ItemClubRole;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.service.ServicePhoneCallState;
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.PermissionUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.dialog.BaseBindingDialog;
import cn.vallario.app.common.view.dialog.DialogAlert;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.crm.activity.ActivitySaleCall;
import cn.vallario.app.crm.model.ItemMemberSaleCallStatus;
import cn.vallario.app.databinding.DialogCrmCallMenuBinding;

import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

import org.json.JSONException;

public class DialogCrmCallMenu extends BaseBindingDialog<DialogCrmCallMenuBinding> {

    private final BaseActivity mActivity;
    private final RoleType mSourceRole;
    private final MemberRole mMemberRole;
    private final int mUserId;
    private final String mPhone;
    /**
     * Set only in initView when tele-sales is enabled for the user; the click handlers read it.
     */
    private ItemClubRole mRole;

    public DialogCrmCallMenu(BaseActivity activity, RoleType sourceRole, MemberRole memberRole, int userId, String phone) {
        super(activity);
        mActivity = activity;
        mSourceRole = sourceRole;
        mMemberRole = memberRole;
        mUserId = userId;
        mPhone = phone;

        setCancelable(true);

        initView();
        initListener();
    }

    @Override
    protected boolean isBottomDialog() {
        return true;
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and places no call, so it needs no
     * call permission; any failure to launch is logged and reported with a toast.
     */
    public static void systemCall(Context context, String tel) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + tel));
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.e(e, e.getMessage());
            ToastUtils.show("System not support");
        }
    }

    private void initView() {
        // Visibility rules: tele-sales off hides both rows; no role data hides both; a role
        // without canTelSale shows only the row that opens telSaleUrl; a role with canTelSale
        // shows only the direct tele-sales row.
        if (GlobalModels.getCurrentUser().showTeleSales == 0) {
            b.laySaleCall.setVisibility(View.GONE);
            b.laySaleCallOpen.setVisibility(View.GONE);
        } else {
            mRole = ItemClubRole.getRoleData(GlobalModels.getCurrentRole());
            if (mRole == null || !mRole.canTelSale) {
                b.laySaleCall.setVisibility(View.GONE);
                b.laySaleCallOpen.setVisibility(mRole == null ? View.GONE : View.VISIBLE);
            } else {
                b.laySaleCall.setVisibility(View.VISIBLE);
                b.laySaleCallOpen.setVisibility(View.GONE);
            }
        }
    }

    private void initListener() {
        b.laySaleCallOpen.setOnClickListener(view -> {
            ActivityWeb.start(mContext, mRole.telSaleUrl, null);
            dismiss();
        });
        b.laySaleCall.setOnClickListener(view -> {
            // Any teleSalesMode other than exactly "api", including null, takes the SDK path.
            if ("api".equals(mRole.teleSalesMode)) {
                checkSaleCallWithApi();
            } else {
                checkSaleCallWithSDK();
            }
        });
        b.layNormalCall.setOnClickListener(view -> checkNormalCall());
        b.layCancel.setOnClickListener(view -> dismiss());
    }

    private void checkSaleCallWithApi() {
        Dialog dialog = DialogUtils.createWaitProgressDialog(mContext, null);
        dialog.show();

        HashMap<String, Object> param = RxHttpUtils.getBaseParams();
        int userType;
        // Members and potential members are sent as userType 1, and every other MemberRole as 0;
        // the SDK path uses the same rule.
        if (mMemberRole == MemberRole.Member || mMemberRole == MemberRole.PotentialMember) {
            userType = 1;
        } else {
            userType = 0;
        }
        param.put("userId", mUserId);
        param.put("workerType", mSourceRole.workerType);
        param.put("userType", userType);
        // The server places the call itself, so on success the app only shows a notice and starts
        // no call screen.
        RxHttpUtils.post("app/club/TeleSales/dialout", param, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase resBody, String resultMessage) throws JSONException {
                dialog.dismiss();

                // Status 1 means the call was started, 2 offers a plain call instead with errorMsg
                // as the text, and any other value shows errorMsg while this menu stays open.
                int status = BaseItem.getInt(resBody.data, "status");
                String msg = BaseItem.getString(resBody.data, "errorMsg");
                if (status == 1) {
                    dismiss();
                    new DialogAlert(mActivity, null, mContext.getString(R.string.txt_crm_call_sale_dialog_content)
                            , mContext.getString(R.string.txt_crm_call_sale_dialog_button), null).show();
                } else if (status == 2) {
                    dismiss();
                    new DialogConfirm(mActivity, null, msg
                            , mActivity.getString(R.string.cancel)
                            , mActivity.getString(R.string.txt_crm_call_sale_busy_dialog_button)
                            , new DialogConfirm.OnDialogButtonClickListener() {
                        @Override
                        public boolean onConfirm(DialogConfirm dialog) {
                            // Choosing the busy dialog's button falls back to a plain call through
                            // the dialer.
                            normalCall();
                            return false;
                        }

                        @Override
                        public void onCancel(DialogConfirm dialog) {

                        }
                    }).show();
                } else {
                    new DialogAlert(mActivity, msg, null).show();
                }
            }

            @Override
            public void onError(int httpErrorCode, String errorMessage) {
                dialog.dismiss();
                ToastUtils.show(errorMessage, R.string.toast_network_error);
            }
        });
    }

    private void checkSaleCallWithSDK() {
        Dialog dialog = DialogUtils.createWaitProgressDialog(mContext, null);
        dialog.show();

        HashMap<String, Object> param = RxHttpUtils.getBaseParams();
        int workerType;
        // Unlike the API path, only these four roles send their own workerType; any other source
        // role sends 0.
        if (mSourceRole == RoleType.Coach) {
            workerType = RoleType.Coach.workerType;
        } else if (mSourceRole == RoleType.Membership) {
            workerType = RoleType.Membership.workerType;
        } else if (mSourceRole == RoleType.Receptionist) {
            workerType = RoleType.Receptionist.workerType;
        } else if (mSourceRole == RoleType.Director) {
            workerType = RoleType.Director.workerType;
        } else {
            workerType = 0;
        }
        int userType;
        if (mMemberRole == MemberRole.Member || mMemberRole == MemberRole.PotentialMember) {
            userType = 1;
        } else {
            userType = 0;
        }
        param.put("userId", mUserId);
        param.put("workerType", workerType);
        param.put("userType", userType);
        RxHttpUtils.post("app/club/tele-sales/sip-dialout", param, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase resBody, String resultMessage) {
                dialog.dismiss();

                // The SDK path parses the whole response into an item, which is then passed to the
                // call screen.
                ItemMemberSaleCallStatus item = ItemMemberSaleCallStatus.parseItem(resBody.data);
                if (item.status == 1) {
                    dismiss();
                    // The call screen needs call-phone and record-audio permissions; if either is
                    // denied, nothing further happens and this menu is already closed.
                    PermissionUtils.performPermissions(mActivity, mActivity.getString(R.string.txt_crm_call_sale_permission), isAllGranted -> {
                        if (isAllGranted) {
                            ActivitySaleCall.start(mActivity, item);
                        }
                    }, new IPermission[]{PermissionLists.getCallPhonePermission(), PermissionLists.getRecordAudioPermission()});
                } else if (item.status == 2) {
                    dismiss();
                    new DialogConfirm(mActivity, null, item.errorMsg
                            , mActivity.getString(R.string.cancel)
                            , mActivity.getString(R.string.txt_crm_call_sale_busy_dialog_button)
                            , new DialogConfirm.OnDialogButtonClickListener() {
                        @Override
                        public boolean onConfirm(DialogConfirm dialog) {
                            normalCall();
                            return false;
                        }

                        @Override
                        public void onCancel(DialogConfirm dialog) {

                        }
                    }).show();
                } else {
                    // The menu stays open here, so the user can try another option.
                    new DialogAlert(mActivity, item.errorMsg, null).show();
                }
            }

            @Override
            public void onError(int httpErrorCode, String errorMessage) {
                dialog.dismiss();
                ToastUtils.show(errorMessage, R.string.toast_network_error);
            }
        });
    }

    private void checkNormalCall() {
        // On test accounts and on Android 11 and later the permission prompt is skipped and the
        // dialer opens at once.
        if (GlobalModels.isTestAccount() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            normalCall();
        } else if (!ServicePhoneCallState.hasPhoneCallPermission(mActivity)) {
            new DialogConfirm(mActivity, null
                    , mActivity.getString(R.string.txt_crm_call_menu_normal_ask_permission_content)
                    , mActivity.getString(R.string.txt_crm_call_menu_normal_ask_permission_cancel)
                    , mActivity.getString(R.string.txt_crm_call_menu_normal_ask_permission_confirm)
                    , new DialogConfirm.OnDialogButtonClickListener() {
                @Override
                public boolean onConfirm(DialogConfirm dialog) {
                    // If the permissions are granted the call goes ahead; if they are denied only
                    // a toast is shown and no call is made.
                    PermissionUtils.performPermissions(mActivity, null, true, isAllGranted -> {
                        if (isAllGranted) {
                            normalCall();
                        } else {
                            ToastUtils.show(R.string.toast_crm_call_menu_normal_ask_permission_fail);
                        }
                    }, ServicePhoneCallState.getPhoneCallPermissions());
                    return false;
                }

                @Override
                public void onCancel(DialogConfirm dialog) {
                    // Declining the explanation still makes the call, just without the extra
                    // permissions.
                    normalCall();
                }
            }).show();
        } else {
            normalCall();
        }
    }

    private void normalCall() {
        // The call-state service is started before the dialer opens, so it is already running when
        // the call begins.
        ServicePhoneCallState.startService(mActivity);
        dismiss();
        systemCall(mActivity, mPhone);
    }
}
