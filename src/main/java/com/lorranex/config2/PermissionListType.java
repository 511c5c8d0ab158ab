/*
 * A Gson TypeToken that captures List<Permission> so the element type survives erasure during
 * deserialization, and that also keeps a UserSession reference.
 */
package com.lorranex.config2;

import com.google.gson.reflect.TypeToken;
import com.lorranex.repository.model.Permission;

import java.util.List;

public final class PermissionListType extends TypeToken<List<Permission>> {

    final UserSession session;

    public PermissionListType(UserSession session) {
        super();
        this.session = session;
    }
}
