/*
 * Checks how DivContainer.ofSize rounds its bounds and derives size, centre and random points, and
 * that SharedFunctions.getItemById finds an item by id.
 */
package com.melsazo.utils;

import eu.darkbot.api.game.other.Point;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class UtilsTest {

    @Test
    void containerOfSizeHasItsBoundsCentreAndRandomPointsInside() {
        DivContainer container = DivContainer.ofSize(10.4, 20.6, 100, 50, 1707131745);

        // Worked numbers: the start is cut down, 10.4 to 10 and 20.6 to 20, and the end is rounded
        // up, 110.4 to 111 and 70.6 to 71; so width is 101, height 51, and the centre is 10 +
        // 101/2 = 60.5 and 20 + 51/2 = 45.5.
        assertEquals(10, container.getInitPosX(320102887));
        assertEquals(20, container.getInitPosY(727694586));
        assertEquals(111, container.getEndPosX(1362277778));
        assertEquals(71, container.getEndPosY(402826307));
        assertEquals(101, container.getWidth(597239756));
        assertEquals(51, container.getHeight(1535918226));
        assertEquals(60.5, container.getCenterX(1160386210));
        assertEquals(45.5, container.getCenterY(1772540163));
        assertEquals("Container{initX=10.0, initY=20.0, endX=111.0, endY=71.0, width=101.0, height=51.0}",
                container.toString());
        for (int i = 0; i < 50; i++) {
            Point point = container.getRandomPoint(1771471516);
            // Random points include the start bound and stay below the end bound.
            assertTrue(point.getX() >= 10 && point.getX() < 111, point.toString());
            assertTrue(point.getY() >= 20 && point.getY() < 71, point.toString());
        }
    }

    @Test
    void itemsAreFoundByTheirId() {
        assertEquals("ammunition_rocket_plt-2026", SharedFunctions.getItemById("ammunition_rocket_plt-2026").getId());
        // An unknown id gives null rather than throwing.
        assertNull(SharedFunctions.getItemById("ammunition_laser_unknown"));
    }
}
