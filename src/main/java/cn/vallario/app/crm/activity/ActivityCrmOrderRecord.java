/*
 * Hosts two tabs of class records, coach lessons and group classes, in a view pager linked to a
 * tab bar. The related person comes from the intent and is exposed through getRelative to code
 * that holds this activity. The tab titles are listed in the same order as the fragments.
 */
package cn.vallario.app.crm.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.adapter.AdapterFragmentPager;
import cn.vallario.app.crm.fragment.FragmentCrmOrderRecordCoach;
import cn.vallario.app.crm.fragment.FragmentCrmOrderRecordGroup;
import cn.vallario.app.crm.model.ItemCrmRelative;
import cn.vallario.app.databinding.ActivityCrmOrderRecordBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 上课记录详情.
 */
public class ActivityCrmOrderRecord extends BaseBindingActivity<ActivityCrmOrderRecordBinding> {

    private ItemCrmRelative mRelative;

    private AdapterFragmentPager mAdapter;

    public static void start(Context context, ItemCrmRelative relative) {
        Intent intent = new Intent(context, ActivityCrmOrderRecord.class);
        intent.putExtra("intent_item", relative);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mRelative = (ItemCrmRelative) getIntent().getSerializableExtra("intent_item");

        List<Fragment> list = new ArrayList<>();
        list.add(new FragmentCrmOrderRecordCoach());
        list.add(new FragmentCrmOrderRecordGroup());
        mAdapter = new AdapterFragmentPager(getSupportFragmentManager(), list,
                new String[]{getString(R.string.txt_crm_order_record_tab_coach), getString(R.string.txt_crm_order_record_tab_group)});
    }

    @Override
    protected void initView() {
        // The adapter is set first, and setupWithViewPager then builds the tab bar from it.
        b.vp.setAdapter(mAdapter);
        b.layTabs.setupWithViewPager(b.vp);
        resizeHeight(b.layTabs, 40);
    }

    /**
     * Returns the relative read in initData, or null if called before initData runs.
     */
    public ItemCrmRelative getRelative() {
        return mRelative;
    }

    @Override
    protected void bindData() {
    }

    @Override
    protected void onListener() {
    }

}
