/*
 * Adds the access token to the common result fields of the auth server's reply.
 */
package com.jaltato.x5.data;

/**
 * Token issued by the auth server. Gson fills access_token by field name.
 */
public class AutoTokenData extends BaseResultData {

    /**
     * Stays null when the reply lacks this key.
     */
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
