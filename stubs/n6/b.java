/*
 * Stand-in for Gson's field-name annotation (com.google.gson.annotations.SerializedName) under the
 * obfuscated name that the models use. ApiClient's Gson reads it to name the JSON fields.
 */
package n6;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface b {
    String value();
}
