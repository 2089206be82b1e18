/*
 * Reads a quest requirement's ammo type from game memory and maps it to an ItemCategory.
 * getAmmoCategory derives a key from the instance's cachedKey and its argument and checks it with
 * Factory.mixHash. On a match it calls getAmmoType, which reads an int through Main.API, then
 * switches on a hash of that value to pick a category. The static seed and the per-instance
 * cachedKey are shared state, and code inside the loops may rewrite both.
 */
package com.melsazo.modules.quest.conditions;

import com.melsazo.ofus;
import com.github.manolo8.darkbot.Main;

import eu.darkbot.api.game.items.ItemCategory;
import eu.darkbot.api.managers.QuestAPI;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import calvovo.Factory;

public class AmmoCondition extends BaseCondition {
    private transient int cachedKey;

    /**
     * The k argument is not used; the superclass always receives the same fixed value.
     */
    public AmmoCondition(QuestAPI.Requirement requirement, int k) {
        super(requirement, 358746429);
        // seed is already set here, because the static block finishes before any constructor runs.
        this.cachedKey = 0x2405c0ec ^ seed;
    }

    private static int seed = 0;
    private static String[] placeholders = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};

    static {
        ofus.get("");
        // A Random with a fixed seed returns the same nextInt on every run, so seed is the same on
        // every run.
        seed = 0xf08a88b1 ^ new Random(-8766884276669644284L).nextInt();
    }

    private Integer getAmmoType(int k) {
        try {
            // hash depends on both cachedKey and the caller's k, so the same k gives a different
            // hash if cachedKey has changed.
            int hash = 0x4619eac ^ (0x5097148e ^ (this.cachedKey ^ k));
            if (Factory.mixHash(hash) == 239309211) {
                // The second argument is derived from hash and cast to short; the read int is
                // auto-boxed to the Integer result.
                return Main.API.readInt(getCondition(1089405521).getAddress(), (short) (0x15b89ed1 ^ (0x25857d3 ^ hash)));
            }
            // This loop has no break, so the method can only leave it by throwing.
            while (true) {
                if (Factory.mixHash(hash) == 169191284 && Factory.mixHash(hash) == (0x28c58ce3 ^ hash)) {
                    this.cachedKey = 0x61261dbc ^ hash;
                    if (Factory.mixHash(hash) == 239309211 && Factory.mixHash(hash) == (0x22704aac ^ hash)) {
                        seed = 0x5f0ae6aa ^ hash;
                        throw new IllegalAccessException();
                    }
                }
            }
        } catch (Throwable thrown) {
            // Checked and unchecked throwables alike pass through sneakyThrow, so the method needs
            // no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public ItemCategory getAmmoCategory(int k) {
        try {
            int hash = 0x56aa7366 ^ (0x6fa6018e ^ (this.cachedKey ^ k));
            if (Factory.mixHash(hash) == 249615066) {
                int stageHash = 0x73f5a4a0 ^ hash;
                // getAmmoType XORs this fixed argument with cachedKey to form its own hash.
                Integer ammoType = getAmmoType(366099856);
                if (Factory.mixHash(stageHash) == 7507121) {
                    int typeKey = 0x5633c6cc ^ stageHash;
                    // The three case constants differ by two from each other; any other hash falls
                    // to default and returns null.
                    switch (Factory.mixHash(ammoType.intValue() ^ typeKey)) {
                        case 28355112: {
                            return ItemCategory.MINES;
                        }
                        case 28355114: {
                            return ItemCategory.ROCKETS;
                        }
                        case 28355116: {
                            return ItemCategory.LASERS;
                        }
                        default: {
                            return null;
                        }
                    }
                }
                while (true) {
                    if (Factory.mixHash(stageHash) == 33800964 && Factory.mixHash(stageHash) == (0x261cc4dc ^ stageHash)) {
                        seed = 0x705ec202 ^ stageHash;
                        if (Factory.mixHash(stageHash) == 7507121 && Factory.mixHash(stageHash) == (0x4a2999fe ^ stageHash)) {
                            this.cachedKey = 0x57aae70 ^ stageHash;
                            if (Factory.mixHash(stageHash) == 189673226
                                    && Factory.mixHash(stageHash) == (0x4171fdff ^ stageHash)) {
                                this.cachedKey = 0x4d3d52ea ^ stageHash;
                                throw new IOException();
                            }
                        }
                    }
                }
            }
            // Reached only when the first mixHash check fails; like the inner loop, it can only be
            // left by an exception.
            while (true) {
                if (Factory.mixHash(hash) == 249615066 && Factory.mixHash(hash) == (0x1bd91882 ^ hash)) {
                    seed = 0x2e65f69f ^ hash;
                    if (Factory.mixHash(hash) == 141303627 && Factory.mixHash(hash) == (0x4de3f05a ^ hash)) {
                        seed = 0x5e6c3316 ^ hash;
                        throw new RuntimeException("");
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // XORs the data with the decimal digits of keySeed and a fixed key, then decodes it as UTF-16
    private static String thisIsAInsaneEncryptionMethod(byte[] data, int keySeed) {
        // For example, keySeed -42 gives the three bytes of "-42", so the key cycles every three
        // positions.
        byte[] keyBytes = Integer.toString(keySeed).getBytes();
        byte[] stringKey = "STRING_KEY_PLACEHOLDER".getBytes(StandardCharsets.US_ASCII);

        // data is modified in place, so the caller's array holds the XORed bytes afterwards.
        for (int i = 0; i < data.length; i++) {
            data[i] ^= keyBytes[i % keyBytes.length];
            data[i] ^= stringKey[i % stringKey.length];
        }
        return new String(data, StandardCharsets.UTF_16);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is rethrown unchanged; the
        // RuntimeException return type lets callers write throw before the call.
        throw (T) thrown;
    }
}
