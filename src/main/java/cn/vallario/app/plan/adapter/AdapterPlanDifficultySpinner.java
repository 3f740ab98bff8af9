/*
 * Fills a spinner for picking one of three difficulty levels, where each item value is the
 * drawable id of its colored icon. The closed spinner shows the colored icon for the chosen
 * position. The drop-down list colors only the row that matches the spinner's current selection
 * and shows the gray variant for the others. Both arrays are indexed by position, so they must
 * keep the same length and order.
 */
package cn.vallario.app.plan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import cn.vallario.app.R;

import java.util.Arrays;

public class AdapterPlanDifficultySpinner extends ArrayAdapter<Integer> {

    private static final Integer[] ivSelectedRes =
            new Integer[]{R.drawable.ic_make_plan_difficulty1, R.drawable.ic_make_plan_difficulty2,
                    R.drawable.ic_make_plan_difficulty3,};
    private static final Integer[] ivNotSelectedRes =
            new Integer[]{R.drawable.ic_make_plan_gray_difficulty1, R.drawable.ic_make_plan_gray_difficulty2,
                    R.drawable.ic_make_plan_gray_difficulty3};
    private Spinner spinner;

    public AdapterPlanDifficultySpinner(Context context, Spinner spinner) {
        // The layout id 0 is never inflated, because getView and getDropDownView both inflate
        // their own layouts.
        super(context, 0, Arrays.asList(ivSelectedRes));
        this.spinner = spinner;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.view_spinner_plan_difficulty, null);
        }

        ImageView ivDifficulty = (ImageView) convertView.findViewById(R.id.iv_spinner_plan_difficulty);
        ivDifficulty.setImageResource(ivSelectedRes[position]);

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.view_spinner_plan_difficulty_item, null);
        }

        ImageView ivDifficulty = (ImageView) convertView.findViewById(R.id.iv_spinner_plan_difficulty);
        // Reads the selection from the Spinner passed to the constructor, so with position 1
        // selected, rows 0 and 2 get gray icons.
        if (spinner.getSelectedItemPosition() == position) {
            ivDifficulty.setImageResource(ivSelectedRes[position]);
        } else {
            ivDifficulty.setImageResource(ivNotSelectedRes[position]);
        }

        return convertView;
    }

}
