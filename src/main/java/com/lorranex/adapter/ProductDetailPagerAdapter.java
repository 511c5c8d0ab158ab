/*
 * A FragmentStatePagerAdapter with one ProductImageFragment per product. instantiateItem records a
 * weak reference to each live page by position, and destroyItem drops it, so getFragment can reach
 * a page while it exists without keeping it alive. getItemPosition returns POSITION_NONE, which
 * makes notifyDataSetChanged rebuild every page from the current list.
 */
package com.lorranex.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lorranex.repository.model.ProductModelAssemble;
import com.lorranex.ui.product.detail.ProductImageFragment;

import java.lang.ref.WeakReference;
import java.util.List;

public final class ProductDetailPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Held by reference; getCount and getItem read it live, so changes to this list need
     * notifyDataSetChanged.
     */
    private List<ProductModelAssemble> products;
    /**
     * Weak references let a destroyed or released fragment be collected even if its entry lingers.
     */
    private SparseArray<WeakReference<Fragment>> fragmentRefs = new SparseArray<>();
    private FragmentManager fragmentManager;

    public ProductDetailPagerAdapter(@NonNull FragmentManager fm, List<ProductModelAssemble> products) {
        super(fm);
        fragmentManager = fm;
        this.products = products;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The superclass may return a fragment restored from saved state instead of calling
        // getItem; the cast holds because getItem only builds ProductImageFragment.
        ProductImageFragment fragment = (ProductImageFragment) super.instantiateItem(container, position);
        fragmentRefs.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page counts as changed, so after notifyDataSetChanged the pager destroys and
        // recreates each one, and stale products never stay on screen.
        return POSITION_NONE;
    }

    /**
     * 将要显示的页面
     * @param position 页面位置
     * @return fragment
     */
    @NonNull
    @Override
    public Fragment getItem(int position) {
        return ProductImageFragment.newInstance(products.get(position));
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The reference is dropped first, so getFragment returns null for a page once it is
        // destroyed.
        fragmentRefs.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * 获取ProductImageFragment
     * @param position 页面位置
     * @return ProductImageFragment
     */
    public ProductImageFragment getFragment(int position) {
        ProductImageFragment fragment = null;
        if (fragmentRefs.get(position) != null) {
            // The weak reference can already be cleared, in which case get() yields null as well.
            fragment = (ProductImageFragment) fragmentRefs.get(position).get();
        }

        return fragment;
    }
}
