// Stand-in for DarkBot, the host program that loads this plug-in: only the members the plug-in calls.
package com.github.manolo8.darkbot;

import eu.darkbot.api.game.other.Point;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Main {

    /** The game as the bot reaches it: memory that the example or a test fills, and every click made. */
    public static final GameAccess API = new GameAccess();

    public static class GameAccess {
        private final Map<Long, Object> memory = new HashMap<>();
        private final List<Click> clicks = new ArrayList<>();

        public void write(long address, Object value) {
            memory.put(address, value);
        }

        // Reading memory that holds nothing fails the way a lookup does: null, or an exception on unboxing.
        public int readInt(long address, int offset) {
            return (Integer) memory.get(address + offset);
        }

        public double readDouble(long address, int offset) {
            return (Double) memory.get(address + offset);
        }

        public String readString(long address, int offset) {
            return (String) memory.get(address + offset);
        }

        /**
         * This stub only records the click in the screen window, unlike DarkBot's API, which
         * clicks in the game client.
         */
        public void mouseClick(int x, int y) {
            click("screen", x, y);
        }

        public void mouseClick(Point point) {
            mouseClick((int) point.getX(), (int) point.getY());
        }

        public void click(String window, int x, int y) {
            clicks.add(new Click(window, x, y));
        }

        public List<Click> getClicks() {
            return clicks;
        }

        public void reset() {
            memory.clear();
            clicks.clear();
        }
    }

    public static final class Click {
        public final String window;
        public final int x;
        public final int y;

        Click(String window, int x, int y) {
            this.window = window;
            this.x = x;
            this.y = y;
        }

        @Override
        public String toString() {
            return "click in " + window + " at (" + x + ", " + y + ")";
        }
    }
}
