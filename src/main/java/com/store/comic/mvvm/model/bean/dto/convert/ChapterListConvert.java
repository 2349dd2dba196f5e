/*
 * Converts a list of ChapterList entries to a JSON string for storage and back, using the shared
 * JsonCodec instance. The Object overloads only cast their argument and forward to the typed ones,
 * so a value of any other type fails with ClassCastException.
 */
package com.store.comic.mvvm.model.bean.dto.convert;

import com.google.gson.reflect.TypeToken;
import com.store.comic.mvvm.model.bean.ChapterList;

import java.util.List;

import app.prefs.json.JsonCodec;

public final class ChapterListConvert {
    public Object convertToDatabaseValue(Object entityProperty) {
        return convertToDatabaseValue((List) entityProperty);
    }

    public Object convertToEntityProperty(Object databaseValue) {
        return convertToEntityProperty((String) databaseValue);
    }

    public String convertToDatabaseValue (List<ChapterList> entityProperty) {
        JsonCodec codec = JsonCodec.instance;
        return codec.toJson(entityProperty);
    }

    public List<ChapterList> convertToEntityProperty (String databaseValue) {
        JsonCodec codec = JsonCodec.instance;
        // The anonymous TypeToken subclass keeps the element type ChapterList, which type erasure
        // would otherwise drop.
        return codec.fromJson(databaseValue, new TypeToken<List<ChapterList>>() {
        });
    }
}
