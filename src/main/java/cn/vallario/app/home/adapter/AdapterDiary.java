/*
 * Shows the user's diary as a list in which consecutive entries with the same day string share one
 * day header. Each row names the entry's source by its type. Check entries show only their content
 * as a count line, while posted entries show optional text and a flow of thumbnails built from
 * reusable RoundedImageView children. Tapping the text opens the full text viewer, and tapping an
 * image opens the image viewer at that picture. Each tap finds its entry through a position tag
 * set during binding. The list can be replaced, appended to page by page, or shrunk by one entry.
 */
package cn.vallario.app.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityImageViewer;
import cn.vallario.app.common.activity.ActivityTextViewer;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.widget.flowlayout.FlowLayout;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;
import cn.vallario.app.home.model.ItemDiary;

import java.util.ArrayList;
import java.util.List;

//日记列表显示
public class AdapterDiary extends BaseAdapter {
    private Context mContext;
    private List<ItemDiary> mItems;
    /**
     * Last view bound to position 0, exposed through getSecondView; null before that row is first
     * drawn.
     */
    private View mSecondView;

    /**
     * One listener instance of each kind is shared by every row; it finds its entry from the tag
     * on the clicked view, so it holds no per-row state.
     */
    private View.OnClickListener mOnTextClickListener;
    private View.OnClickListener mOnImageClickListener;

    public AdapterDiary(Context context) {
        mContext = context;
        mItems = new ArrayList<ItemDiary>();
        mOnTextClickListener = new OnTextClickListener();
        mOnImageClickListener = new OnImageClickListener();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ItemDiary getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {

        View v;
        Holder holder;
        if (view != null) {
            v = view;
        } else {
            holder = new Holder();
            v = LayoutInflater.from(mContext).inflate(R.layout.item_diary, null);

            holder.layDayTime = v.findViewById(R.id.lay_diary_item_day_time);
            holder.tvDayTime = (TextView) v.findViewById(R.id.tv_diary_item_day_time);
            holder.tvDayCount = (TextView) v.findViewById(R.id.tv_diary_item_day_count);

            holder.tvPostTime = (TextView) v.findViewById(R.id.tv_diary_item_post_time);
            holder.tvPostSource = (TextView) v.findViewById(R.id.tv_diary_item_post_source);
            holder.tvPostClub = (TextView) v.findViewById(R.id.tv_diary_item_post_club);

            holder.layCheck = v.findViewById(R.id.lay_diary_item_check);
            holder.tvCheckCount = (TextView) v.findViewById(R.id.tv_diary_item_check_count);

            holder.layPost = v.findViewById(R.id.lay_diary_item_post_info);
            holder.tvContent = (TextView) v.findViewById(R.id.tv_diary_item_content);
            holder.flImages = (FlowLayout) v.findViewById(R.id.fl_diary_item_images);

            v.setTag(holder);
        }
        holder = (Holder) v.getTag();

        ItemDiary item = getItem(position);
        //显示日期
        if (position == 0 || !item.dayTime.equals(getItem(position - 1).dayTime)) {
            holder.layDayTime.setVisibility(View.VISIBLE);
            holder.tvDayTime.setText(item.dayTime);
        } else {
            holder.layDayTime.setVisibility(View.GONE);
        }
        holder.tvPostTime.setText(item.accurateTime);
        //显示日记来源
        if (item.type == ItemDiary.Type.Check) {
            holder.tvPostSource.setText(R.string.txt_diary_source_check);
            // The club line is cleared for check and record entries so that a recycled row does
            // not keep the club name of an earlier moment post.
            holder.tvPostClub.setText("");
        } else if (item.type == ItemDiary.Type.CheckPost) {
            holder.tvPostSource.setText(R.string.txt_diary_source_record);
            holder.tvPostClub.setText("");//只有圈子发的日记，才有发布在哪个圈子
        } else if (item.type == ItemDiary.Type.MomentsPost) {
            holder.tvPostSource.setText(R.string.txt_diary_source_moments);
            holder.tvPostClub.setText(item.clubName);
        }
        //不同种类的日记，显示不同的内容
        if (item.type == ItemDiary.Type.Check) {//断卡成功
            // For check entries the content string is shown as the count text, and the whole post
            // block with its text and images is hidden.
            holder.layCheck.setVisibility(View.VISIBLE);
            holder.layPost.setVisibility(View.GONE);
            holder.tvCheckCount.setText(item.content);
        } else {//所有的发布成功
            holder.layCheck.setVisibility(View.GONE);
            holder.layPost.setVisibility(View.VISIBLE);

            // Empty or null content hides the text view, and the click listener is attached only
            // when there is text to open.
            if (TextUtils.isEmpty(item.content)) {
                holder.tvContent.setVisibility(View.GONE);
            } else {
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.tvContent.setText(item.content);
                holder.tvContent.setTag(R.id.id_view_position_tag, position);//记录位置
                holder.tvContent.setOnClickListener(mOnTextClickListener);
            }

            // With no images, the children are removed as well as hidden, so the next bind of this
            // row starts from an empty flow.
            if (item.images.size() == 0) {
                holder.flImages.removeAllViews();//先把所有的子View移除掉
                holder.flImages.setVisibility(View.GONE);//只放文本内容和发布来源
            } else {
                holder.flImages.setVisibility(View.VISIBLE);
                int dw = ScreenUtils.getScreenWidth();
                int padding = ScreenUtils.dp2px(5);//每个图片的间距大小
                // Cell size used when there are several images: a third of the screen after 34dp,
                // e.g. (1080 - 102) / 3 = 326 pixels square.
                int left = (dw - ScreenUtils.dp2px(34)) / 3;
                int width = left;
                int height = width;

                for (int i = 0; i < item.images.size(); i++) {
                    // On the last image, children left over from an earlier bind beyond the image
                    // count are removed; with 2 images and 5 children, removeViews(2, 3) drops the
                    // last three.
                    if (i == item.images.size() - 1 && item.images.size() < holder.flImages.getChildCount()) {
                        holder.flImages.removeViews(item.images.size(), holder.flImages.getChildCount() - item.images.size());//把没用的子View都移除
                    }

                    RoundedImageView iv;
                    // Existing children are reused by index, and new ones are created, styled and
                    // added only when the flow has fewer children than images.
                    if (i < holder.flImages.getChildCount()) {
                        iv = (RoundedImageView) holder.flImages.getChildAt(i);
                    } else {
                        iv = new RoundedImageView(mContext);
                        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        iv.setCornerRadius(ScreenUtils.dp2px(3));
                        iv.setBorderColor(Color.parseColor("#e0e0e0"));
                        iv.setBorderWidth(1f);
                        holder.flImages.addView(iv);
                    }
                    FlowLayout.LayoutParams lp = (FlowLayout.LayoutParams) iv.getLayoutParams();
                    // A single image is sized by resizeView from the entry's own dimensions, with
                    // half and a fifth of the screen width as the bounds. This branch runs only
                    // when the list has one element, so changing width and height here affects no
                    // other image.
                    if (item.images.size() == 1) {
                        width = dw / 2;//调整显示的长宽，显示大图
                        height = dw / 5;

                        // A zero width or height makes the product zero, and the entry is then
                        // given the square cell size as its dimensions; this writes into the item
                        // itself, so later binds of it skip this step.
                        if (item.imageWidth * item.imageHeight == 0) {
                            item.imageWidth = left;
                            item.imageHeight = left;
                        }
                        ImageUtils.resizeView(iv, item.imageWidth, item.imageHeight, new int[]{width, height, width, height});
                    } else {
                        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        lp.height = height;
                        lp.width = width;
                    }

                    // The first three images get only a left gap of 5dp, and every later image
                    // also gets a top gap of the same size.
                    if (i < 3) {
                        lp.setMargins(padding, 0, 0, 0);//把间隙加到左边
                    } else {
                        lp.setMargins(padding, padding, 0, 0);
                    }
                    ImageUtils.loadImage(mContext, item.images.get(i), iv, R.drawable.default_img);//加载正文图片

                    // The tag joins the entry position and the image index with X, e.g. "4X2" for
                    // the third image of entry 4; OnImageClickListener splits it back on X.
                    iv.setTag(R.id.id_view_position_tag, position + "X" + i);//第几条日记
                    iv.setOnClickListener(mOnImageClickListener);//设置日记，点击事件
                }
            }
        }

        if (position == 0) {
            mSecondView = v;
        }

        return v;
    }

    class Holder {
        View layDayTime;
        TextView tvDayTime;

        TextView tvDayCount;

        TextView tvPostTime;
        TextView tvPostSource;
        TextView tvPostClub;

        View layCheck;
        TextView tvCheckCount;

        View layPost;
        TextView tvContent;
        FlowLayout flImages;
    }

    public void notifyDataSetChanged(List<ItemDiary> data) {
        mItems.clear();
        mItems.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Positions at or past the end are ignored.
     */
    public void removeItem(int position) {//删除日记
        if (mItems.size() > position) {
            mItems.remove(position);
            notifyDataSetChanged();
        }
    }

    //滑到最后，加载更多
    public void notifyDataSetChangedMore(List<ItemDiary> data) {
        // Appends the next page after the current entries instead of replacing them, so a day
        // header is skipped at the page boundary when the new page starts on the same day.
        mItems.addAll(data);
        notifyDataSetChanged();
    }

    public View getSecondView() {
        return mSecondView;
    }

    class OnTextClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The tag and this listener are set only when content is non-empty, so every view that
            // reaches here has a position tag.
            int position = (int) v.getTag(R.id.id_view_position_tag);//第几条日记
            ItemDiary item = getItem(position);
            ActivityTextViewer.redirectToActivity(mContext, item.content);
        }
    }

    private class OnImageClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            String pos = (String) v.getTag(R.id.id_view_position_tag);//第几条日记，第几张照片
            // Splitting "4X2" gives entry 4 and image 2, and the viewer then opens on entry 4's
            // image list at index 2.
            int position = Integer.parseInt(pos.split("X")[0]);//第几条日记
            int imgPosition = Integer.parseInt(pos.split("X")[1]);//第几张图片
            ItemDiary item = getItem(position);
            ActivityImageViewer.start(mContext, item.images, imgPosition);
        }
    }
}
