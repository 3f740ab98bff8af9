/*
 * Shows the club home screen for the current role: bindData first paints the cached club, then
 * updateDataFromServer checks the stored role against the user's roles and fetches the club for
 * that role. Each club result replaces mClub, and refreshClub uses it to choose between the branch
 * list (clubType 9) and the title, top, role-content and bottom panels, with the bottom panel
 * shown only for the User role. A delay-comment id different from the last one triggers a tag
 * request that opens the comment dialog. Menus let the user switch role, share the club by QR code
 * or WeChat, scan a code, or join another branch, and role and club changes are announced through
 * EventBus.
 */
package cn.vallario.app.home.fragment;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.activity.ActivityDelayCommentDialog;
import cn.vallario.app.club.model.ItemClub;
import cn.vallario.app.club.model.ItemClubBranch;
import cn.vallario.app.club.model.ItemClubRole;
import cn.vallario.app.club.view.dialog.DialogClubBranchChoose;
import cn.vallario.app.common.activity.ActivityQRCodeScan;
import cn.vallario.app.common.fragment.BaseBindingFragment;
import cn.vallario.app.common.model.ItemDialogMenu;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.ItemUser;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ClubUnreadUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.util.share.Share;
import cn.vallario.app.common.util.share.ShareContent;
import cn.vallario.app.common.util.share.SharePlatform;
import cn.vallario.app.common.view.DialogMenu;
import cn.vallario.app.common.widget.qrcodereaderview.QRCodeCreator;
import cn.vallario.app.databinding.FragmentHomeClubBinding;
import cn.vallario.app.home.model.event.EventOnClubChanged;
import cn.vallario.app.home.model.event.EventOnRoleChanged;
import cn.vallario.app.home.view.ViewHomeClubBranchList;
import cn.vallario.app.home.view.ViewHomeClubTop;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 俱乐部
 */
public class FragmentHomeClub extends BaseBindingFragment<FragmentHomeClubBinding> implements ViewHomeClubBranchList.OnBranchClubClick, ViewHomeClubTop.OnShowBranchDialog {
    /**
     * Both menus are built on first use and then reused; the role menu's items are refilled on
     * every show, while the title menu keeps the items it was built with.
     */
    private DialogMenu dialogSwitchRoleMenu, dialogTitleMenu;
    private Dialog dialogClubShare;
    private ImageView ivQRCode;
    private RoleType mCurrentRoleType;
    /**
     * Starts at 0; the comment dialog is requested only when the club's delayCommentId differs
     * from this, so the same pending comment is not offered again on later reloads.
     */
    private int mLastDelayCommentId;//上次延迟评论的id
    /**
     * Epoch milliseconds of the last accepted server refresh; calls that arrive within 300 ms of
     * it are dropped.
     */
    private long mLastLoadTime; //上次加载时间
    /**
     * Coach info handed to the comment dialog; it stays an empty object until a club carries
     * coachInfoObject, and after that it keeps the last one seen.
     */
    private JSONObject mDelayCommentCoachInfo = new JSONObject();
    /**
     * Starts as an empty club so click handlers and refreshClub can read it before any data
     * arrives; cache and server results replace it as a whole.
     */
    private ItemClub mClub = new ItemClub();

    @Override
    protected void initVariable() {
        // Only a first snapshot; refreshRole overwrites it and may replace it with the user's
        // first role.
        mCurrentRoleType = GlobalModels.getCurrentRole();
    }

    @Override
    protected void initView() {
        resizeView(b.ivRole, 23, 23);
        resizePadding(b.ivRole, 5, 6, 5, 4);
        resizeText(b.tvRole, 15);
        resizeMargin(b.tvRole, 0, 3, 0, 3);
        resizeMargin(b.layClub, 100, 0, 100, 0);
        resizeText(b.tvClub, 15);
        resizePadding(b.tvClub, 0, 0, 23, 0);
        resizeView(b.ivClubBranch, 23, 23);
        resizePadding(b.ivClubBranch, 5, 6, 5, 4);
        resizeView(b.ivMenu, 48, 48);
        resizePadding(b.ivMenu, 15, 15, 15, 15);

        // The role unread badge stays hidden until showUnread is called.
        b.tvRoleUnread.setVisibility(View.GONE);
        b.layRoleContent.init(mActivity);
    }

    @Override
    protected void onListener() {
        b.layRole.setOnClickListener(v -> showSwitchRoleDialog());
        b.layClub.setOnClickListener(v -> {
            // For type 0 the branch arrow is hidden, and the chooser is not opened either.
            if (mClub.clubType == 0)
                return;
            new DialogClubBranchChoose(mActivity, mClub, this::changeClub).show();
        });
        b.ivMenu.setOnClickListener(v -> {
            if (mClub != null)
                showDialogTitleMenu();
        });
    }

    @Override
    protected void bindData() {
        // Cached data fills the screen before the network reply arrives; the server result then
        // overwrites mClub and redraws.
        getClubDataFromCache();
        updateDataFromServer();
    }

    /**
     * 刷新角色并从网络获取俱乐部数据（300毫秒内不重复加载）
     */
    public void updateDataFromServer() {
        // Callers outside the fragment can reach this before the binding exists; without the check
        // the role and club views would throw.
        if (b == null) {
            return;
        }

        // Example: after a load at t=800, a call at t=1000 is 200 ms later and is dropped; a call
        // at t=1100 passes and moves the mark to 1100.
        if (System.currentTimeMillis() - mLastLoadTime < 300)
            return;
        mLastLoadTime = System.currentTimeMillis();
        refreshRole();
        getClubDataFromServer();
    }

    private void refreshRole() {
        RoleType roleType = GlobalModels.getCurrentRole();
        mCurrentRoleType = roleType;
        // Starts as a simple item built from the stored role, so a label exists even when the user
        // has no roles at all.
        ItemClubRole role = ItemClubRole.getSimpleItemByRole(roleType);
        boolean found = false;
        // The loop only checks membership; when the role is found, the label still comes from the
        // simple item built above.
        for (ItemClubRole clubRole : GlobalModels.getCurrentUser().roles) {
            if (clubRole.role == roleType) {
                mCurrentRoleType = roleType;
                found = true;
                break;
            }
        }
        //当前角色不在用户角色中时，改用第一个角色
        if (!found) {
            // With an empty role list the simple item is kept, so mCurrentRoleType and the stored
            // role end up as the same value.
            if (!GlobalModels.getCurrentUser().roles.isEmpty())
                role = GlobalModels.getCurrentUser().roles.get(0);
            mCurrentRoleType = role.role;
            // Writing the fallback back keeps GlobalModels in step, because getClubDataFromServer
            // reads the role from there.
            GlobalModels.setCurrentRole(mCurrentRoleType);
        }

        // Set again in refreshClub, which also hides the bottom panel for a type 9 club whatever
        // the role.
        b.layBottom.setVisibility(mCurrentRoleType != RoleType.User ? View.GONE : View.VISIBLE);
        b.tvRole.setText(role.getText(mActivity));
        b.layRoleContent.refreshRole(mCurrentRoleType);
    }

    public void showUnread(boolean show) {
        b.tvRoleUnread.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 根据角色类型刷新我的俱乐部数据
     */
    private void refreshClub() {
        //如果是总部，则显示总部下的分部列表，各板块隐藏
        if (mClub.clubType == 9) {
            b.layTitle.setVisibility(View.GONE);
            b.layTop.setVisibility(View.GONE);
            b.layRoleContent.setVisibility(View.GONE);
            b.layBottom.setVisibility(View.GONE);
            b.layBranches.setVisibility(View.VISIBLE);
            b.layBranches.setData(mClub, this);
            // Returning here skips the delay-comment check and the role-content data for this club
            // type.
            return;
        }

        //否则显示首页内容板块
        b.layTitle.setVisibility(View.VISIBLE);
        b.layTop.setVisibility(View.VISIBLE);
        b.layTop.setData(mClub, this);
        b.layRoleContent.setVisibility(View.VISIBLE);
        if (mCurrentRoleType == RoleType.User) {
            b.layBottom.setVisibility(View.VISIBLE);
            b.layBottom.setData(mClub);
        } else {
            b.layBottom.setVisibility(View.GONE);
        }

        b.layBranches.setVisibility(View.GONE);

        //如果有需要评价的教练，则获取评价标签放入dialog
        if (mClub.hasDelayComment && mLastDelayCommentId != mClub.delayCommentId) {
            mLastDelayCommentId = mClub.delayCommentId;
            // If the new club has no coach info, the coach info from an earlier club is sent
            // instead.
            if (mClub.coachInfoObject != null) {
                mDelayCommentCoachInfo = mClub.coachInfoObject;
            }
            getDelayCommentTagDataFromServer(mClub.delayCommentId);
        }

        b.layRoleContent.refreshData(mClub);
    }

    public void refreshMembershipLocation() {
        b.layRoleContent.refreshMembershipLocation();
    }

    /**
     * 网络加载延迟评论的评论标签
     */
    private void getDelayCommentTagDataFromServer(final int delayId) {
        // Sends no parameters; on success the dialog activity gets the delay id, the coach info
        // and the tag data as JSON strings. Errors are ignored, and because mLastDelayCommentId is
        // already updated, the same comment is not requested again until a different id arrives.
        RxHttpUtils.post("app/DelayComemnt/tags", null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String msg) {
                ActivityDelayCommentDialog.redirectToActivity(mActivity, delayId, mDelayCommentCoachInfo.toString(), responseBase.data.toString());
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        });
    }

    private void getClubDataFromCache() {
        ItemClub club = GlobalModels.getCurrentClubFromCache();
        // A null cache leaves the views unchanged; the server reply fills them later.
        if (club != null) {
            mClub = club;
            b.tvClub.setText(mClub.name);
            // Type 0 hides the branch arrow and drops the right padding kept for it, and type 1
            // shows the arrow with 23 of padding; any other type, including 9, leaves both as they
            // were.
            if (mClub.clubType == 0) {
                b.ivClubBranch.setVisibility(View.GONE);
                resizePadding(b.tvClub, 0, 0, 0, 0);
            } else if (mClub.clubType == 1) {
                b.ivClubBranch.setVisibility(View.VISIBLE);
                resizePadding(b.tvClub, 0, 0, 23, 0);
            }
            refreshClub();
        }
    }

    /**
     * 网络获取数据
     */
    private void getClubDataFromServer() {
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // The role is read from GlobalModels, not mCurrentRoleType. When refreshRole falls back to
        // the first role, it stores that role in GlobalModels first.
        params.put("role", GlobalModels.getCurrentRole().workerType);

        RxHttpUtils.post("app/clubs/info2", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String msg) throws JSONException {
                // The reply replaces mClub and is stored as the current club in GlobalModels
                // before the screen is redrawn.
                mClub = ItemClub.parseItem(responseBase.data);
                b.tvClub.setText(mClub.name);
                if (mClub.clubType == 0) {
                    b.ivClubBranch.setVisibility(View.GONE);
                    resizePadding(b.tvClub, 0, 0, 0, 0);
                } else if (mClub.clubType == 1) {
                    b.ivClubBranch.setVisibility(View.VISIBLE);
                    resizePadding(b.tvClub, 0, 0, 23, 0);
                }
                GlobalModels.setCurrentClub(mClub);
                refreshClub();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        });
    }

    private void showSwitchRoleDialog() {
        if (dialogSwitchRoleMenu == null) {
            dialogSwitchRoleMenu = DialogMenu.build(mActivity)
                    .setOnItemClickListener(index -> {
                        ItemUser cacheUser = GlobalModels.getCurrentUser();
                        // The index comes from the list built below; this guard covers a roles
                        // list that has become shorter since that list was filled.
                        if (cacheUser == null || cacheUser.roles.size() <= index) {
                            return;
                        }

                        RoleType roleType = cacheUser.roles.get(index).role;
                        // Only the stored role changes and the event is posted; this fragment's
                        // views are not redrawn here.
                        GlobalModels.setCurrentRole(roleType);
                        EventBus.getDefault().post(new EventOnRoleChanged());
                    })
                    .setLayoutAttributes(Gravity.START | Gravity.TOP, -1, ScreenUtils.dp2px(42), realPx(3.0), -1);
        }
        List<ItemDialogMenu> list = new ArrayList<>();
        // Rebuilt on every show so entries follow the current roles and unread counts; each item's
        // index equals its role's index, which the click listener depends on.
        for (ItemClubRole clubRole : GlobalModels.getCurrentUser().roles) {
            list.add(new ItemDialogMenu(clubRole.getText(mActivity), clubRole.roleImgRes, ClubUnreadUtils.getRoleUnreadCount(clubRole.role) > 0));
        }
        dialogSwitchRoleMenu.setData(list);
        dialogSwitchRoleMenu.show();
    }

    private void showDialogTitleMenu() {
        if (dialogTitleMenu == null) {
            List<ItemDialogMenu> menus = new ArrayList<>();
            menus.add(new ItemDialogMenu(getString(R.string.txt_home_club_menu_share), R.drawable.ic_home_club_menu_share, false));
            menus.add(new ItemDialogMenu(getString(R.string.txt_home_club_menu_scan), R.drawable.ic_home_club_menu_scan, false));
            dialogTitleMenu = DialogMenu.build(mActivity)
                    .setData(menus)
                    .setOnItemClickListener(index -> {
                        // Indexes follow the order the menus were added above: 0 is share, 1 is
                        // scan.
                        if (index == 0) {
                            showShareClubDialog();
                        } else if (index == 1) {
                            ActivityQRCodeScan.start(mActivity);
                        }
                    })
                    .setLayoutAttributes(Gravity.END | Gravity.TOP, -1, ScreenUtils.dp2px(42), -1, realPx(3.0));
        }
        dialogTitleMenu.show();
    }

    @Override
    public void onShowBranchDialogClick() {
        // Opens the same chooser as tapping the club name, but without the type 0 check.
        new DialogClubBranchChoose(mActivity, mClub, this::changeClub).show();
    }

    @Override
    public void onJoinBranchClick(ItemClubBranch branch) {
        changeClub(branch);
    }

    private void changeClub(ItemClubBranch club) {
        // Choosing the club already joined does nothing; the branch's clubId is compared with the
        // current club's id.
        if (club.clubId == mClub.id) {
            return;
        }

        showWaitDialog();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // Joining is keyed by the branch's authCode.
        params.put("authCode", club.authCode);
        RxHttpUtils.post("app/clubs/join-club", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String msg) throws JSONException {
                dismissWaitDialog();
                ItemUser.parseJoinClub(responseBase.data);
                ToastUtils.show(responseBase.message);
                // The screen is not refreshed here; that is left to whatever receives
                // EventOnClubChanged.
                EventBus.getDefault().post(new EventOnClubChanged());
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                dismissWaitDialog();
                ToastUtils.show(errorMsg, R.string.toast_club_change_join_fail);
            }
        });
    }

    private void showShareClubDialog() {
        // The dialog and ivQRCode are created only once, in this branch; the code below relies on
        // it having run.
        if (dialogClubShare == null) {
            View view = View.inflate(mActivity, R.layout.dialog_share_club, null);
            dialogClubShare = new Dialog(mActivity, R.style.CustomDialog);

            ivQRCode = view.findViewById(R.id.iv_dialog_qr);
            View layWechat = view.findViewById(R.id.lay_share_wechat);
            View layWechatMoments = view.findViewById(R.id.lay_share_wechat_moments);
            layWechat.setOnClickListener(v -> share(SharePlatform.Wechat));
            layWechatMoments.setOnClickListener(v -> share(SharePlatform.WechatMoments));
            dialogClubShare.setContentView(view);
        }

        try {
            // The QR image is regenerated on each show from the current shareUrl, sized to half
            // the screen width; an empty URL keeps any earlier image.
            if (!TextUtils.isEmpty(mClub.shareUrl)) {
                ivQRCode.setImageBitmap(QRCodeCreator.createQRCode(mClub.shareUrl, ScreenUtils.getScreenWidth() / 2));
            }
        } catch (Exception e) {
            Logger.e(e, e.getMessage());
        }

        dialogClubShare.show();
    }

    private void share(SharePlatform sharePlatform) {
        // Stays null when the fragment has no view, and the share then goes out without an image.
        Bitmap bitmap = null;

        View layContent = getView();
        if (layContent != null) {
            // The fragment's whole root view is captured through its drawing cache to give the
            // share its picture.
            layContent.setDrawingCacheEnabled(true);
            layContent.buildDrawingCache();
            bitmap = layContent.getDrawingCache();
        }

        // WeChat chat and WeChat Moments get different titles; both are formatted with the club
        // name.
        int strTitleId = sharePlatform == SharePlatform.Wechat ?
                R.string.txt_home_club_share_title :
                R.string.txt_home_club_share_title2;
        ShareContent shareContent = ShareContent.makeWeb(mActivity,
                getString(strTitleId, mClub.name),
                getString(R.string.txt_home_club_share_content),
                mClub.shareUrl, bitmap);
        Share.build(mActivity, sharePlatform, shareContent).share();
    }
}
