/*
 * Holds one tag record and lets Android pass it between components as a Parcelable. writeToParcel
 * writes the seven fields in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order. Adding or reordering a field means changing both methods
 * together, or values land in the wrong fields.
 */
package com.lorranex.repository.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Tag implements Parcelable {

    private long SysNo;
    private String Name;
    /**
     * IsValid is a String, and getIsValid() returns that String, not a boolean.
     */
    private String IsValid;
    private long CompanySysNo;
    private long EditUserSysNo;
    private String EditUserName;
    private String Code;


    public Tag() {
    }

    /**
     * Reads must follow writeToParcel exactly: long, String, String, long, long, String, String.
     * Null Strings survive the round trip because Parcel writes and reads null strings.
     */
    protected Tag(Parcel in) {
        SysNo = in.readLong();
        Name = in.readString();
        IsValid = in.readString();
        CompanySysNo = in.readLong();
        EditUserSysNo = in.readLong();
        EditUserName = in.readString();
        Code = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(SysNo);
        dest.writeString(Name);
        dest.writeString(IsValid);
        dest.writeLong(CompanySysNo);
        dest.writeLong(EditUserSysNo);
        dest.writeString(EditUserName);
        dest.writeString(Code);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the tag holds no file descriptors.
        return 0;
    }

    public String getCode() {
        return Code;
    }

    public long getCompanySysNo() {
        return CompanySysNo;
    }

    public String getEditUserName() {
        return EditUserName;
    }

    public long getEditUserSysNo() {
        return EditUserSysNo;
    }

    public String getName() {
        return Name;
    }

    public long getSysNo() {
        return SysNo;
    }

    public String getIsValid() {
        return IsValid;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setCompanySysNo(long companySysNo) {
        CompanySysNo = companySysNo;
    }

    public void setEditUserName(String editUserName) {
        EditUserName = editUserName;
    }

    public void setEditUserSysNo(long editUserSysNo) {
        EditUserSysNo = editUserSysNo;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setSysNo(long sysNo) {
        SysNo = sysNo;
    }

    public void setIsValid(String isValid) {
        IsValid = isValid;
    }


    /**
     * Android looks up this field by the exact name CREATOR when unparceling, and newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<Tag> CREATOR = new Creator<Tag>() {
        @Override
        public Tag createFromParcel(Parcel in) {
            return new Tag(in);
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };

}
