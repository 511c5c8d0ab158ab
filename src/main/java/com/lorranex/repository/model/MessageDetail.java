/*
 * Holds the details of one pushed message: its title and content, coded type, range, push method
 * and per-platform status, delivery and view counts, and who created or edited it and when. Each
 * coded int sits beside a text field, such as Type and TypeStr, and the setters fill every field
 * independently, so nothing keeps a code and its text in agreement. Dates and times are kept as
 * strings in two forms, a raw value and a Str variant, and no method parses or compares them.
 */
package com.lorranex.repository.model;

/**
 * Not Parcelable or Serializable, unlike the image and key-value models, so it can't be put into
 * an Intent or Bundle through those interfaces as it stands.
 */
public class MessageDetail {

    private long SysNo;
    private String Title;
    private String Content;
    private int Type;
    private String TypeStr;
    /**
     * Range is an int code with RangeStr as its text; which codes exist is not defined here.
     */
    private int Range;
    private String PushTimeStr;
    private int PushMethod;
    private String PushMethodStr;
    /**
     * Android and iOS status are held separately, each as a code and its text, so a message can be
     * in a different state on each platform.
     */
    private int Status_Android;
    private String Status_AndroidStr;
    private int Status_IOS;
    private String Status_IOSStr;
    /**
     * The two message ID strings are kept per platform; they are only stored and returned.
     */
    private String Baidu_MessageID_Android;
    private String Baidu_MessageID_IOS;
    /**
     * ArrivedCount and ViewedCount are plain ints that change only through their setters; nothing
     * here checks that views do not exceed arrivals.
     */
    private int ArrivedCount;
    private int ViewedCount;
    /**
     * IsViewd is an int rather than a boolean, so callers compare it against a number; the class
     * gives it no meaning of its own.
     */
    private int IsViewd;
    private String InUserName;
    private String EditUserName;
    private String Tags;
    private String RangeStr;
    private String EditDateStr;
    private String InDateStr;

    /**
     * InDate, EditDate and PushTime keep the raw strings, while InDateStr, EditDateStr and
     * PushTimeStr keep a second form; both forms are set independently.
     */
    private String InDate;
    private String EditDate;
    private String PushTime;

    /**
     * EditUserSysNo is a String while InUserSysNo and CompanySysNo are long, so code comparing
     * editor and creator numbers must convert one side.
     */
    private String EditUserSysNo;
    private long CompanySysNo;
    private long InUserSysNo;

    public void setSysNo(long sysNo) {
        SysNo = sysNo;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setType(int type) {
        Type = type;
    }

    public void setTypeStr(String typeStr) {
        TypeStr = typeStr;
    }

    public void setRange(int range) {
        Range = range;
    }

    public void setPushTimeStr(String pushTimeStr) {
        PushTimeStr = pushTimeStr;
    }

    public void setPushMethod(int pushMethod) {
        PushMethod = pushMethod;
    }

    public void setPushMethodStr(String pushMethodStr) {
        PushMethodStr = pushMethodStr;
    }

    public void setStatus_Android(int status_Android) {
        Status_Android = status_Android;
    }

    public void setStatus_AndroidStr(String status_AndroidStr) {
        Status_AndroidStr = status_AndroidStr;
    }

    public void setStatus_IOS(int status_IOS) {
        Status_IOS = status_IOS;
    }

    public void setStatus_IOSStr(String status_IOSStr) {
        Status_IOSStr = status_IOSStr;
    }

    public void setBaidu_MessageID_Android(String baidu_MessageID_Android) {
        Baidu_MessageID_Android = baidu_MessageID_Android;
    }

    public void setBaidu_MessageID_IOS(String baidu_MessageID_IOS) {
        Baidu_MessageID_IOS = baidu_MessageID_IOS;
    }

    public void setArrivedCount(int arrivedCount) {
        ArrivedCount = arrivedCount;
    }

    public void setViewedCount(int viewedCount) {
        ViewedCount = viewedCount;
    }

    public void setIsViewd(int isViewd) {
        IsViewd = isViewd;
    }

    public void setInUserName(String inUserName) {
        InUserName = inUserName;
    }

    public void setEditUserName(String editUserName) {
        EditUserName = editUserName;
    }

    public void setCompanySysNo(long companySysNo) {
        CompanySysNo = companySysNo;
    }

    public void setInUserSysNo(long inUserSysNo) {
        InUserSysNo = inUserSysNo;
    }

    public void setEditUserSysNo(String editUserSysNo) {
        EditUserSysNo = editUserSysNo;
    }

    public void setInDate(String inDate) {
        InDate = inDate;
    }

    public void setEditDate(String editDate) {
        EditDate = editDate;
    }

    public void setTags(String tags) {
        Tags = tags;
    }

    public void setRangeStr(String rangeStr) {
        RangeStr = rangeStr;
    }

    public void setEditDateStr(String editDateStr) {
        EditDateStr = editDateStr;
    }

    public void setInDateStr(String inDateStr) {
        InDateStr = inDateStr;
    }

    public void setPushTime(String pushTime) {
        PushTime = pushTime;
    }

    public String getInDate() {
        return InDate;
    }

    public String getEditDate() {
        return EditDate;
    }

    public String getPushTime() {
        return PushTime;
    }

    public long getSysNo() {
        return SysNo;
    }

    public String getTitle() {
        return Title;
    }

    public String getContent() {
        return Content;
    }

    public int getType() {
        return Type;
    }

    public String getTypeStr() {
        return TypeStr;
    }

    public int getRange() {
        return Range;
    }

    public String getPushTimeStr() {
        return PushTimeStr;
    }

    public int getPushMethod() {
        return PushMethod;
    }

    public String getPushMethodStr() {
        return PushMethodStr;
    }

    public int getStatus_Android() {
        return Status_Android;
    }

    public String getStatus_AndroidStr() {
        return Status_AndroidStr;
    }

    public int getStatus_IOS() {
        return Status_IOS;
    }

    public String getStatus_IOSStr() {
        return Status_IOSStr;
    }

    public String getBaidu_MessageID_Android() {
        return Baidu_MessageID_Android;
    }

    public String getBaidu_MessageID_IOS() {
        return Baidu_MessageID_IOS;
    }

    public int getArrivedCount() {
        return ArrivedCount;
    }

    public int getViewedCount() {
        return ViewedCount;
    }

    public int getIsViewd() {
        return IsViewd;
    }


    public String getInUserName() {
        return InUserName;
    }

    public String getEditUserName() {
        return EditUserName;
    }

    public long getCompanySysNo() {
        return CompanySysNo;
    }


    public long getInUserSysNo() {
        return InUserSysNo;
    }

    public String getEditUserSysNo() {
        return EditUserSysNo;
    }

    public String getTags() {
        return Tags;
    }

    public String getRangeStr() {
        return RangeStr;
    }

    public String getEditDateStr() {
        return EditDateStr;
    }

    public String getInDateStr() {
        return InDateStr;
    }
}
