// Stand-in for DarkBot, the host program that loads this plug-in: only the members the plug-in calls.
package eu.darkbot.api.game.other;

public interface Locatable {
    double getX();

    double getY();

    static Locatable of(double x, double y) {
        return Point.of(x, y);
    }
}
