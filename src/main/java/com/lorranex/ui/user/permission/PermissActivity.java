/*
 * Shows staff on the left and their permissions on the right so that permissions can be edited for
 * several staff at once. Picking staff, one row at a time or all at once through the checkbox,
 * asks PermissViewModel to reload the permissions of every selected staff member. Toggling a
 * permission only flips its flag locally, and click sends the selection and the flags to the
 * server. Both lists arrive through the view model's LiveData. The search keyword is passed on to
 * the view model, which filters the staff list. initView must run before initData, because
 * initData observes the view model that initView creates.
 */
package com.lorranex.ui.user.permission;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorranex.R;
import com.lorranex.adapter.PermissionAdapter;
import com.lorranex.adapter.StaffAdapter;
import com.lorranex.base.BaseActivity;
import com.lorranex.binding.ActivityPermissBinding;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorranex.repository.model.PermissionState;
import com.lorranex.repository.model.Staff;

import java.util.List;

public class PermissActivity extends BaseActivity<ActivityPermissBinding, PermissViewModel> {

    /**
     * Holds whatever list the view model last posted, which is either the full staff list or a
     * filtered one.
     */
    private StaffAdapter staffAdapter;
    private PermissionAdapter permissionAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_permiss;
    }

    @Override
    public final void initView() {
        // The AndroidViewModelFactory is needed because PermissViewModel's constructor takes the
        // Application.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(PermissViewModel.class);
        viewModel.bindTo(stateLiveData);
        binding.setViewModel(viewModel);

        staffAdapter = new StaffAdapter();
        permissionAdapter = new PermissionAdapter();
        binding.rvLeft.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvRight.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvLeft.setAdapter(staffAdapter);
        binding.rvRight.setAdapter(permissionAdapter);

        staffAdapter.setOnItemClickListener(staffClickListener);
        permissionAdapter.setOnItemClickListener(permissionClickListener);
        // Checking or unchecking the box sets every staff row shown to the same state.
        binding.checkbox.setOnCheckedChangeListener((CompoundButton btn, boolean state) -> onSelectAll(btn, state));

        // Every change to the keyword triggers a new filter in the view model, and the result
        // comes back through staffList.
        viewModel.searchKeyword.observe(this, searchKey -> filterStaff(searchKey));
    }

    @Override
    public final void initData() {
        viewModel.staffList.observe(this, list -> setStaffList(list));
        viewModel.permissionList.observe(this, list -> setPermissionList(list));
        // The staff list loads asynchronously and reaches setStaffList through the staffList
        // observer registered above.
        viewModel.getStaffData();
    }

    /**
     * 员工点击
     */
    private OnItemClickListener staffClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
            // The position indexes the adapter's current list, which may be filtered. Selection is
            // stored on the Staff object itself, and filtered lists hold the same objects as the
            // full list, so a selection survives a change of search.
            Staff staff = staffAdapter.getData().get(position);
            staff.setSelected(!staff.isSelected());
            staffAdapter.notifyItemChanged(position);
            // 刷新权限列表
            viewModel.loadPermissions(staffAdapter.getData());
        }
    };

    /**
     * 权限点击
     */
    private OnItemClickListener permissionClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
            PermissionState permission = permissionAdapter.getData().get(position);
            // No request is sent here. The flag is read later by submitPermissions.
            permission.setHasPermission(!permission.isHasPermission());
            permissionAdapter.notifyItemChanged(position);
        }
    };

    /**
     * 选择全部
     */
    private void onSelectAll(CompoundButton compoundButton, final boolean state) {
        // Only rows in the list that is shown are changed.
        for (Staff staff : staffAdapter.getData()) {
            staff.setSelected(state);
        }
        // A full refresh is used because every row may have changed.
        staffAdapter.notifyDataSetChanged();
        // 刷新权限列表
        viewModel.loadPermissions(staffAdapter.getData());
    }

    /**
     * 提交
     */
    public void click(View view) {
        // Sends the shown staff and the shown permission flags. The view model stops with a toast
        // when no staff member is selected.
        viewModel.submitPermissions(staffAdapter.getData(), permissionAdapter.getData());
    }

    /**
     * 设置员工列表
     */
    private void setStaffList(List<Staff> staffList) {
        // Replaces the adapter's list, so earlier row state is gone unless it is kept on the Staff
        // objects.
        staffAdapter.setNewData(staffList);
    }

    /**
     * 设置权限列表
     */
    private void setPermissionList(List<PermissionState> permissionList) {
        // Each new permission query replaces the whole right-hand list, including any flags
        // toggled but not yet submitted.
        permissionAdapter.setNewData(permissionList);
    }

    /**
     * 搜索员工
     */
    private void filterStaff(final String searchKey) {
        viewModel.search(searchKey);
    }
}
