/*
 * Renders one editable line of a physical-test form, bound to an ItemPhysicalTestLine. The title
 * is built from the field name and optional unit, the input is configured by field type, and every
 * edit is written back to the item's value.
 */
package cn.vallario.app.club.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;

import cn.vallario.app.club.model.ItemPhysicalTestLine;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.databinding.ViewPhycicalTestCustomLineBinding;

public class ViewPhysicalTestCustomLine extends BaseBindingLinearLayout<ViewPhycicalTestCustomLineBinding> implements TextWatcher {
    private ItemPhysicalTestLine mItem;

    public ViewPhysicalTestCustomLine(Context context, ItemPhysicalTestLine item, boolean isEnable) {
        super(context);

        setData(item, isEnable);
    }

    public void setData(ItemPhysicalTestLine item, boolean isEnable) {
        mItem = item;

        // A filedName "Height" with unit "cm" gives the title "Height(cm)"; an empty unit leaves
        // just the name.
        StringBuilder builder = new StringBuilder(mItem.filedName);
        if (!TextUtils.isEmpty(mItem.unit)) {
            builder.append("(").append(mItem.unit).append(")");
        }
        b.tvCustomLineTitle.setText(builder.toString());

        // Type 1 takes decimal numbers up to 10 characters; every other type takes free text up to
        // 60.
        if (mItem.filedType == 1) {
            b.etCustomLine.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            b.etCustomLine.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            b.etCustomLine.setHint("0");
        } else {
            b.etCustomLine.setFilters(new InputFilter[]{new InputFilter.LengthFilter(60)});
            b.etCustomLine.setInputType(InputType.TYPE_CLASS_TEXT);
            b.etCustomLine.setHint("");
        }

        // An empty stored value leaves the field's current text untouched.
        if (!TextUtils.isEmpty(mItem.value)) {
            b.etCustomLine.setText(mItem.value);
        }

        b.etCustomLine.setEnabled(isEnable);

        // The watcher is attached after setText, so loading the stored value does not write back
        // through afterTextChanged on the first call.
        b.etCustomLine.addTextChangedListener(this);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // mItem is replaced on each setData, so edits always go to the most recently bound item.
        mItem.value = s.toString();
    }
}
