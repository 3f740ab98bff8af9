/*
 * Opens a tabbed screen of sales records, with one page per card type. The static starters pack a
 * title, a role, a card-type set and a starting tab into the intent. initData reads these back,
 * and initView builds one FragmentCrmSalesRecord for each entry of mCardTypes.cards, links the
 * pager to its tabs and selects the requested tab. A main-thread event subscriber keeps the
 * serve-type selector in step with EventClubServeTypeChanged.
 */
package cn.vallario.app.crm.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.vallario.app.club.model.event.EventClubServeTypeChanged;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.adapter.AdapterFragmentPager;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.crm.fragment.FragmentCrmSalesRecord;
import cn.vallario.app.crm.model.ItemSalesCardTypes;
import cn.vallario.app.crm.model.ItemSalesRecord;
import cn.vallario.app.databinding.ActivityCrmSalesRecordBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityCrmSalesRecord extends BaseBindingActivity<ActivityCrmSalesRecordBinding> {

    private static final String INTENT_TITLE = "intent_title";
    private static final String INTENT_ROLE_TYPE = "intent_role_type";
    private static final String INTENT_CAN_QUERY_CARD_TYPE = "intent_can_query_card_type";
    private static final String INTENT_TAB_INDEX = "intent_tab_index";

    /**
     * Every public starter goes through this private one, so the extra keys written here are
     * exactly the ones initData reads back. RoleType and ItemSalesCardTypes are stored as
     * serializable extras and cast back when read.
     */
    private static void starter(Context context, String title, RoleType roleType, ItemSalesCardTypes cardTypes, int tabIndex) {
        Intent intent = new Intent(context, ActivityCrmSalesRecord.class);
        intent.putExtra(INTENT_TITLE, title);
        intent.putExtra(INTENT_ROLE_TYPE, roleType);
        intent.putExtra(INTENT_TAB_INDEX, tabIndex);
        intent.putExtra(INTENT_CAN_QUERY_CARD_TYPE, cardTypes);
        context.startActivity(intent);
    }

    /**
     * Derives the visible card types from the role, so callers only choose the role and the
     * starting tab.
     */
    public static void starter(Context context, String title, RoleType roleType, int tabIndex) {
        starter(context, title, roleType, ItemSalesCardTypes.parseItemByUserRole(roleType), tabIndex);
    }

    public static void starter(Context context, String title, RoleType roleType) {
        starter(context, title, roleType, ItemSalesCardTypes.parseItemByUserRole(roleType), 0);
    }

    /**
     * Unlike the other starters, this one takes the card-type set from the caller instead of the
     * role, and the role is always Director.
     */
    public static void starterByDirector(Context context, String title, ItemSalesCardTypes cardTypes) {
        starter(context, title, RoleType.Director, cardTypes, 0);
    }

    private String mTitle;
    private RoleType mRoleType;
    private ItemSalesCardTypes mCardTypes;

    private FragmentManager mFragmentManager;

    @Override
    protected void initData() {
        mTitle = getIntent().getStringExtra(INTENT_TITLE);
        // These casts must match the types written in starter; any other type stored under these
        // keys would throw ClassCastException here.
        mRoleType = (RoleType) getIntent().getSerializableExtra(INTENT_ROLE_TYPE);
        mCardTypes = (ItemSalesCardTypes) getIntent().getSerializableExtra(INTENT_CAN_QUERY_CARD_TYPE);
        mFragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void initView() {
        if (!TextUtils.isEmpty(mTitle))
            b.layTitle.setTitle(mTitle);

        // Keeping up to ten pages alive on each side of the current one means switching tabs does
        // not recreate the record fragments.
        b.vpRecord.setOffscreenPageLimit(10);
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Pages and titles are filled in the same loop, so index i in each list refers to the same
        // card type. mCardTypes must not be null here, and every starter supplies it.
        for (ItemSalesRecord.CardType cardType : mCardTypes.cards) {
            fragments.add(FragmentCrmSalesRecord.newInstance(cardType, mRoleType));
            titles.add(getString(cardType.cardName));
        }
        AdapterFragmentPager adapter = new AdapterFragmentPager(mFragmentManager, fragments, titles);
        b.vpRecord.setAdapter(adapter);
        // Falls back to the first tab when no index was passed. The index counts positions in
        // mCardTypes.cards, so 1 opens the second card type.
        b.vpRecord.setCurrentItem(getIntent().getIntExtra(INTENT_TAB_INDEX, 0));
        b.layTabs.setupWithViewPager(b.vpRecord);
        resizeHeight(b.layTabs, 40);

        b.layServeType.checkRole();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServeTypeChanged(EventClubServeTypeChanged event) {
        b.layServeType.setCurrentItem(event.type);
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void onListener() {

    }
}
