// Stand-in for androidx.lifecycle's MutableLiveData (the shrinker's names: d is getValue, i is setValue).
package androidx.lifecycle;

public class b0_2 {
    private Object value;

    public Object d() {
        return value;
    }

    public void i(Object newValue) {
        value = newValue;
    }
}
