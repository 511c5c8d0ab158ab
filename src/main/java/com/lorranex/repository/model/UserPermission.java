/*
 * Groups three permission lists that are set and read separately, with no merging or filtering
 * between them. Each list is held by reference and stays null until its setter runs.
 */
package com.lorranex.repository.model;

import java.util.List;

public class UserPermission {

    /**
     * A null list is stored and returned as null, so callers must check before iterating.
     */
    private List<Permission> AllPermissionList;
    private List<Permission> DistributorProductMultipleList;
    private List<Permission> SysPermissionList;

    public List<Permission> getAllPermissionList() {
        return AllPermissionList;
    }

    public List<Permission> getDistributorProductMultipleList() {
        return DistributorProductMultipleList;
    }

    public List<Permission> getSysPermissionList() {
        return SysPermissionList;
    }

    public void setAllPermissionList(List<Permission> allPermissionList) {
        AllPermissionList = allPermissionList;
    }

    public void setDistributorProductMultipleList(List<Permission> distributorProductMultipleList) {
        DistributorProductMultipleList = distributorProductMultipleList;
    }

    public void setSysPermissionList(List<Permission> sysPermissionList) {
        SysPermissionList = sysPermissionList;
    }
}
