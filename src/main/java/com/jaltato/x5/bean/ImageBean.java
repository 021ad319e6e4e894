/*
 * Serializable holder for one image entry whose stored relative path is turned into a full address
 * each time it is read.
 */
package com.jaltato.x5.bean;

import com.jaltato.x5.api.ServerUrls;

import java.io.Serializable;

public class ImageBean implements Serializable {

    private String  rgiId;
    private String  rgiDesc;
    private String  rgiUrl;
    private boolean isLocalDelete;

    public String getRgiDesc() {

        return rgiDesc;
    }

    public String getRgiId() {

        return rgiId;
    }

    /** Base URL without its last character, followed by the relative image path. */
    public String getRgiUrl() {

        // substring(0, length - 1) throws if getBaseUrl returns an empty string, and a null rgiUrl
        // is appended as the text null. Passing this result back into setRgiUrl would prefix the
        // base twice.
        return ServerUrls.getBaseUrl()
                .substring(0, ServerUrls.getBaseUrl()
                        .length() - 1) + rgiUrl;
    }

    public boolean isLocalDelete() {

        return isLocalDelete;
    }

    public void setLocalDelete(boolean isLocalDelete) {

        this.isLocalDelete = isLocalDelete;
    }

    public void setRgiDesc(String rgiDesc) {

        this.rgiDesc = rgiDesc;
    }

    public void setRgiId(String rgiId) {

        this.rgiId = rgiId;
    }

    public void setRgiUrl(String rgiUrl) {

        this.rgiUrl = rgiUrl;
    }
}
