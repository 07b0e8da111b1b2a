// Stand-in for Gson's UnsafeAllocator: hands on to the one in the Gson jar.
package reflect;

import com.google.gson.internal.UnsafeAllocator;

public final class ConstructorFactory {
    public static final ConstructorFactory instance = new ConstructorFactory();

    /** An instance of type made without running any constructor. */
    public Object newInstance(Class type) throws Exception {
        return UnsafeAllocator.INSTANCE.newInstance(type);
    }
}
