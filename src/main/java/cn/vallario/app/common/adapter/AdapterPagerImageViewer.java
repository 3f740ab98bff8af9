/*
 * Pages through a list of image addresses, building one zoomable view per page when the pager asks
 * for it. instantiateItem calls getView, which inflates the item layout and hands the address to
 * loadImage. Entries prefixed "uri:" are shown straight from a local URI, and the rest are
 * reformatted and loaded asynchronously through ImageUtils. Tapping any image finishes the host
 * activity. Long-pressing a network image that loaded offers a bottom menu whose one entry saves
 * the view to a JPEG in the app cache directory.
 */
package cn.vallario.app.common.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cn.vallario.app.App;
import cn.vallario.app.R;
import cn.vallario.app.common.model.ItemDialogMenu;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.DialogMenu;
import cn.vallario.app.common.widget.circularprogressview.CircularProgressView;

import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AdapterPagerImageViewer extends PagerAdapter {
    private final List<String> mUrls;
    private final Activity mActivity;
    private final OnPhotoTapListener mClickListener;
    private final OnImageViewLongClickListener mLongClickListener;

    public AdapterPagerImageViewer(Activity activity, List<String> urls) {
        this.mActivity = activity;
        // The addresses are copied, so later changes to the caller's list cannot change getCount
        // behind the pager's back.
        mUrls = new ArrayList<>(urls);
        mClickListener = new OnImageViewClickListener();
        mLongClickListener = new OnImageViewLongClickListener();
    }


    @SuppressLint("InflateParams")
    public View getView(int position) {
        Holder holder = new Holder();
        String url = mUrls.get(position);
        View view = View.inflate(mActivity, R.layout.item_image_viewer, null);
        holder.iv = view.findViewById(R.id.iv_image_viewer);
        holder.progress = view.findViewById(R.id.cpv_img_load);
        view.setTag(holder);
        loadImage(url, holder);
        // A single shared tap listener serves every page, and tapping anywhere closes the viewer.
        holder.iv.setOnPhotoTapListener(mClickListener);
        return view;
    }

    public void loadImage(String uri, Holder holder) {
        if (uri.startsWith("uri:")) {
            uri = uri.substring("uri:".length());
            holder.iv.setImageURI(Uri.parse(uri));
            holder.progress.setVisibility(View.INVISIBLE);
            return;
        }
        // The address and the value 500 go to ImageUtils.formatImageUrl before loading.
        String url = ImageUtils.formatImageUrl(uri, 500);
        ImageUtils.loadImage(mActivity, url, holder.iv, 0, true, new ImageUtils.OnLoadImageListener() {
            @Override
            public void onSuccess(ImageView view, String uri) {
                holder.progress.setVisibility(View.INVISIBLE);
                // The long-press listener is attached only after a successful load, so the save
                // menu is never offered for an empty view.
                holder.iv.setOnLongClickListener(mLongClickListener);
            }

            @Override
            public void onError(ImageView view, String uri, int code) {
                // On error only a toast is shown, and the progress view keeps its state.
                ToastUtils.show(R.string.toast_load_error);
            }
        });
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object returned by instantiateItem is the page view itself, so it can be removed
        // directly.
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = getView(position);
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return mUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Page objects are the views themselves, so identity comparison is enough.
        return view == object;
    }

    private class OnImageViewClickListener implements OnPhotoTapListener {

        @Override
        public void onPhotoTap(ImageView view, float x, float y) {
            mActivity.finish();
        }
    }

    private class OnImageViewLongClickListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            showSaveImageDialog((ImageView) v);
            // Returning false reports the long click as not consumed.
            return false;
        }
    }

    private void showSaveImageDialog(final ImageView view) {
        // Building a dialog on a finishing or destroyed activity is skipped.
        if (mActivity.isDestroyed() || mActivity.isFinishing()) {
            return;
        }
        List<ItemDialogMenu> menu = new ArrayList<>();
        // The menu has one entry at index 0, which is the save item checked below.
        menu.add(new ItemDialogMenu(mActivity.getString(R.string.txt_image_viewer_save), 0, false));

        DialogMenu.build(mActivity)
                .setData(menu)
                .setLayoutAttributes(Gravity.BOTTOM, -1, -1, -1, -1, -1, ScreenUtils.dp2px(40))
                .setOnItemClickListener((index) -> {
                    if (index == 0) {
                        // The target folder is the cache directory plus a subfolder named by the
                        // app_name string. The file name is the current time in milliseconds
                        // followed by ".jpg".
                        ImageUtils.saveViewToFile(mActivity, view, new File(App.getInstance().getCacheDir(), mActivity.getString(R.string.app_name)), System.currentTimeMillis() + ".jpg", true, new ImageUtils.OnSaveViewToFileListener() {
                            @Override
                            public void onSuccess(File file) {
                                // A null file produces no toast at all.
                                if (file != null) {
                                    ToastUtils.show(mActivity.getString(R.string.toast_image_viewer_saved, file.getPath()));
                                }
                            }

                            @Override
                            public void onError() {
                                ToastUtils.show(R.string.toast_image_viewer_save_fail);
                            }
                        });
                    }
                })
                .show();
    }

    static class Holder {
        PhotoView iv;
        CircularProgressView progress;
    }
}
