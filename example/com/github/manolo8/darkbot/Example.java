// Stand-in for DarkBot's part in running the plug-in, the README's start command: it sets up a stand-in game,
// loads the features that plugin.json lists and the setting from example/config.json, ticks them and prints
// each click with its window and position, and the quest module's status.
package com.github.manolo8.darkbot;

import com.google.gson.Gson;
import com.melsazo.modules.astral.CustomItemPriority;

import eu.darkbot.api.PluginAPI;
import eu.darkbot.api.extensions.Configurable;
import eu.darkbot.api.extensions.Feature;
import eu.darkbot.api.extensions.Module;
import eu.darkbot.api.game.entities.Npc;
import eu.darkbot.api.managers.AstralGateAPI;
import eu.darkbot.api.managers.EntitiesAPI;
import eu.darkbot.api.managers.GameScreenAPI;
import eu.darkbot.api.managers.QuestAPI;
import eu.darkbot.api.managers.QuestAPI.Requirement;
import eu.darkbot.api.managers.QuestAPI.Requirement.RequirementType;

import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Example {

    /**
     * Gson fills these fields from the same-named keys of plugin.json. The order of features
     * matters, because main takes the first as the astral feature and the second as the quest
     * feature.
     */
    private static class Manifest {
        String name;
        List<String> features;
    }

    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        Gson gson = new Gson();
        // The first window starts hidden and the second starts shown, so on the first tick only
        // the second is visible.
        GameScreenAPI screen = new GameScreenAPI(1280, 800);
        screen.addGui("rogue_lite", 600, 400, false);
        screen.addGui("rogue_lite_selection", 700, 450, true);
        AstralGateAPI astralGate = new AstralGateAPI();
        // Each loot id equals the id of one SelectableItem constant: LCB_10, PLT_2026 and ACM_01.
        for (String lootId : Arrays.asList("ammunition_laser_lcb-10", "ammunition_rocket_plt-2026", "ammunition_mine_acm-01")) {
            astralGate.getRewardsItems().add(new AstralGateAPI.AstralItem(lootId));
        }
        QuestAPI quests = new QuestAPI();
        EntitiesAPI entities = new EntitiesAPI();
        // Ship id 71 is the same value that is written at the first quest requirement's address
        // further down.
        entities.getNpcs().add(new Npc(71, "-=[ Streuner ]=-"));
        entities.getNpcs().add(new Npc(72, "-=[ Boss Streuner ]=-"));
        // requireAPI returns the first of these objects that is an instance of the requested type,
        // so a second object of the same type would never be returned.
        PluginAPI api = new PluginAPI(screen, astralGate, quests, entities);

        Manifest manifest;
        // getResourceAsStream gives null when plugin.json is not on the classpath, and the reader
        // then throws NullPointerException before Gson runs.
        try (Reader reader = new InputStreamReader(Example.class.getResourceAsStream("/plugin.json"), StandardCharsets.UTF_8)) {
            manifest = gson.fromJson(reader, Manifest.class);
        }
        CustomItemPriority setting;
        // The path is relative to the working directory, so the program must be started from the
        // folder that holds example.
        try (Reader reader = new FileReader("example/config.json")) {
            setting = gson.fromJson(reader, CustomItemPriority.class);
        }
        List<Module> features = new ArrayList<>();
        for (String name : manifest.features) {
            // Each listed name must be a class that implements Module and has a public constructor
            // taking PluginAPI; otherwise reflection or the cast throws here.
            Module feature = (Module) Class.forName(name).getConstructor(PluginAPI.class).newInstance(api);
            // The cast is unchecked: every Configurable feature is assumed to take
            // CustomItemPriority, and its supplier returns the same setting object on every call.
            if (feature instanceof Configurable) {
                ((Configurable<CustomItemPriority>) feature).setConfig(() -> setting);
            }
            features.add(feature);
        }
        System.out.println("Loaded plug-in " + manifest.name + " with " + features.size() + " features");
        // With fewer than two listed features, get throws IndexOutOfBoundsException.
        Module astral = features.get(0);
        Module quest = features.get(1);

        // Nothing is changed between these three ticks, so any difference in their output comes
        // from state the astral feature changes itself.
        tick(astral, "the ship-selection window is open");
        tick(astral, "rewards wait and the astral window is hidden");
        tick(astral, "the astral window is shown");

        quests.setQuestGiverOpen(true);
        quests.setDisplayedQuest(new QuestAPI.Quest(false, Arrays.asList(
                new Requirement(RequirementType.KILL_NPC, "Destroy 20 ships", 0, 20, false, 0, null))));
        tick(quest, "the quest giver opens on a quest that is not doable");
        // The four requirements sit 1000 apart starting at 0x1000 (4096), so the second write
        // lands at 4096 + 1000 + 136 = 5232.
        long address = 0x1000;
        Main.API.write(address + 136, 71);
        Main.API.write(address + 1000 + 136, 2);
        Main.API.write(address + 2000 + 136, 13);
        Main.API.write(address + 3000 + 160, " Streuner ");
        quests.setDisplayedQuest(new QuestAPI.Quest(false, Arrays.asList(
                new Requirement(RequirementType.KILL_NPC, null, 0, 20, false, address, null),
                new Requirement(RequirementType.AMMUNITION, null, 0, 100, false, address + 1000, null),
                new Requirement(RequirementType.SELL_ORE, null, 0, 10, false, address + 2000, null),
                new Requirement(RequirementType.DAMAGE_NPCS, null, 0, 5000, false, address + 3000, null))));
        tick(quest, "the next quest is doable");
        quests.setQuestGiverOpen(false);
        tick(quest, "the quest giver is closed");
        // Module's default getStatus returns null, so this prints null unless the quest feature
        // overrides it.
        System.out.println("quest status: " + quest.getStatus());
    }

    private static void tick(Module feature, String situation) {
        // The clicks are cleared first, so the printed list holds only the clicks made during this
        // tick.
        Main.API.getClicks().clear();
        feature.onTickModule();
        // A feature class without a Feature annotation makes getAnnotation return null, and name()
        // then throws NullPointerException.
        System.out.println(feature.getClass().getAnnotation(Feature.class).name() + ", " + situation + ":");
        for (Main.Click click : Main.API.getClicks()) {
            System.out.println("  " + click);
        }
    }
}
