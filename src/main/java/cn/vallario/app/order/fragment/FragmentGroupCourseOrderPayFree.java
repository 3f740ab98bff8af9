/*
 * Shows the confirmation screen for a group-course order that needs no payment, with a seat-number
 * list built from the order detail passed in the arguments. onCreateView inflates the layout,
 * reads the host activity and the detail item, sets texts chosen by the activity's alternate flag,
 * wires the confirm tap and fills the seat list. The seat list reports each selection into
 * mCurrentSeatNumberPosition. Tapping confirm hands that position to the listener given to
 * setMemberPayUnNeedListener, so that listener must be set before the user can tap.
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
import cn.vallario.app.order.model.ItemGroupCourseOrderDetail;
import cn.vallario.app.order.view.ViewGroupCourseOrderSeatNumberList;

public class FragmentGroupCourseOrderPayFree extends Fragment implements View.OnClickListener{

    /**
     * Bundle key under which getFragment stores the serialized order detail and initVariable reads
     * it back.
     */
    private final static String BUNDLE_COURSE_DETAIL_ITEM = "bundle_course_detail_item";

    private View mView;
    private TextView tvCenter;
    private TextView tvCenterSub;
    private TextView tvOrderUnNeedPayConfirm;
    private ViewGroupCourseOrderSeatNumberList laySeatNumberList;

    private ActivityGroupCourseOrder mActivity;
    private ItemGroupCourseOrderDetail mItem;

    /**
     * Stays -1 until the seat list reports a selection; onClick forwards the value unchanged, so
     * the listener receives -1 when no seat was picked.
     */
    private int mCurrentSeatNumberPosition = -1;

    /**
     * Keeps the detail item in the arguments Bundle as a Serializable, so it is read back in
     * initVariable rather than passed through a constructor.
     */
    public static FragmentGroupCourseOrderPayFree getFragment(ItemGroupCourseOrderDetail item){
        FragmentGroupCourseOrderPayFree fragment = new FragmentGroupCourseOrderPayFree();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_COURSE_DETAIL_ITEM, item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_group_course_order_pay_free, null);
        // Order matters: initView reads mActivity and bindData reads mItem, and initVariable sets
        // both.
        initVariable();
        initView();
        initListener();
        bindData();
        return mView;
    }

    private void initVariable() {
        // The cast requires the host to be ActivityGroupCourseOrder; any other host throws
        // ClassCastException here.
        mActivity = (ActivityGroupCourseOrder) getActivity();
        mItem = (ItemGroupCourseOrderDetail) getArguments().getSerializable(BUNDLE_COURSE_DETAIL_ITEM);
    }

    private void initView() {
        tvCenter = (TextView) mView.findViewById(R.id.tv_center);
        tvCenterSub = (TextView) mView.findViewById(R.id.tv_center_sub);
        tvOrderUnNeedPayConfirm = (TextView) mView.findViewById(R.id.tv_group_course_order_pay_free_confirm);
        laySeatNumberList = (ViewGroupCourseOrderSeatNumberList) mView.findViewById(R.id.lay_group_course_order_seat_number_list);

        // isAlternate chooses between two parallel sets of string resources, the "_a" variants or
        // the plain ones.
        if (mActivity.isAlternate()) {
            tvCenter.setText(R.string.txt_group_course_order_pay_free_a);
            tvCenterSub.setText(R.string.txt_group_course_order_pay_free_confirm_ask_a);
            tvOrderUnNeedPayConfirm.setText(R.string.txt_group_course_order_pay_confirm_a);
        } else {
            tvCenter.setText(R.string.txt_group_course_order_pay_free);
            tvCenterSub.setText(R.string.txt_group_course_order_pay_free_confirm_ask);
            tvOrderUnNeedPayConfirm.setText(R.string.txt_group_course_order_pay_confirm);
        }

    }

    private void initListener() {
        tvOrderUnNeedPayConfirm.setOnClickListener(this);
    }

    private void bindData() {
        // Each selection in the seat list overwrites mCurrentSeatNumberPosition; nothing else in
        // this class changes it.
        laySeatNumberList.setSeatNumberListener(new ViewGroupCourseOrderSeatNumberList.OnSelectedSeatNumberListener() {
            @Override
            public void backSeatNumberSelectedPosition(int position) {
                mCurrentSeatNumberPosition = position;
            }
        });
        // Passes the item's flag for whether seat numbers are shown, together with the numbers
        // themselves.
        laySeatNumberList.setSeatNumberData(mItem.isShowSeatNumbers, mItem.seatNumbers);
    }

    @Override
    public void onClick(View v) {
        // Only the confirm text view has this fragment as its click listener, so the clicked view
        // is not checked before the last seat position is forwarded.
        mMemberPayUnNeedListener.OnMemberUnNeedPayConfirmOrder(mCurrentSeatNumberPosition);
    }


    private OnMemberPayUnNeedListener mMemberPayUnNeedListener;

    public void setMemberPayUnNeedListener(OnMemberPayUnNeedListener listener){
        mMemberPayUnNeedListener = listener;
    }

    /**
     * Implemented by the owner of the fragment to place the order once the user confirms, given
     * the chosen seat index or -1.
     */
    public interface OnMemberPayUnNeedListener{
        void OnMemberUnNeedPayConfirmOrder(int seatNumberPosition);
    }
}
