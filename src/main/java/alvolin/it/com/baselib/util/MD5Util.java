/*
 * Turns a string into its 32-character lower-case hex MD5 digest, the value JsonUtils appends to
 * the request token.
 */
package alvolin.it.com.baselib.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
    /** Lower-case hex MD5 of the UTF-8 bytes of s (null is taken as ""). */
    public static String MD5Encode(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((s == null ? "" : s).getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(32);
            for (byte b : digest) {
                // Each of the 16 digest bytes becomes two hex digits, high nibble first. Masking
                // with 0xf drops the sign, so byte 0xA5 gives 'a' then '5' rather than a negative
                // digit.
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // MD5 and UTF-8 are both required on every Java platform, so this path is not expected
            // to run.
            throw new IllegalStateException(e);
        }
    }
}
