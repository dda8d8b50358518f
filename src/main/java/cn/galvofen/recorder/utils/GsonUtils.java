/*
 * Turns stored JSON strings into typed lists with one shared Gson instance, and turns any object
 * back into JSON.
 */
package cn.galvofen.recorder.utils;

import cn.galvofen.recorder.entity.RecodeFileTimeEntity;
import cn.galvofen.recorder.entity.RecognizeContentEntity;
import cn.galvofen.recorder.entity.TagTimeHistory;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The JSON lists stored in a recording's row and sent by the recognition query.
 */
public class GsonUtils {
    /**
     * Gson instances are thread-safe, so one static instance serves every call.
     */
    private static final Gson gson = new Gson();

    public static List<TagTimeHistory> gsonToListTagTimeRecord(String json) {
        // The anonymous TypeToken subclass keeps the element type that erasure would drop. Without
        // it, Gson would build lists of maps instead of TagTimeHistory objects.
        return gson.fromJson(json, new TypeToken<List<TagTimeHistory>>() {}.getType());
    }

    public static List<RecodeFileTimeEntity> gsonToListRecodeFileTimeEntity(String json) {
        // Gson returns null for a null or empty string, so callers get null rather than an empty
        // list.
        return gson.fromJson(json, new TypeToken<List<RecodeFileTimeEntity>>() {}.getType());
    }

    public static List<RecognizeContentEntity> gsonToListRecognizeContentEntity(String json) {
        return gson.fromJson(json, new TypeToken<List<RecognizeContentEntity>>() {}.getType());
    }

    public static String objectToJson(Object object) {
        return gson.toJson(object);
    }
}
