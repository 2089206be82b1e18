/*
 * Defines a quest condition that reads an ore code from game memory and turns it into the
 * OreAPI.Ore to sell. The constructor sets the instance field flowKey from the class-wide
 * staticKey, and both getOreType and getOreToSell derive their branch states from flowKey.
 * getOreToSell calls getOreType, which reads an int at an offset from the address of the condition
 * that getCondition returns, and then maps that value to one of three ores. Each branch choice
 * runs a state through Factory.mixHash, and exceptions leave unchecked through rethrow$.
 */
package com.melsazo.modules.quest.conditions;

import com.melsazo.ofus;
import com.github.manolo8.darkbot.Main;

import eu.darkbot.api.managers.OreAPI;
import eu.darkbot.api.managers.QuestAPI;

import java.nio.charset.StandardCharsets;
import java.util.Random;

import calvovo.Factory;

/** Quest condition that requires selling a certain ore. */
public class SellOreCondition extends BaseCondition {
    /**
     * Set once in the static block and shared by all instances; each constructor call folds it
     * into flowKey.
     */
    private static int staticKey = 0;
    /**
     * Per-instance key from which both methods derive their starting states, so it must be set by
     * the constructor before either method runs.
     */
    private transient int flowKey;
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
        // Random with a fixed seed gives the same first nextInt on every run, so staticKey is the
        // same each time the class loads.
        staticKey = 0x1040d855 ^ new Random(1408734581117865359L).nextInt();
    }

    /**
     * The state argument only affects the inner branch choice; the value passed to the superclass
     * is fixed.
     */
    public SellOreCondition(QuestAPI.Requirement requirement, int state) {
        super(requirement, 358746429);
        int outerState = 0x1de42b10 ^ 0x2d7946a2;
        // Flattened control flow: every state value is mapped through Factory.mixHash
        while (true) {
            // Case 1643100113 continues with an unchanged outerState, so it repeats the same
            // check; any unlisted hash falls through to the throw.
            switch (Factory.mixHash(outerState)) {
                case 238105621:
                case 663405388:
                    {
                        // innerState mixes the caller's state with staticKey, so different state
                        // arguments can pick different inner outcomes.
                        int innerState = 0x264e535c ^ (0x1d963538 ^ (0x7e052b61 ^ staticKey ^ state));
                        flowKey = 0x16cb4fd4 ^ staticKey;
                        // Hashes 67969974 and 103785312 leave the switch and reach the return, so
                        // construction succeeds; 1941520419 loops again without changing
                        // innerState.
                        states: while (true) {
                            switch (Factory.mixHash(innerState)) {
                                case 67969974:
                                    innerState = 0x5298337d ^ innerState;
                                    break;
                                case 103785312:
                                    break;
                                case 1941520419:
                                    continue;
                                default:
                                    break states;
                            }
                            return;
                        }
                        break;
                    }
                case 1643100113:
                    continue;
                default:
                    break;
            }
            // Reached whenever the hash chain does not hit one of the returning cases, so
            // construction fails with an unchecked exception.
            throw new RuntimeException();
        }
    }

    private Integer getOreType(int key) {
        try {
            int state = 0x4e8bfc45 ^ (0x183af371 ^ (flowKey ^ key));
            // On a match, the short offset is derived from the same state, so both key and flowKey
            // decide which field is read.
            if (Factory.mixHash(state) == 249720936) {
                return Main.API.readInt(getCondition(1089405521).getAddress(), (short) (0x491f0d2f ^ (0x46efc85b ^ state)));
            }
            while (true) {
                if (Factory.mixHash(state) == 229401452 && Factory.mixHash(state) == (0x726a7b22 ^ state)) {
                    flowKey = 0x41091aa0 ^ state;
                    if (Factory.mixHash(state) == 249720936 && Factory.mixHash(state) == (0x1ace8893 ^ state)) {
                        flowKey = 0x424fc4b9 ^ state;
                        throw new IllegalAccessException();
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Promerium and prometid come from direct hash matches of the ore code, and palladium is the
     * fallback chosen through selectState alone.
     */
    public OreAPI.Ore getOreToSell() {
        try {
            int state = 0x6f56d7f7 ^ (0x2520858c ^ flowKey);
            if (Factory.mixHash(state) == 197702419) {
                int oreState = 0x6e24737c ^ state;
                Integer oreType = getOreType(1527919168);
                if (Factory.mixHash(oreState) == 161723268) {
                    int selectState = 0x76f88b07 ^ oreState;
                    // XOR-ing the ore code with selectState before hashing means the same ore code
                    // maps differently if flowKey changes.
                    switch (Factory.mixHash(oreType.intValue() ^ selectState)) {
                        case 216227608:
                            {
                                return OreAPI.Ore.PROMERIUM;
                            }
                        case 216227620:
                            {
                                return OreAPI.Ore.PROMETID;
                            }
                        default:
                            while (true) {
                                switch (Factory.mixHash(selectState)) {
                                    // Cases 216227614 and 1847431460 break out of the switch to
                                    // the palladium return, while 1741623583 repeats the check.
                                    case 216227614:
                                        {
                                            break;
                                        }
                                    case 1741623583:
                                        continue;
                                    case 1847431460:
                                        break;
                                    default:
                                        while (Factory.mixHash(selectState) != 158437981
                                                || Factory.mixHash(selectState) != (0x5ae981b ^ selectState)) {}
                                        flowKey = 0x1ef7f254 ^ selectState;
                                        throw new IllegalAccessException("");
                                }
                                return OreAPI.Ore.PALLADIUM;
                            }
                    }
                }
                while (Factory.mixHash(oreState) != 161723268 || Factory.mixHash(oreState) != (0x66d364f2 ^ oreState)) {}
                flowKey = 0x7accd13b ^ oreState;
                throw new RuntimeException("");
            }
            while (Factory.mixHash(state) != 197702419 || Factory.mixHash(state) != (0x5930c3fa ^ state)) {}
            flowKey = 0x5b1e3b19 ^ state;
            throw new IllegalAccessException("");
        } catch (Throwable undeclared$) {
            // Any exception from the body, checked or not, is rethrown as it is instead of being
            // wrapped.
            throw rethrow$(undeclared$);
        }
    }

    private static String thisIsAInsaneEncryptionMethod(byte[] data, int key) {
        // The key's decimal digits form one repeating mask, and the fixed ASCII bytes form a
        // second one; each data byte is XOR-ed with both. The input array is changed in place.
        byte[] keyBytes = Integer.toString(key).getBytes();
        byte[] xorKey = "XOR_KEY_PLACEHOLDER".getBytes(StandardCharsets.US_ASCII);
        for (int index = 0; index < data.length; index++) {
            data[index] ^= keyBytes[index % keyBytes.length];
            data[index] ^= xorKey[index % xorKey.length];
        }
        // The XOR-ed bytes are decoded as UTF-16, so each pair of bytes becomes one char.
        return new String(data, StandardCharsets.UTF_16);
    }

    /**
     * T is inferred as RuntimeException at the call sites, so checked exceptions escape without
     * being declared. The return type exists only so callers can write throw rethrow$(...); the
     * method always throws.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
