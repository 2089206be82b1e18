// Stand-in for DarkBot, the host program that loads this plug-in: only the members the plug-in calls.
package eu.darkbot.api.extensions;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Feature {
    String name();
}
