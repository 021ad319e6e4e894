package com.jaltato.x5.server;

import com.google.gson.JsonObject;

/**
 * The caller's user centre record: the user's row (status, company, roles) without the password.
 */
class UserCenterApi {

    UserCenterApi(final StubServer server) {
        server.userRoute("GET", "api/user/center", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                JsonObject user = server.find("users", "userId", String.valueOf(call.session.userId));
                return StubServer.without(user, "password");
            }
        });
    }
}
