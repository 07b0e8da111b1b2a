// Stand-in for Flutter's MethodCall: a method name and its arguments.
package l9;

import java.util.Map;

public final class m_2 {
    public final String a;
    public final Object b;

    public m_2(String method, Object arguments) {
        this.a = method;
        this.b = arguments;
    }

    /** The argument under key, or null when there are no arguments or no such key. */
    @SuppressWarnings("unchecked")
    public <T> T a(String key) {
        if (b == null) {
            return null;
        }
        if (b instanceof Map) {
            return (T) ((Map<?, ?>) b).get(key);
        }
        throw new ClassCastException();
    }
}
