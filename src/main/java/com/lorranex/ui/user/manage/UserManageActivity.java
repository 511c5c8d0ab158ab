/*
 * Shows a paged staff list filtered by status and keyword, with two sliding side panels and
 * confirm dialogs. One panel adds a staff member and the other edits one; the dialogs disable or
 * enable a member, reset a password or bind a user. Every list request goes through
 * reloadStaffList with the current keyword, actionFilter and pageIndex. The view model answers
 * through staffList or loadError, whose observers replace or append rows or roll the page back.
 * Changes post an actionResult code, and onActionResult closes the matching panel or dialog and
 * then reloads from page 0.
 */
package com.lorranex.ui.user.manage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorranex.R;
import com.lorranex.adapter.UserManageAdapter;
import com.lorranex.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorranex.binding.UserManageBindingBase;
import com.lorranex.dialog2.AddUserDialog;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.lorranex.repository.model.Staff;
import com.lorranex.repository.model.StaffUser;
import com.lorranex.util.AppUtils;
import com.lorranex.util.ToastUtils;
import com.lorranex.widget.CustomLoadMoreView;

import java.util.List;

/**
 * Description:用户管理
 */
public class UserManageActivity extends BaseActivity<UserManageBindingBase, UserManageViewModel> {

    private UserManageAdapter staffAdapter;
    /**
     * Last menu dialog opened by menu(), kept so that action code 3 can dismiss it; null until the
     * menu is first opened.
     */
    private AddUserDialog menuDialog;
    /**
     * Status filter sent with each list request: 1 while rb_left is checked and -1 for rb_right; 0
     * until the first check.
     */
    private int actionFilter;
    /**
     * Zero-based page sent to getStaffList. At 0, reloadStaffList clears the list and
     * onStaffListLoaded replaces the rows; higher pages append. loadNextPage raises it and
     * onLoadFailed lowers it again.
     */
    private int pageIndex = 0;
    /**
     * Trimmed search text, null until the first search; getStaffList sends null or empty as an
     * empty string.
     */
    private String keyword;
    /**
     * True while the edit panel is slid in; hideDetailPanel and showStaffDetail check it so each
     * slide runs only once.
     */
    private boolean detailVisible;
    /**
     * addPanelVisible and addPanelExpanded are set together when the add strip is tapped and
     * cleared together by hideAddPanel, which also uses them to pick the slide distance.
     */
    private boolean addPanelVisible;
    private boolean addPanelExpanded;

    /**
     * 处理人员列表数据的加载错误状态。
     * 当加载失败时，将分页适配器设置为"加载失败"状态。
     *
     * @param loadError 加载错误状态，true 表示加载失败，false 表示加载成功
     */
    private void onLoadFailed(Boolean loadError) {
        // Only a true value acts; the false value set before each request reaches this observer
        // and is ignored.
        if (loadError) {
            // The failed page is requested again when the footer is tapped, so the index goes
            // back to the last page that loaded.
            if (pageIndex > 0) {
                pageIndex--;
            }
            // A failed first page leaves pageIndex at 0; the footer only switches to its failed
            // state when load-more is enabled.
            BaseLoadMoreModule loadMoreHelper = staffAdapter.getLoadMoreModule();
            if (loadMoreHelper.isEnableLoadMore()) {
                loadMoreHelper.loadMoreFail();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_manage;
    }

    @Override
    public void initView() {
        // The view model is scoped to this activity through the application factory, so the
        // observers, the click handlers and the menu dialog all share one instance.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(UserManageViewModel.class);
        viewModel.bindTo(stateLiveData);
        binding.setViewModel(viewModel);
        // The filter listener is attached here, before initData checks rb_left, so that check can
        // go through onFilterChanged and make the first list request.
        binding.rgStatus.setOnCheckedChangeListener(filterListener);

        initAdapter();
        initListeners();
    }

    /**
     * 初始化子项点击监听器，以及RecyclerView列表的布局和适配器配置。
     */
    private void initAdapter() {
        staffAdapter = new UserManageAdapter();
        // With auto load turned off, the next page is requested from the custom footer through
        // loadMoreListener, which calls loadNextPage.
        staffAdapter.getLoadMoreModule().setPreLoadNumber(3);
        staffAdapter.getLoadMoreModule().setAutoLoadMore(false);
        staffAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        staffAdapter.getLoadMoreModule().setOnLoadMoreListener(loadMoreListener);
        // Only these three icon ids reach onStaffChildClick; taps elsewhere on a row go to
        // onStaffItemClick.
        staffAdapter.addChildClickViewIds(R.id.iv_xiugaixx, R.id.iv_xiugaimm, R.id.iv_jinyong);
        staffAdapter.setOnItemChildClickListener((adapter, view, position) -> onStaffChildClick(adapter, view, position));
        staffAdapter.setOnItemClickListener((adapter, view, position) -> onStaffItemClick(adapter, view, position));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvStaff.setLayoutManager(layoutManager);
        binding.rvStaff.setAdapter(staffAdapter);
    }

    /**
     * 初始化搜索框的监听。
     */
    private void initListeners() {
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
    }

    @Override
    public void initData() {
        // The observers are registered before rb_left is checked below, so the first response
        // already has a listener.
        viewModel.loadError.observe(this, loadError -> onLoadFailed(loadError));
        viewModel.staffList.observe(this, staffList -> onStaffListLoaded(staffList));
        viewModel.actionResult.observe(this, actionResult -> onActionResult(actionResult));
        // Each non-null user posted to selectedUser opens a bind prompt.
        viewModel.selectedUser.observe(this, selectedUser -> showBindDialog(selectedUser));
        // If this changes the checked button, onFilterChanged sets actionFilter to 1, resets to
        // page 0 and loads the first page.
        binding.rbLeft.setChecked(true);
    }

    /**
     * 处理人员列表的加载结果。
     *
     * @param staffList 人员列表
     */
    private void onStaffListLoaded(List<Staff> staffList) {
        // pageIndex still holds the page that was requested, so page 0 replaces the rows and later
        // pages append.
        if (pageIndex == 0) {
            staffAdapter.setNewData(staffList);
        } else {
            staffAdapter.addData(staffList);
        }
        staffAdapter.getLoadMoreModule().loadMoreComplete();
        // The size check matches the page size of 20 in getStaffList. A full page of 20 keeps the
        // footer for another load, while 7 rows, an empty list or null mark the end.
        if (staffList == null || staffList.size() < 20) {
            staffAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    /**
     * 处理用户操作的结果。
     * <p>
     * 根据不同的操作类型执行对应的 UI 更新逻辑，如隐藏面板、关闭对话框等，
     * 然后刷新人员列表。
     *
     * @param actionResult 操作类型码，取值示例：
     *                     <ul>
     *                       <li>1 - 隐藏详情编辑面板</li>
     *                       <li>2 - 隐藏添加人员面板</li>
     *                       <li>3 - 关闭管理菜单对话框</li>
     *                     </ul>
     */
    private void onActionResult(Integer actionResult) {
        // Code 0, posted after a status change, matches no branch and only reloads; code 2 also
        // arrives after a bind.
        if (1 == actionResult) {
            hideDetailPanel();
        } else if (2 == actionResult) {
            hideAddPanel();
        } else if (3 == actionResult) {
            // The dialog may already be closed or may never have been opened; both cases are
            // skipped.
            if (menuDialog != null && menuDialog.isShowing()) {
                menuDialog.dismiss();
            }
        }
        // Resetting to page 0 makes reloadStaffList clear the rows, so the reload shows the
        // changed data from the top.
        pageIndex = 0;
        reloadStaffList();
    }

    /**
     * 操作面板点击处理
     *
     * @param v 点击的视图
     */
    public void click(View v) {
        // The keyboard is hidden first for every button that routes here.
        AppUtils.hideKeyboard(this);
        switch (v.getId()) {
            case R.id.ll_add:
                binding.llAdd.setBackgroundResource(R.color.colorPrimary);
                binding.ivAdd.setImageResource(R.mipmap.ic_add_white);
                binding.tvAdd.setTextColor(ContextCompat.getColor(this, R.color.white));

                // A tap on the strip opens the panel. The form only expands once per opening. A
                // second tap while expanded starts no new animation.
                addPanelVisible = true;
                if (addPanelVisible) {
                    if (!addPanelExpanded) {
                        // The form becomes visible, then layoutAdd slides from 420 dp right of its
                        // place back to 0 over 500 ms.
                        binding.layoutAddForm.setVisibility(View.VISIBLE);
                        addPanelExpanded = true;
                        float translationX = AppUtils.dp2px(this, 420);
                        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.layoutAdd, "translationX", translationX, 0);
                        animator.setDuration(500);
                        animator.start();
                    }
                }
                break;
            case R.id.tv_cancel_1:
                hideAddPanel();
                break;
            case R.id.tv_sure_1:
                // The add-form values are read from the view model fields, which hideAddPanel
                // clears once the panel closes; onRegisterClick trims and checks them.
                String nickName = viewModel.nickName.getValue();
                String remark = viewModel.remark.getValue();
                String cellPhone = viewModel.cellPhone.getValue();
                String loginName = viewModel.loginName.getValue();
                onRegisterClick(nickName, cellPhone, remark, loginName);
                break;
            case R.id.tv_cancel:
                hideDetailPanel();
                break;
            case R.id.tv_sure:
                // Both edit fields are trimmed and saved for selectedStaff, which was set when the
                // panel was opened from a row or its edit icon.
                String fullName = binding.etFullName.getText().toString().trim();
                String phone = binding.etLoginName.getText().toString().trim();
                onUpdateStaffInfo(viewModel, fullName, phone);
                break;
            default:
                break;
        }
    }

    /**
     * 显示管理菜单对话框
     *
     * @param view 点击的视图
     */
    public void menu(View view) {
        // A new dialog is built on each call and replaces the reference, so only the latest one
        // can be closed by code 3.
        menuDialog = new AddUserDialog(this, viewModel);
        menuDialog.show();
    }

    /**
     * 显示绑定用户对话框
     */
    private void showBindDialog(StaffUser selectedUser) {
        // A null user opens nothing.
        if (null == selectedUser) return;
        // Confirming sends the user's number to onBindUser. On success that posts code 2, which
        // hides the add panel and reloads the list.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("绑定人员" + selectedUser.getUserFullName() + "?")
                .setPositiveButton("确定", (dialog, which) -> viewModel.onBindUser(selectedUser.getSysNo()))
                .setNegativeButton("取消", (dialog, which) -> onCancelBind(dialog, which))
                .create().show();
    }

    /**
     * 保存人员详情编辑面板中的修改
     */
    private void onUpdateStaffInfo(UserManageViewModel viewModel, String fullName, String phone) {
        // This reads selectedStaff, which is assigned before the detail panel opens. A successful
        // reply posts code 1, which closes the panel and reloads.
        viewModel.updateStaffInfo(selectedStaff.getUserSysNo(), fullName, phone);
    }

    /**
     * 用户注册点击处理
     *
     * @param nickName  昵称
     * @param cellPhone 手机号
     * @param remark    备注
     * @param loginId   登录ID，为空时使用手机号
     */
    private void onRegisterClick(String nickName, String cellPhone, String remark, String loginId) {
        // Each value is trimmed only when non-empty, so null passes on to the checks without being
        // dereferenced.
        nickName = TextUtils.isEmpty(nickName) ? nickName : nickName.trim();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.showToast("请输入昵称");
            return;
        }

        cellPhone = TextUtils.isEmpty(cellPhone) ? cellPhone : cellPhone.trim();
        // The phone must be exactly 11 characters after trimming: " 12345678901 " passes, while a
        // 10-digit number is refused with a toast.
        if (TextUtils.isEmpty(cellPhone) || cellPhone.length() != 11) {
            ToastUtils.showToast("请输入正确格式手机号");
            return;
        }

        remark = TextUtils.isEmpty(remark) ? remark : remark.trim();
        loginId = TextUtils.isEmpty(loginId) ? loginId : loginId.trim();
        // A blank login id falls back to the phone number, so an empty login field registers the
        // phone as the account.
        loginId = TextUtils.isEmpty(loginId) ? cellPhone : loginId;
        viewModel.register(nickName, cellPhone, remark, loginId);
    }

    /**
     * 关键词搜索回调
     *
     * @param v        搜索输入框
     * @param actionId 输入法动作
     * @param event    按键事件
     * @return 始终返回 false
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard search action runs a search; an empty box clears the keyword and lists
        // the current status without one.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // 获取输入框当前的内容
            keyword = v.getText().toString().trim();
            pageIndex = 0;
            reloadStaffList();
            //隐藏软键盘
            AppUtils.hideKeyboard(v.getContext(), binding.etSearch);
        }
        // Returning false leaves the editor action to the default handling as well.
        return false;
    }

    /**
     * 人员子项按钮点击处理：禁用/启用、重置密码、编辑详情。
     *
     * @param adapter  适配器
     * @param view     点击的视图
     * @param position 位置
     */
    private void onStaffChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Each case looks up the row at the tapped position; a missing item leaves the method
        // without showing a dialog.
        switch (view.getId()) {
            case R.id.iv_jinyong:
                Staff staff = staffAdapter.getItem(position);
                if (null == staff) return;
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage(staff.getCommonStatus() == 1 ? "确定禁用该人员吗？" : "确定启用该人员吗？")
                        .setPositiveButton("确定", (dialog, which) -> {
                            toggleStaffStatus(staff, dialog, which);
                        })
                        .setNegativeButton("取消", (dialog, which) -> onCancelToggleStatus(dialog, which)).create().show();
                break;
            case R.id.iv_xiugaimm:
                Staff staffToReset = staffAdapter.getItem(position);
                if (null == staffToReset) return;
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("确定重置为默认密码（登录账号）吗？")
                        .setPositiveButton("确定", (dialog, which) -> resetStaffPassword(staffToReset, dialog, which))
                        .setNegativeButton("取消", (dialog, which) -> onCancelResetPassword(dialog, which)).create().show();
                break;
            case R.id.iv_xiugaixx:
                // The edit icon does the same as tapping the row: it records selectedStaff for the
                // later save and opens the detail panel.
                selectedStaff = staffAdapter.getItem(position);
                showStaffDetail(selectedStaff);
                break;
            default:
                break;
        }
    }

    /**
     * 启用/禁用对话框取消回调
     */
    private static void onCancelToggleStatus(DialogInterface dialog, int which) {
    }

    /**
     * 选中人员
     */
    private Staff selectedStaff;

    /**
     * 点击人员子项处理
     *
     * @param adapter 适配器
     * @param view    点击的视图
     * @param pos     位置
     */
    private void onStaffItemClick(BaseQuickAdapter adapter, View view, int pos) {
        // 获取选中的Staff对象
        selectedStaff = staffAdapter.getItem(pos);
        // If the panel is already showing, only its text fields change and no new slide runs.
        showStaffDetail(selectedStaff);
    }

    /**
     * 重置用户密码
     *
     * @param staff 要重置密码的人员
     * @param dialog 对话框
     * @param which  点击的按钮
     */
    private void resetStaffPassword(Staff staff, DialogInterface dialog, int which) {
        // No actionResult is posted for a reset, so the list is not reloaded and the only result
        // is a toast.
        viewModel.resetPassword(staff.getUserSysNo());
    }

    /**
     * 重置为默认密码对话框取消回调
     */
    private static void onCancelResetPassword(DialogInterface dialog, int which) {
    }

    /**
     * 启用或禁用人员信息
     *
     * @param staff 要切换状态的人员
     * @param dialog 对话框
     * @param which  点击的按钮
     */
    private void toggleStaffStatus(Staff staff, DialogInterface dialog, int which) {
        // Status 1 becomes -1 and -1 becomes 1; any other status sends no request. Success posts
        // code 0, which reloads the list from page 0.
        if (staff.getCommonStatus() == 1) {
            // 当前用户正常状态需禁用
            viewModel.changeStatus(staff.getUserSysNo(), -1);
        } else if (staff.getCommonStatus() == -1) {
            // 当前用户禁用状态需启用
            viewModel.changeStatus(staff.getUserSysNo(), 1);
        }
    }

    /**
     * 人员状态筛选切换
     */
    private RadioGroup.OnCheckedChangeListener filterListener = (group, checkedId) -> onFilterChanged(group, checkedId);

    private void onFilterChanged(RadioGroup group, int checkedId) {
        // Both buttons set the filter, reset to page 0 and change the action label; an unknown id
        // keeps the current page but still reloads.
        switch (checkedId) {
            case R.id.rb_left:
                actionFilter = 1;
                pageIndex = 0;
                binding.tvStatusAction.setText(R.string.disable_staff);
                break;
            case R.id.rb_right:
                actionFilter = -1;
                pageIndex = 0;
                binding.tvStatusAction.setText(R.string.open_staff);
                break;
        }
        reloadStaffList();
    }

    /**
     * 加载下一页人员列表
     */
    private OnLoadMoreListener loadMoreListener = () -> loadNextPage();

    /**
     * 加载下一页人员列表
     */
    private void loadNextPage() {
        // The index is raised before the request so the response is appended; if the request
        // fails, onLoadFailed lowers it back.
        pageIndex++;
        reloadStaffList();
    }

    /**
     * 绑定用户取消回调
     */
    private static void onCancelBind(DialogInterface dialog, int which) {
        // 用户取消操作，不做处理
    }

    /**
     * 重新加载员工列表。
     * <p>
     * 首次加载时清空列表，然后使用当前的搜索关键词、操作类型筛选条件
     * 和页码重新获取员工列表数据。
     */
    private void reloadStaffList() {
        // On page 0 the adapter's rows are cleared at once, so the old list disappears while the
        // request runs; getStaffList also shows the loading indicator only for page 0.
        if (pageIndex == 0) {
            staffAdapter.getData().clear();
            staffAdapter.notifyDataSetChanged();
        }
        viewModel.getStaffList(keyword, actionFilter, pageIndex);
    }

    /**
     * 隐藏添加人员面板并清空输入内容
     */
    private void hideAddPanel() {
        // The keyboard is hidden even when the panel is already closed.
        AppUtils.hideKeyboard(this);
        if (addPanelVisible) {
            float fromX = 0;
            float toX = AppUtils.dp2px(this, 180);
            // The panel slides 600 dp right when its form was expanded and 180 dp otherwise, over
            // 300 ms.
            if (addPanelExpanded) {
                toX = AppUtils.dp2px(this, 600);
            }
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.layoutAdd, "translationX", fromX, toX);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    binding.llAdd.setBackgroundColor(0);
                    binding.ivAdd.setImageResource(R.mipmap.ic_add_black);
                    binding.tvAdd.setTextColor(getResources().getColor(R.color.black_3));
                    // 清除数据
                    viewModel.nickName.setValue(null);
                    viewModel.cellPhone.setValue(null);
                    viewModel.remark.setValue(null);
                    viewModel.loginName.setValue(null);
                    binding.layoutAdd.setVisibility(View.GONE);
                    binding.layoutAddForm.setVisibility(View.GONE);
                }
            });
            animator.setDuration(300);
            animator.start();
            // The flags are cleared at once, not when the animation ends, so a second call during
            // the slide does nothing.
            addPanelExpanded = false;
            addPanelVisible = false;
        }
    }

    /**
     * 隐藏人员详情编辑面板
     */
    private void hideDetailPanel() {
        // The panel slides 400 dp right over 500 ms and stays VISIBLE; showStaffDetail slides it
        // back in from the same offset.
        if (detailVisible) {
            float fromX = 0;
            float toX = AppUtils.dp2px(this, 400);
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.layoutDetail, "translationX", fromX, toX);
            animator.setDuration(500);
            animator.start();
            detailVisible = false;
        }
    }

    /**
     * 显示人员详情编辑面板。
     * <p>
     * 从右侧展开面板，并自动关闭已打开的添加面板。
     *
     * @param staff 要查看和编辑的人员对象
     */
    private void showStaffDetail(Staff staff) {
        // The fields are filled before the visibility check, so tapping another row while the
        // panel is open swaps its content without sliding again.
        binding.etFullName.setText(staff.getUserFullName());
        binding.etLoginName.setText(staff.getLoginName());
        // Closing the add panel first keeps only one side panel open at a time.
        hideAddPanel();
        if (!detailVisible) {
            binding.layoutDetail.setVisibility(View.VISIBLE);
            float fromX = AppUtils.dp2px(this, 400);
            float toX = 0;
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.layoutDetail, "translationX", fromX, toX);
            animator.setDuration(500);
            animator.start();
            detailVisible = true;
        }
    }
}
