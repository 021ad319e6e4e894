package com.jaltato.x5.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A driver's EIR orders, in the stand-in server: the list of one tab (C1 pending, C2 in transit,
 * C3 completed), searched, sorted and paged; accepting and refusing; the driver's signed
 * confirmations of the container inspections; seal and container numbers; pick-up and return
 * confirmations with the driver's signature; a code key per order, issued afresh on each request;
 * and the order's detail. A driver sees and changes only the orders given to him, and each change
 * is allowed only in the state that offers it.
 */
class EirApi {

    /** The list tabs and the driver's state of the orders each shows. */
    private static final Map<String, String> TABS = new HashMap<>();
    static {
        TABS.put("C1", "pending");
        TABS.put("C2", "in_transit");
        TABS.put("C3", "completed");
    }
    /** Statuses in which an order with drNftFlag 1 and type 106301 may have its container number changed. */
    private static final List<Long> CNTR_CHANGE_STATUSES = Arrays.asList(106810L, 106807L, 106812L);
    private static final List<Long> SEAL_STATUSES = Arrays.asList(106807L, 106812L);

    private final StubServer server;
    private final SecureRandom random = new SecureRandom();

    EirApi(final StubServer server) {
        this.server = server;
        server.userRoute("GET", "api/eir/orders", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                return list(call);
            }
        });
        server.userRoute("GET", "api/eir/orders/detail", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                JsonObject order = order(call);
                JsonObject detail = view(order);
                detail.add("eirInspectList", order.get("inspections"));
                return detail;
            }
        });
        server.userRoute("GET", "api/eir/orders/code", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                JsonObject order = order(call);
                StringBuilder key = new StringBuilder();
                for (int i = 0; i < 16; i++) {
                    key.append(random.nextInt(10));
                }
                order.addProperty("codeKey", key.toString());
                JsonObject answer = new JsonObject();
                answer.addProperty("key", key.toString());
                return answer;
            }
        });
        server.userRoute("POST", "api/eir/orders/status", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                JsonObject order = order(call);
                if (!"pending".equals(order.get("driverStatus").getAsString())) {
                    throw StubServer.badRequest("该单已处理");
                }
                if ("300100901".equals(call.param("statusCode"))) {
                    order.addProperty("driverStatus", "in_transit");
                    order.addProperty("receiptStatusCodeStr", "运输中");
                    order.addProperty("allowCntrNo", 1);
                } else if ("300100902".equals(call.param("statusCode"))) {
                    order.addProperty("driverStatus", "refused");
                } else {
                    throw StubServer.badRequest("未知操作");
                }
                return StubServer.ok();
            }
        });
        server.userRoute("GET", "api/eir/orders/case-status", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                JsonObject order = order(call);
                JsonObject inspection = inspection(order, call.param("inspectType"));
                JsonObject status = new JsonObject();
                status.add("receiptId", order.get("receiptId"));
                status.add("cntrNo", order.get("cntrNo"));
                status.addProperty("inspectType", call.param("inspectType"));
                status.add("cntrInsprst", inspection.get("rcpiCntrInsprst"));
                status.add("gensetInsprst", inspection.get("rcpiGensetInsprst"));
                status.add("brkLevelName", inspection.get("rcpiDamageLevelName"));
                status.add("dmgCodeName", inspection.get("dmgCodeStr"));
                status.add("dirtyCodeName", inspection.get("dirtyCodeStr"));
                status.add("brkList", inspection.get("brkList"));
                status.add("partList", inspection.get("partList"));
                status.add("desc", inspection.get("rcpiDesc"));
                return status;
            }
        });
        server.userRoute("POST", "api/eir/orders/inspect", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                JsonObject order = order(call);
                boolean pickUp = "1".equals(call.param("type"));
                String flag = pickUp ? "exptIspfstCfm" : "exptIspsecCfm";
                if (!(pickUp ? "400200204" : "400201004").equals(call.param("statusCode"))) {
                    throw StubServer.badRequest("未知操作");
                }
                if (order.get(flag).getAsInt() != 2) {
                    throw StubServer.badRequest("当前状态不可操作");
                }
                JsonObject inspection = inspection(order, pickUp ? "106402" : "106401");
                String signature = StubServer.signature(call);
                inspection.add("haulierSignname", server.user(call).get("userName"));
                order.addProperty(flag, 1);
                record(order, call, signature);
                return StubServer.ok();
            }
        });
        server.userRoute("POST", "api/eir/orders/confirm", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                return confirm(call);
            }
        });
        server.userRoute("POST", "api/eir/orders/seal-no", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                JsonObject order = order(call);
                if (!inTransit(order) || !SEAL_STATUSES.contains(order.get("receiptStatusCode").getAsLong())) {
                    throw StubServer.badRequest("当前状态不可指定铅封号");
                }
                String sealNo = call.bodyField("sealNo").trim();
                if (sealNo.isEmpty()) {
                    throw StubServer.badRequest("请输入铅封号");
                }
                order.addProperty("sealNo", sealNo);
                return StubServer.ok();
            }
        });
        server.userRoute("POST", "api/eir/orders/cntr-no", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                JsonObject order = order(call);
                if (!inTransit(order) || order.get("drNftFlag").getAsInt() != 1 || order.get("receiptType").getAsLong() != 106301
                        || !CNTR_CHANGE_STATUSES.contains(order.get("receiptStatusCode").getAsLong())) {
                    throw StubServer.badRequest("该单不可换箱");
                }
                String cntrNo = call.bodyField("cntrNo").trim().toUpperCase();
                if (cntrNo.isEmpty()) {
                    throw StubServer.badRequest("请输入箱号");
                }
                order.addProperty("cntrNo", cntrNo);
                return StubServer.ok();
            }
        });
    }

    private JsonObject list(StubServer.Call call) {
        String state = TABS.get(call.param("status"));
        if (state == null) {
            throw StubServer.badRequest("未知单据状态");
        }
        String search = call.param("search").trim().toUpperCase();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : server.db.getAsJsonArray("eirOrders")) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("driverUserId").getAsLong() == call.session.userId
                    && state.equals(order.get("driverStatus").getAsString())
                    && (search.isEmpty() || matches(order, search))) {
                rows.add(order);
            }
        }
        StubServer.sort(rows, call.param("orderBy"), call.param("desc"));
        JsonArray list = new JsonArray();
        for (JsonObject order : rows) {
            list.add(view(order));
        }
        return StubServer.page(list, call.param("pageSize"), call.param("pageIndex"));
    }

    private static boolean matches(JsonObject order, String search) {
        for (String field : new String[]{"receiptNo", "cntrNo", "billNbr", "trustCode"}) {
            if (order.get(field).getAsString().toUpperCase().contains(search)) {
                return true;
            }
        }
        return false;
    }

    /** Pick-up exception, pick-up and return confirmations, each in the state that offers it. */
    private Object confirm(StubServer.Call call) {
        JsonObject order = order(call);
        String statusCode = call.param("statusCode");
        String cntrNo = call.param("cntrNo").trim().toUpperCase();
        boolean pickUp = "400200210".equals(statusCode) || "400200211".equals(statusCode);
        if (!pickUp && !"700000139".equals(statusCode) || !(pickUp ? "1" : "2").equals(call.param("type"))) {
            throw StubServer.badRequest("未知操作");
        }
        boolean allowed = pickUp ? order.get("allowCntrNo").getAsInt() == ("400200210".equals(statusCode) ? 1 : 2)
                : order.get("allowDrConfirmRtn").getAsInt() == 1;
        if (!inTransit(order) || !allowed) {
            throw StubServer.badRequest("当前状态不可操作");
        }
        if (pickUp && cntrNo.isEmpty()) {
            throw StubServer.badRequest("请输入箱号");
        }
        String signature = StubServer.signature(call);
        if ("400200210".equals(statusCode)) {
            order.addProperty("cntrNo", cntrNo);
            order.addProperty("sealNo", call.param("sealNo").trim());
            order.addProperty("allowCntrNo", 0);
            order.addProperty("allowDrConfirmRtn", 1);
            order.addProperty("outTime", StubServer.now());
        } else if ("400200211".equals(statusCode)) {
            order.addProperty("allowCntrNo", 0);
        } else {
            order.addProperty("sealNo", call.param("sealNo").trim());
            order.addProperty("allowDrConfirmRtn", 0);
            order.addProperty("driverStatus", "completed");
            order.addProperty("receiptStatusCodeStr", "已完成");
        }
        record(order, call, signature);
        return StubServer.ok();
    }

    private JsonObject order(StubServer.Call call) {
        return order(server, call.param("receiptId"), call);
    }

    /** The caller's own order named by receiptId, unless refused (also for its records and container changes). */
    static JsonObject order(StubServer server, String receiptId, StubServer.Call call) {
        JsonObject order = server.find("eirOrders", "receiptId", receiptId);
        if (order == null || order.get("driverUserId").getAsLong() != call.session.userId
                || "refused".equals(order.get("driverStatus").getAsString())) {
            throw StubServer.badRequest("单据不存在");
        }
        return order;
    }

    static boolean inTransit(JsonObject order) {
        return "in_transit".equals(order.get("driverStatus").getAsString());
    }

    private static JsonObject inspection(JsonObject order, String inspectType) {
        for (JsonElement element : order.getAsJsonArray("inspections")) {
            if (element.getAsJsonObject().get("rcpiInspectType").getAsString().equals(inspectType)) {
                return element.getAsJsonObject();
            }
        }
        throw StubServer.badRequest("暂无验箱信息");
    }

    /** Keeps each signed confirmation with the order. */
    private void record(JsonObject order, StubServer.Call call, String signature) {
        JsonObject confirmation = new JsonObject();
        for (String name : new String[]{"statusCode", "type", "cntrNo", "sealNo", "remark"}) {
            confirmation.addProperty(name, call.param(name));
        }
        confirmation.addProperty("signature", signature);
        confirmation.addProperty("userId", call.session.userId);
        confirmation.addProperty("time", StubServer.now());
        order.getAsJsonArray("confirmations").add(confirmation);
    }

    private static JsonObject view(JsonObject order) {
        return StubServer.without(order, "driverUserId", "driverStatus", "inspections", "confirmations", "codeKey");
    }
}
