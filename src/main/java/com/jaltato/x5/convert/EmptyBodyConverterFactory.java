/*
 * Wraps the converter Retrofit would pick next for a type, so a response body with a declared
 * length of 0 becomes null instead of reaching that converter.
 */
package com.jaltato.x5.convert;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class EmptyBodyConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // nextResponseBodyConverter looks only at factories after this one, so this factory must
        // be added before the converter it wraps.
        final Converter delegate=retrofit.nextResponseBodyConverter(this,type,annotations);
        return new Converter() {
            @Override
            public Object convert(Object value) throws IOException {
                ResponseBody mValue= (ResponseBody) value;
                // A body of unknown length reports -1, not 0, and is passed on to the delegate.
                if (mValue.contentLength() == 0) {
                    return null;
                }
                return delegate.convert(value);
            }
        };
    }
}
