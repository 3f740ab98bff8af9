/*
 * Builds a list of group-course tags backed by AdapterGroupCourseTagList. It is first filled from
 * the local DB cache and then replaced by the server response, with DB_CACHE_KEY passed to both
 * calls. The adapter holds the chosen tag id. A tap on a different tag updates that id and reports
 * the tag to the OnTagClickListener, and getTagId reads the id back.
 */
package cn.vallario.app.order.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.databinding.ViewGroupCourseTagListBinding;
import cn.vallario.app.order.adapter.AdapterGroupCourseTagList;
import cn.vallario.app.order.model.ItemGroupCourseTag;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONException;

public class ViewGroupCourseTagList extends BaseBindingLinearLayout<ViewGroupCourseTagListBinding> {

    private static final String DB_CACHE_KEY = "group_course_tag_d1)3";

    private final AdapterGroupCourseTagList mAdapter;
    private OnTagClickListener mListener;

    public ViewGroupCourseTagList(Context context) {
        this(context, null);
    }

    public ViewGroupCourseTagList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewGroupCourseTagList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mAdapter = new AdapterGroupCourseTagList(mContext);
        mAdapter.setClickListener(new BaseBindingAdapter.OnItemClickListener<ItemGroupCourseTag>() {
            @Override
            public void onClick(ItemGroupCourseTag item, int position) {
                // Only a change of selection updates the adapter and notifies. Tapping the already
                // chosen tag does nothing. setListener must be called before the first such tap,
                // because mListener is used here without a check.
                if (mAdapter.getChosenId() != item.id) {
                    mAdapter.setChosenId(item.id);
                    mListener.onTagClick(item);
                }
            }

            @Override
            public void onLongClick(ItemGroupCourseTag item, int position) {
            }
        });

        b.rv.setAdapter(mAdapter);
        // Starts the load chain from the constructor: the cache read first, then the server
        // request from inside its callback.
        loadTagsFromDB();
    }

    @Override
    protected void resizeView() {
        resizeWidth(b.layDivider, 0.5f);
    }

    private void loadTagsFromDB() {
        DBCacheUtils.getData(DB_CACHE_KEY, dataRaw -> {
            try {
                // A missing or empty cache entry falls back to the default tag set and leaves the
                // visibility as it is.
                if (!TextUtils.isEmpty(dataRaw)) {
                    ItemResponseBase responseBase = ItemResponseBase.parse(dataRaw);
                    ArrayList<ItemGroupCourseTag> tags = ItemGroupCourseTag.parseList(mContext, responseBase.dataArray);
                    mAdapter.setData(tags);
                    // The list is shown only with two or more tags; with a single tag there is
                    // nothing to choose.
                    setVisibility(tags.size() > 1 ? VISIBLE : GONE);
                } else {
                    mAdapter.setData(ItemGroupCourseTag.makeDefault(mContext));
                }
            } catch (JSONException e) {
                Logger.e(e, e.getMessage());
            }
            // The server request runs after every cache read, including one that failed to parse,
            // so server data replaces whatever the cache gave.
            loadTagsFromServer();
        });
    }

    public void loadTagsFromServer() {
        RxHttpUtils.post("app/club/syllabuses/getTagsList ", DB_CACHE_KEY, null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String resultMessage) throws JSONException {
                ArrayList<ItemGroupCourseTag> tags = ItemGroupCourseTag.parseList(mContext, response.dataArray);
                mAdapter.setData(tags);
                setVisibility(tags.size() > 1 ? VISIBLE : GONE);
            }

            @Override
            public void onError(int code, String message) {
                // On failure the cached or default tags stay in place and the message is shown as
                // a toast.
                ToastUtils.show(message);
            }
        });
    }

    public void setListener(OnTagClickListener listener) {
        mListener = listener;
    }

    /**
     * Returns the id the adapter holds as chosen; within this view it changes only through a tag
     * tap.
     */
    public int getTagId() {
        return mAdapter.getChosenId();
    }

    public interface OnTagClickListener {
        void onTagClick(ItemGroupCourseTag item);
    }
}
