/*
 * Wraps Retrofit and OkHttp in static helpers for form POST and query GET calls against the
 * configured base URL, plus a streaming file download and a multipart file upload. API calls go
 * through one lazily created singleton whose Retrofit instance reset rebuilds; each call reads the
 * body as a string on an IO thread, logs it, and delivers it on the main thread or an IO thread,
 * depending on the helper. Standard responses are parsed into ItemResponseBase, where cn 0 means
 * success. getBaseParams supplies the device, session and language fields used when a caller
 * passes null params.
 */
package cn.vallario.app.common.network;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebSettings;

import cn.vallario.app.App;
import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.ResponseHandler;
import cn.vallario.app.club.model.ItemClubServeType;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.util.LanguageUtils;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public class RxHttpUtils {
    /**
     * Built by reset with the base URL read at that moment; each API call creates its service from
     * it.
     */
    private Retrofit mRetrofit;
    /**
     * Created on the first getInstance call and reused for all later POST and GET helpers.
     */
    private static RxHttpUtils sInstance;

    private RxHttpUtils() {
        reset();
    }

    private static RxHttpUtils getInstance() {
        if (sInstance == null) {
            sInstance = new RxHttpUtils();
        }
        return sInstance;
    }

    /*切换url，重新初始化*/
    public static void switchBaseUrl() {
        if (sInstance != null) {
            sInstance.reset();
        }
    }

    /**
     * Runs exactly the same path as post without a cache key: standard parsing, ResponseHandler
     * call and main-thread delivery.
     */
    public static Disposable postNonstandardApi(String action, HashMap<String, Object> params, OnResponseListener listener) {
        return getInstance().postData(action, null, params, listener, true);
    }

    public static Disposable post(String action, HashMap<String, Object> params, OnResponseListener listener) {
        return post(action, null, params, listener);
    }

    /**
     * A non-empty cacheKey stores the whole raw response string, but only after a response with cn
     * 0.
     */
    public static Disposable post(String action, String cacheKey, HashMap<String, Object> params, OnResponseListener listener) {
        return getInstance().postData(action, cacheKey, params, listener, true);
    }

    /**
     * The listener runs on an IO thread here, so it must not touch Android views directly.
     */
    public static Disposable postOnIOThread(String action, HashMap<String, Object> params, OnResponseListener listener) {
        return getInstance().postData(action, null, params, listener, false);
    }

    /**
     * With isStandardResponse false, cn is not checked and the raw JSON object is handed over as
     * response.data.
     */
    public static Disposable getOnIOThread(String action, HashMap<String, Object> params, boolean isStandardResponse, OnResponseListener listener) {
        return getInstance().getData(action, params, isStandardResponse, listener, false);
    }

    public static Disposable get(String action, HashMap<String, Object> params, boolean isStandardResponse, OnResponseListener listener) {
        return getInstance().getData(action, params, isStandardResponse, listener, true);
    }

    public static Disposable downloadFile(String fullUrl, final File dir, String fileName, DownloadListener downloadListener) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addNetworkInterceptor(new DownloadInterceptor(downloadListener));
        OkHttpClient okHttpClient = builder.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.getBaseUrl())
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
        // FileOutputStream truncates an existing file, so an earlier file with this name is
        // overwritten.
        final File file = new File(dir, fileName);
        return retrofit.create(ApiService.class)
                .downloadFile(fullUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(body -> {
                    InputStream inputStream = null;
                    OutputStream outputStream = null;
                    // Each loop writes only the bytes actually read, so a final short read of,
                    // say, 300 bytes writes just those 300.
                    final int size = 1048576;//1M缓存
                    try {
                        byte[] fileReader = new byte[size];
                        inputStream = body.byteStream();
                        outputStream = new FileOutputStream(file);
                        while (true) {
                            int read = inputStream.read(fileReader);
                            if (read == -1) {
                                break;
                            }
                            outputStream.write(fileReader, 0, read);
                        }
                        outputStream.flush();
                    } catch (IOException e) {
                        Logger.e(e, e.getMessage());
                        throw e;
                    } finally {
                        // Both streams are closed even after a failure; an exception thrown while
                        // closing also ends in onFail.
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    }
                })
                .subscribe(o -> {

                }, throwable -> {
                    downloadListener.onFail(throwable);
                }, () -> {
                    downloadListener.onDone(file);
                });
    }

    /*异步单文件上传*/
    public static void uploadSingleFile(String filePath, Map<String, String> params, String upyunUrl, OnFileUploadCallback callBack) {
        File file = new File(filePath);
        RequestBody fileBody = RequestBody.create(file, MediaType.parse("application/octet-stream"));
        // The file part's Content-Disposition header is built by hand with addUnsafeNonAscii, so a
        // file name with non-ASCII characters is accepted in the header.
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addPart(new Headers.Builder().addUnsafeNonAscii("Content-Disposition", "form-data; name=\"file\"; filename=\"" + file.getName() + "\"").build(), fileBody);
        if (params != null) {
            for (String key : params.keySet()) {
                multipartBodyBuilder.addFormDataPart(key, params.get(key));
            }
        }
        Request request = new Request.Builder()
                .url(upyunUrl)
                .post(multipartBodyBuilder.build())
                .build();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        OkHttpClient client = new OkHttpClient();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> {
                    Logger.d("url:" + upyunUrl + "\nerror:" + e.getMessage());
                    callBack.onFailure(e);
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read here on the OkHttp callback thread because string() blocks;
                    // only the finished string is posted to the main thread. Every HTTP status
                    // reaches onResponse, and the caller judges success from the JSON.
                    String data = response.body().string();
                    mainHandler.post(() -> {
                        Logger.d("url:" + upyunUrl + "\ndata:" + data);
                        callBack.onResponse(data);
                    });
                } catch (IOException e) {
                    Logger.e(e, e.getMessage());
                    mainHandler.post(() -> callBack.onFailure(e));
                }
            }
        });
    }

    /**
     * Returns a new map on each call, so callers can add fields without affecting other requests;
     * cli_v carries the same number that reset appends to the User-Agent.
     */
    public static HashMap<String, Object> getBaseParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sys_b", Build.BRAND);
        params.put("sys_v", String.valueOf(Build.VERSION.SDK_INT));
        params.put("sys_p", "a");
        params.put("sys_m", Build.MODEL);
        params.put("cli_v", 11258);
        params.put("sess", GlobalModels.getUserSession());
        params.put("language", LanguageUtils.getInstance().getPostLanguage());
        // coachServer is added only for a Director with a selected club and a non-zero serve type
        // id; for example, club 5, Director and serve id 3 add coachServer=3.
        if (GlobalModels.getCurrentClubId() != 0 && GlobalModels.getCurrentRole() == RoleType.Director) {
            //教练服务
            ItemClubServeType serveType = GlobalModels.getCurrentClubServeType();
            if (serveType.id != 0) {
                params.put("coachServer", serveType.id);
            }
        }
        return params;
    }

    /**
     * The shared client resolves hosts with IPV6DNS and sets the User-Agent on every request to
     * the system WebView default plus a vallario/11258 suffix.
     */
    private void reset() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.dns(new IPV6DNS());
        builder.addInterceptor(chain -> {
            Request request = chain.request();
            // Removing the header first keeps a request from ending up with two User-Agent
            // headers.
            Request build = request.newBuilder().removeHeader("User-Agent").addHeader("User-Agent", WebSettings.getDefaultUserAgent(App.getInstance()) + " vallario/11258").build();
            return chain.proceed(build);
        });
        OkHttpClient okHttpClient = builder.build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(Constant.getBaseUrl())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    /**
     * A null params map falls back to getBaseParams; a non-null map is sent as given, so callers
     * add their fields to a getBaseParams map to keep the session and device fields.
     */
    private Disposable postData(String action, String cacheKey, HashMap<String, Object> params, OnResponseListener listener, boolean isUseMainThread) {
        if (params == null) {
            params = getBaseParams();
        }
        return mRetrofit.create(ApiService.class)
                .post(action, params)
                .map(responseBody -> {
                    return responseBody.string();
                })
                .compose(upstream -> {
                    return upstream
                            .subscribeOn(Schedulers.io())
                            .observeOn(isUseMainThread ? AndroidSchedulers.mainThread() : Schedulers.io());
                })
                .subscribe(resultString -> {
                        Logger.d("url:" + action + "\ndata:" + resultString);
                        // With no listener, the response is only logged: no parsing, no caching
                        // and no ResponseHandler call.
                        if (listener == null) {
                            return;
                        }
                        ItemResponseBase response = ItemResponseBase.parse(resultString);
                        if (response.cn == 0) {
                            if (!TextUtils.isEmpty(cacheKey)) {
                                //缓存，json为整个返回结果
                                DBCacheUtils.putData(cacheKey, resultString);
                            }
                            listener.onSuccess(response, response.message);
                        } else {
                            listener.onError(response.cn, response.message);
                        }
                        // Runs after the listener for every parsed response, whether cn is 0 or
                        // not.
                        ResponseHandler.handleResponse(response);
                }, throwable -> {
                    Logger.d("url:" + action + "\nerror:" + throwable.getMessage());
                    if (listener != null) {
                        listener.onError(0, null);
                    }
                });
    }

    /**
     * Unlike postData, it never caches and never calls ResponseHandler.
     */
    private Disposable getData(String action, HashMap<String, Object> params, boolean isStandardResponse, OnResponseListener listener, boolean isUseMainThread) {
        return mRetrofit.create(ApiService.class)
                .get(action, params == null ? getBaseParams() : params)
                .map(responseBody -> {
                    return responseBody.string();
                })
                .compose(upstream -> {
                    return upstream
                            .subscribeOn(Schedulers.io())
                            .observeOn(isUseMainThread ? AndroidSchedulers.mainThread() : Schedulers.io());
                })
                .subscribe(resultString -> {
                    Logger.d("url:" + action + "\ndata:" + resultString);
                    if (listener == null) {
                        return;
                    }
                    if (isStandardResponse) {
                        ItemResponseBase response = ItemResponseBase.parse(resultString);
                        if (response.cn == 0) {
                            listener.onSuccess(response, response.message);
                        } else {
                            listener.onError(response.cn, response.message);
                        }
                    } else {
                        ItemResponseBase response = new ItemResponseBase();
                        // A body that is not a JSON object throws here, and the error path reports
                        // it as onError(0, null).
                        response.data = new JSONObject(resultString);
                        listener.onSuccess(response, "");
                    }
                }, throwable -> {
                    Logger.e(throwable, "url:" + action + "\nerror:" + throwable.getMessage());
                    if (listener != null) {
                        listener.onError(0, null);
                    }
                });
    }

    public interface OnResponseListener {
        /**
         * A JSONException thrown here is turned by the subscriber into onError(0, null) for the
         * same listener.
         */
        void onSuccess(ItemResponseBase response, String resultMessage) throws JSONException;

        void onError(int errorCode, String errorMessage);
    }

    public interface OnFileUploadCallback {
        void onFailure(IOException e);
        void onResponse(String jsonString);
    }

    public interface DownloadListener {
        void onFail(Throwable throwable);

        void onProgress(int progress, long readLen);

        void onDone(File file);
    }

    public interface ApiService {
        @FormUrlEncoded
        @POST
        Observable<ResponseBody> post(@Url String url, @FieldMap HashMap<String, Object> params);

        @GET
        Observable<ResponseBody> get(@Url String url, @QueryMap HashMap<String, Object> params);

        @Streaming
        @GET
        Observable<ResponseBody> downloadFile(@Url String fileUrl);
    }
}
