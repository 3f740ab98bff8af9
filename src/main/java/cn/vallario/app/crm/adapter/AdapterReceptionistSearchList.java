/*
 * Backs a receptionist's member search list. Callers pass each new result list to
 * notifyDataChange, which replaces the adapter's own copy and triggers a redraw. The list view
 * then pulls rows through getView. Each row is inflated once and its child views are cached in a
 * ViewHolder stored as the view's tag. On every bind, the avatar, name, focus icon, birthday,
 * app-user, due and gender tags and a masked phone number are written from the item's userInfo.
 */
package cn.vallario.app.crm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.widget.flowlayout.FlowLayout;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;
import cn.vallario.app.crm.model.ItemManageMember;
import cn.vallario.app.crm.model.ItemReceptionistMemberDetail;

import java.util.ArrayList;
import java.util.List;

public class AdapterReceptionistSearchList extends BaseAdapter {
    private Context mContext;
    /**
     * Adapter-owned backing list. notifyDataChange copies into it rather than keeping the caller's
     * list, so later changes to that list do not reach the rows until it is passed in again.
     */
    private List<ItemReceptionistMemberDetail> mItems;

    public AdapterReceptionistSearchList(Context context) {
        mContext = context;
        mItems = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ItemReceptionistMemberDetail getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's position doubles as its id, so ids do not follow an item when the data is
        // replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A null convertView means no recycled row is available, so the layout is inflated and
        // each child looked up once; otherwise the holder saved in the tag is reused.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_receptionist_member_search, null);
            vh.ivAvatar = (RoundedImageView) convertView.findViewById(R.id.iv_manage_member_item_avatar);
            vh.tvName = (TextView) convertView.findViewById(R.id.tv_manage_member_item_name);
            vh.ivFocus = (ImageView) convertView.findViewById(R.id.iv_manage_member_item_focus);
            vh.tvBirthdayFlag = (TextView) convertView.findViewById(R.id.tv_manage_member_item_birthday_tag);
            vh.tvAppUserFlag = (TextView) convertView.findViewById(R.id.tv_manage_member_item_app_user_tag);
            vh.ivGender = (ImageView) convertView.findViewById(R.id.iv_manage_member_item_member_gender_tag);
            vh.tvDueFlag = (TextView) convertView.findViewById(R.id.tv_manage_member_item_due_tag);
            vh.tvPhone = (TextView) convertView.findViewById(R.id.tv_manage_member_item_phone);
            vh.tvTimeType = (TextView) convertView.findViewById(R.id.tv_manage_member_item_time_type);
            vh.tvTime = (TextView) convertView.findViewById(R.id.tv_manage_member_item_time);
            vh.flTag = (FlowLayout) convertView.findViewById(R.id.fl_manage_member_item_tags);

            // Storing the holder as the tag is what lets the recycled branch skip the findViewById
            // lookups.
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // A recycled row still holds the previous item's text and visibility, so the tag branches
        // below hide a tag explicitly instead of leaving it as it was.
        ItemReceptionistMemberDetail item = getItem(position);
        //头像
        ImageUtils.loadImage(mContext, item.userInfo.avatar, vh.ivAvatar, R.drawable.default_avatar);
        // 用户名
        vh.tvName.setText(item.userInfo.name);

        //关注标签
        if (item.userInfo.labelLevel == 2) {
            // labelLevel 2 shows the high focus icon and 1 the normal one; any other value, such
            // as 0, falls through to the low icon.
            vh.ivFocus.setImageResource(R.drawable.ic_manage_member_focus_high);
        }else if (item.userInfo.labelLevel == 1) {
            vh.ivFocus.setImageResource(R.drawable.ic_manage_member_focus_normal);
        }else {
            vh.ivFocus.setImageResource(R.drawable.ic_manage_member_focus_low);
        }

        //生日标签
        if (item.userInfo.isTodayBirthday) {
            // The tag shows only when the birthday is today. It reads the birthday label followed
            // by the date formatted as month-day, e.g. "03-15".
            vh.tvBirthdayFlag.setVisibility(View.VISIBLE);
            vh.tvBirthdayFlag.setText(String.format("%s%s", mContext.getString(R.string.txt_member_detail_item_birthday), DateUtils.formatDate(item.userInfo.birthdayDate, "MM-dd")));
        }else {
            vh.tvBirthdayFlag.setVisibility(View.GONE);
        }

        //是否注册了APP标签
        vh.tvAppUserFlag.setVisibility(item.userInfo.isAppUser ? View.VISIBLE : View.GONE);

        //会员截止时间标签
        if (item.userInfo.isDue == 1) {
            // isDue 1 shows the due-soon text and 2 the already-due text; any other value hides
            // the tag.
            vh.tvDueFlag.setVisibility(View.VISIBLE);
            vh.tvDueFlag.setText(mContext.getString(R.string.txt_membership_maintenance_member_list_time_tag_due_soon));
        }else if (item.userInfo.isDue == 2) {
            vh.tvDueFlag.setVisibility(View.VISIBLE);
            vh.tvDueFlag.setText(mContext.getString(R.string.txt_membership_maintenance_member_list_time_tag_has_due));
        }else {
            vh.tvDueFlag.setVisibility(View.GONE);
        }

        //会员性别
        ItemManageMember.UserGender gender = item.userInfo.gender;
        // Male and Female each make the icon visible with their own drawable, while UnKnown hides
        // it.
        if(gender == ItemManageMember.UserGender.Male){
            vh.ivGender.setVisibility(View.VISIBLE);
            vh.ivGender.setImageResource(R.drawable.ic_member_gender_male);
        }else if(gender == ItemManageMember.UserGender.Female){
            vh.ivGender.setVisibility(View.VISIBLE);
            vh.ivGender.setImageResource(R.drawable.ic_member_female);
        }else if(gender == ItemManageMember.UserGender.UnKnown){
            vh.ivGender.setVisibility(View.GONE);
        }

        //手机号
        setPhoneNumber(vh.tvPhone, item.userInfo.phone);

        return convertView;
    }

    static class ViewHolder {
        RoundedImageView ivAvatar;
        ImageView ivFocus;
        TextView tvName;
        TextView tvBirthdayFlag;
        TextView tvAppUserFlag;
        ImageView ivGender;
        TextView tvDueFlag;
        TextView tvPhone;
        TextView tvTimeType;
        TextView tvTime;
        FlowLayout flTag;
    }

    /**
     * Masks a phone number down to its last four characters. For "13800001234", len is 7 and the
     * label reads "**1234" followed by two spaces. A number shorter than four characters keeps len
     * 0 and is shown whole after the stars. An empty or null phone hides the view.
     */
    private void setPhoneNumber(TextView textView, String phone) {
        if (TextUtils.isEmpty(phone)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            int len = 0;
            if (phone.length() >= 4) len = phone.length() - 4;
            textView.setText("**" + phone.substring(len) + "  ");
        }
    }

    /**
     * Replaces all rows with the given list; null just clears them, and the redraw runs either
     * way.
     */
    public void notifyDataChange(List<ItemReceptionistMemberDetail> manageMemberList) {
        mItems.clear();
        if (manageMemberList != null) {
            mItems.addAll(manageMemberList);
        }
        notifyDataSetChanged();
    }
}
