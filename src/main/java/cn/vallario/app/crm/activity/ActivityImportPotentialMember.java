/*
 * Lets the user pick people from the phone's contacts and submit them in one request as potential
 * members. Contacts are loaded by ContactsUtils, sorted with PinyinComparator and kept in mItems,
 * and typing in the search box shows a filtered, re-sorted view of them through the same adapter.
 * Taps toggle a contact in mSelectedContacts by contactKey, independent of the current filter, and
 * the adapter is given the new selection each time. Confirm turns the selection into a JSON array
 * of names and phones and posts it; when the server answers with cn 0, a refresh event is posted
 * and the screen closes.
 */
package cn.vallario.app.crm.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ContactsUtils;
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.widget.CharacterParser;
import cn.vallario.app.crm.adapter.AdapterImportPotentialMember;
import cn.vallario.app.crm.model.ItemContact;
import cn.vallario.app.crm.model.event.EventCrmMemberListNeedRefresh;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类说明： 导入意向会员
 */
public class ActivityImportPotentialMember extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, TextWatcher {
    /**
     * Intent
     */
    private static final String INTENT_COACH_TO_IMPORT_POTENTIAL_MEMBER = "intent_coach_to_import_potential_member";

    /**
     * Widget
     */
    private TitleView layTitle;
    private ListView lvImportPotentialMember;
    private TextView tvSelectedPerson;
    private TextView tvConfirm;
    private View ivBack;
    private EditText etSearch;
    private View viewSearch;
    private Dialog mWaitDialog;

    /**
     * Object
     */
    private Activity mActivity;
    private RequestQueue mQueue;
    private AdapterImportPotentialMember mAdapter;
    private CharacterParser mCharacterParser;
    private PinyinComparator mPinyinComparator;
    private List<ItemContact> mItems;
    private List<ItemContact> mSelectedContacts;
    /**
     * True only when started through redirectToActivityByCoach; the request then carries type=1.
     */
    private boolean isCoachToImportMember;

    public static void redirectToActivity(Context context) {
        Intent intent = new Intent(context, ActivityImportPotentialMember.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void redirectToActivityByCoach(Context context) {
        Intent i = new Intent(context, ActivityImportPotentialMember.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra(INTENT_COACH_TO_IMPORT_POTENTIAL_MEMBER, true);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_import_potential_member);

        initVariable();
        initView();
        initListener();
        binData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mQueue.stop();
    }

    /**
     * 初始化变量
     */
    private void initVariable() {
        mActivity = this;
        mQueue = Volley.newRequestQueue(this);
        mItems = new ArrayList<>();
        mSelectedContacts = new ArrayList<>();

        mCharacterParser = CharacterParser.getInstance();
        mPinyinComparator = new PinyinComparator();

        mAdapter = new AdapterImportPotentialMember(mActivity);
        mWaitDialog = DialogUtils.createWaitProgressDialog(mActivity, null);

        isCoachToImportMember = getIntent().getBooleanExtra(INTENT_COACH_TO_IMPORT_POTENTIAL_MEMBER, false);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        layTitle = (TitleView) findViewById(R.id.lay_title);
        ivBack = layTitle.getBackButton();
        lvImportPotentialMember = (ListView) findViewById(R.id.lv_import_potential_member);
        tvSelectedPerson = (TextView) findViewById(R.id.tv_selected_number_of_person);
        tvConfirm = (TextView) findViewById(R.id.tv_sure_selected_person);
        etSearch = (EditText) findViewById(R.id.et_search);
        viewSearch = findViewById(R.id.ly_search);
    }

    /**
     * 设置监听器
     */
    private void initListener() {
        ivBack.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        lvImportPotentialMember.setOnItemClickListener(this);
        etSearch.addTextChangedListener(this);
    }

    /**
     * 给视图绑定数据
     */
    private void binData() {
        layTitle.setTitle(getString(R.string.txt_import_potential_customer_title));
        lvImportPotentialMember.setAdapter(mAdapter);

        ContactsUtils.getContacts(mActivity, mCharacterParser, new ContactsUtils.GetContactsCallback() {
            @Override
            public void onSuccess(List<ItemContact> list) {
                // Replaces the list instead of appending to it, and sorts it before it reaches the
                // adapter.
                mItems.clear();
                mItems.addAll(list);
                Collections.sort(mItems, mPinyinComparator);
                mAdapter.notifyDataSetChange(mItems);
            }

            @Override
            public void onError() {
                ToastUtils.show(R.string.toast_import_potential_customer_error);
            }
        });
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        List<ItemContact> filterDateList = new ArrayList<>();
        // An empty filter reuses mItems itself, so the sort below reorders mItems in place; the
        // search hint view shows only while the box is empty.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = mItems;
            viewSearch.setVisibility(View.VISIBLE);
        } else {
            filterDateList.clear();
            for (ItemContact sortModel : mItems) {
                String name = sortModel.name;
                // A contact matches if its name contains the text or its CharacterParser spelling
                // starts with it; both checks are case-sensitive.
                if (name.contains(filterStr) || mCharacterParser.getSelling(name).startsWith(filterStr)) {
                    filterDateList.add(sortModel);
                }
            }
            viewSearch.setVisibility(View.GONE);
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, mPinyinComparator);
        mAdapter.notifyDataSetChange(filterDateList);
    }

    /**
     * add potential member(callback)
     *
     * @param potentialMemberData
     */
    private void addPotentialMember(String potentialMemberData) {
        // Stays up until either callback dismisses it.
        mWaitDialog.show();

        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("potentialUserArray", potentialMemberData);
        if (isCoachToImportMember) {
            params.put("type", String.valueOf(1));
        }

        VolleyUtils.post(mQueue,
                Constant.getBaseUrl() + "app/club/membership/maintain/batch-add-potential-user", params, new VolleyUtils.OnResponseListener() {
                    @Override
                    public void onSuccess(String data) {
                        mWaitDialog.dismiss();

                        try {
                            ItemResponseBase response = ItemResponseBase.parse(data);
                            // On cn 0 the server message is shown, member lists are told through
                            // EventBus to refresh, and the screen closes.
                            if (response.cn == 0) {
                                ToastUtils.show(response.message);
                                EventBus.getDefault().post(new EventCrmMemberListNeedRefresh(false));
                                finish();
                            }
                        } catch (JSONException e) {
                            Logger.e(e, e.getMessage());
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        mWaitDialog.dismiss();
                    }
                });
    }


    /**
     * 更新已选择的联系人列表
     *
     * @param model 要添加或移除的联系人
     */
    private List<ItemContact> updateSelectedContactList(ItemContact model) {
        // Toggles the contact: removes it if its contactKey is already selected, otherwise adds
        // it.
        String contactKey = model.contactKey;
        boolean removed = false;
        int index = 0;
        for (ItemContact item : mSelectedContacts) {
            if (item.contactKey.equals(contactKey)) {
                // The break right after remove is required, because continuing a for-each loop
                // over a list just modified throws ConcurrentModificationException.
                mSelectedContacts.remove(item);
                removed = true;
                break;
            }
            index++;
        }

        // index alone is not enough: removing the last of three entries leaves index 2 equal to
        // the new size 2, so removed must also be checked or the contact would be added straight
        // back.
        if (index == mSelectedContacts.size() && !removed) {
            // Adds a copy marked as selected rather than the adapter's own object.
            ItemContact contactItemModel = new ItemContact();
            contactItemModel.contactKey = model.contactKey;
            contactItemModel.name = model.name;
            contactItemModel.number = model.number;
            contactItemModel.isSelected = true;
            mSelectedContacts.add(contactItemModel);
        }

        tvSelectedPerson.setText(String.format(getString(R.string.txt_import_potential_customer_has_selected_person_count), mSelectedContacts.size()));
        // Returns the live selection list, not a copy.
        return mSelectedContacts;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter's current, possibly filtered, list; because selection is
        // keyed by contactKey, picks survive changes to the filter.
        mAdapter.updateSelectedContactsStatus(updateSelectedContactList(mAdapter.getItem(position)));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Re-filters on every change to the search text.
        filterData(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            finish();
        }

        if (v.getId() == R.id.tv_sure_selected_person) {
            // Submitting requires at least one selected contact.
            if (mSelectedContacts == null || mSelectedContacts.size() == 0) {
                ToastUtils.show(R.string.toast_import_potential_customer_please_select_contact_person);
                return;
            }

            JSONArray potentialMemberArray = new JSONArray();
            // Each selected contact becomes an object with "name" and "phone" keys.
            for (ItemContact model : mSelectedContacts) {
                Map<String, String> tempMap = new HashMap<>();
                tempMap.put("name", model.name);
                tempMap.put("phone", model.number);
                potentialMemberArray.put(new JSONObject(tempMap));
            }

            addPotentialMember(potentialMemberArray.toString());
        }
    }

    /**
     * Keys equal to "#" sort after every other key and compare equal to each other; all other keys
     * use plain String order, e.g. "A" before "B" before "#". sortKey must be non-null.
     */
    public static class PinyinComparator implements Comparator<ItemContact> {
        @Override
        public int compare(ItemContact o1, ItemContact o2) {
            if (o1.sortKey.equals("#") && o2.sortKey.equals("#")) {
                return 0;
            } else if (o2.sortKey.equals("#")) {
                return -1;
            } else if (o1.sortKey.equals("#")) {
                return 1;
            } else {
                return o1.sortKey.compareTo(o2.sortKey);
            }
        }
    }
}
