// Stand-in for firebase-components' Provider.
package providers;

public interface Provider {
    /**
     * Not generic here: the Provider of firebase-components is Provider<T>, and its get returns T
     * rather than Object.
     */
    Object get();
}
