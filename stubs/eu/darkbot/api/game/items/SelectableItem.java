// Stand-in for DarkBot, the host program that loads this plug-in: only the members the plug-in calls.
package eu.darkbot.api.game.items;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/** A few of the game's items, by the game's own ids. */
public enum SelectableItem {
    LCB_10(ItemCategory.LASERS, "ammunition_laser_lcb-10"),
    MCB_25(ItemCategory.LASERS, "ammunition_laser_mcb-25"),
    R_310(ItemCategory.ROCKETS, "ammunition_rocket_r-310"),
    PLT_2026(ItemCategory.ROCKETS, "ammunition_rocket_plt-2026"),
    ACM_01(ItemCategory.MINES, "ammunition_mine_acm-01");

    public static final Map<ItemCategory, List<SelectableItem>> ALL_ITEMS = new EnumMap<>(ItemCategory.class);

    static {
        for (SelectableItem item : values()) {
            ALL_ITEMS.computeIfAbsent(item.category, category -> new ArrayList<>()).add(item);
        }
    }

    private final ItemCategory category;
    private final String id;

    SelectableItem(ItemCategory category, String id) {
        this.category = category;
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
