/*
 * Hosts the X5 web view that shows the goods detail page and passes its loading progress to a
 * progress bar owned by the host ActivityMallGoodsDetail. The host drives it through loadUrl and
 * showPullText. Both use views that are only found in onCreateView, so they must not be called
 * before the view exists.
 */
package cn.vallario.app.mall.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.vallario.app.R;
import cn.vallario.app.mall.activity.ActivityMallGoodsDetail;
import cn.vallario.app.mall.widget.verticalslideview.VerticalSlideX5WebView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class FragmentMallGoodsDetailWeb extends Fragment
{
    private View mView;

    private ActivityMallGoodsDetail mActivity;

    private TextView tvPull;
    private VerticalSlideX5WebView mX5WebView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mView = inflater.inflate(R.layout.fragment_mall_goods_detail_web, null);
        initVariable();
        initView();
        return mView;
    }

    private void initVariable()
    {
        // The cast ties this fragment to ActivityMallGoodsDetail; any other host throws
        // ClassCastException here.
        mActivity = (ActivityMallGoodsDetail) getActivity();
    }

    private void initView()
    {
        tvPull = mView.findViewById(R.id.tv_mall_goods_detail_web_pull);
        mX5WebView = mView.findViewById(R.id.wv_mall_goods_detail_x5);

        initWebView();
    }

    private void initWebView()
    {
        mX5WebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                // The bar is hidden when loading completes, or when no URL has been loaded yet.
                // Otherwise it shows the percentage, e.g. 40 gives (true, 40).
                if (i == 100 || TextUtils.isEmpty(mX5WebView.getUrl())) {
                    mActivity.setWebProgressBarStatus(false, 0);
                } else {
                    mActivity.setWebProgressBarStatus(true, i);
                }
            }
        });
    }

    public void showPullText(boolean visible)
    {
        // The text is cleared rather than the view hidden, so the label keeps its space.
        tvPull.setText(visible ?
                getString(R.string.txt_mall_goods_detail_pull_down_to_top) : "");
    }

    public void loadUrl(String url)
    {
        mX5WebView.loadUrl(url);
    }
}
