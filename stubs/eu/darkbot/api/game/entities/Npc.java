// Stand-in for DarkBot, the host program that loads this plug-in: only the members the plug-in calls.
package eu.darkbot.api.game.entities;

import eu.darkbot.api.game.other.EntityInfo;

public class Npc {
    private final int shipId;
    private final EntityInfo entityInfo;

    public Npc(int shipId, String name) {
        this.shipId = shipId;
        this.entityInfo = new EntityInfo(name);
    }

    public int getShipId() {
        return shipId;
    }

    public EntityInfo getEntityInfo() {
        return entityInfo;
    }
}
