/*
 * Adds a LoginData user, null until set, to the base result fields.
 */
package com.jaltato.x5.data;

public class LoginResultData extends BaseResultData {
    private LoginData user;

    public LoginData getUser() {
        return user;
    }

    public void setUser(LoginData user) {
        this.user = user;
    }
}
