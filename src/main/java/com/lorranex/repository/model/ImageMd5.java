/*
 * Carries an image's size, path name, path and MD5 value together with a company number, and can
 * be passed as a Parcel or with Java serialization. writeToParcel and the Parcel constructor,
 * reached through CREATOR, must handle the five fields in the same order: a long, an int, then
 * three strings.
 */
package com.lorranex.repository.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ImageMd5 implements Parcelable, Serializable {
    private long CompanySysNo;
    private int Size;
    private String PathName;
    private String Md5Value;
    private String Path;

    public long getCompanySysNo() {
        return CompanySysNo;
    }

    public int getSize() {
        return Size;
    }

    public String getPathName() {
        return PathName;
    }

    public String getMd5Value() {
        return Md5Value;
    }

    public String getPath() {
        return Path;
    }

    public void setCompanySysNo(long companySysNo) {
        CompanySysNo = companySysNo;
    }

    public void setSize(int size) {
        Size = size;
    }

    public void setPathName(String pathName) {
        PathName = pathName;
    }

    public void setMd5Value(String md5Value) {
        Md5Value = md5Value;
    }

    public void setPath(String path) {
        Path = path;
    }

    public ImageMd5() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reading back uses this exact sequence, so PathName, Md5Value and Path can't be reordered
        // on one side only without their values swapping on the other.
        dest.writeLong(this.CompanySysNo);
        dest.writeInt(this.Size);
        dest.writeString(this.PathName);
        dest.writeString(this.Md5Value);
        dest.writeString(this.Path);
    }

    protected ImageMd5(Parcel in) {
        this.CompanySysNo = in.readLong();
        this.Size = in.readInt();
        this.PathName = in.readString();
        this.Md5Value = in.readString();
        this.Path = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances from a
     * Parcel; newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<ImageMd5> CREATOR = new Parcelable.Creator<ImageMd5>() {
        @Override
        public ImageMd5 createFromParcel(Parcel source) {
            return new ImageMd5(source);
        }

        @Override
        public ImageMd5[] newArray(int size) {
            return new ImageMd5[size];
        }
    };
}
