/*
 * Shows a web page in an X5WebView inside a fragment and lets that page drive native features.
 * Pages send JSON commands either through alert() or through the "WefitJSInterface" bridge. Both
 * routes are moved onto the main thread by mHandler and end in handleAlert, which switches on the
 * "type" field. Results go back to the page by calling a named JavaScript function through loadJS.
 * Because mJSResultMethodName holds the callback name for payment, image picking and scanning,
 * only one such request can be pending at a time. Arguments must be set by getFragment or
 * getFragmentPlan before onCreateView, which runs initVariable, initView, initListener and
 * bindData in that order.
 */
package cn.vallario.app.common.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.activity.ActivityClubEventList;
import cn.vallario.app.club.activity.ActivityClubNews;
import cn.vallario.app.club.activity.ActivityCoachList;
import cn.vallario.app.club.activity.ActivityMemberCard;
import cn.vallario.app.club.model.ItemCoach;
import cn.vallario.app.common.activity.ActivityQRCodeScan;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemDialogMenu;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.ItemUser;
import cn.vallario.app.common.model.ItemWebAlertBase;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.NetWorkUtils;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.network.TaskUploadFiles;
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.SPUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.util.WebViewInputTypeFileUtil;
import cn.vallario.app.common.util.location.LocationUtils;
import cn.vallario.app.common.util.location.OpenMapUtils;
import cn.vallario.app.common.util.share.DialogShare;
import cn.vallario.app.common.util.share.Share;
import cn.vallario.app.common.util.share.ShareContent;
import cn.vallario.app.common.util.share.SharePlatform;
import cn.vallario.app.common.view.DialogMenu;
import cn.vallario.app.entry.activity.ActivityEntryAgreement;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.dialog.DialogAlert;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.common.widget.X5WebView;
import cn.vallario.app.crm.activity.ActivityCrmAddMemberChooseCard;
import cn.vallario.app.crm.activity.ActivityCrmDetailOld;
import cn.vallario.app.crm.model.ItemCrmRelative;
import cn.vallario.app.crm.view.DialogCrmCallMenu;
import cn.vallario.app.home.activity.ActivityDiary;
import cn.vallario.app.im.activity.ActivityIM;
import cn.vallario.app.mall.activity.ActivityMallGoodsDetail;
import cn.vallario.app.moments.activity.ActivityMomentsList;
import cn.vallario.app.order.activity.ActivityGroupCourseList;
import cn.vallario.app.order.activity.ActivityOrderCoach;
import cn.vallario.app.pictureselector.PictureSelectorHelper;

import com.alipay.sdk.app.PayTask;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.orhanobut.logger.Logger;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives click events for its own buttons and dismiss events from the share dialog; its page
 * mode comes from PageType in the argument bundle.
 */
public class FragmentWeb extends Fragment implements View.OnClickListener, DialogInterface.OnDismissListener {

    /**
     * Intent extra that carries the JavaScript callback name through the scan activity and back,
     * so onActivityResult knows which page function to call with the scanned code.
     */
    public static final String INTENT_JS_METHOD_NAME = "INTENT_JS_METHOD_NAME";

    /**
     * Keys in the argument bundle; the plan keys are written only by getFragmentPlan and read only
     * when the page type is Plan.
     */
    private static final String ARGS_PAGE_TYPE = "args_page_type";
    private static final String ARGS_URL = "args_url";
    private static final String ARGS_TITLE = "args_title";
    private static final String ARGS_SHARE_IMAGE = "args_share_image";
    private static final String ARGS_PLAN_ID = "args_plan_id";
    private static final String ARGS_PLAN_TYPE = "args_plan_type";
    private static final String ARGS_PLAN_ADDED = "args_plan_added";
    /**
     * Message codes for mHandler: an alert message from the page, or a finished Alipay payment
     * result.
     */
    private static final int MSG_HANDLE_ALERT = 1001;
    private static final int MSG_ALIPAY = 1002;
    private static final int REQUEST_CODE_GET_QR_CODE = 2002;
    /**
     * Preference key for whether the add-plan hint dialog still shows; it defaults to true and
     * becomes false after "no more" is tapped.
     */
    private static final String SP_SHOW_ADD_PLAN_REMIND_DIALOG = "sp_show_add_plan_remind_dialog";
    /**
     * Set true when the page alerts "is_share_true", and reset at each page start and finish;
     * while it is true, shareToPlatform asks the page to share through its own JavaScript
     * functions.
     */
    private boolean hasAlertShare = false;
    private BaseActivity mActivity;
    private String mUrl;
    private String mTitle;
    private String mShareImageUrl;
    private PageType mPageType;
    private View mView;
    private TitleView layTitle;
    private ProgressBar mProgressBar;
    private X5WebView mX5WebView;
    private DialogShare dialogShare;
    private View layEmptyView;
    private Dialog dialogWait;
    private View ivBack;
    private View ivShare;
    private int mPlanId;
    private int mPlanType;
    /**
     * Pending JavaScript callback name, written by the alipayFun, getLocalImage and scan commands
     * and read when their results arrive; a newer request overwrites an older one.
     */
    private String mJSResultMethodName;
    /**
     * One-shot flag meaning the next share should use the mAlertShare* content from a share
     * command; it is cleared after one share or when the share dialog closes.
     */
    private boolean isAlertShare;
    private String mAlertShareTitle;
    private String mAlertShareContent;
    private String mAlertShareImage;
    private String mAlertShareUrl;
    private View ivAddPlan;
    private boolean mIsPlanAdded;
    private View btnAddPlanRemindNoMore;
    private View btnAddPlanRemindOk;
    /**
     * Handles file inputs inside the page: it opens the chooser and gets every activity result
     * first.
     */
    private WebViewInputTypeFileUtil mInputUtil;

    private Dialog dialogAddPlanRemind;
    private OnLoadProgressChangeListener mOnLoadProgressChangeListener;
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_HANDLE_ALERT) {
                String alert = (String) msg.obj;
                handleAlert(alert);
            } else if (msg.what == MSG_ALIPAY) {
                // Reads "resultStatus" from the Alipay result map by scanning its keys; a missing
                // key leaves it null, which counts as failure.
                Map<String, String> result = (Map<String, String>) msg.obj;
                String resultStatus = null;
                for (String key : result.keySet()) {
                    if (TextUtils.equals(key, "resultStatus")) {
                        resultStatus = result.get(key);
                    }
                }
                int jsMethodParam;
                // Maps the status to a callback argument, for example "9000" gives 1 and the page
                // gets fn('1'); any other status, including null, gives -1.
                if ("9000".equals(resultStatus)) {
                    ToastUtils.show(R.string.toast_web_pay_success);
                    jsMethodParam = 1;
                } else {
                    ToastUtils.show(R.string.toast_web_pay_fail);
                    jsMethodParam = -1;
                }
                // The toast shows even when the page gave no callback name; the JavaScript call is
                // skipped in that case.
                if (!TextUtils.isEmpty(mJSResultMethodName)) {
                    mX5WebView.loadJS("javascript:" + mJSResultMethodName + "('" + jsMethodParam + "')");
                }
            }
        }
    };

    /**
     * With no bundle, a new one is made and the page type is taken from isShowTitleBar; with a
     * supplied bundle, isShowTitleBar is ignored and the caller's page type is kept. The url,
     * title and share image are always written.
     */
    public static FragmentWeb getFragment(String url, String title, String shareImage, boolean isShowTitleBar, @Nullable Bundle bundle) {
        FragmentWeb f = new FragmentWeb();
        if (bundle == null) {
            bundle = new Bundle();
            bundle.putSerializable(ARGS_PAGE_TYPE, isShowTitleBar ? PageType.Normal : PageType.NoTitle);
        }
        bundle.putString(ARGS_URL, url);
        bundle.putString(ARGS_TITLE, title);
        bundle.putString(ARGS_SHARE_IMAGE, shareImage);
        f.setArguments(bundle);
        return f;
    }

    /**
     * The Plan page type is written into the bundle, so the true passed to getFragment has no
     * effect; planId 0 later hides the add-plan button.
     */
    public static FragmentWeb getFragmentPlan(String url, String title, int planId, int planType, boolean isPlanAdded) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGS_PAGE_TYPE, PageType.Plan);
        bundle.putInt(ARGS_PLAN_ID, planId);
        bundle.putInt(ARGS_PLAN_TYPE, planType);
        bundle.putBoolean(ARGS_PLAN_ADDED, isPlanAdded);
        return FragmentWeb.getFragment(url, title, null, true, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mInputUtil.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            //选择图片的结果
            if (requestCode == PictureSelectorHelper.REQUEST_CODE) {
                dialogWait.show();
                String path = PictureSelectorHelper.getImagePath(data);
                // The upload listener copies the callback name now, so a later command that
                // replaces mJSResultMethodName does not redirect this upload's result.
                new TaskUploadFiles().startUpload(path, "club/webjs/{year}/{mon}/{day}/{random}{.suffix}", new OnAlertImageUploadListener(mJSResultMethodName));
            } else if (requestCode == REQUEST_CODE_GET_QR_CODE) {
                // The scan activity returns the code and echoes the callback name; when the
                // command had needResult other than 1 the name is "" and no call is made.
                String qrCode = data.getStringExtra(ActivityQRCodeScan.INTENT_QR_CODE_RESULT);
                String jsMethodName = data.getStringExtra(INTENT_JS_METHOD_NAME);
                if (!TextUtils.isEmpty(qrCode) && !TextUtils.isEmpty(jsMethodName)) {
                    // JSONObject.quote turns the scanned text into a valid JavaScript string
                    // literal, for example a"b becomes "a\"b" with the quotes included.
                    mX5WebView.loadJS("javascript:" + jsMethodName + "(" + JSONObject.quote(qrCode) + ")");
                }
            }
        } else {
            // A cancelled or failed result closes any wait dialog that is showing before the empty
            // result is sent to the page.
            dialogWait.dismiss();
            if (requestCode == PictureSelectorHelper.REQUEST_CODE) {
                mX5WebView.loadJS("javascript:" + mJSResultMethodName + "('')");
            } else if (requestCode == REQUEST_CODE_GET_QR_CODE) {
                mX5WebView.loadJS("javascript:" + mJSResultMethodName + "('')");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order is needed: arguments must be read before the views depend on the page type,
        // and the web view must exist before listeners are set and bindData loads the URL.
        initVariable();
        initView(inflater);
        initListener();
        bindData();
        return mView;
    }

    private void initVariable() {
        // The host activity has to be a BaseActivity; another host type fails this cast.
        mActivity = (BaseActivity) getActivity();
        mInputUtil = new WebViewInputTypeFileUtil(mActivity);
        mPageType = (PageType) getArguments().getSerializable(ARGS_PAGE_TYPE);
        mUrl = getArguments().getString(ARGS_URL);
        mTitle = getArguments().getString(ARGS_TITLE);
        mShareImageUrl = getArguments().getString(ARGS_SHARE_IMAGE);
        // When no share image is passed, a fixed default image URL is used for page shares.
        if (TextUtils.isEmpty(mShareImageUrl)) {
            mShareImageUrl = "http://upyun.wefitos.com/download/newlogohd.png";
        }
        // The plan fields are read only for Plan pages; the defaults (id 0, added true) both stop
        // bindData from adding the add-plan button.
        if (mPageType == PageType.Plan) {
            mPlanId = getArguments().getInt(ARGS_PLAN_ID, 0);
            mPlanType = getArguments().getInt(ARGS_PLAN_TYPE, 0);
            mIsPlanAdded = getArguments().getBoolean(ARGS_PLAN_ADDED, true);
        }
    }

    private void initView(LayoutInflater inflater) {
        mView = inflater.inflate(R.layout.fragment_web_x5, null);
        @SuppressLint("WrongViewCast") View layTitleBg = mView.findViewById(R.id.lay_title_bg);
        layTitle = mView.findViewById(R.id.lay_title);
        // The first button closes the host activity (see onClick); it does not step back in web
        // history.
        ivBack = layTitle.addImageButton(true, R.drawable.selector_browser_close_bt, 7.5f);
        ivShare = layTitle.addImageButton(false, R.drawable.ic_title_share, 7.5f);
        // The share button stays hidden until the entry agreement has been accepted; the
        // setShareInvisible command can also hide it later.
        if (!ActivityEntryAgreement.getAgreed()) {
            ivShare.setVisibility(View.GONE);
        }
        mProgressBar = mView.findViewById(R.id.pb_web);
        mX5WebView = mView.findViewById(R.id.wv_web);
        layEmptyView = mView.findViewById(R.id.lay_web_empty);
        // Only NoTitle hides the title bar; Normal and Plan both show it.
        if (mPageType == PageType.NoTitle) {
            layTitleBg.setVisibility(View.GONE);
        }
        // A single wait dialog is shared by uploads, image saves and the plan request; each of
        // these paths dismisses it when it finishes.
        dialogWait = DialogUtils.createWaitProgressDialog(mActivity, null);
        initShareDialog();
        initX5WebView();
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        layEmptyView.setOnClickListener(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initX5WebView() {
        //设置Web客户端
        mX5WebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (TextUtils.isEmpty(url)) {
                    return false;
                }
                if (url.startsWith("tel:")) {
                    //拨打电话
                    DialogCrmCallMenu.systemCall(mActivity, url.replace("tel:", ""));
                    return true;
                } else if (url.startsWith("mqqwpa:")) {
                    //客服
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                } else if (url.startsWith("weixin://")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        ToastUtils.show("\u8be5\u624b\u673a\u6ca1\u6709\u5b89\u88c5\u5fae\u4fe1");
                    }
                    return true;
                } else if (url.startsWith("alipays://") || url.startsWith("alipay")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                hasAlertShare = false;
                Logger.d("WebView start loading url: " + url);
                // Passes the starting URL through the scheme handler again so a scheme URL that
                // reaches page start still goes to the native side; the return value is ignored.
                shouldOverrideUrlLoading(view, url);
                super.onPageStarted(view, url, favicon);
            }

            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onPageFinished(WebView view, String url) {
                // evaluateJavascript returns the typeof result JSON-encoded, so an undefined
                // global comes back as "\"undefined\"" with quotes; when is_share or plan exists,
                // it is called.
                if (view instanceof X5WebView) {
                    view.evaluateJavascript("typeof is_share", value -> {
                        if (!TextUtils.isEmpty(value) && !"\"undefined\"".equals(value)) {
                            ((X5WebView) view).loadJS("javascript:is_share()");
                        }
                    });
                    view.evaluateJavascript("typeof plan", value -> {
                        if (!TextUtils.isEmpty(value) && !"\"undefined\"".equals(value)) {
                            ((X5WebView) view).loadJS("javascript:plan.getSpeed()");
                        }
                    });
                } else {
                    view.evaluateJavascript("typeof is_share", value -> {
                        if (!TextUtils.isEmpty(value) && !"\"undefined\"".equals(value)) {
                            view.loadUrl("javascript:is_share()");
                        }
                    });

                    view.evaluateJavascript("typeof plan", value -> {
                        if (!TextUtils.isEmpty(value) && !"\"undefined\"".equals(value)) {
                            view.loadUrl("javascript:plan.getSpeed()");
                        }
                    });
                }
                hasAlertShare = false;
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                mX5WebView.setVisibility(View.GONE);
                layEmptyView.setVisibility(View.VISIBLE);
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        });

        //设置 Web Chrome 客户端
        mX5WebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                //显示网页的标题
                layTitle.setTitle(s);
                super.onReceivedTitle(webView, s);
            }

            @SuppressLint("SwitchIntDef")
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                if (!TextUtils.isEmpty(view.getUrl())) {
                    if (mProgressBar != null && newProgress != 100) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    } else {
                        if (mProgressBar != null) {
                            mProgressBar.setVisibility(View.GONE);
                        }
                    }
                }
                if (mOnLoadProgressChangeListener != null) {
                    mOnLoadProgressChangeListener.onProgressChange(newProgress);
                }
            }

            @Override
            public void onPermissionRequest(PermissionRequest permissionRequest) {
                String[] resources = permissionRequest.getResources();
                switch (resources[0]) {
                    case "android.webkit.resource.VIDEO_CAPTURE":
                        permissionRequest.grant(new String[]{"android.webkit.resource.VIDEO_CAPTURE"});
                        break;

                    case "android.webkit.resource.AUDIO_CAPTURE":
                        permissionRequest.grant(new String[]{"android.webkit.resource.AUDIO_CAPTURE"});
                        break;

                    case "android.webkit.resource.PROTECTED_MEDIA_ID":
                        permissionRequest.grant(new String[]{"android.webkit.resource.PROTECTED_MEDIA_ID"});
                        break;

                    case "android.webkit.resource.MIDI_SYSEX":
                        permissionRequest.grant(new String[]{"android.webkit.resource.MIDI_SYSEX"});
                        break;
                }
            }

            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                jsResult.confirm();
                Logger.d("onJsAlert: " + s1);
                Message msg = Message.obtain();
                msg.what = MSG_HANDLE_ALERT;
                msg.obj = s1;
                mHandler.sendMessage(msg);
                return true;
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                mInputUtil.openFileChooser(valueCallback, acceptType, capture);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                return mInputUtil.onShowFileChooser(filePathCallback, fileChooserParams);
            }

        });

        // Long-press handling must be in place before the bridge is exposed to page script.
        addLongPressRecognizeQRCode();

        // Page script calls WefitJSInterface.sendData(json); this enters the same handleAlert path
        // as alert().
        mX5WebView.addJavascriptInterface(new JSInterface(), "WefitJSInterface");

    }

    @SuppressLint("CheckResult")
    private void addLongPressRecognizeQRCode() {
        mX5WebView.setOnLongClickListener(view -> {
            WebView.HitTestResult hitTestResult = mX5WebView.getHitTestResult();
            if (hitTestResult == null) {
                return false;
            }
            int type = hitTestResult.getType();
            if (type == WebView.HitTestResult.UNKNOWN_TYPE) {
                return false;//不处理
            }
            if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                //  拿到图片的地址
                String url = hitTestResult.getExtra();
                ImageUtils.preloadImage(mActivity, url, new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                        // Load failure only shows a toast; returning false lets Glide carry on
                        // with its usual failure handling.
                        ToastUtils.show("识别失败");
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        List<ItemDialogMenu> menuList = new ArrayList<>();
                        menuList.add(new ItemDialogMenu(getString(R.string.txt_web_save_picture_to_local), 0, false));
                        // The bitmap is made before the menu opens, so choosing save writes
                        // exactly the image that was loaded.
                        Bitmap bitmap = ImageUtils.drawableToBitmap(drawable);
                        DialogMenu.build(mActivity).setData(menuList).setOnItemClickListener(position -> {
                            if (position == 0) {
                                saveBitmapPictureToLocal(bitmap);
                            }
                        }).show();
                        return false;
                    }
                });
                return true;
            }
            return false;
        });
    }

    /**
     * Also called again by the empty-view retry. The argument title shows until the page title
     * arrives through onReceivedTitle. The add-plan button appears only for an unadded Plan with a
     * nonzero id.
     */
    private void bindData() {
        if (!TextUtils.isEmpty(mTitle)) {
            layTitle.setTitle(mTitle);
        }
        if (mPageType == PageType.Plan && mPlanId != 0 && !mIsPlanAdded) {
            ivAddPlan = layTitle.addImageButton(false, R.drawable.selector_plan_title_add, 8f);
            ivAddPlan.setOnClickListener(this);
            if (getAddPlanRemindDialogIsEnable()) {
                // The hint dialog is built lazily, once, and only when it is still enabled in
                // preferences.
                if (dialogAddPlanRemind == null) {
                    initAddPlanRemindDialog();
                }
                dialogAddPlanRemind.show();
            }
        }
        // The URL is loaded last, after the title bar and any plan controls are set up.
        loadUrl(mUrl);
    }

    //region 【添加计划的代码】

    private boolean getAddPlanRemindDialogIsEnable() {
        // Defaults to true, so the hint shows until the user taps "no more".
        return SPUtils.getInstance().getBoolean(SP_SHOW_ADD_PLAN_REMIND_DIALOG, true);
    }

    private void setAddPlanRemindDialogNotEnable() {
        SPUtils.getInstance().putBoolean(SP_SHOW_ADD_PLAN_REMIND_DIALOG, false);
    }

    private void initAddPlanRemindDialog() {
        @SuppressLint("InflateParams") View view = View.inflate(mActivity, R.layout.dialog_plan_detail_remind, null);
        btnAddPlanRemindNoMore = view.findViewById(R.id.tv_dialog_plan_detail_remind_no_more);
        btnAddPlanRemindOk = view.findViewById(R.id.tv_dialog_plan_detail_remind_ok);
        btnAddPlanRemindNoMore.setOnClickListener(this);
        btnAddPlanRemindOk.setOnClickListener(this);
        dialogAddPlanRemind = new Dialog(mActivity, R.style.CustomDialog);
        dialogAddPlanRemind.setContentView(view);
        View layDialog = dialogAddPlanRemind.findViewById(R.id.lay_dialog);
        ViewGroup.LayoutParams layoutParams = layDialog.getLayoutParams();
        // Sizes the hint to two thirds of the screen width at an aspect of 0.738, for example 1080
        // px wide gives 720 x 531 (720 * 0.738 = 531.36, truncated).
        layoutParams.width = ScreenUtils.getScreenWidth() * 2 / 3;
        layoutParams.height = (int) (layoutParams.width * 0.738);
        Window dialogWindow = dialogAddPlanRemind.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Anchors the window at the top end, pushed down by the title bar height, so the hint sits
        // just under the add-plan button.
        dialogWindow.setGravity(Gravity.TOP | Gravity.END);
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.y = (int) getResources().getDimension(R.dimen.title_height);
        dialogWindow.setAttributes(lp);
    }

    //endregion

    //region 【JS相关代码】

    private void handleAlert(String alert) {
        // The page's answer to is_share() is a plain string, not JSON; it only sets the flag that
        // shareToPlatform checks.
        if (alert.equals("is_share_true")) {
            hasAlertShare = true;
            return;
        }
        try {
            // Input that is not JSON throws here and is shown as an ordinary alert dialog, so
            // plain alert() text from the page still reaches the user.
            JSONObject jsonObj = new JSONObject(alert);
            ItemWebAlertBase noDataItem = ItemWebAlertBase.parse(alert);
            // JSON that has no "type" field is also treated as plain alert text.
            if (noDataItem == null || TextUtils.isEmpty(noDataItem.type)) {
                showAlert(alert);
                return;
            }
            // closePage is checked before type: 1 steps back in history, or finishes when there is
            // no history; 2 always finishes. In both cases the type is not handled.
            if (noDataItem.closePage == 1) {
                if (mX5WebView.canGoBack()) {
                    mX5WebView.goBack();
                } else {
                    mActivity.finish();
                }
                return;
            } else if (noDataItem.closePage == 2) {
                mActivity.finish();
                return;
            }
            switch (noDataItem.type) {
                case "AuthCode_AuthClub":
                    //强制加入或尚未加入俱乐部时，用授权码加入俱乐部
                    if (jsonObj.getInt("ForceReg") == 1 || GlobalModels.getCurrentUser().clubId == 0) {
                        authClub(jsonObj.getString("AuthCode"), jsonObj.getString("AuthClub"));
                    }
                    break;
                case "pushClock":
                    break;
                case "pushCoachBook":
                case "pushCoachVcBooking": {
                    // The coach is built from the raw alert together with the current page URL.
                    ItemCoach coach = ItemCoach.parseWebAlertItem(alert, mUrl);
                    ActivityOrderCoach.redirectToActivity(mActivity, coach);
                    break;
                }
                case "pushCall":
                case "pushCoachVcCall": {
                    String phone = noDataItem.data.getString("phone");
                    DialogCrmCallMenu.systemCall(mActivity, phone);
                    break;
                }
                case "pushCoachVcChat":
                case "pushPrivateTalk": {
                    ActivityIM.redirectToActivity(mActivity, noDataItem.data.getInt("userId"));
                    break;
                }
                case "pushDiary": {
                    ActivityDiary.redirectToActivity(mActivity, 0);
                    break;
                }
                case "pushCoachVcDiary": {
                    ActivityDiary.redirectToActivity(mActivity, noDataItem.data.getInt("userId"));
                    break;
                }
                case "pushNewWebview": {
                    String pageUrl = noDataItem.data.getString("url");
                    // Loads the new page in this same web view; no new screen opens.
                    mX5WebView.loadUrl(pageUrl);
                    break;
                }
                case "pushClubCircle": {
                    ActivityMomentsList.redirectToActivity(mActivity, noDataItem.data.getString("tasteName"));
                    break;
                }
                case "setShareInvisible": {
                    // Only hiddenShare 1 hides the button; nothing here shows it again.
                    if (noDataItem.data.getInt("hiddenShare") == 1) {
                        ivShare.setVisibility(View.GONE);
                    }
                    break;
                }
                case "addCard": {
                    ActivityCrmAddMemberChooseCard.start(mActivity, noDataItem.data.getInt("vipId"));
                    break;
                }
                case "mycard": {
                    ActivityMemberCard.redirectToActivity(mActivity);
                    break;
                }
                case "goPotentialPage": {
                    //跳转潜在客户详情
                    if (GlobalModels.getCurrentRole() == RoleType.User || GlobalModels.getCurrentRole() == RoleType.Receptionist) {
                        ToastUtils.show(R.string.toast_web_go_potential_wrong_role);
                        return;
                    }
                    ItemCrmRelative user = new ItemCrmRelative(GlobalModels.getCurrentRole(), MemberRole.PotentialCustomer, noDataItem.data.getInt("potentialUserId"));
                    ActivityCrmDetailOld.start(mActivity, user);
                    break;
                }
                case "goMemberPage": {
                    //跳转会员详情
                    if (GlobalModels.getCurrentRole() == RoleType.User || GlobalModels.getCurrentRole() == RoleType.Receptionist) {
                        ToastUtils.show(R.string.toast_web_go_member_wrong_role);
                        return;
                    }
                    ItemCrmRelative user = new ItemCrmRelative(GlobalModels.getCurrentRole(), MemberRole.Member, noDataItem.data.getInt("MemberId"));
                    ActivityCrmDetailOld.start(mActivity, user);
                    break;
                }
                case "titleColor": {
                    String bgColor = noDataItem.data.getString("bgColor");
                    String btnColor = noDataItem.data.getString("btnColor");
                    // Color.parseColor takes forms like "#RRGGBB"; an unparsable value throws
                    // IllegalArgumentException, which the JSONException handler below does not
                    // catch.
                    if (!TextUtils.isEmpty(bgColor)) {
                        layTitle.setBgColor(Color.parseColor(bgColor));
                    }
                    if (!TextUtils.isEmpty(btnColor)) {
                        layTitle.setBtnColor(Color.parseColor(btnColor));
                    }
                    break;
                }
                case "storeGoods": {
                    ActivityMallGoodsDetail.redirectToActivity(mActivity, noDataItem.data.getInt("storeId"), noDataItem.data.getInt("goodsId"));
                    break;
                }
                case "pushClubNews": {
                    ActivityClubNews.redirectToActivity(mActivity, null);
                    break;
                }
                case "pushActivityList": {
                    if (GlobalModels.getCurrentUser().clubId == 0) {
                        ToastUtils.show(R.string.toast_web_no_club_to_club_activities);
                    } else {
                        ActivityClubEventList.start(mActivity, null);
                    }
                    break;
                }
                case "pushClubCoachList": {
                    ActivityCoachList.redirectToActivity(mActivity, null);
                    break;
                }
                case "pushClubTimetable": {
                    ActivityGroupCourseList.redirectToActivityByOrder(mActivity, null);
                    break;
                }
                case "ba64str": {
                    saveBase64PictureToLocal(noDataItem.data.getString("string"));
                    break;
                }
                case "saveImageToPhone": {
                    savePictureToLocal(noDataItem.data.getString("url"));
                    break;
                }
                case "getNetworktype": {
                    String net = NetWorkUtils.getNetWorkType(mActivity);
                    // The network type is passed in single quotes as the callback's string
                    // argument.
                    mX5WebView.loadJS("javascript:" + noDataItem.resultJs + "('" + net + "')");
                    break;
                }
                case "getLocation": {
                    LocationUtils.getInstance().updateLocation();
                    BDLocation lastLocation = LocationUtils.getLastLocation();
                    // The location is sent as JSON in single quotes, using the key names the page
                    // reads.
                    JSONObject json = new JSONObject();
                    json.put("coutry", lastLocation.getCountry());
                    json.put("longitude", lastLocation.getLongitude());
                    json.put("latitude", lastLocation.getLatitude());
                    json.put("administrativeArea", lastLocation.getProvince());
                    json.put("city", lastLocation.getCity());
                    json.put("subLocality", lastLocation.getDistrict());
                    json.put("thoroughfare", lastLocation.getStreet());
                    mX5WebView.loadJS("javascript:" + noDataItem.resultJs + "('" + json.toString() + "')");
                    break;
                }
                // All four share commands store the content first; handleAlertShare then picks a
                // platform or opens the share bar.
                case "pushShareBar":
                case "pushWechatFriendShare":
                case "pushFriendCircleShare":
                case "pushWeiboShare":
                    handleAlertShare(noDataItem);
                    break;
                case "shareImageToWechatFriends": {
                    // The page sends the image as a base64 "string"; it is decoded and shared as
                    // an image, not as a link.
                    Share.build(mActivity, SharePlatform.WechatMoments, ShareContent.makeImage(mActivity, ImageUtils.base64ToBitmap(noDataItem.data.getString("string")))).share();
                    break;
                }
                case "shareImageToWechat": {
                    Share.build(mActivity, SharePlatform.Wechat, ShareContent.makeImage(mActivity, ImageUtils.base64ToBitmap(noDataItem.data.getString("string")))).share();
                    break;
                }
                case "alipayFun": {
                    handleAlertAlipay(noDataItem, jsonObj);
                    break;
                }
                // Accepted, but does nothing, like pushClock.
                case "getPayBar": {
                    break;
                }
                case "fitoneScan":
                case "getScanResult": {
                    mJSResultMethodName = noDataItem.resultJs;
                    // Only needResult 1 passes the callback name through the scan activity;
                    // otherwise "" is passed and onActivityResult makes no call.
                    ActivityQRCodeScan.startForResult(mActivity, REQUEST_CODE_GET_QR_CODE, noDataItem.needResult == 1 ? mJSResultMethodName : "");
                    break;
                }
                case "pushMap": {
                    openMap(noDataItem);
                    break;
                }
                case "getLocalImage": {
                    getImage(noDataItem);
                    break;
                }
            }
        } catch (JSONException e) {
            Logger.e(e, e.getMessage());
            showAlert(alert);
        }
    }

    /**
     * Skips the dialog while the activity is finishing, since a dialog on a finishing window
     * cannot be shown.
     */
    private void showAlert(String message) {
        if (!mActivity.isFinishing()) {
            new DialogAlert(mActivity, message, null).show();
        }
    }

    /**
     * All four fields are required; a missing one throws before isAlertShare is used, although the
     * flag has already been set.
     */
    private void handleAlertShare(ItemWebAlertBase item) throws JSONException {
        isAlertShare = true;
        mAlertShareTitle = item.data.getString("title");
        mAlertShareContent = item.data.getString("content");
        mAlertShareImage = item.data.getString("img_ioc");
        mAlertShareUrl = item.data.getString("url");
        switch (item.type) {
            case "pushWeiboShare":
                shareToPlatform(SharePlatform.Weibo);
                break;
            case "pushFriendCircleShare":
                shareToPlatform(SharePlatform.WechatMoments);
                break;
            case "pushWechatFriendShare":
                shareToPlatform(SharePlatform.Wechat);
                break;
            case "pushShareBar":
                dialogShare.show();
                break;
        }
    }

    /**
     * The order string is read from the top-level "param", not from data. payV2 blocks until
     * payment ends, so it runs on a new thread and posts its result map to mHandler.
     */
    private void handleAlertAlipay(ItemWebAlertBase item, JSONObject jsonObject) throws JSONException {
        mJSResultMethodName = item.resultJs;
        final String orderInfo = jsonObject.getString("param");
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(mActivity); // 支付宝
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = MSG_ALIPAY;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Coordinates of 0,0 count as absent and return silently; otherwise a map app menu opens for
     * the point.
     */
    private void openMap(ItemWebAlertBase item) throws JSONException {
        String title = BaseItem.getString(item.data, "clubname");
        String content = BaseItem.getString(item.data, "locationdesc");
        double latitude = BaseItem.getDouble(item.data, "latitude");
        double longitude = BaseItem.getDouble(item.data, "longitude");
        if (latitude == 0 && longitude == 0) {
            return;
        }
        OpenMapUtils.showOpenMapMenu(mActivity, title, content, new LatLng(latitude, longitude));
    }

    /**
     * sourceType "camera" takes a photo; a missing or other value opens the album. The result
     * comes back in onActivityResult, which uploads it and passes the URL to the stored callback.
     */
    private void getImage(ItemWebAlertBase item) throws JSONException {
        String sourceType = "";
        if (item.data.has("sourceType")) {
            sourceType = item.data.getString("sourceType");
        }
        mJSResultMethodName = item.resultJs;
        if ("camera".equals(sourceType)) {
            PictureSelectorHelper.takePhoto(mActivity);
        } else {//默认本地相册
            PictureSelectorHelper.selectPicture(mActivity, true);
        }
    }

    /**
     * Decodes the base64 image and saves it as a bitmap through the same path as other saves.
     */
    private void saveBase64PictureToLocal(String base64Str) {
        Bitmap bitmap = ImageUtils.base64ToBitmap(base64Str);
        saveBitmapPictureToLocal(bitmap);
    }

    /**
     * Shows the wait dialog while Glide fetches the image; failure dismisses it here, and success
     * leaves the dismissal to saveBitmapPictureToLocal.
     */
    private void savePictureToLocal(String pictureUrl) {
        dialogWait.show();
        ImageUtils.preloadImage(mActivity, pictureUrl, new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                dialogWait.dismiss();
                ToastUtils.show(R.string.toast_web_save_picture_fail);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                saveBitmapPictureToLocal(ImageUtils.drawableToBitmap(drawable));
                return false;
            }
        });
    }

    private void saveBitmapPictureToLocal(Bitmap bitmap) {
        // Saves into a folder named after the app under the external cache dir, as web_<current
        // millis>.jpg, so every save gets a new name; both outcomes dismiss the wait dialog.
        ImageUtils.saveBitmapToFile(mActivity, bitmap, new File(mActivity.getExternalCacheDir(), mActivity.getString(R.string.app_name)), "web_" + System.currentTimeMillis() + ".jpg", true, new ImageUtils.OnSaveViewToFileListener() {
            @Override
            public void onSuccess(File file) {
                dialogWait.dismiss();
                ToastUtils.show(mActivity.getString(R.string.toast_web_save_picture_to_position, file.getPath()));
            }

            @Override
            public void onError() {
                dialogWait.dismiss();
                ToastUtils.show(R.string.toast_web_save_picture_fail);
            }
        });
    }

    /**
     * Joins the club with the auth code and the current user's real name; on success the user is
     * updated from the response and a toast names the club.
     */
    private void authClub(String authCode, String authClub) {
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("realname", GlobalModels.getCurrentUser().name);
        params.put("authCode", authCode);
        RxHttpUtils.post("app/clubs/join-club", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String msg) throws JSONException {
                ItemUser.parseJoinClub(responseBase.data);
                ToastUtils.show(mActivity.getString(R.string.toast_web_join_club_success, authClub));
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }

    //endregion

    //region 【分享相关代码】

    @SuppressLint("InflateParams")
    private void initShareDialog() {
        // The dismiss listener is this fragment, so closing the dialog clears any one-shot share
        // content.
        dialogShare = DialogShare.build(mActivity);
        dialogShare.setShareListener(new OnShareItemClickDialogListener());
        dialogShare.setOnDismissListener(this);
    }

    /**
     * Content is chosen in this order: one-shot content from a share command; then, if the page
     * said it shares itself, the page's per-platform JavaScript function; otherwise the title, URL
     * and default image of the current page.
     */
    private void shareToPlatform(SharePlatform platform) {
        String methodName = "";
        if (platform == SharePlatform.Weibo) {
            methodName = "javascript:getWeiboShare()";
        } else if (platform == SharePlatform.Wechat) {
            methodName = "javascript:getWechatFriendShare()";
        } else if (platform == SharePlatform.WechatMoments) {
            methodName = "javascript:getFriendCircleShare()";
        }

        if (isAlertShare) {
            isAlertShare = false;
            dialogShare.setShareContent(ShareContent.makeWeb(mActivity, mAlertShareTitle, mAlertShareContent, mAlertShareUrl, mAlertShareImage));
            dialogShare.share(platform);
        } else if (hasAlertShare) {
            mX5WebView.loadJS(methodName);
        } else {
            // When no title argument was given, the page title is used as both the share title and
            // the description.
            dialogShare.setShareContent(ShareContent.makeWeb(mActivity, TextUtils.isEmpty(mTitle) ? mX5WebView.getTitle() : mTitle, TextUtils.isEmpty(mTitle) ? mX5WebView.getTitle() : mTitle, mX5WebView.getUrl(), mShareImageUrl));
            dialogShare.share(platform);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (isAlertShare) {
            isAlertShare = false;
        }
    }

    //endregion

    @Override
    public void onClick(View view) {
        if (view == ivBack) {
            mActivity.finish();
        } else if (view == ivShare) {
            dialogShare.show();
        } else if (view == layEmptyView) {
            // Retries only while online: it restores the web view and reloads through bindData.
            if (NetWorkUtils.isNetworkConnected(mActivity)) {
                mX5WebView.setVisibility(View.VISIBLE);
                layEmptyView.setVisibility(View.GONE);
                bindData();
            } else {
                ToastUtils.show(R.string.toast_network_break);
            }
        } else if (view == btnAddPlanRemindNoMore) {
            setAddPlanRemindDialogNotEnable();
            dialogAddPlanRemind.dismiss();
        } else if (view == btnAddPlanRemindOk) {
            dialogAddPlanRemind.dismiss();
        } else if (view == ivAddPlan) {
            showAddPlanDialog();
        }
    }

    /**
     * Asks for confirmation before subscribing; cancelling does nothing.
     */
    private void showAddPlanDialog() {
        new DialogConfirm(mActivity, mActivity.getString(R.string.txt_web_plan_add_dialog_title), mActivity.getString(R.string.txt_web_plan_add_dialog_content), new DialogConfirm.OnDialogButtonClickListener() {
            @Override
            public boolean onConfirm(DialogConfirm dialog) {
                addPlanToServer();
                return false;
            }

            @Override
            public void onCancel(DialogConfirm dialog) {

            }
        }).show();
    }

    /**
     * Sends the plan type and id as strings. Success hides the add button; error code 2 also hides
     * it and shows the server message, while other errors show the message or a network-error
     * fallback.
     */
    private void addPlanToServer() {
        dialogWait.show();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("type", String.valueOf(mPlanType));
        params.put("planId", String.valueOf(mPlanId));
        RxHttpUtils.post("app/plans/subscribe", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String msg) {
                dialogWait.dismiss();
                ivAddPlan.setVisibility(View.GONE);
                ToastUtils.show(msg);
            }

            @Override
            public void onError(int code, String msg) {
                dialogWait.dismiss();
                if (code == 2) {
                    ivAddPlan.setVisibility(View.GONE);
                    ToastUtils.show(msg);
                } else {
                    ToastUtils.show(msg, R.string.toast_network_error);
                }
            }
        });
    }

    /**
     * Serves single-image uploads from onActivityResult; only the callbacks for a single success
     * and for failures act, and each of them closes the wait dialog.
     */
    private class OnAlertImageUploadListener implements TaskUploadFiles.OnUploadFilesListener {

        private final String mJSMethodName;

        OnAlertImageUploadListener(String jsMethodName) {
            mJSMethodName = jsMethodName;
        }

        @Override
        public void onGetUpyunSecretFail() {
            dialogWait.dismiss();
            ToastUtils.show(R.string.toast_web_upload_picture_fail);
        }

        @Override
        public void onGetUpyunSecretSuccess(String upyunPolicy, String upyunSignature) {

        }

        @Override
        public void onSingleSuccess(int totalCount, int currentIndex, String url) {
            dialogWait.dismiss();
            // The uploaded URL is passed in single quotes to the callback name captured when the
            // upload started.
            mX5WebView.loadJS("javascript:" + mJSMethodName + "('" + url + "')");
        }

        @Override
        public void onUploadFileError(String message) {
            dialogWait.dismiss();
            ToastUtils.show(R.string.toast_web_upload_picture_fail);
        }

        @Override
        public void onSuccess(List<String> urlList) {

        }

        @Override
        public void onCancelSuccess() {

        }

    }

    /**
     * Closes the share dialog, then shares to the chosen platform through the same content
     * selection used by direct share commands.
     */
    private class OnShareItemClickDialogListener extends DialogShare.OnShareDialogListener {

        @Override
        public boolean onPlatformClick(SharePlatform platform) {
            dialogShare.dismiss();
            shareToPlatform(platform);
            return true;
        }
    }

    /**
     * Normal shows the title bar; NoTitle hides it; Plan shows it and can add a subscribe button.
     */
    private enum PageType {
        /**
         * 正常
         */
        Normal,
        /**
         * 没有标题栏
         */
        NoTitle,
        /**
         * 计划详情页面
         */
        Plan
    }

    /**
     * sendData is not called on the UI thread, so it posts to mHandler; handleAlert then runs on
     * the main thread, just as for alert() messages.
     */
    private class JSInterface {

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @JavascriptInterface
        public void sendData(String data) {
            Logger.d("onJsBridge: " + data);
            mHandler.post(() -> handleAlert(data));
        }

    }

    /**
     * Gets every load progress value from 0 to 100 reported by the web view.
     */
    public interface OnLoadProgressChangeListener {
        void onProgressChange(int progress);
    }

    public void setOnProgress(OnLoadProgressChangeListener l) {
        mOnLoadProgressChangeListener = l;
    }

    /**
     * Works only after onCreateView, because the web view is created there.
     */
    public void loadUrl(String url) {
        mX5WebView.loadUrl(url);
    }

    /**
     * Returns true when a step back in web history used the back press; false tells the host to
     * handle back itself.
     */
    public boolean onBackButtonClick() {
        if (mX5WebView != null && mX5WebView.canGoBack()) {
            mX5WebView.goBack();
            return true;
        }
        return false;
    }

}
