/*
 * Holds one String field, success, that reads "NO" until setSuccess changes it.
 */
package com.ralnera.helpeachother.model.data.request;

public class TestGsonRequest {
    String success = "NO";

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
