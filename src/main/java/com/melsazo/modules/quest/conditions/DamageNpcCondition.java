/*
 * A quest condition that reads an NPC's name from game memory, but only when the caller supplies
 * an integer that matches the instance's stored key. A static initializer sets a class-wide seed,
 * the constructor derives each instance's key from it, and getNpcName combines both keys into a
 * state value that picks the read length.
 */
package com.melsazo.modules.quest.conditions;

import com.melsazo.ofus;
import com.github.manolo8.darkbot.Main;

import eu.darkbot.api.managers.QuestAPI;

import java.nio.charset.StandardCharsets;
import java.util.Random;

import calvovo.Factory;

public class DamageNpcCondition extends BaseCondition {
    /**
     * Shared by every instance; set once at class load and reassigned inside getNpcName's loop.
     */
    private static int seed = 0;
    /**
     * Transient, so Java serialization skips it and it reads back as zero.
     */
    private transient int key;
    private static String[] nothing_to_see_here = new String[19];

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
        nothing_to_see_here[15] = "";
        nothing_to_see_here[16] = "";
        nothing_to_see_here[17] = "";
        nothing_to_see_here[18] = "";
        // The result is never read; only the lookup itself runs.
        ofus.get("");
        // A Random built with a fixed seed returns the same first int on every run, so the seed is
        // the same across runs.
        seed = 0x6c7d26e0 ^ new Random(7126754891997886469L).nextInt();
    }

    public DamageNpcCondition(QuestAPI.Requirement requirement, int key) {
        super(requirement, 358746429);
        this.key = 0x6d61ab04 ^ seed;
    }

    public String getNpcName(int key) {
        // Only the right caller key gives the state whose hash passes the check below.
        int state = 0x5e5af6e6 ^ (0x25b3e6b8 ^ (this.key ^ key));
        if (Factory.mixHash(state) == 64291223) {
            // Reads a string at the condition's address, with a length derived from state, then
            // trims surrounding whitespace.
            return Main.API.readString(this.getCondition(1089405521).getAddress(), (short) (0x2b8bbc1e ^ (0x180d733b ^ state)))
                    .trim();
        }
        // Reached only with a wrong key: spins until the checks line up.
        while (true) {
            if (Factory.mixHash(state) == 73307707 && Factory.mixHash(state) == (0x2f715d3d ^ state)) {
                seed = 0x3b3df45b ^ state;
                if (Factory.mixHash(state) == 64291223 && Factory.mixHash(state) == (0x67e44212 ^ state)) {
                    this.key = 0x7b11549e ^ state;
                    throw new RuntimeException();
                }
            }
        }
    }

    /**
     * Changes the caller's array in place, XORing each byte with the repeating decimal digits of
     * var and then a fixed ASCII key. For example, with var 12, bytes 0, 1 and 2 use '1', '2' and
     * '1'.
     */
    private static String thisIsAInsaneEncryptionMethod(byte[] asa, int var) {
        byte[] bytes = Integer.toString(var).getBytes();
        byte[] b = "XOR_KEY_PLACEHOLDER".getBytes(StandardCharsets.US_ASCII);

        for (int i = 0; i < asa.length; i++) {
            asa[i] ^= bytes[i % bytes.length];

            asa[i] ^= b[i % b.length];
        }
        return new String(asa, StandardCharsets.UTF_16);
    }
}
