/*
 * Checks each condition's getter against values written into stub memory at fixed offsets from one
 * requirement address. Offset 136 holds a number (ammo type, ore type, npc id or x) or the haste
 * time, 140 a y, 144 a company or faction, 152 a remaining time and 160 an NPC or box name.
 */
package com.melsazo.modules.quest.conditions;

import com.github.manolo8.darkbot.Main;

import eu.darkbot.api.game.items.ItemCategory;
import eu.darkbot.api.game.other.EntityInfo;
import eu.darkbot.api.game.other.Locatable;
import eu.darkbot.api.managers.OreAPI;
import eu.darkbot.api.managers.QuestAPI;
import eu.darkbot.api.managers.QuestAPI.Requirement.RequirementType;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.Optional;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class ConditionsTest {

    private static final long ADDRESS = 0x4000;

    @BeforeEach
    void clearGame() {
        // Clearing memory before each test keeps an earlier test's values from filling slots that
        // a later test expects to be empty.
        Main.API.reset();
    }

    private static QuestAPI.Requirement requirement(RequirementType type, String description) {
        return new QuestAPI.Requirement(type, description, 0, 1, false, ADDRESS, null);
    }

    private static ItemCategory ammo(int type) {
        // Every call overwrites the same slot, so successive asserts in one test reuse one
        // address.
        Main.API.write(ADDRESS + 136, type);
        return new AmmoCondition(requirement(RequirementType.AMMUNITION, null), 358746429).getAmmoCategory(1613226715);
    }

    private static OreAPI.Ore ore(int type) {
        Main.API.write(ADDRESS + 136, type);
        return new SellOreCondition(requirement(RequirementType.SELL_ORE, null), 358746429).getOreToSell();
    }

    @Test
    void numberedTargetsAreReadByTheirMeaning() {
        assertEquals(ItemCategory.LASERS, ammo(1));
        assertEquals(ItemCategory.ROCKETS, ammo(2));
        assertEquals(ItemCategory.MINES, ammo(3));
        // A type outside 1 to 3 gives null rather than throwing.
        assertNull(ammo(4));

        assertEquals(OreAPI.Ore.PROMETID, ore(11));
        assertEquals(OreAPI.Ore.PROMERIUM, ore(13));
        assertEquals(OreAPI.Ore.PALLADIUM, ore(12));
    }

    @Test
    void valuesAreReadFromTheRequirementsMemory() {
        Main.API.write(ADDRESS + 136, "05:00");
        Main.API.write(ADDRESS + 144, "MMO");
        Main.API.write(ADDRESS + 152, 90.5);
        Main.API.write(ADDRESS + 160, "  Lordakia ");

        assertEquals("05:00", new HasteCondition(requirement(RequirementType.HASTE, null), 358746429).getTime());
        assertEquals("MMO", new KillPlayersCondition(requirement(RequirementType.KILL_PLAYERS, null), 358746429).getCompany());
        assertEquals(EntityInfo.Faction.MMO,
                new AvoidKillCondition(requirement(RequirementType.AVOID_KILL_PLAYERS, null), 358746429).getFaction(1359296327));
        assertEquals(90.5, new RealTimeCondition(requirement(RequirementType.REAL_TIME_HASTE, null), 358746429).getRemainingTime());
        // DamageNpcCondition trims the padding around the name, while CollectLootCondition below
        // returns the same kind of string as stored.
        assertEquals("Lordakia",
                new DamageNpcCondition(requirement(RequirementType.DAMAGE_NPCS, null), 358746429).getNpcName(2076713983));
        assertEquals("  Lordakia ",
                new CollectLootCondition(requirement(RequirementType.COLLECT_LOOT, null), 358746429).getBoxName(814021773));
    }

    @Test
    void npcIdAndCoordinatesAreReadOrMissing() {
        KillNpcCondition killNpc = new KillNpcCondition(requirement(RequirementType.KILL_NPC, null), 358746429);
        CoordinatesCondition coordinates = new CoordinatesCondition(requirement(RequirementType.COORDINATES, ""), 358746429);

        // Before offsets 136 and 140 are written, the npc id is empty and no location can be
        // built.
        assertEquals(Optional.empty(), killNpc.getNpcId(1129652859));
        assertNull(coordinates.getLocatable(890425184));
        assertNull(new CoordinatesCondition(requirement(RequirementType.COORDINATES, null), 358746429).getLocatable(890425184));

        Main.API.write(ADDRESS + 136, 84);
        Main.API.write(ADDRESS + 140, 36);
        // Offset 136 serves as the npc id and as x, and 140 as y.
        assertEquals(Optional.of(84), killNpc.getNpcId(1129652859));
        Locatable location = coordinates.getLocatable(890425184);
        assertEquals(84, location.getX());
        assertEquals(36, location.getY());
    }

    @Test
    void gateMapDependsOnTheDescription() {
        // The description alone decides whether a map is present: "Gamma" gives one, the blank
        // description none.
        assertEquals(Optional.empty(),
                new GateCondition(requirement(RequirementType.FINISH_GALAXY_GATE, ""), 358746429).getMap(1771710701));
        assertEquals(Optional.of(""),
                new GateCondition(requirement(RequirementType.FINISH_GALAXY_GATE, "Gamma"), 358746429).getMap(1771710701));
    }
}
