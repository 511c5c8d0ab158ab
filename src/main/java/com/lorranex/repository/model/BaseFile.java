/*
 * Pairs a temporary URL string with an arbitrary payload object, both replaceable through setters.
 */
package com.lorranex.repository.model;

import java.io.Serializable;

public class BaseFile implements Serializable {
    private String tempUrl;
    /**
     * Typed as Object, so serializing a BaseFile fails unless the payload's runtime class is
     * serializable.
     */
    private Object obj;

    public BaseFile(String tempUrl, Object obj) {
        this.tempUrl = tempUrl;
        this.obj = obj;
    }

    public Object getObj() {
        return obj;
    }

    public String getTempUrl() {
        return tempUrl;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public void setTempUrl(String tempUrl) {
        this.tempUrl = tempUrl;
    }
}
