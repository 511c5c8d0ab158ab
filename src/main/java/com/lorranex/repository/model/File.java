/*
 * Describes one stored file: id, name, path, size, visibility, memo, a display-platform string, an
 * OSS path, a group id and a priority, each behind a plain getter and setter. It implements
 * Serializable for Java object serialization. Its simple name matches java.io.File, so code using
 * both must fully qualify one of them.
 */
package com.lorranex.repository.model;

import java.io.Serializable;

public class File implements Serializable {

    private long SysNo;
    private String Name;
    private String Path;
    private long Size;
    private boolean IsVisible;
    private String Memo;
    private String ImageShowPlatform;
    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        this.Memo = memo;
    }

    public long getSysNo() {
        return SysNo;
    }

    public void setSysNo(long SysNo) {
        this.SysNo = SysNo;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getPath() {
        return Path;
    }

    public void setPath(String Path) {
        this.Path = Path;
    }

    public long getSize() {
        return Size;
    }

    public void setSize(long Size) {
        this.Size = Size;
    }

    public boolean isVisible() {
        return IsVisible;
    }

    public void setVisible(boolean Visible) {
        IsVisible = Visible;
    }

    public void setImageShowPlatform(String ImageShowPlatform) {
        this.ImageShowPlatform = ImageShowPlatform;
    }

    public String getImageShowPlatform() {
        return ImageShowPlatform;
    }

    /**
     * OSSFilePath is kept apart from Path, and neither is derived from the other.
     */
    private String OSSFilePath;
    private String GroupID;
    /**
     * Priority is a primitive int, so it is 0 until setPriority is called.
     */
    private int Priority;
    public String getGroupID() {
        return GroupID;
    }
    public void setGroupID(String groupID) {
        this.GroupID = groupID;
    }
    public int getPriority() {
        return Priority;
    }
    public void setPriority(int priority) {
        this.Priority = priority;
    }
    public String getOSSFilePath() {
        return OSSFilePath;
    }

    public void setOSSFilePath(String OSSFilePath) {
        this.OSSFilePath = OSSFilePath;
    }
}
