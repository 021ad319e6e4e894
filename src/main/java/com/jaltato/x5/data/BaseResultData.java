/*
 * Carries a status, an error and an error description as nullable strings for the result types
 * that extend it, and can be serialized.
 */
package com.jaltato.x5.data;

import java.io.Serializable;

public class BaseResultData implements Serializable {
    private String status;
    private String error;
    private String error_description;

    public String getError() {
        return error;
    }

    public String getError_description() {
        return error_description;
    }

    public String getStatus() {
        return status;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setError_description(String error_description) {
        this.error_description = error_description;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // The prefix is literal text, so subclasses that don't override this still print as
        // BaseResultData and show only these three fields.
        return "BaseResultData{" +
                "status='" + status + '\'' +
                ", error='" + error + '\'' +
                ", error_description=" + error_description +
                '}';
    }
}
