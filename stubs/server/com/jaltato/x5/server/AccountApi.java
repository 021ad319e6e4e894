package com.jaltato.x5.server;

import com.google.gson.JsonObject;

/**
 * Accounts of the stand-in server: the SMS codes for login, registration and password recovery
 * (sent, kept and checked by SmsCodes), registration, which refuses a taken name or phone, and the
 * password change. All take the app's client token or a user's.
 */
class AccountApi {

    private final StubServer server;

    AccountApi(final StubServer server) {
        this.server = server;
        server.route("POST", "api/sms/login", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                String phone = call.bodyField("phoneNumber");
                userByPhone(phone);
                server.sms.send("login", phone);
                return StubServer.ok();
            }
        });
        server.route("POST", "api/sms/register", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                return sent("register", call.bodyField("phoneNumber"));
            }
        });
        server.route("POST", "api/sms/register/verify", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                server.sms.check("register", call.bodyField("phoneNumber"), call.bodyField("smsCode"));
                return StubServer.ok();
            }
        });
        server.route("POST", "api/user/register", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                return register(call);
            }
        });
        server.route("POST", "api/sms/password", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                String phone = call.bodyField("phoneNumber");
                userByPhone(phone);
                return sent("password", phone);
            }
        });
        server.route("POST", "api/sms/password/verify", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                server.sms.check("password", call.bodyField("phoneNumber"), call.bodyField("SMSCode"));
                return StubServer.ok();
            }
        });
        server.route("POST", "api/user/password", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                String phone = call.bodyField("phoneNumber");
                String password = call.bodyField("password");
                server.sms.check("password", phone, call.bodyField("smsCode"));
                if (password.isEmpty()) {
                    throw StubServer.badRequest("请输入密码");
                }
                userByPhone(phone).addProperty("password", password);
                server.sms.use("password", phone);
                return StubServer.ok();
            }
        });
    }

    private JsonObject register(StubServer.Call call) {
        String name = call.bodyField("loginUsername");
        String phone = call.bodyField("phoneNumber");
        String password = call.bodyField("password");
        server.sms.check("register", phone, call.bodyField("smsCode"));
        if (name.isEmpty() || password.isEmpty()) {
            throw StubServer.badRequest("请输入账户名和密码");
        }
        if (server.find("users", "loginUsername", name) != null) {
            throw StubServer.badRequest("该账户名已被注册");
        }
        if (server.find("users", "phoneNumber", phone) != null) {
            throw StubServer.badRequest("该手机号已被注册");
        }
        JsonObject user = new JsonObject();
        user.addProperty("userId", server.nextId("users", "userId"));
        user.addProperty("loginUsername", name);
        user.addProperty("password", password);
        user.addProperty("phoneNumber", phone);
        user.addProperty("userName", "");
        user.addProperty("notice", "true".equals(call.param("notice")));
        server.db.getAsJsonArray("users").add(user);
        server.sms.use("register", phone);
        return StubServer.without(user, "password");
    }

    private JsonObject userByPhone(String phone) {
        JsonObject user = server.find("users", "phoneNumber", phone);
        if (user == null) {
            throw StubServer.badRequest("该手机号未注册");
        }
        return user;
    }

    /** The answer to a code sent for registration or a password change: the code itself goes by SMS alone. */
    private JsonObject sent(String purpose, String phone) {
        server.sms.send(purpose, phone);
        JsonObject answer = new JsonObject();
        answer.addProperty("phoneNumber", phone);
        return answer;
    }
}
