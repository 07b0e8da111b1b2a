// Stand-in for Kotlin's Ref.ObjectRef.
package qa;

public final class r_2<T> {
    public T a;
}
