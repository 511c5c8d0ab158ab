/*
 * Holds a product's SysNo and name, and can be passed either through an Android Parcel or through
 * Java serialization.
 */
package com.lorranex.repository.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Product implements Parcelable, Serializable {
    private long SysNo;
    private String Name;

    public Product() {
    }

    /**
     * Reads the values in the same order that writeToParcel writes them, the long first and then
     * the String; reading them in the other order would misread the bytes.
     */
    protected Product(Parcel in) {
        SysNo = in.readLong();
        Name = in.readString();
    }

    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    public String getName() {
        return Name;
    }

    public long getSysNo() {
        return SysNo;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setSysNo(long sysNo) {
        SysNo = sysNo;
    }


    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(SysNo);
        dest.writeString(Name);
    }
}
