/*
 * Lets the user choose which tags apply to one related person and save that choice. The tags
 * passed in at start fill the upper user list. The full tag list fetched from the server fills the
 * lower list, and each fetched tag whose id is among the passed-in tags is marked selected. Clicks
 * in either adapter are mirrored into the other by tag id, so a tag chosen in one list shows as
 * selected in the other. Fetching, adding and deleting tags each post the related person's worker
 * type, and saving posts the user list's tags and closes the screen on success.
 */
package cn.vallario.app.crm.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.ViewPageStatus;
import cn.vallario.app.common.view.ViewTitleBtn;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.crm.adapter.AdapterCrmTagAll;
import cn.vallario.app.crm.adapter.AdapterCrmTagUser;
import cn.vallario.app.crm.model.ItemCrmRelative;
import cn.vallario.app.crm.model.detail.ItemCrmTag;
import cn.vallario.app.crm.view.DialogCrmDetailTagAdd;
import cn.vallario.app.databinding.ActivityCrmDetailTagBinding;

import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

/**
 * 标签.
 */
public class ActivityCrmDetailTag extends BaseBindingActivity<ActivityCrmDetailTagBinding> {

    /**
     * True while the full tag list is in edit mode. Only the edit button toggles it, and each
     * toggle is pushed to the full-list adapter.
     */
    private boolean mEditing;

    /**
     * Read from the launching intent. Its source role's worker type goes into every request, and
     * its target id names the user whose tags are saved.
     */
    private ItemCrmRelative mRelative;

    /**
     * The tags chosen when the screen opened. The fetched full list is matched against this list
     * by id, not against the user adapter's current contents.
     */
    private ArrayList<ItemCrmTag> mSelectedTags;

    private AdapterCrmTagUser mAdapterUser;
    private AdapterCrmTagAll mAdapterAll;

    /**
     * Save button placed in the title bar during initView. Its click sends the user list to the
     * server.
     */
    private ViewTitleBtn laySave;

    /**
     * Both extras must be present. initData loops over the tag list without a null check, and
     * every request reads the relative's source role.
     */
    public static void start(Context context, ItemCrmRelative relative, ArrayList<ItemCrmTag> selectedTags) {
        Intent starter = new Intent(context, ActivityCrmDetailTag.class);
        starter.putExtra("intent_item", relative);
        starter.putExtra("intent_items", selectedTags);
        context.startActivity(starter);
    }

    @Override
    protected void initData() {
        mRelative = (ItemCrmRelative) getIntent().getSerializableExtra("intent_item");
        mSelectedTags = (ArrayList<ItemCrmTag>) getIntent().getSerializableExtra("intent_items");
        // Each passed-in tag is flagged selected before the user adapter receives the list in
        // bindData.
        for (ItemCrmTag tag : mSelectedTags) {
            tag.selected = true;
        }

        mAdapterUser = new AdapterCrmTagUser(mActivity);
        mAdapterAll = new AdapterCrmTagAll(mActivity);
    }

    @Override
    protected void initView() {
        laySave = new ViewTitleBtn(mActivity);
        laySave.setText(getString(R.string.save));
        b.layTitle.getBtnContainer(false).addView(laySave);

        resizePadding(b.rvUserTag, 10, 10, 5, 10);

        resizePadding(b.layAllTitle, 17, 15, 12, 13);
        resizeText(b.tvAllTag, 15);
        resizeText(b.btnEdit, 13);
        resizePadding(b.btnEdit, 11, 5, 11, 5);
        b.btnEdit.getShapeDrawableBuilder().setRadius(realPx(3)).intoBackground();
        resizePadding(b.rvAllTag, 10, 0, 5, 0);

        // Both tag lists use the same flow layout and spacing, and each is bound to its own
        // adapter.
        b.rvUserTag.addItemDecoration(new SpaceItemDecoration(1));
        b.rvUserTag.setLayoutManager(new FlowLayoutManager());
        b.rvUserTag.setAdapter(mAdapterUser);

        b.rvAllTag.addItemDecoration(new SpaceItemDecoration(1));
        b.rvAllTag.setLayoutManager(new FlowLayoutManager());
        b.rvAllTag.setAdapter(mAdapterAll);
    }

    @Override
    protected void onListener() {
        // A tap on the page status view retries the fetch only in the error state. Taps in any
        // other state do nothing.
        b.layPageStatus.setClickListener(status -> {
            if (status == ViewPageStatus.Status.Error) {
                getAllTagsFromServer();
            }
        });
        laySave.setOnClickListener(v -> saveTagsToServer());
        b.btnEdit.setOnClickListener(v -> {
            //如果在编辑中，下一个状态肯定是显示正常列表（非编辑状态）
            mEditing = !mEditing;

            // The label names the action the next tap takes: the done text while editing, the edit
            // text otherwise.
            b.btnEdit.setText(mEditing ? R.string.txt_crm_detail_tag_all_edit_done : R.string.txt_crm_detail_tag_all_edit);
            mAdapterAll.setEditing(mEditing);
        });
        // Cancelling a tag in the user list removes it there and clears its selected mark in the
        // full list, matched by id.
        mAdapterUser.setListener(new AdapterCrmTagUser.OnUserTagClickListener() {
            @Override
            public void cancelTag(ItemCrmTag tag) {
                mAdapterUser.unselectTag(tag.id);
                mAdapterAll.changeSelected(tag.id, false);
            }

            @Override
            public void addTag() {
                showAddTagDialog();
            }
        });
        mAdapterAll.setListener(new AdapterCrmTagAll.OnAllTagClickListener() {
            @Override
            public void selectTag(ItemCrmTag tag) {
                // addTag returns false when the user adapter refuses the tag. In that case the
                // full list is left unmarked, so the two lists stay consistent.
                if (mAdapterUser.addTag(tag)) {
                    mAdapterAll.changeSelected(tag.id, true);
                }
            }

            @Override
            public void unselectTag(ItemCrmTag tag) {
                mAdapterUser.unselectTag(tag.id);

                mAdapterAll.changeSelected(tag.id, false);
            }

            @Override
            public void deleteTag(ItemCrmTag tag) {
                // Deletion waits for confirmation in a dialog. Both lists change only after the
                // server reports success.
                showDeleteDialog(tag);
            }

            @Override
            public void addTag() {
                showAddTagDialog();
            }
        });
    }

    /**
     * Opened from the add buttons of both adapters. The name typed in the dialog either selects an
     * existing tag or creates a new one on the server.
     */
    private void showAddTagDialog() {
        new DialogCrmDetailTagAdd(mActivity, name -> {
            // 当前AllTag中是否存在此Tag，存在即直接选择
            ItemCrmTag tag = mAdapterAll.checkHasTag(name);
            if (tag == null) {
                addTagToServer(name);
            } else {
                // Same rule as selectTag: the full list is marked only if the user list accepted
                // the tag.
                if (mAdapterUser.addTag(tag)) {
                    mAdapterAll.changeSelected(tag.id, true);
                }
            }
        }).show();
    }

    /**
     * Confirming starts the server delete. Cancelling leaves both lists as they are.
     */
    private void showDeleteDialog(ItemCrmTag tag) {
        new DialogConfirm(mActivity, getString(R.string.txt_crm_detail_tag_delete_dialog_title),
                getString(R.string.txt_crm_detail_tag_delete_dialog_content),
                new DialogConfirm.OnDialogButtonClickListener() {
                    @Override
                    public boolean onConfirm(DialogConfirm dialog) {
                        deleteTagToServer(tag);
                        return false;
                    }

                    @Override
                    public void onCancel(DialogConfirm dialog) {

                    }
                }).show();
    }

    /**
     * The user list is filled at once from the passed-in tags, while the full list waits for the
     * network fetch.
     */
    @Override
    protected void bindData() {
        mAdapterUser.setData(mSelectedTags);

        getAllTagsFromServer();
    }

    /**
     * Shows the loading state first. On success it hides that state and reveals the full list. On
     * failure it shows the error state, which onListener turns into a retry on tap.
     */
    private void getAllTagsFromServer() {
        b.layPageStatus.showLoading();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("workerType", mRelative.sourceRole.workerType);
        RxHttpUtils.post("app/club/label/get-worker-labels", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String resultMessage) {
                b.layPageStatus.hide();
                b.rvAllTag.setVisibility(View.VISIBLE);

                ArrayList<ItemCrmTag> items = BaseItem.parseList(responseBase.dataArray, ItemCrmTag.class);

                // Nested scan by id, so the work is the fetched count times the selected count.
                // For example, 30 fetched tags and 5 selected tags make at most 150 comparisons.
                for (ItemCrmTag tag : items) {
                    for (ItemCrmTag selectTag : mSelectedTags) {
                        if (selectTag.id == tag.id) {
                            tag.selected = true;
                            break;
                        }
                    }
                }
                mAdapterAll.setData(items);
            }

            @Override
            public void onError(int errorCode, String message) {
                b.layPageStatus.showError();
                ToastUtils.show(message, R.string.toast_network_error);
            }
        });
    }

    /**
     * Creates a tag named label under the current worker type. The wait dialog is dismissed on
     * both success and failure.
     */
    private void addTagToServer(final String label) {
        showWaitDialog();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("workerType", mRelative.sourceRole.workerType);
        params.put("label", label);
        RxHttpUtils.post("app/club/label/add-worker-label", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String resultMessage) throws JSONException {
                dismissWaitDialog();
                // The server returns only the new id; the label is the one the user typed, and the
                // tag is selected only if the user list accepts it.
                ItemCrmTag tag = new ItemCrmTag();
                tag.label = label;
                // getInt throws JSONException when the response data holds no integer id. The
                // exception leaves onSuccess after the wait dialog has already been dismissed.
                tag.id = responseBase.data.getInt("id");
                tag.selected = false;
                if (mAdapterUser.addTag(tag)) {
                    tag.selected = true;
                }
                // The new tag is appended to the full list whether or not the user list accepted
                // it, carrying the selected flag set just above.
                mAdapterAll.addTag(tag);
            }

            @Override
            public void onError(int errorCode, String message) {
                ToastUtils.show(message, R.string.toast_network_error);
                dismissWaitDialog();
            }
        });

    }

    /**
     * Removes the tag from the server's list for this worker type. On success it is deleted from
     * the full list and then dropped from the user list by id.
     */
    private void deleteTagToServer(final ItemCrmTag tag) {
        showWaitDialog();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("workerType", mRelative.sourceRole.workerType);
        params.put("id", tag.id);
        RxHttpUtils.post("app/club/label/remove-one-worker-label", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String resultMessage) {
                dismissWaitDialog();
                mAdapterAll.deleteTag(tag.id);
                mAdapterUser.unselectTag(tag.id);
            }

            @Override
            public void onError(int errorCode, String message) {
                ToastUtils.show(message, R.string.toast_network_error);
                dismissWaitDialog();
            }
        });
    }

    /**
     * Sends whatever the user adapter's getTags().toString() produces as the labels. The screen
     * closes only on success, so a failed save keeps the user's choices on screen.
     */
    private void saveTagsToServer() {
        showWaitDialog();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("workerType", mRelative.sourceRole.workerType);
        params.put("vipUserId", mRelative.targetId);
        params.put("labels", mAdapterUser.getTags().toString());
        RxHttpUtils.post("app/club/label/edit-one-vip-user-label", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String resultMessage) {
                dismissWaitDialog();
                finish();
            }

            @Override
            public void onError(int errorCode, String message) {
                dismissWaitDialog();
                ToastUtils.show(message, R.string.toast_network_error);
            }
        });
    }

}
