/*
 * A FragmentPagerAdapter with two pages whose titles come from string resources. getCount follows
 * the title array, and getItem and getFragment read the fragment list at the same index.
 * instantiateItem writes the fragment the superclass returns back into the list, so getFragment
 * hands out the instance that is on screen.
 */
package com.lorranex.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorranex.R;
import com.lorranex.intention.OrderDetailFragment;
import com.lorranex.intention.OrderEditFragment;
import com.lorranex.mvvm.BaseBindingPage;

import java.util.ArrayList;
import java.util.List;

/**
 * Two fixed tabs, order edit then order detail, built once in the constructor; the ones the
 * fragment manager restores take their place.
 */
public final class MainPagerAdapter extends FragmentPagerAdapter {
    /**
     * Its length sets the page count; it must stay the same size as the fragment list built in the
     * constructor, or getItem throws for the extra index.
     */
    @StringRes
    private static final int[] titleResIds = new int[]{R.string.tab_1, R.string.tab_2};
    private List<BaseBindingPage> fragments = new ArrayList<>();
    private Context context;

    public MainPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
        fragments.add(OrderEditFragment.newInstance());
        fragments.add(OrderDetailFragment.newInstance());
    }

    @Override
    public int getCount() {
        return titleResIds.length;
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The superclass first looks up a fragment the FragmentManager already holds for this
        // position and calls getItem only when it finds none; storing the result keeps the list in
        // step with what is attached.
        BaseBindingPage fragment = (BaseBindingPage) super.instantiateItem(container, position);
        fragments.set(position, fragment);
        return fragment;
    }

    /**
     * Before instantiateItem has run for a position, this returns the instance built in the
     * constructor, which may not be attached yet.
     */
    public BaseBindingPage getFragment(int position) {
        return fragments.get(position);
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The position indexes titleResIds directly, so values outside 0 to 1 throw.
        return context.getResources().getString(titleResIds[position]);
    }
}
