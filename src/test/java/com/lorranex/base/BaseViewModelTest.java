/*
 * Checks BaseViewModel.isProductAvailable against a grid of product status and isLogin values in
 * three session states: with no user, with a child user and with a plain user. Each state shows
 * which isLogin levels it opens.
 */
package com.lorranex.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorranex.repository.model.ProductModel;
import com.lorranex.repository.model.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseViewModelTest {

    private final BaseViewModel model = new BaseViewModel(RuntimeEnvironment.getApplication());

    /**
     * Sets only the two fields the availability rule reads here and leaves every other
     * ProductModel field at its default.
     */
    private static ProductModel product(int status, int isLogin) {
        ProductModel product = new ProductModel();
        product.setProductStatus(status);
        product.setIsLogin(isLogin);
        return product;
    }

    @After
    public void logOut() {
        // userSession belongs to the model and holds the test's user, so clearing it after each
        // test keeps a user set here out of any later test.
        model.userSession.userInfo = null;
    }

    @Test
    public void productAvailabilityFollowsStatusAndLoginRule() {
        assertTrue(model.isProductAvailable(product(10, 0)));
        assertFalse(model.isProductAvailable(product(20, 0)));
        assertFalse(model.isProductAvailable(product(10, 1)));
        assertFalse(model.isProductAvailable(product(10, 2)));
        assertFalse(model.isProductAvailable(product(10, 3)));

        UserInfo child = new UserInfo();
        child.setChild(true);
        model.userSession.userInfo = child;
        // A child user opens level 1 but not 2. A plain UserInfo, whose child flag is left unset,
        // opens level 2 but not 3. No state shown here opens level 3 or status 20.
        assertTrue(model.isProductAvailable(product(10, 1)));
        assertFalse(model.isProductAvailable(product(10, 2)));

        model.userSession.userInfo = new UserInfo();
        assertTrue(model.isProductAvailable(product(10, 2)));
        assertFalse(model.isProductAvailable(product(10, 3)));
    }
}
