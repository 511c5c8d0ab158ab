/*
 * Carries the result of a permission check as plain fields with getters and setters: the
 * permission's key, name and SysNo, plus whether it was granted.
 */
package com.lorranex.repository.model;

public class PermissionState {
    private boolean HasPermission;
    private String PermissionKey;
    private String PermissionName;
    /**
     * This is a long, so an int SysNo, such as the one from Permission, widens into it without a
     * cast.
     */
    private long PermissionSysNo;

    public String getPermissionKey() {
        return PermissionKey;
    }

    public String getPermissionName() {
        return PermissionName;
    }

    public long getPermissionSysNo() {
        return PermissionSysNo;
    }

    public boolean isHasPermission() {
        return HasPermission;
    }

    public void setHasPermission(boolean hasPermission) {
        this.HasPermission = hasPermission;
    }

    public void setPermissionKey(String permissionKey) {
        this.PermissionKey = permissionKey;
    }

    public void setPermissionName(String permissionName) {
        this.PermissionName = permissionName;
    }

    public void setPermissionSysNo(long permissionSysNo) {
        this.PermissionSysNo = permissionSysNo;
    }
}
