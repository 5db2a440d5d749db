package alvolin.it.com.baselib.util;

public class DataValidation {
    /** True for null, "" and blanks only. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
