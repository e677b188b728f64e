/*
 * Wraps request parameters as JSON request bodies for the HttpClient endpoints, either from a map
 * serialized with UtilsGson or from a ready JSON string.
 */
package tv.alneto.alneto.base.http;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import tv.alneto.alneto.base.utils.UtilsGson;

/**
 * 默认MediaType为 application/json,
 *
 */

public class HttpPostJson {

    /**
     * @param hashMap 请求json的map
     */
    public static RequestBody getData(HashMap<String, Object> hashMap) {
        // Stays null if serialization or body creation throws, so callers get a null body instead
        // of an exception.
        RequestBody responseBody = null;
        try {
            String jsonString = UtilsGson.toJson(hashMap);
            // MediaType.parse reads the content-type string; the charset is
            // fixed to UTF-8.
            responseBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseBody;
    }

    /**
     * @param json 请求json的字符串
     */
    public static RequestBody getData(String json) {
        RequestBody responseBody = null;
        try {
            // The string is sent unchanged, and nothing checks that it is valid JSON.
            responseBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseBody;
    }

}
