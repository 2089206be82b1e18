/*
 * Reports how much time a quest requirement has left by reading a double from game memory at that
 * requirement's address. The static initializer sets sessionKey, and the constructor derives
 * conditionKey from it. getRemainingTime combines conditionKey with constants and uses the result
 * to decide whether to read. Both the constructor and getRemainingTime pass their state through
 * Factory.mixHash, whose result picks each branch.
 */
package com.melsazo.modules.quest.conditions;

import com.melsazo.ofus;
import com.github.manolo8.darkbot.Main;

import eu.darkbot.api.managers.QuestAPI;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import calvovo.Factory;

public class RealTimeCondition extends BaseCondition {
    private static int sessionKey;
    /**
     * Set by the constructor from sessionKey and reassigned inside the loop of getRemainingTime;
     * transient keeps it out of Java serialization.
     */
    private transient int conditionKey;
    private static String[] placeholders;

    static {
        sessionKey = 0;
        placeholders = new String[15];

        placeholders[8] = "";

        placeholders[1] = "";

        placeholders[3] = "";

        placeholders[5] = "";

        placeholders[14] = "";

        placeholders[4] = "";

        placeholders[6] = "";

        placeholders[11] = "";

        placeholders[7] = "";

        placeholders[12] = "";

        placeholders[13] = "";

        placeholders[0] = "";

        placeholders[2] = "";

        placeholders[9] = "";

        placeholders[10] = "";

        // The Random has a fixed seed, so nextInt gives the same number on every run and
        // sessionKey ends up the same each time.
        sessionKey = 0xa6342983 ^ new Random(3967809370237460500L).nextInt();

    }

    private static String xorDecode(byte[] data, int key) {
        byte[] keyBytes = Integer.toString(key).getBytes();
        // Placeholder for the 101-byte XOR mask
        byte[] mask = new byte[101];
        for (int i = 0; i < data.length; i++) {
            data[i] ^= keyBytes[i % keyBytes.length];
            data[i] ^= mask[i % mask.length];
        }
        return new String(data, StandardCharsets.UTF_16);
    }

    static {
        int seed = ofus.get("");
        seed ^= 0x432e5054;
        seed ^= 0x320b92d7;
    }

    /**
     * The key argument is never read; the value passed to the superclass and the field both come
     * only from constants and sessionKey.
     */
    public RealTimeCondition(QuestAPI.Requirement condition, int key) {
        super(condition, 358746429);
        int state = 0x22d26ff4 ^ 0xe0782b0;
        try {
            // Opaque dispatch on the mixed state value
            while (true) {
                // A mixHash result outside the three listed cases throws IOException, which the
                // catch rethrows unwrapped through sneakyThrow.
                switch (Factory.mixHash(state)) {
                    case 115234662:
                        {
                            break;
                        }
                    case 170593542:
                        continue;
                    case 1304355456:
                        break;
                    default:
                        throw new IOException();
                }
                this.conditionKey = 0xa2df32f ^ sessionKey;
                return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Double getRemainingTime() {
        int state = 0x1fd66221 ^ (0x44a8b793 ^ this.conditionKey);
        if (Factory.mixHash(state) == 49244161) {
            // The offset is cast to short, so only its low 16 bits reach readDouble.
            return Main.API.readDouble(this.getCondition(1089405521).getAddress(), (short) (0x5e8a128f ^ (0x1d1e2590 ^ state)));
        }
        // This loop has no return, so it is left only through the RuntimeException.
        while (true) {
            if (Factory.mixHash(state) == 49244161 && Factory.mixHash(state) == (0x38ca1ac4 ^ state)) {
                this.conditionKey = 0x6dc67732 ^ state;
                if (Factory.mixHash(state) == 120315270 && Factory.mixHash(state) == (0x49e94d6 ^ state)) {
                    sessionKey = 0x392ccd50 ^ state;
                    throw new RuntimeException();
                }
            }
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves unchanged; callers write throw
        // sneakyThrow(...) so the compiler treats the branch as ending.
        throw (T) thrown;
    }
}
