/*
 * Holds one portal-table entry's settings, an integer priority and an ignore-limit flag, which the
 * config annotations expose as options. A static block fills the shared xorKey, and both
 * constructors copy the arguments and derive xorSeed from that key. The one-argument constructor
 * delegates to the three-argument one with ignoreLimit false, then runs a state loop through
 * Factory.mixHash that either returns normally or throws RuntimeException.
 */
package com.melsazo.modules.astral;

import com.melsazo.ofus;

import eu.darkbot.api.config.annotations.Configuration;
import eu.darkbot.api.config.annotations.Option;

import java.nio.charset.StandardCharsets;
import java.util.Random;

import calvovo.Factory;

@Configuration("astral.portal_table")
public class PortalInfo {

    @Option("astral.portal_table.priority")
    public int priority;
    @Option("astral.portal_table.ignore_limit")
    public boolean ignoreLimit;

    private static int xorKey = 0;

    /**
     * Transient, so Java serialization skips it; both constructors set it from xorKey, which must
     * be set before any instance is built.
     */
    private transient int xorSeed;

    private static String[] placeholders = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};

    static {
        ofus.get("");
        // A Random built with a fixed seed gives the same nextInt on every run, so xorKey is the
        // same for each launch.
        xorKey = 0x35c69339 ^ new Random(283844596998768478L).nextInt();
    }

    public PortalInfo(int priority) {
        this(priority, false, 443705920);
        int state = 0x58397f3a ^ 0x47bf1a71;
        // States are resolved through Factory; states outside the expected ones throw
        while (true) {
            // The first two labels run the inner check, the third re-checks the same state, and
            // any other value falls through to the throw.
            switch (Factory.mixHash(state)) {
                case 219446215:
                case 1748697206:
                    {
                        int innerState = 0x58d89022 ^ (0x5dfa66f4 ^ (0x33259cac ^ xorKey));
                        xorSeed = 0x38ce3d0b ^ xorKey;
                        inner:
                        while (true) {
                            // Both of the first two labels leave the switch and reach the return,
                            // the third re-checks, and the default exits to the throw.
                            switch (Factory.mixHash(innerState)) {
                                case 124035551:
                                    innerState = 0x4b3fe628 ^ innerState;
                                    break;
                                case 279622860:
                                    break;
                                case 656158137:
                                    continue;
                                default:
                                    break inner;
                            }
                            return;
                        }
                        break;
                    }
                case 1447216416:
                    continue;
                default:
                    break;
            }
            throw new RuntimeException();
        }
    }

    private static String thisIsAInsaneEncryptionMethod(byte[] entropy, int checkSum) {
        // The decimal text of checkSum is cycled as a key: for checkSum 12, bytes at even
        // positions are XORed with '1' and odd ones with '2'.
        byte[] spentEntropy = Integer.toString(checkSum).getBytes();
        byte[] obfuscate = new byte[1];
        obfuscate[0] = 46;
        for (int i = 0; i < entropy.length; i++) {
            // Overwrites the caller's array in place before decoding it as UTF-16.
            entropy[i] = (byte) (entropy[i] ^ spentEntropy[i % spentEntropy.length]);
            entropy[i] = (byte) (entropy[i] ^ obfuscate[i % obfuscate.length]);
        }
        return new String(entropy, StandardCharsets.UTF_16);
    }

    public PortalInfo(int priority, boolean ignoreLimit, int key) {
        int check = 0x151727a4 ^ (0x3d9817bc ^ (0x33259cac ^ xorKey ^ key));
        this.xorSeed = 0x38ce3d0b ^ xorKey;
        check = 0x6c1f2a6 ^ (0xdca9925 ^ check);
        // Any int is accepted unchanged, including zero or negative values.
        this.priority = priority;
        check = 0x6a18a675 ^ check;
        this.ignoreLimit = ignoreLimit;
        check = 0x5e10e5c ^ check;
    }

}
