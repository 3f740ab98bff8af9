/*
 * Drives the shopping-cart list, where each row has a check toggle, a -/+ counter and a line
 * price, and its controls find their item through a position stored under
 * R.id.id_view_position_tag. Tapping the count opens one dialog, built on first use, whose field
 * refreshDialogStatus clamps to 1..allowMaxNum. A quantity change is reported through
 * onCountChange, and every notifyDataSetChanged also recomputes the totals and reports them
 * through onTotalDataChange. mEditingPosition and mEditingPreCount are set before each quantity
 * edit so reverseLastCount can put the earlier count back.
 */
package cn.vallario.app.mall.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.mall.activity.ActivityMallGoodsDetail;
import cn.vallario.app.mall.model.ItemCart;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

// 商城购物车列表adapter
public class AdapterMallCart extends BaseAdapter implements View.OnClickListener {

    private Context mContext;
    private OnCartItemChangeListener mOnCartItemChangeListener;
    private View.OnClickListener mOnCheckButtonClickListener;
    private View.OnClickListener mOnImageClickListener;
    private View.OnClickListener mOnReduceButtonClickListener;
    private View.OnClickListener mOnCountClickListener;
    private View.OnClickListener mOnAddButtonClickListener;
    private TextWatcher mOnEditCountTextChangeListener;
    private List<ItemCart> mItems;

    private int mEditingPosition;   // 当前进行增减操作的item position
    private int mEditingPreCount;   // 进行增减操作前的购买数量

    /**
     * The dialog and its three controls are created on the first count tap and reused for every
     * later row. They stay null until then, so onClick, the TextWatcher and refreshDialogStatus
     * only work after showEditCountDialog has run.
     */
    private Dialog dialogEdit;
    private ImageView ivReduce;
    private EditText etCount;
    private ImageView ivAdd;

    /**
     * Because notifyDataSetChanged runs before onCountChange in every quantity handler, a count
     * change reaches the listener as onTotalDataChange first, then onCountChange.
     */
    public interface OnCartItemChangeListener {
        void onCountChange(int itemPosition);   // 价格/数量改变接口
        void onTotalDataChange(int totalKindCount, int totalGoodsCount, double totalMoney, boolean isChooseAll);   // 总数信息改变接口
    }

    public AdapterMallCart(Context context, OnCartItemChangeListener listener) {
        mContext = context;
        mOnCartItemChangeListener = listener;
        mOnCheckButtonClickListener = new OnCheckButtonClickListener();
        mOnImageClickListener = new OnImageClickListener();
        mOnReduceButtonClickListener = new OnReduceButtonClickListener();
        mOnCountClickListener = new OnCountClickListener();
        mOnAddButtonClickListener = new OnAddButtonClickListener();
        mOnEditCountTextChangeListener = new OnEditCountTextChangeListener();
        mItems = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ItemCart getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_mall_cart, null);
            holder = new Holder();
            holder.ivCheck = (ImageView) convertView.findViewById(R.id.iv_mall_cart_item_check);
            holder.ivItem = (ImageView) convertView.findViewById(R.id.iv_mall_cart_item);
            holder.ivSoldOut = (ImageView) convertView.findViewById(R.id.iv_mall_cart_item_sold_out);
            holder.tvStock = (TextView) convertView.findViewById(R.id.tv_mall_cart_item_stock);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_mall_cart_item_name);
            holder.tvDescription = (TextView) convertView.findViewById(R.id.tv_mall_cart_item_description);
            holder.tvSoldOut = (TextView) convertView.findViewById(R.id.tv_mall_cart_item_sold_out);
            holder.layCount = convertView.findViewById(R.id.lay_mall_cart_item_count);
            holder.ivReduce = (ImageView) convertView.findViewById(R.id.iv_mall_cart_item_reduce);
            holder.tvCount = (TextView) convertView.findViewById(R.id.tv_mall_cart_item_count);
            holder.ivAdd = (ImageView) convertView.findViewById(R.id.iv_mall_cart_item_add);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_mall_cart_item_price);
            holder.layDivide = convertView.findViewById(R.id.lay_mall_cart_item_divide);
            holder.layDivideLast = convertView.findViewById(R.id.lay_mall_cart_item_divide_last);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        ItemCart item = getItem(position);

        ImageUtils.loadImage(mContext, item.goodsImage, holder.ivItem, R.drawable.default_img);
        holder.tvName.setText(item.goodsName);
        holder.tvDescription.setText(item.attributeName);
        // Check icon, counter, price, sold-out styling and stock hint are all set here on every
        // bind, since a recycled row may still show another item's state.
        refreshNumberStatus(item, holder);

        if (position == getCount() - 1) {
            holder.layDivide.setVisibility(View.GONE);
            holder.layDivideLast.setVisibility(View.VISIBLE);         // 最后一个item显示另一种分割线
        } else {
            holder.layDivide.setVisibility(View.VISIBLE);
            holder.layDivideLast.setVisibility(View.GONE);
        }

        holder.ivCheck.setTag(R.id.id_view_position_tag, position);   // 此处要通过自定义tag存储当前item在列表items中的位置
        holder.ivItem.setTag(R.id.id_view_position_tag, position);
        holder.ivReduce.setTag(R.id.id_view_position_tag, position);
        holder.tvCount.setTag(R.id.id_view_position_tag, position);
        holder.ivAdd.setTag(R.id.id_view_position_tag, position);
        holder.ivCheck.setOnClickListener(mOnCheckButtonClickListener);
        holder.ivItem.setOnClickListener(mOnImageClickListener);
        holder.ivReduce.setOnClickListener(mOnReduceButtonClickListener);
        holder.tvCount.setOnClickListener(mOnCountClickListener);
        holder.ivAdd.setOnClickListener(mOnAddButtonClickListener);
        return convertView;
    }

    public static class Holder {
        ImageView ivCheck;
        ImageView ivItem;
        ImageView ivSoldOut;
        TextView tvStock;
        TextView tvName;
        TextView tvDescription;
        TextView tvSoldOut;
        View layCount;
        ImageView ivReduce;
        TextView tvCount;
        ImageView ivAdd;
        TextView tvPrice;
        View layDivide;
        View layDivideLast;
    }

    /*
    * 勾选按钮点击监听器
    * */
    private class OnCheckButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Toggling only flips the flag. The overridden notifyDataSetChanged then redraws the
            // icon and recalculates the totals with the new checked set.
            int position = (int) view.getTag(R.id.id_view_position_tag);
            ItemCart item = mItems.get(position);
            item.isChecked = (!item.isChecked);
            AdapterMallCart.this.notifyDataSetChanged();
        }
    }

    /*
    * 商品图片点击监听器
    * */
    private class OnImageClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            int position = (int) view.getTag(R.id.id_view_position_tag);
            ItemCart item = mItems.get(position);
            ActivityMallGoodsDetail.redirectToActivity(mContext, item.storeId, item.goodsId);         // 跳转商品详情页
        }
    }

    /*
    * "-"按钮点击监听器
    * */
    private class OnReduceButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            int position = (int) view.getTag(R.id.id_view_position_tag);
            ItemCart item = mItems.get(position);
            // Position and prior count are recorded before the guard, so they are updated even
            // when the count is already 1 and nothing is taken away.
            mEditingPosition = position;
            mEditingPreCount = item.goodsCount;
            // This button never takes the count below 1: 2 becomes 1, and further taps change
            // nothing and send no onCountChange.
            if (item.goodsCount > 1) {
                item.goodsCount--;
                AdapterMallCart.this.notifyDataSetChanged();

                mOnCartItemChangeListener.onCountChange(position);
            }
        }
    }

    /*
    * 数量点击监听器，弹出编辑数量对话框
    * */
    private class OnCountClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            int position = (int) view.getTag(R.id.id_view_position_tag);
            ItemCart item = mItems.get(position);
            mEditingPosition = position;
            mEditingPreCount = item.goodsCount;
            showEditCountDialog();
        }
    }

    /**
     * Builds the dialog on first use, then seeds the field from the tapped row's current count
     * through refreshDialogStatus before showing it. The adapter itself handles clicks on the
     * dialog's four buttons.
     */
    private void showEditCountDialog() {
        if (dialogEdit == null) {
            dialogEdit = new Dialog(mContext, R.style.CustomDialog);
            View view = View.inflate(mContext, R.layout.dialog_mall_cart_edit_count, null);

            View layDialog = view.findViewById(R.id.lay_dialog);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layDialog.getLayoutParams();
            // The dialog is 80% of the screen width, so a width of 1080 gives 864.
            params.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
            layDialog.setLayoutParams(params);

            ivReduce = (ImageView) view.findViewById(R.id.iv_mall_cart_dialog_reduce);
            etCount = (EditText) view.findViewById(R.id.et_mall_cart_dialog_count);
            ivAdd = (ImageView) view.findViewById(R.id.iv_mall_cart_dialog_add);
            ivReduce.setOnClickListener(this);
            etCount.addTextChangedListener(mOnEditCountTextChangeListener);
            ivAdd.setOnClickListener(this);
            view.findViewById(R.id.tv_dialog_cancel).setOnClickListener(this);
            view.findViewById(R.id.tv_dialog_confirm).setOnClickListener(this);

            dialogEdit.setContentView(view);
            // Dialog显示后再弹出键盘
            dialogEdit.setOnShowListener(new DialogInterface.OnShowListener() {

                @Override
                public void onShow(DialogInterface dialogInterface) {
                    // 弹出键盘
                    InputMethodManager imManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imManager.showSoftInput(etCount, InputMethodManager.SHOW_IMPLICIT);
                    // 设置编辑框文字光标置于文末
                    etCount.setSelection(etCount.length());
                }
            });
        }
        // This runs on every show, not only the first, so the dialog reflects the row just tapped.
        // Its setText also fires the TextWatcher, which returns at once for a value between 1 and
        // allowMaxNum.
        refreshDialogStatus(getItem(mEditingPosition).goodsCount);
        dialogEdit.show();
    }

    /*
    * "+"按钮点击监听器
    * */
    private class OnAddButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            int position = (int) view.getTag(R.id.id_view_position_tag);
            ItemCart item = mItems.get(position);
            mEditingPosition = position;
            mEditingPreCount = item.goodsCount;
            // Stops at allowMaxNum: with a limit of 3, a count of 3 stays 3 and no callback fires.
            if (item.goodsCount < item.allowMaxNum) {
                item.goodsCount++;
                AdapterMallCart.this.notifyDataSetChanged();

                mOnCartItemChangeListener.onCountChange(position);
            }
        }
    }

    /*
    * 刷新数量加减button与数量text显示状态
    * */
    private void refreshNumberStatus(ItemCart item, Holder holder) {
        holder.ivCheck.setImageResource(item.isChecked ? R.drawable.ic_mall_cart_item_checked : R.drawable.ic_mall_cart_item_not_checked);
        holder.ivReduce.setEnabled(item.goodsCount > 1);                           // 控制数量减小"-"为不可点击
        holder.ivAdd.setEnabled(item.goodsCount < item.allowMaxNum); // 控制数量增加"+"为不可点击
        holder.tvCount.setText(String.valueOf(item.goodsCount));
        // The line total is price times count, shown with at most two decimals and no trailing
        // zeros: 12.5 × 3 shows ¥37.5, and 9.999 × 1 rounds to ¥10.
        holder.tvPrice.setText(String.format("¥%s", new DecimalFormat("#.##").format(item.goodsPrice * item.goodsCount)));

        // A row is purchasable only with Normal status and a non-zero allowMaxNum. Any other row
        // hides the counter, greys its text and shows an unavailable or sold-out badge, chosen by
        // status.
        if (item.status == ItemCart.Status.Normal && item.allowMaxNum != 0) {
            holder.ivSoldOut.setVisibility(View.GONE);
            holder.tvSoldOut.setVisibility(View.GONE);
            holder.layCount.setVisibility(View.VISIBLE);
            holder.tvName.setTextColor(Color.parseColor("#333333"));
            holder.tvDescription.setTextColor(Color.parseColor("#808080"));
            holder.tvPrice.setTextColor(Color.parseColor("#333333"));
        } else {
            holder.ivSoldOut.setVisibility(View.VISIBLE);
            holder.tvSoldOut.setVisibility(View.VISIBLE);
            holder.layCount.setVisibility(View.GONE);
            holder.tvName.setTextColor(Color.parseColor("#b3b3b3"));
            holder.tvDescription.setTextColor(Color.parseColor("#b3b3b3"));
            holder.tvPrice.setTextColor(Color.parseColor("#b3b3b3"));

            if (item.status == ItemCart.Status.Unavailable) {
                holder.ivSoldOut.setImageResource(R.drawable.ic_mall_cart_item_unavailable);
                holder.tvSoldOut.setText(R.string.txt_mall_cart_item_unavailable);
            } else {
                holder.ivSoldOut.setImageResource(R.drawable.ic_mall_cart_item_sold_out);
                holder.tvSoldOut.setText(R.string.txt_mall_cart_item_sold_out);
            }
        }

        // The stock hint shows only for a purchasable row whose count has reached the limit: with
        // allowMaxNum 5, a count of 5 shows it and a count of 4 hides it.
        if (item.allowMaxNum > 0 && item.goodsCount >= item.allowMaxNum && item.status == ItemCart.Status.Normal) {
            holder.tvStock.setText(mContext.getString(R.string.txt_mall_cart_item_stock, item.allowMaxNum));
            holder.tvStock.setVisibility(View.VISIBLE);
        } else {
            holder.tvStock.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the dialog's buttons. The field is parsed first and an empty field reads as 0, so
     * tapping + on an empty field gives 1.
     */
    @Override
    public void onClick(View view) {
        ItemCart item = mItems.get(mEditingPosition);
        int count = TextUtils.isEmpty(etCount.getText().toString()) ? 0 : Integer.parseInt(etCount.getText().toString());
        switch (view.getId()) {
            case R.id.tv_dialog_cancel:
                dialogEdit.dismiss();
                break;

            case R.id.tv_dialog_confirm:
                // The value is clamped into the field before the dialog closes, and goodsCount is
                // then read back from the field, so the stored count is the clamped one: an empty
                // field stores 1.
                refreshDialogStatus(count);
                dialogEdit.dismiss();

                item.goodsCount = Integer.parseInt(etCount.getText().toString());
                AdapterMallCart.this.notifyDataSetChanged();

                mOnCartItemChangeListener.onCountChange(mEditingPosition);   // 购买数量改变后，通知数量改变
                break;

            case R.id.iv_mall_cart_dialog_reduce:
                // The dialog's -/+ only rewrite the field through refreshDialogStatus. The row's
                // goodsCount is left alone until confirm.
                --count;
                refreshDialogStatus(count);
                break;

            case R.id.iv_mall_cart_dialog_add:
                ++count;
                refreshDialogStatus(count);
                break;
        }
    }

    private class OnEditCountTextChangeListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty field is allowed while typing so the user can delete and retype. It only
            // counts as 0 when a button is tapped.
            if (TextUtils.isEmpty(etCount.getText().toString())) {
                return;
            }
            int count = Integer.parseInt(etCount.getText().toString());
            // 限制购买数量不能超过限购数
            if (count > getItem(mEditingPosition).allowMaxNum) {
                ToastUtils.show(R.string.toast_mall_cart_item_count_over_limit);
            } else if (count < 1) {
                ToastUtils.show(R.string.toast_mall_cart_item_count_invalid);
            } else {
                return;
            }

            // The watcher is removed while refreshDialogStatus rewrites the field so its setText
            // doesn't re-enter here. The cursor then moves to the end and the watcher is added
            // back. With a limit of 5, typing 9 shows a toast and resets the field to 5.
            etCount.removeTextChangedListener(mOnEditCountTextChangeListener);
            refreshDialogStatus(count);
            etCount.setSelection(etCount.getText().length());
            etCount.addTextChangedListener(mOnEditCountTextChangeListener);
        }
    }

    private void refreshDialogStatus(int count) {
        ItemCart item = mItems.get(mEditingPosition);
        // Clamps into 1..allowMaxNum with the lower bound tested first: with a limit of 5, 0 gives
        // 1, 7 gives 5 and 3 stays 3.
        count = count < 1 ? 1 : (count > item.allowMaxNum ? item.allowMaxNum : count);
        ivReduce.setEnabled((count > 1));
        ivAdd.setEnabled((count < item.allowMaxNum));
        etCount.setText(String.valueOf(count));
    }

    /**
     * Puts back the count saved before the latest -/+ or dialog edit, only for the row at
     * mEditingPosition, and redraws, which also recomputes the totals.
     */
    public void reverseLastCount() {
        getItem(mEditingPosition).goodsCount = mEditingPreCount;
        AdapterMallCart.this.notifyDataSetChanged();
    }

    /**
     * Sums count and money over checked rows only. isChooseAll starts true and turns false at the
     * first unchecked row, so an empty cart reports true. Checked rows of 2×10.0 and 1×5.5 give 3
     * goods and 25.5. The first callback argument comes from ItemCart.getCartGoodsCount over the
     * whole list, not from this loop.
     */
    private void calculateTotal() {
        int totalCount = 0;
        double totalMoney = 0.00;
        boolean isChooseAll = true;
        for (ItemCart item : mItems) {
            if (item.isChecked) {
                totalCount += item.goodsCount;
                totalMoney += item.goodsCount * item.goodsPrice;
            } else {
                isChooseAll = false;
            }
        }

        mOnCartItemChangeListener.onTotalDataChange(ItemCart.getCartGoodsCount(mItems), totalCount, totalMoney, isChooseAll);
    }

    /**
     * Gives every row the same flag, then makes one redraw and one total recalculation.
     */
    public void setChooseAll(boolean isChooseAll) {
        for (ItemCart itemCart : mItems) {
            itemCart.isChecked = isChooseAll;
        }
        AdapterMallCart.this.notifyDataSetChanged();
    }

    // 移除商品，刷新adapter列表，使商品item消失
    public void removeItem(int position) {
        // Later rows shift up by one, and the redraw re-tags the visible rows with their new
        // positions.
        mItems.remove(position);
        AdapterMallCart.this.notifyDataSetChanged();
    }

    // 替换列表数据并刷新
    public void notifyDataSetChanged(List<ItemCart> items) {
        // Unlike the other adapters, this one keeps the caller's list by reference, so checks and
        // count edits write into the caller's own items.
        this.mItems = items;
        AdapterMallCart.this.notifyDataSetChanged();
    }

    // 刷新列表的同时重新计算总数信息
    @Override
    public void notifyDataSetChanged() {
        // Every redraw, whether from a click, a removal or choose-all, also pushes new totals, so
        // the listener given at construction must not be null.
        super.notifyDataSetChanged();
        calculateTotal();
    }
}
