/*
 * Holds an id, a text value and a priority, and can be passed between Android components as a
 * Parcelable. The Parcel constructor must read the three fields in the order writeToParcel writes
 * them: long, String, int.
 */
package com.lorranex.repository.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Value implements Parcelable {

    private long SysNo;
    /**
     * Inside this class, the simple name Value in an expression means this field, because Java
     * resolves a name as a variable before a type; in new Value(...) it still names the class.
     */
    private String Value;
    private int Priority;

    public Value(long sysNo, String value, int priority) {
        SysNo = sysNo;
        Value = value;
        Priority = priority;
    }

    public Value() {
    }

    /**
     * Leaves Priority at its default of 0.
     */
    public Value(long sysNo, String value) {
        SysNo = sysNo;
        Value = value;
    }

    protected Value(Parcel in) {
        SysNo = in.readLong();
        Value = in.readString();
        Priority = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(SysNo);
        dest.writeString(Value);
        dest.writeInt(Priority);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Value> CREATOR = new Creator<Value>() {
        @Override
        public Value createFromParcel(Parcel in) {
            return new Value(in);
        }

        @Override
        public Value[] newArray(int size) {
            return new Value[size];
        }
    };

    public int getPriority() {
        return Priority;
    }

    public long getSysNo() {
        return SysNo;
    }

    public String getValue() {
        return Value;
    }

    public void setPriority(int priority) {
        Priority = priority;
    }

    public void setSysNo(long sysNo) {
        SysNo = sysNo;
    }

    public void setValue(String value) {
        Value = value;
    }
}
