/*
 * Steps through the astral gate's screens one action per tick, reading window state from
 * GameScreenAPI through AstralMediator and the offered rewards from AstralGateAPI. An open
 * ship-selection window takes precedence over everything else; otherwise, while rewards wait, a
 * hidden astral window is shown first and only a later tick clicks an item. The item index comes
 * from getBestItemIndex, which reads config, so setConfig has to be called before the first tick
 * that reaches it, as config starts out null.
 */
package com.melsazo.modules.astral;

import eu.darkbot.api.PluginAPI;
import eu.darkbot.api.config.ConfigSetting;
import eu.darkbot.api.extensions.Configurable;
import eu.darkbot.api.extensions.Feature;
import eu.darkbot.api.extensions.Module;
import eu.darkbot.api.managers.AstralGateAPI;
import eu.darkbot.api.managers.GameScreenAPI;

import java.util.List;

@Feature(name = "Astral")
public class AstralModule extends AstralMediator implements Module, Configurable<CustomItemPriority> {

    private final AstralGateAPI astralGate;
    private ConfigSetting<CustomItemPriority> config;

    public AstralModule(PluginAPI api) {
        super(api.requireAPI(GameScreenAPI.class), 0);
        this.astralGate = api.requireAPI(AstralGateAPI.class);
    }

    @Override
    public void setConfig(ConfigSetting<CustomItemPriority> config) {
        this.config = config;
    }

    @Override
    public void onTickModule() {
        // Ship 0 is picked, accepted and the selection window hidden all within this one tick, so
        // the next tick moves on to the rewards.
        if (isAstralShipSelectionGuiVisible(362217894)) {
            chooseShip(0, false, 151314791);
            clickAcceptButtonInShipSelection(126077607);
            setShipSelectionGuiVisible(false, 675534476);
        } else if (!astralGate.getRewardsItems().isEmpty()) {
            if (!isAstralGuiVisible(1195509945)) {
                // Showing the window and choosing an item fall on separate ticks, because an item
                // is chosen only when the window was already visible at the start of the tick.
                setAstralGuiVisible(true, 1186363776);
            } else {
                chooseItem(getBestItemIndex(astralGate.getRewardsItems()), false, 1156943389);
            }
        }
    }

    // The offered item whose loot id has the highest priority in the setting; the first when none is listed
    private int getBestItemIndex(List<AstralGateAPI.AstralItem> items) {
        CustomItemPriority priority = config.getValue();
        int best = 0;
        if (!priority.active) {
            return best;
        }
        ItemInfo bestInfo = null;
        // With priorities 1, 5 and 3 for the three offered items, index 1 wins; a later item needs
        // a strictly higher priority, so ties keep the earlier one, and items missing from
        // itemInfos are skipped.
        for (int i = 0; i < items.size(); i++) {
            ItemInfo info = priority.itemInfos.get(items.get(i).getLootId());
            if (info != null && (bestInfo == null || info.priority > bestInfo.priority)) {
                best = i;
                bestInfo = info;
            }
        }
        return best;
    }
}
