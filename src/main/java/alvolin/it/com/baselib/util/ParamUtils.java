/*
 * Collects name-value pairs in call order for IntentUtils.withParams, which turns Integer values
 * into int extras and everything else into strings.
 */
package alvolin.it.com.baselib.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the extras of a screen start: ParamUtils.build().put(k, v)...create().
 */
public class ParamUtils {
    /**
     * Only the two put overloads create pairs, so value is always an Integer or a String (possibly
     * null).
     */
    public static class NameValue {
        public final String name;
        public final Object value;

        NameValue(String name, Object value) {
            this.name = name;
            this.value = value;
        }
    }

    /**
     * Pairs are kept in insertion order, and duplicates stay in the list.
     */
    private final List<NameValue> params = new ArrayList<>();

    public static ParamUtils build() {
        return new ParamUtils();
    }

    public ParamUtils put(String name, String value) {
        params.add(new NameValue(name, value));
        return this;
    }

    public ParamUtils put(String name, int value) {
        params.add(new NameValue(name, value));
        return this;
    }

    /**
     * Returns the builder's own list rather than a copy, so a later put on the same builder also
     * changes it.
     */
    public List<NameValue> create() {
        return params;
    }
}
