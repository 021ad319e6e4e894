/*
 * The list filters the shared largeSuitCases rows by driver and status, then sorts and pages them,
 * and hides driverUserId and status from each row it answers.
 */
package com.jaltato.x5.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A driver's large-suitcase orders, in the stand-in server: one status ("0" waiting, "1" accepted,
 * "2" refused) sorted and paged; a waiting order accepted ("300100901") or refused ("300100902"). A
 * driver sees and changes only his own orders.
 */
class SuitCaseApi {

    private final StubServer server;

    SuitCaseApi(final StubServer server) {
        this.server = server;
        server.userRoute("GET", "api/suitcase/orders", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                return list(call);
            }
        });
        server.userRoute("POST", "api/suitcase/orders/status", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                JsonObject order = server.find("largeSuitCases", "rvsedId", call.param("id"));
                if (order == null || order.get("driverUserId").getAsLong() != call.session.userId) {
                    throw StubServer.badRequest("单据不存在");
                }
                if (!"0".equals(order.get("status").getAsString())) {
                    throw StubServer.badRequest("该单已处理");
                }
                if ("300100901".equals(call.param("statusCode"))) {
                    order.addProperty("status", "1");
                } else if ("300100902".equals(call.param("statusCode"))) {
                    order.addProperty("status", "2");
                } else {
                    throw StubServer.badRequest("未知操作");
                }
                return StubServer.ok();
            }
        });
    }

    private JsonObject list(StubServer.Call call) {
        String status = call.param("status");
        if (!"0".equals(status) && !"1".equals(status) && !"2".equals(status)) {
            throw StubServer.badRequest("未知单据状态");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : server.db.getAsJsonArray("largeSuitCases")) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("driverUserId").getAsLong() == call.session.userId && status.equals(order.get("status").getAsString())) {
                rows.add(order);
            }
        }
        StubServer.sort(rows, call.param("orderBy"), call.param("desc"));
        JsonArray list = new JsonArray();
        for (JsonObject order : rows) {
            list.add(StubServer.without(order, "driverUserId", "status"));
        }
        return StubServer.page(list, call.param("pageSize"), call.param("pageIndex"));
    }
}
