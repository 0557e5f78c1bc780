/*
 * Checks an async future at a deadline: if the future has not finished by then, it is cancelled
 * and the optional timeout action runs.
 */
package app.billing;

import java.util.concurrent.Future;

public final class FutureTimeoutTask implements Runnable {
    public final Future future;
    public final Runnable timeoutAction;

    public FutureTimeoutTask(Future future, Runnable timeoutAction) {
        this.future = future;
        this.timeoutAction = timeoutAction;
    }

    @Override
    public final void run() {
        if (future.isDone() || future.isCancelled()) {
            return;
        }
        // Passing true also interrupts the thread that is running the task.
        future.cancel(true);
        android.util.Log.w("BillingClient", "Async task is taking too long, cancel it!");
        if (timeoutAction != null) {
            timeoutAction.run();
        }
    }
}
