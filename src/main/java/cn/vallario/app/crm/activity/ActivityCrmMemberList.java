/*
 * Shows a paged CRM list of members or potential customers, built for a membership adviser, a
 * coach or a director, either as their own list, a shared pool or one worker's list. The static
 * start methods pack the role, worker id, pool flag, title and default filters into extras.
 * initData turns those extras into the request URL. initView wires the title buttons, the top
 * filter view, the group bar and the multi-choose bar together through callbacks. loadData posts
 * getParams to that URL and feeds the results into the base class list. Pool items can be bound to
 * the current user, and refresh events resync the list.
 */
package cn.vallario.app.crm.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;

import cn.vallario.app.App;
import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityImageViewer;
import cn.vallario.app.common.activity.BaseLoadActivity;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.crm.adapter.AdapterCrmMemberList;
import cn.vallario.app.crm.model.ItemCrmRelative;
import cn.vallario.app.crm.model.event.EventCrmMemberListNeedRefresh;
import cn.vallario.app.crm.model.memberlist.ItemCrmMember;
import cn.vallario.app.crm.model.memberlist.ItemCrmMemberFilterOne;
import cn.vallario.app.crm.model.memberlist.ItemCrmMemberSort;
import cn.vallario.app.crm.model.memberlist.ItemCrmMemberTopMenu;
import cn.vallario.app.crm.view.DialogCrmCallMenu;
import cn.vallario.app.crm.view.memberlist.ViewCrmMemberBottomMultiChoose;
import cn.vallario.app.crm.view.memberlist.ViewCrmMemberFilterAndMenu;
import cn.vallario.app.crm.view.memberlist.ViewCrmMemberTop;
import cn.vallario.app.databinding.ActivityCrmMemberListBinding;
import cn.vallario.app.databinding.ItemCrmMemberBinding;
import cn.vallario.app.databinding.ViewCrmMemberListTitleAddPotentialBinding;
import cn.vallario.app.databinding.ViewCrmMemberListTitleAllocateAndAddMemberBinding;
import cn.vallario.app.databinding.ViewCrmMemberListTitleAllocatePotentialBinding;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * The type arguments tie the base loader to ItemCrmMember rows, their item binding and this
 * screen's binding. Paging, the list view, refresh and the disposable all come from
 * BaseLoadActivity.
 */
public class ActivityCrmMemberList extends BaseLoadActivity<ItemCrmMember, ItemCrmMemberBinding, ActivityCrmMemberListBinding> {
    private static final String INTENT_SOURCE_USER_ROLE = "intent_source_user_role";
    private static final String INTENT_TARGET_USER_ROLE = "intent_target_user_role";
    private static final String INTENT_MEMBERSHIP_OR_COACH_ID = "intent_source_user_id";
    private static final String INTENT_IS_POOL = "intent_is_pool";
    private static final String INTENT_TITLE = "intent_title";
    private static final String INTENT_FILTERS = "intent_filters";
    /**
     * Request path chosen once in initData. It stays null when the role and target combination
     * matches no branch there.
     */
    private String mUrl;
    private boolean mIsPool;
    private String mTitle;
    /**
     * Zero means the signed-in user's own list. Any other value is the worker being viewed; it
     * switches initData to the charge URLs and makes getParams send workerId.
     */
    private int mMembershipOrCoachId;
    private RoleType mSourceRole;
    private MemberRole mTargetRole;
    /**
     * Never null after initData, because start swaps a null list for an empty one.
     */
    private ArrayList<ItemCrmMemberFilterOne> mDefaultFilters;
    private AdapterCrmMemberList mAdapter;

    /**
     * All public entry points funnel here, so every launch carries the same six extras that
     * initData reads back.
     */
    private static void start(Context context, RoleType sourceRole, int membershipOrCoachId, MemberRole targetRole, boolean isPool, String title, ArrayList<ItemCrmMemberFilterOne> defaultFilters) {
        Intent intent = new Intent(context, ActivityCrmMemberList.class);
        // NEW_TASK lets callers start this screen from a Context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_SOURCE_USER_ROLE, sourceRole);
        intent.putExtra(INTENT_MEMBERSHIP_OR_COACH_ID, membershipOrCoachId);
        intent.putExtra(INTENT_TARGET_USER_ROLE, targetRole);
        intent.putExtra(INTENT_IS_POOL, isPool);
        intent.putExtra(INTENT_TITLE, title);
        // A null list is replaced so that initData's loop and bindData's isEmpty check need no
        // null test.
        intent.putExtra(INTENT_FILTERS, defaultFilters == null ? new ArrayList<>() : defaultFilters);
        context.startActivity(intent);
    }

    /**
     * 进入自己的会员/潜力用户列表
     */
    public static void start(Context context, RoleType sourceRole, MemberRole targetRole, String title) {
        start(context, sourceRole, 0, targetRole, false, title, null);
    }

    /**
     * 带筛选数据进入
     */
    public static void startFilters(Context context, RoleType sourceRole, MemberRole targetRole, String title, ArrayList<ItemCrmMemberFilterOne> filterOnes) {
        start(context, sourceRole, 0, targetRole, false, title, filterOnes);
    }

    /**
     * 进入某个员工的会员/潜力用户列表
     */
    public static void startByDirector(Context context, RoleType sourceRole, int membershipOrCoachId, MemberRole targetRole, String title) {
        // The only entry point with a nonzero worker id, so it is the only one that reaches the
        // get-one-member or get-one-coach URLs.
        start(context, sourceRole, membershipOrCoachId, targetRole, false, title, null);
    }

    /**
     * 进入会员/潜力用户公海
     */
    public static void startPool(Context context, RoleType sourceRole, MemberRole targetRole, String title) {
        // With isPool true, pool URLs are chosen, different empty texts and titles are shown, and
        // rows can offer binding.
        start(context, sourceRole, 0, targetRole, true, title, null);
    }

    @Override
    public LoadMoreRecyclerView getLoadListView() {
        return b.rvBase;
    }

    @Override
    public BaseBindingAdapter<ItemCrmMember, ItemCrmMemberBinding> getAdapter() {
        // A new adapter is built and kept on each call. It reads mTargetRole, so it must run after
        // initData has read the extras.
        mAdapter = new AdapterCrmMemberList(mActivity, mTargetRole);
        return mAdapter;
    }

    @Override
    protected void initData() {
        mSourceRole = (RoleType) getIntent().getSerializableExtra(INTENT_SOURCE_USER_ROLE);
        mTargetRole = (MemberRole) getIntent().getSerializableExtra(INTENT_TARGET_USER_ROLE);
        mMembershipOrCoachId = getIntent().getIntExtra(INTENT_MEMBERSHIP_OR_COACH_ID, 0);
        mIsPool = getIntent().getBooleanExtra(INTENT_IS_POOL, false);
        mTitle = getIntent().getStringExtra(INTENT_TITLE);
        // The URL is picked from source role, then worker id, then target, then pool flag. For
        // example, Coach with id 0, target PotentialMember and not pool gives get-my-vip-list.
        if (mSourceRole == RoleType.Membership) {
            if (mMembershipOrCoachId == 0) {//会籍顾问自己的
                if (mTargetRole == MemberRole.Member) {//会员
                    if (!mIsPool) {//自己会员
                        mUrl = "app/club/membership/maintain/get-my-vip-list";
                    } else {//会员公海
                        mUrl = "app/club/membership/maintain/get-pool-vip-list";
                    }
                } else if (mTargetRole == MemberRole.PotentialCustomer) {//潜力用户
                    if (!mIsPool) {//自己潜力用户
                        mUrl = "app/club/membership/maintain/get-my-potential-user-list";
                    } else {//潜力用户公海
                        mUrl = "app/club/membership/maintain/get-pool-potential-user-list";
                    }
                }
            } else {//查看某个会籍顾问的
                if (mTargetRole == MemberRole.Member) {
                    mUrl = "app/club/charge/get-one-member-vip-list";
                } else if (mTargetRole == MemberRole.PotentialCustomer) {
                    mUrl = "app/club/charge/get-one-member-potential-list";
                }
            }
        } else if (mSourceRole == RoleType.Coach) {
            if (mMembershipOrCoachId == 0) {
                // Coaches use the same vip URLs for Member and PotentialMember. getParams tells
                // the two apart with the potential parameter.
                if (mTargetRole == MemberRole.Member || mTargetRole == MemberRole.PotentialMember) {
                    if (!mIsPool) {//教练自己的会员
                        mUrl = "app/club/coache/get-my-vip-list";
                    } else {//会员公海
                        mUrl = "app/club/coache/get-pool-vip-list";
                    }
                } else if (mTargetRole == MemberRole.PotentialCustomer) {//潜力用户
                    if (!mIsPool) {//教练自己的潜力用户
                        mUrl = "app/club/coache/get-my-potential-user-list";
                    } else {//潜力用户公海
                        mUrl = "app/club/coache/get-pool-potential-user-list";
                    }
                }
            } else {//查看某个教练的
                if (mTargetRole == MemberRole.Member || mTargetRole == MemberRole.PotentialMember) {
                    mUrl = "app/club/charge/get-one-coach-vip-list";
                } else if (mTargetRole == MemberRole.PotentialCustomer) {
                    mUrl = "app/club/charge/get-one-coach-potential-list";
                }
            }
        } else if (mSourceRole == RoleType.Director) {
            if (mTargetRole == MemberRole.Member) {
                mUrl = Constant.getBaseUrl() + "app/Club/Charge/get-vip-list";
            } else if (mTargetRole == MemberRole.PotentialCustomer) {
                mUrl = Constant.getBaseUrl() + "app/Club/Charge/get-potential-list";
            }
        }
        //默认带入的过滤器，直接标识为选择状态
        mDefaultFilters = (ArrayList<ItemCrmMemberFilterOne>) getIntent().getSerializableExtra(INTENT_FILTERS);
        for (ItemCrmMemberFilterOne filter : mDefaultFilters) {
            filter.isSelected = true;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        //店长可以分配会员和潜力用户
        if (mSourceRole == RoleType.Director) {
            if (mTargetRole == MemberRole.Member) {
                ViewCrmMemberListTitleAllocateAndAddMemberBinding allocateAndAdd = ViewCrmMemberListTitleAllocateAndAddMemberBinding.inflate(getLayoutInflater());
                b.layTitle.getBtnContainer(false).addView(allocateAndAdd.getRoot());
                // The member button block is always added, but each child is shown only when its
                // director permission flag in GlobalModels is set.
                allocateAndAdd.layAdd.setVisibility(GlobalModels.sDirectorCanAddMember ? View.VISIBLE : View.GONE);
                allocateAndAdd.layAdd.setOnClickListener(v -> ActivityCrmAddMember.start(mActivity));
                allocateAndAdd.layAllocate.setVisibility(GlobalModels.sDirectorCanAllocateMember ? View.VISIBLE : View.GONE);
                allocateAndAdd.layAllocate.setOnClickListener(v -> {
                    // Any running multi-choose and selection are reset before the allocation mode
                    // is entered, so no earlier selection carries into it.
                    b.layFiltersAndMenu.cancelMultiChoose();
                    mAdapter.clearChosen();
                    changeMultiChoose(ItemCrmMemberTopMenu.Type.AllocateMember);
                });
            } else if (mTargetRole == MemberRole.PotentialCustomer && GlobalModels.sDirectorCanAllocatePotential) {//有分配权限时才显示
                View allocatePotential = ViewCrmMemberListTitleAllocatePotentialBinding.inflate(getLayoutInflater()).getRoot();
                b.layTitle.getBtnContainer(false).addView(allocatePotential);
                allocatePotential.setOnClickListener(v -> {
                    b.layFiltersAndMenu.cancelMultiChoose();
                    mAdapter.clearChosen();
                    changeMultiChoose(ItemCrmMemberTopMenu.Type.AllocatePotential);
                });
            }
        }
        //手动设置缺省资源
        b.rvBase.getPageStatusView().setEmptyImageRes(R.drawable.ic_crm_member_empty);
        b.rvBase.getPageStatusView().setImageSize(61, 66);
        b.rvBase.getPageStatusView().getTextView().setTextColor(Color.parseColor("#666666"));
        // Turning off the item animator stops change animations when items are chosen or the list
        // refreshes.
        b.rvBase.getRv().setItemAnimator(null);//禁止列表更新动画
        resizeText(b.rvBase.getPageStatusView().getTextView(), 17);

        //根据是否公海修改标题
        if (mTargetRole != MemberRole.PotentialCustomer) {
            String emptyText = getString(R.string.txt_crm_member_empty_member);
            // Pool lists get an empty text per role. A director keeps the general text, since only
            // Membership and Coach have pool variants.
            if (mIsPool) {
                if (mSourceRole == RoleType.Membership) {
                    emptyText = getString(R.string.txt_crm_member_empty_member_membership);
                } else if (mSourceRole == RoleType.Coach) {
                    emptyText = getString(R.string.txt_crm_member_empty_member_coach);
                }
            }
            b.rvBase.getPageStatusView().setEmptyText(emptyText);
            // A title passed at start always wins; otherwise it depends on the pool flag.
            if (!TextUtils.isEmpty(mTitle)) {//如果有指定title
                b.layTitle.setTitle(mTitle);
            } else if (!mIsPool) {//如果没有指定，并不是公海，用默认我的会员
                b.layTitle.setTitle(R.string.txt_crm_member_title);
            } else {//如果没有指定，是公海，用默认会员公海
                b.layTitle.setTitle(R.string.txt_crm_member_title_poor);
            }
        } else {
            String emptyText = getString(R.string.txt_crm_potential_empty);
            if (mIsPool) {
                if (mSourceRole == RoleType.Membership) {
                    emptyText = getString(R.string.txt_crm_potential_empty_membership);
                } else if (mSourceRole == RoleType.Coach) {
                    emptyText = getString(R.string.txt_crm_potential_empty_coach);
                }
            }
            b.rvBase.getPageStatusView().setEmptyText(emptyText);
            if (!TextUtils.isEmpty(mTitle)) {//如果有指定title
                b.layTitle.setTitle(mTitle);
            } else if (!mIsPool) {//如果没有指定，并不是公海，用默认我的潜力用户
                b.layTitle.setTitle(R.string.txt_crm_potential_title);
            } else {//如果没有指定，是公海，用默认潜力用户公海
                b.layTitle.setTitle(R.string.txt_crm_potential_title_poor);
            }
        }

        //初始化搜索和排序条件
        b.layTop.initData(mSourceRole, mTargetRole, mIsPool, new ViewCrmMemberTop.MemberListTopCallBack() {
            @Override
            public void onSortChange(ItemCrmMemberSort sort) {
                startRefresh();
            }

            @Override
            public void onParamChange(String paramData, ArrayList<ItemCrmMemberFilterOne> allCheckedFilters) {
                mAdapter.clearChosen();
                // The bar shows the same checked filters as the top view, so the two stay in sync.
                b.layFiltersAndMenu.onFilterChanged(allCheckedFilters);//刷新下标题的过滤器
                startRefresh();
            }
        });

        //初始化分组条和右侧菜单
        b.layFiltersAndMenu.init(mSourceRole, mMembershipOrCoachId, mTargetRole, mIsPool, new ViewCrmMemberFilterAndMenu.MenuCallback() {
            @Override
            public void onClearFilterClick() {//清除过滤
                // Clearing goes through the top view, which then reports back through
                // onParamChange to refresh the list.
                b.layTop.clearFilters();
            }

            @Override
            public void onMultiChoose(ItemCrmMemberTopMenu.Type type) {//转入多选状态
                // The order cancel, clear, enter matches the title allocation buttons, so
                // switching between modes never keeps stale choices.
                b.layFiltersAndMenu.cancelMultiChoose();
                mAdapter.clearChosen();
                changeMultiChoose(type);
            }

            @Override
            public void onGroupClick() {
                // Changing group invalidates the selection because the rows are about to be
                // replaced.
                mAdapter.clearChosen();
                startRefresh();
            }

            @Override
            public void onPotentialAddPermission() {//动态增加加入潜力用户的入口
                View addPotential = ViewCrmMemberListTitleAddPotentialBinding.inflate(getLayoutInflater()).getRoot();
                // Any title buttons added earlier in initView are removed, so this add-potential
                // button becomes the only one.
                b.layTitle.getBtnContainer(false).removeAllViews();
                b.layTitle.getBtnContainer(false).addView(addPotential);
                addPotential.setOnClickListener(v -> ActivityCrmAddPotential.start(mActivity));
            }
        });
        //初始化操作条
        b.layMultiChoose.init(mSourceRole, mMembershipOrCoachId, mTargetRole, new ViewCrmMemberBottomMultiChoose.MultiChooseCallback() {
            @Override
            public void onMultiCancel() {
                b.layFiltersAndMenu.cancelMultiChoose();
                changeMultiChoose(null);
            }

            @Override
            public void onChosenAll(boolean isAll) {
                if (isAll) {
                    mAdapter.chooseAll();
                } else {
                    mAdapter.clearChosen();
                }
            }

            @Override
            public HashMap<Integer, ItemCrmMember> getChoseMembers() {
                return mAdapter.getChosenMembers();
            }
        });

        //初始化适配器状态
        mAdapter.setIsPool(mIsPool);
    }

    @Override
    protected void onListener() {
        //监听top的顶部显示
        b.layAppBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> b.layTop.showShadow(verticalOffset != 0));
        //一些按钮事件
        mAdapter.setListener(new AdapterCrmMemberList.OnItemBtnListener() {
            @Override
            public void onItemClick(int position, ItemCrmMember item) {
                // Potential customers are identified by potentialUserId and every other target by
                // vipUserId. The same rule is used for the call menu.
                ActivityCrmDetailOld.start(mActivity, new ItemCrmRelative(mSourceRole, mMembershipOrCoachId, mTargetRole, mTargetRole == MemberRole.PotentialCustomer ? item.potentialUserId : item.vipUserId));
            }

            @Override
            public void onCallClick(int position, ItemCrmMember item) {//显示通话菜单
                DialogCrmCallMenu callMenu = new DialogCrmCallMenu(mActivity, mSourceRole, mTargetRole, mTargetRole == MemberRole.PotentialCustomer ? item.potentialUserId : item.vipUserId, item.phone);
                callMenu.show();
            }

            @Override
            public void onBindClick(int position, ItemCrmMember item) {
                // Both the title and the content switch on the target; the content is formatted
                // with the item's name.
                new DialogConfirm(mActivity, getString(mTargetRole == MemberRole.PotentialCustomer ? R.string.txt_crm_potential_item_bind_title : R.string.txt_crm_member_item_bind_title), getString(mTargetRole == MemberRole.PotentialCustomer ? R.string.txt_crm_potential_item_bind_content : R.string.txt_crm_member_item_bind_content, item.name), new DialogConfirm.OnDialogButtonClickListener() {
                    @Override
                    public boolean onConfirm(DialogConfirm dialog) {
                        // Binding starts only from the confirm button; cancel does nothing.
                        bindPoolItemToServer(item);
                        return false;
                    }

                    @Override
                    public void onCancel(DialogConfirm dialog) {

                    }
                }).show();
            }

            @Override
            public void onAvatarClick(int position, ItemCrmMember item) {
                // Items without an avatar do nothing on tap.
                if (!TextUtils.isEmpty(item.avatar)) {
                    ActivityImageViewer.start(mActivity, item.avatar);
                }
            }

            @Override
            public void onCheckChange(int chosenCount) {
                // Called whenever the selection changes; the bar gets the chosen count and the
                // total loaded item count.
                b.layMultiChoose.setTotal(chosenCount, mAdapter.getItemCount(), chosenCount);
            }
        });
        //捕获返回键事件
        getOnBackPressedDispatcher().addCallback(mActivity, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // A fast repeat press is swallowed before any state changes.
                if (App.isFastClick()) {//防止快速点击
                    return;
                }
                //如果当前是多选状态，按退出键，则还原初始状态
                if (b.layMultiChoose.onBackPressed()) return;
                //如果过滤器正在显示，则还原到隐藏状态
                if (b.layTop.onBackPressed()) return;
                finish();
            }
        });
    }

    @Override
    protected void bindData() {
        //如果有默认过滤器，则由top直接刷新数据，并最终回调到列表刷新
        if (!mDefaultFilters.isEmpty()) {
            b.layTop.setFilters(mDefaultFilters);
            return;
        }
        super.bindData();
    }

    @Override
    public void loadData(boolean loadMore) {
        // The disposable is kept in the base class field; the request always goes to the URL
        // chosen in initData.
        mDisposable = RxHttpUtils.post(mUrl, getParams(loadMore), new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) throws JSONException {
                // A missing total makes getInt throw JSONException, which onSuccess declares. In
                // that case the list is not updated.
                int total = response.data.getInt("total");
                // bindAuth is optional. When it is absent, the adapter keeps its previous bind
                // permission.
                if (response.data.has("bindAuth")) {
                    mAdapter.setIsPoolCanBind(response.data.getBoolean("bindAuth"));
                }
                // The group bar shows the server's full total, not the number of rows loaded so
                // far.
                b.layFiltersAndMenu.setTotal(total);
                ArrayList<ItemCrmMember> members = ItemCrmMember.parseList(response.dataArray);
                loadSuccess(members);
            }

            @Override
            public void onError(int code, String error) {
                loadFail(error);
            }
        });
    }

    /**
     * 绑定公海用户给当前用户
     */
    private void bindPoolItemToServer(ItemCrmMember item) {
        String url;
        int bindUserId = 0;
        String bindUserKey = null;
        HashMap<String, Object> param = RxHttpUtils.getBaseParams();
        // Only a user's own pool lists (worker id 0) for membership or coach can bind. Directors
        // and views of another worker return before any request.
        if (mSourceRole == RoleType.Membership && mMembershipOrCoachId == 0) {//会籍顾问自己的公海
            if (mTargetRole == MemberRole.Member) {//从会员公海转回自己会员
                url = Constant.getBaseUrl() + "app/club/membership/maintain/member-back";
                bindUserId = item.vipUserId;
                bindUserKey = "vipUserId";
            } else if (mTargetRole == MemberRole.PotentialCustomer) {//从潜力公海转回自己潜力
                url = Constant.getBaseUrl() + "app/club/membership/maintain/bind-worker";
                // The two roles send different type values for potential binding, the number 1
                // here and the string potentialUser for coaches, along with different id keys.
                param.put("type", 1);
                bindUserId = item.potentialUserId;
                bindUserKey = "id";
            } else {
                return;
            }
        } else if (mSourceRole == RoleType.Coach && mMembershipOrCoachId == 0) {//教练自己的公海
            // As in initData, coaches treat PotentialMember the same as Member.
            if (mTargetRole == MemberRole.Member || mTargetRole == MemberRole.PotentialMember) {//从会员公海转回自己会员
                url = Constant.getBaseUrl() + "app/club/coache/coach-bind-vip-user";
                bindUserId = item.vipUserId;
                bindUserKey = "vipUserId";
            } else if (mTargetRole == MemberRole.PotentialCustomer) {//从潜力公海转回自己潜力
                url = Constant.getBaseUrl() + "app/club/coache/bindCoach";
                param.put("type", "potentialUser");
                bindUserId = item.potentialUserId;
                bindUserKey = "id";
            } else {
                return;
            }
        } else {
            return;
        }
        if (TextUtils.isEmpty(url)) return;
        // The wait dialog is dismissed in both callbacks, so it never stays open after the
        // response.
        showWaitDialog();
        param.put(bindUserKey, bindUserId);
        // bindUserId is reassigned above and so cannot be captured by the anonymous listener; this
        // final copy can.
        int finalBindUserId = bindUserId;
        RxHttpUtils.post(url, param, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) {
                dismissWaitDialog();
                ToastUtils.show(msg, R.string.toast_crm_member_bind_success);
                // The bound item is removed locally instead of reloading the pool list.
                mAdapter.removeMemberById(finalBindUserId);
                // The event carries isPool false, so only non-pool lists reload, for example the
                // user's own list now holding the bound item. This pool list ignores it.
                EventBus.getDefault().post(new EventCrmMemberListNeedRefresh(false));
            }

            @Override
            public void onError(int code, String error) {
                dismissWaitDialog();
                ToastUtils.show(error, R.string.toast_crm_member_bind_fail);
            }
        });
    }

    /**
     * 转入或取消多选状态
     */
    private void changeMultiChoose(ItemCrmMemberTopMenu.Type multiType) {
        // Passing null leaves multi-choose. It hides the bottom bar, resets the menu and removes
        // the bottom margin that made room for the bar.
        if (multiType == null) {//取消多选
            mAdapter.setMultiChoose(false, 0);
            b.layMultiChoose.setVisibility(View.GONE);
            b.layFiltersAndMenu.cancelMultiChoose();
            ((ViewGroup.MarginLayoutParams) b.layContent.getLayoutParams()).bottomMargin = 0;
        } else {//开始多选
            // Unbind and Group pass 20 as the adapter's second argument; Sms and both allocation
            // types pass 0. Other types leave the adapter mode unchanged but still show the bar.
            if (multiType == ItemCrmMemberTopMenu.Type.Unbind || multiType == ItemCrmMemberTopMenu.Type.Group) {
                mAdapter.setMultiChoose(true, 20);
            } else if (multiType == ItemCrmMemberTopMenu.Type.Sms || multiType == ItemCrmMemberTopMenu.Type.AllocatePotential || multiType == ItemCrmMemberTopMenu.Type.AllocateMember) {
                mAdapter.setMultiChoose(true, 0);
            }
            // The bar is told the type so it can act on it. The content then gets a 100dp bottom
            // margin so the bar does not cover the last rows.
            b.layMultiChoose.setMultiType(multiType);
            ((ViewGroup.MarginLayoutParams) b.layContent.getLayoutParams()).bottomMargin = ScreenUtils.dp2px(100);
        }
    }

    /**
     * 收到刷新列表通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedRefreshEvent(EventCrmMemberListNeedRefresh event) {
        // Only events whose pool flag matches this list refresh it. For example, a pool list with
        // mIsPool true ignores an event with isPool false.
        if ((mIsPool && event.isPool) || (!mIsPool && !event.isPool)) {
            // Multi-choose is left before refreshing because the chosen rows will not survive the
            // reload.
            changeMultiChoose(null);
            startRefresh();
        }
    }

    /**
     * 获取刷新列表所需的参数
     */
    private HashMap<String, Object> getParams(boolean isLoadMore) {
        HashMap<String, Object> param = RxHttpUtils.getBaseParams();
        // Paging is offset based. With 40 items loaded, a load-more request sends start 40, and a
        // refresh sends 0.
        param.put("start", isLoadMore ? mAdapter.getItemCount() : 0);
        param.put("limit", mPageSize);
        if (mMembershipOrCoachId != 0) {//看某个具体会籍顾问，或看某个具体教练时，传入id
            param.put("workerId", mMembershipOrCoachId);
        }
        //看教练时，按会员或潜力会员传入potential参数
        if (mSourceRole == RoleType.Coach) {
            if (mTargetRole == MemberRole.Member) {
                param.put("potential", 0);
            } else if (mTargetRole == MemberRole.PotentialMember) {
                param.put("potential", 1);
            }
        }
        //动态添加从top中获取的过滤
        if (!b.layTop.refreshParams(param)) {//过滤器没有有效参数，再传入当前分组的levelId，并使用分组过滤
            if (b.layFiltersAndMenu.getCurrentGroup() != null)
                param.put("levelId", b.layFiltersAndMenu.getCurrentGroup().levelId);
        }
        return param;
    }
}
