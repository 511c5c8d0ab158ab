/*
 * Shows the companies loaded by SwitchCompanyViewModel in a two-column grid and lets the user
 * switch the session to one of them after a confirmation dialog. initData reads the view model and
 * adapter that initView creates, so it has to run after it. Loading, filtering and switching all
 * happen in the view model. The activity only reacts to its three LiveData fields: the list fills
 * the grid or shows the empty label, filter text is handed back for filtering, and the switch
 * result closes the screen.
 */
package com.lorranex.ui.user.companys;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorranex.R;
import com.lorranex.adapter.SwitchCompanyAdapter;
import com.lorranex.base.BaseActivity;
import com.lorranex.binding.CompanySearchBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorranex.repository.model.CompanyBaseInfo;
import com.lorranex.ui.main.MainActivity;
import com.lorranex.util.AppUtils;
import com.lorranex.util.ToastUtils;

import java.util.List;

/**
 * 切换厂商
 */
public class SwitchCompanyActivity extends BaseActivity<CompanySearchBinding, SwitchCompanyViewModel> {
    /**
     * Grid rows. showSwitchDialog reads the tapped item from this field rather than from the
     * adapter argument it receives.
     */
    private SwitchCompanyAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_company;
    }

    @Override
    public void initView() {
        // Scoped to this activity, so the same view model and its loaded list survive
        // configuration changes.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(SwitchCompanyViewModel.class);
        viewModel.bindTo(stateLiveData);
        binding.setViewModel(viewModel);
        adapter = new SwitchCompanyAdapter();
        // A tap opens a confirmation dialog; the switch itself starts only from the dialog's
        // positive button.
        adapter.setOnItemClickListener(this::showSwitchDialog);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2,
                RecyclerView.VERTICAL, false);
        binding.recycleView.setLayoutManager(layoutManager);
        binding.recycleView.setAdapter(adapter);
    }

    private void showSwitchDialog(BaseQuickAdapter adapter, View view, int position) {
        CompanyBaseInfo company = this.adapter.getItem(position);
        // A tap on a missing item, or on the company already marked selected, does nothing: no
        // dialog is shown and no request is made.
        if (company == null || company.isSelected()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定切换到“" + company.getName() + "”?")
                .setPositiveButton("确定", (dialog, which) -> switchCompany(company, dialog, which))
                .setNegativeButton("取消", SwitchCompanyActivity::onDialogCancel)
                .create()
                .show();
    }

    /**
     * The negative button needs no work of its own, because AlertDialog dismisses itself when a
     * button is pressed.
     */
    private static void onDialogCancel(DialogInterface dialog, int which) {

    }

    private void switchCompany(final CompanyBaseInfo company, DialogInterface dialog, int which) {
        viewModel.switchCompany(company);
    }

    @Override
    public void initData() {
        // Every change to filterText is passed back to viewModel.filterCompanies, and the filtered
        // list returns through companiesLiveData to showCompanies.
        viewModel.companiesLiveData.observe(this, this::showCompanies);
        viewModel.filterText.observe(this, this::filterCompanies);
        viewModel.switchResult.observe(this, this::onSwitchResult);
        // The load starts only after all three observers are registered.
        viewModel.loadCompanies();
    }

    /**
     * Either outcome closes this screen. On success MainActivity gets the "switchCompany" extra
     * set to true. On false the session has already been cleared, and MainActivity.startForRefresh is used
     * without that extra.
     */
    private void onSwitchResult(Boolean result) {
        if (result) {
            ToastUtils.showToast("切换成功");
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("switchCompany", true);
            startActivity(intent);
        }else {
            MainActivity.startForRefresh(this);
        }
        finish();
    }

    private void showCompanies(List<CompanyBaseInfo> companies) {
        // A null list, which the view model posts on failure, shows the empty label and leaves any
        // earlier grid rows in place.
        if (companies != null) {
            binding.tvEmpty.setVisibility(View.GONE);
            adapter.setNewData(companies);
        } else {
            binding.tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void filterCompanies(String text) {
        viewModel.filterCompanies(text);
    }

    /**
     * Takes a View so it matches the click-handler signature; it reloads the whole list from the
     * server.
     */
    public void loadData(View view) {
        viewModel.loadCompanies();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches the activity hides the soft keyboard before the normal handling
        // runs.
        AppUtils.hideKeyboard(this);
        return super.onTouchEvent(event);
    }
}
