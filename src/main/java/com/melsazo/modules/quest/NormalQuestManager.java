/*
 * Checks whether the quest shown by the plugin's quest API meets the condition list passed to
 * ConditionChecker, and fetches that quest. The constructor gets the QuestAPI from the PluginAPI
 * and sets cachedState from the static seed. hasQuest and getCurrentQuest mix cachedState with a
 * caller key into a state and branch on Factory.mixHash of it. getCurrentQuest calls hasQuest
 * first and returns either null or the displayed quest. Any throwable raised in either method goes
 * back to the caller unchecked through sneakyThrow.
 */
package com.melsazo.modules.quest;

import com.melsazo.ofus;

import eu.darkbot.api.PluginAPI;
import eu.darkbot.api.managers.QuestAPI;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Random;

import calvovo.Factory;

public class NormalQuestManager extends ConditionChecker {
    /**
     * Assigned once, in the constructor, and only on the path that reaches requireAPI.
     */
    private final QuestAPI quests;
    /**
     * Static, so all instances share it; getCurrentQuest can also overwrite it.
     */
    private static int seed = 0;
    /**
     * Written by the constructor and read by both query methods as the base of their state.
     */
    private transient int cachedState;
    private static String[] nothing_to_see_here;

    static {
        nothing_to_see_here = new String[15];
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
        int ignored = 0x48ddebd9 ^ (0x709b7c88 ^ ofus.get(""));
        // Random with a fixed seed yields the same first int on every run, so seed starts from the
        // same value each time.
        seed = 0x3371ea85 ^ new Random(-8319167697706879889L).nextInt();
    }

    protected NormalQuestManager(final PluginAPI pluginAPI, final List conditions, final int key) {
        super(conditions, 2130042054);
        int state = 0x734740d5 ^ 0x2978309a;
        // Control flow is driven by state values hashed through Factory.mixHash
        while (true) {
            switch (Factory.mixHash(state)) {
                case 249213862:
                case 1777962996: {
                    // innerState depends on the constructor's key, so the key decides which case
                    // is taken below.
                    int innerState = 0x1175788e ^ (0x7cc9f9ed ^ (0x499518fb ^ seed ^ key));
                    // Set before quests is assigned, so it holds a value even when construction
                    // later throws.
                    this.cachedState = 0x642e3884 ^ seed;
                    inner: while (true) {
                        switch (Factory.mixHash(innerState)) {
                            case 150525137:
                                // This case changes innerState, then leaves the switch and reaches
                                // the assignment of quests, as case 1251470783 does.
                                innerState = 0x31daa080 ^ innerState;
                                break;
                            case 240945238:
                                continue;
                            case 1251470783:
                                break;
                            default:
                                break inner;
                        }
                        // On success the constructor returns here; every other exit from the inner
                        // loop ends at the throw below.
                        this.quests = pluginAPI.requireAPI(QuestAPI.class);
                        return;
                    }
                    break;
                }
                case 329513549:
                    continue;
                default:
                    break;
            }
            // Reached from either default branch, so no instance is built with quests unset.
            throw new RuntimeException();
        }
    }
    
    protected boolean hasQuest(final int key) {
        try {
            // Only a state whose mixHash equals 149994998 leads to the condition check.
            int state = 0x1a3bd790 ^ (0x5644cc6a ^ (this.cachedState ^ key));
            if (Factory.mixHash(state) == 149994998) {
                // The result is whatever ableToDoAllConditions reports for the displayed quest.
                return ableToDoAllConditions(this.quests.getDisplayedQuest(), 946208384);
            }
            while (true) {
                if (Factory.mixHash(state) == 149994998 && Factory.mixHash(state) == (0x3800d8ff ^ state)) {
                    this.cachedState = 0x66cde395 ^ state;
                    if (Factory.mixHash(state) == 66708303 && Factory.mixHash(state) == (0x4c82bdcd ^ state)) {
                        this.cachedState = 0x2de97433 ^ state;
                        throw new IllegalAccessException();
                    }
                }
            }
        } catch (Throwable thrown) {
            // The original throwable is rethrown as is, checked or not.
            throw sneakyThrow(thrown);
        }
    }
    
    protected QuestAPI.Quest getCurrentQuest(final int key) {
        try {
            int state = 0x350526ea ^ (0x57498830 ^ (this.cachedState ^ key));
            dispatch: {
                if (Factory.mixHash(state) == 3267550) {
                    // state is changed before it is compared with the hasQuest result, which is
                    // taken as 1 for true and 0 for false.
                    state = 0x2377df80 ^ state;
                    // If they match, cases 210191777 and 1095984692 return null, and the default
                    // branch leaves the dispatch block.
                    if ((hasQuest(1219980494) ? 1 : 0) == (0x4045b076 ^ state)) {
                        while (true) {
                            switch (Factory.mixHash(state)) {
                                case 210191777: {
                                    break;
                                }
                                case 314574010:
                                    continue;
                                case 1095984692:
                                    break;
                                default:
                                    break dispatch;
                            }
                            return null;
                        }
                    }
                    // If they differ, the displayed quest is returned only when the changed state
                    // hashes to 210191777.
                    if (Factory.mixHash(state) == 210191777) {
                        return this.quests.getDisplayedQuest();
                    }
                }
            }
            while (true) {
                if (Factory.mixHash(state) == 3267550 && Factory.mixHash(state) == (0x3d7ca0a7 ^ state)) {
                    seed = 0x6b5fc34b ^ state;
                    if (Factory.mixHash(state) == 210191777 && Factory.mixHash(state) == (0x6b78cb24 ^ state)) {
                        seed = 0x22c70d3a ^ state;
                        if (Factory.mixHash(state) == 251437581
                                && Factory.mixHash(state) == (0x6801795b ^ state)) {
                            seed = 0x7b2d2836 ^ state;
                            if (Factory.mixHash(state) == 229848409
                                    && Factory.mixHash(state) == (0xd1711a3 ^ state)) {
                                seed = 0x5b2a2c82 ^ state;
                                throw new IOException();
                            }
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    // XORs the data with the decimal digits of the key and a fixed mask, then decodes it as UTF-16
    private static String thisIsAInsaneEncryptionMethod(final byte[] data, final int key) {
        // The digits come from the key's text, for example key 42 gives the bytes of "42", so
        // data[0] is XORed with '4', data[1] with '2', data[2] with '4', and so on; a negative key
        // also contributes '-'.
        final byte[] bytes = Integer.toString(key).getBytes();
        final byte[] mask = new byte[5];
        mask[0] = 0;
        mask[1] = 0;
        mask[2] = 0;
        mask[3] = 0;
        mask[4] = 0;
        // The caller's array is changed in place.
        for (int i = 0; i < data.length; ++i) {
            data[i] ^= bytes[i % bytes.length];
            data[i] ^= mask[i % mask.length];
        }
        // UTF_16 reads a byte order mark if there is one and otherwise treats the bytes as
        // big-endian.
        return new String(data, StandardCharsets.UTF_16);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
