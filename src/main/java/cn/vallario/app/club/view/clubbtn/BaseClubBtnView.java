/*
 * Base for club dashboard tiles: each subclass names a ViewBinding type argument, whose layout is
 * inflated by reflection into the shared frame's content area, and supplies a size in grid cells
 * plus a refreshUI body. After construction, callers give the tile layout params and then call
 * setData. setData stores the item, sizes the tile, lets the subclass draw, and wires either a
 * lock toast or onClick. onClick turns the item's jumpType string into a screen launch, first
 * handing btnType 2 items to the role-specific menu handlers. The resize helpers scale design
 * pixel values by the app-wide view ratio read once in the constructor.
 */
package cn.vallario.app.club.view.clubbtn;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.vallario.app.App;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.activity.ActivityClubPosterList;
import cn.vallario.app.club.model.ItemClubBtn;
import cn.vallario.app.club.model.ItemClubBtnData;
import cn.vallario.app.club.model.ItemClubRole;
import cn.vallario.app.club.view.dialog.DialogDirectorShareQrCode;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.crm.activity.ActivityCrmAddMember;
import cn.vallario.app.crm.activity.ActivityCrmCoachOrderList;
import cn.vallario.app.crm.activity.ActivityCrmCourseRecordList;
import cn.vallario.app.crm.activity.ActivityCrmMemberList;
import cn.vallario.app.crm.activity.ActivityCrmSalesRecord;
import cn.vallario.app.crm.activity.ActivityCrmTaskList;
import cn.vallario.app.crm.activity.ActivityDirectorAllStoreStatistics;
import cn.vallario.app.crm.activity.ActivityDirectorManageCoach;
import cn.vallario.app.crm.activity.ActivityDirectorManageMemberShip;
import cn.vallario.app.crm.activity.ActivityMembershipLocation;
import cn.vallario.app.databinding.ViewClubBtnFrameBinding;
import cn.vallario.app.device.activity.ActivityDeviceCabinetList;
import cn.vallario.app.device.activity.ActivityDeviceGateList;
import cn.vallario.app.device.activity.ActivityDeviceLightList;
import cn.vallario.app.device.activity.ActivityDeviceTypeList;
import cn.vallario.app.device.model.ItemDeviceType;
import cn.vallario.app.gym.activity.ActivityGymRecord;
import cn.vallario.app.im.activity.ActivityComplaintList;
import cn.vallario.app.order.activity.ActivityGroupCourseList;

import com.orhanobut.logger.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

public abstract class BaseClubBtnView<B extends ViewBinding> extends LinearLayout {
    /**
     * Multiplier from App.viewRatio() used by every resize helper to turn design values into
     * pixels; fixed for the life of the view.
     */
    protected final float mRatio;
    protected ViewClubBtnFrameBinding bFrame;
    /**
     * Subclass content binding; stays null if reflective inflation fails, so subclasses touching
     * it would then fail.
     */
    public B bContent;
    protected Context mContext;

    /**
     * Both set only in setData, before refreshUI runs, so subclasses can read them there; mData is
     * the same object as mItem.data.
     */
    public ItemClubBtn mItem;
    public ItemClubBtnData mData;

    /**
     * Tile size minus 12dp, recomputed on every setWidthWeight call; subclasses can use it to size
     * content.
     */
    public int mContentWidth;
    public int mContentHeight;

    public BaseClubBtnView(Context context) {
        this(context, null);
    }

    public BaseClubBtnView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseClubBtnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRatio = App.getInstance().viewRatio();
        mContext = context;
        // The frame is inflated without a parent and then added with full width and wrapped
        // height; it must exist before inflateContentBinding, which adds into its layFrameContent.
        bFrame = ViewClubBtnFrameBinding.inflate(LayoutInflater.from(context));
        addView(bFrame.getRoot(), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        inflateContentBinding();
    }

    /**
     * Reads B from the generic superclass of the runtime class, so it works only when the concrete
     * tile extends BaseClubBtnView<SomeBinding> directly; a deeper subclass yields a plain Class
     * and the cast throws ClassCastException. Any of the caught errors is logged and bContent
     * stays null, leaving the content area empty. Runs inside the base constructor, so subclass
     * field initializers have not run yet, but subclass constructor bodies can already use
     * bContent.
     */
    @SuppressWarnings("unchecked")
    protected void inflateContentBinding() {
        try {
            ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
            Class<B> entityClass = (Class<B>) type.getActualTypeArguments()[0];
            Method method = entityClass.getMethod("inflate", LayoutInflater.class);
            // The receiver is null because the generated inflate(LayoutInflater) is static.
            bContent = (B) method.invoke(null, LayoutInflater.from(mContext));
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | ClassCastException e) {
            Logger.e(e, e.getMessage());
        }
        if (bFrame != null && bContent != null) {
            bFrame.layFrameContent.addView(bContent.getRoot(), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
    }

    protected abstract void refreshUI();

    /**
     * Width in quarter-screen cells, so 4 spans the full row and 2 half of it; getHeightWeight
     * uses the same cell size.
     */
    protected abstract int getWidthWeight();

    protected abstract int getHeightWeight();

    /**
     * Order matters: mItem and mData must be set and the size applied before refreshUI, which
     * reads them and may override the size.
     */
    public void setData(ItemClubBtn item) {
        mItem = item;
        mData = item.data;
        bFrame.bvFrameUnread.setCount(item.count);
        setWidthWeight(getWidthWeight(), getHeightWeight());
        refreshUI();

        // A locked tile shows the lock overlay and only toasts item.msg, so onClick never runs;
        // the listener is replaced on every call, so re-binding an unlocked item restores normal
        // clicks.
        if (mItem.isLock) {
            bFrame.layFrameLock.setVisibility(VISIBLE);
            bFrame.ivFrameLock.setVisibility(VISIBLE);
            // Lock icon is 27 by 33 design px, scaled by mRatio.
            resizeView(bFrame.ivFrameLock, 27, 33);
            setOnClickListener(v -> ToastUtils.show(item.msg));
        } else {
            bFrame.layFrameLock.setVisibility(GONE);
            bFrame.ivFrameLock.setVisibility(GONE);
            setOnClickListener(v -> onClick());
        }
    }

    public void setUnread(int count) {
        bFrame.bvFrameUnread.setCount(count);
    }

    /**
     * Writes into the current layout params, so they must already be set. Example: with a 1080px
     * screen and dp2px(20) giving 60, a cell is (1080 - 60) / 4 = 255px; weights 2 by 1 give 510
     * by 255, and if dp2px(12) is 36 the content size is 474 by 219.
     */
    public void setWidthWeight(int widthWeight, int heightWeight) {
        int cellWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(20)) / 4;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = widthWeight * cellWidth;
        layoutParams.height = heightWeight * cellWidth;
        setLayoutParams(layoutParams);
        mContentWidth = layoutParams.width - ScreenUtils.dp2px(12);
        mContentHeight = layoutParams.height - ScreenUtils.dp2px(12);
    }

    /**
     * Accepts only '#' followed by six or eight characters (#RRGGBB or #AARRGGBB); null, empty or
     * other lengths fall back to white.
     */
    protected int parseColor(String colorStr) {
        if (!TextUtils.isEmpty(colorStr) && (colorStr.length() == 7 || colorStr.length() == 9) && colorStr.charAt(0) == '#') {
            return Color.parseColor(colorStr);
        } else {
            return Color.WHITE;
        }
    }

    protected void setTextColor(TextView textView, String colorStr) {
        textView.setTextColor(parseColor(colorStr));
    }

    protected void setBgColor(View view, String colorStr) {
        view.setBackgroundColor(parseColor(colorStr));
    }

    protected void onClick() {
        // The guard is needed because switching on a null String throws NullPointerException.
        if (mItem.jumpType == null) {
            return;
        }

        // 如果是前端只负责跳转
        if (mItem.btnType == 2) {
            if (GlobalModels.getCurrentRole() == RoleType.Coach) {
                ItemClubRole.onCoachMenuItemClick(mContext, mItem.jumpType, mItem.data.title, mItem.jumpUrl);
                return;
            } else if (GlobalModels.getCurrentRole() == RoleType.Membership) {
                ItemClubRole.onMembershipMenuItemClick(mContext, mItem.jumpType, mItem.data.title, mItem.jumpUrl);
                return;
            } else if (GlobalModels.getCurrentRole() == RoleType.Receptionist) {
                ItemClubRole.onReceptionistMenuItemClick(mContext, mItem.jumpType, mItem.data.title, mItem.jumpUrl);
                return;
            }
        }

        switch (mItem.jumpType) {
            case "poster":
                ActivityClubPosterList.start(mContext);
                break;
            case "dataquery":
                // Only Coach and Director get a screen; any other role does nothing here.
                if (GlobalModels.getCurrentRole() == RoleType.Coach) {
                    ActivityCrmSalesRecord.starter(mContext, mItem.data.title, RoleType.Coach);
                } else if (GlobalModels.getCurrentRole() == RoleType.Director) {
                    ActivityCrmSalesRecord.starterByDirector(mContext, mItem.data.title, mItem.data.salesCardType);
                }
                break;
            case "door":
                ItemDeviceType doorType = new ItemDeviceType();
                doorType.type = "door";
                doorType.name = mItem.data.title;
                ActivityDeviceGateList.start(mContext, doorType);
                break;
            case "light":
                ItemDeviceType lightType = new ItemDeviceType();
                lightType.type = "light";
                lightType.name = mItem.data.title;
                ActivityDeviceLightList.start(mContext, lightType);
                break;
            // Placing default mid-switch does not change matching: it runs only when no case
            // label, including those below it, equals jumpType.
            default:
                Logger.e("不支持的功能:" + mItem.jumpType);
                ToastUtils.show(R.string.toast_version_not_support);
                break;

            // h5功能
            case "dashboard":
            // These two open the URL with an empty title, while H5Model passes the tile title.
            case "feedbackManage":
                ActivityWeb.start(mContext, mItem.jumpUrl, "");
                break;
            case "H5Model":
                ActivityWeb.start(mContext, mItem.jumpUrl, mItem.data.title);
                break;

            case "toDo":
                ActivityCrmTaskList.start(mContext);
                break;

            case "allpotentialuser":
                // Stores permission flags in GlobalModels before opening the list; a value of 1
                // means true, anything else false.
                GlobalModels.sDirectorCanAllocatePotential = mItem.data.allotPotential == 1;
                ActivityCrmMemberList.start(mContext, RoleType.Director, MemberRole.PotentialCustomer, mItem.data.title);
                break;
            case "allmembers":
                GlobalModels.sDirectorCanAddMember = mItem.data.memberInput == 1;
                GlobalModels.sDirectorCanAllocateMember = mItem.data.allotVip == 1;
                ActivityCrmMemberList.start(mContext, RoleType.Director, MemberRole.Member, mItem.data.title);
                break;
            case "coachMange":
                ActivityDirectorManageCoach.redirectToActivity(mContext, mItem.data.title);
                break;
            case "membershipManage":
                ActivityDirectorManageMemberShip.redirectToActivity(mContext, mItem.data.title);
                break;
            case "statistics":
                ActivityDirectorAllStoreStatistics.redirectToActivity(mContext, mItem.data.title);
                break;
            case "SyllabusRecordList":
                ActivityGroupCourseList.redirectToActivityByManage(mContext, mItem.data.title);
                break;
            case "bookRecord":
                ActivityCrmCourseRecordList.start(mContext);
                break;
            case "deviceControl":
                ActivityDeviceTypeList.start(mContext);
                break;
            case "modal":
                new DialogDirectorShareQrCode(mContext, mItem.jumpUrl).show();
                break;
            case "cabinet":
                ActivityDeviceCabinetList.start(mContext);
                break;
            case "gps":
                ActivityMembershipLocation.redirectToActivity(mContext);
                break;
            case "debunk":
                ActivityComplaintList.start(mContext);
                break;
            case "readyRecord":
                ActivityCrmCoachOrderList.start(mContext);
                break;
            case "court":
                ActivityGymRecord.start(mContext);
                break;
            case "addVip":
                ActivityCrmAddMember.start(mContext);
                break;
            // An empty jumpType does nothing and skips the unsupported-feature toast.
            case "": // 占位
                break;
        }
    }

    /**
     * Example: size 12 with mRatio 2 gives 24px text.
     */
    protected void resizeText(TextView textView, float size) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size * mRatio);
    }

    /**
     * The int cast truncates toward zero, so small values can become 0.
     */
    protected int realPx(double px) {
        return (int) (px * mRatio);
    }

    protected void resizeView(View view, float width, float height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = (int) (width * mRatio);
        layoutParams.height = (int) (height * mRatio);
        view.setLayoutParams(layoutParams);
    }

    protected void resizeMargin(View view, float left, float top, float right, float bottom) {
        // The cast needs the view's params to be MarginLayoutParams; left and right map to start
        // and end, so they swap in right-to-left layouts.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginLayoutParams.setMarginStart(realPx(left));
        marginLayoutParams.topMargin = realPx(top);
        marginLayoutParams.setMarginEnd(realPx(right));
        marginLayoutParams.bottomMargin = realPx(bottom);
        view.setLayoutParams(marginLayoutParams);
    }

    protected void resizePadding(View view, float left, float top, float right, float bottom) {
        view.setPadding(realPx(left), realPx(top), realPx(right), realPx(bottom));
    }
}
