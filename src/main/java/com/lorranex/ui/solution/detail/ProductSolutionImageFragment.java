/*
 * Shows one solution's images in a ViewPager2, with a placeholder when there are none and a
 * progress bar for the current image. newInstance stores the images in the arguments, onCreate
 * reads them back, and initView builds the pager adapter around them. The hosting activity may
 * later replace imageList, currentPage and productIndex directly and call refreshImages. The host
 * must implement ControlCallback; image taps are forwarded to it, and the progress bar then
 * follows the host's controls visibility.
 */
package com.lorranex.ui.solution.detail;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.viewpager2.widget.ViewPager2;

import com.lorranex.R;
import com.lorranex.adapter.ImagePagerAdapter;
import com.lorranex.base.BaseFragment;
import com.lorranex.binding.FragmentProductSolutionBinding;
import com.lorranex.callback.ControlCallback;
import com.lorranex.repository.model.Image;
import com.lorranex.repository.model.ProductSolutionModel;

import java.util.ArrayList;
import java.util.List;

public final class ProductSolutionImageFragment extends BaseFragment<FragmentProductSolutionBinding, ViewModel>{
    public static ProductSolutionImageFragment newInstance(ProductSolutionModel model) {
        ProductSolutionImageFragment fragment = new ProductSolutionImageFragment();
        Bundle args = new Bundle();
        // The cast requires getImageList to return an ArrayList whose Image elements are
        // Parcelable.
        args.putParcelableArrayList("model", (ArrayList<? extends Parcelable>) model.getImageList());
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Set in onAttach and cleared in onDetach.
     */
    private ControlCallback listener;
    List<Image> imageList;
    ImagePagerAdapter imageAdapter;
    /**
     * currentPage is the index in the inner image pager and is read by the activity's share();
     * productIndex is the activity list entry last chosen for this page, restored by
     * loadProductList.
     */
    int currentPage, productIndex;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_solution;
    }

    @Override
    public void initView() {
        // Runs before the adapter exists; it touches only the binding views and the host listener
        // set in onAttach.
        refreshImages();
        imageAdapter = new ImagePagerAdapter(getContext(), new ControlCallback() {
            @Override
            public void onImageTap() {
                if (listener != null) {
                    listener.onImageTap();
                    // The progress bar is shown only while the activity's controls are visible and
                    // there is more than one image. This inner callback's areControlsVisible() is never
                    // consulted here.
                    if (listener.areControlsVisible() && imageAdapter.images.size() != 1) {
                        binding.progressBar.setVisibility(View.VISIBLE);
                    } else {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public boolean areControlsVisible() {
                return false;
            }
        }, imageList);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // The progress is 1-based: the third of 5 images sets progress 3 of max 5.
                binding.progressBar.setProgress(position + 1);
            }
        });
        binding.viewPager.setAdapter(imageAdapter);
    }

    @Override
    public void initData() {

    }

    final void refreshImages() {
        // With no images the placeholder replaces both the pager and the progress bar.
        if (imageList == null || imageList.size() == 0) {
            binding.emptyImage.setVisibility(View.VISIBLE);
            binding.viewPager.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
        } else {
            binding.emptyImage.setVisibility(View.GONE);
            binding.viewPager.setVisibility(View.VISIBLE);
            // The bar is shown only when the host's controls are visible and there is more than
            // one image; its max is the image count.
            if (listener.areControlsVisible() && imageList.size() != 1) {
                binding.progressBar.setVisibility(View.VISIBLE);
            } else {
                binding.progressBar.setVisibility(View.GONE);
            }
            binding.progressBar.setMax(imageList.size());
            binding.progressBar.setProgress(currentPage + 1);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any host that does not implement ControlCallback makes attaching throw.
        if (context instanceof ControlCallback) {
            listener = (ControlCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement IUserFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            imageList = getArguments().getParcelableArrayList("model");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

}
