/*
 * Drives the home screen's daily check-in header. setData reads the signed flag, score, tip, share
 * URL and post hint from JSON, then draws the counter and circle and binds the menu. A tap on the
 * check area either opens the check post page, if already checked, or posts a check-in while a
 * spinner runs and mIsChecking blocks repeat taps. On success an animation lifts the count, fills
 * the HomeMainCheckCircle arc and opens the post page partway through. Both public moments methods
 * only hide the moments section.
 */
package cn.vallario.app.home.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vallario.app.ActivitiesContainer;
import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.databinding.HeaderHomeMainBinding;
import cn.vallario.app.home.activity.ActivityCheckPost;
import cn.vallario.app.home.activity.ActivityCheckRank;
import cn.vallario.app.home.activity.ActivityDiary;
import cn.vallario.app.home.model.ItemHomeMainMenu;
import cn.vallario.app.moments.activity.ActivityMomentDetail;
import cn.vallario.app.moments.model.ItemMoments;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HeaderHomeMain extends BaseBindingLinearLayout<HeaderHomeMainBinding> {
    private final String DB_CACHE_MOMENTS = "db_cache_moments_dk2a";
    public HeaderHomeMain(Context context) {
        this(context, null);
    }

    public HeaderHomeMain(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderHomeMain(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initListener();
    }

    private void initView() {
        // The font is loaded from assets on each construction. Both counters use it so they match
        // while one replaces the other.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN-MediumItalic.otf");
        b.tvCount.setTypeface(typeface);
        b.tvCountNew.setTypeface(typeface);

        // Spins the loading icon one full turn every 600 ms around its own center, repeating until
        // it is cleared with setAnimation(null).
        mCheckLoadingAnim = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mCheckLoadingAnim.setInterpolator(new LinearInterpolator());
        mCheckLoadingAnim.setRepeatCount(Animation.INFINITE);
        mCheckLoadingAnim.setDuration(600);

        // Captured once and mutated in place. Changing topMargin and setting these params again is
        // how tvCount is moved.
        mCheckCountLp = (LinearLayout.LayoutParams) b.tvCount.getLayoutParams();

        // Asks ActivitiesContainer to finish activities back to home with the Moments tab
        // selected.
        b.tvMomentsMore.setOnClickListener((v)->{
            ActivitiesContainer.getInstance().finishAllActivitiesUntilHome(ViewHomeTab.TabType.Moments);
        });
    }

    private void initListener() {
        b.layCheck.setOnClickListener((v) -> {
            // Taps are ignored while a request runs. Otherwise mIsChecked chooses between opening
            // the post page with the stored count, hint and share URL, or posting a new check-in.
            if (!mIsChecking) {
                if (mIsChecked) {
                    ActivityCheckPost.redirectToActivity((Activity) mContext, mCheckCount, mCheckPostHint, mCheckShareUrl);
                } else {
                    checkToServer();
                }
            }
        });
        b.layDiary.setOnClickListener((v) ->
                ActivityDiary.redirectToActivity(mContext, 0)
        );
        b.layRank.setOnClickListener((v) ->
                ActivityCheckRank.redirectToActivity(mContext)
        );
    }

    /**
     * Set from the server's signed flag in setData, and set to true on a successful check-in.
     */
    private boolean mIsChecked;
    private boolean mIsChecking;
    private int mCheckCount;
    private String mCheckTip;
    private String mCheckShareUrl;
    private String mCheckPostHint;
    /**
     * The animation lasts 39 × 30 = 1170 ms. The arc and fade thresholds at 70% fall at 819 ms,
     * and the post page opens after 80%, which is 936 ms.
     */
    private final int mCheckAnimDuration = 39 * 30;//动画时间
    private RotateAnimation mCheckLoadingAnim;

    /**
     * The flag and spinner are set before the request, and the status block is hidden so that only
     * the spinner shows.
     */
    private void checkToServer() {
        mIsChecking = true;
        b.ivCheckStatusLoading.startAnimation(mCheckLoadingAnim);
        b.layCheckStatus.setAlpha(0);

        // The check-in is posted with no parameters.
        RxHttpUtils.post("app/user/diarys-new/add-diary", null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) throws JSONException {
                // The check is marked done before the animation starts, so later taps open the
                // post page instead of posting again.
                mIsChecked = true;

                b.tvTip.setText(BaseItem.getStringNoneNull(response.data, "message"));

                // The userScore value becomes the new count. The update listener then sets
                // layCheckStatus alpha on every frame, so the fade-in follows play time.
                startCheckSuccessAnim(BaseItem.getInt(response.data, "userScore"));

                b.layCheckStatus.setAlpha(1);
                mIsChecking = false;
                b.ivCheckStatusLoading.setAnimation(null);
            }

            @Override
            public void onError(int errorCode, String msg) {
                // On failure the status is shown again and the flag is cleared while mIsChecked
                // stays false, so the next tap retries the check-in.
                ToastUtils.show(msg, R.string.toast_network_error);

                b.layCheckStatus.setAlpha(1);
                mIsChecking = false;
                b.ivCheckStatusLoading.setAnimation(null);
            }
        });
    }

    /**
     * Redraws the state from the fields without animation. Both counters get the same count, and
     * the circle is either empty (0°) or full (360°).
     */
    private void refreshCheckStatus() {
        refreshCountTextView(b.tvCount, mCheckCount);
        refreshCountTextView(b.tvCountNew, mCheckCount);

        if (!mIsChecked) {
            b.layCircle.setArcAngle(0);

            b.layCheckStatus.setEnabled(true);

            b.ivCheckStatus.setColorFilter(Color.WHITE);

            b.tvCheckStatus.setEnabled(true);
            b.tvCheckStatus.setText(R.string.txt_home_main_check);
        } else {
            b.layCircle.setArcAngle(360);

            b.layCheckStatus.setEnabled(false);

            // When checked, the icon is tinted with BASE_COLOR_1 instead of white.
            b.ivCheckStatus.setColorFilter(Constant.BASE_COLOR_1);

            b.tvCheckStatus.setEnabled(false);
            b.tvCheckStatus.setText(R.string.txt_home_main_checked);
        }

        b.tvTip.setText(mCheckTip);
    }

    /**
     * This is the base upward offset of tvCount in dp. refreshCountTextView overwrites it, so the
     * most recent call decides it.
     */
    private float mDefaultCountTopMargin = 12.75f;//dp
    private LinearLayout.LayoutParams mCheckCountLp;

    /**
     * Text size steps down as digits grow: 1000 and up is 48 sp, 100–999 is 60 sp, and below that
     * is 85 sp. The margin is 0 for the two larger counts and 12.75 dp otherwise. For example,
     * going from 99 to 100 leaves the margin at 0, because tvCountNew is refreshed last.
     */
    private void refreshCountTextView(TextView textView, int count) {
        textView.setText(String.valueOf(count));

        if (count >= 1000) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);

            mDefaultCountTopMargin = 0;
        } else if (count >= 100) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 60);

            mDefaultCountTopMargin = 0;
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 85);

            mDefaultCountTopMargin = 12.75f;
        }
    }

    /**
     * Makes sure the post page opens only once per animation run.
     */
    private boolean mIsOpenedCheckPage;

    private void startCheckSuccessAnim(final int newCheckCount) {
        // The keyframes rise to 1.35, dip to 0.75, overshoot to 1.15 and settle at 1, which gives
        // the count a bounce.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1f, 1.1f, 1.2f, 1.3f, 1.35f, 1.3f, 1.2f, 1.1f, 1f, 0.9f, 0.8f, 0.75f, 0.8f, 0.9f, 1f, 1.1f, 1.15f, 1.1f, 1f, 0.95f, 1f);

        animator.setDuration(mCheckAnimDuration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());

        mIsOpenedCheckPage = false;
        animator.addUpdateListener((animation) -> {
            float value = (float) animation.getAnimatedValue();

            // The margin is computed as -(93.5 × value + base) dp. With a base of 12.75, value 0
            // gives -12.75 dp and value 1 gives -106.25 dp.
            mCheckCountLp.topMargin = ScreenUtils.dp2px(value * -93.5f - mDefaultCountTopMargin);
            b.tvCount.setLayoutParams(mCheckCountLp);

            // The arc and alpha reach their full values at 819 ms and keep growing after that. For
            // example, the arc is about 514° at 1170 ms, which draws as a full ring.
            b.layCircle.setArcAngle(animation.getCurrentPlayTime() / (mCheckAnimDuration * 0.7f) * 360);
            b.layCheckStatus.setAlpha(animation.getCurrentPlayTime() / (mCheckAnimDuration * 0.7f));

            // mCheckCount already holds the new score here, because onAnimationStart stored it.
            if (animation.getCurrentPlayTime() > mCheckAnimDuration * 0.8f && !mIsOpenedCheckPage) {
                ActivityCheckPost.redirectToActivity((Activity) mContext, mCheckCount, mCheckPostHint, mCheckShareUrl);
                mIsOpenedCheckPage = true;
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The status switches to checked, tvCount keeps the old count and tvCountNew shows
                // the new one, and only then is the new count stored.
                b.layCheckStatus.setEnabled(false);
                b.ivCheckStatus.setEnabled(false);
                b.tvCheckStatus.setEnabled(false);
                b.tvCheckStatus.setText(R.string.txt_home_main_checked);

                b.layCheckStatus.setAlpha(0);

                refreshCountTextView(b.tvCount, mCheckCount);
                refreshCountTextView(b.tvCountNew, newCheckCount);

                mCheckCount = newCheckCount;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // tvCount takes the new count and returns to its resting offset. mIsChecking is
                // cleared again here even though onSuccess already did so.
                b.ivCheckStatusLoading.setAnimation(null);
                refreshCountTextView(b.tvCount, mCheckCount);

                mCheckCountLp.topMargin = ScreenUtils.dp2px(-mDefaultCountTopMargin);
                b.tvCount.setLayoutParams(mCheckCountLp);

                mIsChecking = false;
            }
        });
        animator.start();
    }

    public void setData(JSONObject data) throws JSONException {
        // The user counts as checked only when signed equals 1.
        mIsChecked = BaseItem.getInt(data, "signed") == 1;

        mCheckCount = BaseItem.getInt(data, "score");
        mCheckTip = BaseItem.getStringNoneNull(data, "tips");

        mCheckShareUrl = BaseItem.getStringNoneNull(data, "shareUrl");
        mCheckPostHint = BaseItem.getStringNoneNull(data, "recordNotice");

        refreshCheckStatus();

        b.layFiltersAndMenu.bindData(ItemHomeMainMenu.parseList(data));

        // This relies on mDefaultCountTopMargin having just been set by refreshCheckStatus, so it
        // must come after that call.
        mCheckCountLp.topMargin = ScreenUtils.dp2px(-mDefaultCountTopMargin);
    }

    /**
     * Hides the moments section and does nothing else.
     */
    public void getMomentsDataFromCache() {
        b.layMomentsRoot.setVisibility(GONE);
    }

    private void showMoments(List<ItemMoments> datas) {
        if (datas.size() == 0) {
            b.layMomentsRoot.setVisibility(GONE);
            return;
        }

        b.layMomentsRoot.setVisibility(VISIBLE);
        for (int i = 0; i < datas.size(); ++i) {
            ViewHomeMainMomentsItem momentsItem;
            if (i < b.layMoment.getChildCount()) {
                momentsItem = (ViewHomeMainMomentsItem) b.layMoment.getChildAt(i);
            } else {
                momentsItem = new ViewHomeMainMomentsItem(mContext);
                b.layMoment.addView(momentsItem, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

                ItemMoments momentItemDetail = datas.get(i);
                momentsItem.setOnClickListener((v) ->
                        ActivityMomentDetail.redirectToActivity(mContext, momentItemDetail, false, true));
            }

            momentsItem.setData(datas.get(i));
        }

        if (datas.size() < b.layMoment.getChildCount()) {
            b.layMoment.removeViews(datas.size(), b.layMoment.getChildCount() - datas.size());
        }
    }

    public void getMomentsDataFromServer() {
        b.layMomentsRoot.setVisibility(GONE);
    }
}
