/*
 * Holds one pair of strings, Key and Value, and passes it between Android components as a Parcel.
 */
package com.lorranex.repository.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unlike the image classes it implements only Parcelable, not Serializable.
 */
public class KeyValue implements Parcelable {
    private String Key;
    private String Value;

    public String getKey() {
        return Key;
    }

    public String getValue() {
        return Value;
    }

    public void setKey(String key) {
        Key = key;
    }

    public void setValue(String value) {
        Value = value;
    }

    public KeyValue() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Key must be written before Value because the Parcel constructor reads them back in that
        // order.
        dest.writeString(this.Key);
        dest.writeString(this.Value);
    }

    protected KeyValue(Parcel in) {
        this.Key = in.readString();
        this.Value = in.readString();
    }

    public static final Parcelable.Creator<KeyValue> CREATOR = new Parcelable.Creator<KeyValue>() {
        @Override
        public KeyValue createFromParcel(Parcel source) {
            return new KeyValue(source);
        }

        @Override
        public KeyValue[] newArray(int size) {
            return new KeyValue[size];
        }
    };
}
