/*
 * Describes one common product image as plain fields with getters and setters: its path, name,
 * group, size, priority and visibility. Unlike Product, it implements neither Parcelable nor
 * Serializable, so as it stands it cannot be written to a Parcel or serialized.
 */
package com.lorranex.repository.model;

public class ProductCommonImage {
    private String GroupID;
    private int ImageShowPlatform;
    /**
     * The boolean's accessors are named isVisible and setVisible rather than after the field, so
     * JavaBeans-style property mapping sees a property called visible.
     */
    private boolean IsVisible;
    private String Memo;
    private String Name;
    private String Path;
    private int Priority;
    private int Size;
    private long SysNo;

    public String getGroupID() {
        return GroupID;
    }

    public int getImageShowPlatform() {
        return ImageShowPlatform;
    }

    public String getMemo() {
        return Memo;
    }

    public String getName() {
        return Name;
    }

    public String getPath() {
        return Path;
    }

    public int getPriority() {
        return Priority;
    }

    public int getSize() {
        return Size;
    }

    public long getSysNo() {
        return SysNo;
    }

    public boolean isVisible() {
        return IsVisible;
    }

    public void setGroupID(String groupID) {
        this.GroupID = groupID;
    }

    public void setImageShowPlatform(int imageShowPlatform) {
        this.ImageShowPlatform = imageShowPlatform;
    }

    public void setMemo(String memo) {
        this.Memo = memo;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setPath(String path) {
        this.Path = path;
    }

    public void setPriority(int priority) {
        this.Priority = priority;
    }

    public void setSize(int size) {
        this.Size = size;
    }

    public void setSysNo(long sysNo) {
        this.SysNo = sysNo;
    }

    public void setVisible(boolean visible) {
        this.IsVisible = visible;
    }
}
