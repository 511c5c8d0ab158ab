/*
 * Inflates every layout in LAYOUTS on a live Robolectric activity and checks that DataBindingUtil
 * builds exactly the listed binding class for it. It also checks that bind() on the root returns
 * that same binding and that every public View field holds a view. A final check casts one built
 * binding to two binding types and shows that their list fields hold the same RecyclerView.
 */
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
            {R.layout.activity_advice, ActivityAdviceBindingImpl.class},
            {R.layout.activity_content_list, ActivityContentListBindingImpl.class},
            {R.layout.activity_customer, ActivityCustomerBindingImpl.class},
            {R.layout.activity_customer_detail, CustomerDetailBindingImpl.class},
            {R.layout.activity_h5, ActivityH5BindingImpl.class},
            {R.layout.activity_image_content, ActivityImageContentBindingImpl.class},
            {R.layout.activity_image_list, ActivityImageListBindingImpl.class},
            {R.layout.activity_info, UserInfoBinding.class},
            {R.layout.activity_lsj_manager, ActivityLsjManagerBindingImpl.class},
            {R.layout.activity_main, HomeBinding.class},
            {R.layout.activity_menu_list, ActivityMenuListBindingImpl.class},
            {R.layout.activity_message, ActivityMessageBindingImpl.class},
            {R.layout.activity_more, ActivityMoreBindingImpl.class},
            {R.layout.activity_order_manager, ActivityOrderManagerBindingImpl.class},
            {R.layout.activity_permiss, ActivityPermissBindingImpl.class},
            {R.layout.activity_product_detail, ActivityProductDetailBindingImpl.class},
            {R.layout.activity_product_detail1, ActivityProductDetail1BindingImpl.class},
            {R.layout.activity_product_list, ActivityProductListBindingImpl.class},
            {R.layout.activity_product_solution, ActivityProductSolutionBindingImpl.class},
            {R.layout.activity_product_solution_list, ActivityProductSolutionListBindingImpl.class},
            {R.layout.activity_search, SearchBindingImpl.class},
            {R.layout.activity_splash, SplashBindingImpl.class},
            {R.layout.activity_switch_company, CompanySearchBindingImpl.class},
            {R.layout.activity_update_pwd, ActivityUpdatePwdBindingImpl.class},
            {R.layout.activity_user, ActivityUserBindingImpl.class},
            {R.layout.activity_user_manage, UserManageBinding.class},
            {R.layout.activity_user_manage1, ActivityUserManage1BindingImpl.class},
            {R.layout.activity_video, VideoPlayerBinding.class},
            {R.layout.fragment_intention, FragmentIntentionBindingImpl.class},
            {R.layout.fragment_product, FragmentProductBindingImpl.class},
            {R.layout.fragment_product_solution, FragmentProductSolutionBindingImpl.class},
            {R.layout.fragment_purchased, FragmentPurchasedBindingImpl.class},
            {R.layout.item_product_solution_pager, ItemProductSolutionPagerBindingImpl.class},
    };

    @Test
    public void everyMappedLayoutInflatesIntoItsBindingWithEveryViewSet() throws Exception {
        // setup() takes the activity through create, start and resume, so the inflater and
        // resources are those of a running screen.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The parent only supplies layout params, because attachToRoot is false. No view is ever
        // added to it, so one parent serves every row.
        FrameLayout parent = new FrameLayout(activity);
        for (Object[] row : LAYOUTS) {
            // The entry name, for example activity_advice, is the message of every assertion, so a
            // failure names the layout that caused it.
            String name = activity.getResources().getResourceEntryName((Integer) row[0]);
            ViewDataBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), (Integer) row[0], parent, false);
            assertNotNull(name, binding);
            // The classes are compared for exact equality, so a subclass or the abstract base
            // class built instead fails.
            assertEquals(name, row[1], binding.getClass());
            // When the root already carries a binding, DataBindingUtil.bind returns that binding.
            // assertSame therefore shows that the root was tagged with this instance and that bind
            // did not build a second one.
            assertSame(name, binding, DataBindingUtil.bind(binding.getRoot()));
            // getFields lists public fields, inherited ones included, so the view fields declared
            // on the base binding class are checked too. Fields that are not Views, such as nested
            // bindings, are skipped.
            for (Field field : binding.getClass().getFields()) {
                if (View.class.isAssignableFrom(field.getType())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
        }
        // The solution list screen reads the layout through another binding type than the one built.
        ViewDataBinding list = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.activity_product_solution_list, parent, false);
        // The same inflated object is cast to both binding types. assertSame shows that
        // recyclerView and recycleView name one view, so code reading either field reaches the
        // same list.
        assertSame(((ActivityProductSolutionListBinding) list).recyclerView, ((LoadingListBinding) list).recycleView);
    }
}
