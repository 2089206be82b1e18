/*
 * Drives QuestModule through stub quest, entity and screen managers and the clicks and memory of
 * Main.API. The tests cover the clicks made while the quest giver is open, the status read once it
 * is closed, NpcManager's lookups and the doability rules that the module inherits. Requirements
 * share one address, ADDRESS, unless a test places them 1000 apart.
 */
package com.melsazo.modules.quest;

import com.github.manolo8.darkbot.Main;

import eu.darkbot.api.PluginAPI;
import eu.darkbot.api.game.entities.Npc;
import eu.darkbot.api.managers.EntitiesAPI;
import eu.darkbot.api.managers.GameScreenAPI;
import eu.darkbot.api.managers.QuestAPI;
import eu.darkbot.api.managers.QuestAPI.Requirement;
import eu.darkbot.api.managers.QuestAPI.Requirement.RequirementType;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class QuestModuleTest {

    private static final long ADDRESS = 0x8000;

    private final QuestAPI quests = new QuestAPI();
    private final EntitiesAPI entities = new EntitiesAPI();
    private QuestModule module;

    @BeforeEach
    void setUp() {
        // Clicks and memory from the previous test are dropped first, because Main.API is static.
        Main.API.reset();
        // The quest giver window is centred in a 1280x800 view: its list of six rows is at (228, 430), 238x206
        module = new QuestModule(new PluginAPI(new GameScreenAPI(1280, 800), quests, entities));
    }

    private static Requirement requirement(RequirementType type, String description, double progress, double goal,
                                           boolean completed, List<Requirement> requirements) {
        return new Requirement(type, description, progress, goal, completed, ADDRESS, requirements);
    }

    private static QuestAPI.Quest quest(Requirement... requirements) {
        return new QuestAPI.Quest(false, Arrays.asList(requirements));
    }

    /**
     * Per the checker's rules a requirement that is not complete but has a description is not
     * doable, while the same requirement without a description is.
     */
    private static Requirement undoable() {
        return requirement(RequirementType.KILL_NPC, "Destroy 20 Streuner", 0, 20, false, null);
    }

    private static Requirement doable() {
        return requirement(RequirementType.KILL_NPC, null, 0, 20, false, null);
    }

    /**
     * Returns a copy because the shared list is cleared on the next tick.
     */
    private List<Main.Click> tick() {
        Main.API.getClicks().clear();
        module.onTickModule();
        return new ArrayList<>(Main.API.getClicks());
    }

    @Test
    void aDoableQuestIsAcceptedInTheOpenQuestGiver() {
        quests.setQuestGiverOpen(true);
        quests.setDisplayedQuest(quest(doable()));

        List<Main.Click> clicks = tick();

        // The first click is the tab change made on opening, the second the accept; no row is
        // clicked, since the quest is accepted on the first tick.
        assertEquals(2, clicks.size());
        assertEquals(309, clicks.get(0).x);
        assertEquals(170, clicks.get(0).y);
        Main.Click accept = clicks.get(1);
        assertTrue(accept.x >= 888 && accept.x < 1050 && accept.y >= 619 && accept.y < 640, accept.toString());
    }

    @Test
    void theNextRowIsChosenAndThePageScrolledPastTheSixth() {
        quests.setQuestGiverOpen(true);
        quests.setDisplayedQuest(quest(undoable()));

        List<Main.Click> clicks = tick();
        assertEquals(2, clicks.size());
        // Row 2's centre: x = 228 + 238/2 = 347, y = 430 + 1.5 × 206/6 ≈ 481.5, cut to 481.
        assertEquals(347, clicks.get(1).x);
        assertEquals(481, clicks.get(1).y);
        for (int row = 3; row <= 6; row++) {
            clicks = tick();
            assertEquals(1, clicks.size());
        }
        // Row 6: 430 + 5.5 × 206/6 ≈ 618.8, cut to 618.
        assertEquals(618, clicks.get(0).y);

        clicks = tick();
        // The seventh tick passes ROWS, so it scrolls and ends with row 1 of the new page: 430 +
        // 0.5 × 206/6 ≈ 447.2, cut to 447.
        Main.Click row1 = clicks.remove(clicks.size() - 1);
        assertEquals(447, row1.y);
        assertFalse(clicks.isEmpty());
        for (Main.Click scroll : clicks) {
            // (466, 636) is the list's bottom right corner: 228 + 238 and 430 + 206.
            assertEquals(466, scroll.x);
            assertEquals(636, scroll.y);
        }
    }

    @Test
    void theStatusShowsWhatEachRequirementReads() {
        // Memory read by each requirement: id 72 at offset 136 names the boss; "streuner " at 1000
        // + 160 matches "-=[ Streuner ]=-" regardless of case; 3 at 2000 + 136 is MINES; "VRU" at
        // 3000 + 144 is the company. Nothing is stored for the box at 4000, but that requirement
        // is already at 1 of 1 and reads as null.
        entities.getNpcs().add(new Npc(71, "-=[ Streuner ]=-"));
        entities.getNpcs().add(new Npc(72, "-=[ Boss Streuner ]=-"));
        Main.API.write(ADDRESS + 136, 72);
        Main.API.write(ADDRESS + 1000 + 160, "streuner ");
        Main.API.write(ADDRESS + 2000 + 136, 3);
        Main.API.write(ADDRESS + 3000 + 144, "VRU");
        quests.setDisplayedQuest(quest(doable(),
                new Requirement(RequirementType.DAMAGE_NPCS, null, 0, 1, false, ADDRESS + 1000, null),
                new Requirement(RequirementType.AMMUNITION, null, 0, 1, false, ADDRESS + 2000, null),
                new Requirement(RequirementType.KILL_PLAYERS, null, 0, 1, false, ADDRESS + 3000, null),
                new Requirement(RequirementType.COLLECT_LOOT, null, 1, 1, false, ADDRESS + 4000, null),
                requirement(RequirementType.FINISH_GALAXY_GATE, null, 1, 3, false, null)));

        // The giver is closed, so the tick only reads and clicks nothing.
        assertTrue(tick().isEmpty());

        assertEquals("KILL_NPC: -=[ Boss Streuner ]=-, DAMAGE_NPCS: -=[ Streuner ]=-, AMMUNITION: MINES, "
                + "KILL_PLAYERS: VRU, COLLECT_LOOT: null, FINISH_GALAXY_GATE: null", module.getStatus());
    }

    @Test
    void aQuestThatIsNotDoableIsNotTheCurrentQuest() {
        quests.setDisplayedQuest(quest(undoable()));
        tick();
        // An undoable quest is not the current quest, so nothing is read and the joined status is
        // empty.
        assertEquals("", module.getStatus());
    }

    @Test
    void npcNamesAreKeptByIdAndFoundByPartOfTheName() {
        NpcManager npcs = new NpcManager(new HashMap<>(), 372756087);
        npcs.addNpcInfo(8, "-=[ Lordakia ]=-", 499981618);
        npcs.addNpcInfo(90, "-=[ Mordon ]=-", 499981618);
        npcs.addNpcInfo(90, "-=[ Saimon ]=-", 499981618);
        npcs.addNpcInfo(91, "-=[ Boss Mordon ]=-", 499981618);

        // These ids give an empty name whether registered or not; 8 was added above and still
        // gives "".
        for (int fixed : new int[]{8, 12, 175, 62, 174}) {
            assertEquals("", npcs.getNpcName(fixed, 1080742524));
        }
        // Id 90 keeps the first name it was given; the later name is dropped.
        assertEquals("-=[ Mordon ]=-", npcs.getNpcName(90, 1080742524));
        assertNull(npcs.getNpcName(0, 1080742524));
        assertNull(npcs.getNpcName(92, 1080742524));
        // "MORDON" finds "-=[ Mordon ]=-" by part of the name, ignoring case, while "Saimon" finds
        // nothing because its add for id 90 never took effect.
        assertEquals("-=[ Mordon ]=-", npcs.getNpcName("MORDON", 144786391));
        assertNull(npcs.getNpcName("Saimon", 144786391));
    }

    @Test
    void requirementsAreDoableByTheCheckersRules() {
        // complete by flag, by progress, or not complete with a description
        assertTrue(module.ableToDoAllConditions(quest(requirement(RequirementType.HASTE, "x", 0, 5, true, null)), 946208384));
        assertTrue(module.ableToDoAllConditions(quest(requirement(RequirementType.HASTE, "x", 5, 5, false, null)), 946208384));
        // Progress 4 of 5 with a description is undoable, and a goal of 0 does not count as
        // reached.
        assertFalse(module.ableToDoAllConditions(quest(requirement(RequirementType.HASTE, "x", 4, 5, false, null)), 946208384));
        assertFalse(module.ableToDoAllConditions(quest(requirement(RequirementType.HASTE, "x", 0, 0, false, null)), 946208384));

        // a box to collect
        Requirement collect = requirement(RequirementType.COLLECT_LOOT, null, 0, 5, false, null);
        assertFalse(module.ableToDoAllConditions(quest(collect), 946208384));
        // Offset 160 is where CollectLootCondition reads the box name, so storing one makes the
        // same requirement doable.
        Main.API.write(ADDRESS + 160, "Green booty");
        assertTrue(module.ableToDoAllConditions(quest(collect), 946208384));

        // sub-requirements
        assertFalse(module.ableToDoAllConditions(quest(requirement(RequirementType.KILL_NPC, null, 0, 5, false,
                Collections.singletonList(undoable()))), 946208384));
        assertTrue(module.ableToDoAllConditions(quest(requirement(RequirementType.KILL_NPC, null, 0, 5, false,
                Arrays.asList(doable(), requirement(RequirementType.HASTE, "x", 0, 5, true, null)))), 946208384));

        // a type the checker was not handed
        ConditionChecker killsOnly = new ConditionChecker(Collections.singletonList(RequirementType.KILL_NPC), 2130042054);
        // A checker handed only KILL_NPC rejects a HASTE requirement even when it has no
        // description.
        assertTrue(killsOnly.ableToDoAllConditions(quest(doable()), 946208384));
        assertFalse(killsOnly.ableToDoAllConditions(quest(requirement(RequirementType.HASTE, null, 0, 5, false, null)), 946208384));

        // types left out are not checked
        assertTrue(module.ableToDoAllConditions(quest(undoable()), Collections.singletonList(RequirementType.KILL_NPC), 1511176571));
        assertFalse(module.ableToDoAllConditions(quest(undoable()), Collections.singletonList(RequirementType.HASTE), 1511176571));
    }

    @Test
    void questsAreDoableByTheirOwnState() {
        // A null quest is never doable; one built with true as its first argument is doable
        // despite its undoable requirement, and one with no requirements is doable.
        assertFalse(module.ableToDoAllConditions(null, 946208384));
        assertTrue(module.ableToDoAllConditions(new QuestAPI.Quest(true, Collections.singletonList(undoable())), 946208384));
        assertTrue(module.ableToDoAllConditions(quest(), 946208384));
    }
}
