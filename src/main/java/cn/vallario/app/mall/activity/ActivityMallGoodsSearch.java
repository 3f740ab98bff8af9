/*
 * Hosts a goods list fragment for one store and feeds it the search box text: every edit that
 * leaves the box non-empty calls startGoodsSearch with the whole current text. The store id comes
 * from the intent and is handed to the fragment when it is first created, and the cancel view
 * clears the box.
 */
package cn.vallario.app.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.mall.fragment.FragmentMallGoodsList;
import cn.vallario.app.mall.view.MallTitleView;

public class ActivityMallGoodsSearch extends BaseActivity implements View.OnClickListener, TextWatcher {

    /**
     * Extra key for the store id; a missing extra reads as 0 in initVariable.
     */
    private static final String INTENT_STORE_ID = "storeId";

    // Widget
    private View layBack;
    private EditText etGoodsSearch;
    private View ivCancel;

    // Variable
    private int mStoreId;
    private FragmentMallGoodsList fragmentMallGoodsList;
    private FragmentManager mFragmentManager;

    public static void redirectToActivity(Context context, int storeId) {
        Intent intent = new Intent(context, ActivityMallGoodsSearch.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_STORE_ID, storeId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_goods_search);

        initVariable();
        initView();
        initListener();
        bindData();
    }

    private void initVariable() {
        mStoreId = getIntent().getIntExtra(INTENT_STORE_ID, 0);
        mFragmentManager = getSupportFragmentManager();
    }

    private void initView() {
        MallTitleView titleView = (MallTitleView) findViewById(R.id.lay_title);
        layBack = titleView.getBackButton();

        etGoodsSearch = (EditText) findViewById(R.id.et_goods_search);
        ivCancel = findViewById(R.id.ly_goods_search_cancel);
    }

    private void initListener() {
        layBack.setOnClickListener(this);
        etGoodsSearch.addTextChangedListener(this);
        ivCancel.setOnClickListener(this);
    }

    private void bindData() {
        // The fragment is restored or created here, before any text can be typed, so afterTextChanged
        // always has a target.
        fragmentMallGoodsList = (FragmentMallGoodsList) mFragmentManager.findFragmentById(R.id.fl_goods_search);
        // When the activity is recreated, the fragment manager has already restored the fragment
        // into fl_goods_search, so a new one is added only when none is found there.
        if (fragmentMallGoodsList == null) {
            fragmentMallGoodsList = FragmentMallGoodsList.getFragment(mStoreId);
            mFragmentManager.beginTransaction().add(R.id.fl_goods_search, fragmentMallGoodsList).commitAllowingStateLoss();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the field rather than s, which holds the same text. An empty keyword is not
        // forwarded, so clearing the box sends nothing to the fragment.
        String keyword = etGoodsSearch.getText().toString();
        if (!TextUtils.isEmpty(keyword)) {
            fragmentMallGoodsList.startGoodsSearch(keyword);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == layBack) {
            finish();
        } else if (v == ivCancel){
            // Setting empty text fires afterTextChanged, which skips the search because the
            // keyword is empty.
            etGoodsSearch.setText("");
        }
    }

}
