/*
 * Holds one product series as its id, its name and a float Multiple, with plain accessors.
 */
package com.lorranex.repository.model;

public class Series {

    /**
     * Multiple : 0.0
     * ProductSeriesSysNo : 0
     * SeriesName :
     */

    private float Multiple;
    private long ProductSeriesSysNo;
    private String SeriesName;

    /**
     * Returns the raw float; the class never applies it to anything.
     */
    public float getMultiple() {
        return Multiple;
    }

    public long getProductSeriesSysNo() {
        return ProductSeriesSysNo;
    }

    public String getSeriesName() {
        return SeriesName;
    }

    public void setMultiple(float multiple) {
        Multiple = multiple;
    }

    public void setProductSeriesSysNo(long productSeriesSysNo) {
        ProductSeriesSysNo = productSeriesSysNo;
    }

    public void setSeriesName(String seriesName) {
        SeriesName = seriesName;
    }
}
