package com.jaltato.x5.server;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Uploaded files of the stand-in server: a multipart part is stored in memory under a new name and
 * served back, without a token, at GET files?name=..., the address the app builds from its base
 * URL and the relative path the upload answers with.
 */
public class FileStore {

    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    FileStore(StubServer server) {
        server.open("GET", "files", call -> {
            byte[] file = files.get(call.param("name"));
            if (file == null) {
                throw new StubServer.ApiError(404, "not_found", "no such file");
            }
            return file;
        });
    }

    /** An uploaded file: its name on the client and its path on this server ("/files?name=..."). */
    public static class Stored {
        public final String fileName;
        public final String path;

        Stored(String fileName, String path) {
            this.fileName = fileName;
            this.path = path;
        }
    }

    /** A file sent in a multipart form field: its name on the client and its content. */
    public static class Part {
        public final String fileName;
        public final byte[] content;

        Part(String fileName, byte[] content) {
            this.fileName = fileName;
            this.content = content;
        }
    }

    /**
     * The file of the multipart form field 'field'; the form's text fields go into call.params. A
     * request without that file, or with an empty one, is a bad request.
     */
    public static Part part(StubServer.Call call, String field) {
        String boundary = call.contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        if (!call.contentType.startsWith("multipart/") || boundary.equals(call.contentType)) {
            throw StubServer.badRequest("请上传文件");
        }
        byte[] raw = call.raw;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        Part file = null;
        int at = indexOf(raw, delimiter, 0);
        while (at >= 0) {
            int headersStart = at + delimiter.length + 2;
            int headersEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(raw, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(raw, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            String name = headers.replaceAll("(?is).*content-disposition:[^\r\n]*\\bname=\"([^\"]*)\".*", "$1");
            byte[] content = Arrays.copyOfRange(raw, headersEnd + 4, next);
            if (headers.matches("(?is).*filename=\"([^\"]*)\".*")) {
                if (name.equals(field)) {
                    file = new Part(headers.replaceAll("(?is).*filename=\"([^\"]*)\".*", "$1"), content);
                }
            } else {
                call.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next + 2;
        }
        if (file == null) {
            throw StubServer.badRequest("请上传文件");
        }
        if (file.content.length == 0) {
            throw StubServer.badRequest("文件为空");
        }
        return file;
    }

    /** Stores the file of the multipart form field 'field' under a new name. */
    public Stored store(StubServer.Call call, String field) {
        Part part = part(call, field);
        int dot = part.fileName.lastIndexOf('.');
        String name = UUID.randomUUID() + (dot >= 0 ? part.fileName.substring(dot) : "");
        files.put(name, part.content);
        return new Stored(part.fileName, "/files?name=" + name);
    }

    /** The stored bytes behind a path given by store, or null. */
    public byte[] get(String path) {
        return files.get(path.substring(path.indexOf("name=") + 5));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
