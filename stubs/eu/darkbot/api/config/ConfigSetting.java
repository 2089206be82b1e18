// Stand-in for DarkBot, the host program that loads this plug-in: only the members the plug-in calls.
package eu.darkbot.api.config;

public interface ConfigSetting<T> {
    T getValue();
}
