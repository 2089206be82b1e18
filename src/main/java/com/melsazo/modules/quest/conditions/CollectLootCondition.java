/*
 * Reads a collect-loot requirement's box name as the string Main.API holds at offset 160 from the
 * requirement's address, returned untrimmed.
 */
package com.melsazo.modules.quest.conditions;

import com.github.manolo8.darkbot.Main;

import eu.darkbot.api.managers.QuestAPI;

public class CollectLootCondition extends BaseCondition {

    public CollectLootCondition(QuestAPI.Requirement requirement, int key) {
        super(requirement, 358746429);
    }

    // The name of the box to collect, or null when there is none
    public String getBoxName(int key) {
        return Main.API.readString(getCondition(1089405521).getAddress(), 160);
    }
}
