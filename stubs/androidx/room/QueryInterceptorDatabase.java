/* Stand-in for an AndroidX Room class; only what library-internal files use. */
package androidx.room;

import java.util.Arrays;
import java.util.List;

/** Notes each query that passes through it. */
public class QueryInterceptorDatabase {
    public String lastSql;
    public List<?> lastArgs;

    public static void d(QueryInterceptorDatabase database, String sql, Object[] args) {
        e(database, sql, Arrays.asList(args));
    }

    public static void e(QueryInterceptorDatabase database, String sql, List<?> args) {
        database.lastSql = sql;
        database.lastArgs = args;
    }
}
