/*
 * Checks FutureTimeoutTask: running it on an unfinished future cancels the future and runs the
 * action once, while a finished future is left alone and its action is not run.
 */
package app.billing;

import static org.junit.Assert.*;

import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(manifest = Config.NONE)
public class FutureTimeoutTaskTest {
    @Test
    public void cancelsLateFutureAndRunsActionOnce() {
        int[] runs = {0};
        CompletableFuture<String> late = new CompletableFuture<>();
        FutureTimeoutTask task = new FutureTimeoutTask(late, () -> runs[0]++);
        task.run();
        assertTrue(late.isCancelled());
        assertEquals(1, runs[0]);
        // A second run on the already cancelled future leaves the count at 1, so the action does
        // not run again.
        task.run();
        assertEquals(1, runs[0]);

        CompletableFuture<String> done = CompletableFuture.completedFuture("ok");
        // The future is already completed, so run neither cancels it nor runs the action, and the
        // count stays at 1.
        new FutureTimeoutTask(done, () -> runs[0]++).run();
        assertFalse(done.isCancelled());
        assertEquals(1, runs[0]);

        // The action is optional: with none, a late future is still cancelled.
        CompletableFuture<String> noAction = new CompletableFuture<>();
        new FutureTimeoutTask(noAction, null).run();
        assertTrue(noAction.isCancelled());
    }
}
