/*
 * Shows the header of a complaint chat: the complaining user's real name, avatar, club and phone,
 * loaded from the debunk user-info endpoint, plus a call button. It fills in the
 * BaseBindingFragment hooks initVariable, initView, onListener and bindData, and reaches its views
 * through the binding b. tvStatus acts as both loading indicator and retry button: it shows the
 * loading text during a request, switches to the error text after a failure, and is hidden on
 * success.
 */
package cn.vallario.app.im.fragment;

import android.os.Bundle;
import android.view.View;

import cn.vallario.app.R;
import cn.vallario.app.common.fragment.BaseBindingFragment;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.crm.view.DialogCrmCallMenu;
import cn.vallario.app.databinding.FragmentImTopComplaintInfoBinding;
import cn.vallario.app.im.model.ItemIMComplaintUser;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentIMTopComplaintInfo extends BaseBindingFragment<FragmentImTopComplaintInfoBinding> {

    private static final String BUNDLE_TARGET_USER_ID = "targetId";
    private long mTargetUserId;
    private ItemIMComplaintUser mItem;

    public static FragmentIMTopComplaintInfo getFragment(long targetId) {
        FragmentIMTopComplaintInfo fragment = new FragmentIMTopComplaintInfo();
        Bundle bundle = new Bundle();
        bundle.putLong(BUNDLE_TARGET_USER_ID, targetId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initVariable() {
        // Reads the id stored by getFragment, or 0 if it is absent.
        mTargetUserId = getArguments().getLong(BUNDLE_TARGET_USER_ID, 0);
    }

    @Override
    protected void initView() {
        // Sizes are given in design units and converted by the base-class resize helpers, so the
        // header scales with the screen.
        b.layInfo.getLayoutParams().height = realPx(67);
        resizePadding(b.layInfo, 17, 0, 17, 6);
        resizeView(b.ivAvatar, 38, 38);
        resizeMargin(b.ivAvatar,0,0,8,0);
        resizeText(b.tvName, 12);
        resizeText(b.tvDes, 11);
        resizeMargin(b.tvDes,0,6,0,0);
        resizeView(b.ivCall, 33, 36);
        resizePadding(b.ivCall, 10, 10, 10, 10);
        resizeText(b.tvStatus, 12);
    }

    @Override
    protected void onListener() {
        b.tvStatus.setOnClickListener(v -> {
            // A tap refetches only while the error text is showing; during loading the same view
            // ignores taps.
            if(b.tvStatus.getText().equals(getString(R.string.txt_empty_page_error))){
                getDataFromServer();
            }
        });
        // Does nothing until a successful response has set mItem.
        b.ivCall.setOnClickListener(v -> { if (mItem != null) DialogCrmCallMenu.systemCall(mActivity, mItem.phone); });
    }

    @Override
    protected void bindData() {
        getDataFromServer();
    }

    private void getDataFromServer(){
        b.tvStatus.setVisibility(View.VISIBLE);
        b.tvStatus.setText(R.string.txt_empty_page_loading);
        HashMap<String,Object> params = RxHttpUtils.getBaseParams();
        params.put("userId", mTargetUserId);
        RxHttpUtils.post("app/debunk/get-user-info", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String resultMessage) throws JSONException {
                b.tvStatus.setVisibility(View.GONE);
                // The user object sits under data.list, and fastjson maps its keys onto the public
                // fields of ItemIMComplaintUser by name.
                JSONObject data = BaseItem.getJSONObject(response.data, "list");
                mItem = JSON.parseObject(data.toString(), ItemIMComplaintUser.class);
                // The string resource's placeholders are filled in this order: club name, club id
                // as text, phone.
                b.tvDes.setText(getString(R.string.txt_im_top_complaint_des, mItem.clubName, String.valueOf(mItem.clubId), mItem.phone));
                ImageUtils.loadImage(mActivity, mItem.realavatar, b.ivAvatar, R.drawable.default_avatar);
                b.tvName.setText(mItem.realname);
            }

            @Override
            public void onError(int code, String error) {
                // Leaves the status view visible with the error text, which enables the retry tap
                // set up in onListener.
                b.tvStatus.setText(R.string.txt_empty_page_error);
            }
        });
    }
}
