/*
 * Backs the comment list of a moment's detail with one flat list in which each comment is followed
 * directly by its replies. getItemViewType tells the two apart by isRecomment, and getView binds
 * each to its own layout and holder, reused through the view tag. Image comments show a sized
 * picture whose address is kept as a view tag for the shared click listener that opens the image
 * viewer. The list is rebuilt or extended only through the two public notify methods.
 */
package cn.vallario.app.moments.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityImageViewer;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.im.utils.IMEmojUtils;
import cn.vallario.app.moments.model.ItemMoments;
import cn.vallario.app.moments.model.ItemMomentsComment;

import java.util.ArrayList;
import java.util.List;

/**
 * Comments of a moment's detail. Each top-level comment is a row, followed by one row for each of
 * its replies, so positions count replies too and getItem may return a reply (isRecomment).
 */
public class AdapterMomentDetailCommentsList extends BaseAdapter {

    private static final int TYPE_COMMENT = 0;
    private static final int TYPE_RECOMMENT = 1;

    private final Activity mActivity;
    private final List<ItemMomentsComment> mItems;
    private final View.OnClickListener mOnPictureClick;

    public AdapterMomentDetailCommentsList(Activity activity) {
        mActivity = activity;
        mItems = new ArrayList<>();
        // One listener serves every picture; it reads the address stored under
        // id_view_position_tag in getCommentView.
        mOnPictureClick = v -> ActivityImageViewer.start(mActivity, (String) v.getTag(R.id.id_view_position_tag));
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ItemMomentsComment getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row's position, so ids change whenever the list changes.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two types keep ListView from handing a reply view to a comment row, so each holder cast
        // matches its layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).isRecomment ? TYPE_RECOMMENT : TYPE_COMMENT;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (getItemViewType(position) == TYPE_RECOMMENT) {
            return getRecommentView(position, view);
        }
        return getCommentView(position, view);
    }

    private View getCommentView(int position, View view) {
        CommentHolder holder;
        if (view == null) {
            view = View.inflate(mActivity, R.layout.item_moment_detail_comment, null);
            holder = new CommentHolder();
            holder.layDivide = view.findViewById(R.id.lay_moment_detail_comments_item_divide);
            holder.ivAvatar = view.findViewById(R.id.iv_moment_detail_comments_item_avatar);
            holder.ivCoach = view.findViewById(R.id.iv_moment_detail_comments_item_coach);
            holder.tvName = view.findViewById(R.id.tv_moment_detail_comments_item_name);
            holder.tvTime = view.findViewById(R.id.tv_moment_detail_comments_item_time);
            holder.tvContent = view.findViewById(R.id.tv_moment_detail_comments_item_content);
            holder.ivPicture = view.findViewById(R.id.iv_moment_detail_comments_item_picture);
            view.setTag(holder);
        } else {
            holder = (CommentHolder) view.getTag();
        }

        ItemMomentsComment item = getItem(position);
        // The divider separates a comment from the row above it, so the first row shows none.
        holder.layDivide.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        ImageUtils.loadImage(mActivity, item.user.avatar, holder.ivAvatar, R.drawable.default_avatar);
        // A role of 1 shows the extra badge image next to the name.
        holder.ivCoach.setVisibility(item.user.role == 1 ? View.VISIBLE : View.GONE);
        holder.tvName.setText(item.user.name);
        holder.tvTime.setText(ItemMoments.formatDateForMoments(mActivity, item.publishTime));

        if (item.type == ItemMomentsComment.Type.Image) {
            // An image comment carries the picture's address as its content.
            holder.tvContent.setVisibility(View.GONE);
            holder.ivPicture.setVisibility(View.VISIBLE);
            // The picture view is resized from the image's own width and height, with 150dp and
            // 80dp passed as the size limits.
            ImageUtils.resizeView(holder.ivPicture, item.imageWidth, item.imageHeight,
                    ScreenUtils.dp2px(150), ScreenUtils.dp2px(80), ScreenUtils.dp2px(150), ScreenUtils.dp2px(80));
            ImageUtils.loadImage(mActivity, item.content, holder.ivPicture, R.drawable.default_img);
            // Stores the address that mOnPictureClick reads when the picture is tapped.
            holder.ivPicture.setTag(R.id.id_view_position_tag, item.content);
            holder.ivPicture.setOnClickListener(mOnPictureClick);
        } else {
            holder.ivPicture.setVisibility(View.GONE);
            holder.tvContent.setVisibility(View.VISIBLE);
            // A null content is shown as empty text; emoji codes are turned into images.
            holder.tvContent.setText(IMEmojUtils.getSmiledText(item.content == null ? "" : item.content));
        }
        return view;
    }

    private View getRecommentView(int position, View view) {
        RecommentHolder holder;
        if (view == null) {
            view = View.inflate(mActivity, R.layout.item_moment_detail_recomment, null);
            holder = new RecommentHolder();
            holder.layTopPadding = view.findViewById(R.id.lay_moments_detail_recomments_item_top_padding);
            holder.tvName = view.findViewById(R.id.tv_moment_detail_recomments_item_name);
            holder.tvContent = view.findViewById(R.id.tv_moment_detail_recomments_item_content);
            holder.layBottomPadding = view.findViewById(R.id.lay_moments_detail_recomments_item_bottom_padding);
            view.setTag(holder);
        } else {
            holder = (RecommentHolder) view.getTag();
        }

        ItemMomentsComment item = getItem(position);
        // The replies of one comment share a box: padding above the first and below the last.
        boolean isFirst = !getItem(position - 1).isRecomment;
        boolean isLast = position == getCount() - 1 || !getItem(position + 1).isRecomment;
        holder.layTopPadding.setVisibility(isFirst ? View.VISIBLE : View.GONE);
        holder.layBottomPadding.setVisibility(isLast ? View.VISIBLE : View.GONE);
        // The name is followed by a colon and space before the reply text.
        holder.tvName.setText(String.format("%s: ", item.user.name));
        holder.tvContent.setText(IMEmojUtils.getSmiledText(item.content == null ? "" : item.content));
        return view;
    }

    /**
     * Replaces the rows with the comments given and their replies.
     */
    public void notifyDataSetChanged(List<ItemMomentsComment> comments) {
        // Rows from before are discarded before the new comments are added.
        mItems.clear();
        addComments(comments);
        notifyDataSetChanged();
    }

    /**
     * Appends a further page of comments and their replies.
     */
    public void notifyDataSetChangedLoadMore(List<ItemMomentsComment> comments) {
        // A null or empty page adds nothing and triggers no refresh.
        if (comments != null && comments.size() > 0) {
            addComments(comments);
            notifyDataSetChanged();
        }
    }

    private void addComments(List<ItemMomentsComment> comments) {
        for (ItemMomentsComment comment : comments) {
            mItems.add(comment);
            // Replies go straight after their comment; a comment without a reply list adds only
            // itself.
            if (comment.recomments != null) {
                mItems.addAll(comment.recomments);
            }
        }
    }

    private static class CommentHolder {
        View layDivide;
        ImageView ivAvatar;
        ImageView ivCoach;
        TextView tvName;
        TextView tvTime;
        TextView tvContent;
        ImageView ivPicture;
    }

    private static class RecommentHolder {
        View layTopPadding;
        TextView tvName;
        TextView tvContent;
        View layBottomPadding;
    }
}
