/*
 * Shows a paged list of clubs that can be filtered by city, and lets the user join one. loadData
 * sends the limit and the optional city, plus, on load-more, the skip offset the server returned
 * last time. Each successful response replaces the city list and the skip offset before the clubs
 * go to loadSuccess. Tapping the city bar opens a picker built from that city list with an extra
 * "all" entry in front, and picking an option sets mCurrentCity and restarts loading. Joining
 * posts the club's authCode with the user's name, then updates the stored user and asks
 * ActivityHome to re-check the club.
 */
package cn.vallario.app.home.fragment;

import android.graphics.Color;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.fragment.BaseLoadFragment;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.ItemUser;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.PickerViewUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.databinding.FragmentHomeLikingClubChooseBinding;
import cn.vallario.app.databinding.ItemHomeClubChooseBinding;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.home.adapter.AdapterHomeClubChoose;
import cn.vallario.app.home.model.ItemHomeClubChoose;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class FragmentHomeLikingClubChoose extends BaseLoadFragment<ItemHomeClubChoose, ItemHomeClubChooseBinding, FragmentHomeLikingClubChooseBinding> {
    /**
     * Cities sent with the last successful list response; null until the first one arrives, which
     * the city click checks.
     */
    private List<String> mCities;
    /**
     * Selected city filter; null means all cities and keeps the city parameter out of the request.
     */
    private String mCurrentCity;

    @Override
    public AdapterHomeClubChoose getAdapter() {
        return new AdapterHomeClubChoose(mActivity);
    }

    @Override
    protected void initVariable() {

    }

    @Override
    public LoadMoreRecyclerView getLoadListView() {
        return b.rvBase;
    }

    @Override
    protected void initView() {
        super.initView();
        rvBase.getPageStatusView().setEmptyText(getString(R.string.txt_home_club_choose_empty));
    }

    @Override
    protected void onListener() {
        ((AdapterHomeClubChoose) mAdapter).setListener((item, position) -> joinClub(item.authCode));
        // Before any list has loaded there are no cities to offer, so a click restarts loading
        // instead of opening the picker.
        b.layCity.setOnClickListener(v -> {
            if (mCities == null) {
                startRefresh();
            } else {
                showChooseCityDialog();
            }
        });
    }

    private void showChooseCityDialog() {
        String allCityText = getString(R.string.txt_home_club_choose_city_all);
        OptionsPickerView<String> pickerView = new OptionsPickerBuilder(mActivity, (options1, option2, options3, v) -> {
            // Picker row 0 is the "all" entry added in front of the cities, so row n maps to
            // mCities index n-1; with cities [A, B], row 2 selects B.
            if (options1 == 0) {
                mCurrentCity = null;
                b.tvCity.setText(allCityText);
            } else {
                mCurrentCity = mCities.get(options1 - 1);
                b.tvCity.setText(mCurrentCity);
            }
            startRefresh();
        })
                .setTitleText(getString(R.string.txt_home_club_choose_city))
                .setCancelColor(Color.parseColor("#333333"))
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Constant.BASE_COLOR_1)
                .setContentTextSize(24)
                .isDialog(true)
                .build();
        List<String> list = new ArrayList<>();
        list.add(allCityText);
        list.addAll(mCities);
        pickerView.setPicker(list);
        // Preselects the current choice with the same one-row offset: current city B in [A, B]
        // gives indexOf 1 plus 1, row 2; no city gives row 0.
        pickerView.setSelectOptions(mCurrentCity == null ? 0 : mCities.indexOf(mCurrentCity) + 1);
        PickerViewUtils.show(pickerView);
    }

    /**
     * Offset returned by the server in the last list response, sent back as skip on the next
     * load-more.
     */
    private int mSkipSize;

    @Override
    public void loadData(boolean isLoadMore) {
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("limit", mPageSize);
        if (mCurrentCity != null) {
            params.put("city", mCurrentCity);
        }
        // A refresh leaves skip out, so the list starts again from the beginning.
        if (isLoadMore) {
            params.put("skip", mSkipSize);
        }
        mDisposable = RxHttpUtils.post("app/clubs/get-list", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) throws JSONException {
                // Each response refreshes the picker's city list and the next page offset before
                // the clubs are handed to the base loader.
                mCities = BaseItem.parseStringList(BaseItem.getJSONArray(response.data, "city"));
                mSkipSize = BaseItem.getInt(response.data, "skip");
                loadSuccess(ItemHomeClubChoose.parseList(BaseItem.getJSONArray(response.data, "clubs")));
            }

            @Override
            public void onError(int code, String msg) {
                loadFail(msg);
            }
        });
    }

    private void joinClub(String authCode) {
        // The wait dialog is dismissed in both callbacks below, so either outcome closes it.
        showWaitDialog();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("realname", GlobalModels.getCurrentUser().name);
        params.put("authCode", authCode);
        RxHttpUtils.post("app/clubs/join-club", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) throws JSONException {
                dismissWaitDialog();
                ToastUtils.show(response.message);
                // The user model is updated from the response first, then ActivityHome re-checks
                // the club state.
                ItemUser.parseJoinClub(response.data);
                ((ActivityHome) mActivity).checkClubChanged();
            }

            @Override
            public void onError(int code, String msg) {
                dismissWaitDialog();
                ToastUtils.show(msg, R.string.toast_club_change_join_fail);
            }
        });
    }
}
