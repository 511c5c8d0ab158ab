/*
 * Holds one common product property: a name, its list of Value entries and two SysNo fields. It
 * passes through a Parcel by writing the four fields in a fixed order, and the Parcel constructor
 * reads them back in that same order.
 */
package com.lorranex.repository.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class ProductCommonPropertie implements Parcelable, Serializable {
    /**
     * CSysNo is a String while PCSysNo is a long, so they are written with writeString and
     * writeLong respectively.
     */
    private String CSysNo;
    private long PCSysNo;
    private String Name;
    private List<Value> ValueList;

    public ProductCommonPropertie() {
    }

    protected ProductCommonPropertie(Parcel in) {
        CSysNo = in.readString();
        PCSysNo = in.readLong();
        Name = in.readString();
        // The typed list is rebuilt with Value.CREATOR. A null list written by writeTypedList
        // comes back as null, and an empty list comes back as an empty ArrayList.
        ValueList = in.createTypedArrayList(Value.CREATOR);
    }

    public static final Creator<ProductCommonPropertie> CREATOR = new Creator<ProductCommonPropertie>() {
        @Override
        public ProductCommonPropertie createFromParcel(Parcel in) {
            return new ProductCommonPropertie(in);
        }

        @Override
        public ProductCommonPropertie[] newArray(int size) {
            return new ProductCommonPropertie[size];
        }
    };

    public String getCSysNo() {
        return CSysNo;
    }

    public String getName() {
        return Name;
    }

    public long getPCSysNo() {
        return PCSysNo;
    }

    public List<Value> getValueList() {
        return ValueList;
    }

    public void setCSysNo(String CSysNo) {
        this.CSysNo = CSysNo;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setPCSysNo(long PCSysNo) {
        this.PCSysNo = PCSysNo;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up here.
     */
    public void setValueList(List<Value> ValueList) {
        this.ValueList = ValueList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CSysNo);
        dest.writeLong(PCSysNo);
        dest.writeString(Name);
        dest.writeTypedList(ValueList);
    }
}
