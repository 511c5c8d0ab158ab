/*
 * Carries one app content item: its ids, category, status, texts, time window, flags, attached
 * files and image digests, plus a local downloading flag. It holds no logic. AppAllInfo.updateData
 * matches items by getSysNo to replace a held item with a newer one or to append it.
 */
package com.lorranex.repository.model;

import java.io.Serializable;
import java.util.List;

public class AppContentModel implements Serializable {
    /**
     * SysNo is the identity that updateData compares with ==, which on a primitive long compares
     * values, so two items with equal SysNo count as the same content.
     */
    private long SysNo;
    private long TopicCategorySysNo;
    private int TopicContentType;
    private int TopicStatus;
    /**
     * Dates and times are kept as unparsed strings; nothing here checks their format or orders
     * them.
     */
    private String PublishDate;
    private String Title;
    private String Summary;
    private String SubTitle;
    private String Content;
    private String Keywords;
    private String Tag;
    /**
     * PageViews, IsTop and IsRed are strings, not numbers or booleans, so any numeric or yes/no
     * reading of them happens outside this class.
     */
    private String PageViews;
    private String StartTime;
    private String EndTime;
    private String IsTop;
    private String IsRed;
    private int Priority;
    /**
     * File and ImageMd5 are not imported, so they resolve to types in this package rather than
     * java.io.File. Serializing an item also needs these lists and their elements to be
     * serializable, or it throws NotSerializableException.
     */
    private List<File> FileList;
    private String TopicCategoryName;
    private String DefaultImage;

    private List<ImageMd5> ImageMd5List;

    /**
     * LastReplicationDate and InDateStr are separate strings, and this class does not relate them
     * to the AppAllInfo markers.
     */
    private String LastReplicationDate;
    private String InDateStr;
    /**
     * Starts false and changes only through setDownloading.
     */
    private boolean downloading;

    public String getContent() {
        return Content;
    }

    public String getDefaultImage() {
        return DefaultImage;
    }

    public String getEndTime() {
        return EndTime;
    }

    public List<File> getFileList() {
        return FileList;
    }

    public List<ImageMd5> getImageMd5List() {
        return ImageMd5List;
    }

    public String getInDateStr() {
        return InDateStr;
    }

    public String getIsRed() {
        return IsRed;
    }

    public String getIsTop() {
        return IsTop;
    }

    public String getKeywords() {
        return Keywords;
    }

    public String getLastReplicationDate() {
        return LastReplicationDate;
    }

    public String getPageViews() {
        return PageViews;
    }

    public int getPriority() {
        return Priority;
    }

    public String getPublishDate() {
        return PublishDate;
    }

    public String getStartTime() {
        return StartTime;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public String getSummary() {
        return Summary;
    }

    public long getSysNo() {
        return SysNo;
    }

    public String getTag() {
        return Tag;
    }

    public String getTitle() {
        return Title;
    }

    public String getTopicCategoryName() {
        return TopicCategoryName;
    }

    public long getTopicCategorySysNo() {
        return TopicCategorySysNo;
    }

    public int getTopicContentType() {
        return TopicContentType;
    }

    public int getTopicStatus() {
        return TopicStatus;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public void setDefaultImage(String DefaultImage) {
        this.DefaultImage = DefaultImage;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public void setFileList(List<File> FileList) {
        this.FileList = FileList;
    }

    public void setImageMd5List(List<ImageMd5> ImageMd5List) {
        this.ImageMd5List = ImageMd5List;
    }

    public void setInDateStr(String InDateStr) {
        this.InDateStr = InDateStr;
    }

    public void setIsRed(String IsRed) {
        this.IsRed = IsRed;
    }

    public void setIsTop(String IsTop) {
        this.IsTop = IsTop;
    }

    public void setKeywords(String Keywords) {
        this.Keywords = Keywords;
    }

    public void setLastReplicationDate(String LastReplicationDate) {
        this.LastReplicationDate = LastReplicationDate;
    }

    public void setPageViews(String PageViews) {
        this.PageViews = PageViews;
    }

    public void setPriority(int Priority) {
        this.Priority = Priority;
    }

    public void setPublishDate(String PublishDate) {
        this.PublishDate = PublishDate;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public void setSubTitle(String SubTitle) {
        this.SubTitle = SubTitle;
    }

    public void setSummary(String Summary) {
        this.Summary = Summary;
    }

    public void setSysNo(long SysNo) {
        this.SysNo = SysNo;
    }

    public void setTag(String Tag) {
        this.Tag = Tag;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setTopicCategoryName(String TopicCategoryName) {
        this.TopicCategoryName = TopicCategoryName;
    }

    public void setTopicCategorySysNo(long TopicCategorySysNo) {
        this.TopicCategorySysNo = TopicCategorySysNo;
    }

    public void setTopicContentType(int TopicContentType) {
        this.TopicContentType = TopicContentType;
    }

    public void setTopicStatus(int TopicStatus) {
        this.TopicStatus = TopicStatus;
    }
}
