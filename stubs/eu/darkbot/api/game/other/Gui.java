// Stand-in for DarkBot, the host program that loads this plug-in: only the members the plug-in calls.
package eu.darkbot.api.game.other;

import com.github.manolo8.darkbot.Main;

/** A game window: its size, whether it is shown, and clicks at positions inside it. */
public class Gui {
    private final String id;
    private final double width;
    private final double height;
    private boolean visible;

    public Gui(String id, double width, double height, boolean visible) {
        this.id = id;
        this.width = width;
        this.height = height;
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void click(int x, int y) {
        Main.API.click(id, x, y);
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }
}
