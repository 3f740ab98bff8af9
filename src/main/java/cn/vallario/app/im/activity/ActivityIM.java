/*
 * Hosts a one-to-one chat screen for the peer ID passed in the intent. redirectToActivity rejects
 * a zero ID, passes ActivityIM.class to ActivitiesContainer and starts a new screen. onCreate then
 * reads the extras, builds the title bar, registers back handling and adds the fragments. The
 * message fragment created in bindData is shared by the back callback and onActivityResult, which
 * both delegate to it. A second fragment above it is chosen from the chat type or the current
 * role.
 */
package cn.vallario.app.im.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;

import cn.vallario.app.ActivitiesContainer;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.util.UserInfoUtils;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.dialog.DialogBottomMenu;
import cn.vallario.app.im.fragment.FragmentIMMessages;
import cn.vallario.app.im.fragment.FragmentIMTopClubMember;
import cn.vallario.app.im.fragment.FragmentIMTopComplaintInfo;
import cn.vallario.app.pictureselector.PictureSelectorHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 即时消息聊天页面
 */
public class ActivityIM extends BaseActivity implements View.OnClickListener {
    private static final String INTENT_TO_ID = "intent_to_id";
    private static final String INTENT_CHAT_TYPE = "intent_chat_type";
    private long mToId;
    private String mChatType;

    private TitleView layTitle;
    private View ivBack;

    private FragmentIMMessages mFragmentMessages;

    /**
     * 跳转到即时消息聊天页面
     *
     * @param context 当前上下文
     * @param toId    聊天对象ID，必传
     * @param type    聊天类型，传空字符串表示普通聊天
     */
    public static void redirectToActivity(Context context, long toId, String type) {
        // A zero ID gets a toast and opens no screen; zero is also the default initVariable reads
        // when the extra is absent.
        if (toId == 0) {
            ToastUtils.show(R.string.toast_im_error_user_id);
            return;
        }
        // ActivitiesContainer is handed ActivityIM.class before the new screen starts; it is the
        // same container each instance registers with in onCreate.
        ActivitiesContainer.getInstance().finishSpecialActivities(ActivityIM.class);

        Intent intent = new Intent(context, ActivityIM.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(INTENT_TO_ID, toId);
        intent.putExtra(INTENT_CHAT_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * 跳转到即时消息聊天页面
     *
     * @param context 当前上下文
     * @param toId    聊天对象ID，必传
     */
    public static void redirectToActivity(Context context, long toId) {
        // An empty type matches no special chat type in bindData, so the top fragment is then
        // chosen by role alone.
        redirectToActivity(context, toId, "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are forwarded; cancelled or failed results stop here.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // Picture picker results are handed unchanged to the message fragment.
            case PictureSelectorHelper.REQUEST_CODE:
                mFragmentMessages.onActivityResult(requestCode, resultCode, data);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitiesContainer.getInstance().addActivity(this);
        setContentView(R.layout.activity_im);

        // initVariable must run first because bindData reads mToId and mChatType from it.
        initVariable();
        initView();
        initListener();
        bindData();
    }

    private void initVariable() {
        mToId = getIntent().getLongExtra(INTENT_TO_ID, 0);
        mChatType = getIntent().getStringExtra(INTENT_CHAT_TYPE);
    }

    protected void initView() {
        layTitle = findViewById(R.id.lay_title);
        ivBack = layTitle.getBackButton();
        // The menu holds a single report entry, so the item handler ignores the position and
        // always opens the report screen.
        layTitle.addImageButton(false, R.drawable.ic_im_menu, 6.5f).setOnClickListener(v -> {
            List<String> items = new ArrayList<>();
            items.add(getString(R.string.txt_im_title_menu_report));

            new DialogBottomMenu(mActivity, "", items, (menu, position) -> {
                ActivityImReport.start(mActivity);
            }).show();
        });
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        // Enabled at creation, this callback takes over system back. The message fragment decides,
        // and only a true result finishes the screen; false leaves it open. mFragmentMessages is
        // assigned in bindData, which onCreate runs right after this, so it is set before any back
        // press.
        getOnBackPressedDispatcher().addCallback(mActivity, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                //判断是否可以返回
                if (mFragmentMessages.onBackPressed()) {
                    finish();
                }
            }
        });
    }

    private void bindData() {
        //顶部会根据角色不同
        //传递了类型
        if ("wefitFeedback".equals(mChatType)) {
            // The feedback chat type shows complaint details on top whatever the role; otherwise
            // only non-User roles get the member fragment, and plain users get no top fragment.
            getSupportFragmentManager().beginTransaction().add(R.id.lay_im_top_fragment, FragmentIMTopComplaintInfo.getFragment(mToId)).commit();
        } else
            //没有传递类型
            if (GlobalModels.getCurrentRole() != RoleType.User) {
            //如果是 业务角色，则进入员工信息详情
            getSupportFragmentManager().beginTransaction().add(R.id.lay_im_top_fragment, FragmentIMTopClubMember.getFragment(mToId)).commit();
        }

        //设置标题展示用户名
        UserInfoUtils.getInfoNeedUpdate((int) mToId, (info, isSuccess) -> {
            // A null info means the lookup failed and the title keeps its default; the ID was
            // narrowed to int for this call.
            if (info != null) {
                layTitle.setTitle(info.name);
            } else {
                ToastUtils.show("Get user info fail");
            }
        });

        //聊天内容
        mFragmentMessages = FragmentIMMessages.getFragment(mToId, mChatType);
        getSupportFragmentManager().beginTransaction().add(R.id.lay_im_messages_fragment, mFragmentMessages).commit();

        // ADJUST_RESIZE shrinks the layout when the keyboard opens so the input stays visible, and
        // ALWAYS_HIDDEN keeps the keyboard closed on entry.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onClick(View v) {
        // The title bar back button finishes directly, without asking the fragment as the system
        // back callback does.
        if (v == ivBack) {
            finish();
        }
    }

    /**
     * 获得当前相对方UserId  -- 聊天页面的使用
     */
    public long getCurrentToId() {
        // Returns the peer ID from the intent, or 0 if the extra was missing.
        return mToId;
    }
}
