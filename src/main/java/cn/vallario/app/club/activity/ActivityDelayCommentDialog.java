/*
 * Dialog-styled activity for rating a coach after the fact, sending a star rank, optional tags and
 * an optional text comment for the comment id given in the intent. The launch extras carry that
 * id, a coach-info JSON (avatar, realname) and a tag-data JSON with a "tags" array; initVariable
 * parses these before bindData builds one tag view per tag. Tag clicks keep mCheckedTags in step
 * with each view's checked state. Confirm needs at least one star, then posts, and the screen
 * closes only when the server reports cn 0.
 */
package cn.vallario.app.club.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vallario.app.App;
import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.club.view.StarView;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.widget.flowlayout.FlowLayout;
import cn.vallario.app.common.widget.flowlayout.TagLayoutDelayComment;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 补打标签窗口
 */
public class ActivityDelayCommentDialog extends Activity implements View.OnClickListener {
    private Activity mActivity;
    private View ivClose;
    private ImageView ivCoach;
    private TextView tvCoach;
    private StarView svStars;
    private FlowLayout flTags;
    private EditText etComment;
    private TextView tvConfirm;

    private Dialog dialogWait;
    private RequestQueue mQueue;
    /**
     * mTags holds every offered tag text in display order; mCheckedTags holds the selected texts
     * in click order and is what gets sent.
     */
    private List<String> mTags, mCheckedTags;
    private OnTagsClickListener mOnTagClick;

    /**
     * Comment id from the intent, 0 when the extra is missing.
     */
    private int mId;
    private String mCoachName, mCoachAvatar;

    private static final String INTENT_COMMENT_ID = "intent_comment_id";
    private static final String INTENT_COACH_INFO = "intent_coach_info";
    private static final String INTENT_TAGS_DATA = "intent_tags_data";

    public static void redirectToActivity(Context context, int id, String coachInfo, String tagsData) {
        Intent intent = new Intent(context, ActivityDelayCommentDialog.class);
        intent.putExtra(INTENT_COMMENT_ID, id);
        intent.putExtra(INTENT_COACH_INFO, coachInfo);
        intent.putExtra(INTENT_TAGS_DATA, tagsData);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);  // 栈内同一个实例在栈顶时，无需创建新实例
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delay_comment_dialog);
        initVariable();
        initView();
        initListener();
        bindData();
    }

    @Override
    protected void onDestroy() {
        if (mQueue != null) {
            // The filter accepts every request, so all pending requests, including an in-flight
            // submit, are cancelled before the queue stops and their callbacks are not delivered
            // to the destroyed screen.
            mQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(com.android.volley.Request<?> request) {
                    return true;
                }
            });
            mQueue.stop();
        }
        super.onDestroy();
    }

    private void initVariable() {
        mActivity = this;
        mQueue = Volley.newRequestQueue(this);
        mOnTagClick = new OnTagsClickListener();
        mTags = new ArrayList<>();
        mCheckedTags = new ArrayList<>();

        mId = getIntent().getIntExtra(INTENT_COMMENT_ID, 0);
        // One try block covers both extras: if the coach info fails to parse, the tags are never
        // read and the tag list stays empty.
        try {
            JSONObject jsonObject = new JSONObject(getIntent().getStringExtra(INTENT_COACH_INFO));
            mCoachAvatar = BaseItem.getString(jsonObject, "avatar");
            mCoachName = BaseItem.getString(jsonObject, "realname");

            JSONObject joTags = new JSONObject(getIntent().getStringExtra(INTENT_TAGS_DATA));
            JSONArray jaTags = BaseItem.getJSONArray(joTags, "tags");
            for (int i = 0; i < jaTags.length(); i++) {
                mTags.add(jaTags.getString(i));
            }
        } catch (JSONException e) {
            Logger.e(e, e.getMessage());
        }
    }

    private void initView() {
        ivClose = findViewById(R.id.iv_delay_comment_close);
        ivCoach = (ImageView) findViewById(R.id.iv_delay_comment_coach_avatar);
        tvCoach = (TextView) findViewById(R.id.tv_delay_comment_coach_name);
        svStars = (StarView) findViewById(R.id.sv_delay_comment);
        flTags = (FlowLayout) findViewById(R.id.fl_delay_comment);
        etComment = (EditText) findViewById(R.id.et_delay_comment);
        tvConfirm = (TextView) findViewById(R.id.tv_delay_comment_confirm);
        dialogWait = DialogUtils.createWaitProgressDialog(mActivity, null);

        Window window = getWindow();
        WindowManager.LayoutParams lps = window.getAttributes();
        // Fixed 300 x 449 dp window; with finish-on-touch-outside off, only the close button or a
        // successful submit closes it.
        lps.width = ScreenUtils.dp2px(300);
        lps.height = ScreenUtils.dp2px(449);
        window.setAttributes(lps);
        setFinishOnTouchOutside(false);
    }

    private void initListener() {
        tvConfirm.setOnClickListener(this);
        ivClose.setOnClickListener(this);
    }

    private void bindData() {
        tvCoach.setText(mCoachName);
        ImageUtils.loadImage(App.getInstance(), mCoachAvatar, ivCoach, R.drawable.default_coach);

        flTags.removeAllViews();
        for (int i = 0; i < mTags.size(); i++) {
            TagLayoutDelayComment tagLayout = new TagLayoutDelayComment(mActivity);
            flTags.addView(tagLayout);
            tagLayout.initTag(mTags.get(i));
            // The view's tag stores its index in mTags, which the click listener reads back to
            // find the tag text.
            tagLayout.setTag(i);
            tagLayout.setOnClickListener(mOnTagClick);
            // Every tag starts unchecked, which matches the empty mCheckedTags.
            tagLayout.setChecked(false);
        }
    }

    private void commitToServer() {
        dialogWait.show();
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("id", String.valueOf(mId));
        params.put("rank", String.valueOf(svStars.getCurrentStarNum()));
        // Selected tags are sent as a JSON array string such as ["a","b"]; "tag" and "comment" are
        // left out when empty, while "rank" is always sent.
        JSONArray jaTags = new JSONArray(mCheckedTags);
        if (jaTags.length() > 0) {
            params.put("tag", jaTags.toString());
        }
        if (!TextUtils.isEmpty(etComment.getText().toString())) {
            params.put("comment", etComment.getText().toString());
        }
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/DelayComemnt/comment", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                dialogWait.dismiss();
                try {
                    ItemResponseBase itemResponseBase = ItemResponseBase.parse(response);
                    if (itemResponseBase.cn == 0) {
                        // Only cn 0 closes the screen; otherwise the server's message is shown and
                        // the form stays open for another try.
                        finish();
                        ToastUtils.show(R.string.toast_delay_comment_commit_success);
                    } else {
                        ToastUtils.show(itemResponseBase.message);
                    }
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                    ToastUtils.show(R.string.toast_delay_comment_commit_fail);
                }
            }

            @Override
            public void onError(VolleyError error) {
                dialogWait.dismiss();
                ToastUtils.show(R.string.toast_delay_comment_commit_fail);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == tvConfirm) {
            // With zero stars, a toast is shown and nothing is sent.
            if (svStars.getCurrentStarNum() > 0) {
                commitToServer();
            } else {
                ToastUtils.show(R.string.toast_delay_comment_star_empty);
            }
        } else if (v == ivClose) {
            finish();
        }
    }

    class OnTagsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int index = (int) v.getTag();
            TagLayoutDelayComment tagLayout = (TagLayoutDelayComment) v;
            String text = mTags.get(index);
            if (tagLayout.isChecked()) {
                // Removes only the first matching text, so when two tags share the same text,
                // unchecking one removes a single entry.
                for (int i = 0; i < mCheckedTags.size(); i++) {
                    if (mCheckedTags.get(i).equals(text)) {
                        mCheckedTags.remove(i);
                        break;
                    }
                }
                tagLayout.setChecked(false);
            } else {
                mCheckedTags.add(text);
                tagLayout.setChecked(true);
            }
        }
    }
}
