/*
 * Shows the payment-success result. After inflating the layout it reads the host activity and sets
 * a headline and a prompt from either the "_a" or the plain string resources, depending on the
 * host's isAlternate flag. The screen attaches no click handling.
 */
package cn.vallario.app.order.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.vallario.app.R;
import cn.vallario.app.order.activity.ActivityGroupCourseOrder;

public class FragmentGroupCourseOrderPayResultSuccess extends Fragment{

    private View mView;
    private ActivityGroupCourseOrder mActivity;
    private TextView tvSuccess;
    private TextView tvPrompt;
    public static FragmentGroupCourseOrderPayResultSuccess getFragment(){
        return new FragmentGroupCourseOrderPayResultSuccess();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_group_course_order_pay_result_success, null);
        initVariable();
        initView();
        initListener();
        return mView;
    }

    private void initVariable() {
        // The cast requires an ActivityGroupCourseOrder host, whose isAlternate flag initView
        // reads.
        mActivity = (ActivityGroupCourseOrder) getActivity();
    }

    private void initView() {
        tvSuccess = (TextView) mView.findViewById(R.id.tv_success);
        tvPrompt = (TextView) mView.findViewById(R.id.tv_prompt);

        // Both texts switch together, so headline and prompt always come from the same resource
        // set.
        if (mActivity.isAlternate()) {
            tvSuccess.setText(R.string.txt_group_course_order_pay_result_success_a);
            tvPrompt.setText(R.string.txt_group_course_order_pay_result_success_prompt_a);
        } else {
            tvSuccess.setText(R.string.txt_group_course_order_pay_result_success);
            tvPrompt.setText(R.string.txt_group_course_order_pay_result_success_prompt);
        }
    }

    private void initListener() {

    }
}
