/*
 * Maps Android layout resource ids and root-view tags to the data-binding classes for this
 * module's screens, fragments and pager items. A static table turns each R.layout id into a small
 * local number from 1 to 33. getDataBinder switches on that number, checks that the root view's
 * tag matches the exact string for that layout, and builds the matching binding. Two nested lookup
 * holders answer the reverse queries: tag string to layout id, and binding-variable id to name.
 * collectDependencies hands back the mappers of two libraries, so lookups for their layouts come
 * from those mappers and not this one.
 */
package com.lorranex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.lorranex.binding.ActivityAdviceBindingImpl;
import com.lorranex.binding.ActivityPermissBindingImpl;
import com.lorranex.binding.ActivityProductDetail1BindingImpl;
import com.lorranex.binding.ActivityProductDetailBindingImpl;
import com.lorranex.binding.ActivityProductListBindingImpl;
import com.lorranex.binding.ActivityProductSolutionBindingImpl;
import com.lorranex.binding.ActivityProductSolutionListBindingImpl;
import com.lorranex.binding.SearchBindingImpl;
import com.lorranex.binding.SplashBindingImpl;
import com.lorranex.binding.CompanySearchBindingImpl;
import com.lorranex.binding.ActivityUpdatePwdBindingImpl;
import com.lorranex.binding.ActivityUserBindingImpl;
import com.lorranex.binding.ActivityUserManage1BindingImpl;
import com.lorranex.binding.UserManageBinding;
import com.lorranex.binding.VideoPlayerBinding;
import com.lorranex.binding.FragmentIntentionBindingImpl;
import com.lorranex.binding.FragmentProductBindingImpl;
import com.lorranex.binding.FragmentProductSolutionBindingImpl;
import com.lorranex.binding.FragmentPurchasedBindingImpl;
import com.lorranex.binding.ItemProductSolutionPagerBindingImpl;
import com.lorranex.binding.ActivityContentListBindingImpl;
import com.lorranex.binding.ActivityCustomerBindingImpl;
import com.lorranex.binding.CustomerDetailBindingImpl;
import com.lorranex.binding.ActivityH5BindingImpl;
import com.lorranex.binding.ActivityImageContentBindingImpl;
import com.lorranex.binding.ActivityImageListBindingImpl;
import com.lorranex.binding.UserInfoBinding;
import com.lorranex.binding.ActivityLsjManagerBindingImpl;
import com.lorranex.binding.HomeBinding;
import com.lorranex.binding.ActivityMenuListBindingImpl;
import com.lorranex.binding.ActivityMessageBindingImpl;
import com.lorranex.binding.ActivityMoreBindingImpl;
import com.lorranex.binding.ActivityOrderManagerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps two numbering schemes apart: the R.layout ids, which are assigned per build and can be any
 * int, and the dense local constants below, which are the only values the switch in getDataBinder
 * uses. Adding a layout means adding a constant, a put in the static block, a switch case and a
 * tag entry in InnerLayoutIdLookup, all with the same name and tag string.
 */
public final class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Local layout numbers run 1 to 33 with no gaps or repeats. None may be 0, because 0 is what
   * SparseIntArray.get returns for a missing key, and getDataBinder reads 0 as "not a layout of
   * this module".
   */
  private static final int LAYOUT_ACTIVITYADVICE = 1;

  private static final int LAYOUT_ACTIVITYCONTENTLIST = 2;

  private static final int LAYOUT_ACTIVITYCUSTOMER = 3;

  private static final int LAYOUT_ACTIVITYCUSTOMERDETAIL = 4;

  private static final int LAYOUT_ACTIVITYH5 = 5;

  private static final int LAYOUT_ACTIVITYIMAGECONTENT = 6;

  private static final int LAYOUT_ACTIVITYIMAGELIST = 7;

  private static final int LAYOUT_ACTIVITYINFO = 8;

  private static final int LAYOUT_ACTIVITYLSJMANAGER = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYMENULIST = 11;

  private static final int LAYOUT_ACTIVITYMESSAGE = 12;

  private static final int LAYOUT_ACTIVITYMORE = 13;

  private static final int LAYOUT_ACTIVITYORDERMANAGER = 14;

  private static final int LAYOUT_ACTIVITYPERMISS = 15;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAIL = 16;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAIL1 = 17;

  private static final int LAYOUT_ACTIVITYPRODUCTLIST = 18;

  private static final int LAYOUT_ACTIVITYPRODUCTSOLUTION = 19;

  private static final int LAYOUT_ACTIVITYPRODUCTSOLUTIONLIST = 20;

  private static final int LAYOUT_ACTIVITYSEARCH = 21;

  private static final int LAYOUT_ACTIVITYSPLASH = 22;

  private static final int LAYOUT_ACTIVITYSWITCHCOMPANY = 23;

  private static final int LAYOUT_ACTIVITYUPDATEPWD = 24;

  private static final int LAYOUT_ACTIVITYUSER = 25;

  private static final int LAYOUT_ACTIVITYUSERMANAGE = 26;

  private static final int LAYOUT_ACTIVITYUSERMANAGE1 = 27;

  private static final int LAYOUT_ACTIVITYVIDEO = 28;

  private static final int LAYOUT_FRAGMENTINTENTION = 29;

  private static final int LAYOUT_FRAGMENTPRODUCT = 30;

  private static final int LAYOUT_FRAGMENTPRODUCTSOLUTION = 31;

  private static final int LAYOUT_FRAGMENTPURCHASED = 32;

  private static final int LAYOUT_ITEMPRODUCTSOLUTIONPAGER = 33;

  /**
   * Keyed by R.layout id, valued by the local constant; 33 entries, one per constant above, so the
   * initial capacity matches the contents.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Put order does not matter, since SparseIntArray keeps its keys sorted. Each R.layout id must
    // appear once: a second put with the same key would overwrite the first mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advice, LAYOUT_ACTIVITYADVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_content_list, LAYOUT_ACTIVITYCONTENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer, LAYOUT_ACTIVITYCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_detail, LAYOUT_ACTIVITYCUSTOMERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_h5, LAYOUT_ACTIVITYH5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_content, LAYOUT_ACTIVITYIMAGECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_list, LAYOUT_ACTIVITYIMAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info, LAYOUT_ACTIVITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lsj_manager, LAYOUT_ACTIVITYLSJMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menu_list, LAYOUT_ACTIVITYMENULIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more, LAYOUT_ACTIVITYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_manager, LAYOUT_ACTIVITYORDERMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permiss, LAYOUT_ACTIVITYPERMISS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_detail, LAYOUT_ACTIVITYPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_detail1, LAYOUT_ACTIVITYPRODUCTDETAIL1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_list, LAYOUT_ACTIVITYPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_solution, LAYOUT_ACTIVITYPRODUCTSOLUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_solution_list, LAYOUT_ACTIVITYPRODUCTSOLUTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_switch_company, LAYOUT_ACTIVITYSWITCHCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_pwd, LAYOUT_ACTIVITYUPDATEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user, LAYOUT_ACTIVITYUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_manage, LAYOUT_ACTIVITYUSERMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_manage1, LAYOUT_ACTIVITYUSERMANAGE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intention, LAYOUT_FRAGMENTINTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product, LAYOUT_FRAGMENTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_solution, LAYOUT_FRAGMENTPRODUCTSOLUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchased, LAYOUT_FRAGMENTPURCHASED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_solution_pager, LAYOUT_ITEMPRODUCTSOLUTIONPAGER);
  }

  /**
   * Returns the binding for a single root view, or null when layoutId is not one of the 33 layouts
   * listed above. It throws when the layout is known but the view has no tag, or when the tag does
   * not match the exact string for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layoutId that was never put here yields 0. For example, a layout id from one of the
    // dependency libraries gives 0, skips the whole block and reaches the null return below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this mapper. An unknown
      // layoutId never touches the view, so a view with no tag from another module does not throw
      // here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag against one literal with "...".equals(tag) rather than
      // tag.equals(...). That works with any tag type: a non-String tag simply fails the match and
      // reaches the IllegalArgumentException, which prints the tag it received.
      switch(localizedLayoutId) {
        // Trace: layoutId R.layout.activity_advice gives local 1 and lands here. A view tagged
        // "layout/activity_advice_0" returns an ActivityAdviceBindingImpl. Any other tag, such as
        // "layout/activity_advice_1", throws.
        case  LAYOUT_ACTIVITYADVICE: {
          if("layout/activity_advice_0".equals(tag)) {
            return new ActivityAdviceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_advice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTENTLIST: {
          if("layout/activity_content_list_0".equals(tag)) {
            return new ActivityContentListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_content_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMER: {
          if("layout/activity_customer_0".equals(tag)) {
            return new ActivityCustomerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer is invalid. Received: " + tag);
        }
        // The binding class names do not always follow the layout names. activity_customer_detail
        // builds CustomerDetailBindingImpl, so the class to construct must be taken from this
        // switch, not worked out from the layout name.
        case  LAYOUT_ACTIVITYCUSTOMERDETAIL: {
          if("layout/activity_customer_detail_0".equals(tag)) {
            return new CustomerDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYH5: {
          if("layout/activity_h5_0".equals(tag)) {
            return new ActivityH5BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_h5 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGECONTENT: {
          if("layout/activity_image_content_0".equals(tag)) {
            return new ActivityImageContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGELIST: {
          if("layout/activity_image_list_0".equals(tag)) {
            return new ActivityImageListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_list is invalid. Received: " + tag);
        }
        // activity_info builds UserInfoBinding, which has no Impl suffix. Like the other cases, it
        // is constructed directly with the component and the root view.
        case  LAYOUT_ACTIVITYINFO: {
          if("layout/activity_info_0".equals(tag)) {
            return new UserInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLSJMANAGER: {
          if("layout/activity_lsj_manager_0".equals(tag)) {
            return new ActivityLsjManagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lsj_manager is invalid. Received: " + tag);
        }
        // activity_main builds HomeBinding. The tag string still uses the layout name,
        // activity_main.
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new HomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMENULIST: {
          if("layout/activity_menu_list_0".equals(tag)) {
            return new ActivityMenuListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_menu_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORE: {
          if("layout/activity_more_0".equals(tag)) {
            return new ActivityMoreBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERMANAGER: {
          if("layout/activity_order_manager_0".equals(tag)) {
            return new ActivityOrderManagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISS: {
          if("layout/activity_permiss_0".equals(tag)) {
            return new ActivityPermissBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_permiss is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTDETAIL: {
          if("layout/activity_product_detail_0".equals(tag)) {
            return new ActivityProductDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTDETAIL1: {
          if("layout/activity_product_detail1_0".equals(tag)) {
            return new ActivityProductDetail1BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_detail1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTLIST: {
          if("layout/activity_product_list_0".equals(tag)) {
            return new ActivityProductListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTSOLUTION: {
          if("layout/activity_product_solution_0".equals(tag)) {
            return new ActivityProductSolutionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_solution is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTSOLUTIONLIST: {
          if("layout/activity_product_solution_list_0".equals(tag)) {
            return new ActivityProductSolutionListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_solution_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if("layout/activity_search_0".equals(tag)) {
            return new SearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new SplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // activity_switch_company builds CompanySearchBindingImpl. The tag keeps the layout name,
        // not the class name.
        case  LAYOUT_ACTIVITYSWITCHCOMPANY: {
          if("layout/activity_switch_company_0".equals(tag)) {
            return new CompanySearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_switch_company is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEPWD: {
          if("layout/activity_update_pwd_0".equals(tag)) {
            return new ActivityUpdatePwdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSER: {
          if("layout/activity_user_0".equals(tag)) {
            return new ActivityUserBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_user is invalid. Received: " + tag);
        }
        // activity_user_manage builds UserManageBinding, while activity_user_manage1, the next
        // case, builds ActivityUserManage1BindingImpl. The two layouts have separate tags and
        // local numbers.
        case  LAYOUT_ACTIVITYUSERMANAGE: {
          if("layout/activity_user_manage_0".equals(tag)) {
            return new UserManageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERMANAGE1: {
          if("layout/activity_user_manage1_0".equals(tag)) {
            return new ActivityUserManage1BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_manage1 is invalid. Received: " + tag);
        }
        // activity_video builds VideoPlayerBinding; its tag string uses the layout name.
        case  LAYOUT_ACTIVITYVIDEO: {
          if("layout/activity_video_0".equals(tag)) {
            return new VideoPlayerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTENTION: {
          if("layout/fragment_intention_0".equals(tag)) {
            return new FragmentIntentionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intention is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCT: {
          if("layout/fragment_product_0".equals(tag)) {
            return new FragmentProductBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTSOLUTION: {
          if("layout/fragment_product_solution_0".equals(tag)) {
            return new FragmentProductSolutionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_solution is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURCHASED: {
          if("layout/fragment_purchased_0".equals(tag)) {
            return new FragmentPurchasedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchased is invalid. Received: " + tag);
        }
        // Last local number, 33. Its tag follows the same "layout/<name>_0" pattern as the
        // activity and fragment layouts.
        case  LAYOUT_ITEMPRODUCTSOLUTIONPAGER: {
          if("layout/item_product_solution_pager_0".equals(tag)) {
            return new ItemProductSolutionPagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_product_solution_pager is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0. A known layout always either returns from its case
    // or throws inside the if, because every constant from 1 to 33 has a case.
    return null;
  }

  /**
   * Variant for a layout given as several root views. Across all inputs it returns null or throws:
   * it never constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below cannot go out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known ones whose first view carries a tag.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: it turns a tag string such as
   * "layout/activity_h5_0" into R.layout.activity_h5. It returns 0 for a null tag or for any
   * string not in the table.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The HashMap holds boxed Integers, so a missing key gives null. The ternary unboxes only when
    // a value was found, and turns a miss into 0 instead of a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name. Only ids 0 and 1 are known. Any other id returns
   * null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Two mappers, in this order: the base-adapters DataBinderMapperImpl and the one in the
   * com.chad.library package. Layout ids that are absent from this class's tables fall to them. A
   * fresh list and fresh mapper instances are built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the binding-variable names. Its static block runs the first time sKeys is
   * touched, that is, on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is named "_all" and id 1 "vm". These are the only two entries, so the names cover a
      // single variable besides the "_all" entry.
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  /**
   * Holder for the tag-to-layout table. It is loaded the first time getLayoutId runs with a
   * non-null tag, not when AppDataBinderMapper itself loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 33 entries, one per local constant. Its keys must be the same strings the switch cases
     * compare against, or getLayoutId and getDataBinder will disagree about which tags are valid.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Every key ends in "_0" and maps to the same R.layout id that INTERNAL_LAYOUT_ID_LOOKUP
      // sends to that layout's local number. For example, "layout/activity_advice_0" gives
      // R.layout.activity_advice, which gives local 1.
      sKeys.put("layout/activity_advice_0", R.layout.activity_advice);
      sKeys.put("layout/activity_content_list_0", R.layout.activity_content_list);
      sKeys.put("layout/activity_customer_0", R.layout.activity_customer);
      sKeys.put("layout/activity_customer_detail_0", R.layout.activity_customer_detail);
      sKeys.put("layout/activity_h5_0", R.layout.activity_h5);
      sKeys.put("layout/activity_image_content_0", R.layout.activity_image_content);
      sKeys.put("layout/activity_image_list_0", R.layout.activity_image_list);
      sKeys.put("layout/activity_info_0", R.layout.activity_info);
      sKeys.put("layout/activity_lsj_manager_0", R.layout.activity_lsj_manager);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_menu_list_0", R.layout.activity_menu_list);
      sKeys.put("layout/activity_message_0", R.layout.activity_message);
      sKeys.put("layout/activity_more_0", R.layout.activity_more);
      sKeys.put("layout/activity_order_manager_0", R.layout.activity_order_manager);
      sKeys.put("layout/activity_permiss_0", R.layout.activity_permiss);
      sKeys.put("layout/activity_product_detail_0", R.layout.activity_product_detail);
      sKeys.put("layout/activity_product_detail1_0", R.layout.activity_product_detail1);
      sKeys.put("layout/activity_product_list_0", R.layout.activity_product_list);
      sKeys.put("layout/activity_product_solution_0", R.layout.activity_product_solution);
      sKeys.put("layout/activity_product_solution_list_0", R.layout.activity_product_solution_list);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_switch_company_0", R.layout.activity_switch_company);
      sKeys.put("layout/activity_update_pwd_0", R.layout.activity_update_pwd);
      sKeys.put("layout/activity_user_0", R.layout.activity_user);
      sKeys.put("layout/activity_user_manage_0", R.layout.activity_user_manage);
      sKeys.put("layout/activity_user_manage1_0", R.layout.activity_user_manage1);
      sKeys.put("layout/activity_video_0", R.layout.activity_video);
      sKeys.put("layout/fragment_intention_0", R.layout.fragment_intention);
      sKeys.put("layout/fragment_product_0", R.layout.fragment_product);
      sKeys.put("layout/fragment_product_solution_0", R.layout.fragment_product_solution);
      sKeys.put("layout/fragment_purchased_0", R.layout.fragment_purchased);
      sKeys.put("layout/item_product_solution_pager_0", R.layout.item_product_solution_pager);
    }
  }
}
