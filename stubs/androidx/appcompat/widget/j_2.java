// Stand-in for the Runnable run after a Volley response is delivered.
package androidx.appcompat.widget;

public interface j_2 extends Runnable {
}
