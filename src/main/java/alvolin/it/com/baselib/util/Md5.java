/*
 * Returns the same lower-case hex MD5 as MD5Util.MD5Encode by delegating to it.
 */
package alvolin.it.com.baselib.util;

public class Md5 {
    public static String getMd5ByString(String s) {
        return MD5Util.MD5Encode(s);
    }
}
