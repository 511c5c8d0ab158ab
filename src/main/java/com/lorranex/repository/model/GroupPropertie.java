/*
 * Represents one property value with its ids, name, value and image link. It can travel between
 * Android components as a Parcelable or through Java serialization. Identity rests on the PCSysNo
 * and ValueSysNo pair alone, because equals and hashCode ignore every other field. The Parcel
 * constructor and writeToParcel must keep the same field order.
 */
package com.lorranex.repository.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 属性
 */
public class GroupPropertie implements Parcelable, Serializable {
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // The same PCSysNo and ValueSysNo means equal even when CSysNo, Name, Value or ImageUrl
        // differ. A HashSet therefore keeps only the first of two such entries.
        return this.PCSysNo == ((GroupPropertie) obj).getPCSysNo() &&
                this.ValueSysNo == ((GroupPropertie) obj).getValueSysNo();
    }

    /**
     * Example: PCSysNo 2 and ValueSysNo 5 give 2 * 31 + 5 = 67. For sums beyond int range, the
     * cast keeps only the low 32 bits of the long result.
     */
    @Override
    public int hashCode() {
        // From the same pair as equals, so equal instances share a hash.
        return (int) (PCSysNo * 31 + ValueSysNo);
    }

    private long CSysNo;
    private long PCSysNo;
    private long ValueSysNo;
    private String Name;
    private String Value;
    private String ImageUrl;//图片
    public GroupPropertie() {
    }
    public long getCSysNo() {
        return CSysNo;
    }

    public void setCSysNo(long CSysNo) {
        this.CSysNo = CSysNo;
    }

    public long getPCSysNo() {
        return PCSysNo;
    }

    public void setPCSysNo(long PCSysNo) {
        this.PCSysNo = PCSysNo;
    }

    public long getValueSysNo() {
        return ValueSysNo;
    }

    public void setValueSysNo(long ValueSysNo) {
        this.ValueSysNo = ValueSysNo;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }

    public void setImageUrl(String imageUrl) {
        this.ImageUrl = imageUrl;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    /**
     * Reads three longs, then three strings, in exactly the order writeToParcel writes them.
     * Reordering either side shifts every later field.
     */
    protected GroupPropertie(Parcel in) {
        CSysNo = in.readLong();
        PCSysNo = in.readLong();
        ValueSysNo = in.readLong();
        Name = in.readString();
        Value = in.readString();
        ImageUrl = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel, and newArray
     * serves arrays of them.
     */
    public static final Creator<GroupPropertie> CREATOR = new Creator<GroupPropertie>() {
        @Override
        public GroupPropertie createFromParcel(Parcel in) {
            return new GroupPropertie(in);
        }

        @Override
        public GroupPropertie[] newArray(int size) {
            return new GroupPropertie[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(CSysNo);
        dest.writeLong(PCSysNo);
        dest.writeLong(ValueSysNo);
        dest.writeString(Name);
        dest.writeString(Value);
        dest.writeString(ImageUrl);
    }
}
