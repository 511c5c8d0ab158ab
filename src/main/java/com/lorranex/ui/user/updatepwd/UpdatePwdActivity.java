/*
 * Screen for changing the password. It binds UpdatePwdViewModel to the layout and fills in the
 * current user's info and the company logo from the UserSession singleton. When updateSuccess
 * turns true, it opens MainActivity through startForPasswordUpdate and closes itself. Touches that
 * reach the activity hide the soft keyboard.
 */
package com.lorranex.ui.user.updatepwd;

import android.view.MotionEvent;

import androidx.lifecycle.ViewModelProvider;

import com.lorranex.R;
import com.lorranex.base.BaseActivity;
import com.lorranex.binding.ActivityUpdatePwdBinding;
import com.lorranex.config2.UserSession;
import com.lorranex.ui.main.MainActivity;
import com.lorranex.util.AppUtils;
import com.lorranex.util.ImageLoader;

public class UpdatePwdActivity extends BaseActivity<ActivityUpdatePwdBinding, UpdatePwdViewModel> {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_update_pwd;
    }

    @Override
    public final void initView() {
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(UpdatePwdViewModel.class);
        viewModel.bindTo(stateLiveData);
        binding.setViewModel(viewModel);

        // initView runs on the main thread, so setValue can be used here.
        viewModel.userInfo.setValue(UserSession.SessionHolder.getInstance().userInfo);
        ImageLoader.loadRoundImage(this, AppUtils.toHttpUrl(UserSession.SessionHolder.getInstance().getAppConfig().getCompanyLogo()),
                binding.ivHead);
    }

    @Override
    public final void initData() {
        // UpdatePasswordCallback posts true to updateSuccess only after the server confirms the
        // change.
        viewModel.updateSuccess.observe(this, state -> onUpdateResult(state));
    }

    private void onUpdateResult(Boolean state) {
        // Only true leads anywhere. A false value leaves the user on this screen.
        if (state) {
            MainActivity.startForPasswordUpdate(this);
            finish();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This handler only sees touches that no child view consumed, such as taps on empty space.
        AppUtils.hideKeyboard(this);
        return super.onTouchEvent(event);
    }

}
