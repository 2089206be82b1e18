// Stand-in for DarkBot's part in running the plug-in, the README's start command: it sets up a stand-in game,
// loads the features that plugin.json lists and the setting from example/config.json, ticks them and prints
// each click with its window and position.
package com.github.manolo8.darkbot;

import com.google.gson.Gson;
import com.melsazo.modules.astral.CustomItemPriority;

import eu.darkbot.api.PluginAPI;
import eu.darkbot.api.extensions.Configurable;
import eu.darkbot.api.extensions.Feature;
import eu.darkbot.api.extensions.Module;
import eu.darkbot.api.managers.AstralGateAPI;
import eu.darkbot.api.managers.GameScreenAPI;

import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Example {

    private static class Manifest {
        String name;
        List<String> features;
    }

    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        Gson gson = new Gson();
        GameScreenAPI screen = new GameScreenAPI(1280, 800);
        screen.addGui("rogue_lite", 600, 400, false);
        screen.addGui("rogue_lite_selection", 700, 450, true);
        AstralGateAPI astralGate = new AstralGateAPI();
        for (String lootId : Arrays.asList("ammunition_laser_lcb-10", "ammunition_rocket_plt-2026", "ammunition_mine_acm-01")) {
            astralGate.getRewardsItems().add(new AstralGateAPI.AstralItem(lootId));
        }
        PluginAPI api = new PluginAPI(screen, astralGate);

        Manifest manifest;
        try (Reader reader = new InputStreamReader(Example.class.getResourceAsStream("/plugin.json"), StandardCharsets.UTF_8)) {
            manifest = gson.fromJson(reader, Manifest.class);
        }
        CustomItemPriority setting;
        try (Reader reader = new FileReader("example/config.json")) {
            setting = gson.fromJson(reader, CustomItemPriority.class);
        }
        List<Module> features = new ArrayList<>();
        for (String name : manifest.features) {
            Module feature = (Module) Class.forName(name).getConstructor(PluginAPI.class).newInstance(api);
            if (feature instanceof Configurable) {
                ((Configurable<CustomItemPriority>) feature).setConfig(() -> setting);
            }
            features.add(feature);
        }
        System.out.println("Loaded plug-in " + manifest.name + " with " + features.size() + " features");
        Module astral = features.get(0);

        tick(astral, "the ship-selection window is open");
        tick(astral, "rewards wait and the astral window is hidden");
        tick(astral, "the astral window is shown");

    }

    private static void tick(Module feature, String situation) {
        Main.API.getClicks().clear();
        feature.onTickModule();
        System.out.println(feature.getClass().getAnnotation(Feature.class).name() + ", " + situation + ":");
        for (Main.Click click : Main.API.getClicks()) {
            System.out.println("  " + click);
        }
    }
}
