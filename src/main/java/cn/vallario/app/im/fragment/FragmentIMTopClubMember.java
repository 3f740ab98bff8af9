/*
 * Shows the header card for an IM chat with a club member. It loads the target user's relation
 * from the club relation-query endpoint, fills in the avatar and name, and opens the CRM detail
 * page when tapped. The target id reaches the fragment through the arguments bundle that
 * getFragment sets, and onCreateView reads it before posting the request on a queue this fragment
 * owns. Network callbacks hand their outcome to mHandler, which either refreshes the views or
 * shows a failure toast. The queue is stopped in onDestroyView.
 */
package cn.vallario.app.im.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;
import cn.vallario.app.crm.activity.ActivityCrmDetailOld;
import cn.vallario.app.crm.model.ItemCrmRelative;
import cn.vallario.app.im.activity.ActivityIM;
import cn.vallario.app.im.model.ItemIMMember;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

import org.json.JSONException;

public class FragmentIMTopClubMember extends Fragment implements View.OnClickListener{
    private static final String BUNDLE_TARGET_USER_ID = "targetId";
    private static final int MSG_REFRESH_UI = 100;
    private static final int MSG_GET_DATA_FAIL = 101;
    private ActivityIM mActivity;
    private View mView;
    private RoundedImageView ivAvatar;
    private TextView tvName;
    private RequestQueue mQueue;
    private long mTargetUserId;
    private ItemIMMember mItem;
    /**
     * This Handler uses the no-argument constructor, so it runs messages on the looper of the
     * thread that constructs the fragment. The request callbacks send MSG_REFRESH_UI or
     * MSG_GET_DATA_FAIL here so that view work happens on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case MSG_REFRESH_UI:
                    refreshUI();
                    break;
                case MSG_GET_DATA_FAIL:
                    ToastUtils.show(R.string.toast_data_load_get_data_fail_please_try_again);
                    break;
            }
        }
    };

    /**
     * Stores the target id in the arguments bundle so that the id survives fragment re-creation;
     * initVariable reads it back.
     */
    public static FragmentIMTopClubMember getFragment(long targetId){
        FragmentIMTopClubMember fragment = new FragmentIMTopClubMember();
        Bundle bundle = new Bundle();
        bundle.putLong(BUNDLE_TARGET_USER_ID, targetId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_im_top_club_member, null);
        // The order matters. initVariable creates mQueue and reads the id that getDataFromServer
        // needs, and initView looks up the views that refreshUI later writes to.
        initVariable();
        initView();
        bindData();
        return mView;
    }

    private void initVariable(){
        mActivity = (ActivityIM)getActivity();
        // Each fragment instance owns its own request queue, which is stopped in onDestroyView.
        mQueue = Volley.newRequestQueue(mActivity);
        // Falls back to 0 when the argument is missing, and that 0 is then sent as the userId
        // parameter.
        mTargetUserId = getArguments().getLong(BUNDLE_TARGET_USER_ID, 0);
    }

    private void initView(){
        ivAvatar = mView.findViewById(R.id.iv_im_top_club_member_avatar);
        tvName = mView.findViewById(R.id.tv_im_top_club_member_name);
        // The whole inflated card is the click target, handled by onClick.
        mView.setOnClickListener(this);
    }

    private void bindData(){
        getDataFromServer();
    }

    private void getDataFromServer(){
        HashMap<String,String> params = VolleyUtils.getBaseParams();
        params.put("userId", String.valueOf(mTargetUserId));
        VolleyUtils.post(mQueue, Constant.getBaseUrl()+"app/club/user/relation-query", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    ItemResponseBase response = ItemResponseBase.parse(result);
                    // Only cn 0 parses the member and triggers a refresh. Any other cn leaves the
                    // card as it was and shows no toast.
                    if(response.cn == 0){
                        mItem = ItemIMMember.parseItem(response.data);
                        mView.setVisibility(View.VISIBLE);
                        mHandler.sendEmptyMessage(MSG_REFRESH_UI);
                    }
                } catch (JSONException e) {
                    // Malformed JSON is reported to the user with the same toast as a network
                    // error.
                    mHandler.sendEmptyMessage(MSG_GET_DATA_FAIL);
                    Logger.e(e, e.getMessage());
                }
            }

            @Override
            public void onError(VolleyError error) {
                mHandler.sendEmptyMessage(MSG_GET_DATA_FAIL);
            }
        });
    }

    private void refreshUI(){
        // Depends on mItem having been set by a successful response, since this method only runs
        // after MSG_REFRESH_UI is sent.
        ImageUtils.loadImage(mActivity, mItem.user.avatar, ivAvatar, R.drawable.default_avatar);
        tvName.setText(mItem.user.name);
        mView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mQueue != null) {
            // Stops the dispatchers of this fragment's own queue once its view is gone.
            mQueue.stop();
        }
    }

    @Override
    public void onClick(View v) {
        // VIP users open as MemberRole.Member with vipUserId, and everyone else as
        // PotentialCustomer with potentialUserId. For example, isVipUser false with
        // potentialUserId 42 opens potential-customer record 42.
        MemberRole targetRole = mItem.isVipUser?MemberRole.Member:MemberRole.PotentialCustomer;
        int targetId = mItem.isVipUser?mItem.vipUserId:mItem.potentialUserId;
        ActivityCrmDetailOld.start(mActivity,new ItemCrmRelative(GlobalModels.getCurrentRole(),
                                                                targetRole,
                                                                targetId));
    }
}
