/*
 * One open route is registered per versions url when the class is built, so rows added later get
 * no download route. The check answers the highest version for os, minus its file, with the
 * decoded file size as contentLength.
 */
package com.jaltato.x5.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;

/**
 * App updates of the stand-in server: the version check, which the app's client makes with its
 * Basic authorization, and the package files the version records name (served without a token,
 * as a download link is).
 */
class VersionApi {

    private final StubServer server;

    VersionApi(final StubServer server) {
        this.server = server;
        server.open("GET", "api/app/version", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                return check(call);
            }
        });
        for (JsonElement element : server.db.getAsJsonArray("versions")) {
            final String url = element.getAsJsonObject().get("url").getAsString();
            server.open("GET", url, new StubServer.Route() {
                @Override
                public Object handle(StubServer.Call call) {
                    JsonObject version = server.find("versions", "url", url);
                    if (version == null || !version.has("file")) {
                        throw new StubServer.ApiError(404, "not_found", "no such file");
                    }
                    return Base64.getDecoder().decode(version.get("file").getAsString());
                }
            });
        }
    }

    /** The newest record for the app's system; the app compares it with its own version code. */
    private JsonObject check(StubServer.Call call) {
        server.client(call.authorization);
        try {
            Long.parseLong(call.param("versionCode").trim());
        } catch (NumberFormatException e) {
            throw StubServer.badRequest("版本号无效");
        }
        JsonObject newest = null;
        for (JsonElement element : server.db.getAsJsonArray("versions")) {
            JsonObject version = element.getAsJsonObject();
            if (!version.get("app").getAsString().equals(call.param("os"))) {
                continue;
            }
            long code = version.get("version").getAsLong();
            if (newest == null || code > newest.get("version").getAsLong()) {
                newest = version;
            }
        }
        if (newest == null) {
            throw StubServer.badRequest("没有该系统的版本");
        }
        JsonObject data = StubServer.without(newest, "file");
        data.addProperty("contentLength", newest.has("file")
                ? Base64.getDecoder().decode(newest.get("file").getAsString()).length : 0);
        return StubServer.data(data);
    }
}
