/*
 * Tests CallDispatcher's invokers, which are registered under a numeric id: invoke passes its four
 * arguments to the invoker and returns its result. Registering an id twice throws, and so does
 * invoking an unknown id. An exception from an invoker comes out as a RuntimeException that has it
 * as its cause.
 */
package ms.bd.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class CallDispatcherTest {

    @Test
    public void registeredInvokerRunsWithTheArguments() {
        // Each test uses its own id (101 to 104), so a registration left over from another test
        // cannot clash with it.
        CallDispatcher.register(101, new CallDispatcher.Invoker() {
            @Override
            protected Object invokeImpl(int arg, long value, String text, Object data) {
                return arg + ":" + value + ":" + text + ":" + data;
            }
        });
        // The arguments 2, 3L, "four" and "five" are joined with colons into "2:3:four:five", so a
        // dropped or swapped argument fails the check.
        assertEquals("2:3:four:five", CallDispatcher.invoke(101, 2, 3L, "four", "five"));
    }

    @Test
    public void secondRegistrationOfAnIdFails() {
        CallDispatcher.Invoker invoker = new CallDispatcher.Invoker() { };
        CallDispatcher.register(102, invoker);
        assertThrows(RuntimeException.class, () -> CallDispatcher.register(102, invoker));
        // The first registration still answers after the failed second one, and an Invoker that
        // overrides nothing returns null.
        assertNull(CallDispatcher.invoke(102, 0, 0L, null, null));
    }

    @Test
    public void unknownIdFails() {
        assertThrows(RuntimeException.class, () -> CallDispatcher.invoke(103, 0, 0L, null, null));
    }

    @Test
    public void invokerExceptionComesOutWrapped() {
        IOException cause = new IOException("broken");
        CallDispatcher.register(104, new CallDispatcher.Invoker() {
            @Override
            protected Object invokeImpl(int arg, long value, String text, Object data) throws Throwable {
                throw cause;
            }
        });
        RuntimeException thrown = assertThrows(RuntimeException.class, () -> CallDispatcher.invoke(104, 0, 0L, null, null));
        // The cause must be the very IOException that was thrown.
        assertSame(cause, thrown.getCause());
    }

    @Test
    public void callsReachTheNativeBridge() {
        // Bridge.call returns its text argument, so the calls given a string expect that string
        // back, and callSimple and callWithLong expect null.
        assertEquals("text", CallDispatcher.callWithString(1, "text"));
        assertEquals("full", CallDispatcher.callFull(1, 2, 3L, "full", null));
        assertNull(CallDispatcher.callSimple(1));
        assertNull(CallDispatcher.callWithLong(1, 5L));
    }
}
