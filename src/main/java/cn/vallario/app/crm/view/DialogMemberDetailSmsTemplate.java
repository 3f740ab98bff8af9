/*
 * Shows a bottom-anchored dialog listing SMS templates for one member's phone, pages them in from
 * the server, and lets the user send, add, edit or delete a template. The constructor builds the
 * views, wires the listeners and starts the first load; after that the list footer drives further
 * pages through onLoadMore. A long press stores the row index in mCurrentPosition, and the menu
 * choice, the edit dialog and the server callbacks that follow all read that shared index. Tapping
 * a row puts the member name in place of the name tag, opens the SMS composer for the stored
 * phone, and records a send flag and click time for the caller.
 */
package cn.vallario.app.crm.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.model.ItemDialogMenu;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.DialogMenu;
import cn.vallario.app.common.view.FooterListView;
import cn.vallario.app.crm.adapter.AdapterSmsTemplateList;
import cn.vallario.app.crm.model.ItemSmsTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class DialogMemberDetailSmsTemplate extends Dialog implements View.OnClickListener, FooterListView.OnLoadMoreListener
        , AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, DialogMenu.OnMenuItemClickListener {
    // region var、val
    private static final int DEFAULT_LOAD_COUNT = 30;//каждый раз отправлять запрос на загрузку данных
    private Context mContext;
    private AdapterSmsTemplateList mAdapter;//适配器
    private FooterListView lvTemplates;//组件模板列表
    private List<ItemSmsTemplate> mItems;//模板列表
    private View layClose;//右下角关闭
    private View layAdd;//右上角新增
    private String mPhone;//手机号
    private String mMemberName;//会员名字
    private DialogMenu dialogLongClickMenu;//选中模版的菜单Menu
    private Dialog dialogAdd;//新增模版Dialog
    /**
     * Index of the last long-pressed row. onItemLongClick sets it, and the edit and delete paths
     * read it, so it must be set before the menu is shown.
     */
    private int mCurrentPosition;//当前选中模版的position
    /**
     * Set to true when a template is tapped for sending. The caller reads it through isSendMsg and
     * may clear it with setSendMsgFlag.
     */
    private boolean isSendMsg;
    /**
     * Wall-clock milliseconds of the last template tap, taken just before the SMS composer is
     * started.
     */
    private long clickSendSmsDate;
    // endregion var、val

    // region construction
    public DialogMemberDetailSmsTemplate(Context context, String phone, String memberName) {
        super(context, R.style.CustomDialog);
        mContext = context;
        mPhone = phone;
        mMemberName = memberName;
        mAdapter = new AdapterSmsTemplateList(mContext);
        //初始化控件
        initView();
        //绑定监听器
        initListener();
        //设置数据
        bindData();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        View view = View.inflate(mContext, R.layout.dialog_member_detail_sms_template, null);
        this.layClose = view.findViewById(R.id.tv_member_detail_sms_template_dialog_close);
        this.layAdd = view.findViewById(R.id.iv_member_detail_sms_template_dialog_add);
        this.lvTemplates = (FooterListView) view.findViewById(R.id.lv_member_detail_sms_template_dialog);
        // Registers this dialog as the load-more listener with a page size of DEFAULT_LOAD_COUNT,
        // so that reaching the footer calls onLoadMore.
        this.lvTemplates.initVariable(DEFAULT_LOAD_COUNT, 5, this, null);
        setContentView(view);
        View flDialog = view.findViewById(R.id.lay_dialog);
        LinearLayout.LayoutParams rlParams = (LinearLayout.LayoutParams) flDialog.getLayoutParams();
        // Sizes the content to 80% of screen height and 98% of screen width. On a 2000 by 1080
        // pixel screen that is 1600 by 1058 pixels, with the fraction truncated.
        rlParams.height = (int) (ScreenUtils.getScreenHeight() * 0.80);
        rlParams.width = (int) (ScreenUtils.getScreenWidth() * 0.98);
        flDialog.setLayoutParams(rlParams);
        Window dialogWindow = this.getWindow();
        // getWindow can return null, and in that case the animation and the bottom gravity are
        // skipped.
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.dialog_sms_template_anim);
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * 绑定点击监听器
     */
    private void initListener() {
        this.layClose.setOnClickListener(this);
        this.layAdd.setOnClickListener(this);
        this.lvTemplates.setOnItemClickListener(this);
        this.lvTemplates.setOnItemLongClickListener(this);
    }

    /**
     * 绑定数据
     */
    private void bindData() {
        this.lvTemplates.setAdapter(mAdapter);
        loadSmsTemplateDataFromServer(true);
    }

    /**
     * 从服务端拉取模板数据
     *
     * @param isRefresh true：首次加载，刷新数据，false：加载更多
     */
    private void loadSmsTemplateDataFromServer(final boolean isRefresh) {
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // A refresh starts at offset 0. A load-more uses the number of rows already in the
        // adapter, so with 30 rows shown the next request starts at offset 30.
        params.put("start", isRefresh ? 0 : mAdapter.getCount());
        params.put("limit", DEFAULT_LOAD_COUNT);
        RxHttpUtils.post("app/club/user/get-sms-template-list", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String resultMessage) throws JSONException {
                // mItems holds only the latest parsed batch. The adapter keeps the full list,
                // replacing it on refresh and appending to it otherwise.
                mItems = ItemSmsTemplate.parseSmsData(response.data, isRefresh, mContext);
                if (isRefresh)
                    mAdapter.notifySetDataChange(mItems);//刷新
                else
                    mAdapter.notifyMoreData(mItems);//加载更多
                // More pages are assumed while a batch holds at least half a page. With a page of
                // 30, a batch of 15 or more keeps the footer active, and 14 or fewer marks the
                // end.
                lvTemplates.setHasMore(mItems.size() >= DEFAULT_LOAD_COUNT / 2);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                // A failed first load only shows a toast. A failed page load puts the footer into
                // its error state instead.
                if (isRefresh) {
                    ToastUtils.show(mContext.getString(R.string.toast_data_load_get_data_fail));
                } else {
                    lvTemplates.setLoadError();
                }
            }
        });
    }

    /**
     * 删除模版
     */
    private void deleteSmsTemplate() {
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // The index is copied before the request, so the removal in the callback targets the row
        // chosen when the delete started, even if a later long press changes mCurrentPosition
        // meanwhile.
        final int position = mCurrentPosition;
        params.put("templateId", mAdapter.getItem(position).smsId);
        RxHttpUtils.post("app/club/user/del-sms-template", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String resultMessage) {
                mAdapter.notifyRemoveData(position);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                ToastUtils.show(errMsg, R.string.toast_network_error);
            }
        });
    }

    /**
     * 新增或编辑模板
     *
     * @param id         新增是-1
     * @param smsContent 模版内容
     */
    private void addOrEditSmsTemplate(final int id, final String smsContent) {
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("templateId", id);
        params.put("templateContent", smsContent);
        // Captured now for the same reason as in deleteSmsTemplate. It is handed to the adapter
        // together with the id (-1 for a new template) and the response data.
        final int position = mCurrentPosition;
        RxHttpUtils.post("app/club/user/add-sms-template", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String resultMessage) {
                mAdapter.notifyNewAddData(response.data, id, position);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                ToastUtils.show(errMsg, R.string.toast_network_error);
            }
        });
    }

    /**
     * 新增或编辑模板的对话框
     */
    private Dialog createEditOrAddSmsTemplateDialog(final Context context, String title, String content, final OnEditSmsTemplateListener listener) {
        //创建对话框
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        View dialogView = View.inflate(context, R.layout.dialog_member_detail_sms_template_edit, null);
        View llDialog = dialogView.findViewById(R.id.lay_dialog);
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_dialog_title);
        EditText etSmsContentEt = (EditText) dialogView.findViewById(R.id.et_sms_content);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_dialog_cancel);
        TextView tvConfirm = (TextView) dialogView.findViewById(R.id.tv_dialog_confirm);
        //设置控件
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llDialog.getLayoutParams();
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        llDialog.setLayoutParams(params);
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvConfirm.setOnClickListener(v -> {
            // Empty input is refused with a toast and the dialog stays open. Otherwise the dialog
            // closes before the listener receives the text.
            if (TextUtils.isEmpty(etSmsContentEt.getText().toString())) {
                ToastUtils.show(mContext.getString(R.string.toast_member_detail_sms_empty));
            } else {
                dialog.dismiss();
                listener.onGetSmsTemplateContent(etSmsContentEt.getText().toString());
            }
        });
        tvTitle.setText(title);
        //新增模板时，会自动显示会员名：
        if (mContext.getString(R.string.txt_member_detail_sms_create_template).equals(title)) {
            etSmsContentEt.setText(mContext.getString(R.string.txt_member_detail_sms_window_member_name_tag));
        }
        //编辑时，默认显示原本内容
        if (mContext.getString(R.string.txt_member_detail_sms_edit_template).equals(title)) {
            etSmsContentEt.setText(content);
        }
        dialog.setContentView(dialogView);
        return dialog;
    }

    /**
     * 构建长按此条信息后弹出的菜单
     */
    private void showSmsTemplateLongClickMenu() {
        // The menu is built once and reused for every long press. Its item order, edit first and
        // then delete, is what onMenuItemClick's positions 0 and 1 refer to.
        if (dialogLongClickMenu == null) {
            List<ItemDialogMenu> items = new ArrayList<>();
            items.add(new ItemDialogMenu(mContext.getString(R.string.txt_member_detail_sms_template_edit), 0, false));
            items.add(new ItemDialogMenu(mContext.getString(R.string.txt_member_detail_sms_template_delete), 0, false));
            dialogLongClickMenu = DialogMenu.build(mContext)
                    .setItemExtraLeftRightPadding(30)
                    .setData(items)
                    .setOnItemClickListener(this);
        }
        dialogLongClickMenu.show();
    }
    //新增或编辑对话框确认后返回输入的模板内容
    interface OnEditSmsTemplateListener {
        void onGetSmsTemplateContent(String smsTemplateContent);
    }
    // endregion construction

    // region interface
    @Override
    public void onLoadMore() {
        loadSmsTemplateDataFromServer(false);
    }

    @Override
    public void onClickFooter(FooterListView.FooterStatus status) {
        // Tapping the footer while it is not already loading switches it to the loading state.
        if (status != FooterListView.FooterStatus.LOADING) {
            lvTemplates.setFooterLoading();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == layClose) {
            dismiss();//关闭
        } else if (v == layAdd) {
            //新增模版
            dialogAdd = createEditOrAddSmsTemplateDialog(mContext, mContext.getString(R.string.txt_member_detail_sms_create_template)
                    , null, smsTemplateContent -> {
                        // New templates are sent with id -1, which addOrEditSmsTemplate passes on
                        // as the new-template marker.
                        if (!TextUtils.isEmpty(smsTemplateContent)) {
                            addOrEditSmsTemplate(-1, smsTemplateContent);
                        }
                    });
            dialogAdd.show();
        }
    }

    @Override
    public void onMenuItemClick(int position) {
        // Position 0 is the edit entry and position 1 the delete entry, in the order they were
        // added in showSmsTemplateLongClickMenu.
        if (position == 0) {
            //更新短信模板
            dialogAdd = createEditOrAddSmsTemplateDialog(mContext, mContext.getString(R.string.txt_member_detail_sms_edit_template)
                    , mAdapter.getItem(mCurrentPosition).smsContent, smsTemplateContent -> {
                        if (!TextUtils.isEmpty(smsTemplateContent)) {
                            // The template id is read from mCurrentPosition when the user
                            // confirms, not when the dialog opened.
                            addOrEditSmsTemplate(mAdapter.getItem(mCurrentPosition).smsId, smsTemplateContent);
                        }
                    });
            dialogAdd.show();
        } else if (position == 1) {
            //删除短信模板
            deleteSmsTemplate();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //短信模板点击事件
        isSendMsg = true;
        clickSendSmsDate = System.currentTimeMillis();
        String msgContent = mAdapter.getItem(position).smsContent;
        //新增时，会自动显示会员名，发送时替换掉
        if (!TextUtils.isEmpty(msgContent) && msgContent.contains(mContext.getString(R.string.txt_member_detail_sms_window_member_name_tag))) {
            // Every occurrence of the name tag is replaced, so a template containing it twice gets
            // the member name twice. A template without the tag is sent unchanged.
            msgContent = msgContent.replace(mContext.getString(R.string.txt_member_detail_sms_window_member_name_tag), mMemberName);
        }
        //为外界提供短信发送界面的入口跳转
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setType("vnd.android-dir/mms-sms");
        // The smsto URI carries the stored phone number, and the sms_body extra prefills the
        // message text in the composer.
        intent.setData(Uri.parse("smsto:" + mPhone));
        intent.putExtra("sms_body", msgContent);
        mContext.startActivity(intent);
        // The template dialog closes right after handing off to the composer.
        dismiss();//关闭模版
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        mCurrentPosition = position;
        // Rows whose smsId is -1 get no menu, so they cannot be edited or deleted. Returning true
        // consumes the press in every case, so no item click follows it.
        if (mAdapter.getItem(position).smsId != -1) {
            showSmsTemplateLongClickMenu();
        }
        return true;
    }
    // endregion interface

    // region method
    public boolean isSendMsg() {
        return isSendMsg;
    }

    /**
     * Lets the caller clear the send flag after it has handled a send.
     */
    public void setSendMsgFlag(boolean sendMsg) {
        isSendMsg = sendMsg;
    }

    public long getClickSendSmsDate() {
        return clickSendSmsDate;
    }

    // endregion method
}
