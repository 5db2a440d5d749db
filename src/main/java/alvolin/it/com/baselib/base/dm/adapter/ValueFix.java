package alvolin.it.com.baselib.base.dm.adapter;

/**
 * Rewrites a value before it is shown in the view bound under id.
 */
public interface ValueFix {
    Object fix(Object value, String id);
}
