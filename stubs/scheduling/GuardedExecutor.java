/* Stand-in for a Glide-style image loader class; only what library-internal files use. */
package scheduling;

import java.util.concurrent.Executor;

public final class GuardedExecutor implements Executor {
    private final Executor delegate;

    public GuardedExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        delegate.execute(task);
    }
}
