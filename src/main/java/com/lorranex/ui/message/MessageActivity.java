package com.lorranex.ui.message;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorranex.R;
import com.lorranex.adapter.MessageAdapter;
import com.lorranex.base.BaseActivity;
import com.lorranex.binding.ActivityMessageBinding;
import retrofit2.Call;
import com.lorranex.config2.UserSession;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lorranex.network.RequestManager;
import com.lorranex.repository.model.CompanyAppConfig;
import com.lorranex.repository.model.MessageDetail;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.util.ImageLoader;
import com.lorranex.util.AppUtils;
import com.lorranex.widget.CustomLoadMoreView;

import java.util.List;

/**
 * The list of messages sits beside the selected message's time and content. Pages are numbered
 * from 0.
 */
public class MessageActivity extends BaseActivity<ActivityMessageBinding, MessageViewModel> implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener {
    private MessageAdapter messageAdapter;
    private int pageNo = 0;


    private OnLoadMoreListener loadMoreListener = () -> MessageActivity.this.loadNextPage();


    /**
     * An unread message (isViewd 0) is marked read locally right after the request is queued,
     * without waiting for the reply. Selecting it again sends nothing.
     */
    private void onMessageSelected(int position) {
        MessageDetail messageDetail = this.messageAdapter.getItem(position);
        if (messageDetail.getIsViewd() == 0) {
            // 标记消息为已读
            long sysNo = messageDetail.getSysNo();
            RequestManager requestManager = RequestManager.Holder.getInstance();
            MessageReadCallback callback = new MessageReadCallback(viewModel);
            Call<ResponseData<MessageDetail>> call = requestManager.apiService.getMessageView(sysNo);
            // The call is registered with RequestManager before it is enqueued.
            requestManager.pendingRequests.add(call);
            call.enqueue(callback);
            messageDetail.setIsViewd(1);
        }
        messageAdapter.selectedPosition = position;
        // A full redraw updates both the old and the new selected row.
        messageAdapter.notifyDataSetChanged();
        binding.tvTime.setText(messageDetail.getPushTimeStr());
        binding.tvContent.setText(messageDetail.getContent());
    }

    /**
     * Runs after every response, success or error. It stops the swipe spinner and re-enables
     * load-more, which onRefresh turned off.
     */
    private void handleLoading(Boolean loading) {
        if (loading) {
            binding.refreshLayout.setRefreshing(false);
            messageAdapter.getLoadMoreModule().setEnableLoadMore(true);
        }
    }

    /**
     * Page 0 replaces the data and selects the first message; later pages append. A null or empty
     * page adds nothing, but load-more is still completed. Paging ends once the adapter holds
     * recordsTotal items.
     */
    private void handleMessages(List<MessageDetail> messages) {

        if (messages != null && messages.size() > 0) {
            if (pageNo == 0) {
                messageAdapter.setNewData(messages);
                onMessageSelected(0);
            } else {
                messageAdapter.addData(messages);
            }
        }
        messageAdapter.getLoadMoreModule().loadMoreComplete();
        if (messageAdapter.getData().size() >= viewModel.recordsTotal) {
            messageAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    private void loadPage() {
        viewModel.loadMessages(pageNo);
    }

    private void loadNextPage() {
        pageNo++;
        loadPage();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public final void initView() {
        // Built with AndroidViewModelFactory because the ViewModel's constructor takes the
        // Application.
        viewModel=new ViewModelProvider(this,new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(MessageViewModel.class);
        viewModel.bindTo(stateLiveData);
        messageAdapter = new MessageAdapter();
        // Starts loading 3 items before the end. Automatic loading is off.
        messageAdapter.getLoadMoreModule().setPreLoadNumber(3);
        messageAdapter.getLoadMoreModule().setAutoLoadMore(false);
        messageAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        //设置加载更多监听
        messageAdapter.getLoadMoreModule().setOnLoadMoreListener(loadMoreListener);
        messageAdapter.setOnItemClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycleView.setLayoutManager(manager);
        binding.recycleView.setAdapter(messageAdapter);
        binding.refreshLayout.setOnRefreshListener(this);
        CompanyAppConfig config = UserSession.SessionHolder.getInstance().getAppConfig();
        ImageLoader.loadImage(this,AppUtils.toHttpUrl(config.getCompanyBGImg()), binding.ivBackground);


    }
    @Override
    public void back(View view){
        onBackPressed();
    }
    @Override
    public final void initData() {
        viewModel.loaded.observe(this, this::handleLoading);
        viewModel.messageList.observe(this, this::handleMessages);
        // The first load is not started by a swipe, so the spinner is shown by hand.
        binding.refreshLayout.setRefreshing(true);
        loadPage();
    }
    @Override
    public void onBackPressed(){
        // The caller always gets RESULT_OK, whether or not any message was read.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onMessageSelected(position);
    }

    @Override
    public void onRefresh() {

        // Load-more stays off while page 0 reloads, so no next-page request starts meanwhile.
        // handleLoading turns it back on.
        messageAdapter.getLoadMoreModule().setEnableLoadMore(false);
        pageNo = 0;
        loadPage();
    }
}
