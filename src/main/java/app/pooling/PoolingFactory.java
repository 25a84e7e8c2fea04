/*
 * Builds a ClickListenerType from a fresh ObjectPool of the given heap size and the given factory,
 * with mode 2 and false, and always shares one static ObjectCache of size 16.
 */
package app.pooling;

import app.format.ObjectCache;
import app.parsing.ClickListenerType;
import app.pool.ObjectPool;

public abstract class PoolingFactory {
    public static ClickListenerType createWithPool(int heapSize, ObjectFactory factory) {
        ObjectPool objectPool = new ObjectPool(heapSize);
        ObjectCache pool = PoolingFactory.pool;
        return new ClickListenerType(2, objectPool, factory, pool, false);
    }

    /**
     * Every instance returned by createWithPool shares this cache.
     */
    public static final ObjectCache pool = new ObjectCache(16);
}
