/*
 * Shows a single picture inside a review page. The file travels in the fragment's arguments and is
 * loaded into the zoomable layout when the view is created.
 */
package cn.vallario.app.pictureselector.uis.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.vallario.app.databinding.PsFragmentImageBinding;
import cn.vallario.app.pictureselector.entities.FileEntity;
import cn.vallario.app.pictureselector.utils.PSGlideUtil;

/**
 * One page of the review: a picture that can be zoomed.
 */
public class ImageFragment extends Fragment {

    private static final String ARG_FILE = "arg_file";

    /**
     * Lets the system recreate the fragment after it is destroyed; the arguments bundle set by the
     * other constructor is restored with it.
     */
    public ImageFragment() {
    }

    public ImageFragment(FileEntity file) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_FILE, file);
        setArguments(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PsFragmentImageBinding b = PsFragmentImageBinding.inflate(inflater, container, false);
        FileEntity file = (FileEntity) requireArguments().getSerializable(ARG_FILE);
        // With no file in the arguments nothing is loaded, and the page stays empty.
        if (file != null) {
            PSGlideUtil.loadImage(requireContext(), file.getLoadUri(), b.psLayoutCrop);
        }
        return b.getRoot();
    }
}
