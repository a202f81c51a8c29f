/* Stand-in for RongCloud IMKit's ProviderTag annotation (not served by Maven Central): names the
 * MessageContent class a message template draws. Kept at run time; the stand-in's
 * ConversationFragment reads it to pick the template registered with RongIM.registerMessageTemplate. */
package io.rong.imkit.model;

import io.rong.imlib.model.MessageContent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
    Class<? extends MessageContent> messageContent();

    boolean showReadState() default false;
}
