/*
 * Registers its routes on the given StubServer when built and keeps all state in the server's
 * shared in-memory db. Submit checks that the caller's in-transit order has an allowed type,
 * status and drRepFlag. It then picks the customer, change place and reason by id from the order's
 * trust and from the reasons table, appends a repApplies row with the next drRepId, and marks the
 * order. Detail and withdraw find that row by drRepId for the same user, and withdraw resets the
 * order through the row's receiptId.
 */
package com.jaltato.x5.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

/**
 * Container-change applications on a driver's EIR orders, in the stand-in server: the target
 * customers of an order's trust, the change places of a trust, the reasons; an application
 * submitted, shown and withdrawn. A submitted application sets the order's drRepFlag to "1" (in
 * progress) and its drRepId; a withdrawn one sets drRepFlag "4", after which the order may be
 * applied for again ("0" and "4"). A rejected one ("2") is set by the terminal, so it comes only
 * from the seed.
 */
class RepApplyApi {

    private static final List<Long> TYPES = Arrays.asList(106301L, 106304L);
    private static final List<Long> STATUSES = Arrays.asList(106807L, 106812L);

    private final StubServer server;

    RepApplyApi(final StubServer server) {
        this.server = server;
        server.userRoute("GET", "api/rep-apply/companies", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                return StubServer.data(trust(order(call.param("receiptId"), call).get("trustId").getAsString()).getAsJsonArray("customers"));
            }
        });
        server.userRoute("GET", "api/rep-apply/depots", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                return StubServer.data(trust(call.param("trustId")).getAsJsonArray("changePlaces"));
            }
        });
        server.route("GET", "api/rep-apply/reasons", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                return StubServer.data(server.db.getAsJsonArray("changeReasons"));
            }
        });
        server.userRoute("POST", "api/rep-apply/submit", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                return submit(call);
            }
        });
        server.userRoute("GET", "api/rep-apply/detail", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                JsonObject apply = apply(call);
                JsonObject info = new JsonObject();
                for (String name : new String[]{"trustCstName", "repapplyPlaceName", "repapplyReaName", "repapplyMemo", "remarkDesc"}) {
                    info.add(name, apply.get(name));
                }
                return info;
            }
        });
        server.userRoute("POST", "api/rep-apply/withdraw", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                JsonObject apply = apply(call);
                if (!"1".equals(apply.get("status").getAsString()) && !"2".equals(apply.get("status").getAsString())) {
                    throw StubServer.badRequest("该申请已撤回");
                }
                apply.addProperty("status", "4");
                JsonObject order = server.find("eirOrders", "receiptId", apply.get("receiptId").getAsString());
                order.addProperty("drRepFlag", "4");
                order.addProperty("drRepId", "");
                return StubServer.ok();
            }
        });
    }

    private Object submit(StubServer.Call call) {
        JsonObject order = order(call.bodyField("receiptId"), call);
        String flag = order.get("drRepFlag").getAsString();
        if (!TYPES.contains(order.get("receiptType").getAsLong()) || !STATUSES.contains(order.get("receiptStatusCode").getAsLong())
                || !"0".equals(flag) && !"4".equals(flag)) {
            throw StubServer.badRequest("该单不可申请换箱");
        }
        JsonObject trust = trust(order.get("trustId").getAsString());
        JsonObject customer = pick(trust.getAsJsonArray("customers"), "cstId", call.bodyField("trustCstId"), "请选择目标客户");
        JsonObject place = pick(trust.getAsJsonArray("changePlaces"), "depotId", call.bodyField("repapplyPlaceId"), "请选择换箱点");
        JsonObject reason = pick(server.db.getAsJsonArray("changeReasons"), "ptrId", call.bodyField("repapplyRea"), "请选择换箱原因");
        String id = String.valueOf(server.nextId("repApplies", "drRepId"));
        JsonObject apply = new JsonObject();
        apply.addProperty("drRepId", id);
        apply.add("receiptId", order.get("receiptId"));
        apply.addProperty("userId", call.session.userId);
        apply.addProperty("status", "1");
        apply.add("trustCstId", customer.get("cstId"));
        apply.add("trustCstName", customer.get("cstCstmnm"));
        apply.add("repapplyPlaceId", place.get("depotId"));
        apply.add("repapplyPlaceName", place.get("depotName"));
        apply.add("repapplyRea", reason.get("ptrId"));
        apply.add("repapplyReaName", reason.get("ptrName"));
        apply.addProperty("repapplyMemo", call.bodyField("repapplyMemo").trim());
        apply.addProperty("remarkDesc", call.bodyField("remarkDesc").trim());
        server.db.getAsJsonArray("repApplies").add(apply);
        order.addProperty("drRepFlag", "1");
        order.addProperty("drRepId", id);
        return StubServer.ok();
    }

    /** The caller's own order in transit. */
    private JsonObject order(String receiptId, StubServer.Call call) {
        JsonObject order = EirApi.order(server, receiptId, call);
        if (!EirApi.inTransit(order)) {
            throw StubServer.badRequest("单据不存在");
        }
        return order;
    }

    private JsonObject trust(String trustId) {
        JsonObject trust = server.find("trusts", "trustId", trustId);
        if (trust == null) {
            throw StubServer.badRequest("委托不存在");
        }
        return trust;
    }

    /** The caller's own application named by drRepId. */
    private JsonObject apply(StubServer.Call call) {
        JsonObject apply = server.find("repApplies", "drRepId", call.param("drRepId"));
        if (apply == null || apply.get("userId").getAsLong() != call.session.userId) {
            throw StubServer.badRequest("申请不存在");
        }
        return apply;
    }

    private static JsonObject pick(JsonArray rows, String key, String value, String missing) {
        for (JsonElement row : rows) {
            if (row.getAsJsonObject().get(key).getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        throw StubServer.badRequest(missing);
    }
}
