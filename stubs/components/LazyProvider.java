// Stand-in for firebase-components' OptionalProvider: empty (UNSET) until the real provider is set once.
package components;

import providers.Provider;

public final class LazyProvider implements Provider {
    public static final Object UNSET = new Object();
    public volatile Object delegate = UNSET;
    /** What waits for the provider (OptionalProvider.DeferredHandler). */
    public DeferredHandler pendingHandler;

    /** Deferred.DeferredHandler: gets the provider once it is set. */
    public interface DeferredHandler {
        void handle(Provider provider);
    }

    /** The set provider's value, or null while unset. */
    @Override
    public Object get() {
        Object current = delegate;
        return current == UNSET ? null : ((Provider) current).get();
    }
}
