/*
 * Runtime-visible annotation on types or fields naming a Class in value, with nullSafe defaulting
 * to true.
 */
package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface TypeReference {

    boolean nullSafe() default true;
    Class<?> value();

}
