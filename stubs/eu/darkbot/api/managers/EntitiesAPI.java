// Stand-in for DarkBot, the host program that loads this plug-in: only the members the plug-in calls.
package eu.darkbot.api.managers;

import eu.darkbot.api.game.entities.Npc;

import java.util.ArrayList;
import java.util.List;

/** The entities on the map; the example or a test puts the NPCs in. */
public class EntitiesAPI {
    private final List<Npc> npcs = new ArrayList<>();

    public List<Npc> getNpcs() {
        return npcs;
    }
}
