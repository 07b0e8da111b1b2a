// Stand-in for kotlinx-coroutines' AbstractSharedFlow, the owner of slots.
package slots;

public abstract class StateNode {
}
