/*
 * Turns a response body into T with a Gson TypeAdapter, returning null when the declared length is
 * 0.
 */
package com.jaltato.x5.convert;

import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // Only an exact 0 returns null; -1, meaning unknown length, still goes on to parsing.
        if (value.contentLength() == 0) return null;

        // Reads the whole body into memory and always decodes it as UTF-8, whatever charset the
        // response declares.
        String body = new String(value.bytes(), "utf-8");
        return adapter.fromJson(body);

    }
}
