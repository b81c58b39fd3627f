/*
 * Attaches one throwable to another as suppressed, using the reflective method ThrowableSupport
 * found, and does nothing when none was found.
 */
package suppress;

import checks.NullChecks;

import java.lang.reflect.Method;

import strategy.DefaultStrategy;
import strategy.Strategy;

public class SuppressHelper {
    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            NullChecks.checkNotNullParameter(cause, "cause");
            NullChecks.checkNotNullParameter(exception, "exception");
            Method method = ThrowableSupport.addSuppressedMethod;
            if (method != null) {
                method.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            // Any failure, including an InvocationTargetException from invoke, is rethrown exactly
            // as caught, neither unwrapped nor wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public Strategy newStrategy() {
        return new DefaultStrategy();
    }

    // rethrows any throwable unchanged, without wrapping checked ones
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased and cannot fail; the RuntimeException return type only lets callers
        // write throw.
        throw (T) thrown;
    }
}
