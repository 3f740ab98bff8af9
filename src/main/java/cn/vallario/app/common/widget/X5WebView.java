/*
 * Web view on the com.tencent.smtt SDK, configured once at construction. It enables JavaScript,
 * storage, zoom and caching, tags the user agent, and writes the user session cookie for the app's
 * hosts. loadUrl adds a scheme when one is missing, picks a cache mode per URL and sends a fixed
 * set of client headers. loadJS passes its string through unchanged.
 */
package cn.vallario.app.common.widget;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.common.util.LanguageUtils;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

/**
 * 内嵌页面
 */
public class X5WebView extends WebView {

    /**
     * Only this two-argument constructor is declared, so the view is created with attributes, as
     * during layout inflation.
     */
    public X5WebView(Context context, AttributeSet set) {
        super(context, set);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        this.initWebViewSettings();
        this.setCookie();
        this.setClickable(true);
    }

    private void initWebViewSettings() {

        WebSettings webSettings = getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setMixedContentMode(2); // 兼容模式
        webSettings.setLoadWithOverviewMode(true);

        String ua = webSettings.getUserAgentString();
        // The same client number is sent again as the cli_v header in getHeader.
        webSettings.setUserAgentString(ua + " vallario/" + 11258);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT); // 默认缓存方式
        setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
    }

    private void setCookie() {

        // The session is read only here, at construction, so a later session change reaches only
        // views created afterwards.
        String sess = GlobalModels.getUserSession();

        CookieManager x5CookieManager = CookieManager.getInstance();
        // Both cookie names carry the same session value, and each is written for both hosts.
        x5CookieManager.setCookie("app.gymhub.example", "wefit_sess" + "=" + sess);
        x5CookieManager.setCookie("dev.gymhub.example", "wefit_sess" + "=" + sess);
        x5CookieManager.setCookie("app.gymhub.example", "fitone_sess" + "=" + sess);
        x5CookieManager.setCookie("dev.gymhub.example", "fitone_sess" + "=" + sess);

        // 同时写入系统 WebView 的 Cookie
        android.webkit.CookieManager systemCookieManager = android.webkit.CookieManager.getInstance();
        systemCookieManager.setCookie("app.gymhub.example", "wefit_sess" + "=" + sess);
        systemCookieManager.setCookie("dev.gymhub.example", "wefit_sess" + "=" + sess);
        systemCookieManager.setCookie("app.gymhub.example", "fitone_sess" + "=" + sess);
        systemCookieManager.setCookie("dev.gymhub.example", "fitone_sess" + "=" + sess);
    }

    /**
     * 加载网址
     *
     * @param url 网址
     */
    @Override
    public void loadUrl(String url) {

        // 如果地址没有协议头则加上
        if (!TextUtils.isEmpty(url) && !url.contains("://")) {
            // A bare host and path gain the http prefix. An empty string stays empty, and null
            // becomes an empty string so the contains check below cannot throw.
            url = "http://" + url;
        } else if (null == url) {
            url = "";
        }

        WebSettings webSettings = getSettings();

        // 设置缓存方式：优先使用缓存，或默认方式
        if (url.contains("cache=1")) {
            // Cached content is preferred over the network; the mode is reset on each load, so it
            // only applies to URLs containing "cache=1".
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }

        // A fresh header map is built and sent with every load.
        super.loadUrl(url, this.getHeader());
    }


    // 获取请求头
    private HashMap<String, String> getHeader() {
        HashMap<String, String> header = new HashMap<String, String>();
        // Header values are the device brand, the numeric SDK level, the fixed platform marker
        // "a", the client number and the language from LanguageUtils.
        header.put("sys_b", Build.BRAND);
        header.put("sys_v", String.valueOf(Build.VERSION.SDK_INT));
        header.put("sys_p", "a");
        header.put("cli_v", String.valueOf(11258));
        header.put("language", LanguageUtils.getInstance().getPostLanguage());
        return header;
    }

    /**
     * 加载 js 请求
     *
     * @param url js
     */
    public void loadJS(String url) {
        // Calls the superclass directly and skips the override. A javascript: string has no "://"
        // and would otherwise get an http prefix, and no headers or cache mode are applied.
        super.loadUrl(url);
    }

}
