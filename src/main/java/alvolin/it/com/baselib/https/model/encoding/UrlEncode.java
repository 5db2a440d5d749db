package alvolin.it.com.baselib.https.model.encoding;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlEncode {
    /** UTF-8 form encoding; null gives "". */
    public static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
