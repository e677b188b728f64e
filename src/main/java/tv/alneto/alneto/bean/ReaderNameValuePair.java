/*
 * Collects string key-value pairs in a HashMap and turns them into the text of one JSON object.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.alneto.alneto.base.utils.UtilsGson;

/**
 * @Desc 数据合并
 */
public class ReaderNameValuePair implements Serializable {

    /**
     * Collection used for store key and value.
     */
    private List<Map<String, String>> paramsList = new ArrayList<>();

    private HashMap<String, String> map = new HashMap<>();

    /**
     * Clears and then nulls both collections, so any later put, remove or toJson throws
     * NullPointerException; call it last.
     */
    public void destroy() {
        map.clear();
        paramsList.clear();
        paramsList = null;
        map = null;
    }

    public void put(String key, String value) {
        map.put(key, value);
    }

    public void remove(String key, String value) {
        map.remove(key);
    }

    /**
     * Wraps the map in a one-item list, serialises that list, then cuts off its first and last
     * characters, so [{"a":"1"}] becomes {"a":"1"} and an empty map gives {}; key order follows
     * HashMap, not insertion order.
     */
    public String toJson() {
        paramsList.clear();
        paramsList.add(map);
        String json = UtilsGson.toJson(paramsList);
        return json.substring(1, json.length() - 1);
    }

}
