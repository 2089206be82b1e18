// Stand-in for DarkBot, the host program that loads this plug-in: only the members the plug-in calls.
package eu.darkbot.api.extensions;

import eu.darkbot.api.config.ConfigSetting;

public interface Configurable<T> {
    void setConfig(ConfigSetting<T> config);
}
