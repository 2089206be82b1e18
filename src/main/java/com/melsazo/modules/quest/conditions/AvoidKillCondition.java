/*
 * Reads a company string from game memory and maps it to a faction for a quest condition. Each
 * method derives an int key by XOR-ing constants with the shared instanceKey and a caller code,
 * and branches on whether Factory.mixHash of that key equals fixed values. getFaction calls
 * getCompany and then checks whether the text contains each of several marker strings in turn. It
 * builds each marker by decoding a byte array with a key chained from the previous one. Some paths
 * spin in loops or throw, and all exceptions leave through rethrow unchanged.
 */
package com.melsazo.modules.quest.conditions;

import com.melsazo.ofus;
import com.github.manolo8.darkbot.Main;

import eu.darkbot.api.game.other.EntityInfo;
import eu.darkbot.api.managers.QuestAPI;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import calvovo.Factory;

public class AvoidKillCondition extends BaseCondition {
    /**
     * Set once in the static block and read by the constructor. Because it is static, branches in
     * getFaction that overwrite it change the key for every instance created afterwards.
     */
    private static int staticKey = 0;
    /**
     * Transient, so Java serialization skips it. It is XOR-ed into every flowKey, so the branches
     * that reassign it change later calls on this object.
     */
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
        // A Random built with a fixed seed returns the same first nextInt on every run, so
        // staticKey gets the same value each time the class loads.
        staticKey = 0x7c0261a ^ new Random(-934076175980139305L).nextInt();
    }

    public AvoidKillCondition(QuestAPI.Requirement requirement, int code) {
        super(requirement, 358746429);
        // Runs after the static block has set staticKey, so each new instance starts from the same
        // key until a branch reassigns it.
        instanceKey = 0x3423e5f9 ^ staticKey;
    }

    /**
     * The caller's code is mixed into the key, so only particular code values lead to the memory
     * read.
     */
    private String getCompany(int code) {
        try {
            // Control flow is keyed by the caller's code and the per-instance key
            int flowKey = 0x424e2fed ^ (0x5399596b ^ (instanceKey ^ code));
            if (Factory.mixHash(flowKey) == 93779978) {
                // The address comes from the condition object that getCondition returns. The
                // length is cast to short, so only the low 16 bits of the XOR take effect.
                return Main.API.readString(getCondition(1089405521).getAddress(),
                        (short) (0x3680db8a ^ (0x2ee0601 ^ flowKey)));
            }
            // Reached when the first hash check fails. The loop leaves only through the throw
            // inside it.
            while (true) {
                if (Factory.mixHash(flowKey) == 93779978 && Factory.mixHash(flowKey) == (0xaaa4d03 ^ flowKey)) {
                    instanceKey = 0x29b14315 ^ flowKey;
                    if (Factory.mixHash(flowKey) == 161062402 && Factory.mixHash(flowKey) == (0x442649fd ^ flowKey)) {
                        instanceKey = 0x52660dc9 ^ flowKey;
                        throw new IOException();
                    }
                }
            }
        } catch (Throwable thrown) {
            // Passes every Throwable on unchanged, including the checked IOException, without a
            // throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Tests the markers in this order: MMO, VRU, EIC, NONE. It returns SATURN only if none of them
     * is selected and the final hash check passes.
     */
    public EntityInfo.Faction getFaction(int code) {
        try {
            int flowKey = 0x490c59cf ^ (0x1858f419 ^ (instanceKey ^ code));
            if (Factory.mixHash(flowKey) == 209516095) {
                int companyKey = 0x3cd3bd0d ^ flowKey;
                String company = getCompany(1411684424);
                if (Factory.mixHash(companyKey) == 90995282) {
                    int matchKey = 0x1c92249a ^ companyKey;
                    // contains yields 1 or 0, and that is compared with a derived int. So whether
                    // the MMO branch means "contains" or "does not contain" depends on that value.
                    if ((company.contains(thisIsAInsaneEncryptionMethod(mmoMarker(), matchKey)) ? 1 : 0)
                            != (0x518d30d3 ^ matchKey)) {
                        if (Factory.mixHash(matchKey) == 235003669) {
                            return EntityInfo.Faction.MMO;
                        }
                    } else {
                        // Chains the next key from the previous one, so each marker's decoding
                        // depends on every key before it.
                        int vruKey = xorKeys(matchKey, 185343276);
                        if ((company.contains(thisIsAInsaneEncryptionMethod(vruMarker(), vruKey)) ? 1
                                : 0) != (0x5a812dff ^ vruKey)) {
                            if (Factory.mixHash(vruKey) == 257561503) {
                                return EntityInfo.Faction.VRU;
                            }
                            while (Factory.mixHash(vruKey) != 257561503
                                    || Factory.mixHash(vruKey) != (0x6bfc7d11 ^ vruKey)) {}
                            // Overwrites the static key, which affects all instances, before
                            // throwing.
                            staticKey = 0x737b59cb ^ vruKey;
                            throw new RuntimeException("");
                        }
                        int eicKey = 0x741e2313 ^ vruKey;
                        if ((company.contains(thisIsAInsaneEncryptionMethod(eicMarker(), eicKey)) ? 1 : 0)
                                != (0x2e9f0eec ^ eicKey)) {
                            if (Factory.mixHash(eicKey) == 173277814) {
                                return EntityInfo.Faction.EIC;
                            }
                            while (true) {
                                if (Factory.mixHash(eicKey) == 223534026
                                        && Factory.mixHash(eicKey) == (0x5507d857 ^ eicKey)) {
                                    instanceKey = 0x6b46fff8 ^ eicKey;
                                    if (Factory.mixHash(eicKey) == 245521424
                                            && Factory.mixHash(eicKey) == (0x4bbf5bfb ^ eicKey)) {
                                        instanceKey = 0x6e38e185 ^ eicKey;
                                        if (Factory.mixHash(eicKey) == 173277814
                                                && Factory.mixHash(eicKey) == (0x67bbdb ^ eicKey)) {
                                            instanceKey = 0x1301b1d7 ^ eicKey;
                                            throw new IOException();
                                        }
                                    }
                                }
                            }
                        }
                        matchKey = xorKeys(eicKey, 304842549);
                        // Unlike the earlier checks, which use !=, this one tests equality to pick
                        // NONE.
                        if ((company.contains(thisIsAInsaneEncryptionMethod(noneMarker(), matchKey)) ? 1 : 0)
                                == (0x3cb489d9 ^ matchKey)) {
                            return EntityInfo.Faction.NONE;
                        }
                        if (Factory.mixHash(matchKey) == 94238624) {
                            return EntityInfo.Faction.SATURN;
                        }
                    }
                    // Reached when the MMO hash check fails or when no faction was returned. It
                    // leaves only by throwing.
                    while (true) {
                        if (Factory.mixHash(matchKey) == 94238624 && Factory.mixHash(matchKey) == (0x97c6cae ^ matchKey)) {
                            staticKey = 0x60d10170 ^ matchKey;
                            if (Factory.mixHash(matchKey) == 235003669
                                    && Factory.mixHash(matchKey) == (0x7dfbda7d ^ matchKey)) {
                                instanceKey = 0x58d70440 ^ matchKey;
                                throw new RuntimeException("");
                            }
                        }
                    }
                }
                while (Factory.mixHash(companyKey) != 90995282 || Factory.mixHash(companyKey) != (0x760c36a5 ^ companyKey)) {}
                instanceKey = 0x765bee98 ^ companyKey;
                // This checked exception leaves the method unchanged through rethrow in the catch
                // block.
                throw new IllegalAccessException("");
            }
            while (Factory.mixHash(flowKey) != 209516095 || Factory.mixHash(flowKey) != (0x319517d8 ^ flowKey)) {}
            instanceKey = 0x55eb1adc ^ flowKey;
            throw new IllegalAccessException("");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Changes data in place. Each byte is XOR-ed with the ASCII bytes of the decimal form of code,
     * cycling through them. For example, code -7 gives "-7", so bytes alternate XOR 0x2D and 0x37.
     * The result is then decoded as UTF-16.
     */
    private static String thisIsAInsaneEncryptionMethod(byte[] data, int code) {
        byte[] codeBytes = Integer.toString(code).getBytes();
        byte[] key = {0, 0, 0, 0}; // placeholder key
        for (int index = 0; index < data.length; index++) {
            data[index] ^= codeBytes[index % codeBytes.length];
            data[index] ^= key[index % key.length];
        }
        return new String(data, StandardCharsets.UTF_16);
    }

    /**
     * Returns a new array on each call, so the in-place XOR in the decoder never alters what later
     * calls receive.
     */
    private static byte[] eicMarker() {
        return new byte[]{};
    }

    private static byte[] mmoMarker() {
        return new byte[]{};
    }

    private static byte[] vruMarker() {
        return new byte[]{};
    }

    private static byte[] noneMarker() {
        return new byte[]{};
    }

    private static int xorKeys(int first, int second) {
        // XOR is commutative, so the argument order does not affect the result.
        return second ^ first;
    }

    /**
     * T is inferred as RuntimeException at each call site and the cast is erased, so checked
     * exceptions are thrown undeclared. The RuntimeException return type lets callers write "throw
     * rethrow(...)" to end a path.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
