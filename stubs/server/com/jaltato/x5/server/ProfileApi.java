package com.jaltato.x5.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The user centre of the stand-in server: the caller's record (the user's row without the
 * password), and its forms: profile, common vehicle, phone change (an SMS code sent to the new
 * number), and the ID certification: its two photos uploaded as multipart forms, stored and
 * served back by URL (FileStore), and its submission, which puts the user's certification
 * under review (personIdConfirmed "1"). The profile and phone forms come with the app's own
 * token and name the user by userId; the others with the user's token.
 */
class ProfileApi {

    private final StubServer server;

    ProfileApi(final StubServer server) {
        this.server = server;
        server.userRoute("GET", "api/user/center", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                return StubServer.without(server.user(call), "password");
            }
        });
        server.route("POST", "api/user/info", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                JsonObject user = byId(call.param("userId"));
                user.addProperty("userName", call.bodyField("userName"));
                user.addProperty("personId", call.bodyField("personId"));
                user.addProperty("email", call.bodyField("email"));
                return StubServer.ok();
            }
        });
        server.userRoute("POST", "api/user/vehicle", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                if (call.param("truckNo").trim().isEmpty()) {
                    throw StubServer.badRequest("请输入车号");
                }
                server.user(call).addProperty("favoriteTruckno", call.param("truckNo").trim());
                return StubServer.ok();
            }
        });
        server.route("POST", "api/sms/phone", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                server.sms.send("phone", freePhone(call.bodyField("phoneNumber")));
                return StubServer.ok();
            }
        });
        server.route("POST", "api/user/phone", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                String phone = call.bodyField("phoneNumber");
                server.sms.check("phone", phone, call.bodyField("smsCode"));
                byId(call.param("userId")).addProperty("phoneNumber", freePhone(phone));
                server.sms.use("phone", phone);
                return StubServer.ok();
            }
        });
        server.userRoute("GET", "api/user/certification", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                return StubServer.data(certification(call));
            }
        });
        server.userRoute("POST", "api/user/certification/pics", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                return upload(call);
            }
        });
        server.userRoute("POST", "api/user/certification/submit", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                JsonObject cert = certification(call);
                if (call.bodyField("name").isEmpty() || !call.bodyField("no").matches(".{15}|.{18}")) {
                    throw StubServer.badRequest("请输入真实姓名和15位或18位身份证号码");
                }
                if (cert.getAsJsonArray("pics").size() < 2) {
                    throw StubServer.badRequest("请上传身份证正反面照片");
                }
                cert.addProperty("userName", call.bodyField("name"));
                cert.addProperty("certNo", call.bodyField("no"));
                cert.addProperty("certDate", call.bodyField("startDate"));
                cert.addProperty("certEdate", call.bodyField("endDate"));
                JsonObject user = server.user(call);
                user.addProperty("personId", call.bodyField("no"));
                user.addProperty("personIdConfirmed", "1");
                return StubServer.ok();
            }
        });
    }

    private JsonObject byId(String userId) {
        JsonObject user = server.find("users", "userId", userId);
        if (user == null) {
            throw StubServer.badRequest("用户不存在");
        }
        return user;
    }

    private String freePhone(String phone) {
        if (server.find("users", "phoneNumber", phone) != null) {
            throw StubServer.badRequest("该手机号已被注册");
        }
        return phone;
    }

    /** The caller's certification record, made empty on first use. */
    private JsonObject certification(StubServer.Call call) {
        JsonObject cert = server.find("certifications", "userId", String.valueOf(call.session.userId));
        if (cert == null) {
            cert = new JsonObject();
            cert.addProperty("userId", call.session.userId);
            cert.add("pics", new JsonArray());
            server.db.getAsJsonArray("certifications").add(cert);
        }
        return cert;
    }

    /** Stores the photo of one side ("100801" front, "100802" back), replacing the earlier one; it is served at its URL. */
    private JsonObject upload(StubServer.Call call) {
        FileStore.Stored file = server.files.store(call, "file");
        String side = call.param("position");
        if (!side.matches("10080[12]")) {
            throw StubServer.badRequest("上传失败");
        }
        JsonArray pics = certification(call).getAsJsonArray("pics");
        for (JsonElement pic : pics) {
            if (side.equals(pic.getAsJsonObject().get("uctpOrder").getAsString())) {
                pics.remove(pic);
                break;
            }
        }
        JsonObject pic = new JsonObject();
        pic.addProperty("uctpOrder", side);
        pic.addProperty("uctpUrl", file.path);
        pics.add(pic);
        return StubServer.ok();
    }
}
