/*
 * Holds one image record as a plain bean that can be passed between Android components either as a
 * Parcel or through Java serialization. Values go in through the setters or the no-argument
 * constructor. writeToParcel flattens them, and the Parcel constructor, reached through CREATOR,
 * rebuilds an equal copy by reading the same fields back in the same order.
 */
package com.lorranex.repository.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Both interfaces are implemented, so one instance can travel as a Parcelable extra or be written
 * with Java serialization. With no serialVersionUID declared, Java derives one from the class
 * shape, so changing the fields changes it.
 */
public class Image implements Parcelable, Serializable {
    private long SysNo;
    private String GroupID;
    private String Path;
    private int Priority;
    private String Name;
    private String Memo;
    private int Size;
    private int ImageShowPlatform;
    private boolean IsVisible;

    public long getSysNo() {
        return SysNo;
    }

    public String getGroupID() {
        return GroupID;
    }

    public String getPath() {
        return Path;
    }

    public int getPriority() {
        return Priority;
    }

    public void setSysNo(long sysNo) {
        SysNo = sysNo;
    }

    public void setGroupID(String groupID) {
        GroupID = groupID;
    }

    public void setPath(String path) {
        Path = path;
    }

    public void setPriority(int priority) {
        Priority = priority;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public int getSize() {
        return Size;
    }

    public void setSize(int size) {
        Size = size;
    }

    public boolean isVisible() {
        return IsVisible;
    }

    public void setVisible(boolean visible) {
        IsVisible = visible;
    }

    public int getImageShowPlatform() {
        return ImageShowPlatform;
    }

    public void setImageShowPlatform(int imageShowPlatform) {
        ImageShowPlatform = imageShowPlatform;
    }

    public Image() {
    }

    @Override
    public String toString() {
        // Only SysNo, GroupID, Path and Priority are printed; Name, Memo, Size, ImageShowPlatform
        // and the visibility flag are left out.
        return "Image{" +
                "SysNo=" + SysNo +
                ", GroupID='" + GroupID + '\'' +
                ", Path='" + Path + '\'' +
                ", Priority=" + Priority +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is a contract with the Parcel constructor: a long, four strings, three
        // ints, then one byte. Adding or reordering a field here without the same change there
        // shifts every later read.
        dest.writeLong(this.SysNo);
        dest.writeString(this.GroupID);
        dest.writeString(this.Name);
        dest.writeString(this.Path);
        dest.writeString(this.Memo);
        dest.writeInt(this.Size);
        dest.writeInt(this.Priority);
        dest.writeInt(this.ImageShowPlatform);
        // The flag is stored as a byte, 1 for true and 0 for false, and read back as true for any
        // nonzero byte.
        dest.writeByte(this.IsVisible ? (byte) 1 : (byte) 0);
    }

    protected Image(Parcel in) {
        this.SysNo = in.readLong();
        this.GroupID = in.readString();
        this.Name = in.readString();
        this.Path = in.readString();
        this.Memo = in.readString();
        this.Size = in.readInt();
        this.Priority = in.readInt();
        this.ImageShowPlatform = in.readInt();
        this.IsVisible = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Image> CREATOR = new Parcelable.Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel source) {
            return new Image(source);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
