/*
 * Exercises two-way data binding on a live activity. One test pushes values from
 * UserManageViewModel's LiveData into the bound EditText, including a null that empties it. The
 * other types into CompanySearchBinding's search box and reads the text back from
 * SwitchCompanyViewModel. Each test inflates the layout, sets it as the content view, makes the
 * activity its lifecycle owner and idles the main looper before asserting.
 */
package com.lorranex.binding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.lorranex.R;
import com.lorranex.ui.user.companys.SwitchCompanyViewModel;
import com.lorranex.ui.user.manage.UserManageViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoundLiveDataTest {
    private AppCompatActivity activity;

    @Before
    public void startScreen() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void viewModelChangeReachesItsBoundView() {
        UserManageBindingBase binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.activity_user_manage, null, false);
        activity.setContentView(binding.getRoot());
        // Without a lifecycle owner the layout does not observe its LiveData, so setValue would
        // never reach the view.
        binding.setLifecycleOwner(activity);
        UserManageViewModel viewModel = new UserManageViewModel(activity.getApplication());
        binding.setViewModel(viewModel);
        // Rebinds are posted to the main looper. idle() runs them, so each assertion sees the view
        // after the change has been applied.
        shadowOf(Looper.getMainLooper()).idle();

        viewModel.nickName.setValue("Wang");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Wang", binding.nickNameEdit.getText().toString());

        // The add form is cleared through its LiveData after a staff member is saved.
        viewModel.nickName.setValue(null);
        shadowOf(Looper.getMainLooper()).idle();
        // A null value is bound as empty text, not as the word null, which is what lets the form
        // be cleared through its LiveData.
        assertEquals("", binding.nickNameEdit.getText().toString());
    }

    @Test
    public void typedTextWritesBackIntoItsLiveData() {
        CompanySearchBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.activity_switch_company, null, false);
        activity.setContentView(binding.getRoot());
        binding.setLifecycleOwner(activity);
        SwitchCompanyViewModel viewModel = new SwitchCompanyViewModel(activity.getApplication());
        binding.setViewModel(viewModel);
        shadowOf(Looper.getMainLooper()).idle();

        // setText fires the binding's text listener, which writes the text into filterText once
        // the looper has run.
        binding.etSearch.setText("lor");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("lor", viewModel.filterText.getValue());
        // The field still reads the typed text, so writing it into the LiveData did not bind back
        // a changed value.
        assertEquals("lor", binding.etSearch.getText().toString());
    }
}
