/*
 * Shows seven per-day calorie totals as a header: a date range plus one bar per day whose height
 * scales against the week's highest total. On construction it first reads a cached response keyed
 * by user id and week of year, then posts a server request. Both paths parse into mItems and send
 * MSG_GET_DATA_SUCCESS to mHandler, so refreshData runs on the handler's thread rather than inside
 * the callbacks. The Volley queue is started on attach and stopped on detach.
 */
package cn.vallario.app.club.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.model.ItemExerciseDay;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ScreenUtils;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;

public class HeaderExerciseList extends LinearLayout {

    /**
     * Prefix only; the user id and the current week of year are appended, so each user and week
     * has its own cache entry.
     */
    private final String DB_CACHE_KEY = "db_cache_exercise_list_header_231";
    private Context mContext;
    private RequestQueue mQueue;
    private TextView tvDate;
    /**
     * These four arrays are parallel and indexed by day 0 to 6, matching the seven day columns
     * found in initView.
     */
    private TextView[] tvDatas;
    private ProgressBar[] pbDatas;
    private View[] layEmptyViews;
    private ValueAnimator[] mAnimators;
    private List<ItemExerciseDay> mItems;

    public HeaderExerciseList(Context context) {
        this(context, null);
    }

    public HeaderExerciseList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderExerciseList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        initVariable();
        initView();
        bindData();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mQueue.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        mQueue.stop();
        super.onDetachedFromWindow();
    }

    private void initVariable() {
        mQueue = Volley.newRequestQueue(mContext = getContext());
        tvDatas = new TextView[7];
        pbDatas = new ProgressBar[7];
        layEmptyViews = new View[7];
        mAnimators = new ValueAnimator[7];
    }

    private void initView() {
        inflate(mContext, R.layout.header_exercise_list, this);
        tvDate = (TextView) findViewById(R.id.tv_header_exercise_list_date);
        LinearLayout layData = (LinearLayout) findViewById(R.id.lay_header_exercise_list_data);
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/DinEngSchrift.otf");
        for (int i = 0; i < 7; i++) {
            // Child 0 of the data row is skipped, so the layout needs a leading child followed by
            // seven day columns, each holding text, progress bar and empty view in that order.
            LinearLayout layDay = (LinearLayout) layData.getChildAt(i + 1);
            tvDatas[i] = (TextView) layDay.getChildAt(0);
            tvDatas[i].setTypeface(typeface);
            pbDatas[i] = (ProgressBar) layDay.getChildAt(1);
            layEmptyViews[i] = layDay.getChildAt(2);
        }
    }

    private void bindData() {
        getDataFromCache();
        getDataFromServer();
    }

    /**
     * Expects mItems to hold at most seven entries, since each index is used directly into the
     * fixed arrays.
     */
    private void refreshData() {
        StringBuilder date = new StringBuilder();
        double mostCal = 0;
        for (int i = 0; i < mItems.size(); i++) {
            ItemExerciseDay item = mItems.get(i);
            if (item.cal > mostCal) mostCal = item.cal;
            // The i == 0 branch is checked first, so a single-item list shows only its own date
            // with no " - " suffix.
            if (i == 0) {
                date.append(item.formatDate);
            } else if (i == mItems.size() - 1) {
                date.append(" - ").append(item.formatDate);
            }
        }
        tvDate.setText(date);
        for (int i = 0; i < mItems.size(); i++) {
            ItemExerciseDay item = mItems.get(i);
            // Scales each day against the busiest day, e.g. totals 0, 200 and 400 give mostCal 400
            // and progress 0, 50 and 100; the int cast truncates, so 1 out of 400 becomes 0 and
            // shows as empty.
            int progress = mostCal == 0 ? 0 : (int) (item.cal * 100 / mostCal);
            // "#.##" prints at most two decimals and drops trailing zeros, e.g. 12.5 shows "12.5"
            // and 300.0 shows "300".
            DecimalFormat df = new DecimalFormat("#.##");
            tvDatas[i].setText(df.format(item.cal));
            if (progress == 0) {
                pbDatas[i].setVisibility(GONE);
                layEmptyViews[i].setVisibility(VISIBLE);
                // Today with no calories shows a blank label instead of "0".
                if (item.isToday == 1) {
                    tvDatas[i].setText(" ");
                }
            } else {
                pbDatas[i].setVisibility(VISIBLE);
                layEmptyViews[i].setVisibility(GONE);
                // Days other than today fill the secondary progress layer and today fills the
                // primary one, so today's bar draws with a different layer of the progress
                // drawable.
                if (item.isToday == 0) {
                    pbDatas[i].setProgress(0);
                    pbDatas[i].setSecondaryProgress(100);
                } else {
                    pbDatas[i].setProgress(100);
                    pbDatas[i].setSecondaryProgress(0);
                }
                startProgressBarAnim(i, progress);
            }
        }
    }

    /**
     * Animates the bar's layout height, not its progress value: a value of v becomes v * 1.25 dp,
     * with a 15 dp floor for v up to 12, e.g. 80 gives 100 dp and 10 gives 15 dp. One animator is
     * created per day and reused on later refreshes.
     */
    private void startProgressBarAnim(final int index, int toValue) {
        if (mAnimators[index] == null) {
            mAnimators[index] = new ValueAnimator().setDuration(1500);
            mAnimators[index].setInterpolator(new DecelerateInterpolator());
            mAnimators[index].addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = pbDatas[index].getLayoutParams();
                    layoutParams.height = ScreenUtils.dp2px(value <= 12 ? 15 : (value * 125 / 100));
                    pbDatas[index].setLayoutParams(layoutParams);
                }
            });
        }
        // Starts from the last animated value so a refresh grows or shrinks the bar from where it
        // stands; a new animator has no value yet and starts at 0.
        int fromValue = mAnimators[index].getAnimatedValue() == null ? 0 : (int) (float) mAnimators[index].getAnimatedValue();
        mAnimators[index].setFloatValues(fromValue, toValue);
        // Replaces the 1500 ms set at creation with 15 ms per unit of change, e.g. 0 to 80 takes
        // 1200 ms; an unchanged value gives a zero-length animation.
        mAnimators[index].setDuration(15 * Math.abs(toValue - fromValue));
        mAnimators[index].start();
    }

    private void getDataFromCache() {
        DBCacheUtils.getData(DB_CACHE_KEY + GlobalModels.getCurrentUserId() + "_" + Calendar.getInstance().get(Calendar.WEEK_OF_YEAR), s -> {
            // A missing or empty cache entry leaves the views untouched until the server answers.
            if (s == null || s.isEmpty()) return;
            try {
                mItems = ItemExerciseDay.parseList(ItemResponseBase.parse(s).data);
                mHandler.sendEmptyMessage(MSG_GET_DATA_SUCCESS);
            } catch (Exception e) {
                Logger.e(e, e.getMessage());
            }
        });
    }

    /**
     * Only MSG_GET_DATA_SUCCESS has a case in the handler, so a fail message leaves whatever the
     * cache or an earlier refresh displayed.
     */
    private final int MSG_GET_DATA_SUCCESS = 1001;
    private final int MSG_GET_DATA_FAIL = 1002;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GET_DATA_SUCCESS: {
                    refreshData();
                    break;
                }
            }
        }
    };

    public void getDataFromServer() {
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/page/running/getToWeekData", null, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ItemResponseBase baseItem = ItemResponseBase.parse(response);
                    // A cn of 0 marks success; any other code, or a parse exception, falls through
                    // to the fail message.
                    if (baseItem.cn == 0) {
                        mItems = ItemExerciseDay.parseList(baseItem.data);
                        mHandler.sendEmptyMessage(MSG_GET_DATA_SUCCESS);
                        // The raw response is stored, not the parsed list, so getDataFromCache can
                        // parse it with the same code path next time.
                        DBCacheUtils.putData(DB_CACHE_KEY + GlobalModels.getCurrentUserId() + "_" + Calendar.getInstance().get(Calendar.WEEK_OF_YEAR), response);
                        return;
                    }
                } catch (Exception e) {
                    Logger.e(e, e.getMessage());
                }
                mHandler.sendEmptyMessage(MSG_GET_DATA_FAIL);
            }

            @Override
            public void onError(VolleyError error) {
                mHandler.sendEmptyMessage(MSG_GET_DATA_FAIL);
            }
        });
    }

}
