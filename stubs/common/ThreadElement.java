// Stand-in for kotlinx-coroutines' ThreadContextElement (an array type only).
package common;

public interface ThreadElement {
}
