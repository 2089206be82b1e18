/*
 * Keeps the requirement given to the constructor; subclasses reach it only through getCondition,
 * and it can't be replaced once built.
 */
package com.melsazo.modules.quest.conditions;

import eu.darkbot.api.managers.QuestAPI;

// A quest requirement that a condition reads its target from.
public class BaseCondition {

    private final QuestAPI.Requirement condition;

    public BaseCondition(QuestAPI.Requirement condition, int key) {
        this.condition = condition;
    }

    protected QuestAPI.Requirement getCondition(int key) {
        return condition;
    }
}
