/*
 * Reads the company string of a quest requirement from game memory, guarded by integer keys
 * derived from hash checks. The static block fills a 15-slot string table, calls ofus.get and sets
 * the shared randomKey. The constructor then derives instanceKey from randomKey. getCompany
 * derives its own key from instanceKey and reads memory only when that key's hash matches.
 */
package com.melsazo.modules.quest.conditions;

import com.melsazo.ofus;
import com.github.manolo8.darkbot.Main;

import eu.darkbot.api.managers.QuestAPI;

import java.nio.charset.StandardCharsets;
import java.util.Random;

import calvovo.Factory;

public class KillPlayersCondition extends BaseCondition {
    /**
     * Static, so every instance shares it; the static block sets it, the constructor reads it and
     * getCompany may overwrite it.
     */
    private static int randomKey = 0;
    private transient int instanceKey;

    private static String[] nothing_to_see_here = new String[15];
    static {
        nothing_to_see_here[0] = "";
        nothing_to_see_here[1] = "";
        nothing_to_see_here[2] = "";
        nothing_to_see_here[3] = "";
        nothing_to_see_here[4] = "";
        nothing_to_see_here[5] = "";
        nothing_to_see_here[6] = "";
        nothing_to_see_here[7] = "";
        nothing_to_see_here[8] = "";
        nothing_to_see_here[9] = "";
        nothing_to_see_here[10] = "";
        nothing_to_see_here[11] = "";
        nothing_to_see_here[12] = "";
        nothing_to_see_here[13] = "";
        nothing_to_see_here[14] = "";
        ofus.get("");
        // The Random has a fixed seed, so its first nextInt, and with it randomKey, is the same on
        // every class load.
        randomKey = 0x6c14c337 ^ new Random(-6479956833594686912L).nextInt();
    }

    /**
     * The key parameter is never read; super always receives the same constant.
     */
    public KillPlayersCondition(QuestAPI.Requirement requirement, int key) {
        super(requirement, 358746429);
        int baseKey = 0x2a1079d0 ^ 0x70daf31f;
        while (true) {
            // Dispatches on the hashed state; unknown states abort
            switch (Factory.mixHash(baseKey)) {
                case 266876475:
                    {
                        break;
                    }
                case 1844989821:
                    continue;
                case 1876454182:
                    break;
                default:
                    throw new RuntimeException();
            }
            // Reached only from the two cases that break out of the switch; because randomKey is
            // fixed at class load, every instance gets the same instanceKey.
            instanceKey = 0x322a366d ^ randomKey;
            return;
        }
    }

    public String getCompany() {
        // Depends on instanceKey, so the constructor must have finished before this is called.
        int key = 0x7cf78715 ^ (0x74bdb33c ^ instanceKey);
        if (Factory.mixHash(key) == 21175272) {
            // Both the condition index and the short argument passed to readString are fixed or
            // derived from key.
            return Main.API.readString(getCondition(1089405521).getAddress(), (short) (0xe473542 ^ (0xf1f90d2 ^ key)));
        }
        // When the hash check above fails, this loop's only way out is the throw, which runs after
        // both keys are overwritten.
        while (true) {
            if (Factory.mixHash(key) == 195687937 && Factory.mixHash(key) == (0x2c5af245 ^ key)) {
                instanceKey = 0x433876ad ^ key;
                if (Factory.mixHash(key) == 21175272 && Factory.mixHash(key) == (0x43c34b0e ^ key)) {
                    randomKey = 0x7886c647 ^ key;
                    throw new RuntimeException();
                }
            }
        }
    }
    /**
     * Alters the caller's array in place. Each byte is XORed with the ASCII digits of i in a cycle
     * (for i=42, index 0 uses '4', index 1 uses '2', index 2 uses '4'), then with bytesSecret22.
     */
    private static String thisIsAInsaneEncryptionMethod(byte[] data, int i) {
        byte[] bytesSecret = Integer.toString(i).getBytes();
        byte[] bytesSecret22 = new byte[29]; // key placeholder
        for (int index = 0; index < data.length; index++) {
            byte secret = bytesSecret[index % bytesSecret.length];
            data[index] = (byte) (data[index] ^ secret);
            int mask = bytesSecret22[index % bytesSecret22.length];
            data[index] = (byte) (data[index] ^ mask);
        }
        // Java's UTF-16 decoder honours a leading byte-order mark and otherwise assumes
        // big-endian.
        return new String(data, StandardCharsets.UTF_16);
    }

}
