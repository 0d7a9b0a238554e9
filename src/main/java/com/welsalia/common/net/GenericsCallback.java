/*
 * Response handler for HttpBuiler, which calls deliver on the main thread. deliver parses the body
 * into T and calls onResponse, or calls onError if parsing throws.
 */
package com.welsalia.common.net;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;

/**
 * 按子类给出的类型参数 T 解析应答。
 */
public abstract class GenericsCallback<T> {

    private final JsonGenericsSerializator serializator;

    public GenericsCallback(JsonGenericsSerializator serializator) {
        this.serializator = serializator;
    }

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    void deliver(Call call, String body) {
        T response;
        try {
            // The subclass itself must extend GenericsCallback with a concrete type; otherwise
            // this cast throws and the caller gets onError.
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            response = serializator.transform(body, type);
        } catch (RuntimeException e) {
            onError(call, e, 0);
            return;
        }
        onResponse(response, 0);
    }
}
