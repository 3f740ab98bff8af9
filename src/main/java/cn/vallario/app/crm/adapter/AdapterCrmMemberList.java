package cn.vallario.app.crm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.vallario.app.App;
import cn.vallario.app.R;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;
import cn.vallario.app.crm.model.memberlist.ItemCrmMember;
import cn.vallario.app.databinding.ItemCrmMemberBinding;

import java.util.HashMap;

/**
 * CRM会员列表
 */
public class AdapterCrmMemberList extends BaseBindingAdapter<ItemCrmMember, ItemCrmMemberBinding> {

    private boolean mIsMultiChoose; // 是否开启了多选模式
    private boolean mIsPool; // 是否会员池
    private boolean mIsPoolCanBind = true; // 在会员池中是否能绑定
    /**
     * In onItemChooseClick a value of 0 removes the cap; otherwise selection stops once the map
     * holds this many entries.
     */
    private int mMaxChosenSize = 20; // 最多多选数量,0为无上限
    /**
     * Selection state lives here rather than on the items. Because it is keyed by id, choosing the
     * same id twice keeps one entry and adds nothing to the count.
     */
    private final HashMap<Integer, ItemCrmMember> mChosenMembers = new HashMap<>();
    /**
     * Set once at construction; decides which id field keys selection, the check icon and removal.
     */
    private final MemberRole mTargetRole;

    public AdapterCrmMemberList(Context context, MemberRole targetRole) {
        super(context);
        mTargetRole = targetRole;
    }

    /**
     * Callbacks for the row's tap targets; onCheckChange receives the chosen-member count after
     * every change to the selection.
     */
    public interface OnItemBtnListener {
        void onItemClick(int position, ItemCrmMember item);

        void onCallClick(int position, ItemCrmMember item);

        void onBindClick(int position, ItemCrmMember item);

        void onAvatarClick(int position, ItemCrmMember item);

        void onCheckChange(int count);
    }

    private OnItemBtnListener mListener;

    public void setListener(OnItemBtnListener listener) {
        mListener = listener;
    }

    @Override
    protected void resizeView(ItemCrmMemberBinding binding, int position) {
        // The content height is 94 design units, scaled by the base helper like every other size
        // here.
        resizeHeight(binding.layContent, 94);

        // 多选框
        resizeWidth(binding.ivCheck, 35);
        resizePadding(binding.ivCheck, 9, 0, 9, 0);

        // 头像
        resizeView(binding.layAvatar, 50, 50);
        resizeMargin(binding.layAvatar, 9, 0, 0, 0);

        // 拨打电话
        resizeView(binding.ivCall, 25, 16);

        resizeText(binding.tvName, 14);
        resizeText(binding.tvTag1, 10);
        resizeText(binding.tvTag2, 10);
        resizeText(binding.tvBind, 11);
        resizeText(binding.tvPhone, 12);
        resizeText(binding.tvTime, 12);
        resizeText(binding.tvTodo, 10);

        // 右侧的教练或顾问图标
        resizeMargin(binding.layRight, 12, 12, 8, 12);
        resizeHeight(binding.layRightTop, 25);
        resizeView(binding.ivStaff1, 25, 25);
        // 后面的头像依次错开叠放
        resizeView(binding.ivStaff2, 25, 25);
        ((ViewGroup.MarginLayoutParams) binding.ivStaff2.getLayoutParams()).setMarginEnd(realPx(12));
        // Each staff avatar is 25 units wide and the end margins step by 12 (12, 24, 36), so each
        // later avatar sits 12 units further left and overlaps about half of the previous one.
        resizeView(binding.ivStaff3, 25, 25);
        ((ViewGroup.MarginLayoutParams) binding.ivStaff3.getLayoutParams()).setMarginEnd(realPx(24));
        resizeView(binding.ivStaffMore, 25, 25);
        ((ViewGroup.MarginLayoutParams) binding.ivStaffMore.getLayoutParams()).setMarginEnd(realPx(36));
    }

    @Override
    protected void onBindItem(ItemCrmMemberBinding binding, ItemCrmMember item, int position) {
        // 多选框
        if (mIsMultiChoose) {
            // The icon reflects map membership at bind time, which is why selection changes call
            // notifyItemChanged to rebind the row.
            binding.ivCheck.setVisibility(View.VISIBLE);
            binding.ivCheck.setImageResource(isChosen(
                            mTargetRole == MemberRole.PotentialCustomer ? item.potentialUserId : item.vipUserId) ?
                    R.drawable.ic_crm_member_checked : R.drawable.ic_crm_member_check_enable);
        } else {
            binding.ivCheck.setVisibility(View.GONE);
        }

        // 头像
        binding.layAvatar.setAvatar(item.avatar);
        binding.layAvatar.setGender(item.gender);

        // cutString limits names to 7 characters. A 9-character name becomes its first 7
        // characters plus "…".
        binding.tvName.setText(cutString(item.name, 7));
        // Only the first two tags are shown, each cut to 4 characters; item.tags is read without a
        // null check.
        if (item.tags.size() >= 1) {
            binding.tvTag1.setVisibility(View.VISIBLE);
            binding.tvTag1.setText(cutString(item.tags.get(0), 4));
        } else {
            binding.tvTag1.setVisibility(View.GONE);
        }
        if (item.tags.size() >= 2) {
            binding.tvTag2.setVisibility(View.VISIBLE);
            binding.tvTag2.setText(cutString(item.tags.get(1), 4));
        } else {
            binding.tvTag2.setVisibility(View.GONE);
        }
        binding.tvPhone.setText(item.phoneString);
        // The suffix needs both timePrefix and extraTime; with either empty the view is cleared,
        // otherwise it reads " | prefix：time".
        if (TextUtils.isEmpty(item.timePrefix) || TextUtils.isEmpty(item.extraTime)) {
            binding.tvTime.setText("");
        } else {
            binding.tvTime.setText(String.format(" | %s：%s", item.timePrefix, item.extraTime));
        }

        if (TextUtils.isEmpty(item.todoTime)) {
            binding.tvTodo.setVisibility(View.GONE);
        } else {
            binding.tvTodo.setVisibility(View.VISIBLE);
            binding.tvTodo.setText(mContext.getString(R.string.txt_crm_member_item_todo, item.todoTime));
            if (!TextUtils.isEmpty(item.todoColor)) {
                // mutate() gives this row's background its own drawable state, so changing the
                // stroke does not recolour other views that share the same background resource.
                // The cast assumes the background is a GradientDrawable.
                int color = ImageUtils.parseColorString(item.todoColor);
                ((GradientDrawable) binding.tvTodo.getBackground().mutate()).setStroke(ScreenUtils.dp2px(1), color);
                binding.tvTodo.setTextColor(color);
            }
        }

        RoundedImageView[] ivStaffs = new RoundedImageView[]{
                binding.ivStaff1,
                binding.ivStaff2,
                binding.ivStaff3,
                binding.ivStaffMore
        };
        // The total count is coachList.size() plus 1 when membershipId is non-zero. Slot 0 shows
        // the membership avatar if one is bound. The last slot shows the "more" icon when the
        // total exceeds 3. Any other slot i shows coach i, or coach i-1 when a membership takes
        // slot 0. For example, a membership with 2 coaches fills slots 0 to 2 and hides slot 3. A
        // membership with 3 coaches shows two coaches and the "more" icon.
        for (int i = 0; i < ivStaffs.length; i++) {
            RoundedImageView staffImage = ivStaffs[i];
            if (item.membershipId != 0 && i == 0) { // 有绑定会籍
                staffImage.setVisibility(View.VISIBLE);
                ImageUtils.loadImage(mContext, item.membershipAvatar, staffImage, R.drawable.default_avatar);
                staffImage.setBorderColor(Color.parseColor("#C1E2D5"));
            } else if (i == ivStaffs.length - 1 && item.coachList.size() + (item.membershipId == 0 ? 0 : 1) > 3) { // 绑定人数超过三个
                staffImage.setVisibility(View.VISIBLE);
                staffImage.setBorderColor(Color.parseColor("#DFDFDF"));
                staffImage.setImageResource(R.drawable.ic_crm_member_item_staff_more);
            } else if (item.coachList.size() + (item.membershipId == 0 ? 0 : 1) > i) { // 显示绑定的教练
                ItemCrmMember.StaffData staffData = item.coachList.get(i - (item.membershipId == 0 ? 0 : 1));
                staffImage.setVisibility(View.VISIBLE);
                ImageUtils.loadImage(mContext, staffData.avatar, staffImage, R.drawable.default_avatar);
                staffImage.setBorderColor(Color.parseColor("#F9CAA6"));
            } else {
                // INVISIBLE keeps the slot's space, so the stacked margins of the other avatars
                // stay in place.
                staffImage.setVisibility(View.INVISIBLE);
            }
        }


        // item的分割线
        if (position < getItemCount() - 1) {
            // Only the last row hides its divider, and INVISIBLE keeps that row's height
            // unchanged.
            binding.layDivide.setVisibility(View.VISIBLE);
        } else {
            binding.layDivide.setVisibility(View.INVISIBLE);
        }

        // 非公海且非多选模式显示拨打电话icon
        if (!mIsPool && !mIsMultiChoose) {
            binding.ivCall.setVisibility(View.VISIBLE);
        } else {
            binding.ivCall.setVisibility(View.GONE);
        }

        // 公海且能绑定，显示绑定按钮
        if (mIsPool && mIsPoolCanBind) {
            // INVISIBLE instead of GONE keeps the right-side layout the same width whether or not
            // the bind button shows.
            binding.layBind.setVisibility(View.VISIBLE);
        } else {
            binding.layBind.setVisibility(View.INVISIBLE);
        }

        // App.isFastClick drops taps that come too soon after a previous one, so a quick double
        // tap does not fire a handler twice.
        binding.ivCheck.setOnClickListener(v -> {
            if (App.isFastClick()) {
                return;
            }
            onItemChooseClick(position, item);
        });
        binding.layAvatar.setOnClickListener(v -> {
            if (App.isFastClick()) {
                return;
            }

            mListener.onAvatarClick(position, item);
        });
        binding.ivCall.setOnClickListener(v -> {
            if (App.isFastClick()) {
                return;
            }

            mListener.onCallClick(position, item);
        });
        binding.layBind.setOnClickListener(v -> {
            if (App.isFastClick()) {
                return;
            }

            mListener.onBindClick(position, item);
        });
        binding.ivCheck.setOnClickListener(v -> onItemChooseClick(position, item));
        // Row taps go through the base adapter's item click listener with the same fast-click
        // guard; long presses do nothing.
        setClickListener(new OnItemClickListener<ItemCrmMember>() {
            @Override
            public void onClick(ItemCrmMember item, int position) {
                if (App.isFastClick()) {
                    return;
                }

                mListener.onItemClick(position, item);
            }

            @Override
            public void onLongClick(ItemCrmMember item, int position) {

            }
        });
    }

    /**
     * Tapping a chosen row always deselects it. Tapping an unchosen row selects it only if the cap
     * is 0 or not yet reached; otherwise a toast is shown and nothing changes. With the default
     * cap of 20 and 20 chosen, a new tap only shows the toast. notifyItemChanged rebinds just the
     * tapped row to update its check icon.
     */
    private void onItemChooseClick(int position, ItemCrmMember item) {
        int id = mTargetRole == MemberRole.PotentialCustomer ? item.potentialUserId : item.vipUserId;
        if (isChosen(id)) { // 已经选中->取消选中
            mChosenMembers.remove(id);
            mListener.onCheckChange(mChosenMembers.size());
            notifyItemChanged(position);
        } else {
            if (mMaxChosenSize == 0 || mChosenMembers.size() < mMaxChosenSize) { // 未达到选择上限
                mChosenMembers.put(id, item);
                mListener.onCheckChange(mChosenMembers.size());
                notifyItemChanged(position);
            } else { // 达到选择上限
                ToastUtils.show(R.string.toast_crm_member_multi_choose_over);
            }
        }
    }

    /**
     * 移除某个ID对应item
     */
    public void removeMemberById(int id) {
        // Removes only the first item with a matching id and then refreshes the whole list; the
        // selection map is left as it was.
        for (int i = 0; i < mItems.size(); i++) {
            if ((mTargetRole == MemberRole.PotentialCustomer ? mItems.get(i).potentialUserId : mItems.get(i).vipUserId) == id) {
                mItems.remove(i);
                notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * null gives "", strings of length up to count are returned unchanged, and longer ones are cut
     * to count characters plus "…".
     */
    private String cutString(String content, int count) {
        if (content == null) {
            return "";
        } else if (content.length() <= count) {
            return content;
        } else {
            return content.substring(0, count) + "…";
        }
    }

    public void setIsPool(boolean isPool) {
        mIsPool = isPool;
    }

    public void setIsPoolCanBind(boolean isPoolCanBind) {
        mIsPoolCanBind = isPoolCanBind;
    }

    private boolean isChosen(int id) {
        return mChosenMembers.containsKey(id);
    }

    /**
     * Turning the mode off clears the selection without calling onCheckChange, while turning it on
     * keeps any earlier choices. The full refresh shows or hides the check boxes and the call icon
     * on every row.
     */
    public void setMultiChoose(boolean isMultiChoose, int maxChosenSize) {
        mIsMultiChoose = isMultiChoose;
        mMaxChosenSize = maxChosenSize;
        if (!mIsMultiChoose) {
            mChosenMembers.clear();
        }
        notifyDataSetChanged();
    }

    public void clearChosen() {
        mChosenMembers.clear();
        // Reports a count of 0 to the listener before the full refresh.
        mListener.onCheckChange(mChosenMembers.size());
        notifyDataSetChanged();
    }

    // 全选
    public void chooseAll() {
        // Adds every loaded item without checking mMaxChosenSize, so select-all can go beyond the
        // cap that single taps enforce.
        for (ItemCrmMember item : getItems()) {
            mChosenMembers.put(mTargetRole == MemberRole.PotentialCustomer ? item.potentialUserId : item.vipUserId, item);
        }
        mListener.onCheckChange(mChosenMembers.size());
        notifyDataSetChanged();
    }

    /**
     * Returns the live map, so changes made by the caller also change the adapter's selection
     * state.
     */
    public HashMap<Integer, ItemCrmMember> getChosenMembers() {
        return mChosenMembers;
    }
}
