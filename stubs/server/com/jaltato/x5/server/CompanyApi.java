package com.jaltato.x5.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Joining a company, in the stand-in server: companies looked up by type and (part of) their
 * code, the caller's join application with its roles (1 operator, 2 driver), which makes the
 * user's status pending (107702), and its cancellation, which makes it "not joined" (107701) again.
 */
class CompanyApi {

    CompanyApi(final StubServer server) {
        server.route("GET", "api/companies/search", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                String code = call.param("code").trim().toUpperCase();
                JsonArray found = new JsonArray();
                for (JsonElement element : server.db.getAsJsonArray("companies")) {
                    JsonObject company = element.getAsJsonObject();
                    if (!code.isEmpty() && company.get("cstCode").getAsString().contains(code)
                            && company.get("cstType").getAsString().equals(call.param("type"))) {
                        JsonObject row = new JsonObject();
                        row.add("cstId", company.get("cstId"));
                        row.add("cstCstmnm", company.get("cstCstmnm"));
                        found.add(row);
                    }
                }
                return StubServer.data(found);
            }
        });
        server.userRoute("POST", "api/companies/join", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                JsonObject company = server.find("companies", "cstId", call.param("cstId"));
                if (company == null) {
                    throw StubServer.badRequest("公司不存在");
                }
                JsonArray roles = new JsonArray();
                for (String role : call.param("pstnTp").split(",")) {
                    if (!role.trim().isEmpty()) {
                        if (!role.trim().matches("[12]")) {
                            throw StubServer.badRequest("岗位不正确");
                        }
                        roles.add(role.trim());
                    }
                }
                if (roles.size() == 0) {
                    throw StubServer.badRequest("操作员和司机必须勾选一个");
                }
                JsonObject user = server.user(call);
                user.addProperty("userStatusCode", 107702);
                user.add("applyCstId", company.get("cstId"));
                user.add("applyCstName", company.get("cstCstmnm"));
                user.add("applyRoles", roles);
                user.addProperty("applyRoleCode", call.param("roleCode"));
                return StubServer.ok();
            }
        });
        server.userRoute("POST", "api/companies/join/cancel", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                JsonObject user = server.user(call);
                if (user.get("userStatusCode").getAsInt() != 107702) {
                    throw StubServer.badRequest("没有待审核的挂靠申请");
                }
                user.addProperty("userStatusCode", 107701);
                user.remove("applyCstId");
                user.remove("applyCstName");
                user.remove("applyRoles");
                user.remove("applyRoleCode");
                return StubServer.ok();
            }
        });
    }
}
