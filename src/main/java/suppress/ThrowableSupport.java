/*
 * Looks up once, at class load, the public Throwable method addSuppressed that takes a single
 * Throwable and keeps it in addSuppressedMethod for SuppressHelper; on a runtime without that
 * method the field stays null.
 */
package suppress;

import checks.NullChecks;

import java.lang.reflect.Method;

public abstract class ThrowableSupport {

    public static final Method addSuppressedMethod;

    static {
        Method found = null;
        // getMethods lists public methods, inherited ones included, in no fixed order, so the loop
        // matches by name and parameter types rather than by position.
        Method[] throwableMethods = Throwable.class.getMethods();
        NullChecks.checkNotNullValue(throwableMethods, "throwableMethods");
        int length = throwableMethods.length;
        int i = 0;

        // first public addSuppressed(Throwable), or null when there is none
        int index;
        for (index = 0; index < length; ++index) {
            Method value = throwableMethods[index];

            if (NullChecks.areEqual(value.getName(), "addSuppressed")) {
                Class[] parameterTypes = value.getParameterTypes();
                NullChecks.checkNotNullValue(parameterTypes, "it.parameterTypes");
                boolean match = parameterTypes.length == 1
                        && NullChecks.areEqual(parameterTypes[0], Throwable.class);

                if (match) {
                    found = value;
                    break;
                }
            }
        }
        addSuppressedMethod = found;

        // scans for getSuppressed; the result is not kept
        for (; i < length; ++i) {
            Method value = throwableMethods[i];

            if (NullChecks.areEqual(value.getName(), "getSuppressed")) {
                break;
            }
        }
    }
}
