/*
 * Shown as the home screen when the user has not joined a club, with buttons to certify, to join
 * by scanning and to open a trial page. bindData registers the fragment as a location listener and
 * requests a fix. The first fix unregisters it and searches for the nearest club by coordinates,
 * and a dialog offers that club if one is found. onDestroy removes the listener again in case no
 * fix arrived.
 */
package cn.vallario.app.home.fragment;

import android.view.View;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.club.activity.ActivityClubAuthenticationScan;
import cn.vallario.app.club.activity.ActivityClubJoinedList;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.fragment.BaseBindingFragment;
import cn.vallario.app.common.model.ItemLocationSearchClub;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.location.LocationUtils;
import cn.vallario.app.common.util.location.OnLocationListener;
import cn.vallario.app.databinding.FragmentHomeJoinClubBinding;
import cn.vallario.app.home.view.DialogJoinNearestClub;

import com.baidu.location.BDLocation;

import java.util.HashMap;

import org.json.JSONException;

/**
 * 未加入俱乐部时的首页（提示用户先加入一个俱乐部）
 */
public class FragmentHomeJoinClub extends BaseBindingFragment<FragmentHomeJoinClubBinding> implements OnLocationListener {
    private DialogJoinNearestClub dialogJoinNearestClub;

    @Override
    protected void initVariable() {
    }

    @Override
    protected void initView() {
        b.layTrial.setVisibility(View.VISIBLE);
        // The top area takes 65% of the screen height; for example, 1920 px gives 1920 * 65 / 100
        // = 1248 px.
        b.layTop.getLayoutParams().height = ScreenUtils.getScreenHeight() * 65 / 100;
        resizeView(b.ivTop, 360, 231);
        resizeView(b.ivBottom, 360, 76);
    }

    @Override
    protected void onListener() {
        // Setting a listener makes the root clickable, so taps on empty space are consumed here.
        b.getRoot().setOnClickListener(v -> {
            //nothing to do
        });

        b.tvCertify.setOnClickListener(v -> ActivityClubJoinedList.redirectToActivity(mActivity, false));

        b.tvJoin.setOnClickListener(v -> ActivityClubAuthenticationScan.redirectToActivity(mActivity));

        b.layTrial.setOnClickListener(v -> {
            //未加入俱乐部时的体验地址保存在当前用户信息中
            String url = GlobalModels.getCurrentUser().noClubUrl;
            // The trial address is read when tapped, so it follows the user data current at that
            // moment.
            ActivityWeb.start(mActivity, url, null);
        });
    }

    @Override
    protected void bindData() {
        LocationUtils.getInstance().addMapListener(this);
        LocationUtils.getInstance().updateLocation();
    }

    private void getNearestClubFromServer(double longitude, double latitude) {
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // Sent as longitude first, then latitude, joined by a comma.
        params.put("coordinate", longitude + "," + latitude);
        RxHttpUtils.post("app/clubs/search-coor-club", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String msg) throws JSONException {
                ItemLocationSearchClub club = ItemLocationSearchClub.parseItem(responseBase.data, responseBase.message);
                // An id of 0 or less means no club was found, and no dialog is shown; the dialog
                // is created once and refilled on each later hit.
                if (club.id > 0) {
                    //如果搜索到最近的俱乐部就弹出弹框提示用户加入
                    if (dialogJoinNearestClub == null) {
                        dialogJoinNearestClub = new DialogJoinNearestClub(mActivity);
                    }
                    dialogJoinNearestClub.setData(club);
                    dialogJoinNearestClub.show();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        });
    }

    @Override
    public void onGetLocation(BDLocation location) {
        // Unregistering on the first fix makes one search per bindData. LocationUtils is still
        // walking its listeners while it calls this, so the removal waits until it is done.
        b.getRoot().post(() -> LocationUtils.getInstance().removeMapListener(this));
        getNearestClubFromServer(location.getLongitude(), location.getLatitude());
    }

    @Override
    public void onGetLocationFail() {
    }

    @Override
    public void onDestroy() {
        // Covers the case where no fix arrived, since the listener is otherwise removed only after
        // the first location.
        LocationUtils.getInstance().removeMapListener(this);
        super.onDestroy();
    }
}
