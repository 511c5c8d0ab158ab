/*
 * Generic wrapper for a service response that carries a success flag, a code and message, the
 * payload both as a typed value and as a string, and a total record count. The accessors only
 * store and return values.
 */
package com.lorranex.repository.model;

public class ResponseData<T> {
    private boolean success;
    private String code;
    private String message;
    private T data;
    private String dataStr;
    private int recordsTotal;

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getDataStr() {
        return dataStr;
    }

    public String getMessage() {
        return message;
    }

    public int getRecordsTotal() {
        return recordsTotal;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setDataStr(String dataStr) {
        this.dataStr = dataStr;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRecordsTotal(int recordsTotal) {
        this.recordsTotal = recordsTotal;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Prints data through its own toString and leaves recordsTotal out.
     */
    @Override
    public String toString() {
        return "ResponseData{" +
                "success=" + success +
                ", code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", dataStr='" + dataStr + '\'' +
                '}';
    }
}
