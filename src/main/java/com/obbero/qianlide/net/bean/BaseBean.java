/*
 * Gson fills these private fields straight from the JSON answer, since they have no setters; every
 * other answer bean here extends this one.
 */
package com.obbero.qianlide.net.bean;

/**
 * Fields every answer carries: status "200" is success, anything else is an error.
 */
public class BaseBean {
    private String status;
    private String message;
    private String error;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getError() {
        return error;
    }
}
