/*
 * Builds a vertical list of diary entries by inflating one row per entry on every setData call,
 * without recycling. Consecutive entries that share a dayTime form a group: only the first row in
 * the group shows the day header, and only the last shows the divider. Check entries show a count,
 * while other entries show text and an image grid. Two shared click listeners find their entry
 * through a tag holding its position and read it from mItems. Because setData copies into mItems,
 * those tags stay valid until the next setData call.
 */
package cn.vallario.app.club.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class ViewCoachDetailDiaryList extends LinearLayout {
    private Context mContext;
    private View.OnClickListener mOnTextClick;
    private View.OnClickListener mOnImageClick;

    /**
     * A copy of the last data passed in, indexed by the position tags on the row views.
     */
    private List<ItemDiary> mItems;

    public ViewCoachDetailDiaryList(Context context) {
        this(context, null);
    }

    public ViewCoachDetailDiaryList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCoachDetailDiaryList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mContext = getContext();
        mOnTextClick = new OnTextClickListener();
        mOnImageClick = new OnImageClickListener();

        mItems = new ArrayList<>();
        this.setOrientation(VERTICAL);
    }

    /**
     * data must not be null. Each entry needs a non-null dayTime, and non-check entries need a
     * non-null images list.
     */
    public void setData(List<ItemDiary> data) {
        mItems.clear();
        mItems.addAll(data);

        // Every call is a full rebuild: old rows are dropped and one new row is inflated per
        // entry.
        this.removeAllViews();

        Holder h;
        for (int i = 0; i < data.size(); i++) {
            // 加载布局
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_coach_detail_diary, null);
            // The row is inflated with a null root, so its XML layout_ attributes are dropped and
            // addView gives it default LinearLayout params.
            this.addView(itemView);

            // 获取控件
            h = new Holder(itemView);

            // 填写日记内容
            ItemDiary e = data.get(i);

            // A header appears when the row starts a new day. For dayTimes A, A, B, headers show
            // on rows 0 and 2, and dividers on rows 1 and 2.
            if (i == 0 || !e.dayTime.equals(data.get(i - 1).dayTime)) {
                h.layDayTime.setVisibility(VISIBLE);
                h.tvDayTime.setText(e.dayTime);
            } else {
                h.layDayTime.setVisibility(GONE);
            }

            // mItems.size() equals data.size() here, so this check stops the look-ahead at the
            // last row.
            if (i != mItems.size() - 1 && e.dayTime.equals(data.get(i + 1).dayTime)) {
                h.layDivide.setVisibility(GONE);
            } else {
                h.layDivide.setVisibility(VISIBLE);
            }

            h.tvPostTime.setText(e.accurateTime);

            // Types other than these three leave the source and club text as inflated.
            if (e.type == ItemDiary.Type.Check) {
                h.tvPostSource.setText(R.string.txt_diary_source_check);
                h.tvPostClub.setText("");
            } else if (e.type == ItemDiary.Type.CheckPost) {
                h.tvPostSource.setText(R.string.txt_diary_source_record);
                h.tvPostClub.setText("");
            } else if (e.type == ItemDiary.Type.MomentsPost) {
                h.tvPostSource.setText(R.string.txt_diary_source_moments);
                h.tvPostClub.setText(e.clubName);
            }

            // Every non-Check type, not only the two post types, uses the post layout.
            if (e.type == ItemDiary.Type.Check) {
                h.layCheck.setVisibility(VISIBLE);
                h.layPost.setVisibility(GONE);

                h.tvCheckCount.setText(e.content);
            } else {
                h.layCheck.setVisibility(GONE);
                h.layPost.setVisibility(VISIBLE);

                if (TextUtils.isEmpty(e.content)) {
                    h.tvContent.setVisibility(GONE);
                } else {
                    h.tvContent.setVisibility(VISIBLE);
                    h.tvContent.setText(e.content);
                    // The row index is stored so that OnTextClickListener can look up the full
                    // entry in mItems.
                    h.tvContent.setTag(R.id.id_view_position_tag, i);
                    h.tvContent.setOnClickListener(mOnTextClick);
                }

                if (e.images.size() == 0) {
                    h.flImages.setVisibility(GONE);
                } else {
                    h.flImages.setVisibility(VISIBLE);

                    int n = 3;
                    int screenWidth = ScreenUtils.getScreenWidth();
                    int imgSpace = ScreenUtils.dp2px(5);
                    // Three images fit per row. With a 1080 px screen and 34 dp = 102 px, each
                    // image is (1080 - 102) / 3 = 326 px.
                    int imgWidth = (screenWidth - ScreenUtils.dp2px(34)) / n;

                    for (int j = 0; j < e.images.size(); j++) {
                        RoundedImageView imageView = new RoundedImageView(mContext);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imageView.setCornerRadius(ScreenUtils.dp2px(3));
                        imageView.setBorderColor(Color.parseColor("#e0e0e0"));
                        imageView.setBorderWidth(1.0f);
                        // The view is added first so that FlowLayout supplies its own
                        // LayoutParams, which the cast below depends on.
                        h.flImages.addView(imageView);

                        FlowLayout.LayoutParams params = (FlowLayout.LayoutParams)
                                imageView.getLayoutParams();

                        // 图片的布局宽高
                        if (e.images.size() == 1) {
                            // If either stored dimension is 0, the single image defaults to an
                            // imgWidth square. This default is written back into the entry and
                            // used again on later rebuilds.
                            if (e.imageWidth * e.imageHeight == 0) {
                                e.imageWidth = imgWidth;
                                e.imageHeight = imgWidth;
                            }
                            ImageUtils.resizeView(imageView, e.imageWidth, e.imageHeight,
                                    screenWidth / 2, screenWidth / 5, screenWidth / 2, screenWidth / 5);
                        } else {
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                            // With two or more images, each one is a fixed imgWidth square.
                            params.height = imgWidth;
                            params.width = imgWidth;
                        }

                        // 图片位置
                        if (j < n) {
                            // The first three images get only a left margin; images after them
                            // also get a top margin to separate the wrapped rows.
                            params.setMargins(imgSpace, 0, 0, 0);
                        } else {
                            params.setMargins(imgSpace, imgSpace, 0, 0);
                        }

                        ImageUtils.loadImage(mContext, e.images.get(j), imageView, R.drawable.default_img);
                        // The tag packs the row and image index, for example "2split1", which
                        // OnImageClickListener splits back apart.
                        imageView.setTag(R.id.id_view_position_tag, i + "split" + j);
                        imageView.setOnClickListener(mOnImageClick);
                    }
                }
            }
        }
    }


    //-------------- TextView点击事件监听器 -----------
    class OnTextClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The tag is stored as an Integer and unboxed here.
            int pos = (int) v.getTag(R.id.id_view_position_tag);

            ItemDiary item = mItems.get(pos);
            ActivityTextViewer.redirectToActivity(mContext, item.content);
        }
    }


    private class OnImageClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            String info = (String) v.getTag(R.id.id_view_position_tag);

            // "2split1" splits into "2" and "1", which gives row 2 and image 1.
            int pos = Integer.parseInt(info.split("split")[0]);
            int index = Integer.parseInt(info.split("split")[1]);

            ActivityImageViewer.start(mContext, mItems.get(pos).images, index);
        }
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
        View layDivide;

        Holder(View itemView) {
            layDayTime = itemView.findViewById(R.id.lay_diary_item_day_time);
            tvDayTime = itemView.findViewById(R.id.tv_diary_item_day_time);
            tvDayCount = itemView.findViewById(R.id.tv_diary_item_day_count);

            tvPostTime = itemView.findViewById(R.id.tv_diary_item_post_time);
            tvPostSource = itemView.findViewById(R.id.tv_diary_item_post_source);
            tvPostClub = itemView.findViewById(R.id.tv_diary_item_post_club);

            layCheck = itemView.findViewById(R.id.lay_diary_item_check);
            tvCheckCount = itemView.findViewById(R.id.tv_diary_item_check_count);
            layPost = itemView.findViewById(R.id.lay_diary_item_post_info);
            tvContent = itemView.findViewById(R.id.tv_diary_item_content);
            flImages = itemView.findViewById(R.id.fl_diary_item_images);

            layDivide = itemView.findViewById(R.id.lay_diary_item_divide);
        }
    }
}
