/*
 * Builds the top section of the CRM detail screen for a member or potential customer, including
 * the avatar, name, flags, phone actions, per-role info rows and a grid of menu entries.
 * bindDataByRole must run first, because it stores the viewer and target roles and inflates the
 * info rows. refreshMemberDetailHeaderInfo fills those rows from an ItemCrmDetailOld and rebuilds
 * the menu grid. Every child view reports to the single onClick, and info rows carry a Pair tag of
 * row index and row type so the handler can tell them apart. Edits to gender, label, group and
 * binding post to the server through RxHttpUtils, wrapped in the activity's wait dialog, and
 * change the cached item and row text only on success. The OnMemberDetailPostListener passed in
 * supplies the SMS template dialog, a detail reload and the posting of maintenance records.
 */
package cn.vallario.app.crm.view.detail;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.activity.ActivityPhysicalTest;
import cn.vallario.app.club.activity.ActivityPhysicalTestDetail;
import cn.vallario.app.common.activity.ActivityImageViewer;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.model.ItemDialogMenu;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.Gender;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.PermissionUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.DialogEditOne;
import cn.vallario.app.common.view.DialogMenu;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.common.widget.flowlayout.FlowLayout;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;
import cn.vallario.app.crm.activity.ActivityCrmAddPotential;
import cn.vallario.app.crm.activity.ActivityCrmDetailOld;
import cn.vallario.app.crm.model.ItemCrmMemberGroup;
import cn.vallario.app.crm.model.ItemCrmRelative;
import cn.vallario.app.crm.model.ItemCrmSource;
import cn.vallario.app.crm.model.ItemMemberDetailMenuOld;
import cn.vallario.app.crm.model.ItemMemberDetailNormalInfo;
import cn.vallario.app.crm.model.ItemSmsTemplate;
import cn.vallario.app.crm.model.detail.ItemCrmDetailOld;
import cn.vallario.app.crm.model.event.EventCrmMemberListNeedRefresh;
import cn.vallario.app.crm.view.DialogCrmCallMenu;
import cn.vallario.app.crm.view.DialogMemberDetailSmsTemplate;
import cn.vallario.app.crm.view.dialog.OptionCrmGroup;
import cn.vallario.app.order.activity.ActivityOrderCoachAddMember;
import cn.vallario.app.order.model.ItemCoachOrderTimeSchedule;
import cn.vallario.app.order.model.ItemScheduleVipUser;

import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself as the click listener for the header views, the tagged info rows and the bind
 * button, and dispatches by view identity in onClick.
 */
public class ViewCrmDetailHeaderOld extends LinearLayout implements View.OnClickListener {
    /**
     * The hosting activity, taken by casting the constructor's Context, is used for inflation,
     * strings, dialogs and the shared wait dialog.
     */
    private final ActivityCrmDetailOld mActivity;
    private RoundedImageView ivAvatar;
    private TextView tvName;
    private ImageView ivFlagRole;
    private ImageView ivFlagGender;
    private TextView tvFlagBirthday;
    private TextView tvFlagDue;
    private TextView tvFlagAppUser;
    private TextView tvLastMaintenanceDate;
    private TextView tvPhoneNumber;
    private ImageView ivSendSms;
    private ImageView ivCall;
    private ImageView ivPotentialEdit;
    private LinearLayout layMemberNormalInfo;
    private LinearLayout layMemberZone;
    private LinearLayout layAddOrder;
    private LinearLayout layAddPhysicalTest;
    private FlowLayout layMenu;
    private TextView tvMemberBindStatus;
    private DialogEditOne dialogEditLabel;
    /**
     * Set only by bindDataByRole; the SMS button, checkIsPostMaintenanceRecord and
     * onResponseBindStatus dereference it, so they depend on that call having happened.
     */
    private OnMemberDetailPostListener mOnPostListener;
    /**
     * Parallel to mNormalInfoItems: entry i is the content TextView of row i, so a row index from
     * a tag or loop addresses both lists.
     */
    private TextView[] tvNormalInfos;
    /**
     * Index of the info row most recently clicked. The gender and label server callbacks read it
     * when the response arrives, so it reflects whichever row was clicked last at that moment.
     */
    private int mNormalItemPosition;
    /**
     * Target id from ItemCrmRelative.targetId, sent to the server as id, vipUserId or
     * potentialUserId depending on the request.
     */
    private int mUserId;
    /**
     * Viewer id from ItemCrmRelative.sourceId; only the gender edit sends it, as coachId or
     * membershipId, and only when it is non-zero.
     */
    private int mMemberShipOrCoachId;
    private MemberRole mTargetMemberRole;
    private RoleType mSourceUserRole;
    /**
     * Label endpoint picked in bindDataByRole from the viewer/target role pair and used by
     * sendMemberLabelToServer.
     */
    private String mMemberLabelUrl;
    /**
     * Null until refreshMemberDetailHeaderInfo runs; the avatar, edit, order, test and call
     * handlers return early while it is null.
     */
    private ItemCrmDetailOld mItem;
    private List<ItemMemberDetailNormalInfo> mNormalInfoItems;
    private OptionCrmGroup mOptionGroups;
    /**
     * Index of the Group row, recorded by refreshInfo so changeGroupToServer can update that row
     * after the request succeeds.
     */
    private int mGroupPosition;

    public ViewCrmDetailHeaderOld(Context context) {
        this(context, null);
    }

    public ViewCrmDetailHeaderOld(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCrmDetailHeaderOld(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The cast means this view can only be inflated inside ActivityCrmDetailOld; any other
        // Context throws ClassCastException here.
        mActivity = (ActivityCrmDetailOld) context;

        // One group option helper is kept for the life of the view and reused by every changeGroup
        // dialog.
        mOptionGroups = new OptionCrmGroup();
        // initView must come before initListener, because the listeners are attached to views that
        // initView looks up.
        initView();
        initListener();
    }

    private void initView() {
        setOrientation(VERTICAL);
        // Inflating with a null parent discards the root's XML layout params, so addView gives it
        // the default params of this vertical LinearLayout.
        View root = View.inflate(mActivity, R.layout.header_member_detail, null);
        addView(root);

        ivAvatar = root.findViewById(R.id.iv_member_detail_avatar);
        tvName = root.findViewById(R.id.tv_member_detail_name);
        ivFlagRole = root.findViewById(R.id.iv_member_detail_flag_role);
        ivFlagGender = root.findViewById(R.id.iv_member_detail_flag_gender);
        tvFlagBirthday = root.findViewById(R.id.tv_member_detail_flag_birthday);
        tvFlagDue = root.findViewById(R.id.tv_member_detail_flag_due);
        tvFlagAppUser = root.findViewById(R.id.tv_member_detail_flag_app_user);
        tvLastMaintenanceDate = root.findViewById(R.id.tv_member_detail_last_maintenance_date);
        tvPhoneNumber = root.findViewById(R.id.tv_member_detail_phone_number);
        ivSendSms = root.findViewById(R.id.iv_member_detail_send_sms);
        ivCall = root.findViewById(R.id.iv_member_detail_call);
        ivPotentialEdit = root.findViewById(R.id.iv_member_detail_potential_edit);
        // This starts it hidden for every logged-in role. bindDataByRole turns it on for specific
        // viewer/target pairs, but never hides it.
        RoleType role = GlobalModels.getCurrentRole();
        if (RoleType.Coach == role || RoleType.Membership == role) {
            ivPotentialEdit.setVisibility(View.GONE);
        } else {
            ivPotentialEdit.setVisibility(View.GONE);
        }
        layMemberNormalInfo = root.findViewById(R.id.lay_member_detail_normal_info);
        layMemberZone = root.findViewById(R.id.lay_member_detail_member_zone);
        layAddOrder = root.findViewById(R.id.lay_member_detail_member_add_order);
        layAddPhysicalTest = root.findViewById(R.id.lay_member_detail_add_physical_test);
        // The menu grid is rebuilt by refreshMemberDetailHeaderInfo and made visible by
        // bindDataByRole only for some role pairs.
        layMenu = root.findViewById(R.id.lay_member_detail_menu);
    }

    /**
     * Info rows and menu items are created later, so their listeners are set where they are
     * inflated, not here.
     */
    private void initListener() {
        ivAvatar.setOnClickListener(this);
        ivPotentialEdit.setOnClickListener(this);
        ivSendSms.setOnClickListener(this);
        ivCall.setOnClickListener(this);
        tvPhoneNumber.setOnClickListener(this);
        layAddOrder.setOnClickListener(this);
        layAddPhysicalTest.setOnClickListener(this);
    }

    /**
     * Chooses the row definitions from the target role (potential customer or not) and the viewer
     * role, then inflates one row per definition into layMemberNormalInfo in list order.
     */
    private void addMemberNormalInfoView() {
        if (mTargetMemberRole == MemberRole.PotentialCustomer) {
            mNormalInfoItems = ItemMemberDetailNormalInfo.getPotentialCustomerHeaderItems(
                    mSourceUserRole, mActivity);
        } else {
            mNormalInfoItems = ItemMemberDetailNormalInfo.getMemberHeaderItems(
                    mSourceUserRole, mActivity);
        }

        // Sized to the item count so that row i and tvNormalInfos[i] always line up.
        tvNormalInfos = new TextView[mNormalInfoItems.size()];
        for (int i = 0; i < mNormalInfoItems.size(); i++) {
            ItemMemberDetailNormalInfo item = mNormalInfoItems.get(i);
            View view = View.inflate(mActivity, R.layout.item_member_detail_normal_info, null);
            LinearLayout layRoot = view.findViewById(R.id.lay_member_detail_normal_info_item_root);
            TextView tvName = view.findViewById(R.id.tv_member_detail_normal_info_item_name);
            TextView tvContent = view.findViewById(R.id.tv_member_detail_normal_info_item_content);
            TextView tvStatus = view.findViewById(R.id.tv_member_detail_normal_info_item_binding_status);
            ImageView ivMore = view.findViewById(R.id.iv_member_detail_normal_info_item_more);
            tvName.setText(item.name);
            tvNormalInfos[i] = tvContent;
            // Label, Gender and Group rows become clickable with a Pair tag of (index, type),
            // which onClick's fallback branch casts back to find the row and its kind.
            if (item.type == ItemMemberDetailNormalInfo.InfoItemType.Label
                    || item.type == ItemMemberDetailNormalInfo.InfoItemType.Gender
                    || item.type == ItemMemberDetailNormalInfo.InfoItemType.Group) {
                layRoot.setBackgroundResource(R.drawable.selector_clickable_bg_white);
                layRoot.setTag(new Pair<>(i, item.type));
                layRoot.setOnClickListener(this);
                ivMore.setVisibility(View.VISIBLE);
            } else if (item.type == ItemMemberDetailNormalInfo.InfoItemType.BindStatus) {
                tvMemberBindStatus = tvStatus;
                tvMemberBindStatus.setTag(new Pair<>(i, item.type));
                tvMemberBindStatus.setOnClickListener(this);
            }
            layMemberNormalInfo.addView(view);
        }
    }

    /**
     * Writes values from mItem into each row according to its type. Types not handled here, and
     * the Gender or Group cases with nothing to show, leave the row's current text as it is.
     */
    private void refreshInfo() {
        for (int i = 0; i < mNormalInfoItems.size(); i++) {
            ItemMemberDetailNormalInfo.InfoItemType type = mNormalInfoItems.get(i).type;
            if (type == ItemMemberDetailNormalInfo.InfoItemType.AddDate) {
                // A zero timestamp means no value and shows the empty placeholder string;
                // otherwise the add time is formatted as date and time.
                tvNormalInfos[i].setText(mItem.insertTime == 0 ? mActivity.getString(R.string.txt_member_detail_bind_empty) :
                        DateUtils.formatDate(mItem.insertTime, mActivity.getString(R.string.time_format_date_and_time)));
            } else if (type == ItemMemberDetailNormalInfo.InfoItemType.Gender) {
                // An unknown gender writes nothing, so the row keeps any earlier text.
                if (mItem.gender != ItemCrmDetailOld.UserGender.UnKnown) {
                    tvNormalInfos[i].setText(mItem.gender == ItemCrmDetailOld.UserGender.Male ?
                            R.string.txt_profile_gender_male : R.string.txt_profile_gender_female);
                }
            } else if (type == ItemMemberDetailNormalInfo.InfoItemType.Group) {
                mGroupPosition = i;
                ItemCrmMemberGroup group = null;
                // The group shown depends on the viewer: Membership reads membershipGroup and
                // Coach reads coachGroup. Other viewer roles set no text.
                if (mSourceUserRole == RoleType.Membership) {
                    group = mItem.membershipGroup;
                } else if (mSourceUserRole == RoleType.Coach) {
                    group = mItem.coachGroup;
                }
                if (group != null) tvNormalInfos[i].setText(group.title);
            } else if (type == ItemMemberDetailNormalInfo.InfoItemType.Label) {
                tvNormalInfos[i].setText(ItemMemberDetailNormalInfo.parserLabelWithCommaSymbol(mItem.userLabel, mActivity));
            } else if (type == ItemMemberDetailNormalInfo.InfoItemType.BindStatus) {
                setBindStatus(i);
            } else if (type == ItemMemberDetailNormalInfo.InfoItemType.DueToDate) {
                // The due date uses a fixed yyyy-MM-dd pattern rather than a resource format, and
                // zero shows the placeholder.
                tvNormalInfos[i].setText(mItem.dueToTime == 0 ? mActivity.getString(R.string.txt_member_detail_bind_empty) :
                        DateUtils.formatDate(mItem.dueToTime, "yyyy-MM-dd"));
            } else if (type == ItemMemberDetailNormalInfo.InfoItemType.TimesCard) {
                tvNormalInfos[i].setText(mItem.onceCardName);
            } else if (type == ItemMemberDetailNormalInfo.InfoItemType.Birthday) {
                tvNormalInfos[i].setText(mItem.birthdayDate == 0 ? mActivity.getString(R.string.txt_member_detail_bind_empty) :
                        DateUtils.formatDate(mItem.birthdayDate, mActivity.getString(R.string.time_format_date)));
            } else if (type == ItemMemberDetailNormalInfo.InfoItemType.CustomerSource) {
                ItemCrmSource source = mItem.memberSource;
                // A missing source, or one with an empty name, shows the placeholder instead of a
                // blank.
                tvNormalInfos[i].setText((source == null || TextUtils.isEmpty(source.name)) ?
                        mActivity.getString(R.string.txt_member_detail_bind_empty) : source.name);
            } else if (type == ItemMemberDetailNormalInfo.InfoItemType.Remark) {
                tvNormalInfos[i].setText(mItem.remark);
            }
        }
    }

    /**
     * Formats the bind text with the membership name first and the coach name second, replacing
     * each empty name with the placeholder, then decides whether the bind button is shown and what
     * it says.
     */
    private void setBindStatus(int pos) {
        String content = String.format(mActivity.getString(R.string.txt_member_detail_bind_role),
                TextUtils.isEmpty(mItem.boundMembershipName) ? mActivity.getString(R.string.txt_member_detail_bind_empty) : mItem.boundMembershipName,
                TextUtils.isEmpty(mItem.boundCoachName) ? mActivity.getString(R.string.txt_member_detail_bind_empty) : mItem.boundCoachName);
        // Without a current club the method returns here, leaving the row text and the bind button
        // as they were.
        if (GlobalModels.getCurrentClub() == null) return;
        // 如果导店版本低
        if (GlobalModels.getCurrentClub().clubVersion == 1) {
            // Keeps only the second comma-separated piece of the formatted text, so "x,y" becomes
            // "y". The formatted text needs at least one comma for index 1 to exist, and a comma
            // inside the membership name would change which piece is kept.
            content = content.split(",")[1];
        }

        tvNormalInfos[pos].setText(content);
        // 设置按钮状态
        RoleType role = GlobalModels.getCurrentRole();
        // Only Coach and Membership viewers can ever see the button; every other role gets
        // INVISIBLE, which hides it but keeps its space.
        if (role == RoleType.Coach || role == RoleType.Membership) {
            // 只在部分情况下显示解绑/绑定接口
            if (role == RoleType.Membership && !TextUtils.isEmpty(mItem.boundMembershipName) && !mItem.isMyMember) {
                tvMemberBindStatus.setVisibility(View.INVISIBLE);
            } else {
                // Otherwise the server flags decide: own member plus isShowUnbindBtn shows Unbind,
                // not own plus isShowBindBtn shows Bind, and any other combination hides the
                // button.
                if (mItem.isMyMember && mItem.isShowUnbindBtn) {
                    tvMemberBindStatus.setVisibility(View.VISIBLE);
                    tvMemberBindStatus.setText(R.string.txt_member_detail_unbind);
                } else if (!mItem.isMyMember && mItem.isShowBindBtn) {
                    tvMemberBindStatus.setVisibility(View.VISIBLE);
                    tvMemberBindStatus.setText(R.string.txt_member_detail_bind);
                } else {
                    tvMemberBindStatus.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            tvMemberBindStatus.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Maps the int sent to the server back to the enum. It updates the cached item, the row at
     * mNormalItemPosition and the header gender icon, and any value other than male or female
     * clears the text and hides the icon.
     */
    private void refreshGenderView(int genderInt) {
        if (genderInt == ItemCrmDetailOld.UserGender.Male.genderValue) {
            mItem.gender = ItemCrmDetailOld.UserGender.Male;
            tvNormalInfos[mNormalItemPosition].setText(R.string.txt_profile_gender_male);
            ivFlagGender.setVisibility(VISIBLE);
            ivFlagGender.setImageResource(R.drawable.ic_member_gender_male);
        } else if (genderInt == ItemCrmDetailOld.UserGender.Female.genderValue) {
            mItem.gender = ItemCrmDetailOld.UserGender.Female;
            tvNormalInfos[mNormalItemPosition].setText(R.string.txt_profile_gender_female);
            ivFlagGender.setVisibility(VISIBLE);
            ivFlagGender.setImageResource(R.drawable.ic_member_female);
        } else {
            mItem.gender = ItemCrmDetailOld.UserGender.UnKnown;
            tvNormalInfos[mNormalItemPosition].setText("");
            ivFlagGender.setVisibility(GONE);
        }
    }

    /**
     * Header views are matched by identity first; any other view reaching this method is treated
     * as a tagged info row or bind button.
     */
    @Override
    public void onClick(View v) {
        if (v == ivAvatar) {
            if (mItem == null || TextUtils.isEmpty(mItem.avatar)) return;
            ActivityImageViewer.start(mActivity, mItem.avatar);
        } else if (v == ivCall || v == tvPhoneNumber) {
            call();
        } else if (v == ivSendSms) {
            // The SMS dialog is owned by the listener, and a null dialog makes the button do
            // nothing.
            if (mOnPostListener.getSmsTemplateDialog() != null) {
                mOnPostListener.getSmsTemplateDialog().show();
            }
        } else if (v == ivPotentialEdit) {
            if (mItem == null) return;
            ItemCrmMemberGroup group;
            // Coach viewers pass the coach group to the edit screen; every other viewer passes the
            // membership group.
            if (mSourceUserRole == RoleType.Coach) {
                group = mItem.coachGroup;
            } else {
                group = mItem.membershipGroup;
            }
            ActivityCrmAddPotential.startEdit(mActivity, mUserId, mItem.realName, mItem.phone,
                    Gender.getByInt(mItem.gender.genderValue), group, mItem.memberSource, mItem.remark);
        } else if (v == layAddOrder) {
            if (mItem == null) return;
            // Converts the detail into the schedule user the order screen expects: id takes
            // userId, and vipUserId is copied separately.
            ItemScheduleVipUser vipUser = new ItemScheduleVipUser();
            vipUser.avatar = mItem.avatar;
            vipUser.realName = mItem.realName;
            vipUser.recentlyCourseTime = mItem.studentSpendTime;
            vipUser.vipUserId = mItem.vipUserId;
            vipUser.id = mItem.userId;
            // Parsing the club's open hours can throw; the exception is logged and its message
            // toasted, and the order screen is not opened.
            try {
                ActivityOrderCoachAddMember.redirectToActivity(mActivity, vipUser, ItemCoachOrderTimeSchedule.parseTodayTimeData(mItem.clubStartTime, mItem.clubEndTime));
            } catch (Exception e) {
                Logger.e(e, e.getMessage());
                ToastUtils.show(e.getMessage());
            }
        } else if (v == layAddPhysicalTest) {
            if (mItem == null) return;
            ActivityPhysicalTestDetail.startCreate(mActivity, mItem.vipUserId);
        } else {
            // Unchecked cast of the tag set in addMemberNormalInfoView; only views given a Pair
            // tag there should reach this branch.
            Pair<Integer, ItemMemberDetailNormalInfo.InfoItemType> tag =
                    (Pair<Integer, ItemMemberDetailNormalInfo.InfoItemType>) v.getTag();
            mNormalItemPosition = tag.first;
            ItemMemberDetailNormalInfo.InfoItemType type = tag.second;
            if (type == ItemMemberDetailNormalInfo.InfoItemType.Gender) {
                List<ItemDialogMenu> menuList = new ArrayList<>();
                // Male is added first and female second, and the item-click lambda maps position 0
                // to male and any other position to female, so the two must stay in this order.
                menuList.add(new ItemDialogMenu("        " + mActivity.getString(R.string.txt_profile_gender_male) + "        ", 0, false));
                menuList.add(new ItemDialogMenu("        " + mActivity.getString(R.string.txt_profile_gender_female) + "        ", 0, false));
                DialogMenu.build(mActivity)
                        .setData(menuList)
                        .setOnItemClickListener(pos -> {
                            ItemCrmDetailOld.UserGender gender = pos == 0 ?
                                    ItemCrmDetailOld.UserGender.Male : ItemCrmDetailOld.UserGender.Female;
                            // The cached item and the views change only after the server confirms,
                            // in refreshGenderView.
                            sendGenderDataToServer(gender.genderValue, mItem);
                        })
                        .show();
            } else if (type == ItemMemberDetailNormalInfo.InfoItemType.Label) {
                // The current row text prefills the editor, unless it equals the no-label
                // placeholder, in which case the editor starts empty.
                String content = tvNormalInfos[mNormalItemPosition].getText().toString();
                // The label dialog is built once and reused; confirming posts the typed text
                // through sendMemberLabelToServer.
                if (dialogEditLabel == null) {
                    dialogEditLabel = DialogEditOne.build(mActivity)
                            .setDescription(R.string.txt_member_detail_edit_label_dialog_prompt)
                            .setTitleRes(R.string.txt_member_detail_edit_label_dialog_title)
                            .setOnClickListener(new DialogEditOne.OnDialogButtonClickListener() {
                                @Override
                                public boolean onConfirm(String content) {
                                    sendMemberLabelToServer(content);
                                    return false;
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                }
                if (!mActivity.getString(R.string.txt_member_detail_no_label).equals(content)) {
                    dialogEditLabel.setContent(content);
                } else {
                    dialogEditLabel.setContent("");
                }
                dialogEditLabel.show();
            } else if (type == ItemMemberDetailNormalInfo.InfoItemType.BindStatus) {
                // Own members get an unbind request and everyone else a bind request, based on
                // isMyMember in the cached item.
                if (mItem.isMyMember) {
                    sendUnBindDataToServer();
                } else {
                    sendBindDataToServer();
                }
            } else if (type == ItemMemberDetailNormalInfo.InfoItemType.Group) {
                changeGroup();
            }
        }
    }

    /**
     * Does nothing until detail data has arrived; the dialog needs both roles to offer call
     * options for this target.
     */
    private void call() {
        if (mItem != null) {
            new DialogCrmCallMenu(mActivity, mSourceUserRole, mTargetMemberRole, mUserId, mItem.phone).show();
        }
    }

    /**
     * Preselects the current group for the viewer role, membership for Membership and coach for
     * any other role, then hands the chosen group to changeGroupToServer.
     */
    private void changeGroup() {
        ItemCrmMemberGroup group = null;
        if (mSourceUserRole == RoleType.Membership) {
            group = mItem.membershipGroup;
        } else {
            group = mItem.coachGroup;
        }
        mOptionGroups.showChooseDialog(mActivity, mSourceUserRole, mTargetMemberRole, group,
                this::changeGroupToServer);
    }

    /**
     * Sends the chosen level and group to a batch endpoint with a single id followed by a comma,
     * so id 123 is sent as "123,". Potential customers use potentialUserId and everyone else
     * vipUserId.
     */
    private void changeGroupToServer(ItemCrmMemberGroup group) {
        mActivity.showWaitDialog();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("levelId", group.id);
        params.put("group", group.group);
        String url;
        if (mTargetMemberRole == MemberRole.PotentialCustomer) {
            params.put("vipUserIds", mItem.potentialUserId + ",");
            url = "app/club/membership/maintain/batch-set-potential-user-mark-level";
        } else {
            params.put("vipUserIds", mItem.vipUserId + ",");
            url = "app/club/membership/maintain/batch-set-mark-level";
        }
        RxHttpUtils.post(url, params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase baseResponse, String message) {
                mActivity.dismissWaitDialog();
                // On success the cached group for the viewer role is replaced and the Group row
                // updated, and an event asks the member list to reload.
                if (mSourceUserRole == RoleType.Membership) {
                    mItem.membershipGroup = group;
                } else if (mSourceUserRole == RoleType.Coach) {
                    mItem.coachGroup = group;
                }
                tvNormalInfos[mGroupPosition].setText(group.title);
                ToastUtils.show(message);
                EventBus.getDefault().post(new EventCrmMemberListNeedRefresh(false));
            }

            @Override
            public void onError(int code, String message) {
                mActivity.dismissWaitDialog();
                ToastUtils.show(message, R.string.toast_network_error);
            }
        });
    }

    /**
     * 检测是否记录短信
     */
    public void checkIsPostMaintenanceRecord() {
        // Runs only when the listener's SMS template dialog reports that a message was sent. It
        // asks permission to read SMS, and on consent looks up the message sent to this phone
        // since the send click and posts it as a maintenance record.
        DialogMemberDetailSmsTemplate smsTemplateDialog = mOnPostListener.getSmsTemplateDialog();
        if (smsTemplateDialog == null || !smsTemplateDialog.isSendMsg()) return;
        DialogConfirm dialog = new DialogConfirm(
                mActivity,
                mActivity.getString(R.string.txt_member_detail_read_sms_record_dialog_title),
                mActivity.getString(R.string.txt_member_detail_read_sms_record_dialog_content,
                        mActivity.getString(R.string.app_name)),
                mActivity.getString(R.string.txt_member_detail_read_sms_record_dialog_refuse),
                mActivity.getString(R.string.txt_member_detail_read_sms_record_dialog_allow),
                new DialogConfirm.OnDialogButtonClickListener() {
                    @Override
                    public boolean onConfirm(DialogConfirm dialog) {
                        PermissionUtils.performPermissions(mActivity,
                                mActivity.getString(R.string.toast_member_detail_read_sms_permission),
                                aBoolean -> {
                                    if (aBoolean) {
                                        // The local SMS lookup is limited to this member's phone
                                        // and to messages from the time the send button was
                                        // clicked onward.
                                        String sms = ItemSmsTemplate.parseSmsMsgFromLocalDataBase(mActivity, mItem.phone, smsTemplateDialog.getClickSendSmsDate());
                                        if (!TextUtils.isEmpty(sms)) {
                                            String content;
                                            // A message that already starts with the name has it
                                            // wrapped in brackets; String.replace brackets every
                                            // occurrence, so "Ann hi Ann" becomes "[Ann] hi
                                            // [Ann]". Otherwise "[name]" is put in front.
                                            if (sms.startsWith(mItem.realName)) {
                                                content = sms.replace(mItem.realName,
                                                        "[" + mItem.realName + "]");
                                            } else {
                                                content = "[" + mItem.realName + "]" + sms;
                                            }
                                            // The record text is the SMS label string followed by
                                            // the tagged message; nothing is sent if the lookup
                                            // returned an empty string.
                                            mOnPostListener.sendRecord(mActivity.getString(R.string.txt_member_detail_sms) + content);
                                        }
                                    }
                                }, new IPermission[]{PermissionLists.getReadSmsPermission()});
                        return false;
                    }

                    @Override
                    public void onCancel(DialogConfirm dialog) {
                    }
                });
        dialog.show();
        // The sent flag is cleared as soon as the prompt appears, whatever the user then picks, so
        // one send leads to at most one prompt.
        smsTemplateDialog.setSendMsgFlag(false);
    }

    /**
     * Stores the roles and ids from the relation, builds the info rows for those roles, then sets
     * the label endpoint and the visible sections for the viewer/target pair. It must run before
     * refreshMemberDetailHeaderInfo, since refreshInfo walks the rows built here.
     */
    public void bindDataByRole(ItemCrmRelative relative, OnMemberDetailPostListener listener) {
        mSourceUserRole = relative.sourceRole;
        mTargetMemberRole = relative.targetRole;
        mUserId = relative.targetId;
        mMemberShipOrCoachId = relative.sourceId;
        mOnPostListener = listener;

        addMemberNormalInfoView();
        // Membership or Director viewers of a full member get the vip label endpoint and the menu
        // grid; Membership and Coach viewers of a potential customer also get the edit button.
        if ((mSourceUserRole == RoleType.Membership || mSourceUserRole == RoleType.Director)
                && mTargetMemberRole == MemberRole.Member) {
            // 会籍主管或者会籍人员查看正式会员详情
            mMemberLabelUrl = "app/club/membership/maintain/set-vip-user-label";
            layMenu.setVisibility(View.VISIBLE);
        } else if (mSourceUserRole == RoleType.Membership
                && mTargetMemberRole == MemberRole.PotentialCustomer) {
            // 会籍人员查看潜客详情
            mMemberLabelUrl = "app/club/membership/maintain/set-potential-user-label";
            ivPotentialEdit.setVisibility(View.VISIBLE);
        } else if (mSourceUserRole == RoleType.Director
                && mTargetMemberRole == MemberRole.PotentialCustomer) {
            // 会籍主管查看潜客详情
            mMemberLabelUrl = "app/club/membership/maintain/set-potential-user-label";
        } else if (mSourceUserRole == RoleType.Coach
                && mTargetMemberRole == MemberRole.PotentialCustomer) {
            // 教练查看潜客详情
            mMemberLabelUrl = "app/club/membership/maintain/set-potential-user-label";
            ivPotentialEdit.setVisibility(View.VISIBLE);
        } else if (mSourceUserRole == RoleType.Coach
                && (mTargetMemberRole == MemberRole.Member || mTargetMemberRole == MemberRole.PotentialMember)) {
            // 教练查看正式会员/待定会员详情
            mMemberLabelUrl = "app/club/membership/maintain/set-vip-user-label";
            // Only a Coach viewing a member or pending member gets the member zone section.
            layMemberZone.setVisibility(View.VISIBLE);
            layMenu.setVisibility(View.VISIBLE);
        }

        // Called here while mItem may still be null; refreshMemberDetailHeaderInfo calls it again
        // once isCoachMember is known.
        setMemberFlag();
    }

    /**
     * Chooses the role stamp. A Coach viewer sees the coach-member stamp only when the loaded item
     * has isCoachMember set, and pending members share the member stamp.
     */
    public void setMemberFlag() {
        if (mTargetMemberRole == MemberRole.Member) {
            if (mSourceUserRole == RoleType.Coach) {
                if (mItem != null && mItem.isCoachMember) {
                    ivFlagRole.setImageResource(R.drawable.ic_crm_seal_coach_member);
                } else {
                    ivFlagRole.setImageResource(R.drawable.ic_crm_seal_member);
                }
            } else {
                ivFlagRole.setImageResource(R.drawable.ic_crm_seal_member);
            }
        } else if (mTargetMemberRole == MemberRole.PotentialMember) {
            ivFlagRole.setImageResource(R.drawable.ic_crm_seal_member);
        } else if (mTargetMemberRole == MemberRole.PotentialCustomer) {
            ivFlagRole.setImageResource(R.drawable.ic_crm_seal_potential);
        }
    }

    /**
     * Caches the item, fills the top fields and flags, calls refreshInfo to update the role rows,
     * and then rebuilds the menu grid from item.menus.
     */
    public void refreshMemberDetailHeaderInfo(ItemCrmDetailOld item) {
        mItem = item;
        // 刷新顶部信息
        ImageUtils.loadImage(mActivity, item.avatar, ivAvatar, R.drawable.default_avatar);
        tvName.setText(item.realName);
        // A zero last-maintenance time shows the placeholder instead of a formatted date.
        tvLastMaintenanceDate.setText(item.lastMaintainTime != 0 ?
                DateUtils.formatDate(item.lastMaintainTime, mActivity.getString(R.string.time_format_date)) :
                mActivity.getString(R.string.txt_member_detail_bind_empty));

        if (item.gender == ItemCrmDetailOld.UserGender.Male) {
            ivFlagGender.setVisibility(VISIBLE);
            ivFlagGender.setImageResource(R.drawable.ic_member_gender_male);
        } else if (item.gender == ItemCrmDetailOld.UserGender.Female) {
            ivFlagGender.setVisibility(VISIBLE);
            ivFlagGender.setImageResource(R.drawable.ic_member_female);
        } else if (item.gender == ItemCrmDetailOld.UserGender.UnKnown) {
            ivFlagGender.setVisibility(GONE);
        }

        setMemberFlag();

        // The birthday text is always set, even while the flag is hidden because the birthday is
        // not today.
        tvFlagBirthday.setVisibility(item.isTodayBirthday ? View.VISIBLE : View.GONE);
        tvFlagBirthday.setText(String.format(mActivity.getString(R.string.txt_member_detail_birthday_date),
                DateUtils.formatDate(item.birthdayDate, "MM-dd")));

        // isDue 1 shows the due-soon tag, 2 shows the already-due tag, and any other value hides
        // the flag.
        if (item.isDue == 1) {
            tvFlagDue.setVisibility(View.VISIBLE);
            tvFlagDue.setText(mActivity.getString(R.string.txt_membership_maintenance_member_list_time_tag_due_soon));
        } else if (item.isDue == 2) {
            tvFlagDue.setVisibility(View.VISIBLE);
            tvFlagDue.setText(mActivity.getString(R.string.txt_membership_maintenance_member_list_time_tag_has_due));
        } else {
            tvFlagDue.setVisibility(View.GONE);
        }

        // The app-user flag shows only when the detail carries a non-zero userId.
        tvFlagAppUser.setVisibility(item.userId != 0 ? View.VISIBLE : View.GONE);
        tvPhoneNumber.setText(item.phone);

        // 按照角色刷新
        refreshInfo();

        // 刷新下面的菜单
        List<ItemMemberDetailMenuOld> menus = item.menus;
        // With no menus the method returns before clearing, so any menu views from an earlier call
        // stay in place.
        if (menus == null || menus.size() == 0) return;
        layMenu.removeAllViews();
        View lineTop = new View(mActivity);
        lineTop.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(0.5f)));
        lineTop.setBackgroundColor(Color.parseColor("#dedede"));
        layMenu.addView(lineTop);
        // Each item is a quarter of the screen wide, and a full-width line is added before items
        // 4, 8 and so on. Six menus give a top line, four items, a line, two items and a bottom
        // line.
        for (int i = 0; i < menus.size(); i++) {
            if (i != 0 && i % 4 == 0) {
                View line = new View(mActivity);
                line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(0.5f)));
                line.setBackgroundColor(Color.parseColor("#dedede"));
                layMenu.addView(line);
            }
            View menuView = View.inflate(mActivity, R.layout.item_member_detail_menu, null);
            layMenu.addView(menuView);
            // The width is set after addView because the view inflated without a parent has no
            // layout params until it is added.
            menuView.getLayoutParams().width = ScreenUtils.getScreenWidth() / 4;
            // Copies the loop index into an effectively final local so the click lambda can
            // capture it.
            int positionTemp = i;
            menuView.setOnClickListener(v -> {
                // A menu of type physicalTestRecord opens the native test list; every other type
                // opens its url in the web screen.
                if ("physicalTestRecord".equals(menus.get(positionTemp).type)) {
                    ActivityPhysicalTest.redirectToActivity(mActivity, item.vipUserId);
                } else {
                    ActivityWeb.start(mActivity, menus.get(positionTemp).url, menus.get(positionTemp).title);
                }
            });
            ImageView ivMenu = menuView.findViewById(R.id.iv_member_detail_menu);
            ImageUtils.loadImage(mActivity, menus.get(i).imageUrl, ivMenu, R.drawable.default_img);
            TextView tvMenu = menuView.findViewById(R.id.tv_member_detail_menu);
            tvMenu.setText(menus.get(i).title);
        }

        View lineBottom = new View(mActivity);
        lineBottom.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(0.5f)));
        lineBottom.setBackgroundColor(Color.parseColor("#dedede"));
        layMenu.addView(lineBottom);
    }

    /**
     * Posts the raw label text to the endpoint chosen in bindDataByRole, keyed as vipUserId for
     * members and pending members or potentialUserId for potential customers.
     */
    public void sendMemberLabelToServer(String content) {
        mActivity.showWaitDialog();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("userLabel", content);
        if (mTargetMemberRole == MemberRole.Member || mTargetMemberRole == MemberRole.PotentialMember) {
            params.put("vipUserId", mUserId);
        } else if (mTargetMemberRole == MemberRole.PotentialCustomer) {
            params.put("potentialUserId", mUserId);
        }
        RxHttpUtils.post(mMemberLabelUrl, params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase baseResponse, String message) {
                mActivity.dismissWaitDialog();
                // On success the label row at mNormalItemPosition shows the sent text passed
                // through the comma label parser.
                tvNormalInfos[mNormalItemPosition].setText(ItemMemberDetailNormalInfo.parserLabelWithCommaSymbol(content, mActivity));
            }

            @Override
            public void onError(int code, String message) {
                mActivity.dismissWaitDialog();
                ToastUtils.show(message, R.string.toast_member_detail_fail_to_set_label);
            }
        });
    }

    /**
     * 以角色为准解绑
     */
    public void sendUnBindDataToServer() {
        // Membership viewers unlink with type "1" for members or "2" for potential customers;
        // Coach viewers send potentialUser or vipUser. These URLs are prefixed with
        // Constant.getBaseUrl(), while the other requests here use relative paths.
        mActivity.showWaitDialog();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        String url = "";
        if (mSourceUserRole == RoleType.Membership) {
            url = Constant.getBaseUrl() + "app/club/membership/maintain/unlink-membership";
            if (mTargetMemberRole == MemberRole.Member) {
                params.put("type", "1");
            } else if (mTargetMemberRole == MemberRole.PotentialCustomer) {
                params.put("type", "2");
            }
        } else if (mSourceUserRole == RoleType.Coach) {
            url = Constant.getBaseUrl() + "app/club/coache/untieCoach";
            if (mTargetMemberRole == MemberRole.PotentialCustomer) {
                params.put("type", "potentialUser");
            } else {
                params.put("type", "vipUser");
            }
        }
        params.put("id", mUserId);
        RxHttpUtils.post(url, params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase baseResponse, String message) {
                mActivity.dismissWaitDialog();
                if (mTargetMemberRole == MemberRole.PotentialCustomer) {
                    ToastUtils.show(R.string.toast_member_detail_has_unbind_potential_customer);
                } else if (mTargetMemberRole == MemberRole.PotentialMember) {
                    ToastUtils.show(R.string.toast_member_detail_has_unbind_potential_member);
                } else {
                    ToastUtils.show(R.string.toast_member_detail_has_unbind_member);
                }
                // After the toast for the target kind, the button switches to its unbound state
                // and the listener reloads the detail.
                onResponseBindStatus(false);
            }

            @Override
            public void onError(int code, String message) {
                mActivity.dismissWaitDialog();
                ToastUtils.show(message, R.string.toast_member_detail_fail_to_unbind);
            }
        });
    }

    /**
     * 以角色为准绑定
     */
    public void sendBindDataToServer() {
        // Membership viewers take back a member through member-back with vipUserId, or bind a
        // potential customer through bind-worker with type "1". Coach viewers use bindCoach with
        // potentialUser or vipUser.
        mActivity.showWaitDialog();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        String url = null;
        if (mSourceUserRole == RoleType.Membership) {
            if (mTargetMemberRole == MemberRole.Member) {
                url = Constant.getBaseUrl() + "app/club/membership/maintain/member-back";
                params.put("vipUserId", mUserId);
            } else if (mTargetMemberRole == MemberRole.PotentialCustomer) {
                url = Constant.getBaseUrl() + "app/club/membership/maintain/bind-worker";
                params.put("type", "1");
                params.put("id", mUserId);
            }
        } else if (mSourceUserRole == RoleType.Coach) {
            url = Constant.getBaseUrl() + "app/club/coache/bindCoach";
            if (mTargetMemberRole == MemberRole.PotentialCustomer) {
                params.put("type", "potentialUser");
            } else {
                params.put("type", "vipUser");
            }
            params.put("id", mUserId);
        }

        RxHttpUtils.post(url, params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase baseResponse, String message) {
                mActivity.dismissWaitDialog();
                onResponseBindStatus(true);
            }

            @Override
            public void onError(int code, String message) {
                mActivity.dismissWaitDialog();
                ToastUtils.show(message, R.string.toast_member_detail_fail_to_bind);
            }
        });
    }

    /**
     * Asks the listener to reload the detail, then sets the button right away from the show-bind
     * and show-unbind flags of the item cached at that moment. After a bind it shows Unbind if
     * allowed, after an unbind it shows Bind if allowed, and otherwise it hides the button.
     */
    private void onResponseBindStatus(boolean isBind) {
        mOnPostListener.refreshDetail();
        if (isBind && mItem.isShowUnbindBtn) {
            tvMemberBindStatus.setVisibility(View.VISIBLE);
            tvMemberBindStatus.setText(R.string.txt_member_detail_unbind);
        } else if (!isBind && mItem.isShowBindBtn) {
            tvMemberBindStatus.setVisibility(View.VISIBLE);
            tvMemberBindStatus.setText(R.string.txt_member_detail_bind);
        } else {
            tvMemberBindStatus.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Changes gender by resending the potential user's name, remark and phone through the add-edit
     * endpoint for the viewer role. The source id is sent only when the source has a name and a
     * non-zero id, and the owner id only when it is non-zero.
     */
    public void sendGenderDataToServer(int genderValue, ItemCrmDetailOld item) {
        mActivity.showWaitDialog();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("realname", item.realName);
        params.put("remark", item.remark);
        params.put("phone", item.phone);
        params.put("potentialUserId", mUserId);
        if (item.memberSource != null
                && !TextUtils.isEmpty(item.memberSource.name)
                && item.memberSource.id != 0) {
            params.put("source", item.memberSource.id);
        }
        if (mMemberShipOrCoachId != 0) {
            if (mSourceUserRole == RoleType.Coach) {
                params.put("coachId", mMemberShipOrCoachId);
            } else if (mSourceUserRole == RoleType.Membership) {
                params.put("membershipId", mMemberShipOrCoachId);
            }
        }
        params.put("gender", genderValue);
        String url = null;
        if (mSourceUserRole == RoleType.Coach) {
            url = "app/club/coache/add-edit-potential-user";
        } else if (mSourceUserRole == RoleType.Membership) {
            url = "app/club/membership/maintain/add-edit-potential-user";
        }
        RxHttpUtils.post(url, params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase baseResponse, String message) {
                mActivity.dismissWaitDialog();
                // The header and row change only after success; a failure toasts and leaves the
                // old gender shown.
                refreshGenderView(genderValue);
            }

            @Override
            public void onError(int code, String message) {
                mActivity.dismissWaitDialog();
                ToastUtils.show(message, R.string.toast_member_detail_change_gender_fail);
            }
        });
    }

    /**
     * Implemented by the host screen: it owns the SMS template dialog, reloads the detail after
     * bind changes, and posts maintenance record text.
     */
    public interface OnMemberDetailPostListener {
        DialogMemberDetailSmsTemplate getSmsTemplateDialog();

        void refreshDetail();

        void sendRecord(String msg);
    }
}
