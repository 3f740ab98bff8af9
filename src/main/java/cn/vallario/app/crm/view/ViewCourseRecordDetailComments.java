/*
 * Shows a card of course-record comments. setData fills the list adapter, shows the add-comment
 * button only with permission, and picks a status footer depending on whether the data is empty.
 * Taps on the button go to the CommentsViewCallback registered through setListener, so a listener
 * should be set before the button can be shown. resizeView only adjusts sizes, margins, paddings,
 * corner radius, shadow and text sizes of the bound child views.
 */
package cn.vallario.app.crm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.vallario.app.R;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.crm.adapter.AdapterCrmCourseRecordDetailCommentList;
import cn.vallario.app.crm.model.ItemCrmCourseRecordComment;
import cn.vallario.app.databinding.ViewCrmCourseRecordDetailCommentsBinding;

import java.util.ArrayList;

public class ViewCourseRecordDetailComments extends BaseBindingLinearLayout<ViewCrmCourseRecordDetailCommentsBinding> {
    private final AdapterCrmCourseRecordDetailCommentList mAdapter;
    private CommentsViewCallback mCallback;

    public ViewCourseRecordDetailComments(Context context) {
        this(context, null);
    }

    public ViewCourseRecordDetailComments(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCourseRecordDetailComments(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The adapter is created once for the view's lifetime; setData only replaces its contents,
        // so the RecyclerView is never given a new adapter.
        mAdapter = new AdapterCrmCourseRecordDetailCommentList(mContext);
        b.rvComments.setAdapter(mAdapter);

        // The lambda reads mCallback at tap time, not when it is attached, so a listener set later
        // through setListener still receives the tap.
        b.btnComment.setOnClickListener(v -> mCallback.addComment());
    }

    @Override
    protected void resizeView() {
        resizeMargin(b.layView, 8, 0, 8, 0);
        b.layView.setCornerRadius(realPx(3));
        b.layView.setShadowLimit(realPx(5));

        resizePadding(b.layInner, 10, 10, 10, 10);

        resizeText(b.tvCommentsTitle, 17);

        resizePadding(b.btnComment, 12, 7, 12, 7);
        b.btnComment.getShapeDrawableBuilder().setRadius(realPx(4)).intoBackground();
        resizeView(b.ivComment, 12, 12);
        resizeText(b.tvComment, 12);
        resizeMargin(b.tvComment, 3, 0, 0, 0);

        resizeMargin(b.rvComments, 0, 12, 0, 0);

        resizeText(b.tvCommentsStatus, 13);
        resizePadding(b.tvCommentsStatus, 0, 17, 0, 3);

        resizeText(b.tvCommentsEmpty, 13);
    }

    /**
     * An empty list hides the RecyclerView and switches to Empty, so only the empty-text view
     * shows. Any non-empty list shows the RecyclerView and uses NoMore, which hides both footer
     * texts. For example, three comments give a visible list with no footer, and zero comments
     * give only the empty message.
     */
    public void setData(boolean hasPermission, ArrayList<ItemCrmCourseRecordComment> comments) {
        b.btnComment.setVisibility(hasPermission ? View.VISIBLE : View.GONE);

        mAdapter.setData(comments);
        if (comments.size() == 0) {
            b.rvComments.setVisibility(GONE);
            setStatus(Status.Empty);
        } else {
            b.rvComments.setVisibility(VISIBLE);
            setStatus(Status.NoMore);
        }
    }

    public void setListener(CommentsViewCallback cb) {
        mCallback = cb;
    }

    /**
     * Every branch sets the visibility of both tvCommentsStatus and tvCommentsEmpty, so switching
     * states never leaves a text from the previous state on screen. Only Loading, HasMore and
     * Error show the status text, each with its own string.
     */
    private void setStatus(Status status) {
        switch (status) {
            case Loading:
                b.tvCommentsStatus.setVisibility(VISIBLE);
                b.tvCommentsStatus.setText(R.string.txt_crm_course_record_detail_comment_loading);
                b.tvCommentsEmpty.setVisibility(GONE);
                break;
            case HasMore:
                b.tvCommentsStatus.setVisibility(VISIBLE);
                b.tvCommentsStatus.setText(R.string.txt_crm_course_record_detail_comment_has_more);
                b.tvCommentsEmpty.setVisibility(GONE);
                break;
            case NoMore:
                b.tvCommentsStatus.setVisibility(GONE);
                b.tvCommentsEmpty.setVisibility(GONE);
                break;
            case Empty:
                b.tvCommentsStatus.setVisibility(GONE);
                b.tvCommentsEmpty.setVisibility(VISIBLE);
                break;
            case Error:
                b.tvCommentsStatus.setVisibility(VISIBLE);
                b.tvCommentsStatus.setText(R.string.txt_crm_course_record_detail_comment_error);
                b.tvCommentsEmpty.setVisibility(GONE);
                break;
        }
    }

    enum Status {
        Loading, HasMore, NoMore, Empty, Error
    }

    /**
     * Implemented by the host; addComment is called on every tap of the add-comment button.
     */
    public interface CommentsViewCallback {
        void addComment();
    }
}
