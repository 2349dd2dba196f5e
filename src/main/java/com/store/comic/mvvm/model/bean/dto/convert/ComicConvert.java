/*
 * Turns a single Comic into a JSON string and back, using the shared JsonCodec instance for both
 * directions. The Object-typed methods cast their argument and forward to the typed overloads, so
 * any other type fails with ClassCastException.
 */
package com.store.comic.mvvm.model.bean.dto.convert;

import com.google.gson.reflect.TypeToken;
import com.store.comic.mvvm.model.bean.Comic;

import app.prefs.json.JsonCodec;

public final class ComicConvert {
    public Object convertToDatabaseValue(Object entityProperty) {
        return convertToDatabaseValue((Comic) entityProperty);
    }

    public Object convertToEntityProperty(Object databaseValue) {
        return convertToEntityProperty((String) databaseValue);
    }

    public String convertToDatabaseValue (Comic entityProperty) {
        JsonCodec codec = JsonCodec.instance;
        return codec.toJson(entityProperty);
    }

    public Comic convertToEntityProperty (String databaseValue) {
        JsonCodec codec = JsonCodec.instance;
        return codec.fromJson(databaseValue, new TypeToken<Comic>() {
        });
    }
}
