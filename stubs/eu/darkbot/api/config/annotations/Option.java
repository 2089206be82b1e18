// Stand-in for DarkBot, the host program that loads this plug-in: only the members the plug-in calls.
package eu.darkbot.api.config.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Option {
    String value() default "";
}
