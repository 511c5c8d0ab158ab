/*
 * Wraps one page of query results of any element type T with its paging counts and the page's sort
 * and summary text. It only stores values and does no paging math.
 */
package com.lorranex.repository.model;

import java.util.List;

public class MessageData<T> {
    private int draw; // 执行的片段
    private int recordsTotal; // 总记录数
    private int recordsFiltered; //查询得到的记录数
    private int PageIndex; //页码
    private int PageSize; // 当前页的长度
    /**
     * data is not checked against PageSize or recordsFiltered, and it stays null until setData is
     * called.
     */
    private List<T> data;
    private String Summary;
    private String SortFields;

    /**
     * T is fixed by the caller, so the same wrapper serves any list element type without casts.
     */
    public List<T> getData() {
        return data;
    }

    public int getDraw() {
        return draw;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public int getRecordsFiltered() {
        return recordsFiltered;
    }

    public int getRecordsTotal() {
        return recordsTotal;
    }

    public String getSortFields() {
        return SortFields;
    }

    public String getSummary() {
        return Summary;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public void setDraw(int draw) {
        this.draw = draw;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public void setRecordsFiltered(int recordsFiltered) {
        this.recordsFiltered = recordsFiltered;
    }

    public void setRecordsTotal(int recordsTotal) {
        this.recordsTotal = recordsTotal;
    }

    public void setSortFields(String sortFields) {
        SortFields = sortFields;
    }

    public void setSummary(String summary) {
        Summary = summary;
    }
}
