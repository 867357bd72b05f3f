/*
 * Reads the pool size once, when the class loads, from the kotlinx.serialization.json.pool.size
 * system property.
 */
package app.serialization.config;

import app.result.Outcome;
import app.result.OutcomeCompanion;
import app.result.OutcomeFailure;

import kotlin.text.StringsKt;

public abstract class SerializationPoolConfig {
    public static final int poolSize;

    static {
        Object fallback = null;
        Object result;
        try {
            OutcomeCompanion companion = Outcome.companion;
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            result = property != null ? StringsKt.toIntOrNull(property) : null;
        } catch (Throwable th) {
            OutcomeCompanion companion = Outcome.companion;
            result = com.bumptech.glide.e_2.x(th);
        }
        // Any OutcomeFailure becomes null, and null then falls back to 2097152. So an unset
        // property or "abc" gives 2097152, while "4096" gives 4096.
        Integer num = (Integer) (!(result instanceof OutcomeFailure) ? result : fallback);
        poolSize = num != null ? num.intValue() : 2097152;
    }
}
