/*
 * Turns push-notification JSON into message objects and routes a tapped message to the screen its
 * type names. parseList and parse copy the top-level fields and keep the type-specific payload as
 * the raw data object. handlePushMessage then switches on type and pulls the ids it needs from
 * that payload. Many branches first check the role currently held in GlobalModels and show a toast
 * instead of navigating when it does not match. Parsing failures yield null items, while
 * navigation lets JSONException from the org.json getters escape to the caller.
 */
package cn.vallario.app.common.model;

import android.content.Context;
import android.text.TextUtils;

import cn.vallario.app.ActivitiesContainer;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.activity.ActivityExerciseList;
import cn.vallario.app.club.activity.ActivityMemberCard;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.crm.activity.ActivityCrmCourseRecordDetail;
import cn.vallario.app.crm.activity.ActivityCrmCourseRecordList;
import cn.vallario.app.crm.activity.ActivityCrmDetailOld;
import cn.vallario.app.crm.activity.ActivityCrmTaskDetail;
import cn.vallario.app.crm.activity.ActivityMembershipLocation;
import cn.vallario.app.crm.activity.ActivityReceptionistChargeMoneyResult;
import cn.vallario.app.crm.model.ItemCrmRelative;
import cn.vallario.app.crm.model.ItemNotifyTelSale;
import cn.vallario.app.crm.model.ItemReceptionistChargeMoneyResult;
import cn.vallario.app.entry.activity.ActivityEntry;
import cn.vallario.app.gym.activity.ActivityGymOrderDetail;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.home.activity.ActivityNotificationList;
import cn.vallario.app.home.activity.ActivitySetting;
import cn.vallario.app.home.view.ViewHomeTab;
import cn.vallario.app.im.activity.ActivityIM;
import cn.vallario.app.moments.activity.ActivityMomentDetail;
import cn.vallario.app.moments.activity.ActivityMomentsLikedList;
import cn.vallario.app.order.activity.ActivitySchedule;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plain holder filled by parse; data stays raw so each type can carry its own keys, which are read
 * only inside handlePushMessage.
 */
public class ItemPushMessageBase extends BaseItem {
    /**
     * Routing key matched against the case labels in handlePushMessage, for example "IMMessage" or
     * "home"; a value matching no label leads to no action at all.
     */
    public String type;
    public String title;
    public String message;
    public JSONObject data;
    public int clubId;
    public String clubName;

    /**
     * Reads the "list" array and parses each element in order; because parse returns null on a
     * JSONException, the result can hold null entries, while an element that is not an object
     * makes getJSONObject throw out of the whole call.
     */
    public static List<ItemPushMessageBase> parseList(JSONObject jsonObject) throws JSONException {
        List<ItemPushMessageBase> list = new ArrayList<>();
        JSONArray array = getJSONArray(jsonObject, "list");
        for (int i = 0; i < array.length(); ++i) {
            list.add(parse(array.getJSONObject(i)));
        }
        return list;
    }

    /**
     * Reads the routing type from the "type" key; the two-argument overload serves payloads that
     * store it under another key.
     */
    public static ItemPushMessageBase parse(JSONObject jsonObject) {
        return parse(jsonObject, "type");
    }


    /**
     * Fills every field from the same object; any JSONException from the base-class getters is
     * logged and turns the whole message into null rather than a partly filled one.
     */
    public static ItemPushMessageBase parse(JSONObject jsonObject, String typeName) {
        try {
            final ItemPushMessageBase itemPushMessageBase = new ItemPushMessageBase();
            itemPushMessageBase.type = getStringNoneNull(jsonObject, typeName);
            itemPushMessageBase.title = getStringNoneNull(jsonObject, "title");
            itemPushMessageBase.message = getStringNoneNull(jsonObject, "message");
            itemPushMessageBase.data = getJSONObject(jsonObject, "data");
            itemPushMessageBase.clubId = getInt(jsonObject, "clubId");
            itemPushMessageBase.clubName = getStringNoneNull(jsonObject, "clubName");
            return itemPushMessageBase;
        } catch (JSONException e) {
            Logger.e(e, e.getMessage());
            return null;
        }
    }

    /**
     * Opens at most one screen for the message's type; nothing runs after the switch, so return
     * and break in the role checks have the same effect. Switching on a String throws
     * NullPointerException when type is null, and the org.json getters on data throw JSONException
     * when a key is missing.
     */
    @SuppressWarnings({"ConstantConditions"})
    public static void handlePushMessage(Context context, ItemPushMessageBase itemPushMessageBase) throws JSONException {
        switch (itemPushMessageBase.type) {
            case "home":
                // Home is opened only with a non-empty session and a non-zero user id; otherwise
                // the tap does nothing.
                String session = GlobalModels.getUserSession();
                int userId = GlobalModels.getCurrentUserId();
                if (!TextUtils.isEmpty(session) && userId != 0) {
                    ActivityHome.start(context);
                }
                break;
            case "IMMessage":
                ActivityIM.redirectToActivity(context, itemPushMessageBase.data.getLong("sender"));
                break;
            case "coachChat":
                // The coach id arrives as a string and is parsed to an int, while the IMMessage
                // branch reads sender as a long; Integer.parseInt throws NumberFormatException on
                // non-numeric text.
                ActivityIM.redirectToActivity(context, Integer.parseInt(itemPushMessageBase.data.getString("coachUserId")));
                break;
            case "IMMessages":
                // If closing activities back to the home tab reports false, the entry screen is
                // started so the tap still leads somewhere.
                if (!ActivitiesContainer.getInstance().finishAllActivitiesUntilHome(ViewHomeTab.TabType.ImHistory)) {
                    ActivityEntry.start(context);
                }
                break;
            case "pushNewWebview":
                ActivityWeb.start(context, itemPushMessageBase.data.getString("url"), "");
                break;
            case "addCoachPotentialUser":
                // The coach branches from here differ only in the member role and id key:
                // potentialUserId for a potential customer, vipUserId for potential members and
                // members.
                if (GlobalModels.getCurrentRole() != RoleType.Coach) {
                    ToastUtils.show(R.string.toast_member_detail_please_change_current_role_to_coach);
                    return;
                }
                ActivityCrmDetailOld.start(context, new ItemCrmRelative(RoleType.Coach, MemberRole.PotentialCustomer, itemPushMessageBase.data.getInt("potentialUserId")));
                break;
            case "potentialStudentDetails":
                if (GlobalModels.getCurrentRole() != RoleType.Coach) {
                    ToastUtils.show(R.string.toast_member_detail_please_change_current_role_to_coach);
                    return;
                }
                ActivityCrmDetailOld.start(context, new ItemCrmRelative(RoleType.Coach, MemberRole.PotentialMember, itemPushMessageBase.data.getInt("vipUserId")));
                break;
            case "studentDetails":
                if (GlobalModels.getCurrentRole() != RoleType.Coach) {
                    ToastUtils.show(R.string.toast_member_detail_please_change_current_role_to_coach);
                    return;
                }
                ActivityCrmDetailOld.start(context, new ItemCrmRelative(RoleType.Coach, MemberRole.Member, itemPushMessageBase.data.getInt("vipUserId")));
                break;
            case "CoachTimeTables":
                if (GlobalModels.getCurrentRole() != RoleType.Coach) {
                    ToastUtils.show(R.string.toast_member_detail_please_change_current_role_to_coach);
                    return;
                }
                ActivitySchedule.redirectToActivity(context);
                break;
            case "runRecord":
                ActivityExerciseList.redirectToActivity(context);
                break;
            case "someUp":
                ActivityMomentsLikedList.redirectToActivity(context, itemPushMessageBase.data.getInt("upCount"));
                break;
            case "spendSuccess":
                // The whole data object is handed to the result parser, so the payload must carry
                // that item's fields rather than a single id.
                ActivityReceptionistChargeMoneyResult.redirectToActivity(context, ItemReceptionistChargeMoneyResult.parseItem(itemPushMessageBase.data));
                break;
            case "courtOrderDetail":
                // The club id is read from inside data, not from the message's own clubId field;
                // circleComment and messageCenter do the same.
                ActivityGymOrderDetail.redirectToActivity(context, itemPushMessageBase.data.getString("subscribeId"), itemPushMessageBase.data.getInt("clubId"));
                break;
            case "memshipMain":
                // Membership-only branches mirror the coach ones with their own toast; memshipMain
                // opens a member by vipUserId, addPotentialUser a potential customer by
                // potentialUserId.
                if (GlobalModels.getCurrentRole() != RoleType.Membership) {
                    ToastUtils.show(R.string.toast_member_detail_please_change_current_role_to_membership);
                    return;
                }
                ActivityCrmDetailOld.start(context, new ItemCrmRelative(RoleType.Membership, MemberRole.Member, itemPushMessageBase.data.getInt("vipUserId")));
                break;
            case "addPotentialUser":
                if (GlobalModels.getCurrentRole() != RoleType.Membership) {
                    ToastUtils.show(R.string.toast_member_detail_please_change_current_role_to_membership);
                    return;
                }
                ActivityCrmDetailOld.start(context, new ItemCrmRelative(RoleType.Membership, MemberRole.PotentialCustomer, itemPushMessageBase.data.getInt("potentialUserId")));
                break;
            case "mycard":
                ActivityMemberCard.redirectToActivity(context);
                break;
            case "membershipLocation":
                ActivityMembershipLocation.redirectToActivity(context);
                break;
            case "circleComment":
                ActivityMomentDetail.redirectToActivity(context, itemPushMessageBase.data.getInt("clubId"), itemPushMessageBase.data.getInt("circleId"), false);
                break;
            case "keepAlive":
                ActivitySetting.start(context);
                break;
            case "teleSalesMaintain":
                // Roles and user come from the payload itself; the source role must equal the
                // current role, then the club must equal the current club, so only the first
                // mismatch is toasted. Example: roles match, payload club 7, current club 3 gives
                // the wrong-club toast.
                final ItemNotifyTelSale notifyTelSale = new ItemNotifyTelSale(itemPushMessageBase.data);
                if (notifyTelSale.sourceRole != GlobalModels.getCurrentRole()) {
                    ToastUtils.show(R.string.toast_notification_list_wrong_role);
                    break;
                }
                if (notifyTelSale.clubId != GlobalModels.getCurrentClubId()) {
                    ToastUtils.show(R.string.toast_notification_list_wrong_club);
                    break;
                }
                ActivityCrmDetailOld.start(context, new ItemCrmRelative(notifyTelSale.sourceRole, notifyTelSale.targetRole, notifyTelSale.userId));
                break;
            case "coachTaskDetails":
                if (RoleType.Coach != GlobalModels.getCurrentRole()) {
                    ToastUtils.show(R.string.toast_notification_list_need_coach);
                    break;
                }
                // Reads taskId through the base-class getInt helper instead of data.getInt, as the
                // coachBookRemark and membershipTaskDetails branches also do.
                ActivityCrmTaskDetail.start(context, getInt(itemPushMessageBase.data, "taskId"));
                break;
            case "coachBookRemark":
                if (RoleType.Coach != GlobalModels.getCurrentRole()) {
                    ToastUtils.show(R.string.toast_notification_list_need_coach);
                    break;
                }
                ActivityCrmCourseRecordDetail.start(context, getInt(itemPushMessageBase.data, "id"), true);
                break;
            case "membershipTaskDetails":
                if (RoleType.Membership != GlobalModels.getCurrentRole()) {
                    ToastUtils.show(R.string.toast_notification_list_need_membership);
                    break;
                }
                ActivityCrmTaskDetail.start(context, getInt(itemPushMessageBase.data, "taskId"));
                break;
            case "messageCenter":
                // The notification list takes its title, type and club from inside data, not from
                // this message's own title and clubId fields.
                ActivityNotificationList.redirectToActivity(context, itemPushMessageBase.data.getString("title"), itemPushMessageBase.data.getString("type"), itemPushMessageBase.data.getInt("clubId"));
                break;
            case "spendClassRecord":
                // Unlike the other coach branches, a wrong role here ends silently with no toast.
                if (GlobalModels.getCurrentRole() != RoleType.Coach) {
                    return;
                }
                ActivityCrmCourseRecordList.start(context);
                break;
        }
    }
}
