/*
 * Parses JSON with one Gson into a reflected Type, so generic targets keep their type arguments.
 */
package com.welsalia.common.net;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonGenericsSerializator {

    private final Gson gson = new Gson();

    public <T> T transform(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
