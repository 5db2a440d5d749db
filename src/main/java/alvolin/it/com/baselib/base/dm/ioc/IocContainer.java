package alvolin.it.com.baselib.base.dm.ioc;

import java.util.HashMap;
import java.util.Map;

/**
 * Application-wide instances looked up by type; get gives null for a type that has none.
 */
public class IocContainer {
    private static final IocContainer container = new IocContainer();
    private final Map<Class<?>, Object> instances = new HashMap<>();

    public static IocContainer getIocContainer() {
        return container;
    }

    public synchronized <T> T get(Class<T> clazz) {
        return clazz.cast(instances.get(clazz));
    }
}
