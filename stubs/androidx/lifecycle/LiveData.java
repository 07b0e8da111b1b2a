// Stand-in for androidx.lifecycle.LiveData: holds a value and hands each new one to the observers
// whose owner is started; an observer is dropped when its owner is destroyed.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {
    private T value;
    /** -1 until a value is set. */
    private int version = -1;
    private final Map<Observer<? super T>, Binding> bindings = new LinkedHashMap<>();

    public T getValue() {
        return value;
    }

    protected void setValue(T value) {
        // Any thread may set the value here, while androidx throws IllegalStateException off the
        // main thread.
        this.value = value;
        version++;
        for (Binding binding : new ArrayList<>(bindings.values())) binding.deliver();
    }

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Lifecycle lifecycle = owner.getLifecycle();
        // The same observer given with another owner is silently ignored here, while androidx
        // throws IllegalArgumentException.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED || bindings.containsKey(observer)) return;
        Binding binding = new Binding(observer, lifecycle);
        bindings.put(observer, binding);
        lifecycle.addListener(binding);
        binding.deliver();
    }

    public void removeObserver(Observer<? super T> observer) {
        Binding binding = bindings.remove(observer);
        if (binding != null) binding.lifecycle.removeListener(binding);
    }

    /** One observer and its owner's lifecycle; run on each change of the owner's state. */
    private final class Binding implements Runnable {
        final Observer<? super T> observer;
        final Lifecycle lifecycle;
        int seen = -1;

        Binding(Observer<? super T> observer, Lifecycle lifecycle) {
            this.observer = observer;
            this.lifecycle = lifecycle;
        }

        @Override
        public void run() {
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) removeObserver(observer);
            else deliver();
        }

        void deliver() {
            boolean active = lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED);
            if (!active || seen >= version) return;
            seen = version;
            observer.onChanged(value);
        }
    }
}
