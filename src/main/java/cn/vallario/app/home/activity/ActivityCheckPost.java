/*
 * Screen for posting a check-in: it shows the user's avatar and name, a toggle for also posting to
 * the club moments feed, and two fragments declared in the layout, one for composing and one for
 * sharing. A call to post binds the posting service. Once connected, the service is told to
 * upload, and the screen swaps to the share fragment with the toggle replaced by a progress row.
 * The result arrives as a main-thread event that either shows the success row or brings back the
 * compose fragment, and it unbinds the service in both cases. Public getters expose the hint,
 * content, images, count, user, share URL and request queue.
 */
package cn.vallario.app.home.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.service.ServicePostMessage;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.ItemUser;
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.SPUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.home.fragment.FragmentCheckPost;
import cn.vallario.app.home.fragment.FragmentCheckPostShare;
import cn.vallario.app.moments.model.event.EventMomentsPostFinish;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityCheckPost extends BaseActivity implements View.OnClickListener {

    /**
     * Preference key holding the last chosen state of the moments toggle, so the choice carries
     * over to later visits.
     */
    private final static String SP_POST_TO_MOMENTS = "sp_check_post_to_fitness_moments";
    private final static String INTENT_CHECK_COUNT = "intent_check_count";
    private final static String INTENT_POST_HINT = "intent_post_hint";
    private final static String INTENT_SHARE_URL = "intent_share_url";
    private Activity mActivity;

    /**
     * True from the moment the service starts the upload until the finish event arrives. While it
     * is set, the toggle row is hidden.
     */
    private boolean mIsPosting;//开始上传动态，等待结果
    private boolean mIsPostToMoments;//是否上传到动态
    private int mCheckCount;//打卡次数
    private String mContent;
    private String mPostHint;
    private String mShareUrl;//分享的地址
    private RequestQueue mQueue;
    private ItemUser mUser;
    /**
     * After onCreate, one list instance is kept and refilled by post, so the list returned by
     * getPostImages always reflects the latest submission.
     */
    private ArrayList<String> mSelectImages = new ArrayList<>();

    /**
     * Starts the screen with the check-in count, the hint for the compose field and the URL used
     * for sharing. A missing count is read back as 0.
     */
    public static void redirectToActivity(Activity activity, int checkCount, String postHint, String shareUrl) {
        Intent intent = new Intent(activity, ActivityCheckPost.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_CHECK_COUNT, checkCount);
        intent.putExtra(INTENT_POST_HINT, postHint);
        intent.putExtra(INTENT_SHARE_URL, shareUrl);
        activity.startActivity(intent);
    }

    private FragmentCheckPost mFragmentPost;
    private FragmentCheckPostShare mFragmentShare;

    //View
    private View ivBack;
    private ImageView ivAvatar;
    private TextView tvName;
    private View layPostToMoments;
    private ImageView ivPostToMoments;
    private TextView tvPostToMoments;
    private View layPosting;

    //发帖状态
    private View layPostSuccess;
    private Dialog dialogWait;

    /**
     * Forwards every result to the compose fragment, which is looked up in bindData, so results
     * can only be handled once onCreate has run.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        mFragmentPost.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initVariable comes before setContentView: FragmentCheckPost, declared in the layout,
        // reads getHint() while the layout is built, so the hint must be read from the intent first.
        initVariable();
        setContentView(R.layout.activity_check_post);
        initView();
        initListener();
        bindData();
    }

    private void initVariable() {
        mActivity = this;
        mQueue = Volley.newRequestQueue(this);
        mCheckCount = getIntent().getIntExtra(INTENT_CHECK_COUNT, 0);
        mShareUrl = getIntent().getStringExtra(INTENT_SHARE_URL);
        mUser = GlobalModels.getCurrentUser();
        // The toggle starts on only when the user belongs to a club (non-zero club id) and the
        // stored choice is true. With no stored value it starts off.
        mIsPostToMoments = mUser.clubId != 0 && SPUtils.getInstance().getBoolean(SP_POST_TO_MOMENTS, false);
        mPostHint = getIntent().getStringExtra(INTENT_POST_HINT);
        // Replaces the list made at field initialisation. From here on, post clears and refills
        // this instance rather than swapping it.
        mSelectImages = new ArrayList<String>();
    }

    private void initView() {
        TitleView titleView = findViewById(R.id.lay_title);
        ivBack = titleView.getBackButton();
        ivAvatar = findViewById(R.id.iv_check_post_avatar);
        tvName = findViewById(R.id.tv_check_post_name);
        layPostToMoments = findViewById(R.id.lay_check_post_to_moments);
        ivPostToMoments = findViewById(R.id.iv_check_post_to_moments);
        tvPostToMoments = findViewById(R.id.tv_check_post_to_moments);
        layPosting = findViewById(R.id.lay_check_post_posting);
        layPostSuccess = findViewById(R.id.lay_check_post_success);
        // The wait dialog is created here and dismissed in finish.
        dialogWait = DialogUtils.createWaitProgressDialog(mActivity, null);
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        layPostToMoments.setOnClickListener(this);
    }

    private void bindData() {
        ImageUtils.loadImage(mActivity, mUser.avatar, ivAvatar, R.drawable.default_avatar);
        tvName.setText(mUser.name);
        refreshPostToMomentsStatus();
        // The fragments come from the inflated layout, so they exist only after setContentView.
        // Both references must be set before onActivityResult, post or showPostShareFragment runs.
        mFragmentPost = (FragmentCheckPost) getSupportFragmentManager().findFragmentById(R.id.fragment_check_post);
        mFragmentShare = (FragmentCheckPostShare) getSupportFragmentManager().findFragmentById(R.id.fragment_check_post_share);
    }

    /**
     * Has two states. While posting, the progress row replaces the toggle row. Otherwise the
     * toggle shows grey with the disabled text when there is no club or the option is off, and
     * shows in the base color with the enabled text when both conditions hold.
     */
    private void refreshPostToMomentsStatus() {
        if (mIsPosting) {
            layPostToMoments.setVisibility(View.GONE);
            layPosting.setVisibility(View.VISIBLE);
        } else {
            layPostToMoments.setVisibility(View.VISIBLE);
            layPosting.setVisibility(View.GONE);
            if (mUser.clubId == 0 || !mIsPostToMoments) {
                ivPostToMoments.setColorFilter(Color.parseColor("#cdcdcd"));
                tvPostToMoments.setText(R.string.txt_check_post_to_moments_disable);
                tvPostToMoments.setTextColor(Color.parseColor("#cdcdcd"));
            } else {
                ivPostToMoments.setColorFilter(Constant.BASE_COLOR_1);
                tvPostToMoments.setText(R.string.txt_check_post_to_moments_enable);
                tvPostToMoments.setTextColor(Constant.BASE_COLOR_1);
            }
        }
    }

    /**
     * Sets the flag before refreshing so the progress row replaces the toggle, then slides to the
     * share fragment.
     */
    private void startPostingUI() {
        mIsPosting = true;
        refreshPostToMomentsStatus();
        showPostShareFragment(true);
    }

    /**
     * Swaps between the compose and share fragments. With show true, the share fragment enters
     * with its in animation and the compose fragment leaves with its out animation; with false,
     * the roles reverse.
     */
    private void showPostShareFragment(boolean show) {
        // No transaction is started once the activity is finishing or destroyed, since its
        // fragments are going away with it.
        if (isFinishing()) {
            return;
        }
        if (isDestroyed()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(show ? R.anim.anim_fragment_check_post_share_in : R.anim.anim_fragment_check_post_in,
                show ? R.anim.anim_fragment_check_post_out : R.anim.anim_fragment_check_post_share_out);
        Fragment fromFragment = show ? mFragmentPost : mFragmentShare;
        Fragment toFragment = show ? mFragmentShare : mFragmentPost;
        // commitAllowingStateLoss lets the swap go through even after the activity state has been
        // saved, for example when the result event arrives while the screen is in the background.
        // A swap made then is not restored with the saved state.
        transaction.hide(fromFragment).show(toFragment).commitAllowingStateLoss();
        if (show) {
            // The share fragment is refreshed each time it is shown, after post has stored the
            // content and images.
            mFragmentShare.updateData();
        }
    }

    /*服务*/
    private ServicePostMessage mServicePost;
    /**
     * The upload starts here rather than in post because the service instance is only reachable
     * once the binding connects. BIND_AUTO_CREATE in post creates the service if it is not
     * running.
     */
    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            ServicePostMessage.PostMessageBinder binder = (ServicePostMessage.PostMessageBinder) iBinder;
            mServicePost = binder.getService();
            // Passes the content, the kept image list and the toggle state as they stand at
            // connection time.
            mServicePost.startPostToCheck(mContent, mSelectImages, mIsPostToMoments);
            startPostingUI();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // The platform calls this only when the service connection is lost unexpectedly, not
            // on unbindService.
            mServicePost = null;
        }
    };

    /**
     * Stores the content and copies the images into the kept list, then binds the service. The
     * upload itself starts in onServiceConnected.
     */
    public void post(String content, List<String> images) {
        mContent = content;
        mSelectImages.clear();
        mSelectImages.addAll(images);
        Intent postMessageIntent = new Intent(this, ServicePostMessage.class);
        bindService(postMessageIntent, mConnection, BIND_AUTO_CREATE);
    }

    @Override
    public void onClick(View view) {
        if (view == ivBack) {
            finish();
            return;
        }
        if (view == layPostToMoments) {
            // Users without a club cannot turn the option on; they get a toast and the state stays
            // as it was. Otherwise the new state is saved to preferences, the row is redrawn and
            // the compose fragment is told.
            if (mUser.clubId != 0) {
                mIsPostToMoments = !mIsPostToMoments;
                SPUtils.getInstance().putBoolean(SP_POST_TO_MOMENTS, mIsPostToMoments);
                refreshPostToMomentsStatus();
                mFragmentPost.setShareToMoments(mIsPostToMoments);
            } else {
                ToastUtils.show(R.string.toast_check_post_to_moments_without_club);
            }
        }
    }

    @Override
    public void finish() {
        // Dismisses the wait dialog before the window closes so it is not left attached to a
        // finishing activity.
        dialogWait.dismiss();
        super.finish();
    }

    /**
     * Runs on the main thread, so views are touched directly. Events for other post types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostFinish(EventMomentsPostFinish post) {
        if (post.item.type == ServicePostMessage.Type.Check) {
            // On success the progress row goes away and the success row shows in place of the
            // toggle, while the share fragment stays on screen.
            if (post.success) {
                mIsPosting = false;
                refreshPostToMomentsStatus();
                layPostToMoments.setVisibility(View.GONE);
                layPostSuccess.setVisibility(View.VISIBLE);
                unbindService(mConnection);
            } else {
                ToastUtils.show(R.string.toast_check_post_post_fail);
                mIsPosting = false;
                refreshPostToMomentsStatus();
                showPostShareFragment(false);
                // On failure the post fragment returns for another try and the service connection
                // is released. On success the connection is released as well.
                unbindService(mConnection);
            }
        }
    }

    public String getHint() {
        return mPostHint;
    }

    public String getPostContent() {
        return mContent;
    }

    public List<String> getPostImages() {
        return mSelectImages;
    }

    public int getCheckCount() {
        return mCheckCount;
    }

    public ItemUser getUser_2() {
        return mUser;
    }

    public String getShareUrl() {
        return mShareUrl;
    }

    public RequestQueue getRequestQueue() {
        return mQueue;
    }

    @Override
    protected void onDestroy() {
        // Stops the Volley queue so pending requests are not dispatched once the screen is gone.
        // The null check covers a queue that was never created.
        if (mQueue != null) {
            mQueue.stop();
        }
        super.onDestroy();
    }
}
