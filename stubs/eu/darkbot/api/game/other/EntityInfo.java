// Stand-in for DarkBot, the host program that loads this plug-in: only the members the plug-in calls.
package eu.darkbot.api.game.other;

public class EntityInfo {
    private final String username;

    public EntityInfo(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public enum Faction {
        NONE, MMO, EIC, VRU, SATURN
    }
}
