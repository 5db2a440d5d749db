/*
 * Checks whether text is a mobile number and joins string arrays with a separator.
 */
package alvolin.it.com.baselib.util;

import java.util.regex.Pattern;

public class StringUtil {
    /**
     * Matches a 1, then one digit from 3 to 9, then nine more digits. The anchors make the whole
     * trimmed string match, so exactly 11 digits are accepted.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** A mainland mobile number: 11 digits starting 13 to 19. */
    public static boolean isMob(String s) {
        // Leading and trailing spaces are dropped before matching, and null gives false.
        return s != null && MOBILE.matcher(s.trim()).matches();
    }

    /**
     * Example: {"a", "b", "c"} with ", " gives "a, b, c". An empty array gives "", and a null item
     * is appended as "null".
     */
    public static String stringArrayJoin(String[] items, String separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(items[i]);
        }
        return sb.toString();
    }
}
