// Stand-in for DarkBot, the host program that loads this plug-in: only the members the plug-in calls.
package eu.darkbot.api.managers;

import java.util.ArrayList;
import java.util.List;

/** The Astral gate; the example or a test puts in the reward items it offers. */
public class AstralGateAPI {
    private final List<AstralItem> rewardsItems = new ArrayList<>();

    public List<AstralItem> getRewardsItems() {
        return rewardsItems;
    }

    public static class AstralItem {
        private final String lootId;

        public AstralItem(String lootId) {
            this.lootId = lootId;
        }

        public String getLootId() {
            return lootId;
        }
    }
}
