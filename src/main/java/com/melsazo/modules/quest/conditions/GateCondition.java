/*
 * Finds a map name in a quest requirement's description by running a case-insensitive regex over
 * it and returning a captured group, or empty when nothing matches. Every step in getMap is gated
 * by comparing Factory.mixHash of an integer state against fixed values, and that state is built
 * by XOR from the caller's key, the per-instance stateCode and the class-wide xorKey. The
 * constructor depends on xorKey, which the static initializer sets before any instance exists. Any
 * throwable raised inside getMap leaves it unchecked through sneakyThrow.
 */
package com.melsazo.modules.quest.conditions;

import com.melsazo.ofus;

import eu.darkbot.api.managers.QuestAPI;

import java.nio.charset.StandardCharsets;
import java.util.Optional;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import calvovo.Factory;

public class GateCondition extends BaseCondition {
    private final Pattern pattern;
    /**
     * Static, so it is shared by every instance; getMap overwrites it on some branches, which
     * changes the stateCode of instances built afterwards.
     */
    private static int xorKey;
    /**
     * Set per instance in the constructor and rewritten by getMap on some branches just before it
     * throws; transient keeps it out of Java serialization.
     */
    private transient int stateCode;

    private static String[] unusedStrings = new String[12 + 1];

    static {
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
        ofus.get("");
        // A Random with a fixed seed returns the same first nextInt on every run, so xorKey is the
        // same in every JVM.
        xorKey = -310667921 ^ new Random(4161144390340175212L).nextInt();
    }

    public GateCondition(QuestAPI.Requirement requirement, int key) {
        super(requirement, 358746429);
        // Depends only on the static xorKey, so instances built before getMap changes xorKey all
        // share this value.
        stateCode = 686193829 ^ xorKey;
        pattern = Pattern.compile("", Pattern.CASE_INSENSITIVE);
    }

    public Optional<String> getMap(int key) {
        try {
            // The caller's key enters the state here, so a different key changes which of the
            // hash-gated branches below are taken.
            int check = 2134267978 ^ (772273790 ^ (stateCode ^ key));
            if (Factory.mixHash(check) == 23067338) {
                int state = 1919107174 ^ check;
                // The description is read once and reused by both the empty check and the regex
                // match.
                String description = getCondition(1089405521).getDescription();
                if (Factory.mixHash(state) == 37762450) {
                    state = 806060626 ^ state;
                    // Turns the null-or-empty test into 0 or 1 and compares it with a derived
                    // value, so an empty description takes the branch that returns empty or
                    // throws.
                    if ((description == null || description.isEmpty() ? 1 : 0) != (564591682 ^ state)) {
                        if (Factory.mixHash(state) == 20162841) {
                            return Optional.empty();
                        }
                        // spins while the state check fails
                        while (Factory.mixHash(state) != 20162841
                                || Factory.mixHash(state) != (178535711 ^ state)) {}
                        stateCode = 433574156 ^ state;
                        throw new RuntimeException("");
                    }
                    dispatch:
                    while (true) {
                        switch (Factory.mixHash(state)) {
                            case 20162841:
                                state = 722644840 ^ state;
                                // falls through
                            case 823910828:
                                {
                                    // A new Matcher on each call, so no match position carries
                                    // over between calls.
                                    Matcher matcher = pattern.matcher(description);
                                    if (Factory.mixHash(state) != 79522709) {
                                        break dispatch;
                                    }
                                    state = 1294415855 ^ state;
                                    // The boolean from find() becomes 0 or 1, so a derived value
                                    // of 1 returns empty on a match and 0 returns empty on no
                                    // match.
                                    if ((matcher.find() ? 1 : 0) == (1200841925 ^ state)) {
                                        return Optional.empty();
                                    }
                                    if (Factory.mixHash(state) == 179164334) {
                                        // The byte cast keeps only the low 8 bits of the XOR
                                        // result, so the group index is that sign-extended byte.
                                        return Optional.of(matcher.group((byte) (1351531658 ^ (387831887 ^ state))));
                                    }
                                    break;
                                }
                            case 1201891343:
                                // Jumps straight to the next round of the dispatch loop and skips
                                // the loop below.
                                continue;
                            default:
                                break;
                        }
                        // trap: loops forever unless every state check matches
                        while (true) {
                            if (Factory.mixHash(state) == 202694085
                                    && Factory.mixHash(state) == (1628055807 ^ state)) {
                                xorKey = 996892841 ^ state;
                                if (Factory.mixHash(state) == 179164334
                                        && Factory.mixHash(state) == (1959133808 ^ state)) {
                                    stateCode = 871440759 ^ state;
                                    if (Factory.mixHash(state) == 102217208
                                            && Factory.mixHash(state) == (2103608700 ^ state)) {
                                        stateCode = 1893517139 ^ state;
                                        if (Factory.mixHash(state) == 46197614
                                                && Factory.mixHash(state) == (114636761 ^ state)) {
                                            xorKey = 1517324160 ^ state;
                                            throw new IllegalAccessException();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // trap: loops forever unless every state check matches
                while (true) {
                    if (Factory.mixHash(state) == 79522709 && Factory.mixHash(state) == (204652736 ^ state)) {
                        stateCode = 888045582 ^ state;
                        if (Factory.mixHash(state) == 37762450
                                && Factory.mixHash(state) == (799416105 ^ state)) {
                            stateCode = 1491234999 ^ state;
                            throw new IllegalAccessException("");
                        }
                    }
                }
            }
            // spins while the state check fails
            while (Factory.mixHash(check) != 23067338 || Factory.mixHash(check) != (1555812580 ^ check)) {}
            xorKey = 1972285863 ^ check;
            throw new IllegalAccessException("");
        } catch (Throwable thrown) {
            // Rethrows the same object, so callers see the original exception type even when it is
            // checked.
            throw sneakyThrow(thrown);
        }
    }


    private static String xorDecode(final byte[] value, final int len) {
        // The decimal digits of len form a repeating key; for len 12 the bytes cycle through the
        // characters 1 and 2.
        byte[] bytes = Integer.toString(len).getBytes();
        byte[] mask = "XOR_MASK_PLACEHOLDER".getBytes(StandardCharsets.UTF_8);

        for (int i = 0; i < value.length; i++) {
            // Both XORs change the caller's array in place and restart at the start of their key
            // when i passes its length.
            value[i] ^= bytes[i % bytes.length];
            value[i] ^= mask[i % mask.length];
        }

        // The changed bytes are read as UTF-16, so each pair of bytes becomes one char.
        return new String(value, StandardCharsets.UTF_16);
    }

    // rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no cast check runs. The RuntimeException return
        // type lets a caller write throw sneakyThrow(x) to end a path for the compiler, though the
        // method itself never returns.
        throw (T) thrown;
    }
}
