/*
 * Lets front-desk staff find a member by scanning a code or typing a phone number, on top of the
 * scanner screen that BaseActivityScan provides. Typed numbers go to searchMemberList, which posts
 * the phone and routes on the number of results. One member opens the detail screen, several open
 * the search list, and this screen finishes in both cases. No result, a server error or a failed
 * request shows a toast and restarts the reader so scanning can go on. Scanned codes are reduced
 * to a member value and handed to searchMember.
 */
package cn.vallario.app.crm.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivityScan;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.crm.model.ItemReceptionistMemberDetail;

import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public class ActivityReceptionistMemberScan extends BaseActivityScan implements View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * Extra key for an optional title; redirectToActivity writes it and onCreate reads it into
     * mTitle.
     */
    private static final String INTENT_TITLE = "intent_title";

    private EditText etInputMemberPhone;
    private TextView tvConfirm;

    private String mTitle;

    public static void redirectToActivity(Context context, String title) {
        Intent intent = new Intent(context, ActivityReceptionistMemberScan.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void initText(TitleView titleView, TextView tvSubTitle) {
        // isEmpty also covers a missing extra, so the default title is used in that case.
        if (TextUtils.isEmpty(mTitle)) {
            titleView.setTitle(R.string.txt_receptionist_member_scan_title);
        } else {
            titleView.setTitle(mTitle);
        }
        tvSubTitle.setText(R.string.txt_receptionist_member_scan_subtitle);
    }

    @Override
    protected boolean showLightSwitch() {
        return false;
    }

    @Override
    protected View initBottomView() {
        // The bottom panel holds the phone field and the confirm button, and both lead to
        // searchMemberList.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.view_receptionist_member_scan_bottom, null);
        etInputMemberPhone = view.findViewById(R.id.et_receptionist_member_scan_bottom);
        tvConfirm = view.findViewById(R.id.tv_receptionist_member_scan_bottom_confirm);
        tvConfirm.setOnClickListener(this);
        etInputMemberPhone.setOnEditorActionListener(this);
        return view;
    }

    private void searchMemberList(String phone) {
        showWaitDialog();
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("phone", phone);
        VolleyUtils.post(
                mQueue,
                Constant.getBaseUrl() + "app/club/membership/receptionist/get-member-list",
                params,
                new VolleyUtils.OnResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        dismissWaitDialog();
                        try {
                            ItemResponseBase base = ItemResponseBase.parse(response);
                            if (base.cn == 0) {
                                ArrayList<ItemReceptionistMemberDetail> items = ItemReceptionistMemberDetail.parseList(base.data);
                                // An empty list falls through to the no-result toast and a reader
                                // restart.
                                if (items.size() != 0) {
                                    if (items.size() == 1) {
                                        ActivityReceptionistMemberDetail.redirectToActivity(mActivity, items.get(0));
                                        // finish followed by return skips restartReader, since
                                        // this screen is being left.
                                        finish();
                                        return;
                                    } else {
                                        ActivityReceptionistMemberSearchList.redirectToActivity(mActivity, items);
                                        finish();
                                        return;
                                    }
                                } else {
                                    ToastUtils.show(R.string.toast_scan_user_search_no_result);
                                }
                            } else {
                                ToastUtils.show(base.message);
                            }
                        } catch (JSONException e) {
                            ToastUtils.show(R.string.toast_scan_user_search_fail);
                            Logger.e(e, e.getMessage());
                        }
                        // Reached on every path that stays on this screen: no result, a server
                        // rejection or a parse failure.
                        restartReader();
                    }

                    @Override
                    public void onError(VolleyError error) {
                        dismissWaitDialog();
                        ToastUtils.show(R.string.toast_scan_user_search_fail);
                        restartReader();
                    }
                }
        );
    }

    @Override
    protected boolean onQRCode(String code) {
        // Codes that carry all three markers are cut down to the text between "{-[" and "(vip)".
        // For example, "...?authCode=x&i=#{-[ABC(vip)..." gives "ABC". Any other code is passed on
        // whole.
        if (code.contains("?authCode=") && code.contains("&i=#{-[") && code.contains("(vip)")) {
            searchMember(code.split("\\{-\\[")[1].split("\\(vip\\)")[0]);
        } else {
            searchMember(code);
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle = getIntent().getStringExtra(INTENT_TITLE);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == tvConfirm) {
            // Empty input shows a toast and sends nothing.
            if (!TextUtils.isEmpty(etInputMemberPhone.getText().toString())) {
                searchMemberList(etInputMemberPhone.getText().toString());
            } else {
                ToastUtils.show(R.string.toast_receptionist_member_scan_empty);
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the Done action searches. Returning false leaves the event unconsumed, so the
        // system's own handling of the action still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (!TextUtils.isEmpty(etInputMemberPhone.getText().toString())) {
                searchMemberList(etInputMemberPhone.getText().toString());
            } else {
                ToastUtils.show(R.string.toast_receptionist_member_scan_empty);
            }
        }
        return false;
    }

}
