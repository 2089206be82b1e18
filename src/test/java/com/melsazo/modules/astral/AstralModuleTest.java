/*
 * Checks AstralModule's single-tick decisions against the stub screen and the clicks recorded in
 * Main.API. Every test starts with the astral window visible, ship selection hidden and three
 * rewards offered at priorities 1, 5 and 3, with the setting active; each test then changes one
 * thing and ticks once.
 */
package com.melsazo.modules.astral;

import com.github.manolo8.darkbot.Main;

import eu.darkbot.api.PluginAPI;
import eu.darkbot.api.game.other.Gui;
import eu.darkbot.api.managers.AstralGateAPI;
import eu.darkbot.api.managers.GameScreenAPI;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class AstralModuleTest {

    private final GameScreenAPI screen = new GameScreenAPI(1280, 800);
    private final Gui astralWindow = screen.addGui("rogue_lite", 600, 400, true);
    private final Gui shipSelection = screen.addGui("rogue_lite_selection", 700, 450, false);
    private final AstralGateAPI astralGate = new AstralGateAPI();
    private final CustomItemPriority setting = new CustomItemPriority();
    private AstralModule module;

    @BeforeEach
    void setUp() {
        // Main.API is static and outlives each test, while JUnit builds a fresh instance of this
        // class per test, so the reward list is empty here but old clicks would not be.
        Main.API.reset();
        for (String lootId : new String[]{"ammunition_laser_lcb-10", "ammunition_rocket_plt-2026", "ammunition_mine_acm-01"}) {
            astralGate.getRewardsItems().add(new AstralGateAPI.AstralItem(lootId));
        }
        setting.active = true;
        setting.itemInfos.put("ammunition_laser_lcb-10", new ItemInfo(1, 0));
        setting.itemInfos.put("ammunition_rocket_plt-2026", new ItemInfo(5, 0));
        setting.itemInfos.put("ammunition_mine_acm-01", new ItemInfo(3, 0));
        module = new AstralModule(new PluginAPI(screen, astralGate));
        module.setConfig(() -> setting);
    }

    // The item area runs from (120, 84) to (width-120, height-84) in three cells; a cell's inner part starts 8 px in
    private Main.Click itemClickOfOneTick() {
        module.onTickModule();
        List<Main.Click> clicks = Main.API.getClicks();
        // One click only, since the astral window is already visible and the module goes straight
        // to choosing an item.
        assertEquals(1, clicks.size());
        Main.Click click = clicks.get(0);
        assertEquals("rogue_lite", click.window);
        assertTrue(click.y >= 84 && click.y <= 316, click.toString());
        return click;
    }

    @Test
    void theItemWithTheHighestPriorityIsChosen() {
        Main.Click click = itemClickOfOneTick();
        // Index 1 holds priority 5: its cell is 240 to 360, so the inner part runs from 248.
        assertTrue(click.x >= 248 && click.x <= 360, click.toString());
    }

    @Test
    void theFirstItemIsChosenWhenTheSettingIsOff() {
        setting.active = false;
        Main.Click click = itemClickOfOneTick();
        // With the setting off, index 0 is taken: cell 120 to 240, inner part from 128.
        assertTrue(click.x >= 128 && click.x <= 240, click.toString());
    }

    @Test
    void aHiddenAstralWindowIsShownWhenRewardsWait() {
        astralWindow.setVisible(false);
        module.onTickModule();
        assertTrue(astralWindow.isVisible());
        // The window is shown by setting its visibility, which records no click, and no item is
        // chosen on the same tick.
        assertTrue(Main.API.getClicks().isEmpty());
    }

    @Test
    void aShipIsChosenAndAcceptedInTheShipSelection() {
        shipSelection.setVisible(true);
        module.onTickModule();

        List<Main.Click> clicks = Main.API.getClicks();
        // Ship selection wins over the waiting rewards: the ship click comes first, the accept
        // click second, and the window is hidden afterwards.
        assertEquals(2, clicks.size());
        Main.Click ship = clicks.get(0);
        Main.Click accept = clicks.get(1);
        assertEquals("rogue_lite_selection", ship.window);
        assertTrue(ship.x >= 148 && ship.x <= 247 && ship.y >= 70 && ship.y <= 160, ship.toString());
        assertEquals("rogue_lite_selection", accept.window);
        assertTrue(accept.x > 580 && accept.x <= 680 && accept.y > 410 && accept.y <= 430, accept.toString());
        assertFalse(shipSelection.isVisible());
    }
}
