/*
 * Runs the feedback screen: a paged list of earlier feedback messages loaded through
 * AdviceViewModel, plus an input box whose text send submits. The activity owns pageIndex.
 * loadPage asks the view model for that page, and the reply comes back through the messages
 * LiveData to showMessages, which replaces the list for page 0 and appends otherwise. A successful
 * submission clears the input and reloads from page 0.
 */
package com.lorranex.ui.user.advice;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorranex.R;
import com.lorranex.adapter.FeedbackMessageAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lorranex.base.BaseActivity;
import com.lorranex.binding.ActivityAdviceBinding;
import com.lorranex.widget.CustomLoadMoreView;
import retrofit2.Call;
import com.lorranex.network.RequestManager;
import com.lorranex.repository.model.FeedBackMessage;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.util.ToastUtils;

import java.util.List;

/**
 * 意见反馈
 */
public class AdviceActivity extends BaseActivity<ActivityAdviceBinding, AdviceViewModel> {
    /**
     * Zero-based page number; reset to 0 after a successful submit and incremented before each
     * load-more request.
     */
    private int pageIndex = 0;
    private FeedbackMessageAdapter adapter;
    private OnLoadMoreListener loadMoreListener = () -> loadNextPage();

    /**
     * submitted carries a Boolean; a false value leaves the input and the list as they are.
     */
    private void resetInput(Boolean submitSuccess) {
        if (submitSuccess) {
            binding.etInput.setText("");
            pageIndex = 0;
            loadPage();
        }
    }

    /**
     * Page 0 replaces the adapter data, so a reload after a submit doesn't duplicate rows. A null
     * or empty page adds nothing but still completes the load-more state.
     */
    private void showMessages(List<FeedBackMessage> messages) {
        if (null != messages && messages.size() > 0) {
            if (pageIndex == 0) {
                adapter.setNewData(messages);
            } else {
                adapter.addData(messages);
            }
        }
        adapter.getLoadMoreModule().loadMoreComplete();
        // Example: recordsTotal is 25 and 25 rows are loaded, so loadMoreEnd is called and no
        // further page is offered.
        if (adapter.getData().size() >= viewModel.recordsTotal) {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    private void loadPage() {
        viewModel.loadMessages(pageIndex);
    }

    private void loadNextPage() {
        ++pageIndex;
        loadPage();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_advice;
    }

    @Override
    public void initView() {
        // Built with AndroidViewModelFactory because AdviceViewModel's constructor takes the
        // Application.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(AdviceViewModel.class);

        viewModel.bindTo(stateLiveData);
        binding.setViewModel(viewModel);

        adapter = new FeedbackMessageAdapter();
        adapter.getLoadMoreModule().setPreLoadNumber(3);
        // With auto load-more off, the adapter does not call loadNextPage on its own as the list
        // scrolls; paging goes through the custom load-more view.
        adapter.getLoadMoreModule().setAutoLoadMore(false);
        adapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        adapter.getLoadMoreModule().setOnLoadMoreListener(loadMoreListener);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Both observers are registered before the first loadPage, so the first page reaches
        // showMessages.
        viewModel.submitted.observe(this, success -> resetInput(success));
        viewModel.messages.observe(this, messages -> showMessages(messages));
        loadPage();
    }

    /**
     * Non-empty content is trimmed first, so input made only of whitespace is rejected with a
     * toast and no request is sent. The call is tracked in pendingRequests, and
     * FeedbackSubmitCallback handles its reply.
     */
    public void send(View view) {
        String content = viewModel.content.getValue();
        if (!TextUtils.isEmpty(content)) {
            content = content.trim();
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("反馈内容为空");
            return;
        }
        viewModel.showLoading.setValue(true);
        final RequestManager requestManager = RequestManager.Holder.getInstance();
        final FeedbackSubmitCallback callback = new FeedbackSubmitCallback(viewModel);
        final Call<ResponseData<String>> call = requestManager.apiService.insertFeedback(content);
        requestManager.pendingRequests.add(call);
        call.enqueue(callback);
    }
}
