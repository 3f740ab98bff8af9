/*
 * Builds form-encoded POST requests and hands them to a Volley queue. getBaseParams collects the
 * device, session and language fields, plus the coach serve type when a Director is in a club.
 * post copies either the caller's map or those base params into its own map, then wraps it in a
 * StringRequest that adds a User-Agent header and decodes the body. The body goes to the listener
 * first and then to ResponseHandler. A non-null params map is sent as given, with no base params
 * merged in, so callers that need them start from getBaseParams().
 */
package cn.vallario.app.common.network;

import android.os.Build;
import android.webkit.WebSettings;

import cn.vallario.app.App;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.ResponseHandler;
import cn.vallario.app.club.model.ItemClubServeType;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.util.LanguageUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.orhanobut.logger.Logger;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Form POSTs through Volley. Callers pass the full URL (Constant.getBaseUrl() + path) and parse
 * the answer themselves; answers are delivered on the main thread.
 */
public class VolleyUtils {
    /**
     * Time allowed for the single attempt; the retry policy below sets no retries, so a slow
     * server reaches onError after this wait.
     */
    private static final int TIMEOUT_MS = 15000;

    /**
     * onSuccess receives the raw body before ResponseHandler sees it. onError receives Volley's
     * error for timeouts, network faults and HTTP error codes alike.
     */
    public interface OnResponseListener {
        void onSuccess(String response);

        void onError(VolleyError error);
    }

    /**
     * The parameters every request carries, as RxHttpUtils.getBaseParams() sends them.
     */
    public static HashMap<String, String> getBaseParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("sys_b", Build.BRAND);
        params.put("sys_v", String.valueOf(Build.VERSION.SDK_INT));
        params.put("sys_p", "a");
        params.put("sys_m", Build.MODEL);
        params.put("cli_v", "11258");
        params.put("sess", GlobalModels.getUserSession());
        params.put("language", LanguageUtils.getInstance().getPostLanguage());
        // coachServer is added only when a club is selected and the current role is Director. For
        // example, club 5 with role Director and a serve type id of 7 sends coachServer=7.
        if (GlobalModels.getCurrentClubId() != 0 && GlobalModels.getCurrentRole() == RoleType.Director) {
            //教练服务
            ItemClubServeType serveType = GlobalModels.getCurrentClubServeType();
            // An id of 0 leaves the key out of the request.
            if (serveType.id != 0) {
                params.put("coachServer", String.valueOf(serveType.id));
            }
        }
        return params;
    }

    /**
     * Null params send getBaseParams(); a null value is sent as "". The listener may be null.
     */
    public static void post(RequestQueue queue, final String url, Map<String, String> params, final OnResponseListener listener) {
        post(queue, url, params, listener, null);
    }

    /**
     * As post above; the request carries tag, so queue.cancelAll(tag) drops it.
     */
    public static void post(RequestQueue queue, final String url, Map<String, String> params, final OnResponseListener listener, Object tag) {
        // A fresh copy, so changes the caller makes to its map after this call don't reach the
        // request; getParams below returns this copy.
        final Map<String, String> postParams = new HashMap<>();
        // Null values become "" so every key still appears in the encoded body; for example,
        // {"name": null} is sent as name=.
        for (Map.Entry<String, String> entry : (params == null ? getBaseParams() : params).entrySet()) {
            postParams.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }

        // Logs the body, gives it to the listener, then parses it into ItemResponseBase for
        // ResponseHandler's app-wide handling. A body that is not valid JSON is only logged, after
        // the listener has already received it.
        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            Logger.d("url:" + url + "\ndata:" + response);
            if (listener != null) {
                listener.onSuccess(response);
            }
            try {
                ResponseHandler.handleResponse(ItemResponseBase.parse(response));
            } catch (JSONException e) {
                Logger.e(e, e.getMessage());
            }
        }, error -> {
            // getMessage() is often null for timeouts and HTTP errors, so the log can read
            // "error:null".
            Logger.d("url:" + url + "\nerror:" + error.getMessage());
            if (listener != null) {
                listener.onError(error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return postParams;
            }

            @Override
            public Map<String, String> getHeaders() {
                // The User-Agent is the system WebView default with the app suffix appended.
                Map<String, String> headers = new HashMap<>();
                headers.put("User-Agent", WebSettings.getDefaultUserAgent(App.getInstance()) + " vallario/11258");
                return headers;
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // Answers without a charset are UTF-8, not Volley's default ISO-8859-1.
                String charset = HttpHeaderParser.parseCharset(response.headers, "UTF-8");
                return Response.success(new String(response.data, Charset.forName(charset)), HttpHeaderParser.parseCacheHeaders(response));
            }
        };
        // Zero retries means exactly one attempt, so a POST is never sent to the server twice by
        // Volley.
        request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // With caching off, every POST goes to the network even though parseNetworkResponse still
        // builds cache headers.
        request.setShouldCache(false);
        if (tag != null) {
            request.setTag(tag);
        }
        queue.add(request);
    }
}
