/*
 * Order management screen. A tab bar drives a pager of fragments, two text fields hold a start and
 * an end date picked with a date picker, and a popup list lets a user who is not a child account
 * pick a shopping guide. The guide list comes from ShoppingGuideViewModel, and each time it
 * publishes a non-empty list the popup is shown under the spinner. The public getters expose the
 * current dates and the chosen user. Searching or changing tabs calls onRefresh on the fragment of
 * the page being shown.
 */
package com.lorranex.ui.more.order;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorranex.R;
import com.lorranex.adapter.MainPagerAdapter;
import com.lorranex.adapter.ShoppingGuideAdapter;
import com.lorranex.base.BaseActivity;
import com.lorranex.binding.ActivityOrderManagerBinding;
import com.lorranex.config2.UserSession;
import com.lorranex.picker.DatePickerBuilder;
import com.lorranex.repository.model.ShoppingGuide;
import com.lorranex.util.AppUtils;

import java.util.Calendar;
import java.util.Date;

import me.jessyan.autosize.internal.CancelAdapt;

public class OrderManagerActivity extends BaseActivity<ActivityOrderManagerBinding, ShoppingGuideViewModel> implements CancelAdapt {


    /**
     * Supplies the pager pages; getFragment is used to refresh the page being shown.
     */
    private MainPagerAdapter pagerAdapter;
    private ShoppingGuideAdapter userAdapter;
    private PopupWindow filterPopup;
    /**
     * Null until a guide is tapped in the popup; it then comes first in getSelectedUserSysNo.
     */
    private ShoppingGuide selectedGuide;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_order_manager;
    }

    @Override
    public final void initView() {
        ViewModelProvider.AndroidViewModelFactory viewModelFactory =
                new ViewModelProvider.AndroidViewModelFactory(getApplication());
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ShoppingGuideViewModel.class);
        viewModel.bindTo(stateLiveData);
        pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager());
        ViewPager viewPager = binding.viewPager;
        viewPager.setAdapter(pagerAdapter);
        TabLayout tabLayout = binding.tabs;
        // Passing false means the tabs are not rebuilt when the adapter's data set changes.
        tabLayout.setupWithViewPager(viewPager, false);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switches pages without animation. The current item is read after the switch, so
                // the newly shown page is refreshed.
                viewPager.setCurrentItem(tab.getPosition(), false);
                pagerAdapter.getFragment(binding.viewPager.getCurrentItem()).onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        //用户选择 弹窗RecycleView
        View popupView = LayoutInflater.from(this).inflate(R.layout.pop_user_list, null);
        RecyclerView userList = popupView.findViewById(R.id.recycleview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        userList.setLayoutManager(layoutManager);
        userAdapter = new ShoppingGuideAdapter();
        userList.setAdapter(userAdapter);
        // Choosing a guide shows its name as the field's hint, leaves the typed text as it is, and
        // closes the popup.
        userAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedGuide = (ShoppingGuide) userAdapter.getItem(position);
            binding.etContent.setHint(selectedGuide.getUserFullName());
            if (filterPopup != null && filterPopup.isShowing()) {
                filterPopup.dismiss();
            }
        });
        filterPopup = new PopupWindow(this);
        filterPopup.setWidth(AppUtils.dp2px(this, 100.0F));
        filterPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        filterPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        filterPopup.setContentView(popupView);
        // Making the popup focusable and outside-touchable lets a tap outside it, or the back key,
        // close it.
        filterPopup.setFocusable(true);
        filterPopup.setOutsideTouchable(true);
        // The arrow searches with the current text; searching loads the guide list first if it was
        // never loaded.
        binding.ivDown.setOnClickListener(view -> viewModel.searchShoppingGuides(binding.etContent.getText().toString()));
        binding.etContent.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //点击搜索时
                viewModel.searchShoppingGuides(textView.getText().toString());
            }
            // Returning false lets the keyboard's default handling of the action continue.
            return false;
        });
    }

    @Override
    public final void initData() {
        // An empty list leaves the popup as it is. Dismissing before showing re-anchors the popup
        // under the spinner with the new items.
        viewModel.shoppingGuideList.observe(this, guides -> {
            //列表非空时显示弹窗
            if (guides != null && guides.size() > 0) {
                userAdapter.setList(guides);
                if (filterPopup != null && filterPopup.isShowing()) {
                    filterPopup.dismiss();
                }
                if (filterPopup != null) {
                    filterPopup.showAsDropDown(binding.spinner);
                }
            }
        });
        Calendar calendar = Calendar.getInstance();
        // The start date defaults to one month before today and the end date to today.
        calendar.add(Calendar.MONTH, -1);
        binding.tvStartTime.setText(AppUtils.formatDate(calendar.getTime()));
        binding.tvEndTime.setText(AppUtils.formatDate(new Date(System.currentTimeMillis())));
        // Child accounts cannot pick a guide, so the spinner is hidden, no list is loaded, and
        // getSelectedUserSysNo falls back to the user's own number. Other users preload the list
        // without a keyword, which fills the cache but shows no popup.
        if (UserSession.SessionHolder.getInstance().userInfo.isChild()) {
            binding.spinner.setVisibility(View.GONE);
        } else {
            binding.spinner.setVisibility(View.VISIBLE);
            viewModel.loadShoppingGuides(null);
        }
    }

    public final String getStartTime() {
        return binding.tvStartTime.getText().toString();
    }

    public final String getEndTime() {
        return binding.tvEndTime.getText().toString();
    }

    /**
     * Order of choice: a tapped guide, then a child user's own number, then -1, the same value the
     * "所有" entry carries.
     */
    public final long getSelectedUserSysNo() {
        if (selectedGuide != null) {
            return selectedGuide.getUserSysNo();
        }
        if (UserSession.SessionHolder.getInstance().userInfo.isChild()) {
            return UserSession.SessionHolder.getInstance().userInfo.getUserSysNo();
        }
        return -1L;
    }

    /**
     * Refreshes only the fragment on the page being shown.
     */
    public void search(View view) {
        pagerAdapter.getFragment(binding.viewPager.getCurrentItem()).onRefresh();
    }

    public void selectEndTime(View view) {
        Calendar selectedDate = Calendar.getInstance();
        String text = binding.tvEndTime.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            // Expects three dash-separated numbers for year, month and day. The month is lowered
            // by one because Calendar months start at zero. Any other shape leaves the picker on
            // today.
            String[] dateParts = text.split("-");
            if (dateParts.length == 3) {
                selectedDate.set(Integer.valueOf(dateParts[0]), Integer.valueOf(dateParts[1]) - 1, Integer.valueOf(dateParts[2]));
            }
        }
        Calendar startDate = Calendar.getInstance();
        // Selectable dates run from a fixed earliest day up to the moment the picker opens.
        startDate.set(2020, 0, 1);
        new DatePickerBuilder(this, (date, v) -> {
            binding.tvEndTime.setText(AppUtils.formatDate(date));
        }).setDate(selectedDate)
                .setRangeDate(startDate, Calendar.getInstance()).build().show();
    }

    /**
     * Mirrors selectEndTime, but reads and writes the start field.
     */
    public void selectStartTime(View view) {
        Calendar selectedDate = Calendar.getInstance();
        String text = binding.tvStartTime.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            String[] dateParts = text.split("-");
            if (dateParts.length == 3) {
                selectedDate.set(Integer.valueOf(dateParts[0]), Integer.valueOf(dateParts[1]) - 1, Integer.valueOf(dateParts[2]));
            }
        }
        Calendar startDate = Calendar.getInstance();
        startDate.set(2020, 0, 1);
        new DatePickerBuilder(this, (date, v) -> {
            binding.tvStartTime.setText(AppUtils.formatDate(date));
        }).setDate(selectedDate)
                .setRangeDate(startDate, Calendar.getInstance()).build().show();
    }


}
