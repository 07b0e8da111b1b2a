// Stand-in for Gson's ObjectConstructor.
package reflect;

public interface ObjectFactory {
    /**
     * Named createInstance and typed Object in this stub, while Gson's ObjectConstructor<T>
     * declares T construct().
     */
    Object createInstance();
}
