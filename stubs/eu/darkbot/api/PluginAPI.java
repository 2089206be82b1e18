// Stand-in for DarkBot, the host program that loads this plug-in: only the members the plug-in calls.
package eu.darkbot.api;

public class PluginAPI {
    private final Object[] apis;

    public PluginAPI(Object... apis) {
        this.apis = apis;
    }

    public <T> T requireAPI(Class<T> type) {
        for (Object api : apis) {
            if (type.isInstance(api)) {
                return type.cast(api);
            }
        }
        throw new IllegalStateException("No " + type.getSimpleName() + " in this bot");
    }
}
