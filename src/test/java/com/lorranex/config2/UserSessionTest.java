/*
 * Feeds UserSession.setPermissions a list of permission keys and checks which capability flags
 * turn on; the unrecognized key changes nothing. It then checks that clearSession nulls the user,
 * resets the flags and removes the stored userInfo entry from the yjj_config preferences.
 */
package com.lorranex.config2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorranex.repository.model.Permission;
import com.lorranex.repository.model.UserInfo;
import com.lorranex.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    private static Permission permission(String key) {
        Permission permission = new Permission();
        permission.setPermissionKey(key);
        return permission;
    }

    @Test
    public void permissionKeysSetFlagsAndClearSessionDropsThem() {
        // The session is a single shared instance, so the flags set here are the ones every caller
        // reads.
        UserSession session = UserSession.SessionHolder.getInstance();
        List<Permission> list = new ArrayList<>();
        list.add(permission("APP_ShareProductPicture"));
        list.add(permission("APP_PurchasePrice"));
        list.add(permission("APP_Unknown"));
        session.setPermissions(list);
        assertTrue(session.canSharePictures);
        assertTrue(session.canViewPurchasePrice);
        // Only the keys present in the list set flags, so user management and product editing stay
        // false.
        assertFalse(session.canManageUsers);
        assertFalse(session.canEditProducts);

        session.userInfo = new UserInfo();
        // commit() writes synchronously, so the entry exists before clearSession runs and the
        // later contains() check proves that clearSession removed it.
        SpUtils.getPreferences("yjj_config").edit().putString("userInfo", "{}").commit();
        session.clearSession();
        assertNull(session.userInfo);
        assertFalse(session.canSharePictures);
        assertFalse(session.canViewPurchasePrice);
        assertFalse(SpUtils.getPreferences("yjj_config").contains("userInfo"));
    }
}
