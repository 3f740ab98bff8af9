/*
 * A WebView that configures itself when inflated: it enables JavaScript, DOM storage and zoom,
 * appends an app marker to the user agent, and writes the current user session into cookies. Every
 * page load goes through loadUrl, which moves to the main thread if needed, normalises the URL,
 * and picks a cache mode for that load. It then sends a freshly built set of device, language and
 * role headers. loadJS follows the same thread rule to run script text through evaluateJavascript.
 */
package cn.vallario.app.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.util.LanguageUtils;

import java.util.HashMap;

public class WefitWebView extends WebView {

    public WefitWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 初始化webview
     */
    private void init() {
        initWebViewSettings();
        setCookie();
        setClickable(true);
    }

    /**
     * 初始化webview
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initWebViewSettings() {
        WebSettings settings = this.getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setLoadWithOverviewMode(true);
        // Appends to the platform's default agent string instead of replacing it, so pages still
        // see the normal browser identity.
        settings.setUserAgentString(settings.getUserAgentString() + " vallario/11276");

        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(true);
        settings.setSupportMultipleWindows(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // 设置scrollBar
        this.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
    }

    /**
     * 设置COOKIE
     */
    private void setCookie() {
        // The same session value is written under two cookie names for each of two hosts. Because
        // this runs only during construction, a session that changes later is not reflected here.
        String session_id = GlobalModels.getUserSession();
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie("app.host.example", "wefit_sess=" + session_id);
        cookieManager.setCookie("dev.host.example", "wefit_sess=" + session_id);
        cookieManager.setCookie("app.host.example", "fitone_sess=" + session_id);
        cookieManager.setCookie("dev.host.example", "fitone_sess=" + session_id);
    }

    /**
     * 加载网页
     */
    @Override
    public void loadUrl(final String url) {
        // WebView calls must happen on the main thread, so calls from other threads are posted to
        // this view's queue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadUrlInternal(url);
        } else {
            this.post(() -> loadUrlInternal(url));
        }
    }

    private void loadUrlInternal(String url) {
        if (!TextUtils.isEmpty(url) && !url.contains("://")) {
            url = "http://" + url;
        } else if (url == null) {
            url = "";
        }
        WebSettings settings = this.getSettings();
        // The cache mode is set on every load, so a "cache=1" page does not leave cache-first
        // loading switched on for the next URL.
        if (url.contains("cache=1")) {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        super.loadUrl(url, this.getHeader());
    }

    /**
     * 获取请求头
     */
    private HashMap<String, String> getHeader() {
        // The headers are rebuilt on each load, so language or role changes apply to the next
        // page.
        HashMap<String, String> header = new HashMap<>();
        header.put("sys_b", android.os.Build.BRAND);
        header.put("sys_v", String.valueOf(Build.VERSION.SDK_INT));
        header.put("sys_p", "a");
        header.put("cli_v", String.valueOf(11276));
        header.put("language", LanguageUtils.getInstance().getPostLanguage());
        RoleType role = GlobalModels.getCurrentRole();
        // With no current role, the workerType header is left out.
        if (role != null) {
            header.put("workerType", String.valueOf(role.workerType));
        }
        return header;
    }

    /**
     * 执行JS
     */
    public void loadJS(final String js) {
        if (TextUtils.isEmpty(js)) {
            return;
        }
        final String exeJS;
        // evaluateJavascript takes bare script, so "javascript:foo()" is run as "foo()".
        if (js.startsWith("javascript:")) {
            exeJS = js.substring("javascript:".length());
        } else {
            exeJS = js;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.evaluateJavascript(exeJS, null);
        } else {
            this.post(() -> WefitWebView.this.evaluateJavascript(exeJS, null));
        }
    }
}
