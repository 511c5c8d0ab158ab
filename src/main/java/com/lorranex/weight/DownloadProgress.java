/*
 * Shows a full-screen download overlay and tracks its progress. start() launches a thread that
 * submits one DownloadFileRunnable per URL to the shared IO pool and then posts message 0 to a
 * main-thread handler. Message 0 starts a one-second Timer that posts message 1, and each message
 * 1 estimates progress from the pool's queued and active counts. Once the pool is no longer busy,
 * the overlay is dismissed with a toast. dismiss(), also reached from the cancel button, stops the
 * timer, shuts down the IO pool and removes the overlay.
 */
package com.lorranex.weight;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorranex.App;
import com.lorranex.R;
import com.lorranex.task.DownloadFileRunnable;
import com.lorranex.config.ThreadPoolManager;
import com.lorranex.util.ToastUtils;
import com.lorranex.util.AppUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 下载进度条弹窗
 */

public final class DownloadProgress {
    private Activity activity;
    private List<String> urls;
    /**
     * Set by start() and dismiss(); nothing in this class reads it.
     */
    public boolean downloading;
    Timer timer;
    /**
     * Taken once from urls.size(), so the constructor throws a NullPointerException if urls is
     * null.
     */
    int total; //下载总数目

    private View rootView; //顶层view
    CircleProgressBar progressBar;
    TextView statusText; //状态文本
    Button cancelButton;

    public DownloadProgress(Activity activity, List<String> urls) {
        this.activity = activity;
        this.urls = urls;
        total = urls.size();

        LayoutInflater inflater = LayoutInflater.from(activity);
        rootView = inflater.inflate(R.layout.view_download_data, null); //获取底层布局（下载弹窗）
        progressBar = rootView.findViewById(R.id.progressbar);
        statusText = rootView.findViewById(R.id.tv_download_text);
        cancelButton = rootView.findViewById(R.id.btn_cancel);

        cancelButton.setOnClickListener(this::onCancelClicked);
        // Enabled only when message 0 arrives, that is, after every URL has been submitted.
        cancelButton.setEnabled(false);

        // Overlays the whole content area.
        activity.addContentView(rootView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Bound to the main looper, so the view updates below run on the UI thread whichever thread
     * posted the message.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    if (ThreadPoolManager.Holder.getInstance().isIoBusy()) {
                        int queuedCount = ThreadPoolManager.Holder.getInstance().getIoPool().getQueue().size();
                        int activeCount = ThreadPoolManager.Holder.getInstance().getIoPool().getActiveCount();
                        // Tasks neither queued nor running are counted as done: with a total of
                        // 10, 4 queued and 2 active, remainder is 4 and percent is 40.
                        int remainder = total - queuedCount - activeCount;
                        float percent = (1.0f * remainder / total) * 100;

                        if (progressBar != null) {
                            progressBar.setProgress(percent);
                        }

                        if (statusText != null) {
                            statusText.setText(String.format("正在下载中，已成功下载（%d）", remainder));
                        }
                    } else {
                        // A pool that is no longer busy is taken to mean all downloads have ended.
                        dismiss();
                        ToastUtils.showToast("更新完成");
                    }
                    break;
                case 0:
                    // Cancelling any existing timer first stops a repeated message 0 from leaving
                    // two timers posting ticks.
                    stopTimer();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // TimerTask runs on the Timer's own thread; posting to the handler
                            // moves the work to the main thread. The first tick comes after one
                            // second, then one every second.
                            handler.sendEmptyMessage(1);
                        }
                    }, 1000, 1000);
                    cancelButton.setEnabled(true);
                    break;
                default:
                    break;
            }
        }
    };

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void startDownloadThread() {
        // Submission runs off the main thread, and message 0 is posted only after the loop has
        // handed every URL to the pool.
        new Thread(() -> downloadAll()).start();
    }

    private void downloadAll() {
        if (urls != null && urls.size() > 0) {
            for (String url : urls) {
                String httpUrl = AppUtils.toHttpUrl(url);
                ThreadPoolManager.Holder.getInstance().getIoPool()
                        .execute(new DownloadFileRunnable(App.getInstance(), httpUrl));
            }
        }
        handler.sendEmptyMessage(0);
    }

    public final void start() {
        downloading = true;
        startDownloadThread();
    }

    /**
     * Stops the timer before shutting the pool down and removing the overlay; the parent check
     * lets this run more than once without error.
     */
    final void dismiss() {
        downloading = false;
        stopTimer();
        ThreadPoolManager.Holder.getInstance().shutdownIoPool();
        if (activity != null && rootView != null) {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView); //从父控件中remove掉
            }
        }
    }

    final void stopTimer() {
        if (timer != null) {
            // Nulling the field after cancel makes repeated calls a no-op and lets message 0
            // create a fresh timer.
            timer.cancel();
            timer = null;
        }
    }
}
