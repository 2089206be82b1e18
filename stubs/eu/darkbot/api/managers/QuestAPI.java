// Stand-in for DarkBot, the host program that loads this plug-in: only the members the plug-in calls.
package eu.darkbot.api.managers;

import java.util.List;

/** The game's quests: the quest it displays and whether the quest giver is open, as the example or a test sets them. */
public class QuestAPI {
    private Quest displayedQuest;
    private boolean questGiverOpen;

    public Quest getDisplayedQuest() {
        return displayedQuest;
    }

    public void setDisplayedQuest(Quest displayedQuest) {
        this.displayedQuest = displayedQuest;
    }

    public boolean isQuestGiverOpen() {
        return questGiverOpen;
    }

    public void setQuestGiverOpen(boolean questGiverOpen) {
        this.questGiverOpen = questGiverOpen;
    }

    public static class Quest {
        private final boolean completed;
        private final List<Requirement> requirements;

        public Quest(boolean completed, List<Requirement> requirements) {
            this.completed = completed;
            this.requirements = requirements;
        }

        public boolean isCompleted() {
            return completed;
        }

        public List<Requirement> getRequirements() {
            return requirements;
        }
    }

    public static class Requirement {
        private final RequirementType type;
        private final String description;
        private final double progress;
        private final double goal;
        private final boolean completed;
        private final long address;
        private final List<Requirement> requirements;

        public Requirement(RequirementType type, String description, double progress, double goal,
                           boolean completed, long address, List<Requirement> requirements) {
            this.type = type;
            this.description = description;
            this.progress = progress;
            this.goal = goal;
            this.completed = completed;
            this.address = address;
            this.requirements = requirements;
        }

        public RequirementType getRequirementType() {
            return type;
        }

        public String getDescription() {
            return description;
        }

        public double getProgress() {
            return progress;
        }

        public double getGoal() {
            return goal;
        }

        public boolean isCompleted() {
            return completed;
        }

        /** Where the game keeps this requirement in memory. */
        public long getAddress() {
            return address;
        }

        public List<Requirement> getRequirements() {
            return requirements;
        }

        public enum RequirementType {
            AMMUNITION, AVOID_KILL_PLAYERS, COORDINATES, DAMAGE_NPCS, FINISH_GALAXY_GATE, HASTE, KILL_NPC,
            KILL_PLAYERS, REAL_TIME_HASTE, SELL_ORE, COLLECT_LOOT
        }
    }
}
