/*
 * A FragmentStatePagerAdapter with one ProductSolutionImageFragment per solution. Live pages are
 * tracked by position through weak references added in instantiateItem and removed in destroyItem.
 * getItemPosition returns POSITION_NONE, so notifyDataSetChanged rebuilds every page from the
 * current list.
 */
package com.lorranex.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lorranex.repository.model.ProductSolutionModel;
import com.lorranex.ui.solution.detail.ProductSolutionImageFragment;

import java.lang.ref.WeakReference;
import java.util.List;

public final class SolutionPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Read live by getCount and getItem; the pager must be notified after this list changes.
     */
    private List<ProductSolutionModel> solutions;
    private FragmentManager fragmentManager;
    /**
     * Weak references keep this lookup from holding released fragments in memory.
     */
    private SparseArray<WeakReference<Fragment>> fragmentRefs = new SparseArray<>();

    public SolutionPagerAdapter(@NonNull FragmentManager fm, List<ProductSolutionModel> solutions) {
        super(fm);
        fragmentManager = fm;
        this.solutions = solutions;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The returned fragment may be one restored from saved state rather than built by getItem;
        // both are ProductSolutionImageFragment.
        ProductSolutionImageFragment fragment = (ProductSolutionImageFragment) super.instantiateItem(container, position);
        fragmentRefs.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    @Override
    public int getCount() {
        return solutions.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Marks every page as changed so the pager recreates each one on notifyDataSetChanged.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return ProductSolutionImageFragment.newInstance(solutions.get(position));
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removing the entry before the superclass destroys the page makes getFragment return null
        // for it afterwards.
        fragmentRefs.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * Returns null when the position was never instantiated, has been destroyed, or its fragment
     * has been collected.
     */
    public ProductSolutionImageFragment getFragment(int position) {
        if (fragmentRefs != null) {
            WeakReference<Fragment> ref = fragmentRefs.get(position);
            if (ref != null) {
                return (ProductSolutionImageFragment) ref.get();
            }
        }
        return null;
    }
}
