// Stand-in for androidx.lifecycle's MutableLiveData under the shrinker's names: d is getValue, i is
// setValue.
package androidx.lifecycle;

public class b0_2 extends MutableLiveData<Object> {
    public Object d() {
        return getValue();
    }

    public void i(Object value) {
        setValue(value);
    }
}
