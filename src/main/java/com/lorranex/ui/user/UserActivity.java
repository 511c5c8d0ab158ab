/*
 * Drives a login and registration screen bound to LoginViewModel. initView wires the views,
 * restores saved credentials and builds the agreement text, then initData subscribes to the view
 * model's LiveData so each result (login, company list, verify prompt, code sent, register or
 * reset) reaches a handler here. Tab switches slide and fade the two panels with a 100 ms animator
 * set. A finished login ends in finishWithResult, which either opens the main screen or returns
 * RESULT_OK, depending on the generic build flag and the launch type. The account, phone and
 * password values are shared with the view model, and the code countdown state lives in
 * countdownAnimator and lastSeconds.
 */
package com.lorranex.ui.user;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.lorranex.R;
import com.lorranex.adapter.CompanyAdapter;
import com.lorranex.base.BaseActivity;
import com.lorranex.binding.ActivityUserBinding;
import com.lorranex.config.AppSettings;
import com.lorranex.config2.UserSession;
import com.lorranex.dialog2.CompanySelectDialog;
import com.lorranex.dialog2.LoginPromptDialog;
import com.lorranex.dialog2.LoginTipDialog;
import com.lorranex.network.RequestManager;
import com.lorranex.repository.model.CompanyBaseInfo;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.repository.model.UserInfo;
import com.lorranex.ui.h5.H5Activity;
import com.lorranex.ui.main.MainActivity;
import com.lorranex.util.AppManager;
import com.lorranex.util.ImageLoader;
import com.lorranex.util.AppUtils;
import com.lorranex.util.SpUtils;
import com.lorranex.util.ToastUtils;

import java.util.List;
import java.util.Objects;

/**
 * Login and register screen: the radio group switches between the llLogin and llRegist panels, and
 * loginType 1 marks a launch from startLogout.
 */
public class UserActivity extends BaseActivity<ActivityUserBinding, LoginViewModel>implements RadioGroup.OnCheckedChangeListener {

    /**
     * Assigned in initView and used by startCountdown and its listeners, so initView must run
     * before codeSent emits true.
     */
    Button getCodeButton;
    /**
     * Holds the latest prompt from showVerifyDialog; handleLoginResult dismisses it on success and
     * onVerifyDialogClick reads its password field.
     */
    private LoginPromptDialog verifyDialog;
    /**
     * Kept as a field so onDestroy can cancel a countdown that is still running.
     */
    private ValueAnimator countdownAnimator;

    /**
     * Value of the "type" extra: -1 when absent, 1 when launched through startLogout.
     */
    private int loginType;
    /**
     * Last second written to the button, so updateCountdown rewrites the text only when the
     * integer value changes.
     */
    private int lastSeconds;
    /**
     * Starting at 0 makes the first press always show the toast, since the current time minus 0
     * exceeds DELAY.
     */
    private long lastBackPressTime = 0;
    /**
     * Window in milliseconds for the second back press: presses at t and t+1500 exit, while t and
     * t+2500 only show the toast again.
     */
    private static final int DELAY = 2000;

    /**
     * Stored menus and the session are cleared before launching, and the caller is finished so
     * back cannot return to it; type 1 later makes back a double-press exit and sends a successful
     * login to MainActivity.
     */
    public static void startLogout(Activity activity) {
        SpUtils.clearMenus();
        UserSession.SessionHolder.getInstance().clearSession();
        Intent intent = new Intent(activity, UserActivity.class);
        intent.putExtra("type", 1);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * A plain launch leaves loginType at -1, so outside the generic build back closes only this
     * screen and a successful login returns RESULT_OK.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, UserActivity.class));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_user;
    }

    @Override
    public final void initView() {
        // Pending requests are cancelled before this screen starts issuing its own.
        RequestManager.Holder.getInstance().cancelAll();

        loginType = getIntent().getIntExtra("type", -1);
        if (AppSettings.isGeneric) {
            binding.ivHome.setVisibility(View.GONE);
        }

        // The view model comes from an AndroidViewModelFactory, and bindTo(stateLiveData) connects
        // it to the base class's state before the binding receives it.
        viewModel = new ViewModelProvider(
                this,
                new ViewModelProvider.AndroidViewModelFactory(getApplication())
        ).get(LoginViewModel.class);
        viewModel.bindTo(stateLiveData);
        binding.setViewModel(viewModel);
        // The config is dereferenced directly, so the session must already hold one; its
        // background path becomes an HTTP URL, with the bundled login image as the placeholder.
        com.lorranex.repository.model.CompanyAppConfig appConfig = UserSession.SessionHolder.getInstance().getAppConfig();
        String path = AppUtils.toHttpUrl(appConfig.getCompanyBGImg());
        ImageLoader.loadLowPriorityImage(this, path, binding.ivBg, R.mipmap.assets_images_login);

        binding.radioGroup.setOnCheckedChangeListener(this);
        // Checking rbLogin fires onCheckedChanged, which animates only if llLogin is GONE at that
        // moment.
        binding.rbLogin.setChecked(true);
        // The done key on the password field loads the company list rather than logging in
        // directly; returning false leaves the event unconsumed.
        binding.etPassword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.loadCompanies();
            }
            return false;
        });

        // getCodeButton and btnGetCode are the same view; updateGetCodeVisibility shows it only
        // for a valid phone number.
        this.getCodeButton = binding.btnGetCode;

        // The cbEye box toggles masking on etRegisterPassword.
        binding.cbEye.setOnCheckedChangeListener((v, isChecked)->onRegisterPasswordVisibilityChanged(v,isChecked));

        // The cbEyeLogin box toggles masking on etPassword.
        binding.cbEyeLogin.setOnCheckedChangeListener((v, isChecked)->onPasswordVisibilityChanged(v,isChecked));

        // The saved account and password prefill the view model, and the agreement box is
        // pre-checked only when both are non-empty.
        String account = SpUtils.getSettingValue("account");
        String password = SpUtils.getSettingValue("password");
        viewModel.account.setValue(account);
        viewModel.password.setValue(password);
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
            viewModel.agreementChecked.setValue(true);
        }

        String serviceTitle = "服务文档";
        String privacyTitle = "隐私政策";
        String msg = "已阅读并同意《" + serviceTitle + "》及《" + privacyTitle + "》";

        // Each title occurs once in msg, so indexOf finds its place: six leading characters plus
        // the opening bracket give indexA 7, the title covers 7 to 11, and three bracket and
        // joining characters put indexB at 14.
        int indexA = msg.indexOf(serviceTitle);
        int indexB = msg.indexOf(privacyTitle);

        // Spans use exclusive bounds, so text typed at a span edge would not extend it.
        SpannableString spannableString = new SpannableString(msg);
        ClickableSpan clickLeft = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                binding.cbAgreement.setChecked(!binding.cbAgreement.isChecked());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // This span covers everything before the first title, including its opening bracket, and
        // toggles cbAgreement.
        spannableString.setSpan(clickLeft, 0, indexA, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The service title is drawn white, and clickCenter opens the service page in H5Activity
        // with an underline.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.white)), indexA, indexA + serviceTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickCenter = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                H5Activity.start(UserActivity.this, "http://www.company.example/Home/Service");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(true);
            }
        };
        spannableString.setSpan(clickCenter, indexA, indexA + serviceTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The privacy title gets the same white colour and an underlined click span that opens the
        // privacy page.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.white)), indexB, indexB + privacyTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickRight = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                H5Activity.start(UserActivity.this, "http://www.company.example/Home/GetPrivacy");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(true);
            }
        };
        spannableString.setSpan(clickRight, indexB, indexB + privacyTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A transparent highlight hides the tap flash, and LinkMovementMethod is what lets the
        // ClickableSpans receive clicks at all.
        binding.tvAgreement.setHighlightColor(Color.TRANSPARENT);
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgreement.setText(spannableString);
    }

    @Override
    public final void initData() {
        // Each view model output is routed to one handler; registerSuccess serves both
        // registration and password reset, and onPasswordChangeResult tells them apart.
        viewModel.loginResult.observe(this,data->handleLoginResult(data));
        viewModel.companyList.observe(this,this::showCompanyDialog);
        viewModel.phone.observe(this,v->updateGetCodeVisibility(v));
        viewModel.verifyResult.observe(this, this::showVerifyDialog);
        viewModel.codeSent.observe(this, this::startCountdown);
        viewModel.registerSuccess.observe(this,this::onPasswordChangeResult);
    }

    public void forgetPwd(View view) {

    }

    @Override
    public void onBackPressed() {
        // Outside the generic build, and when not opened from logout, back clears the company info and
        // closes normally. Otherwise a double press exits the app.
        if (!AppSettings.isGeneric && loginType != 1) {
            // The selected company is dropped before the screen closes.
            UserSession.SessionHolder.getInstance().setCompanyInfo(null);
            super.onBackPressed();
        } else {
            // Press back twice within the delay to exit the app
            long currentTime = System.currentTimeMillis();
            // Only a press within DELAY of the stored time exits; any other press refreshes the
            // stored time.
            if (currentTime - lastBackPressTime > DELAY) {
                ToastUtils.showToast("再按一次退出程序");
                lastBackPressTime = currentTime;
            } else {
                // All tracked activities are finished before the process exit is requested.
                AppManager.finishAllActivities();
                AppManager.exitApp();
            }
        }
    }

    /**
     * The company info is cleared. A logout launch reopens MainActivity; otherwise the screen
     * finishes without setting a result, so the caller gets the default RESULT_CANCELED.
     */
    public void openHome(View view) {
        UserSession.SessionHolder.getInstance().setCompanyInfo(null);
        if (loginType == 1) {
            MainActivity.startForRefresh(this);
        }
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId){
            case R.id.rb_login:
            {
                // The GONE check keeps a repeated check of the same tab from replaying the
                // animation.
                if (binding.llLogin.getVisibility() == View.GONE) {
                    binding.llLogin.setVisibility(View.VISIBLE);
                    AnimatorSet animatorSet = new AnimatorSet();
                    // The radio group sits 55 dp higher while the register tab is shown; here it
                    // moves from -55 dp back to 0.
                    float y = AppUtils.dp2px(this, 55.0f);
                    float offset = -y;
                    // The login panel rises from 500 px below and fades in while the register
                    // panel slides 1000 px up and fades from 0.3; the tab alphas swap between 0.5
                    // and 1.
                    ObjectAnimator llLeftTranslationY = ObjectAnimator.ofFloat(binding.llLogin, "translationY", 500.f, 0.f);
                    ObjectAnimator llLeftAlpha = ObjectAnimator.ofFloat(binding.llLogin, "alpha", 0, 1.f);
                    ObjectAnimator llContentTranslationY = ObjectAnimator.ofFloat(binding.llRegist, "translationY", 0.0f, -1000f);
                    ObjectAnimator llContentAlpha = ObjectAnimator.ofFloat(binding.llRegist, "alpha", 0.3f, 0.0f);
                    ObjectAnimator radioGroupTranslationY = ObjectAnimator.ofFloat(binding.radioGroup, "translationY", offset, 0);
                    ObjectAnimator checkedTabAlpha = ObjectAnimator.ofFloat(binding.rbLogin, "alpha", 0.5f, 1.0f);
                    ObjectAnimator uncheckedTabAlpha = ObjectAnimator.ofFloat(binding.rbRegist, "alpha", 1.0f, 0.5f);
                    // The register panel is hidden only when the set ends, so it stays visible
                    // while it slides out.
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            binding.llRegist.setVisibility(View.GONE);
                        }
                    });
                    // All seven animators run together for 100 ms at a constant rate.
                    animatorSet.setDuration(100);
                    animatorSet.setInterpolator(new LinearInterpolator());
                    animatorSet.playTogether(
                            llLeftTranslationY,
                            llLeftAlpha,
                            llContentTranslationY,
                            llContentAlpha,
                            radioGroupTranslationY,
                            checkedTabAlpha,
                            uncheckedTabAlpha
                    );
                    animatorSet.start();
                }
            }
                break;
            case R.id.rb_regist:
            {
                // The account is copied into etPhone every time the register tab is checked,
                // even when no animation runs.
                binding.etPhone.setText(viewModel.account.getValue());
                if (binding.llRegist.getVisibility() == View.GONE) {
                    binding.llRegist.setVisibility(View.VISIBLE);
                    // This branch sets the register tab's text white; the login branch leaves text
                    // colours unchanged.
                    binding.rbRegist.setTextColor(ContextCompat.getColor(this, R.color.white));
                    AnimatorSet animatorSet = new AnimatorSet();
                    float y = AppUtils.dp2px(this, 55.0f);
                    float offset = -y;
                    // This mirrors the login branch: the login panel drops 1000 px and fades out
                    // while the register panel falls in from 500 px above.
                    ObjectAnimator llLeftTranslationY = ObjectAnimator.ofFloat(binding.llLogin, "translationY", 0.0f, 1000f);
                    ObjectAnimator llLeftAlpha = ObjectAnimator.ofFloat(binding.llLogin, "alpha", 0.3f, 0.0f);
                    ObjectAnimator llContentTranslationY = ObjectAnimator.ofFloat(binding.llRegist, "translationY", -500f, 0.f);
                    ObjectAnimator llContentAlpha = ObjectAnimator.ofFloat(binding.llRegist, "alpha", 0.0f, 1.0f);
                    ObjectAnimator radioGroupTranslationY = ObjectAnimator.ofFloat(binding.radioGroup, "translationY", 0, offset);
                    ObjectAnimator checkedTabAlpha = ObjectAnimator.ofFloat(binding.rbRegist, "alpha", 0.5f, 1.0f);
                    ObjectAnimator uncheckedTabAlpha = ObjectAnimator.ofFloat(binding.rbLogin, "alpha", 1.0f, 0.5f);
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            binding.llLogin.setVisibility(View.GONE);
                        }
                    });
                    animatorSet.setDuration(100);
                    animatorSet.setInterpolator(new LinearInterpolator());
                    animatorSet.playTogether(
                            llLeftTranslationY,
                            llLeftAlpha,
                            llContentTranslationY,
                            llContentAlpha,
                            radioGroupTranslationY,
                            checkedTabAlpha,
                            uncheckedTabAlpha
                    );
                    animatorSet.start();

                }
            }
            break;
        }
    }

    /**
     * A null value is ignored. On success the verify dialog closes and a toast shows; with an
     * empty code or message the screen finishes at once, otherwise the message and code go to the
     * tip dialog. A failure needs both message and dataStr for the dialog; with only a message it
     * shows a toast, and with no message nothing happens.
     */
    private void handleLoginResult(ResponseData<UserInfo> data) {
        if (data == null) {
            return;
        }
        String message;
        String buttonText;
        boolean isSuccess;
        if (data.isSuccess()) {
         if (verifyDialog != null && verifyDialog.isShowing()) {
                verifyDialog.dismiss();
            }
            ToastUtils.showToast("登录成功");
            if (TextUtils.isEmpty(data.getCode()) || TextUtils.isEmpty(data.getMessage())) {
                finishWithResult();
                return;
            }
            message = data.getMessage();
            buttonText = data.getCode();
            isSuccess = true;
        } else {
             if (TextUtils.isEmpty(data.getMessage()) || TextUtils.isEmpty(data.getDataStr())) {
                if (!TextUtils.isEmpty(data.getMessage())) {
                    ToastUtils.showToast(data.getMessage());
                }
                return;
            }
            message = data.getMessage();
            buttonText = data.getDataStr();
            isSuccess = false;
        }

        // In a success dialog, any click in onCallDialogClick also finishes the screen.
        showCallDialog(message, buttonText, isSuccess);
    }

    /**
     * In reset mode the login fields are refilled and the login tab is reselected. Otherwise the
     * result is used to log in directly with phone and registerPassword.
     */
    private void onPasswordChangeResult(Boolean isSuccess){
        if(isSuccess){
            if(viewModel.isResetPassword){
                ToastUtils.showToast("修改密码成功,请重新登录");
                binding.etAccount.setText(viewModel.phone.getValue());
                binding.etPassword.setText(viewModel.registerPassword.getValue());
                binding.etPhone.setText("");
                binding.etCode.setText("");
                binding.etRegisterPassword.setText("");
                binding.rbLogin.setChecked(true);
            }else{
                // After registration the new phone and password log in at once, and the result
                // comes back through loginResult to handleLoginResult.
                viewModel.login(viewModel.phone.getValue(), viewModel.registerPassword.getValue());
            }
        }
    }

    private void onRegisterPasswordVisibilityChanged(CompoundButton buttonView, final boolean isChecked) {
        EditText editText = binding.etRegisterPassword;
        // When checked, HideReturnsTransformationMethod shows plain text; the selection is moved
        // to the end after the method is swapped.
        editText.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        binding.etRegisterPassword.setSelection(editText.length()); // 确保光标不会移动到文本开头
    }

    private void onPasswordVisibilityChanged(CompoundButton buttonView, final boolean isChecked) {
        EditText editText = binding.etPassword;
        editText.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        binding.etPassword.setSelection(editText.length()); // 确保光标不会移动到文本开头
    }

    /**
     * The generic build and logout launches open MainActivity. Other launches report RESULT_OK to the
     * caller.
     */
    private void finishWithResult() {
        // The generic build and logout launches restart MainActivity for refresh; other launches
        // report RESULT_OK.
        if (AppSettings.isGeneric || loginType == 1) {
            MainActivity.startForRefresh(this);
        } else {
            setResult(RESULT_OK);
        }
        finish();
    }

    /**
     * The dialog shows only on success; each success replaces the verifyDialog reference with a
     * new dialog.
     */
    private void showVerifyDialog(ResponseData data) {
        if (data.isSuccess()) {
            String message = data.getMessage();
            verifyDialog = new LoginPromptDialog(this, message);
            verifyDialog.setClickListener(this::onVerifyDialogClick);
            verifyDialog.show();
        } else {
            ToastUtils.showToast(data.getMessage());
        }
    }

    private void onVerifyDialogClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_sure) {
            // The trimmed password from the dialog is paired with the phone value, not the
            // account; a successful login dismisses the dialog in handleLoginResult.
            EditText pwdEt = verifyDialog.findViewById(R.id.et_pwd);
            String pwd = pwdEt.getText().toString().trim();
            viewModel.login(viewModel.phone.getValue(), pwd);
        } else if (id == R.id.tv_forget) {
            verifyDialog.dismiss();
        }
    }

    /**
     * buttonText serves both as the button label and as the value passed to the click handler.
     */
    private void showCallDialog(String message, String buttonText, boolean isSuccess) {
        LoginTipDialog dialog = new LoginTipDialog(this, message, buttonText, isSuccess);
        dialog.setClickListener(v -> onCallDialogClick(buttonText, dialog, isSuccess, v));
        dialog.show();
    }

    /**
     * The parameter named message receives buttonText from showCallDialog, so it is the number
     * given to callPhone, and an empty one skips the call.
     */
    private void onCallDialogClick(String message, LoginTipDialog dialog, boolean isSuccess, View v) {
        int id = v.getId();
        if (id == R.id.btn_call) {
            if (!TextUtils.isEmpty(message)) {
                AppUtils.callPhone(v.getContext(), message);
            }
            dialog.dismiss();
        } else if (id == R.id.tv_cancel) {
            dialog.dismiss();
        }
        if(isSuccess){
            finishWithResult();
        }
    }

    private void showCompanyDialog(List<CompanyBaseInfo> companyList) {
        // A null list, or one with zero or one company, shows no dialog.
        if (companyList == null || companyList.size() <= 1) {
            return;
        }
        CompanySelectDialog dialog = new CompanySelectDialog(this, companyList);
        dialog.setClickListener(v -> onCompanyDialogClick(dialog, v));
        dialog.show();
    }

    private void onCompanyDialogClick(CompanySelectDialog dialog, View v) {
        int id = v.getId();
        if (id == R.id.btn_sure) {
            CompanyAdapter adapter = dialog.adapter;
            // A selectedPosition of -1 means nothing is selected, which keeps the dialog open and
            // shows a toast.
            CompanyBaseInfo company = adapter.selectedPosition == -1 ? null : adapter.getData().get(adapter.selectedPosition);
            if (company == null) {
                ToastUtils.showToast("请选择登录厂商");
                return;
            } else {
                viewModel.selectCompany(company);
            }
        } else if (id != R.id.tv_cancel) {
            return;
        }
        dialog.dismiss();
    }

    private void updateGetCodeVisibility(String value) {
        // Driven by the phone LiveData, so the button appears or hides on every edit of the phone
        // field.
        binding.btnGetCode.setVisibility(AppUtils.isValidPhone(value) ? View.VISIBLE : View.GONE);
    }

    /**
     * A false value, including the one posted by the end listener, does nothing.
     */
    private void startCountdown(Boolean codeSent) {
        if (codeSent) {
            // 开始倒计时
            getCodeButton.setEnabled(false);
            lastSeconds = 0;
            // With the linear interpolator the value falls from 60 to 0 over 60000 ms after a 200
            // ms delay, one step per second; for example, fraction 0.5 gives 30.
            countdownAnimator = ValueAnimator.ofInt(60, 0);
            countdownAnimator.setInterpolator((input) -> input);
            countdownAnimator.addUpdateListener(animator -> updateCountdown(animator));
            countdownAnimator.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationCancel(@NonNull Animator animation) {
                    super.onAnimationCancel(animation);
                }

                @Override
                public void onAnimationEnd(@NonNull Animator animation) {
                    super.onAnimationEnd(animation);
                    // cancel() from onDestroy also triggers this end callback, so the button
                    // resets and codeSent is set back to false there too.
                    getCodeButton.setEnabled(true);
                    getCodeButton.setText(R.string.get_code);
                    viewModel.codeSent.postValue(false);
                }
            });
            countdownAnimator.setStartDelay(200);
            countdownAnimator.setDuration(60000);

            countdownAnimator.start();
        }
    }

    private void updateCountdown(ValueAnimator animator) {
        int seconds = (int) animator.getAnimatedValue();
        // Zero is skipped, so the end listener sets the final label instead of showing a zero
        // count.
        if (seconds > 0 && lastSeconds != seconds) {
            // The recapture format string receives the remaining seconds, and the result is
            // lowercased before display.
            String text = String.format(getString(R.string.recapture), seconds).toLowerCase();
            getCodeButton.setText(text);
            lastSeconds = seconds;
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling before super.onDestroy stops the update listener from writing to the button
        // after teardown.
        if(countdownAnimator != null && countdownAnimator.isRunning()) {
            countdownAnimator.cancel();
        }
        super.onDestroy();
    }
}
