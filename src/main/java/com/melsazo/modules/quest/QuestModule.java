/*
 * Drives the quest giver and reports quest targets. Each tick first records every NPC in view by
 * id and name in npcManager. While the quest giver is open it accepts the displayed quest when
 * hasQuest finds it doable, or else clicks the next row, scrolling after the sixth. Once the giver
 * is closed it reads each requirement of the current quest through the condition class for its
 * type into targets, which getStatus joins.
 */
package com.melsazo.modules.quest;

import com.melsazo.modules.quest.conditions.AmmoCondition;
import com.melsazo.modules.quest.conditions.AvoidKillCondition;
import com.melsazo.modules.quest.conditions.CollectLootCondition;
import com.melsazo.modules.quest.conditions.CoordinatesCondition;
import com.melsazo.modules.quest.conditions.DamageNpcCondition;
import com.melsazo.modules.quest.conditions.GateCondition;
import com.melsazo.modules.quest.conditions.HasteCondition;
import com.melsazo.modules.quest.conditions.KillNpcCondition;
import com.melsazo.modules.quest.conditions.KillPlayersCondition;
import com.melsazo.modules.quest.conditions.RealTimeCondition;
import com.melsazo.modules.quest.conditions.SellOreCondition;

import eu.darkbot.api.PluginAPI;
import eu.darkbot.api.extensions.Feature;
import eu.darkbot.api.extensions.Module;
import eu.darkbot.api.game.entities.Npc;
import eu.darkbot.api.managers.EntitiesAPI;
import eu.darkbot.api.managers.GameScreenAPI;
import eu.darkbot.api.managers.QuestAPI;
import eu.darkbot.api.managers.QuestAPI.Requirement.RequirementType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;

@Feature(name = "Quest")
public class QuestModule extends NormalQuestManager implements Module {

    // The rows of the quest giver's list that one page shows
    private static final int ROWS = 6;

    private final QuestAPI quests;
    private final EntitiesAPI entities;
    private final QuestGiverMediator questGiver;
    private final NpcManager npcManager;
    /**
     * Tells the tick on which the giver opens apart from later ones, so the tab is reset and the
     * row restarted only once per opening.
     */
    private boolean questGiverWasOpen;
    /**
     * The 1-based row clicked last, kept between 1 and ROWS.
     */
    private int row = 1;
    /**
     * Holds the texts read on the last tick with the giver closed.
     */
    private List<String> targets = new ArrayList<>();

    public QuestModule(PluginAPI api) {
        super(api, Arrays.asList(RequirementType.AMMUNITION, RequirementType.AVOID_KILL_PLAYERS,
                RequirementType.COORDINATES, RequirementType.DAMAGE_NPCS, RequirementType.FINISH_GALAXY_GATE,
                RequirementType.HASTE, RequirementType.KILL_NPC, RequirementType.KILL_PLAYERS,
                RequirementType.REAL_TIME_HASTE, RequirementType.SELL_ORE, RequirementType.COLLECT_LOOT), 668234798);
        this.quests = api.requireAPI(QuestAPI.class);
        this.entities = api.requireAPI(EntitiesAPI.class);
        this.questGiver = new QuestGiverMediator(api.requireAPI(GameScreenAPI.class), 2136650104);
        this.npcManager = new NpcManager(new HashMap<>(), 372756087);
    }

    @Override
    public void onTickModule() {
        // Runs every tick, open or closed; an id that is already known keeps its first name, as
        // npcNamesAreKeptByIdAndFoundByPartOfTheName shows.
        for (Npc npc : entities.getNpcs()) {
            npcManager.addNpcInfo(npc.getShipId(), npc.getEntityInfo().getUsername(), 499981618);
        }
        if (quests.isQuestGiverOpen()) {
            if (!questGiverWasOpen) {
                questGiver.changeTab(1, 1164582693);
                row = 1;
            }
            questGiverWasOpen = true;
            // A doable quest is accepted and the tick ends there, without moving on to another
            // row.
            if (hasQuest(1219980494)) {
                questGiver.acceptQuest(510913758);
                return;
            }
            // Worked trace: opening on an undoable quest clicks row 2, the next four ticks click
            // rows 3 to 6, and the tick after that reaches 7, scrolls and clicks row 1 of the new
            // page.
            if (++row > ROWS) {
                questGiver.scrollPage(286665001);
                row = 1;
            }
            questGiver.changeQuest(row, 1367393251);
            return;
        }
        // Clearing the flag makes the next opening start again at tab 1, row 1.
        questGiverWasOpen = false;
        List<String> read = new ArrayList<>();
        // Null for a quest that is not doable, which leaves read, and so the status, empty.
        QuestAPI.Quest quest = getCurrentQuest(1783536706);
        if (quest != null) {
            for (QuestAPI.Requirement requirement : quest.getRequirements()) {
                // A null target prints as null through the concatenation, as with COLLECT_LOOT
                // when no box name is stored.
                read.add(requirement.getRequirementType() + ": " + getTarget(requirement));
            }
        }
        // The list is replaced whole; while the giver is open it keeps what the last closed tick
        // left.
        targets = read;
    }

    @Override
    public String getStatus() {
        return String.join(", ", targets);
    }

    // What the condition of the requirement's type reads from it
    private Object getTarget(QuestAPI.Requirement requirement) {
        // Every call builds a fresh condition over the same requirement, so nothing read is kept
        // between ticks.
        switch (requirement.getRequirementType()) {
            case AMMUNITION:
                return new AmmoCondition(requirement, 358746429).getAmmoCategory(1613226715);
            case AVOID_KILL_PLAYERS:
                return new AvoidKillCondition(requirement, 358746429).getFaction(1359296327);
            case COORDINATES:
                return new CoordinatesCondition(requirement, 358746429).getLocatable(890425184);
            case DAMAGE_NPCS:
                // The name read from memory can be only part of an NPC's name; npcManager turns it
                // into a full name it has stored, ignoring case.
                return npcManager.getNpcName(new DamageNpcCondition(requirement, 358746429).getNpcName(2076713983),
                        144786391);
            case FINISH_GALAXY_GATE:
                return new GateCondition(requirement, 358746429).getMap(1771710701).orElse(null);
            case HASTE:
                return new HasteCondition(requirement, 358746429).getTime();
            case KILL_NPC:
                Optional<Integer> npcId = new KillNpcCondition(requirement, 358746429).getNpcId(1129652859);
                // Without a stored id the result is null and no lookup is made.
                return npcId.isPresent() ? npcManager.getNpcName(npcId.get(), 1080742524) : null;
            case KILL_PLAYERS:
                return new KillPlayersCondition(requirement, 358746429).getCompany();
            case REAL_TIME_HASTE:
                return new RealTimeCondition(requirement, 358746429).getRemainingTime();
            case SELL_ORE:
                return new SellOreCondition(requirement, 358746429).getOreToSell();
            case COLLECT_LOOT:
                return new CollectLootCondition(requirement, 358746429).getBoxName(814021773);
            // Types without a case here give null.
            default:
                return null;
        }
    }
}
