/*
 * Plugs into Retrofit as a converter factory for response bodies. For each return type it gets a
 * Gson TypeAdapter and wraps it in a converter. The converter reads the body once into a string,
 * parses only the status through HttpStatus, and then decides whether the full typed parse happens
 * or an ApiException is thrown. Both parses use the same Gson instance.
 */
package com.norvaza.diagnosis.utils.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.norvaza.diagnosis.http.ApiException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson转换: 先用HttpStatus读出status, 非正常状态直接抛ApiException(status),
 * 不再解析data (失败的返回可能没有data或data格式不同); 正常状态才按返回类型解析.
 */
public class CustomGsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    public static CustomGsonConverterFactory create() {
        return new CustomGsonConverterFactory(new Gson());
    }

    private CustomGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is built once per return type and reused for every response of that type.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new CustomGsonResponseBodyConverter<>(gson, adapter);
    }

    static final class CustomGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        CustomGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            // string() closes the body
            String json = value.string();
            // The same json string is parsed twice, first for the status and then in full, so the
            // body is read only once.
            HttpStatus httpStatus = gson.fromJson(json, HttpStatus.class);
            if (httpStatus.isCodeInvalid()) {
                throw new ApiException(httpStatus.status);
            }
            // Reached only when the status check passes.
            return adapter.fromJson(json);
        }
    }
}
