// Stand-in for javax.inject.Provider (datatransport's clock provider).
package provide;

public interface InstanceProvider {
    /**
     * Not generic here: javax.inject.Provider is Provider<T>, and its get returns T rather than
     * Object.
     */
    Object get();
}
