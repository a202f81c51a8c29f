/* Stand-in for RongCloud IMLib's MessageTag annotation (not served by Maven Central): names a
 * MessageContent class (value, e.g. "app:link") with its storage flag. Kept at run time, since
 * callers read it with getAnnotation. */
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    String value();

    int flag();
}
