/*
 * A runtime-retained parameter annotation with an encoding string that defaults to "binary" and a
 * value string that also has a default, so it may be written bare.
 */
package g0.l0;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface p {
    String encoding() default "binary";

    String value() default "";
}
