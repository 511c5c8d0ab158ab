/*
 * Base screen that switches the window to a fullscreen mode with hidden navigation, inflates the
 * subclass layout through data binding, then hands control to the subclass hooks. onCreate puts
 * the activity on AppManager's shared activity stack and onDestroy takes it off, so the stack
 * holds the activities created and not yet destroyed. Values posted to stateLiveData reach a
 * LoadingObserver tied to this activity's lifecycle.
 */
package com.lorranex.base;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lorranex.R;
import com.lorranex.dialog.LoadingObserver;
import com.lorranex.ui.main.MainActivity;
import com.lorranex.util.AppManager;

import java.util.Stack;

public abstract class BaseActivity<T extends ViewDataBinding,M extends ViewModel> extends AppCompatActivity {
    protected static volatile boolean isCollectingImages = false;
    /**
     * 公共获取binding
     */
    public T binding;
    public M viewModel;

    protected MutableLiveData<Boolean> stateLiveData = new MutableLiveData<>();

    protected static void setImageTint(ImageView imageView, String color) {
        // Tinting happens only on API 21 and up. Color.parseColor throws IllegalArgumentException
        // for a string it cannot parse.
        if (Build.VERSION.SDK_INT >= 21)
            imageView.setImageTintList(ColorStateList.valueOf(Color.parseColor(color)));
    }
    protected static void setProgressTint(ProgressBar progressBar, String color) {
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor(color)));
    }
    /**
     * Hint：创建空数据的View
     */
    protected final View createEmptyView(String color) {
        // The view is inflated with no parent, so the root layout params from the XML are dropped
        // and the caller sets them when adding it.
        View view = LayoutInflater.from(this).inflate(R.layout.view_empty,null);
        setImageTint(view.findViewById(R.id.iv_empty), color);
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    public void back(View view){
        finish();
    }

    public void home(View view){
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The flags are set before super.onCreate. Translucent navigation and IMMERSIVE_STICKY are
        // added only from API 19; below that the bars are only hidden.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }

        super.onCreate(savedInstanceState);
        AppManager.getInstance();
        // The first activity to reach this point creates the stack.
        if (AppManager.activityStack == null) {
            AppManager.activityStack = new Stack<>();
        }
        AppManager.activityStack.add(this);
        binding = DataBindingUtil.setContentView(this,getLayoutId());
        binding.setLifecycleOwner(this);

        stateLiveData.observe(this, new LoadingObserver(this));

        // These hooks run after setContentView, so binding is already set when subclasses use it.
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        AppManager.getInstance();
        // This guard keeps onDestroy from failing when the stack was never created.
        if (AppManager.activityStack != null && AppManager.activityStack.size() > 0) {
            AppManager.activityStack.remove(this);
        }
        super.onDestroy();
    }
}
