/*
 * Static helpers: one scans every category of the selectable item registry for an item with a
 * given id, and a private routine XORs a byte buffer with two repeating masks and decodes it as
 * text.
 */
package com.melsazo.utils;

import com.melsazo.ofus;

import eu.darkbot.api.game.items.ItemCategory;
import eu.darkbot.api.game.items.SelectableItem;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Random;

public class SharedFunctions {
    private static int seedKey;
    private static String[] unusedStrings;
    private transient int maskKey;
    /**
     * Throwing here blocks instances even when the constructor is reached by reflection.
     */
    private SharedFunctions(){
        throw new IllegalStateException("Utility class");
    }
    static {
        unusedStrings = new String[15];
        unusedStrings[0] = "";
        unusedStrings[1] = "";
        unusedStrings[2] = "";
        unusedStrings[3] = "";
        unusedStrings[4] = "";
        unusedStrings[5] = "";
        unusedStrings[6] = "";
        unusedStrings[7] = "";
        unusedStrings[8] = "";
        unusedStrings[9] = "";
        unusedStrings[10] = "";
        unusedStrings[11] = "";
        unusedStrings[12] = "";
        unusedStrings[13] = "";
        unusedStrings[14] = "";
        ofus.get("");
        // Random with a fixed seed always returns the same first nextInt, so seedKey gets the same
        // value on every run.
        seedKey=0x6f77ed8d^((new Random(3451950308284599627L).nextInt()));
    }
    /**
     * Returns the first match in category iteration order, or null when no item has that id.
     */
    public static SelectableItem getItemById(String itemId) {
        for (ItemCategory category : SelectableItem.ALL_ITEMS.keySet()) {
            List<SelectableItem> categoryItems = SelectableItem.ALL_ITEMS.get(category);

            for (SelectableItem item : categoryItems) {
                if (item.getId().equals(itemId)) {
                    return item;
                }
            }
        }
        return null;
    }
    // XORs the buffer with the digits of the seed and a fixed mask, then decodes it as UTF-16
    private static String thisIsAInsaneEncryptionMethod(byte[] buffer, int seedKey) {
        // The mask is the decimal text of seedKey, so a negative key adds a leading minus byte;
        // for example, 42 gives two bytes that repeat along the buffer.
        byte[] masks = Integer.toString(seedKey).getBytes();
        byte[] additionalMask = "MASK_PLACEHOLDER".getBytes(StandardCharsets.US_ASCII);
        // The caller's buffer is overwritten in place.
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = (byte) (buffer[i] ^ masks[i % masks.length]);
            buffer[i] = (byte) (buffer[i] ^ additionalMask[i % additionalMask.length]);

        }
        // Without a byte order mark, Java's UTF_16 decoder reads the bytes as big-endian.
        return new String(buffer, StandardCharsets.UTF_16);
    }
}
