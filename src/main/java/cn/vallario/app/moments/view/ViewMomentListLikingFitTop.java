/*
 * Shows a city selector above the moments list and posts the chosen city on EventBus. The city
 * list is first read from a local cache, then fetched from the server in the background; each
 * fetch replaces both the list and the cache. A tap opens the picker at once when a list is held.
 * Otherwise it fetches with a wait dialog and opens the picker on success.
 */
package cn.vallario.app.moments.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.PickerViewUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.databinding.ViewMomentsListLikingFitTopBinding;
import cn.vallario.app.moments.model.event.EventMomentsCityChange;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

public class ViewMomentListLikingFitTop extends BaseBindingLinearLayout<ViewMomentsListLikingFitTopBinding> {

    private BaseActivity mActivity;

    /**
     * This key is shared by the cache read at startup and the write after each fetch.
     */
    private final String DB_CACHE_CITIES = "db_cache_moments_cities";

    /**
     * Null until the cache or the server supplies a list; the click handler uses null to decide
     * whether to fetch first.
     */
    private List<String> mCities;
    /**
     * Null stands for the all-cities choice.
     */
    private String mCurrentCity;

    public ViewMomentListLikingFitTop(Context context) {
        this(context, null);
    }

    public ViewMomentListLikingFitTop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewMomentListLikingFitTop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context is cast, so this view must be placed inside a BaseActivity.
        init((BaseActivity) context);
    }

    private void init(BaseActivity activity) {
        mActivity = activity;
        initView();
        initListener();
        bindData();
    }

    private void initView() {
    }

    private void initListener() {
        b.layCity.setOnClickListener(v -> {
            if (mCities == null) {
                getCitiesFromServer(true);
            } else {
                showChooseCityDialog();
            }
        });
    }

    private void bindData() {
        // The cache is read first so a tap can open the picker before the server answers; the
        // background fetch then replaces the list.
        getDataFromCache();
        getCitiesFromServer(false);
    }

    private void getDataFromCache() {
        DBCacheUtils.getData(DB_CACHE_CITIES, cache -> {
            // An empty or unparsable cache leaves mCities unchanged, which is null on first start.
            if (!TextUtils.isEmpty(cache)) {
                try {
                    mCities = BaseItem.parseStringList(new JSONArray(cache));
                } catch (Exception e) {
                    Logger.e(e, e.getMessage());
                }
            }
        });
    }

    /**
     * isClick decides whether the wait dialog, error toast and picker are involved; the startup
     * fetch shows none of them.
     */
    private void getCitiesFromServer(final boolean isClick) {
        if (isClick) {
            mActivity.showWaitDialog();
        }

        RxHttpUtils.post("app/clubs/get-city-list", null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase result, String resultMessage) throws JSONException {
                mCities = BaseItem.parseStringList(result.dataArray);
                // The list is stored as raw JSON array text, which getDataFromCache parses back on
                // the next start.
                DBCacheUtils.putData(DB_CACHE_CITIES, result.dataArray.toString());

                if (isClick) {
                    mActivity.dismissWaitDialog();
                    showChooseCityDialog();
                }
            }

            @Override
            public void onError(int code, String message) {
                if (isClick) {
                    mActivity.dismissWaitDialog();

                    ToastUtils.show(message, R.string.toast_network_error);
                }
            }
        });
    }

    private void showChooseCityDialog() {
        final String txtAll = mActivity.getString(R.string.txt_home_club_choose_city_all);
        final OptionsPickerView<String> pickerView = new OptionsPickerBuilder(mActivity, (options1, option2, options3, v) -> {
            // Row 0 is the added all-cities entry, so city rows are shifted by one. With cities A
            // and B, row 2 picks B.
            if (options1 == 0) {
                mCurrentCity = null;
                b.tvCity.setText(txtAll);
            } else {
                mCurrentCity = mCities.get(options1 - 1);
                b.tvCity.setText(mCurrentCity);
            }

            // Posted on every confirm, even when the same city is picked again.
            EventBus.getDefault().post(new EventMomentsCityChange(mCurrentCity));
        })
                .setTitleText("")
                .setCancelColor(Color.parseColor("#333333"))
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Constant.BASE_COLOR_1)
                .setContentTextSize(24)
                .isDialog(true)
                .build();

        List<String> data = new ArrayList<>();
        data.add(txtAll);
        data.addAll(mCities);

        pickerView.setPicker(data);
        // Preselects the current city. A city missing from the list makes indexOf return -1, which
        // gives row 0.
        pickerView.setSelectOptions(mCurrentCity == null ? 0 : mCities.indexOf(mCurrentCity) + 1);

        PickerViewUtils.show(pickerView);
    }

    /**
     * Sets the label and the state without posting an EventMomentsCityChange.
     */
    public void changeCity(String city) {
        mCurrentCity = city;
        b.tvCity.setText(mCurrentCity == null ? mActivity.getString(R.string.txt_home_club_choose_city_all) : mCurrentCity);
    }
}
