/*
 * Describes one feedback entry: who submitted it, which parent and feedback companies it concerns,
 * a phone number, the text, a bug flag and a status. Each company and the status come as both a
 * number and a display string. These are kept in separate fields with no link between them. Unlike
 * Customer and File, the class does not implement Serializable.
 */
package com.lorranex.repository.model;

public class FeedBackMessage {

    /**
     * Ids are primitive longs and read 0 until they are set.
     */
    private long SysNo;
    private long InUserSysNo;
    /**
     * Two company ids are kept, each paired with its own name field below. Setting an id does not
     * update its name.
     */
    private long ParentCompanySysNo;
    private long FeedbackCompanySysNo;
    /**
     * Primitive flag, false until it is set.
     */
    private boolean SoftBug;
    private String Phone;
    private String Description;
    /**
     * Status is an int with a default of 0. StatusStr is set on its own and is not computed from
     * Status.
     */
    private int Status;
    private String ParentCompanyName;
    private String InDateStr;
    private String InUserName;
    private String StatusStr;
    private String FeedbackCompanyName;

    public long getSysNo() {
        return SysNo;
    }

    public void setSysNo(long SysNo) {
        this.SysNo = SysNo;
    }

    public long getInUserSysNo() {
        return InUserSysNo;
    }

    public void setInUserSysNo(long InUserSysNo) {
        this.InUserSysNo = InUserSysNo;
    }

    public long getParentCompanySysNo() {
        return ParentCompanySysNo;
    }

    public void setParentCompanySysNo(long ParentCompanySysNo) {
        this.ParentCompanySysNo = ParentCompanySysNo;
    }

    public long getFeedbackCompanySysNo() {
        return FeedbackCompanySysNo;
    }

    public void setFeedbackCompanySysNo(long FeedbackCompanySysNo) {
        this.FeedbackCompanySysNo = FeedbackCompanySysNo;
    }

    public boolean isSoftBug() {
        return SoftBug;
    }

    public void setSoftBug(boolean SoftBug) {
        this.SoftBug = SoftBug;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getParentCompanyName() {
        return ParentCompanyName;
    }

    public void setParentCompanyName(String ParentCompanyName) {
        this.ParentCompanyName = ParentCompanyName;
    }

    public String getInDateStr() {
        return InDateStr;
    }

    public void setInDateStr(String InDateStr) {
        this.InDateStr = InDateStr;
    }

    public String getInUserName() {
        return InUserName;
    }

    public void setInUserName(String InUserName) {
        this.InUserName = InUserName;
    }

    public String getStatusStr() {
        return StatusStr;
    }

    public void setStatusStr(String StatusStr) {
        this.StatusStr = StatusStr;
    }

    public String getFeedbackCompanyName() {
        return FeedbackCompanyName;
    }

    public void setFeedbackCompanyName(String FeedbackCompanyName) {
        this.FeedbackCompanyName = FeedbackCompanyName;
    }
}
