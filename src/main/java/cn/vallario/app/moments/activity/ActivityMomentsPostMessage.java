/*
 * Lets the user compose a moment from text plus picked images, choose which targets to share it
 * to, and hand the post to ServicePostMessage. The three share toggles are read from
 * SharedPreferences at startup and written back on every change, so the last choice carries over
 * to the next post. Tapping post checks the content, disables the button and binds the service.
 * Posting itself starts only in onServiceConnected. That callback then chains the shares: Weibo
 * first, then WechatMoments from the Weibo result callback. The activity finishes when the last
 * chosen share succeeds, or at once when no share is chosen.
 */
package cn.vallario.app.moments.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vallario.app.ActivitiesContainer;
import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.club.service.ServicePostMessage;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.util.SPUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.util.share.Share;
import cn.vallario.app.common.util.share.ShareContent;
import cn.vallario.app.common.util.share.SharePlatform;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.moments.adapter.AdapterMomentsPostMessageImagesGrid;
import cn.vallario.app.pictureselector.PictureSelectorHelper;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;

public class ActivityMomentsPostMessage extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener
{
    /**
     * SharedPreferences keys for the three share toggles. Renaming a key loses the stored choice,
     * and initVariable falls back to its defaults.
     */
    private static final String SP_POST_SHARE_DIARY = "sp_post_share_diary";
    private static final String SP_POST_SHARE_WECHAT_MOMENTS = "sp_post_share_friend_circle";
    private static final String SP_POST_SHARE_WEIBO = "sp_post_share_weibo";

    /**
     * Closes any earlier compose screen through ActivitiesContainer before starting a new one.
     */
    public static void redirectToActivity(Activity activity)
    {
        /** finish any other open ActivityMomentsPostMessage **/
        ActivitiesContainer.getInstance().finishSpecialActivities(ActivityMomentsPostMessage.class);
        /** start the ActivityMomentsPostMessage in a new task **/
        Intent intent = new Intent(activity, ActivityMomentsPostMessage.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    private View ivBack;
    private View tvPost;
    private EditText etContent;
    private GridView gvImages;

    private View layShareDiary;
    private View layShareWechatMoments;
    private View layShareWeibo;
    private ImageView ivShareDiary;
    private TextView tvShareDiary;
    private ImageView ivShareWechatMoments;
    private TextView tvShareWechatMoments;
    private ImageView ivShareWeibo;
    private TextView tvShareWeibo;

    /**
     * Paths of the picked images, shown by the grid adapter. onItemClick relies on this list's
     * size to tell image cells from the add cell. A picker result replaces the list instead of
     * adding to it.
     */
    private ArrayList<String> mSelectImages = new ArrayList<>();
    private AdapterMomentsPostMessageImagesGrid mAdapter;

    /**
     * Trimmed text captured in post(). Both the service call and the share calls read it after the
     * bind completes.
     */
    private String mContent;
    private boolean mIsShareToDiary;
    private boolean mIsShareToWechatMoments;
    private boolean mIsShareToWeibo;

    /**
     * Holds the return value of bindService. onDestroy unbinds only when this is true, so a failed
     * bind is never unbound.
     */
    private boolean mIsBindService;
    private ServicePostMessage mServicePost;

    /**
     * Set in onItemClick just before the remove dialog opens, and read in its onConfirm.
     */
    private int mDeleteImagePosition;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result carrying the picker's request code changes the selection. A
        // cancelled pick leaves the list and grid as they were. The picker is opened with the
        // current list, and its full result replaces that list through clear plus addAll.
        if(Activity.RESULT_OK == resultCode)
        {
            if(PictureSelectorHelper.REQUEST_CODE == requestCode)
            {
                mSelectImages.clear();
                mSelectImages.addAll(PictureSelectorHelper.getImagePaths(data));
                mAdapter.notifyDataSetChanged(mSelectImages);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moments_post_message);

        // Order matters. initVariable creates the adapter and loads the toggles before initView
        // calls refreshShareView, and bindData attaches the adapter only after the views are
        // found.
        initVariable();
        initView();
        initListener();
        bindData();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if(mIsBindService)
        {
            unbindService(mConnection);
            mIsBindService = false;
        }
    }

    private void initVariable()
    {
        mActivity = this;
        mContent = "";
        // When nothing is stored yet, diary sharing defaults to on and the other two to off.
        mIsShareToDiary = SPUtils.getInstance().getBoolean(SP_POST_SHARE_DIARY, true);
        mIsShareToWechatMoments = SPUtils.getInstance().getBoolean(SP_POST_SHARE_WECHAT_MOMENTS, false);
        mIsShareToWeibo = SPUtils.getInstance().getBoolean(SP_POST_SHARE_WEIBO, false);
        mSelectImages = new ArrayList<>();
        mAdapter = new AdapterMomentsPostMessageImagesGrid(this);
    }

    private void initView()
    {
        TitleView layTitle = findViewById(R.id.lay_title);
        ivBack = layTitle.getBackButton();
        tvPost = layTitle.addTextButton(false, getString(R.string.txt_post_message_post));

        etContent = findViewById(R.id.et_post_content);
        gvImages = findViewById(R.id.gv_post_images);

        layShareDiary = findViewById(R.id.lay_post_share_diary);
        ivShareDiary = findViewById(R.id.iv_post_share_diary);
        tvShareDiary = findViewById(R.id.tv_post_share_diary);
        layShareWechatMoments = findViewById(R.id.lay_post_share_wechat_moments);
        ivShareWechatMoments = findViewById(R.id.iv_post_share_wechat_moments);
        tvShareWechatMoments = findViewById(R.id.tv_post_share_wechat_moments);
        layShareWeibo = findViewById(R.id.lay_post_share_weibo);
        ivShareWeibo = findViewById(R.id.iv_post_share_weibo);
        tvShareWeibo = findViewById(R.id.tv_post_share_weibo);

        // Only the Weibo toggle view is hidden here. mIsShareToWeibo is still loaded from
        // SharedPreferences and still checked in onServiceConnected.
        if(Constant.UNIQUE_NAME.equals("Iron"))
        {
            layShareWeibo.setVisibility(View.GONE);
        }

        /** color the share icons by the selection saved in SP **/
        refreshShareView();
    }

    private void initListener()
    {
        tvPost.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        layShareDiary.setOnClickListener(this);
        layShareWechatMoments.setOnClickListener(this);
        layShareWeibo.setOnClickListener(this);
        gvImages.setOnItemClickListener(this);
    }

    private void bindData()
    {
        etContent.setText(mContent);
        gvImages.setAdapter(mAdapter);
    }

    private void post()
    {
        // Trimming makes whitespace-only text count as empty in checkPost.
        mContent = etContent.getText().toString().trim();
        if(!checkPost())
            return;
        // The button stays disabled so a second tap cannot bind or post again while the first post
        // is in flight.
        tvPost.setEnabled(false);
        /** bind the post service; posting starts once it is connected **/
        Intent service = new Intent(this, ServicePostMessage.class);
        // BIND_AUTO_CREATE creates the service if it is not already running. The post is sent from
        // mConnection once the binding completes.
        mIsBindService = bindService(service, mConnection, Context.BIND_AUTO_CREATE);
    }

    private boolean checkPost()
    {
        // The post is rejected only when both parts are empty. Example: text "   " with no images
        // trims to "", so the toast shows and no bind happens. Empty text with one image passes.
        if(TextUtils.isEmpty(mContent) && mSelectImages.isEmpty())
        {
            ToastUtils.show(R.string.toast_post_message_empty);
            return false;
        }
        return true;
    }

    private void share2WechatMoments()
    {
        // Only the first picked image is shared. With no images the path is "", which is still
        // wrapped in a File.
        String shareImagePath = mSelectImages.isEmpty() ? "" : mSelectImages.get(0);
        Share.build(mActivity, SharePlatform.WechatMoments, ShareContent.makeTextImage(mActivity, mContent, new File(shareImagePath))).setResultCallback(new OnShareWechatMomentsResultListener()).share();
    }

    private void share2Weibo()
    {
        String shareImagePath = mSelectImages.isEmpty() ? "" : mSelectImages.get(0);
        Share.build(mActivity, SharePlatform.Weibo, ShareContent.makeTextImage(mActivity, mContent, new File(shareImagePath))).setResultCallback(new OnShareWeiboResultListener()).share();
    }

    @Override
    public void onClick(View v)
    {
        // Clicks are told apart by comparing the clicked view with the stored views. Each toggle
        // flips its flag, then refreshShareView recolors and persists it.
        if(v == ivBack)
        {
            finish();
        }
        else if(v == tvPost)
        {
            post();
        }
        else if(v == layShareDiary)
        {
            mIsShareToDiary = !mIsShareToDiary;
            refreshShareView();
        }
        else if(v == layShareWechatMoments)
        {
            mIsShareToWechatMoments = !mIsShareToWechatMoments;
            refreshShareView();
        }
        else if(v == layShareWeibo)
        {
            mIsShareToWeibo = !mIsShareToWeibo;
            refreshShareView();
        }
    }

    /**
     * Runs at startup as well as on every toggle, so the startup call rewrites the same stored
     * values.
     */
    private void refreshShareView()
    {
        /** color the share icons and texts by the share selection status **/
        setShareIconColor(ivShareDiary, tvShareDiary, mIsShareToDiary ? Constant.BASE_COLOR_1 : 0);
        // 0 stands for "not selected". setShareIconColor turns it into grey, so a chosen colour of
        // exactly 0 cannot be shown.
        setShareIconColor(ivShareWechatMoments, tvShareWechatMoments, mIsShareToWechatMoments ? Color.parseColor("#47A8FE") : 0);
        setShareIconColor(ivShareWeibo, tvShareWeibo, mIsShareToWeibo ? Color.parseColor("#F26262") : 0);

        /** store the share selection status in SharedPreferences(SP) **/
        SPUtils.getInstance().putBoolean(SP_POST_SHARE_DIARY, mIsShareToDiary);
        SPUtils.getInstance().putBoolean(SP_POST_SHARE_WECHAT_MOMENTS, mIsShareToWechatMoments);
        SPUtils.getInstance().putBoolean(SP_POST_SHARE_WEIBO, mIsShareToWeibo);
    }

    private void setShareIconColor(ImageView imageView, TextView textView, int color)
    {
        // Example: a diary toggle turned off passes 0, so both the icon tint and the text colour
        // become #bbbbbb.
        if(0 == color)
            color = Color.parseColor("#bbbbbb");
        imageView.setColorFilter(color);
        textView.setTextColor(color);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The cell at index size is the add cell. Example: with 3 images, positions 0 to 2 open
        // the remove dialog and position 3 opens the picker. The picker is limited to 9 images and
        // receives the current selection.
        if(position == mSelectImages.size())
        {
            /** show picture selector **/
            PictureSelectorHelper.selectPictures(mActivity, 9, true, mSelectImages);
        }
        else
        {
            /** remove selected image **/
            mDeleteImagePosition = position;
            showRemoveImageDialog();
        }
    }

    private void showRemoveImageDialog()
    {
        DialogConfirm dialog = new DialogConfirm(mActivity, getString(R.string.txt_post_message_delete_pic_title), getString(R.string.txt_post_message_delete_pic_content), new DialogConfirm.OnDialogButtonClickListener()
        {
            @Override
            public boolean onConfirm(DialogConfirm dialog)
            {
                // remove(int) removes by index, using the position saved in onItemClick. The grid
                // is then refreshed with the shortened list.
                mSelectImages.remove(mDeleteImagePosition);
                mAdapter.notifyDataSetChanged(mSelectImages);
                return false;
            }

            @Override
            public void onCancel(DialogConfirm dialog)
            {

            }
        });
        dialog.show();
    }

    /**
     * By the time this runs, the post has already been handed to the service. On success the
     * screen closes. On error the message is logged and shown, and the screen stays open.
     */
    private class OnShareWechatMomentsResultListener extends Share.OnShareResultCallback
    {
        @Override
        public void onFinish()
        {
            finish();
        }

        @Override
        public void onError(String msg)
        {
            Logger.e(msg);
            ToastUtils.show(msg);
        }
    }

    /**
     * Runs when Weibo was chosen. On success it continues to WechatMoments if that toggle is on,
     * otherwise it finishes.
     */
    private class OnShareWeiboResultListener extends Share.OnShareResultCallback
    {
        @Override
        public void onFinish()
        {
            if(mIsShareToWechatMoments)
                share2WechatMoments();
            else
                finish();
        }

        @Override
        public void onError(String msg)
        {
            Logger.e(msg);
            ToastUtils.show(msg);
        }
    }

    private final ServiceConnection mConnection = new ServiceConnection()
    {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service)
        {
            // The cast assumes the binder returned by ServicePostMessage is its PostMessageBinder.
            // The service receives the captured text, the image list and the diary flag.
            ServicePostMessage.PostMessageBinder binder = (ServicePostMessage.PostMessageBinder) service;
            mServicePost = binder.getService();
            /** start upload post content and post message **/
            mServicePost.startPostToMoments(mContent, mSelectImages, mIsShareToDiary);
            /** share to weibo and wechat moments **/
            if(mIsShareToWeibo)
            {
                // Weibo takes priority when both shares are on. Example: both on gives Weibo, then
                // WechatMoments from OnShareWeiboResultListener.onFinish, then finish.
                showWaitDialog();
                share2Weibo();
            }
            else if(mIsShareToWechatMoments)
            {
                showWaitDialog();
                share2WechatMoments();
            }
            else
            {
                // With no shares chosen, the screen closes right after the hand-off. onDestroy
                // then unbinds the service.
                finish();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name)
        {
            // Clears the reference when the service connection is lost. mIsBindService is left as
            // it is, so onDestroy still unbinds.
            mServicePost = null;
        }
    };
}
