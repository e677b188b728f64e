/*
 * Builds a JSON object one field at a time. Each addParam overload stores one key with put and
 * returns the same object, so calls chain. toJson then turns the collected fields into compact
 * JSON text. Errors from put are printed and swallowed, so a rejected entry is simply absent and
 * the chain goes on. Adding a key again replaces its earlier value.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseForm extends JSONObject implements Serializable {

    public BaseForm addParam(String key,double value){
        try {
            // put throws JSONException for a NaN or infinite double, so that key is left out.
            put(key,value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public String toJson(){
        return this.toString();
    }

    public BaseForm addParam(String key, float value){
        try {
            // The float is widened to double first, so 0.1f is stored as 0.10000000149011612, not
            // 0.1.
            put(key, (double) value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public BaseForm addParam(String key,int value){
        try {
            put(key,value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public BaseForm addParam(String key,long value){
        try {
            put(key,value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public BaseForm addParam(String key,String value){
        try {
            // A null value removes the key instead of storing a JSON null.
            put(key,value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public BaseForm addParam(String key,boolean value){
        try {
            put(key,value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public BaseForm addParam(String key,JSONObject value){
        try {
            put(key,value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public BaseForm addParam(String key,JSONArray value){
        try {
            put(key,value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

}
