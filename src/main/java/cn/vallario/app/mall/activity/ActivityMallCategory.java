/*
 * Screen with a title bar and back button that hosts FragmentMallGoodsList for one store and
 * category. The title, store id and category id come from the intent extras set in
 * redirectToActivity, with ids defaulting to 0. onCreate reads them, wires the back button and
 * adds the fragment only when the container is still empty.
 */
package cn.vallario.app.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.mall.fragment.FragmentMallGoodsList;
import cn.vallario.app.mall.view.MallTitleView;

public class ActivityMallCategory extends BaseActivity implements View.OnClickListener {

    private static final String INTENT_TITLE = "pageTitle";
    private static final String INTENT_STORE_ID = "storeId";
    private static final String INTENT_CATEGORY_ID = "categoryId";

    /**
     * pageTitle becomes the title bar text, and storeId and categoryId go to the goods list
     * fragment; NEW_TASK allows starting from a non-Activity Context.
     */
    public static void redirectToActivity(Context context, String pageTitle, int storeId, int categoryId) {
        Intent intent = new Intent(context, ActivityMallCategory.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_TITLE, pageTitle);
        intent.putExtra(INTENT_STORE_ID, storeId);
        intent.putExtra(INTENT_CATEGORY_ID, categoryId);
        context.startActivity(intent);
    }

    private View layBack;
    private TextView tvTitle;

    private int mStoreId, mCategoryId;
    private String mTitle;
    private FragmentManager mManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_category);
        initVariable();
        initView();
        initListener();
        bindData();
    }

    @Override
    public void onClick(View view) {
        if (view == layBack) {
            finish();
        }
    }

    private void initVariable() {
        mManager = getSupportFragmentManager();
        mTitle = getIntent().getStringExtra(INTENT_TITLE);
        mStoreId = getIntent().getIntExtra(INTENT_STORE_ID, 0);
        mCategoryId = getIntent().getIntExtra(INTENT_CATEGORY_ID, 0);
    }

    private void initView() {
        MallTitleView titleView = (MallTitleView) findViewById(R.id.lay_title);
        layBack = titleView.getBackButton();
        tvTitle = titleView.getTitleTextView();
    }

    private void initListener() {
        layBack.setOnClickListener(this);
    }

    private void bindData() {
        tvTitle.setText(mTitle);
        // After a recreation the fragment manager has already restored the goods list in this
        // container, so the check keeps a second copy from being added.
        if (mManager.findFragmentById(R.id.fl_mall_category) == null) {
            mManager.beginTransaction().add(R.id.fl_mall_category,
                FragmentMallGoodsList.getFragment(mStoreId, mCategoryId))
                .commitAllowingStateLoss();
        }
    }
}
