/*
 * Shows a failed-payment result with a retry action. Tapping retry asks the host activity to
 * reload the order data when the network is connected; otherwise it shows a toast asking the user
 * to check the network. Result text, retry text and toast each pick their string variant by the
 * host activity's isAlternate flag.
 */
package cn.vallario.app.order.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.network.NetWorkUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.order.activity.ActivityGroupCourseOrder;

public class FragmentGroupCourseOrderPayResultFail extends Fragment implements View.OnClickListener{

    private View mView;
    private ActivityGroupCourseOrder mActivity;
    private TextView tvResult;
    private TextView tvOrderAgain;

    public static FragmentGroupCourseOrderPayResultFail getFragment(){
        return new FragmentGroupCourseOrderPayResultFail();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_group_course_order_pay_result_fail, null);
        initVariable();
        initView();
        initListener();
        return mView;
    }

    private void initVariable() {
        // The cast requires an ActivityGroupCourseOrder host; both initView and onClick depend on
        // mActivity.
        mActivity = (ActivityGroupCourseOrder) getActivity();
    }

    private void initView() {
        tvResult = (TextView) mView.findViewById(R.id.tv_result);
        tvOrderAgain = (TextView) mView.findViewById(R.id.tv_order_once_again);

        // The retry color comes from Constant.BASE_COLOR_1 and is applied whether or not the
        // alternate texts are used.
        tvOrderAgain.setTextColor(Constant.BASE_COLOR_1);
        if (mActivity.isAlternate()) {
            tvResult.setText(R.string.txt_group_course_order_pay_result_fail_a);
            tvOrderAgain.setText(R.string.txt_group_course_order_pay_result_fail_retry_a);
        } else {
            tvResult.setText(R.string.txt_group_course_order_pay_result_fail);
            tvOrderAgain.setText(R.string.txt_group_course_order_pay_result_fail_retry);
        }
    }

    private void initListener() {
        tvOrderAgain.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Identity check against tvOrderAgain, the only view wired to this listener in
        // initListener.
        if (v == tvOrderAgain) {
            // Connectivity is checked first, so no reload is started while offline and the user
            // gets a toast instead.
            if (NetWorkUtils.isNetworkConnected(mActivity)) {
                mActivity.reloadDataFromServer();
            } else {
                ToastUtils.show(mActivity.isAlternate() ?
                        R.string.toast_group_course_order_fail_please_check_network_a :
                        R.string.toast_group_course_order_fail_please_check_network);
            }
        }
    }
}
