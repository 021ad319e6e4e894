package com.jaltato.x5.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The caller's user centre record: the user's row (status, company, roles) without the password.
 */
class UserCenterApi {

    UserCenterApi(final StubServer server) {
        server.userRoute("GET", "api/user/center", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                JsonObject user = server.find("users", "userId", String.valueOf(call.session.userId));
                JsonObject record = new JsonObject();
                for (Map.Entry<String, JsonElement> field : user.entrySet()) {
                    if (!"password".equals(field.getKey())) {
                        record.add(field.getKey(), field.getValue());
                    }
                }
                return record;
            }
        });
    }
}
