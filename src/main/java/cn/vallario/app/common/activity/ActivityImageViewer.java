package cn.vallario.app.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.vallario.app.common.adapter.AdapterPagerImageViewer;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.StatusBarUtils;
import cn.vallario.app.databinding.ActivityImageViewerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Function  : 图片查看器
 */
public class ActivityImageViewer extends BaseBindingActivity<ActivityImageViewerBinding> {

    public final static String INTENT_FIRST_INDEX = "showIndex";

    public final static String INTENT_IMAGE_URLS = "images";

    public final static String PREFIX_URI = "uri:";

    private List<String> mUrls;

    private int mFirstIndex;

    /**
     * NEW_TASK allows starting from a non-Activity context; the list is copied into an ArrayList
     * so it can travel as a Serializable extra.
     */
    public static void start(Context context, List<String> urls, int firstIndex) {
        Intent intent = new Intent(context, ActivityImageViewer.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_IMAGE_URLS, new ArrayList<>(urls));
        intent.putExtra(INTENT_FIRST_INDEX, firstIndex);
        context.startActivity(intent);
    }

    public static void start(Context context, String url) {
        List<String> urls = new ArrayList<>();
        urls.add(url);
        start(context, urls, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.setFullScreen(this);
        StatusBarUtils.setStatusBarIconColor(this, true);
        // Fades in on open; finish fades out.
        overridePendingTransition(android.R.anim.fade_in, 0);
    }

    @Override
    protected void initData() {
        mUrls = (ArrayList<String>) getIntent().getSerializableExtra(INTENT_IMAGE_URLS);
        if (mUrls == null) {
            mUrls = new ArrayList<>();
        }
        // The index is wrapped into range with modulo; for example, 5 with 3 urls gives 2. An
        // empty list skips the modulo and uses 0, avoiding division by zero.
        mFirstIndex = mUrls.size() == 0 ? 0 : getIntent().getIntExtra(INTENT_FIRST_INDEX, 0) % mUrls.size();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onListener() {
        b.vpImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The counter is one-based: position 0 of 3 shows "1/3".
                b.tvIndex.setText(String.format("%s/%s", position + 1, mUrls.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void bindData() {
        b.vpImages.setAdapter(new AdapterPagerImageViewer(this, mUrls));
        b.vpImages.setCurrentItem(mFirstIndex);
        b.tvIndex.setText(String.format("%s/%s", mFirstIndex + 1, mUrls.size()));
        // With zero or one image the counter is hidden.
        if (mUrls.size() <= 1) {
            b.tvIndex.setVisibility(View.GONE);
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, android.R.anim.fade_out);
    }
}
