/*
 * Shows the user's point total inside a ring. The count from the launching intent is animated
 * first, then a server request replaces it and animates again. changePoint picks a text size from
 * the digit count and hands off to startAnimation. startAnimation counts the label from whatever
 * number it currently shows up to mPoint while spinning the ring, then fades the ring out. Both
 * animators are created once and reused, so each restart cancels a run in progress. Tapping the
 * number replays the animation, and the two icons open the record and earn-points screens.
 */
package cn.vallario.app.club.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.view.TitleView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.orhanobut.logger.Logger;

public class ActivityPoint extends BaseActivity implements View.OnClickListener {

    /**
     * Extra key written by redirectToActivity and read back in initVariable; a missing extra
     * yields 0.
     */
    private static final String INTENT_POINT = "intent_point";

    private Activity mActivity;
    private RequestQueue mQueue;
    private View ivBack;
    private TextView tvPoint;
    private ImageView ivCircle;
    private View layPointRecord, ivPointRecord;
    private View layGetPoint, ivGetPoint;
    private int mPoint; //总积分
    private ValueAnimator mCircleAnimator; //环旋转动画
    private ObjectAnimator mAlphaAnimator; //透明度动画

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an Activity, such as an
     * application context.
     */
    public static void redirectToActivity(Context context, int point) {
        Intent intent = new Intent(context, ActivityPoint.class);
        intent.putExtra(INTENT_POINT, point);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point);

        // Order matters: listeners need the views found by initView, and bindData reads mPoint set
        // by initVariable.
        initVariable();
        initView();
        initListener();
        bindData();
    }

    private void initVariable() {
        mActivity = this;
        mQueue = Volley.newRequestQueue(this);
        mPoint = getIntent().getIntExtra(INTENT_POINT, 0);
    }

    private void initView() {
        ivBack = ((TitleView) findViewById(R.id.lay_title)).getBackButton();
        ivCircle = (ImageView) findViewById(R.id.iv_point_circle);
        tvPoint = (TextView) findViewById(R.id.tv_point_point);
        layPointRecord = findViewById(R.id.lay_point_point_record);
        ivPointRecord = findViewById(R.id.iv_point_point_record);
        layGetPoint = findViewById(R.id.lay_point_get_point);
        ivGetPoint = findViewById(R.id.iv_point_get_point);

        // Sizes are fractions of screen width so the layout scales; on a 1080px-wide screen the
        // ring container is 756px square and each icon 280px (280.8 truncated).
        int screenWidth = ScreenUtils.getScreenWidth();
        findViewById(R.id.lay_point_circle).getLayoutParams().width = (int) (screenWidth * 0.7);
        findViewById(R.id.lay_point_circle).getLayoutParams().height = (int) (screenWidth * 0.7);
        ivPointRecord.getLayoutParams().width = (int) (screenWidth * 0.26);
        ivPointRecord.getLayoutParams().height = (int) (screenWidth * 0.26);
        ivGetPoint.getLayoutParams().width = (int) (screenWidth * 0.26);
        ivGetPoint.getLayoutParams().height = (int) (screenWidth * 0.26);
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        tvPoint.setOnClickListener(this);
        ivPointRecord.setOnClickListener(this);
        ivGetPoint.setOnClickListener(this);
    }

    private void bindData() {
        // The intent value animates after a 300ms delay while the request that may replace it is
        // already under way.
        changePoint(300);

        getDataFromServer();
    }

    /**
     * 设置字体大小, 启动动画
     * @param delay 延迟执行的时间
     */
    private void changePoint(long delay) {
        // Sizes shrink so the whole number keeps about the same width: digits times size stays
        // near 350 for 6 to 8 digits (6×58.333, 7×50, 8×43.75), and anything shorter uses 70. A
        // negative total counts its minus sign as a digit.
        int digits = String.valueOf(mPoint).length();
        if (digits > 7) {
            tvPoint.setTextSize(43.75f);
        } else if (digits == 7) {
            tvPoint.setTextSize(50);
        } else if (digits == 6) {
            tvPoint.setTextSize(58.333f);
        } else {
            tvPoint.setTextSize(70);
        }

        startAnimation(delay);
    }

    /**
     * 获取数据(只获取积分和获取积分入口的开关信息)
     */
    private void getDataFromServer() {
        String url = Constant.getBaseUrl() + "app/club/membership/points/index";
        VolleyUtils.post(mQueue, url, null, new VolleyUtils.OnResponseListener() {

            @Override
            public void onSuccess(String result) {
                // The record entry is revealed whether the request succeeds or fails; only a zero
                // cn updates the total and the earn-points entry.
                layPointRecord.setVisibility(View.VISIBLE);
                try {
                    ItemResponseBase responseBase = ItemResponseBase.parse(result);
                    if (responseBase.cn == 0) {
                        mPoint = BaseItem.getInt(responseBase.data, "points");

                        // isShowGetPoints equal to 1 shows the earn-points entry; any other value
                        // hides it without keeping its space.
                        layGetPoint.setVisibility((BaseItem.getInt(responseBase.data, "isShowGetPoints") == 1) ? View.VISIBLE : View.GONE);

                        //显示积分加载数字动画
                        changePoint(0);
                    }
                } catch (Exception e) {
                    Logger.e(e, e.getMessage());
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                layPointRecord.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 启动积分数字变化和环动画, 数字动画会初始化在变化前的值, 所以需要开始的时候设置textview为变化前的值
     * @param delay 延迟执行的时间
     */
    private void startAnimation(long delay) {
        if (mCircleAnimator == null) {
            mCircleAnimator = new ValueAnimator().setDuration(1600);
            mCircleAnimator.setFloatValues(0.0f, 1.0f);
            mCircleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        }
        if (mCircleAnimator.isRunning()) {
            mCircleAnimator.cancel();
        }

        // The start value is parsed from the label, so the count resumes from whatever is on
        // screen; the label must already hold an integer string or parseInt throws.
        final int oldPoint = Integer.parseInt(tvPoint.getText().toString());
        mCircleAnimator.setStartDelay(delay);
        // Clearing listeners keeps an older listener, bound to an earlier oldPoint, from also
        // writing to the label.
        mCircleAnimator.removeAllUpdateListeners();
        mCircleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float cVal = (Float) animation.getAnimatedValue();
                // mPoint is read on every frame, so a total changed mid-run retargets the count.
                // Example: from 0 to 500, cVal 0.5 shows 250 with the ring at 360 degrees, and
                // cVal 1 ends on 500 after two full turns.
                tvPoint.setText(String.valueOf((int) (oldPoint + cVal * (mPoint - oldPoint))));

                ivCircle.setRotation(cVal * 360 * 2);
            }
        });
        mCircleAnimator.start();

        if (mAlphaAnimator == null) {
            mAlphaAnimator = ObjectAnimator.ofFloat(ivCircle, "alpha", 1.0f, 0f).setDuration(400);
        }
        if (mAlphaAnimator.isRunning()) {
            mAlphaAnimator.cancel();
        }
        // Alpha is reset so a ring already faded by an earlier run is visible again before it
        // spins.
        ivCircle.setAlpha(1.0f);
        // The fade starts 1200ms after the spin and lasts 400ms, so both end together at delay
        // plus 1600ms.
        mAlphaAnimator.setStartDelay(delay + 1200);
        mAlphaAnimator.start();
    }

    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            finish();
        } else if (v == tvPoint) {
            startAnimation(0);
        } else if (v == ivPointRecord) {
            ActivityPointRecord.redirectToActivity(mActivity);
        } else if (v == ivGetPoint) {
            ActivityPointGetPoint.redirectToActivity(mActivity);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both resources turns off the window transition when the screen closes.
        mActivity.overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        // Stops the request queue this activity created in initVariable.
        if (mQueue != null) {
            mQueue.stop();
        }
        super.onDestroy();
    }
}
