/*
 * Shows a product's images in a ViewPager2, with a progress bar as a page indicator. newInstance
 * stores the image list in the arguments under "model", and onCreate reads it back. initView
 * builds the pager adapter and shows an empty placeholder when there are no images. The host
 * Context must implement ControlCallback: onAttach enforces this, image taps are forwarded to it,
 * and its areControlsVisible decides whether the indicator shows. Page changes update
 * currentPosition, which getCurrentImagePath reads.
 */
package com.lorranex.ui.product.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.viewpager2.widget.ViewPager2;

import com.lorranex.R;
import com.lorranex.adapter.ImagePagerAdapter;
import com.lorranex.base.BaseFragment;
import com.lorranex.binding.FragmentProductBinding;
import com.lorranex.callback.ControlCallback;
import com.lorranex.repository.model.Image;
import com.lorranex.repository.model.ProductModelAssemble;

import java.util.ArrayList;
import java.util.List;

public final class ProductImageFragment extends BaseFragment<FragmentProductBinding, ViewModel> {
    ImagePagerAdapter imageAdapter;
    List<Image> images;
    private int currentPosition;
    private ControlCallback listener;

    public static ProductImageFragment newInstance(ProductModelAssemble assemble) {
        ProductImageFragment fragment = new ProductImageFragment();
        Bundle args = new Bundle();
        // The raw cast throws ClassCastException unless getImages returns an ArrayList at runtime,
        // and Image must be Parcelable to be stored.
        args.putParcelableArrayList("model", (ArrayList) assemble.getImages());
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_product;
    }

    /**
     * Needs initView to have run, since it uses imageAdapter and binding; it jumps back to the
     * first page without animation.
     */
    public void setImages(List<Image> images) {
        this.images = images;
        imageAdapter.setImages(images);
        currentPosition = 0;
        updateIndicator();
        binding.viewPager.setCurrentItem(currentPosition, false);
    }

    @Override
    public void initView() {
        updateIndicator();
        // The adapter's tap callback forwards to the host's listener if one is attached, then
        // refreshes the indicator; its areControlsVisible always answers false.
        imageAdapter = new ImagePagerAdapter(getContext(), new ControlCallback() {
            @Override
            public void onImageTap() {
                if (listener != null) {
                    listener.onImageTap();
                }
                updateIndicator();
            }

            @Override
            public boolean areControlsVisible() {
                return false;
            }
        }, images);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The progress is 1-based: page 0 of 5 shows as 1 of 5.
                currentPosition = position;
                binding.progressBar.setProgress(position + 1);
            }
        });

        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setAdapter(imageAdapter);
        // A null or empty list shows the placeholder and hides the indicator.
        if (images == null || images.size() == 0) {
            binding.emptyImage.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

    }

    public void updateIndicator() {
        if (images == null || images.size() == 0) {
            binding.emptyImage.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);
        } else {

            // The listener must be attached here. Example: 3 images with controls visible show the
            // bar; a single image or hidden controls hide it.
            if (!listener.areControlsVisible() || images.size() == 1) {
                binding.progressBar.setVisibility(View.GONE);
            } else {
                binding.progressBar.setVisibility(View.VISIBLE);
            }
            // Leaves the bar at 1 of images.size(), matching the first page.
            binding.progressBar.setProgress(0);
            binding.progressBar.setMax(images.size());
            binding.progressBar.setProgress(1);
        }
    }


    /**
     * Returns null with no images; otherwise the path of the page last reported by onPageSelected,
     * which is 0 until a page change.
     */
    public String getCurrentImagePath() {
        if (images != null && images.size() > 0) {
            return images.get(currentPosition).getPath();
        }
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that is not a ControlCallback fails at attach time rather than on the first
        // tap.
        if (context instanceof ControlCallback) {
            listener = (ControlCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement IUserFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, images stays null and initView shows the placeholder.
            images = getArguments().getParcelableArrayList("model");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference once detached; the tap forwarder checks for null before using
        // it.
        listener = null;
    }
}
