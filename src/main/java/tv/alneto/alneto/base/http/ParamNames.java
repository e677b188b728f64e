/*
 * A runtime field annotation whose value replaces the field's own name as the JSON key under
 * HttpUtils' Gson naming strategy.
 */
package tv.alneto.alneto.base.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ParamNames {
    String value();
}
