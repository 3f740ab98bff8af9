/*
 * Lists the members that matched one phone search and opens the detail screen for the one tapped.
 * The list arrives as the "intent_items" extra, is read in initVariable and is handed to the
 * adapter in bindData. onCreate runs the init steps in that order, so the adapter and views exist
 * before data is bound.
 */
package cn.vallario.app.crm.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.crm.adapter.AdapterReceptionistSearchList;
import cn.vallario.app.crm.model.ItemReceptionistMemberDetail;

import java.util.ArrayList;

public class ActivityReceptionistMemberSearchList extends BaseActivity {

    private View ivBack;
    private ListView lvMembers;

    private Activity mActivity;
    private AdapterReceptionistSearchList mAdapter;
    private ArrayList<ItemReceptionistMemberDetail> mItems;

    /**
     * Passes the whole ArrayList as a Serializable extra. FLAG_ACTIVITY_NEW_TASK allows a
     * non-Activity context to start this screen.
     */
    public static void redirectToActivity(Context context, ArrayList<ItemReceptionistMemberDetail> items) {
        Intent intent = new Intent(context, ActivityReceptionistMemberSearchList.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("intent_items", items);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receptionist_member_search_list);
        initVariable();
        initView();
        initListener();
        bindData();
    }

    private void initVariable() {
        mActivity = this;
        mAdapter = new AdapterReceptionistSearchList(mActivity);
        mItems = (ArrayList<ItemReceptionistMemberDetail>) getIntent().getSerializableExtra("intent_items");
    }

    private void initView() {
        TitleView layTitle = findViewById(R.id.lay_title);
        ivBack = layTitle.getBackButton();
        lvMembers = findViewById(R.id.lv_receptionist_member_search);
    }

    private void initListener() {
        ivBack.setOnClickListener((v) -> finish());
        lvMembers.setOnItemClickListener((parent, view, position, id) -> {
            // No header is added to this list, so the click position maps straight to the adapter
            // index.
            ActivityReceptionistMemberDetail.redirectToActivity(mActivity, mAdapter.getItem(position));
        });
    }

    private void bindData() {
        lvMembers.setAdapter(mAdapter);
        mAdapter.notifyDataChange(mItems);
    }
}
