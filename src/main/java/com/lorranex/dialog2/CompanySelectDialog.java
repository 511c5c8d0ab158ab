/*
 * Shows the given companies in a horizontal list and marks the tapped row as selected through the
 * adapter's selectedPosition. The confirm and cancel buttons are wired only when clickListener is
 * set, and both go to that one listener, which has to tell them apart by view id. adapter is
 * public, so that listener can read adapter.selectedPosition to find the chosen company.
 */
package com.lorranex.dialog2;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorranex.R;
import com.lorranex.adapter.CompanyAdapter;
import com.lorranex.base.BaseDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorranex.repository.model.CompanyBaseInfo;

import java.util.List;

/**
 * description: 公司选择dialog
 */
public final class CompanySelectDialog extends BaseDialog {
    public CompanyAdapter adapter;

    public CompanySelectDialog(Context context, List<CompanyBaseInfo> companyList) {
        super(context, R.layout.dialog_selected_company);
        adapter = new CompanyAdapter(companyList);
    }

    private void onItemSelected(BaseQuickAdapter baseAdapter, View view, int position) {
        adapter.selectedPosition = position;
        // A full refresh also redraws the previously selected row so its mark is cleared. Tapping
        // the current row just sets the same index again.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RecyclerView recyclerView = findViewById(R.id.rv_item);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            onItemSelected(baseAdapter, view, position);
        });
        // Without a clickListener, the confirm and cancel buttons have no handler.
        if (clickListener != null) {
            findViewById(R.id.btn_sure).setOnClickListener(clickListener);
            findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
        }
    }
}
