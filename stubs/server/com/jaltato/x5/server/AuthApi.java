package com.jaltato.x5.server;

import com.google.gson.JsonObject;

/**
 * Token endpoint of the stand-in server (a plain sign-in stand-in): the app's client, named by
 * the Basic authorization, gets a token for itself with its own id and secret, or for a user with
 * the user's name and password (grant "password") or phone and login SMS code (grant "sms_code").
 */
class AuthApi {

    private final StubServer server;

    AuthApi(final StubServer server) {
        this.server = server;
        server.open("POST", "auth/oauth/token", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                return token(call);
            }
        });
    }

    private JsonObject token(StubServer.Call call) {
        JsonObject client = server.client(call.authorization);
        String username = call.param("username");
        String password = call.param("password");
        long userId;
        if ("sms_code".equals(call.param("grant_type"))) {
            JsonObject user = server.find("users", "phoneNumber", username);
            if (user == null || !server.sms.matches("login", username, password)) {
                throw new StubServer.ApiError(400, "invalid_grant", "手机号或验证码错误");
            }
            server.sms.use("login", username);
            userId = user.get("userId").getAsLong();
        } else if (!"password".equals(call.param("grant_type"))) {
            throw new StubServer.ApiError(400, "unsupported_grant_type", "Unsupported grant type: " + call.param("grant_type"));
        } else if (username.equals(client.get("id").getAsString()) && password.equals(client.get("secret").getAsString())) {
            userId = 0;
        } else {
            JsonObject user = server.find("users", "loginUsername", username);
            if (user == null || !password.equals(user.get("password").getAsString())) {
                throw new StubServer.ApiError(400, "invalid_grant", "用户名或密码错误");
            }
            userId = user.get("userId").getAsLong();
        }
        StubServer.Session session = server.newSession(userId);
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", session.token);
        answer.addProperty("token_type", "bearer");
        answer.addProperty("expires_in", StubServer.TOKEN_LIFETIME_MS / 1000);
        return answer;
    }
}
