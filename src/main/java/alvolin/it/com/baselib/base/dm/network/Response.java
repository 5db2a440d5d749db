/*
 * Wraps one raw response body. The constructor parses a body beginning with "{" once into jo and
 * copies the top-level keys named in Consts into public fields; any other body leaves jo null. The
 * accessors then either read a key from jo or reparse result, producing org.json values, fastjson
 * or Gson models, or lists. Accessors that check jo return null for non-object bodies, except
 * jSONArrayFrom, which falls back to the whole body. Several accessors catch parse errors and
 * return null instead.
 */
package alvolin.it.com.baselib.base.dm.network;

import android.text.TextUtils;
import android.util.Log;

import alvolin.it.com.baselib.base.dm.Consts;
import alvolin.it.com.baselib.util.DataValidation;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Response {
    public String result;
    /**
     * Caller-owned side storage carried with the response; parsing never fills it.
     */
    public  Map<String, Object> bundle = new HashMap<>();
    public  Boolean  success;
    public  String msg;
    public  String code;
    public  String status;
    public  String data;
    public  String version;
    public  String paginate;
    public  String validationStr;
    public   Validation validation;
    /**
     * Only set through isCache(boolean); nothing in this class sets or reads it otherwise.
     */
    public boolean isCache;
    public boolean isCache() {
        return isCache;
    }
    public void isCache(boolean b) {
        this.isCache = b;
    }

    public Response(String result){
        this.result=result;
        // Defaults to true, so an empty body, an array body, or an object without the success key
        // all count as success; for example, "[1,2]" gives true.
        success=true;
        if(!TextUtils.isEmpty(result)){
            // Trimming lets a body with leading whitespace still be recognised as an object.
            if(result.trim().startsWith("{")){
                try {
                    // If this throws, jo stays null and every field except success stays unset. A
                    // failure on a later key keeps jo and the fields already read.
                    jo = new JSONObject(result);
                    if (jo.has(Consts.response_success)) {
                        success = JSONUtil.getBoolean(jo, Consts.response_success);
                    }
                    if (jo.has(Consts.response_msg)) {
                        msg = jo.getString(Consts.response_msg);
                    }
                    if (jo.has(Consts.response_code)) {
                        code =JSONUtil. getString(jo, Consts.response_code);
                    }

                    if (jo.has(Consts.response_status)) {
                        status =JSONUtil. getString(jo, Consts.response_status);
                    }
                    if (jo.has(Consts.response_data)) {
                        data =JSONUtil. getString(jo, Consts.response_data);
                    }

                    if (jo.has(Consts.response_version)) {
                        version = JSONUtil.getString(jo, Consts.response_version);
                    }
                    if (jo.has(Consts.response_validation)) {
                        // The raw validation text is kept as well as its fastjson mapping into
                        // Validation.
                        validationStr= JSONUtil.getString(jo, Consts.response_validation);
                           validation= com.alibaba.fastjson.JSONObject.parseObject(validationStr, Validation.class);
                    }
                    if (jo.has(Consts.response_paginate)) {
                        paginate = JSONUtil.getString(jo, Consts.response_paginate);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else if(result.trim().startsWith("[")){
            }
        }
    }


    public void addBundle(String key, Object value) {
        bundle.put(key, value);
    }
    /**
     * Unchecked cast: a wrong T only fails as a ClassCastException at the caller's assignment. A
     * missing key gives null.
     */
    public <T> T getBundle(String key) {
        return (T) bundle.get(key);
    }

    public String plain(){
        return result;
    }
    /**
     * Set only by the constructor; setResult does not refresh it.
     */
    JSONObject jo;
    public JSONObject tojSONObj(){
        return jo;
    }

    public JSONArray jSONArray(){
        try {
            // Reparses result on every call and gives null when the body is not an array.
            return new JSONArray(result);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
    public <T> T result2Model(Class<T> clazz){
        return JSON.parseObject(result,clazz);
    }

    public <T> List<T> result2List(final Class<T> clazz){
        // Hand-built ArrayList<clazz> type, since erasure rules out writing List<T>.class. For
        // example, result2List(User.class) on "[{...},{...}]" yields an ArrayList of two User
        // objects.
        ParameterizedType listType = new ParameterizedType() {
            public Type getRawType() {
                return ArrayList.class;
            }
            public Type[] getActualTypeArguments() {
                return new Type[]{clazz};
            }
            public Type getOwnerType() {
                return null;
            }
        };
        return JSON.parseObject(result,listType);
    }

    public JSONArray jSONArrayFrom(String key){
        if(jo!=null){
            return JSONUtil.getJSONArray(jo,key);
        }
        // With no parsed object, the key is ignored and the whole body is parsed as an array.
        return jSONArray();
    }
    public JSONArray jSONArrayFromData(){
        return jSONArrayFrom(Consts.response_data);
    }

    public JSONObject jSONFrom(String key){
        if(jo!=null){
           return JSONUtil.getJSONObject(jo,key);
        }
        return null;
    }
    public JSONObject jSONFromData(){
        return jSONFrom(Consts.response_data);
    }

    /**
     * The key's value as typeOfT, which the caller gives since T itself is erased. Any failure,
     * or a body that is not an object, gives null.
     */
    public <T> T modelFrom(String key, Type typeOfT){
           try {
                if(jo!=null){
                    String src = JSONUtil.getString(jo,key);
                    Gson gs=new Gson();
                    return gs.fromJson(src, typeOfT);
               }
           } catch (JsonIOException e) {
             return null;
            }catch (JsonSyntaxException e) {
             return null;
             } catch (ClassCastException e) {
             return null;
             }catch (Throwable e) {
             return null;
          }
           // Reached only when jo is null.
           return null;
    }
    public <T> T modelFrom(Class<T> clazz,String key){
        try {
            String src = JSONUtil.getString(jo,key);
            // An empty value short-circuits to null before fastjson is called; other failures are
            // logged and also give null.
            if(DataValidation.isEmpty(src)){
                return null;
            }

            return JSON.parseObject(src,clazz);
        }catch (Exception e){
            Log.e("==",e.toString());
            return  null;
        }
    }
    public <T> T modelFromData(Class<T> clazz){
        return modelFrom(clazz,Consts.response_data);
    }

    public <T> List<T> listFrom(Class<T> clazz,String key){
        if(jo!=null){
           // Unlike modelFrom, fastjson parse errors here are not caught and reach the caller.
           return  JSON.parseArray(JSONUtil.getString(jo,key),clazz);
        }
        return   null;
    }
    public <T> List<T> listFromData( Class<T> clazz){
        return  listFrom(clazz,Consts.response_data);
    }

    /**
     * Replaces only the raw text. Key-based reads still see the body given to the constructor,
     * while plain, jSONArray, result2Model and result2List use the new one.
     */
    public void setResult(String result) {
        this.result = result;
    }

    public Boolean  isSuccess() {
        return success;
    }

    public void setSuccess( Boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isNull(String value) {
        // Exact matches only, so "[ ]" or " null" are not treated as empty.
        return value == null || "[]".equals(value) || value.equals("null") || "{}".equals(value);
    }

    //使用gson
    public <T> T gsonModelFrom(Class<T> clazz,String key){
        try {
            String src = JSONUtil.getString(jo,key);
            return new Gson().fromJson(src,clazz);
        }catch (Throwable e){
            Log.e("gsonModelFrom",e.toString());
            return  null;
        }
    }
}
