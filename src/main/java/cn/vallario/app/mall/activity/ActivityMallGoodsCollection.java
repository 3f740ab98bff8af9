/*
 * Shows a store's goods collection by hosting the goods list fragment, built for collection mode
 * with the store id from the launching intent. onCreate reads the id, wires the title bar's back
 * button to finish, then adds the fragment once.
 */
package cn.vallario.app.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.mall.fragment.FragmentMallGoodsList;
import cn.vallario.app.mall.view.MallTitleView;

public class ActivityMallGoodsCollection extends BaseActivity implements View.OnClickListener {

    /********* Variable ***********/
    private static final String INTENT_STORE_ID = "intent_store_id";
    private FragmentManager mManager;
    /**
     * Read from the intent extra, and 0 when the extra is absent.
     */
    private int mStoreId;

    /*************** View ************/
    private View layBack;

    public static void redirectToActivity(Context context, int storeId) {
        Intent intent = new Intent(context, ActivityMallGoodsCollection.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_STORE_ID, storeId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_goods_collection);
        initVariable();
        initView();
        initListener();
        bindData();
    }

    private void initVariable() {
        mManager = getSupportFragmentManager();
        mStoreId = getIntent().getIntExtra(INTENT_STORE_ID, 0);
    }

    private void initView() {
        MallTitleView layTitle = findViewById(R.id.lay_title);
        layBack = layTitle.getBackButton();
    }

    private void initListener() {
        layBack.setOnClickListener(this);
    }

    private void bindData() {
        // After recreation the FragmentManager restores the fragment itself, so this check keeps a
        // second copy from being added.
        if (mManager.findFragmentById(R.id.fl_goods_collection) != null) {
            return;
        }
        // commitAllowingStateLoss lets the commit go through without throwing even if state has
        // already been saved.
        mManager.beginTransaction().add(R.id.fl_goods_collection,
                FragmentMallGoodsList.getGoodsCollectionFragment(mStoreId)).commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        if(v == layBack) {
            finish();
        }
    }
}
