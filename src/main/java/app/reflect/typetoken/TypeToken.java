/*
 * Holds a canonical generic Type with its raw class and a cached hash, using Gson's GsonTypes
 * helpers. A token is built either from an explicit Type or by creating an anonymous direct
 * subclass, whose type argument the no-argument constructor reads from the generic superclass.
 * equals compares the canonical types, hashCode returns the cached value, and toString formats the
 * type.
 */
package app.reflect.typetoken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import com.google.gson.internal.GsonTypes;

public class TypeToken<T> {

    public final Class<? super T> rawType;

    public final Type type;
    public final int hashCode;

    public TypeToken(Type type) {
        // A null type throws NullPointerException before canonicalization.
        this.type = GsonTypes.canonicalize(Objects.requireNonNull(type));
        this.rawType = (Class<? super T>) GsonTypes.getRawType(this.type);
        // The hash is computed once, from the canonical type that equals also compares.
        this.hashCode = this.type.hashCode();
    }

    // Captures the type argument of the anonymous direct subclass.
    public TypeToken() {
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) superclass;
            // For new TypeToken<List<String>>() {} the superclass is TypeToken<List<String>>,
            // which gives type List<String> and rawType List.
            if (parameterized.getRawType() == TypeToken.class) {
                this.type = GsonTypes.canonicalize(parameterized.getActualTypeArguments()[0]);
                this.rawType = (Class<? super T>) GsonTypes.getRawType(type);
                this.hashCode = type.hashCode();
                return;
            }
        } else if (superclass == TypeToken.class) {
            throw new IllegalStateException(
                    "TypeToken must be created with a type argument: new TypeToken<...>() {}; "
                            + "When using code shrinkers (ProGuard, R8, ...) make sure that generic signatures are preserved.");
        }
        // Reached for a subclass of a subclass, and for any other superclass shape.
        throw new IllegalStateException("Must only create direct subclasses of TypeToken");
    }

    @Override
    public final int hashCode() {
        return this.hashCode;
    }

    @Override
    public final boolean equals(Object o) {
        // Tokens of different subclasses are equal when their canonical types are equal.
        return o instanceof TypeToken<?> && GsonTypes.equals(this.type, ((TypeToken<?>) o).type);
    }

    @Override
    public final String toString() {
        return GsonTypes.typeToString(type);
    }
}
