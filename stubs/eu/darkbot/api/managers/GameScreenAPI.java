// Stand-in for DarkBot, the host program that loads this plug-in: only the members the plug-in calls.
package eu.darkbot.api.managers;

import eu.darkbot.api.game.other.Gui;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;

/** The game's screen: its size and its windows by id. */
public class GameScreenAPI {
    private final Dimension viewBounds;
    private final Map<String, Gui> guis = new HashMap<>();

    public GameScreenAPI(int width, int height) {
        this.viewBounds = new Dimension(width, height);
    }

    public Gui addGui(String id, double width, double height, boolean visible) {
        Gui gui = new Gui(id, width, height, visible);
        guis.put(id, gui);
        return gui;
    }

    public Gui getGui(String id) {
        return guis.get(id);
    }

    public Dimension getViewBounds() {
        return viewBounds;
    }
}
