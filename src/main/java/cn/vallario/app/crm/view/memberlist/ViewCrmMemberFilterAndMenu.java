/*
 * Builds the strip under the member list's search bar: a horizontal row of grade groups, a
 * horizontal row of function menu entries, and a bar listing the selected filters. init stores the
 * host's parameters, creates the two adapters, sets which rows are visible, wires the clear
 * action, and then requests both lists from the server. Group clicks record the current group and
 * notify the host, and menu clicks either go to the host for multi-choose or open the pool, import
 * or add screens here. The host then calls onFilterChanged and setTotal to keep the rows and
 * counts in step with the list. The adapters and callback exist only after init has run.
 */
package cn.vallario.app.crm.view.memberlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.vallario.app.R;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.PermissionUtils;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.crm.activity.ActivityCrmAddMember;
import cn.vallario.app.crm.activity.ActivityCrmMemberList;
import cn.vallario.app.crm.activity.ActivityImportPotentialMember;
import cn.vallario.app.crm.model.memberlist.ItemCrmMemberFilterOne;
import cn.vallario.app.crm.model.memberlist.ItemCrmMemberTopMenu;
import cn.vallario.app.databinding.ViewCrmMemberFilterAndMenuBinding;

import com.hjq.permissions.permission.PermissionLists;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public class ViewCrmMemberFilterAndMenu extends BaseBindingLinearLayout<ViewCrmMemberFilterAndMenuBinding> {
    private RoleType mSourceRole;
    /**
     * A non-zero id switches to a view where the groups row is shown but the function menu is
     * neither shown nor requested.
     */
    private int mMemberShipOrCoachId;

    public interface MenuCallback {
        void onGroupClick();

        void onClearFilterClick();

        void onMultiChoose(ItemCrmMemberTopMenu.Type type);

        void onPotentialAddPermission();
    }

    private MenuCallback mCallback;

    private AdapterCrmMemberTopGroups mAdapterGroup;
    private AdapterCrmMemberTopMenu mAdapterMenu;
    private ItemCrmMemberFilterOne mCurrentGroup;

    /**
     * Pool mode, like a Director source role, hides both rows and skips both requests.
     */
    private boolean mIsPool;
    private MemberRole mTargetRole;

    public ViewCrmMemberFilterAndMenu(Context context) {
        this(context, null);
    }

    public ViewCrmMemberFilterAndMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCrmMemberFilterAndMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * initVariable has to run before initView, because initView attaches the adapters it creates.
     * The two loads come last, so their results land in adapters that are already attached.
     */
    public void init(RoleType sourceRole, int memberShipOrCoachId, MemberRole targetRole, boolean isPool, MenuCallback mCallback) {
        this.mCallback = mCallback;
        this.mSourceRole = sourceRole;
        this.mMemberShipOrCoachId = memberShipOrCoachId;
        this.mTargetRole = targetRole;
        this.mIsPool = isPool;

        initVariable();
        initView();
        initListener();

        loadGroupData();
        loadMenuData();
    }

    private void initListener() {
        // Clearing from the selected-filter bar is only forwarded to the host; this view changes
        // none of its own state here.
        b.layFilterSelected.setCallBack(() -> mCallback.onClearFilterClick());
    }

    private void initVariable() {
        mAdapterGroup = new AdapterCrmMemberTopGroups(mContext, mTargetRole, item -> {
            // An item with levelId -1 stands for no group, so it is stored as null and
            // getCurrentGroup then returns null.
            mCurrentGroup = item.levelId == -1 ? null : item;
            mCallback.onGroupClick();
        });

        mAdapterMenu = new AdapterCrmMemberTopMenu(mContext, new AdapterCrmMemberTopMenu.OnMenuClickListener() {
            @Override
            public void onMultiChooseClick(ItemCrmMemberTopMenu.Type type) {
                mCallback.onMultiChoose(type);
            }

            @Override
            public void onDirectClick(ItemCrmMemberTopMenu.Type type) {
                // Pool opens the pool list for the same roles, with a title that depends on
                // whether the target is potential customers.
                if (type == ItemCrmMemberTopMenu.Type.Pool) {
                    if (mTargetRole == MemberRole.PotentialCustomer) {
                        ActivityCrmMemberList.startPool(mContext, mSourceRole, mTargetRole, mContext.getString(R.string.txt_crm_potential_title_poor));
                    } else {
                        ActivityCrmMemberList.startPool(mContext, mSourceRole, mTargetRole, mContext.getString(R.string.txt_crm_member_title_poor));
                    }
                } else if (type == ItemCrmMemberTopMenu.Type.Import) {
                    importPotentialCustomer();
                } else if (type == ItemCrmMemberTopMenu.Type.Add) {
                    ActivityCrmAddMember.start(mContext);
                }
            }
        });
    }

    /**
     * Asks for permission to read contacts and opens the import screen only if it is granted. Only
     * the Coach and Membership source roles lead anywhere; any other role does nothing. The cast
     * requires the view to sit in a FragmentActivity.
     */
    private void importPotentialCustomer() {
        PermissionUtils.showAskPermissionDialog(
                (FragmentActivity) mContext,
                mContext.getString(R.string.txt_get_permission_dialog_content_contacts, mContext.getString(R.string.app_name)),
                null,
                true,
                aBoolean -> {
                    if (aBoolean) {
                        if (mSourceRole == RoleType.Coach) {
                            ActivityImportPotentialMember.redirectToActivityByCoach(mContext);
                        } else if (mSourceRole == RoleType.Membership) {
                            ActivityImportPotentialMember.redirectToActivity(mContext);
                        }
                    }
                },
                PermissionLists
                        .getReadContactsPermission()
        );
    }

    private void initView() {
        b.rvGroups.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        b.rvMenu.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        b.rvGroups.setAdapter(mAdapterGroup);
        b.rvMenu.setAdapter(mAdapterMenu);

        // Pool mode or Director hides both rows, a non-zero id shows only the groups, and
        // otherwise both are shown. The early returns in the two load methods use the same
        // conditions.
        if (mIsPool || mSourceRole == RoleType.Director) {
            b.rvGroups.setVisibility(View.GONE);
            b.rvMenu.setVisibility(View.GONE);
        } else if (mMemberShipOrCoachId != 0) {
            //显示别的会籍，则没有功能菜单
            b.rvGroups.setVisibility(View.VISIBLE);
            b.rvMenu.setVisibility(View.GONE);
        } else {
            b.rvGroups.setVisibility(View.VISIBLE);
            b.rvMenu.setVisibility(View.VISIBLE);
        }
    }

    private void loadGroupData() {
        // Same condition that hides the groups row in initView, so no request is sent for a row
        // that is hidden.
        if (mIsPool || mSourceRole == RoleType.Director) {
            return;
        }

        // The endpoint depends on two things: whether the source role is Membership or Coach, and
        // whether the target is potential customers.
        String url = "";
        if (this.mSourceRole == RoleType.Membership) {
            if (mTargetRole == MemberRole.PotentialCustomer) {
                url = "app/club/membership/maintain/get-potential-user-mark-level-list";
            } else {
                url = "app/club/membership/maintain/get-mark-level-list";
            }
        } else if (mSourceRole == RoleType.Coach) {
            if (mTargetRole == MemberRole.PotentialCustomer) {
                url = "app/club/coache/get-potential-user-mark-level-list";
            } else {
                url = "app/club/coache/get-mark-level-list";
            }
        }

        // No parameters are sent. Errors are ignored, so the adapter keeps whatever it held
        // before.
        RxHttpUtils.post(url, null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onSuccess(ItemResponseBase baseItem, String resultMessage) throws JSONException {
                mAdapterGroup.setData(ItemCrmMemberFilterOne.makeGroup(baseItem.dataArray));
            }
        });
    }

    private void loadMenuData() {
        // Adds the non-zero id case to the group conditions, matching the row that initView hides.
        if (mIsPool || mSourceRole == RoleType.Director || mMemberShipOrCoachId != 0) {
            //显示别的会籍，则没有功能菜单
            return;
        }

        String url = "";
        HashMap<String, Object> map = RxHttpUtils.getBaseParams();
        if (mSourceRole == RoleType.Membership) {
            if (mTargetRole == MemberRole.PotentialCustomer) {
                url = "app/club/membership/maintain/get-potential-user-banner-menu";
            } else {
                url = "app/club/membership/maintain/get-banner-menu";
            }
        } else if (mSourceRole == RoleType.Coach) {
            if (mTargetRole == MemberRole.PotentialCustomer) {
                url = "app/club/coache/get-potential-user-banner-menu";
            } else {
                // For Coach, potential members and members share one endpoint and are told apart
                // by the potential flag: 1 for potential members, 0 for members. Other target
                // roles send no flag.
                if (mTargetRole == MemberRole.PotentialMember) {
                    map.put("potential", 1);
                } else if (mTargetRole == MemberRole.Member) {
                    map.put("potential", 0);
                }
                url = "app/club/coache/get-banner-menu";
            }
        }

        RxHttpUtils.post(url, map, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onError(int code, String msg) {
                // A failed menu request hides the row instead of leaving it visible and empty.
                b.rvMenu.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(ItemResponseBase baseItem, String resultMessage) throws JSONException {
                b.rvMenu.setVisibility(View.VISIBLE);
                mAdapterMenu.setData(ItemCrmMemberTopMenu.parseList(baseItem.data));
                // For potential customers only, if the returned menu contains an Import entry, the
                // host is notified once; break stops after the first match.
                if (mTargetRole == MemberRole.PotentialCustomer) {
                    for (ItemCrmMemberTopMenu menu : mAdapterMenu.getItems()) {
                        if (menu.type == ItemCrmMemberTopMenu.Type.Import) {
                            mCallback.onPotentialAddPermission();
                            break;
                        }
                    }
                }
            }
        });
    }

    public ItemCrmMemberFilterOne getCurrentGroup() {
        return mCurrentGroup;
    }

    /**
     * An empty result hides the filter bar, shows the groups row again scrolled to its start, and
     * resets the group adapter. A non-empty result shows the filter entries and hides the groups.
     * In pool mode or for Director, only the filter bar changes, because the groups row is never
     * used there.
     */
    public void onFilterChanged(ArrayList<ItemCrmMemberFilterOne> result) {
        if (result.size() == 0) {
            b.layFilterSelected.setVisibility(View.GONE);
        } else {
            b.layFilterSelected.showFilterOnes(result);
        }

        if (mIsPool || mSourceRole == RoleType.Director) {
            return;
        }

        if (result.size() == 0) {
            b.rvGroups.setVisibility(View.VISIBLE);
            b.rvGroups.scrollToPosition(0);
            mAdapterGroup.reset();
        } else {
            b.rvGroups.setVisibility(View.GONE);
        }
    }

    public void setTotal(int total) {
        // The total goes only to the parts that are visible. For example, with filters active the
        // groups row is hidden, so only the filter bar shows the count.
        if (b.layFilterSelected.getVisibility() == View.VISIBLE) {
            b.layFilterSelected.showTotal(String.valueOf(total));
        }

        if (b.rvGroups.getVisibility() == View.VISIBLE) {
            mAdapterGroup.setTotal(total);
        }
    }

    /**
     * Forwarded to the menu adapter, which owns the multi-choose state.
     */
    public void cancelMultiChoose() {
        mAdapterMenu.cancelMultiChoose();
    }
}
