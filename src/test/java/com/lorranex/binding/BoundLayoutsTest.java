package com.lorranex.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorranex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class BoundLayoutsTest {

    /** Every layout AppDataBinderMapper maps, with the binding class it builds for it. */
    private static final Object[][] LAYOUTS = {
            {R.layout.activity_advice, AdviceBinding2.class},
            {R.layout.activity_content_list, HomeWebBindingImpl.class},
            {R.layout.activity_customer, ContentEditBindingImpl.class},
            {R.layout.activity_customer_detail, CustomerDetailBindingImpl.class},
            {R.layout.activity_h5, WebFragmentBinding.class},
            {R.layout.activity_image_content, ViewPagerBinding2.class},
            {R.layout.activity_image_list, RecyclerHomeBinding.class},
            {R.layout.activity_info, UserInfoBinding.class},
            {R.layout.activity_lsj_manager, TabBinding.class},
            {R.layout.activity_main, HomeBinding.class},
            {R.layout.activity_menu_list, MenuHomeBinding.class},
            {R.layout.activity_message, MessageListBinding.class},
            {R.layout.activity_more, SettingsBinding.class},
            {R.layout.activity_order_manager, TabFilterBinding.class},
            {R.layout.activity_permiss, PermissionDialogBinding.class},
            {R.layout.activity_product_detail, ProductDetailShopBinding.class},
            {R.layout.activity_product_detail1, ProductDetailBinding.class},
            {R.layout.activity_product_list, LoadingBinding.class},
            {R.layout.activity_product_solution, PreviewBindingImpl.class},
            {R.layout.activity_product_solution_list, LoadingListBindingImpl.class},
            {R.layout.activity_search, SearchBindingImpl.class},
            {R.layout.activity_splash, SplashBindingImpl.class},
            {R.layout.activity_switch_company, CompanySearchBindingImpl.class},
            {R.layout.activity_update_pwd, UpdatePasswordBindingImpl.class},
            {R.layout.activity_user, UserLoginBinding.class},
            {R.layout.activity_user_manage, UserManageBinding.class},
            {R.layout.activity_user_manage1, ManageBinding.class},
            {R.layout.activity_video, VideoPlayerBinding.class},
            {R.layout.fragment_intention, CheckoutBinding.class},
            {R.layout.fragment_product, EmptyViewPagerBinding.class},
            {R.layout.fragment_product_solution, EmptyViewPagerAltBinding.class},
            {R.layout.fragment_purchased, OrderDetailBinding.class},
            {R.layout.item_product_solution_pager, ViewPagerBindingImpl.class},
    };

    @Test
    public void everyMappedLayoutInflatesIntoItsBindingWithEveryViewSet() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        for (Object[] row : LAYOUTS) {
            String name = activity.getResources().getResourceEntryName((Integer) row[0]);
            ViewDataBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), (Integer) row[0], parent, false);
            assertNotNull(name, binding);
            assertEquals(name, row[1], binding.getClass());
            assertSame(name, binding, DataBindingUtil.bind(binding.getRoot()));
            for (Field field : binding.getClass().getFields()) {
                if (View.class.isAssignableFrom(field.getType())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
        }
        // The solution list screen reads the layout through another binding type than the one built.
        ViewDataBinding list = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.activity_product_solution_list, parent, false);
        assertSame(((ActivityProductSolutionListBinding) list).recyclerView, ((LoadingListBinding) list).recycleView);
    }
}
