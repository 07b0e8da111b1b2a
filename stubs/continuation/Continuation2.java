// Stand-in for Kotlin's Continuation under its shrunk name.
package continuation;

import kotlin.coroutines.Continuation;

public interface Continuation2 extends Continuation<Object> {
}
