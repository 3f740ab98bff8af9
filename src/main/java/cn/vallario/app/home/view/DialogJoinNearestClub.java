/*
 * Shows a club found by location in a popup and lets the user join it. setData must be called
 * before the dialog is used, because bindData and joinClub both read mItem's logo, name,
 * description and authCode. Confirm posts a join request while a wait dialog is shown. On success
 * the response data goes to ItemUser.parseJoinClub, an ActivityHome host is asked to recheck its
 * data, and the popup closes. On failure a toast appears and the popup stays open.
 */
package cn.vallario.app.home.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.model.ItemLocationSearchClub;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.ItemUser;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.home.activity.ActivityHome;

import java.util.HashMap;

import org.json.JSONException;

public class DialogJoinNearestClub extends Dialog implements View.OnClickListener {
    /**
     * Kept for inflating the layout, loading the logo, and reaching the host activity after a
     * successful join.
     */
    private final Context mContext;

    private ImageView ivClub;
    private TextView tvClubName, tvClubDes;
    private View layConfirm, layCancel;

    private ItemLocationSearchClub mItem;

    /**
     * Created on the first join attempt and reused for any retries.
     */
    private Dialog dialogWait;

    public DialogJoinNearestClub(Context context) {
        super(context, R.style.CustomDialog);
        this.mContext = context;

        initView();
        initListener();
    }

    private void initView() {
        View contentView = View.inflate(mContext, R.layout.dialog_join_nearest_club, null);
        ivClub = contentView.findViewById(R.id.iv_join_nearest_club_dialog_title);
        tvClubName = contentView.findViewById(R.id.tv_join_nearest_club_dialog_title);
        tvClubDes = contentView.findViewById(R.id.tv_join_nearest_club_dialog_content);
        layConfirm = contentView.findViewById(R.id.tv_join_nearest_club_dialog_confirm);
        layCancel = contentView.findViewById(R.id.tv_join_nearest_club_dialog_cancel);

        setContentView(contentView);

        View layDialog = contentView.findViewById(R.id.lay_dialog);
        // The cast only works if lay_dialog sits inside a LinearLayout. The width is 80% of the
        // screen width and the height is 1.2 times that, so a 1080 px screen gives 864 by 1036 px.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layDialog.getLayoutParams();
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        lp.height = (int) (lp.width * 1.2);

        layDialog.setLayoutParams(lp);

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.dialogJoinNearestClubInOutAnim);
        }

        // A stray tap outside the popup does not close it.
        setCanceledOnTouchOutside(false);
    }

    private void initListener() {
        layConfirm.setOnClickListener(this);
        layCancel.setOnClickListener(this);
    }

    private void bindData() {
        ImageUtils.loadImage(mContext, mItem.logo, ivClub, R.drawable.ic_dialog_join_nearest_club_default);
        tvClubName.setText(mItem.name);
        tvClubDes.setText(mItem.desc);
    }

    /**
     * Each call replaces the club and rebinds the logo, name and description at once.
     */
    public void setData(ItemLocationSearchClub clubItem) {
        mItem = clubItem;
        bindData();
    }

    private void joinClub() {
        if (dialogWait == null) {
            dialogWait = DialogUtils.createWaitProgressDialog(mContext, null);
        }
        dialogWait.show();

        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // The current user's name and the selected club's authCode are sent with the base
        // parameters.
        params.put("realname", GlobalModels.getCurrentUser().name);
        params.put("authCode", mItem.authCode);
        RxHttpUtils.post("app/clubs/join-club", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) throws JSONException {
                // The wait dialog is dismissed first on both success and error, so the spinner
                // never outlasts the request.
                dialogWait.dismiss();
                ItemUser.parseJoinClub(response.data);
                ToastUtils.show(R.string.toast_club_authentication_authenticate_success);
                // Only an ActivityHome host is told to recheck its data; any other host just sees
                // the toast and the dismissal.
                if (mContext instanceof ActivityHome) {
                    ((ActivityHome) mContext).checkDataChanged();
                }
                DialogJoinNearestClub.this.dismiss();
            }

            @Override
            public void onError(int errorCode, String msg) {
                dialogWait.dismiss();
                // The popup stays open, so the user can press confirm again and retry with the
                // same club.
                ToastUtils.show(msg, R.string.toast_club_authentication_authenticate_fail);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks are matched by view identity against the two stored button views.
        if (v == layConfirm) {
            joinClub();
        } else if (v == layCancel) {
            dismiss();
        }
    }
}
