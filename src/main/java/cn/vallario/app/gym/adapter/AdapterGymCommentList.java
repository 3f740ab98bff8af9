/*
 * Renders gym comments: avatar, name, date, star rating, text and a flow of image thumbnails per
 * row. setItemData is public and static, so any caller holding a Holder can render one comment
 * with its own image click listener; this adapter passes an OnImageClickListener. Thumbnails carry
 * a "row split index" tag, which that listener decodes to open the image viewer on that comment's
 * images. Rows are replaced by notifyDataSetChanged(List) or appended by notifyDataSetChangedMore.
 */
package cn.vallario.app.gym.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityImageViewer;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.widget.flowlayout.FlowLayout;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;
import cn.vallario.app.gym.model.ItemGymComment;

import java.util.ArrayList;
import java.util.List;

public class AdapterGymCommentList extends BaseAdapter
{
    private Context mContext;
    private OnImageClickListener mOnImageClick;
    private List<ItemGymComment> mItems;

    public AdapterGymCommentList(Context context)
    {
        mContext = context;
        mOnImageClick = new OnImageClickListener();

        mItems = new ArrayList<>();
    }

    @Override
    public int getCount()
    {
        return mItems.size();
    }

    @Override
    public ItemGymComment getItem(int position)
    {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        Holder holder;
        if (convertView == null)
        {
            convertView = View.inflate(mContext, R.layout.item_gym_comment, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (Holder)convertView.getTag();
        }

        ItemGymComment comment = getItem(position);

        setItemData(mContext, comment, holder, position, mOnImageClick);

        return convertView;
    }

    /**
     * Thumbnail views already in a recycled FlowLayout are reused and the surplus removed, so the
     * layout ends up with one child per image.
     */
    public static void setItemData(Context context, ItemGymComment item, Holder holder, int position, View.OnClickListener onImageClick)
    {
        // 用户头像
        ImageUtils.loadImage(context, item.userAvatar, holder.ivAvatar, R.drawable.default_avatar);
        // 用户名字
        holder.tvName.setText(item.userName);
        // 评论日期
        holder.tvDate.setText(item.date);
        // 评论星级
        holder.layStar.setRating(item.starsNum);
        // 评论内容
        if (TextUtils.isEmpty(item.content))
        {
            // Empty or null text hides the text view.
            holder.tvContent.setVisibility(View.GONE);
        }
        else
        {
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setText(item.content);
        }
        // 是否包含图片
        if (item.images.size() == 0)
        {
            // With no images the text may run to 10 lines and old thumbnails are cleared; with
            // images it is held to 3 lines.
            holder.tvContent.setMaxLines(10);

            holder.layImages.removeAllViews();
            holder.layImages.setVisibility(View.GONE);
        }
        else
        {
            holder.tvContent.setMaxLines(3);
            holder.layImages.setVisibility(View.VISIBLE);

            int marginRight = ScreenUtils.dp2px(14);
            for (int i = 0; i < item.images.size(); i++)
            {
                // On the last image, children beyond the image count are dropped from the end: 2
                // images in a layout holding 4 removes children 2 and 3.
                if (i == (item.images.size() - 1) && item.images.size() < holder.layImages.getChildCount())
                {
                    holder.layImages.removeViews(item.images.size(), holder.layImages.getChildCount() - item.images.size());
                }
                RoundedImageView iv;
                if (i < holder.layImages.getChildCount())
                {
                    iv = (RoundedImageView)holder.layImages.getChildAt(i);
                }
                else
                {
                    iv = new RoundedImageView(context);
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    iv.setCornerRadius(ScreenUtils.dp2px(3));
                    holder.layImages.addView(iv);
                }

                FlowLayout.LayoutParams iv_layParams = (FlowLayout.LayoutParams)iv.getLayoutParams();
                // A single image is resized from a base of one third of the screen width with the
                // limits array below; on a 1080px screen that is 360 with {540, 216, 540, 216}.
                if (item.images.size() == 1)
                {
                    int screenWidth = ScreenUtils.getScreenWidth();
                    int resizeWidth = screenWidth / 3;
                    int[] maxSize = {screenWidth / 2, screenWidth / 5, screenWidth / 2, screenWidth / 5};
                    ImageUtils.resizeView(iv, resizeWidth, resizeWidth, maxSize);
                }
                else
                {
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // Several images become squares of 77/360 of the screen width, e.g. 231px on a
                    // 1080px screen.
                    iv_layParams.height = ScreenUtils.getScreenWidth() * 77 / 360;
                    iv_layParams.width = (int)(iv_layParams.height * 1.0);
                }

                // The first three thumbnails get only a right margin; from the fourth on they also
                // get a 14dp top margin.
                if (i < 3)
                {
                    iv_layParams.setMargins(0, 0, marginRight, 0);
                }
                else
                {
                    iv_layParams.setMargins(0, marginRight, marginRight, 0);
                }

                ImageUtils.loadImage(context, item.images.get(i), iv, R.drawable.default_img);
                // The tag packs row and image index, e.g. "4split1" for the second image of row 4.
                iv.setTag(R.id.id_view_position_tag, position + "split" + i);
                iv.setOnClickListener(onImageClick);
            }
        }

        // 分割线
        LinearLayout.LayoutParams div_layParams = (LinearLayout.LayoutParams)holder.divide.getLayoutParams();
        // The divider indent is 16dp on the first row and 51dp on later rows.
        div_layParams.leftMargin = ScreenUtils.dp2px(position > 0 ? 51 : 16);
    }

    private class OnImageClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            String tag = (String)view.getTag(R.id.id_view_position_tag);
            // Splits the tag back into row and index, and looks up the row in this adapter's own
            // list.
            int position = Integer.parseInt(tag.split("split")[0]);
            int index = Integer.parseInt(tag.split("split")[1]);
            ActivityImageViewer.start(mContext, getItem(position).images, index);
        }
    }

    /**
     * Public and static so callers of setItemData can build it from a view inflated with these
     * ids.
     */
    public static class Holder
    {
        ImageView ivAvatar;
        TextView tvName;
        TextView tvDate;
        RatingBar layStar;
        TextView tvContent;
        FlowLayout layImages;
        View divide;

        public Holder(View itemView)
        {
            ivAvatar = (ImageView)itemView.findViewById(R.id.iv_gym_comment_item_avatar);
            tvName = (TextView)itemView.findViewById(R.id.tv_gym_comment_item_name);
            tvDate = (TextView)itemView.findViewById(R.id.tv_gym_comment_item_date);
            layStar = (RatingBar)itemView.findViewById(R.id.lay_gym_comment_item_star);
            tvContent = (TextView)itemView.findViewById(R.id.tv_gym_comment_item_content);
            layImages = (FlowLayout)itemView.findViewById(R.id.fl_gym_comment_item_images);
            divide = itemView.findViewById(R.id.lay_gym_comment_item_divide);
        }
    }

    public void notifyDataSetChanged(List<ItemGymComment> items)
    {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public void notifyDataSetChangedMore(List<ItemGymComment> items)
    {
        // Null or empty pages are ignored; otherwise rows are appended after the current ones.
        if (items != null && items.size() > 0)
        {
            mItems.addAll(items);
            notifyDataSetChanged();
        }
    }
}
