/*
 * Binds cabinet lockers into grid cells. Each cell's colors depend on the locker's status, names
 * made only of digits and hyphens use a bundled number font, and an overdue badge is shown when
 * the locker is overdue. resizeView sets fixed sizes and base shapes, and onBindItem reapplies
 * everything that depends on the item or its position on every bind.
 */
package cn.vallario.app.device.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;

import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.databinding.ItemDeviceCabinetLockerBinding;
import cn.vallario.app.device.model.ItemDeviceCabinetLocker;

import com.hjq.shape.builder.ShapeDrawableBuilder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AdapterDeviceCabinetChooseGrid extends BaseBindingAdapter<ItemDeviceCabinetLocker, ItemDeviceCabinetLockerBinding> {
    /**
     * The font is loaded from assets once in the constructor and reused for every cell.
     */
    private final Typeface mNumberTypeface;

    public AdapterDeviceCabinetChooseGrid(Context context) {
        super(context);

        mNumberTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/CabinetLockerNum.ttf");
    }

    @Override
    protected void resizeView(@NonNull ItemDeviceCabinetLockerBinding b, int position) {
        resizeView(b.layLocker,
                77, 50);
        // Base radius and stroke. onBindItem changes the stroke size on each bind according to
        // status.
        b.layLocker.getShapeDrawableBuilder()
                .setRadius(realPx(2))
                .setStrokeSize(realPx(1))
                .intoBackground();

        resizeMargin(b.layLocker,
                0, 0, 0, 12);

        resizePadding(b.tvLocker,
                3, 0, 3, 0);
        resizeText(b.tvLocker,
                23);

        resizeHeight(b.tvOverdue,
                13);
        resizePadding(b.tvOverdue,
                4, 0, 4, 0);
        resizeText(b.tvOverdue,
                10);
        // The badge is rounded on two corners only, with the other two radii set to 0.
        b.tvOverdue.getShapeDrawableBuilder()
                .setRadius(realPx(2), 0, 0, realPx(2))
                .intoBackground();
    }

    @Override
    protected void onBindItem(@NonNull ItemDeviceCabinetLockerBinding b, ItemDeviceCabinetLocker item, int position) {
        // Positions 0 to 3 get a 12-unit top margin and later ones get 0. Every cell gets a
        // 12-unit bottom margin. This is set at bind time because it depends on the position.
        resizeMargin(b.layLocker,
                0, position < 4 ? 12 : 0, 0, 12);

        b.tvLocker.setText(item.name);

        // Names of up to 3 characters, or a null name, use size 23, and longer names use size 12.
        // For example, "A12" gets 23 and "B-1024" gets 12.
        resizeText(b.tvLocker,
                item.name == null || item.name.length() <= 3 ? 23 : 12);
        // The name must match the whole pattern: "12-3" matches, and "A12" does not. Null is
        // checked as an empty string, and an empty string matches, so it also gets the number
        // font.
        Matcher matcher = Pattern.compile("[0-9-]*").matcher(item.name == null ? "" : item.name);
        b.tvLocker.setTypeface(matcher.matches() ? mNumberTypeface : Typeface.DEFAULT_BOLD);

        // 样式
        ShapeDrawableBuilder bd = b.layLocker.getShapeDrawableBuilder();
        // Status 3 is grey with grey text, 2 is a blue gradient and 1 is a yellow gradient, while
        // any other value is white with a 1-px green stroke. Every branch sets the stroke size
        // because the builder carries over values from the cell's earlier bindings.
        if (item.status == 3) {
            bd.setStrokeSize(0)
                    .setSolidGradientColors(Color.parseColor("#DADADA"), Color.parseColor("#DADADA"))
                    .setSolidPressedColor(Color.parseColor("#DADADA"));

            b.tvLocker.setTextColor(Color.parseColor("#B3B3B3"));
        } else if (item.status == 2) {
            bd.setStrokeSize(0)
                    .setSolidGradientColors(Color.parseColor("#6C84FB"), Color.parseColor("#5162BE"))
                    .setSolidPressedColor(Color.parseColor("#6C84FB"));

            b.tvLocker.setTextColor(Color.parseColor("#282839"));
        } else if (item.status == 1) {
            bd.setStrokeSize(0)
                    .setSolidGradientColors(Color.parseColor("#FFD846"), Color.parseColor("#FFBD46"))
                    .setSolidPressedColor(Color.parseColor("#FFD846"));

            b.tvLocker.setTextColor(Color.parseColor("#282839"));
        } else {
            bd.setStrokeSize(realPx(1))
                    .setStrokeColor(Color.parseColor("#3EB789"))
                    .setStrokePressedColor(Color.parseColor("#AA3EB789"))
                    .setSolidGradientColors(Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"))
                    .setSolidPressedColor(Color.parseColor("#FFFFFF"));

            b.tvLocker.setTextColor(Color.parseColor("#282839"));
        }
        // The changed builder only appears once it is applied to the background here.
        bd.intoBackground();

        // 逾期
        b.tvOverdue.setVisibility(item.overdue == 1 ? View.VISIBLE : View.GONE);
    }
}
