/*
 * Shows a customer's tags as chips, with a trailing "add/modify" entry whose id is 0 and which
 * sits at the end while there is room. The list holds at most MAX_SIZE entries, and that count
 * includes the add entry. setData, addTag and unselectTag each keep that rule, and getTags leaves
 * the add entry out. Item taps switch one tag into edit mode or forward add and cancel requests to
 * the OnUserTagClickListener. The listener must be set before any tap.
 */
package cn.vallario.app.crm.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.vallario.app.R;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.crm.model.detail.ItemCrmTag;
import cn.vallario.app.databinding.ItemCrmTagAllBinding;

import com.hjq.shape.view.ShapeEditText;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdapterCrmTagUser extends BaseBindingAdapter<ItemCrmTag, ItemCrmTagAllBinding>{

    /**
     * Cap on the entries in the list, counting the add entry: 19 tags plus the add entry is 20,
     * and 20 tags leave no add entry.
     */
    private final static int MAX_SIZE = 20;

    private OnUserTagClickListener mListener;
    /**
     * One watcher shared by every row's add field.
     */
    private final AddEtWatcher mEtListener;

    public AdapterCrmTagUser(Context context){
        super(context);
        setData(new ArrayList<>());
        setClickListener(new OnItemClickListener<ItemCrmTag>() {
            @Override
            public void onClick(ItemCrmTag item, int position) {
                if(item.id == 0){
                    //新增/修改
                    mListener.addTag();
                }else{
                    if(item.editing){
                        //取消
                        mListener.cancelTag(item);
                    }else{
                        // Clears every other tag's edit state so the tapped tag is the only one
                        // shown in edit mode after the refresh.
                        for (ItemCrmTag iter : getItems()){
                            iter.editing = false;
                        }
                        item.editing = true;

                        notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onLongClick(ItemCrmTag item, int position) {

            }
        });

        mEtListener = new AddEtWatcher();
    }

    public void setListener(OnUserTagClickListener listener){
        mListener = listener;
    }

    @Override
    protected void resizeView(ItemCrmTagAllBinding binding, int position) {
        resizeHeight(binding.layTag, 43);

        resizeMargin(binding.etAdd, 7, 7, 7, 7);
        resizePadding(binding.etAdd, 11, 0, 11, 0);
        binding.etAdd.getShapeDrawableBuilder().setRadius(realPx(100)).intoBackground();
        resizeText(binding.etAdd, 13);

        resizeMargin(binding.layEdit, 7, 7, 7, 7);
        resizePadding(binding.layEdit, 11, 0, 11, 0);
        binding.layEdit.getShapeDrawableBuilder().setRadius(realPx(9)).intoBackground();
        resizeText(binding.tvEdit, 13);
        resizeView(binding.ivEditDelete, 10, 10);
        resizeMargin(binding.ivEditDelete, 4, 0, 0, 0);

        resizePadding(binding.tvSelected, 11, 0, 11, 0);
        resizeMargin(binding.tvSelected, 7, 7, 7, 7);
        resizeText(binding.tvSelected, 13);
        binding.tvSelected.getShapeDrawableBuilder().setRadius(realPx(100)).intoBackground();

        resizePadding(binding.tvNormal, 14, 0, 14,0);
        resizeMargin(binding.tvNormal, 4, 4, 4, 4);
        resizeText(binding.tvNormal, 13);
        binding.tvNormal.getShapeDrawableBuilder()
                .setRadius(realPx(100)).setShadowSize(realPx(3)).setShadowOffsetY(realPx(1))
                .intoBackground();

        // The shared watcher switches the field between a bold borderless look when empty and a
        // dashed outline once text is typed.
        binding.etAdd.addTextChangedListener(mEtListener);
    }

    @Override
    protected void onBindItem(ItemCrmTagAllBinding binding, ItemCrmTag item, int position) {
        // Rows are recycled, so all four variants are hidden first and exactly one is shown below.
        binding.etAdd.setVisibility(View.GONE);
        binding.tvNormal.setVisibility(View.GONE);
        binding.layEdit.setVisibility(View.GONE);
        binding.tvSelected.setVisibility(View.GONE);

        if(item.id == 0){
            //新增/修改按钮
            binding.etAdd.setVisibility(View.VISIBLE);
        }else{
            if(item.editing){
                binding.layEdit.setVisibility(View.VISIBLE);

                binding.tvEdit.setText(item.label);
            }else{
                binding.tvSelected.setVisibility(View.VISIBLE);

                binding.tvSelected.setText(item.label);
            }
        }
    }

    @Override
    public void setData(List<ItemCrmTag> data) {
        // Adds the add entry to the caller's own list when there is room. For example, 5 tags
        // become 6 entries, while 20 tags get no add entry.
        if(data.size() < MAX_SIZE){
            data.add(new ItemCrmTag());
        }
        super.setData(data);
    }

    //针对新加入的标签
    public boolean addTag(ItemCrmTag tag) {
        //判断标签，避免重复 id == 0说明是"新增/修改"标签，必定不重复
        for (int i=0; i<getItemCount(); i++){
            // Compares ids against every entry, the add entry included. A match shows a toast and
            // returns true without adding.
            ItemCrmTag iter = getItems().get(i);

            if(tag.id == iter.id){
                ToastUtils.show(R.string.toast_crm_detail_tag_already_exist);
                return true;
            }
        }


        if(getItemCount() < MAX_SIZE){
            // While under the cap, the new tag goes just before the last entry, which is the add
            // entry. For example, [A, B, add] becomes [A, B, tag, add].
            getItems().add(getItemCount() - 1, tag);
        }else{
            //确保最后一个是 id == 0 的"增加/修改"
            if(getItems().get(getItemCount() - 1).id == 0){
                // At 20 entries with the add entry last (19 tags), the add entry is dropped so the
                // tag can take its place, which leaves 20 tags and no add entry.
                getItems().remove(getItemCount() - 1);
            }

            if(getItemCount() < MAX_SIZE){
                getItems().add(tag);
            }else{
                // Already 20 real tags: the list stays as it is and the call returns false.
                notifyDataSetChanged();
                ToastUtils.show(R.string.toast_crm_detail_tag_max_size);

                return false;
            }
        }

        notifyDataSetChanged();
        return true;
    }

    //编辑时，点击取消
    public void unselectTag(int id){
        for (int i=0; i<getItemCount(); i++){
            ItemCrmTag iter = getItems().get(i);

            if(iter.id == id){
                // Removal happens inside the loop, which is only safe because the break below ends
                // it at once.
                getItems().remove(iter);

                //只要最后一个不是id == 0，就继续加
                if(getItemCount() < MAX_SIZE && getItems().get(getItemCount() - 1).id != 0){
                    // Brings the add entry back when a slot frees up. For example, 20 tags minus
                    // one leaves 19, and the add entry is then appended as the 20th entry.
                    getItems().add(new ItemCrmTag());
                }

                notifyDataSetChanged();

                break;
            }
        }

    }

    public JSONArray getTags(){
        JSONArray arr = new JSONArray();
        try {
            for (int i=0; i<getItemCount(); i++){
                ItemCrmTag item = getItems().get(i);

                // Skips the add entry so only real tags, as {id, label} objects, are returned.
                if(item.id != 0){
                    JSONObject json = new JSONObject();

                    json.put("id", item.id);
                    json.put("label", item.label);

                    arr.put(json);
                }
            }
        }catch (JSONException e){
            // On a JSON error the objects built so far are still returned.
            Logger.e(e, e.getMessage());
        }
        return arr;
    }

    public interface OnUserTagClickListener{
        void addTag();
        void cancelTag(ItemCrmTag tag);
    }

    class AddEtWatcher implements TextWatcher {
        /**
         * Target of the style changes in afterTextChanged; it must be set through setEt before
         * text changes, or the calls below have no field to act on.
         */
        public ShapeEditText et;

        public void setEt(ShapeEditText et) {
            this.et = et;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            if(s.length() == 0){
                et.getShapeDrawableBuilder()
                        .setStrokeSize(0)
                        .intoBackground();

                et.setTypeface(Typeface.DEFAULT_BOLD);
            }else{
                et.setTypeface(Typeface.DEFAULT);
                et.getShapeDrawableBuilder()
                        .setStrokeSize(realPx(1))
                        .setStrokeDashSize(realPx(2))
                        .setStrokeDashGap(realPx(2))
                        .intoBackground();
            }
        }
    }
}
