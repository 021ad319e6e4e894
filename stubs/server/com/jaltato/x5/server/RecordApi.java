package com.jaltato.x5.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Work records of a driver's EIR order, in the stand-in server: created, edited and deleted per
 * order; pictures uploaded as multipart, stored, listed, served back by URL and deleted; the
 * record's signature. A driver sees and changes only the records of his own orders, and a signed
 * record can no longer be edited, deleted or given pictures.
 */
class RecordApi {

    static final int MAX_PICTURES = 20;
    private static final Map<String, String> SCENE_TYPES = new HashMap<>();
    static {
        SCENE_TYPES.put("111601", "提箱交接");
        SCENE_TYPES.put("111602", "送箱交接");
    }

    private final StubServer server;
    private long nextRecordId;
    private long nextPictureId;

    RecordApi(final StubServer server) {
        this.server = server;
        nextRecordId = server.nextId("orderRecords", "rcpgId");
        nextPictureId = server.nextId("recordPictures", "rgiId");
        for (JsonElement picture : server.db.getAsJsonArray("recordPictures")) {
            serve(picture.getAsJsonObject());
        }
        server.userRoute("GET", "api/records", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                long receiptId = EirApi.order(server, call.param("receiptId"), call).get("receiptId").getAsLong();
                JsonArray rows = new JsonArray();
                for (JsonElement element : server.db.getAsJsonArray("orderRecords")) {
                    JsonObject record = element.getAsJsonObject();
                    if (record.get("receiptId").getAsLong() == receiptId) {
                        rows.add(view(record));
                    }
                }
                return StubServer.data(rows);
            }
        });
        server.userRoute("POST", "api/records/create", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                JsonObject order = EirApi.order(server, call.param("receiptId"), call);
                JsonObject record = new JsonObject();
                record.addProperty("rcpgId", nextRecordId++);
                record.add("receiptId", order.get("receiptId"));
                record.add("inputUserName", server.user(call).get("userName"));
                record.addProperty("inputDate", StubServer.now());
                record.addProperty("depotSign", "");
                record.addProperty("depotSignFlag", 0);
                fill(record, call);
                server.db.getAsJsonArray("orderRecords").add(record);
                return view(record);
            }
        });
        server.userRoute("POST", "api/records/update", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                JsonObject record = unsigned(call.param("rcpgId"), call, "该备案已签名，不可修改");
                fill(record, call);
                return view(record);
            }
        });
        server.userRoute("POST", "api/records/delete", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                JsonObject record = unsigned(call.param("rcpgId"), call, "该备案已签名，不可删除");
                server.db.getAsJsonArray("orderRecords").remove(record);
                for (Iterator<JsonElement> it = server.db.getAsJsonArray("recordPictures").iterator(); it.hasNext(); ) {
                    if (it.next().getAsJsonObject().get("rcpgId").getAsLong() == record.get("rcpgId").getAsLong()) {
                        it.remove();
                    }
                }
                return StubServer.ok();
            }
        });
        server.userRoute("POST", "api/records/sign", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                JsonObject record = unsigned(call.param("rcpgId"), call, "该备案已签名");
                if (pictures(record).size() == 0) {
                    throw StubServer.badRequest("请上传1-20张图片");
                }
                record.addProperty("depotSign", StubServer.signature(call));
                record.addProperty("depotSignFlag", 1);
                return StubServer.ok();
            }
        });
        server.userRoute("GET", "api/records/pics", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                return StubServer.data(pictures(record(call.param("rcpgId"), call)));
            }
        });
        server.userRoute("POST", "api/records/pics/upload", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                JsonObject record = unsigned(call.param("rcpgId"), call, "已签名的备案，不可再添加照片");
                if (pictures(record).size() >= MAX_PICTURES) {
                    throw StubServer.badRequest("最多上传" + MAX_PICTURES + "张图片");
                }
                FileStore.Part file = FileStore.part(call, "file");
                String ext = file.fileName.toLowerCase().endsWith(".png") ? ".png" : ".jpg";
                JsonObject picture = new JsonObject();
                long id = nextPictureId++;
                picture.addProperty("rgiId", id);
                picture.add("rcpgId", record.get("rcpgId"));
                picture.addProperty("rgiDesc", "");
                picture.addProperty("rgiUrl", "/files/records/" + id + ext);
                picture.addProperty("bytes", Base64.getEncoder().encodeToString(file.content));
                server.db.getAsJsonArray("recordPictures").add(picture);
                serve(picture);
                return pictureView(picture);
            }
        });
        server.userRoute("POST", "api/records/pics/delete", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                JsonObject picture = server.find("recordPictures", "rgiId", call.param("rgiId"));
                if (picture == null) {
                    throw StubServer.badRequest("图片不存在");
                }
                unsigned(picture.get("rcpgId").getAsString(), call, "已签名的备案，不可删除照片");
                server.db.getAsJsonArray("recordPictures").remove(picture);
                return StubServer.ok();
            }
        });
    }

    /** A record of one of the caller's orders. */
    private JsonObject record(String rcpgId, StubServer.Call call) {
        JsonObject record = server.find("orderRecords", "rcpgId", rcpgId);
        if (record == null) {
            throw StubServer.badRequest("备案不存在");
        }
        EirApi.order(server, record.get("receiptId").getAsString(), call);
        return record;
    }

    private JsonObject unsigned(String rcpgId, StubServer.Call call, String refusal) {
        JsonObject record = record(rcpgId, call);
        if (record.get("depotSignFlag").getAsInt() == 1) {
            throw StubServer.badRequest(refusal);
        }
        return record;
    }

    /** Scene type, time and description, as the record form sends them. */
    private static void fill(JsonObject record, StubServer.Call call) {
        String type = call.bodyField("rcpgType");
        if (!SCENE_TYPES.containsKey(type)) {
            throw StubServer.badRequest("请选择场景类型");
        }
        String date = call.bodyField("rcpgDate").trim();
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            format.setLenient(false);
            format.parse(date);
        } catch (java.text.ParseException e) {
            throw StubServer.badRequest("请选择发生时间");
        }
        record.addProperty("rcpgType", Long.parseLong(type));
        record.addProperty("rcpgTypeName", SCENE_TYPES.get(type));
        record.addProperty("rcpgDate", date);
        record.addProperty("rcpgTitle", call.bodyField("rcpgTitle"));
        record.addProperty("rcpgDesc", call.bodyField("rcpgDesc"));
        record.addProperty("rcpgHead", SCENE_TYPES.get(type) + " " + date);
    }

    private JsonArray pictures(JsonObject record) {
        JsonArray list = new JsonArray();
        for (JsonElement element : server.db.getAsJsonArray("recordPictures")) {
            JsonObject picture = element.getAsJsonObject();
            if (picture.get("rcpgId").getAsLong() == record.get("rcpgId").getAsLong()) {
                list.add(pictureView(picture));
            }
        }
        return list;
    }

    private JsonObject view(JsonObject record) {
        JsonObject row = StubServer.without(record);
        row.add("details", pictures(record));
        return row;
    }

    private static JsonObject pictureView(JsonObject picture) {
        return StubServer.without(picture, "bytes", "rcpgId");
    }

    /** An open GET route at the picture's URL that serves its stored bytes while the picture exists. */
    private void serve(JsonObject picture) {
        final String rgiId = picture.get("rgiId").getAsString();
        server.open("GET", picture.get("rgiUrl").getAsString().substring(1), new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                JsonObject stored = server.find("recordPictures", "rgiId", rgiId);
                if (stored == null) {
                    throw new StubServer.ApiError(404, "not_found", "no such file");
                }
                return Base64.getDecoder().decode(stored.get("bytes").getAsString());
            }
        });
    }
}
