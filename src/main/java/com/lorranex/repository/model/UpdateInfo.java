/*
 * Holds update data as four text fields and derives one flag, isForce, from the force-download
 * field.
 */
package com.lorranex.repository.model;

import android.text.TextUtils;

public class UpdateInfo {

    private String Apk;
    private String DistributorForceDownloadData;
    private String Memo;
    private String Version;

    public String getApk() {
        return Apk;
    }

    public String getDistributorForceDownloadData() {
        return DistributorForceDownloadData;
    }

    public String getMemo() {
        return Memo;
    }

    public String getVersion() {
        return Version;
    }

    public boolean isForce() {
        // Returns true only when DistributorForceDownloadData is neither null nor empty. Null or
        // "" gives false, while a single space gives true, because TextUtils.isEmpty checks
        // length, not content.
        return !TextUtils.isEmpty(DistributorForceDownloadData);
    }

    public void setApk(String apk) {
        Apk = apk;
    }

    public void setDistributorForceDownloadData(String distributorForceDownloadData) {
        DistributorForceDownloadData = distributorForceDownloadData;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public void setVersion(String version) {
        Version = version;
    }
}
