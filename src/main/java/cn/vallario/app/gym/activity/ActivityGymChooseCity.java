/*
 * Shows a city picker: a header with the saved current city, the located city and a grid of hot
 * cities, above an alphabetical city list with a letter side bar and a text filter. On open it
 * asks for fine location permission and requests a location if granted, then fills the lists from
 * the database cache and from the server; a successful server response also rewrites the cache.
 * Choosing the located city, a hot-city cell or a list row stores the name through saveCurrentCity
 * and closes the screen, and getCurrentCity reads it back for any caller. The location listener is
 * added in bindData and removed in onDestroy, which also stops the request queue.
 */
package cn.vallario.app.gym.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.PermissionUtils;
import cn.vallario.app.common.util.SPUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.util.location.LocationUtils;
import cn.vallario.app.common.util.location.OnLocationListener;
import cn.vallario.app.common.widget.flowlayout.FlowLayout;
import cn.vallario.app.gym.adapter.AdapterGymChooseCityList;
import cn.vallario.app.gym.model.ItemGymCity;
import cn.vallario.app.gym.view.TitleView;
import cn.vallario.app.gym.widget.sidebar.SideBar;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.baidu.location.BDLocation;
import com.hjq.permissions.permission.PermissionLists;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 选择城市界面
 */
public class ActivityGymChooseCity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, SideBar.OnTouchingLetterChangedListener, TextWatcher, OnLocationListener {

    /**
     * Shared-preferences key for the chosen city name; it is static so other screens can read the
     * choice through getCurrentCity without an instance of this activity.
     */
    private static final String SP_KEY_GYM_CITY = "sp_key_gym_city";

    /**
     * Cache key under which the raw JSON of a successful city response is stored, so a later
     * opening can show cities before the network answers.
     */
    private final String DB_CACHE_KEY = "choose_city_list";

    private ImageView ivClose;

    private View laySearch;
    private EditText etSearch;
    private View laySearchClear;
    private View laySearchEmpty;
    private ListView lvCities;
    private SideBar sbIndex;
    private TextView tvIndex;

    private TextView tvCurrentCity;
    private TextView tvLocationCity;
    private FlowLayout flHotCity;

    private RequestQueue mQueue;
    private AdapterGymChooseCityList mAdapter;
    private OnHotCityClickListener mOnHotCityClickListener;
    /**
     * Full city list; filterData always searches this list, not what the adapter currently shows,
     * so an empty query restores every city.
     */
    private List<ItemGymCity> mCities;
    /**
     * Indexed by the tag of each hot-city cell, so it must match the cells last built by
     * refreshHotCities.
     */
    private List<ItemGymCity> mHotCities;

    /**
     * 当前定位到的城市
     */
    private String mLocationCity;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start this screen.
     */
    public static void redirectToActivity(Context context) {
        Intent intent = new Intent(context, ActivityGymChooseCity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gym_choose_city);
        initVariable();
        initView();
        initListener();
        bindData();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops further location callbacks from reaching this finished activity;
        // stopping the queue halts its dispatchers for any city request still queued.
        LocationUtils.getInstance().removeMapListener(this);
        mQueue.stop();
        super.onDestroy();
    }

    private void initVariable() {
        mQueue = Volley.newRequestQueue(mActivity);
        mAdapter = new AdapterGymChooseCityList(mActivity);
        mOnHotCityClickListener = new OnHotCityClickListener();
        mCities = new ArrayList<>();
        mHotCities = new ArrayList<>();
    }

    private void initView() {
        TitleView layTitle = findViewById(R.id.lay_title);
        ivClose = layTitle.addImageButton(true, R.drawable.selector_browser_close_bt, ScreenUtils.dp2px(7.5f));

        laySearchEmpty = findViewById(R.id.lay_gym_choose_city_search_empty);
        laySearch = findViewById(R.id.lay_gym_choose_city_search);
        etSearch = findViewById(R.id.et_gym_choose_city_search);
        laySearchClear = findViewById(R.id.lay_gym_choose_city_search_clear);

        lvCities = findViewById(R.id.lv_choose_city);
        sbIndex = findViewById(R.id.sb_choose_city);
        tvIndex = findViewById(R.id.tv_choose_city_index);

        View layHeader = View.inflate(mActivity, R.layout.header_gym_choose_city, null);
        tvCurrentCity = layHeader.findViewById(R.id.tv_gym_choose_city_current_city);
        tvLocationCity = layHeader.findViewById(R.id.tv_gym_choose_city_location_city);
        flHotCity = layHeader.findViewById(R.id.fl_gym_choose_city_hot_city);
        // The header becomes list position 0, so onItemClick and onTouchingLetterChanged shift
        // positions by getHeaderViewsCount.
        lvCities.addHeaderView(layHeader);
    }

    private void initListener() {
        ivClose.setOnClickListener(this);
        laySearchEmpty.setOnClickListener(this);
        laySearchClear.setOnClickListener(this);
        etSearch.addTextChangedListener(this);
        tvLocationCity.setOnClickListener(this);
        lvCities.setOnItemClickListener(this);
        sbIndex.setOnTouchingLetterChangedListener(this);
    }

    private void bindData() {
        // The located-city label stays disabled until onGetLocation fills mLocationCity, so a
        // click cannot save a null name.
        tvLocationCity.setEnabled(false);
        tvLocationCity.setText(R.string.txt_gym_choose_location_city_empty);

        // The listener is registered before the permission prompt so the result of updateLocation
        // is received.
        LocationUtils.getInstance().addMapListener(this);
        PermissionUtils.showAskPermissionDialog(mActivity, getString(R.string.txt_get_permission_dialog_content_location, getString(R.string.app_name)), null, true, isAllGranted -> {
            if (isAllGranted) {
                LocationUtils.getInstance().updateLocation();
            } else {
                tvLocationCity.setEnabled(false);
            }
        }, PermissionLists.getAccessFineLocationPermission());

        tvCurrentCity.setText(ActivityGymChooseCity.getCurrentCity());

        lvCities.setAdapter(mAdapter);
        // Both loads parse the same response shape and replace mCities and mHotCities.
        getDataFromCache();
        getDataFromServer();
    }

    private void getDataFromCache() {
        DBCacheUtils.getData(DB_CACHE_KEY, cache -> {
            // A missing or empty cache is skipped; a parse error is only logged, leaving the lists
            // as they were.
            if (!(cache == null || cache.isEmpty())) {
                try {
                    ItemResponseBase responseBase = ItemResponseBase.parse(cache);
                    if (responseBase.cn == 0) {
                        mCities = ItemGymCity.parseList(responseBase.data);
                        mHotCities = ItemGymCity.parseHotList(responseBase.data);
                        mAdapter.notifyDataSetChanged(mCities);
                        refreshHotCities();
                    }
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                }
            }
        });
    }

    private void getDataFromServer() {
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/communitys/get-some-city", null, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ItemResponseBase responseBase = ItemResponseBase.parse(response);
                    if (responseBase.cn == 0) {
                        mCities = ItemGymCity.parseList(responseBase.data);
                        mHotCities = ItemGymCity.parseHotList(responseBase.data);
                        mAdapter.notifyDataSetChanged(mCities);
                        refreshHotCities();
                        // The cache is written only after a parse with cn 0, so an error response
                        // never replaces a stored list.
                        DBCacheUtils.putData(DB_CACHE_KEY, response);
                    } else {
                        // A non-zero cn shows the server's message and keeps the previous lists.
                        ToastUtils.show(responseBase.message);
                    }
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                    ToastUtils.show(R.string.toast_network_error);
                }
            }

            @Override
            public void onError(VolleyError error) {
                ToastUtils.show(R.string.toast_network_error);
            }
        });
    }

    private void refreshHotCities() {
        // Cells are rebuilt from scratch on each load, so a cache load followed by a server load
        // does not duplicate them.
        flHotCity.removeAllViews();

        // Four cells per row: for a 1080 px screen at density 3, (1080 − 192) / 4 = 222 px per
        // cell.
        int width = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(64)) / 4;
        int height = ScreenUtils.dp2px(34);
        int padding = ScreenUtils.dp2px(10);

        TextView textView;
        FlowLayout.LayoutParams lp;
        for (int i = 0; i < mHotCities.size(); i++) {
            ItemGymCity item = mHotCities.get(i);
            textView = new TextView(mActivity);
            flHotCity.addView(textView, width, height);
            textView.setTextColor(mActivity.getResources().getColorStateList(R.color.selector_gym_choose_city_location_city_text));
            textView.setText(item.name);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setBackgroundResource(R.drawable.selector_gym_choose_city_item);
            lp = (FlowLayout.LayoutParams) textView.getLayoutParams();
            // Left margin only for cells not first in their row, top margin only from the second
            // row; i = 4 gets (0, 10dp), i = 5 gets (10dp, 10dp).
            lp.setMargins(i % 4 == 0 ? 0 : padding, i < 4 ? 0 : padding, 0, 0);
            // The tag holds the index into mHotCities that OnHotCityClickListener reads back.
            textView.setTag(i);
            textView.setOnClickListener(mOnHotCityClickListener);
        }
    }

    public static void saveCurrentCity(String city) {
        SPUtils.getInstance().putString(SP_KEY_GYM_CITY, city);
    }

    public static String getCurrentCity() {
        // Falls back to 上海 when no city has been saved.
        return SPUtils.getInstance().getString(SP_KEY_GYM_CITY, "上海");
    }

    @Override
    public void onGetLocation(BDLocation location) {
        // Posting through a view runs the label update on the main thread.
        ivClose.post(() -> {
            // Removes every 市 from the name, so 上海市 is shown and saved as 上海.
            mLocationCity = location.getCity().replace("市", "");
            tvLocationCity.setEnabled(true);
            tvLocationCity.setText(mLocationCity);
        });
    }

    @Override
    public void onGetLocationFail() {
        ivClose.post(() -> {
            tvLocationCity.setEnabled(false);
            tvLocationCity.setText(R.string.txt_gym_choose_location_city_fail);
        });
    }

    @Override
    public void onClick(View v) {
        if (v == ivClose) {
            finish();
        } else if (v == laySearchEmpty) {
            laySearchEmpty.setVisibility(View.GONE);
            laySearch.setVisibility(View.VISIBLE);
            etSearch.requestFocus();
            ScreenUtils.openSoftInput(etSearch, mActivity);
        } else if (v == laySearchClear) {
            // Clearing the text fires onTextChanged, so filterData runs with an empty string,
            // restores the full list and hides the clear button.
            etSearch.setText("");
            etSearch.clearFocus();
            ScreenUtils.closeSoftInput(mActivity);
        } else if (v == tvLocationCity) {
            ActivityGymChooseCity.saveCurrentCity(mLocationCity);
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions count header rows; subtracting them gives the adapter index, and taps on the
        // header give a negative value and are ignored.
        int realPosition = position - lvCities.getHeaderViewsCount();
        if (realPosition >= 0) {
            ActivityGymChooseCity.saveCurrentCity(mAdapter.getItem(realPosition).name);
            finish();
        }
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // A result of −1 means the adapter has no section for that letter; in that case only ☆
        // scrolls, to the top where the header sits.
        int position = mAdapter.getPositionForSection(s.charAt(0));
        if (position != -1) {
            lvCities.setSelection(position + lvCities.getHeaderViewsCount());
        } else if (s.equals("☆")) {
            lvCities.setSelection(0);
        }

        tvIndex.setVisibility(View.VISIBLE);
        // Shows the first character of the touched entry as a bubble until onTouchingLetterStop
        // hides it.
        tvIndex.setText(String.format("%s", s.charAt(0)));
    }

    @Override
    public void onTouchingLetterStop() {
        tvIndex.setVisibility(View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each keystroke refilters the list.
        filterData(s.toString());
    }

    private void filterData(String filterStr) {
        List<ItemGymCity> filterData = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            // An empty query hands mCities itself to the adapter rather than a copy.
            filterData = mCities;
            laySearchClear.setVisibility(View.INVISIBLE);
        } else {
            for (ItemGymCity item : mCities) {
                // Plain substring match: the query 海 matches 上海 and 海口.
                if (item.name.contains(filterStr)) {
                    filterData.add(item);
                }
            }
            laySearchClear.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged(filterData);
    }

    /**
     * One instance serves every hot-city cell; the view's tag tells which city was tapped.
     */
    private class OnHotCityClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            ActivityGymChooseCity.saveCurrentCity(mHotCities.get(position).name);
            finish();
        }
    }
}
