// Stand-in for DarkBot, the host program that loads this plug-in: only the members the plug-in calls.
package eu.darkbot.api.extensions;

public interface Module {
    void onTickModule();

    default String getStatus() {
        return null;
    }
}
