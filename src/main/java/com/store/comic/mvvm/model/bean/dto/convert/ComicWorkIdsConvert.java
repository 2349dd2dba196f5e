/*
 * Stores a list of DownloadComicBean entries as a JSON string and reads it back through JsonCodec.
 * The Object overloads cast and delegate to the typed ones. Decoding asks for an ArrayList, so the
 * list it returns is built as that concrete type.
 */
package com.store.comic.mvvm.model.bean.dto.convert;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.prefs.json.JsonCodec;

public final class ComicWorkIdsConvert {
    public Object convertToDatabaseValue(Object entityProperty) {
        return convertToDatabaseValue((List) entityProperty);
    }

    public Object convertToEntityProperty(Object databaseValue) {
        return convertToEntityProperty((String) databaseValue);
    }

    public String convertToDatabaseValue (List<DownloadComicBean> entityProperty) {
        JsonCodec codec = JsonCodec.instance;
        return codec.toJson(entityProperty);
    }

    public List<DownloadComicBean> convertToEntityProperty (String databaseValue) {
        JsonCodec codec = JsonCodec.instance;
        return codec.fromJson(databaseValue, new TypeToken<ArrayList<DownloadComicBean>>() {
        });
    }
}
