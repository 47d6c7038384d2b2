/*
 * A runtime-retained parameter annotation that carries only an encoded flag, which is false unless
 * set.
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
public @interface t {
    boolean encoded() default false;
}
