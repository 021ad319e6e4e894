package com.jaltato.x5.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * EIR change applications of the stand-in server: wharfs and trust codes, the pre-recorded
 * container looked up by number, wharf and truck, applications created from it, listed by status
 * with search and paging, given pictures (at most 5, while still input), submitted and closed.
 */
class EirChangeApi {

    static final long INPUT = 111801, APPLIED = 111802, CERTIFIED = 111803, CLOSED = 111804;
    static final int MAX_PICS = 5;

    private final StubServer server;
    private long nextPicId = 5001;

    EirChangeApi(StubServer server) {
        this.server = server;
        server.route("GET", "api/eir-change/wharfs", call -> StubServer.data(server.db.getAsJsonArray("wharfs")));
        server.route("GET", "api/eir-change/trust-codes", call -> StubServer.data(server.db.getAsJsonArray("trustCodes")));
        server.userRoute("GET", "api/eir-change/query", call -> {
            for (JsonElement element : server.db.getAsJsonArray("containers")) {
                JsonObject container = element.getAsJsonObject();
                if (container.get("cntrNo").getAsString().equals(call.param("cntrNo"))
                        && container.get("ptrCode").getAsString().equals(call.param("wharfCode"))
                        && container.get("truckNo").getAsString().equals(call.param("truckNo"))) {
                    JsonObject detail = copy(container);
                    detail.addProperty("ptrName", server.find("wharfs", "ptrCode", call.param("wharfCode")).get("ptrName").getAsString());
                    return detail;
                }
            }
            throw StubServer.badRequest("未查询到预录信息，请核对港区、箱号和车号");
        });
        server.userRoute("POST", "api/eir-change/apply", call -> {
            JsonObject container = server.find("containers", "cntrNo", call.bodyField("cntrNo"));
            if (container == null || !container.get("billNbr").getAsString().equals(call.bodyField("billNbr"))) {
                throw StubServer.badRequest("未查询到该箱的预录信息");
            }
            if (server.find("trustCodes", "trustCode", call.bodyField("trustCode")) == null) {
                throw StubServer.badRequest("请选择营运人");
            }
            if (call.bodyField("truckNo").isEmpty()) {
                throw StubServer.badRequest("请输入车号");
            }
            JsonObject row = copy(container);
            row.remove("ptrCode");
            JsonObject wharf = server.find("wharfs", "ptrCode", container.get("ptrCode").getAsString());
            row.addProperty("ptrName", wharf.get("ptrName").getAsString());
            row.addProperty("edaId", server.nextId("eirChanges", "edaId"));
            row.addProperty("userId", call.session.userId);
            row.addProperty("trustCode", call.bodyField("trustCode"));
            row.addProperty("truckNo", call.bodyField("truckNo"));
            setStatus(row, INPUT);
            row.addProperty("approveMemo", "");
            row.addProperty("inputDate", StubServer.now());
            row.add("images", new JsonArray());
            applications().add(row);
            return row;
        });
        server.userRoute("GET", "api/eir-change/list", call -> {
            String search = call.param("search").trim().toUpperCase();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : applications()) {
                JsonObject row = element.getAsJsonObject();
                long status = row.get("edaStatus").getAsLong();
                boolean inTab;
                switch (call.param("status")) {
                    case "InputAndApplied":
                        inTab = status == INPUT || status == APPLIED;
                        break;
                    case "Certified":
                        inTab = status == CERTIFIED;
                        break;
                    case "Closed":
                        inTab = status == CLOSED;
                        break;
                    default:
                        throw StubServer.badRequest("未知的状态");
                }
                if (inTab && row.get("userId").getAsLong() == call.session.userId
                        && row.get("cntrNo").getAsString().contains(search)) {
                    rows.add(row);
                }
            }
            StubServer.sort(rows, "inputDate", "true");
            JsonArray list = new JsonArray();
            for (JsonObject row : rows) {
                JsonObject item = StubServer.without(row, "images");
                item.addProperty("imageNum", row.getAsJsonArray("images").size());
                list.add(item);
            }
            return StubServer.page(list, call.param("pageSize"), call.param("pageIndex"));
        });
        server.userRoute("GET", "api/eir-change/detail", call -> application(call, call.param("edaId")));
        server.userRoute("GET", "api/eir-change/pics", call -> StubServer.data(application(call, call.param("edaId")).getAsJsonArray("images")));
        server.userRoute("POST", "api/eir-change/pics/upload", call -> {
            JsonObject row = application(call, call.param("edaId"));
            if (row.get("edaStatus").getAsLong() != INPUT) {
                throw StubServer.badRequest("申请已提交，不能再上传凭证");
            }
            if (row.getAsJsonArray("images").size() >= MAX_PICS) {
                throw StubServer.badRequest("最多上传" + MAX_PICS + "张凭证");
            }
            FileStore.Stored file = server.files.store(call, "file");
            JsonObject image = new JsonObject();
            image.addProperty("edaiId", nextPicId++);
            image.addProperty("edaiDesc", file.fileName);
            image.addProperty("edaiUrl", file.path);
            row.getAsJsonArray("images").add(image);
            return image;
        });
        server.userRoute("POST", "api/eir-change/pics/delete", call -> {
            for (JsonElement element : applications()) {
                JsonObject row = element.getAsJsonObject();
                JsonArray images = row.getAsJsonArray("images");
                for (int i = 0; i < images.size(); i++) {
                    if (images.get(i).getAsJsonObject().get("edaiId").getAsString().equals(call.param("edaiId"))
                            && row.get("userId").getAsLong() == call.session.userId) {
                        if (row.get("edaStatus").getAsLong() != INPUT) {
                            throw StubServer.badRequest("申请已提交，不能删除凭证");
                        }
                        images.remove(i);
                        return new JsonObject();
                    }
                }
            }
            throw StubServer.badRequest("凭证不存在");
        });
        server.userRoute("POST", "api/eir-change/submit", call -> {
            JsonObject row = application(call, call.param("edaId"));
            if (row.get("edaStatus").getAsLong() != INPUT) {
                throw StubServer.badRequest("申请已提交");
            }
            if (row.getAsJsonArray("images").size() == 0) {
                throw StubServer.badRequest("请先上传原始凭证");
            }
            setStatus(row, APPLIED);
            return new JsonObject();
        });
        server.userRoute("POST", "api/eir-change/close", call -> {
            JsonObject row = application(call, call.param("edaId"));
            long status = row.get("edaStatus").getAsLong();
            if (status != INPUT && status != APPLIED) {
                throw StubServer.badRequest("申请已审核或已关闭，不能关闭");
            }
            setStatus(row, CLOSED);
            return new JsonObject();
        });
    }

    private JsonArray applications() {
        return server.db.getAsJsonArray("eirChanges");
    }

    /** The caller's application with this id; someone else's is answered as missing. */
    private JsonObject application(StubServer.Call call, String edaId) {
        JsonObject row = server.find("eirChanges", "edaId", edaId);
        if (row == null || row.get("userId").getAsLong() != call.session.userId) {
            throw StubServer.badRequest("申请不存在");
        }
        return row;
    }

    private static void setStatus(JsonObject row, long status) {
        row.addProperty("edaStatus", status);
        row.addProperty("edaStatusCode", status == INPUT ? "已录入" : status == APPLIED ? "已申请"
                : status == CERTIFIED ? "已审核" : "已关闭");
    }

    private static JsonObject copy(JsonObject row) {
        return new JsonParser().parse(row.toString()).getAsJsonObject();
    }
}
