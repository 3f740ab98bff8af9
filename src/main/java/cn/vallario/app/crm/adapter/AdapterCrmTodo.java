/*
 * Binds each to-do row, styling it by the done flag, the item's status, its vipUserType and the
 * viewer's role. A tap on the check area hands the item to the OnItemCheck listener.
 * FragmentCrmTodoList uses that to send the status change, and on success calls onItemChecked to
 * drop the row. A tap on the content opens ActivityCrmDetailOld for either the member or the
 * potential customer.
 */
package cn.vallario.app.crm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import cn.vallario.app.R;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.crm.activity.ActivityCrmDetailOld;
import cn.vallario.app.crm.model.ItemCrmRelative;
import cn.vallario.app.crm.model.ItemCrmTodo;
import cn.vallario.app.databinding.ItemCrmTodoBinding;

public class AdapterCrmTodo extends BaseBindingAdapter<ItemCrmTodo, ItemCrmTodoBinding> {

    /**
     * The role picks a text badge or an avatar image and is passed on to the detail screen; the
     * done flag picks the done styling for every row.
     */
    private final RoleType mRoleType;
    private final boolean mIsDone;
    /**
     * When this is null, taps on the check area do nothing; it is read at click time, so setting
     * it after rows are bound still takes effect.
     */
    public OnItemCheck mListener;

    public AdapterCrmTodo(Context context, RoleType roleType, boolean isDone) {
        super(context);
        mRoleType = roleType;
        mIsDone = isDone;
    }

    @Override
    protected void onBindItem(ItemCrmTodoBinding b, ItemCrmTodo item, int position) {
        // Done rows always use the plain background and the done check icon, and hide the time tag
        // with GONE so it takes no space.
        if (mIsDone) {
            b.layItem.setBackgroundResource(R.drawable.shape_white_corners_3dp);
            b.ivCheck.setImageResource(R.drawable.ic_crm_todo_check_box_done);
            if (item.vipUserType == 0) {
                b.ivMemberTag.setVisibility(View.VISIBLE);
                b.ivMemberTag.setImageResource(R.drawable.ic_crm_todo_member_tag_done);
            } else {
                b.ivMemberTag.setVisibility(View.GONE);
            }
            b.tvTimeTag.setVisibility(View.GONE);
        } else {
            // status 1: nearly due, status 2: overdue
            if (item.status == 1) {
                b.layItem.setBackgroundResource(R.drawable.shape_crm_todo_bg_nearly);
                b.ivCheck.setImageResource(R.drawable.shape_crm_todo_check_box_nearly);
                b.tvTimeTag.setBackgroundResource(R.drawable.shape_crm_todo_time_bg_nearly);
                b.tvTimeTag.setVisibility(View.VISIBLE);
                // A nearly due row shows the item's own timeFormat in the tag, while an overdue
                // row shows a fixed overdue text.
                b.tvTimeTag.setText(item.timeFormat);
            } else {
                if (item.status == 2) {
                    b.layItem.setBackgroundResource(R.drawable.shape_crm_todo_bg_due);
                    b.ivCheck.setImageResource(R.drawable.shape_crm_todo_check_box_due);
                    b.tvTimeTag.setBackgroundResource(R.drawable.shape_crm_todo_time_bg_due);
                    b.tvTimeTag.setVisibility(View.VISIBLE);
                    b.tvTimeTag.setText(R.string.txt_crm_task_time_overdue);
                } else {
                    // Any other status uses the plain style, and INVISIBLE hides the time tag
                    // while still keeping its space in the row.
                    b.layItem.setBackgroundResource(R.drawable.shape_white_corners_3dp);
                    b.ivCheck.setImageResource(R.drawable.shape_crm_todo_check_box_normal);
                    b.tvTimeTag.setVisibility(View.INVISIBLE);
                }
            }

            if (item.vipUserType == 0) {
                b.ivMemberTag.setVisibility(View.VISIBLE);
                b.ivMemberTag.setImageResource(R.drawable.ic_crm_todo_member_tag);
            } else {
                // In the undone tab a non-member row hides the tag with INVISIBLE, keeping its
                // space, whereas the done tab uses GONE.
                b.ivMemberTag.setVisibility(View.INVISIBLE);
            }
        }

        b.tvContent.setText(item.content);
        b.tvTime.setText(item.dateFormat);
        b.tvName.setText(item.username);
        // Directors see a text badge for the record owner's role instead of an avatar image. Roles
        // other than 1, 2 and 4 get an empty badge with no background.
        if (mRoleType == RoleType.Director) {
            b.ivAvatar.setVisibility(View.GONE);
            b.tvAvatar.setVisibility(View.VISIBLE);
            // role 1: coach, 2: membership, 4: director
            if (item.role == 1) {
                b.tvAvatar.setBackgroundResource(R.drawable.shape_crm_todo_avatar_bg_coach);
                b.tvAvatar.setTextColor(Color.parseColor("#FFFFFF"));
                b.tvAvatar.setText(R.string.txt_crm_task_role_coach);
            } else if (item.role == 2) {
                b.tvAvatar.setBackgroundResource(R.drawable.shape_crm_todo_avatar_bg_membership);
                b.tvAvatar.setTextColor(Color.parseColor("#736051"));
                b.tvAvatar.setText(R.string.txt_crm_task_role_membership);
            } else if (item.role == 4) {
                b.tvAvatar.setBackgroundResource(R.drawable.shape_crm_todo_avatar_bg_director);
                b.tvAvatar.setTextColor(Color.parseColor("#256B48"));
                b.tvAvatar.setText(R.string.txt_crm_task_role_director);
            } else {
                b.tvAvatar.setBackgroundResource(0);
                b.tvAvatar.setText("");
            }
        } else {
            b.tvAvatar.setVisibility(View.GONE);
            b.ivAvatar.setVisibility(View.VISIBLE);
            // Non-director viewers see the record's avatar image, with default_avatar as the
            // fallback drawable.
            ImageUtils.loadImage(mContext, item.avatar, b.ivAvatar, R.drawable.default_avatar);
        }

        b.layCheck.setOnClickListener(v -> {
            if (mListener != null)
                mListener.onCheck(item);
        });
        b.layContent.setOnClickListener(v -> {
            MemberRole role;
            // For vipUserType 1 this opens the detail as a potential customer with
            // potentialUserId; for vipUserType 0 it opens as a member with vipUserId.
            if (item.vipUserType == 1) {
                role = MemberRole.PotentialCustomer;
            } else {
                role = MemberRole.Member;
            }
            int id;
            if (item.vipUserType == 0) {
                id = item.vipUserId;
            } else {
                id = item.potentialUserId;
            }

            ActivityCrmDetailOld.start(mContext, new ItemCrmRelative(mRoleType, role, id));
        });
    }

    public void setListener(OnItemCheck listener) {
        mListener = listener;
    }

    public interface OnItemCheck {
        void onCheck(ItemCrmTodo todo);
    }

    /**
     * Removes the first row whose id matches and notifies only that index, so the item animator
     * can play a removal. If no id matches, nothing changes.
     */
    public void onItemChecked(ItemCrmTodo todo) {
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).id == todo.id) {
                mItems.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }
}
