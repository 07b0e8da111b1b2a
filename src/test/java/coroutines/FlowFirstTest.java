package coroutines;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.common.internal.y_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;

import continuation.Continuation2;

/**
 * Checks three coroutine helpers, each run on the test thread. y_2.first collects a flow that
 * suspends before each value and returns the first value the predicate accepts.
 * FailedResult.complete rethrows the exception it holds. SuspendState lets an owner claim a slot
 * once and claim it again only after release. The first check also records the continuation handed
 * to the flow's collect, to show that first collects through its own SuspendedCall frame.
 */
public class FlowFirstTest {
    @Test
    public void firstResumesThroughItsFrameAndReturnsTheFirstMatch() throws Exception {
        List<Object> emitted = new ArrayList<>();
        // Records the continuation that first passes to collect.
        List<Object> frames = new ArrayList<>();
        // The flow suspends before each value, so first() returns suspended and finishes when its frame resumes.
        Flow<Object> delayed = FlowKt.onEach(FlowKt.asFlow(List.of(1, 2, 3, 4, 5)), (value, continuation) -> {
            emitted.add(value);
            // A 1 ms delay before each value makes the collection suspend, so first cannot finish
            // in a single call.
            return DelayKt.delay(1, continuation);
        });
        Flow<Object> numbers = (collector, continuation) -> {
            frames.add(continuation);
            return delayed.collect(collector, continuation);
        };
        // The predicate returns its Boolean at once without suspending; 2 is the first even value.
        Function2<Object, Continuation<? super Boolean>, Object> even = (value, continuation) -> (Integer) value % 2 == 0;
        Object first = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> y_2.first(numbers, even, continuation));
        assertEquals(2, first);
        // Collection stops at the first match, so 3, 4 and 5 never reach onEach.
        assertEquals(List.of(1, 2), emitted);
        // collect is called once, and the frame it receives is a SuspendedCall.
        assertEquals(1, frames.size());
        assertTrue(frames.get(0) instanceof SuspendedCall);
    }

    @Test
    public void throwingCollectorRethrowsItsFailure() {
        IOException failure = new IOException("closed");
        // complete throws the very IOException instance that FailedResult holds, not a wrapper
        // around it.
        IOException thrown = assertThrows(IOException.class, () -> new FailedResult(failure).complete(1, null));
        assertSame(failure, thrown);
    }

    @Test
    public void stateFlowSlotIsClaimedAndFreed() {
        // A minimal SuspendOwner whose resume returns Unit at once; the slot is claimed and
        // released in its name.
        SuspendOwner flow = new SuspendOwner() {
            @Override
            public Object resume(Object collector, Continuation2 continuation) {
                return Unit.INSTANCE;
            }
        };
        SuspendState slot = new SuspendState();
        // The first claim succeeds and a second fails while the slot is held. Release returns an
        // empty array, and after it the slot can be claimed again.
        assertTrue(slot.tryClaim(flow));
        assertFalse(slot.tryClaim(flow));
        assertArrayEquals(new Continuation2[0], slot.release(flow));
        assertTrue(slot.tryClaim(flow));
    }
}
