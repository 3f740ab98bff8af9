/*
 * Full-screen activity with a white status bar that only hosts FragmentMallCart for the store id
 * passed in the intent (0 if missing).
 */
package cn.vallario.app.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.mall.fragment.FragmentMallCart;

public class ActivityMallCart extends BaseActivity {

    private static final String INTENT_STORE_ID = "intent_store_id";

    /**
     * NEW_TASK lets callers start this from a non-Activity Context.
     */
    public static void redirectToActivity(Context context, int storeId) {
        Intent intent = new Intent(context, ActivityMallCart.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_STORE_ID, storeId);
        context.startActivity(intent);
    }

    private int mStoreId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.setFullScreen(this);
        setContentView(R.layout.activity_mall_cart);
        ScreenUtils.setStatusBarColor(this, Color.WHITE);
        initVariable();
        // After a recreation the fragment manager restores the cart fragment itself, so adding it
        // again here would stack a second copy.
        if (savedInstanceState == null) {
            bindData();
        }
    }

    private void initVariable() {
        mStoreId = getIntent().getIntExtra(INTENT_STORE_ID, 0);
    }

    private void bindData() {
        getSupportFragmentManager().beginTransaction()
            .add(R.id.lay_mall_cart_main, FragmentMallCart.getFragment(mStoreId))
            .commitAllowingStateLoss();
    }
}
