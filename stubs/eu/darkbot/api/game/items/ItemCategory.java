// Stand-in for DarkBot, the host program that loads this plug-in: only the members the plug-in calls.
package eu.darkbot.api.game.items;

public enum ItemCategory {
    LASERS, ROCKETS, MINES
}
