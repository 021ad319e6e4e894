/*
 * Builds Gson-based response body converters: for each requested type it looks up the Gson
 * TypeAdapter and wraps it in a GsonResponseBodyConverter. That converter returns null for a body
 * of declared length 0 and otherwise parses the whole body.
 */
package com.jaltato.x5.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson 响应体转换工厂，响应体为空时返回 null。
 */

public class GsonConverterFactory2 extends Converter.Factory {
    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static GsonConverterFactory2 create(Gson gson) {
        // Static entry point; the constructor is package-private, so code outside this package
        // must create instances through this method.
        return new GsonConverterFactory2(gson);
    }

    private final Gson gson;

    GsonConverterFactory2(Gson gson) {
        // Failing here surfaces a missing Gson at setup rather than on the first response.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        // The adapter is resolved for the full generic type, so a parameterised type such as a
        // List of beans is parsed with its element type.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(adapter);
    }

}
