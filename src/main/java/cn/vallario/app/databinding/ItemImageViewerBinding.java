/*
 * Binds the item_image_viewer layout, whose RelativeLayout root holds a CircularProgressView and a
 * PhotoView. inflate creates the tree and passes it to bind. bind requires both children,
 * returning a binding only when each is found and otherwise throwing with the missing id's name.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.circularprogressview.CircularProgressView;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * A view binding class for the layout R.layout.item_image_viewer.
 */
public final class ItemImageViewerBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The CircularProgressView view of the layout with ID cpv_img_load.
     */
    @NonNull
    public final CircularProgressView cpvImgLoad;

    /**
     * The PhotoView view of the layout with ID iv_image_viewer.
     */
    @NonNull
    public final PhotoView ivImageViewer;

    /**
     * Private; bind is the only caller and passes both children already checked for null.
     */
    private ItemImageViewerBinding(@NonNull RelativeLayout rootView,
                                   @NonNull CircularProgressView cpvImgLoad,
                                   @NonNull PhotoView ivImageViewer) {
        this.rootView = rootView;
        this.cpvImgLoad = cpvImgLoad;
        this.ivImageViewer = ivImageViewer;
    }

    /**
     * Returns the root as a RelativeLayout rather than a plain View.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageViewerBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the RelativeLayout root that bind
        // expects, while a given parent still supplies layout params.
        View root = inflater.inflate(R.layout.item_image_viewer, parent, false);
        // A null parent with attachToParent true throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout containing both ids. For instance, without cpv_img_load
     * the first check breaks and the exception names that id, and iv_image_viewer is never
     * searched.
     */
    @NonNull
    public static ItemImageViewerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cpv_img_load;
            CircularProgressView cpvImgLoad = ViewBindings.findChildViewById(rootView, id);
            if (cpvImgLoad == null) {
                break missingId;
            }

            id = R.id.iv_image_viewer;
            PhotoView ivImageViewer = ViewBindings.findChildViewById(rootView, id);
            if (ivImageViewer == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if rootView is not a RelativeLayout.
            return new ItemImageViewerBinding((RelativeLayout) rootView, cpvImgLoad, ivImageViewer);
        }
        // Turns the failed id into its full resource name for the message; getResourceName throws
        // Resources.NotFoundException for an id these resources lack.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
