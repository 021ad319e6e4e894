/*
 * Pairs an AutoTokenData, given to the only constructor, with an int type and can be serialized.
 */
package com.jaltato.x5.data;

import java.io.Serializable;

public class LoginData implements Serializable {

    private AutoTokenData tokenData;
    /**
     * The constructor leaves this at 0 until setType is called.
     */
    private int type;

    public LoginData(AutoTokenData tokenData){
        this.tokenData = tokenData;
    }

    public AutoTokenData getTokenData() {
        return tokenData;
    }

    public int getType() {
        return type;
    }

    public void setTokenData(AutoTokenData tokenData) {
        this.tokenData = tokenData;
    }

    public void setType(int type) {
        this.type = type;
    }
}
