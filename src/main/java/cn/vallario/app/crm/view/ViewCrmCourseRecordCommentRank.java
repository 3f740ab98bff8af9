/*
 * Shows a five-star rating row in which the first rank stars are checked and the rest are plain.
 * Clamps out-of-range values and can fill the stars from the far end instead.
 */
package cn.vallario.app.crm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.vallario.app.R;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.databinding.ViewCrmCourseRecordCommentRankBinding;

public class ViewCrmCourseRecordCommentRank extends BaseBindingLinearLayout<ViewCrmCourseRecordCommentRankBinding> {
    private int mRank = 0;

    public ViewCrmCourseRecordCommentRank(Context context) {
        this(context, null);
    }

    public ViewCrmCourseRecordCommentRank(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCrmCourseRecordCommentRank(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        for (int i = 0; i < b.layView.getChildCount(); i++) {
            ImageView view = (ImageView) b.layView.getChildAt(i);
            resizeView(view, 18, 18);
            resizePadding(view, 2.5f, 2.5f, 2.5f, 2.5f);
        }
    }

    /**
     * Rank is clamped to 0 to 5 before use. With reverse set, child 4 - i is painted, so filling
     * runs from the last star back; for example rank 2 reversed checks children 4 and 3. This
     * mapping relies on the row having exactly five children.
     */
    public void setRank(int rank, boolean reverse) {
        if (rank > 5) {
            rank = 5;
        } else if (rank < 0) {
            rank = 0;
        }
        mRank = rank;
        for (int i = 0; i < b.layView.getChildCount(); i++) {
            ImageView view = (ImageView) b.layView.getChildAt(reverse ? (4 - i) : i);
            view.setImageResource(i >= mRank ?
                    R.drawable.ic_crm_course_record_comment_rank_star_normal :
                    R.drawable.ic_crm_course_record_comment_rank_star_check);
        }
    }

    /**
     * Returns the clamped value, not the raw argument passed to setRank.
     */
    public int getRank() {
        return mRank;
    }
}
