/*
 * Builds a short request signature from a parameter map, and wraps or unwraps passwords with
 * AndroidDes3Util between the markers "^3#" and "#$". RepositoryBuilder.build is the caller of the
 * signing method.
 */
package alvolin.it.com.baselib.https.builder;

import alvolin.it.com.baselib.util.DataValidation;
import alvolin.it.com.baselib.util.Md5;
import alvolin.it.com.baselib.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class UnilHelper {

    /**
     * Adds _ts (current seconds) and _ak to the caller's map, so the map it passes in is changed.
     */
    public static String sgStringWithMAp(HashMap<String,String>hashMap) {
        hashMap.put("_ts", System.currentTimeMillis()/1000+"");
        hashMap.put("_ak", "android");
        Set<String> keySet = hashMap.keySet();
        List<String> mapKeyList = new ArrayList(keySet);
        // Sorting with String natural order makes the signature independent of HashMap iteration
        // order.
        Collections.sort(mapKeyList);//去字典排序

        // 按键顺序拼接为 "key:value"，值最多取前20个字符
        List<String> paramsListTemp = new ArrayList<>();
        for(int i  = 0; i < mapKeyList.size(); i ++){
            String paramKey =  mapKeyList.get(i);
            // The loop stops at the first key that isEmpty rejects, and every later key is dropped
            // from the signature.
            if(DataValidation.isEmpty(paramKey)){
                break;
            }
            String paramValue = hashMap.get(paramKey);
            // String.valueOf turns a null value into "null", so nulls take the else branch. A
            // 26-character value is cut to its first 20 characters.
            if(String.valueOf(paramValue).length() > 20){
                paramsListTemp.add(paramKey + ":" + hashMap.get(paramKey).substring(0,20));
            }else{
                paramsListTemp.add(paramKey + ":" + hashMap.get(paramKey));
            }
        }

        // For keys _ak, _ts and x this joins "_ak:android", "_ts:<seconds>" and "x:<value>" with
        // the "," separator, then appends the fixed suffix.
        String joinString=StringUtil.stringArrayJoin(paramsListTemp.toArray(new String[paramsListTemp.size()]),",")+(",SIGN_SALT_PLACEHOLDER");
        // 取小写MD5的前16位作为签名
        return Md5.getMd5ByString(joinString).toLowerCase().substring(0,16);
    }



    public static String sgStringWithString(String stringPass) {
        try{
            // If encryption throws, the result is only the two markers with nothing between them.
            return "^3#"+ AndroidDes3Util.encode(stringPass) + "#$";
        }catch(Exception e){
            e.printStackTrace();
            return "^3#"+ "" + "#$";
        }
    }

    /**
     * Strips the markers when both are present, otherwise decodes the whole string. Any exception,
     * including a null s, returns "".
     */
    public static String parsePassword(String s){
        try{
            if(s.startsWith("^3#") && s.endsWith("#$")) {
                s = s.substring("^3#".length());
                return AndroidDes3Util.decode(s.substring(0, s.length()-"#$".length()));
            }else{
                return AndroidDes3Util.decode(s);
            }
        }catch(Exception e){
            return "";
        }
    }
}
