/*
 * Produces a map position for a quest requirement, first from two integers read out of game memory
 * at the condition's address and, failing that, from coordinates parsed out of the condition's
 * description text. getLocatable drives the flow: it calls getX and getY, builds a Locatable when
 * both are present, and otherwise calls getLocatableFromDescription, which relies on
 * getCoordinatesFromDescription and the compiled pattern. The constructor and each instance method
 * take an int key that is mixed by XOR with the instance state and checked with Factory.mixHash
 * before each step. The path taken therefore depends on the keys callers pass, on state, and on
 * the shared static key. Any throwable raised inside these methods is passed on unchecked through
 * rethrow$.
 */
package com.melsazo.modules.quest.conditions;

import com.melsazo.ofus;
import com.github.manolo8.darkbot.Main;

import eu.darkbot.api.game.other.Locatable;
import eu.darkbot.api.managers.QuestAPI;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Optional;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import calvovo.Factory;

/**
 * getCondition comes from BaseCondition; the object it returns must offer getAddress for the
 * memory reads and getDescription for the text fallback.
 */
public class CoordinatesCondition extends BaseCondition {

    /**
     * Compiled once in the constructor and applied only in getCoordinatesFromDescription, where
     * the group that is read is picked by a value derived from the key.
     */
    private final Pattern pattern;

    private static String[] placeholders = new String[0xf];
    /**
     * Per-instance value XORed into every incoming method key. The constructor sets it from the
     * static key, and some branches overwrite it, so later calls on the same object start from a
     * different value. Being transient, it is left out of Java serialization.
     */
    private transient int state;
    /**
     * Static, so all instances share it. It is seeded in the static initialiser and reassigned
     * through this.key inside methods, which means one instance's calls change the value that the
     * next constructor folds into its state.
     */
    private static int key;

    static {
        placeholders[0x0] = "";
        placeholders[0x1] = "";
        placeholders[0x2] = "";
        placeholders[0x3] = "";
        placeholders[0x4] = "";
        placeholders[0x5] = "";
        placeholders[0x6] = "";
        placeholders[0x7] = "";
        placeholders[0x8] = "";
        placeholders[0x9] = "";
        placeholders[0xa] = "";
        placeholders[0xb] = "";
        placeholders[0xc] = "";
        placeholders[0xd] = "";
        placeholders[0xe] = "";
        ofus.get("");
        // java.util.Random with a fixed seed yields the same first nextInt on every run, so key
        // starts from the same value each time the class loads.
        key = 0x7509f5f2 ^ new Random(-4218741385188544314L).nextInt();
    }

    /**
     * The incoming key is folded with the static key and constants, then tested by a
     * Factory.mixHash switch. Two of the listed cases go on to compile the pattern, one after
     * re-keying key3. A hash outside the listed cases throws IOException, which rethrow$ passes
     * on.
     */
    public CoordinatesCondition(QuestAPI.Requirement requirement, int key) {
        super(requirement, 358746429);
        try {
            int key3 = 0x765bde41 ^ (0x64c399 ^ (0xb1b8c01 ^ this.key ^ key));
            // state depends only on the static key at construction time, not on the constructor
            // argument.
            state = 0x334e1777 ^ this.key;
            while (true) {
                switch (Factory.mixHash(key3)) {
                    case 119652664:
                        key3 = 0x5564518c ^ key3;
                        break;
                    case 644729421:
                        break;
                    case 2047707499:
                        continue;
                    default:
                        throw new IOException();
                }
                // Flag 2 is Pattern.CASE_INSENSITIVE. Because pattern is final, this is its only
                // assignment.
                pattern = Pattern.compile("", 2);
                return;
            }
        } catch (Throwable undeclared) {
            // Catches everything, including the IOException from the default case, and rethrows it
            // unchanged without wrapping.
            throw rethrow$(undeclared);
        }
    }

    /**
     * Reads the X value as an int at an offset from the condition's address through
     * Main.API.readInt and wraps it in an Optional when the hash checks pass. When the read throws
     * and the recovered key matches, it returns Optional.empty instead.
     */
    private Optional<Integer> getX(int key) {
        try {
            // Because state is mixed in, two instances given the same key can take different
            // paths.
            int key2 = 0x841d5a9 ^ (0x2bf2927c ^ (state ^ key));
            if (Factory.mixHash(key2) == 163378595) {
                int key3 = 0x6b156acd ^ key2;
                mismatch: {
                    try {
                        // The cast to short keeps only the low 16 bits of the key-derived offset,
                        // so the offset passed to readInt always lies in -32768..32767.
                        Integer one = Main.API.readInt(getCondition(1089405521).getAddress(),
                                (short) (0x34c8557c ^ key3));
                        if (Factory.mixHash(key3) != 105124416) {
                            break mismatch;
                        }
                        key3 = 0x185fa8f ^ key3;
                        Optional<Integer> of = Optional.of(one);
                        if (Factory.mixHash(key3) == 122074803) {
                            key3 = 0x36fd8bcb ^ key3;
                            return of;
                        }
                    } catch (Exception ignored) {
                        int key4;
                        // On a failed read the key is re-derived through one of two constants
                        // chosen by Factory.rotateLeft3. Any other rotation result raises a
                        // RuntimeException rather than returning empty.
                        switch (Factory.rotateLeft3(key3)) {
                            case -1505579103:
                                key4 = 0xc2944ae ^ key3;
                                break;
                            case -1435665447:
                                key4 = 0xdacbe21 ^ key3;
                                break;
                            default:
                                throw new RuntimeException("Error in hash");
                        }
                        if (Factory.mixHash(key4) == 238299519) {
                            // An empty result tells getLocatable that memory gave no usable X,
                            // which sends it to the description fallback.
                            return Optional.empty();
                        }
                        while (Factory.mixHash(key4) != 238299519
                                || Factory.mixHash(key4) != (0x1fd62ab3 ^ key4)) {}
                        state = 0x5cfd8fce ^ key4;
                        throw new IOException("double");
                    }
                    while (Factory.mixHash(key3) != 122074803 || Factory.mixHash(key3) != (0x7c13254 ^ key3)) {}
                    state = 0x1fd2815a ^ key3;
                    throw new IllegalAccessException("double");
                }
                while (Factory.mixHash(key3) != 105124416 || Factory.mixHash(key3) != (0xc5c8365 ^ key3)) {}
                this.key = 0x7e865bb2 ^ key3;
                throw new RuntimeException("double");
            }
            while (true) {
                if (Factory.mixHash(key2) == 58008021 && Factory.mixHash(key2) == (0x43237482 ^ key2)) {
                    this.key = 0x6ca40bfd ^ key2;
                    if (Factory.mixHash(key2) == 163378595 && Factory.mixHash(key2) == (0x294ab498 ^ key2)) {
                        this.key = 0xd9d1d1e ^ key2;
                        throw new IllegalAccessException();
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Follows the same scheme as getX with its own constants. The Y value comes from a second
     * offset off the same condition address, and a failed read yields Optional.empty only when the
     * re-derived key's hash matches.
     */
    private Optional<Integer> getY(int key) {
        try {
            int key2 = 0x6af540f1 ^ (0x61fcaba0 ^ (state ^ key));
            mismatch: {
                if (Factory.mixHash(key2) == 253844646) {
                    key2 = 0x6732b6d5 ^ key2;
                    try {
                        // Uses the same getCondition key and base address as getX; only the
                        // derived offset tells the two reads apart.
                        Integer one = Main.API.readInt(getCondition(1089405521).getAddress(),
                                (short) (0x47a7df3c ^ key2));
                        if (Factory.mixHash(key2) != 181733058) {
                            break mismatch;
                        }
                        key2 = 0x6774a492 ^ key2;
                        Optional<Integer> of = Optional.of(one);
                        if (Factory.mixHash(key2) == 261725762) {
                            key2 = 0x1439b9b4 ^ key2;
                            return of;
                        }
                    } catch (Exception ignored) {
                        // Unlike getX, an unmatched rotation result here throws IOException rather
                        // than RuntimeException.
                        switch (Factory.rotateLeft3(key2)) {
                            case 110876945:
                                key2 = 0x22ddbda1 ^ key2;
                                break;
                            case 1027538306:
                                key2 = 0x45a91933 ^ key2;
                                break;
                            default:
                                throw new IOException("Error in hash");
                        }
                        if (Factory.mixHash(key2) == 32364564) {
                            return Optional.empty();
                        }
                        break mismatch;
                    }
                    while (true) {
                        if (Factory.mixHash(key2) == 109506024
                                && Factory.mixHash(key2) == (0x1dbd940d ^ key2)) {
                            this.key = 0x8a01c42 ^ key2;
                            if (Factory.mixHash(key2) == 261725762
                                    && Factory.mixHash(key2) == (0x73220d64 ^ key2)) {
                                state = 0x70d33703 ^ key2;
                                throw new RuntimeException("double");
                            }
                        }
                    }
                }
            }
            while (true) {
                if (Factory.mixHash(key2) == 32364564 && Factory.mixHash(key2) == (0x579c0bd5 ^ key2)) {
                    this.key = 0x3054850d ^ key2;
                    if (Factory.mixHash(key2) == 253844646 && Factory.mixHash(key2) == (0x63196dc1 ^ key2)) {
                        state = 0x753b4c01 ^ key2;
                        if (Factory.mixHash(key2) == 50673414
                                && Factory.mixHash(key2) == (0x2c63631e ^ key2)) {
                            state = 0x45227474 ^ key2;
                            if (Factory.mixHash(key2) == 181733058
                                    && Factory.mixHash(key2) == (0xf038339 ^ key2)) {
                                state = 0x72befbbe ^ key2;
                                throw new IllegalAccessException();
                            }
                        }
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Returns the text the pattern captures in the condition's description, or null for a null or
     * empty description or when no match is found.
     */
    private String getCoordinatesFromDescription(int key) {
        try {
            int key2 = 0x447ced24 ^ (0x3b28128 ^ (state ^ key));
            mismatch: {
                if (Factory.mixHash(key2) == 212224333) {
                    int key3 = 0x30be21b8 ^ key2;
                    // The description is fetched before any test. The null check below
                    // short-circuits, so isEmpty is never called on null.
                    String description = getCondition(1089405521).getDescription();
                    if (Factory.mixHash(key3) == 216538968) {
                        key2 = 0x32cf5994 ^ key3;
                        // The boolean becomes 0 or 1 and is compared with a value derived from
                        // key2. The key chain, not the test alone, decides which outcome leads to
                        // returning null.
                        if ((description == null || description.isEmpty() ? 1 : 0) != (0x1d3cef92 ^ key2)) {
                            if (Factory.mixHash(key2) == 145100054) {
                                return null;
                            }
                            break mismatch;
                        }
                        matching: while (true) {
                            switch (Factory.mixHash(key2)) {
                                case 145100054:
                                    key2 = 0xf8a9337 ^ key2;
                                    break;
                                case 1615077499:
                                    continue;
                                case 1970807134:
                                    break;
                                default:
                                    break mismatch;
                            }
                            // The matcher keeps its search position, so the single find call below
                            // means only the first match is ever read.
                            Matcher matcher = pattern.matcher(description);
                            if (Factory.mixHash(key2) == 71402441) {
                                key3 = 0x7b9d2255 ^ key2;
                                // As with the emptiness test, find's result is turned into 0 or 1
                                // and compared with a key-derived value rather than used directly.
                                if ((matcher.find() ? 1 : 0) != (0x692b5ef0 ^ key3)) {
                                    if (Factory.mixHash(key3) == 197422810) {
                                        // The cast to byte keeps the low 8 bits of the derived
                                        // group index. matcher.group throws
                                        // IndexOutOfBoundsException if that index exceeds the
                                        // pattern's group count, and rethrow$ passes it on.
                                        return matcher.group((byte) (0x4d2bce36 ^ (0x240090c6 ^ key3)));
                                    }
                                    while (Factory.mixHash(key3) != 197422810
                                            || Factory.mixHash(key3) != (0x48f140c5 ^ key3)) {}
                                    this.key = 0x703eefdc ^ key3;
                                    throw new IllegalAccessException("double");
                                }
                                while (true) {
                                    switch (Factory.mixHash(key3)) {
                                        case 197422810:
                                            {
                                                break;
                                            }
                                        case 1044868082:
                                            break;
                                        case 1691055794:
                                            continue;
                                        default:
                                            break matching;
                                    }
                                    return null;
                                }
                            }
                            break mismatch;
                        }
                    }
                    while (Factory.mixHash(key3) != 216538968 || Factory.mixHash(key3) != (0xecad0b ^ key3)) {}
                    this.key = 0x2dd788e ^ key3;
                    throw new IllegalAccessException("double");
                }
            }
            while (true) {
                if (Factory.mixHash(key2) == 212224333 && Factory.mixHash(key2) == (0x10b762a1 ^ key2)) {
                    this.key = 0x1bff5473 ^ key2;
                    if (Factory.mixHash(key2) == 71402441 && Factory.mixHash(key2) == (0x284d3ca2 ^ key2)) {
                        state = 0x2aa173e5 ^ key2;
                        if (Factory.mixHash(key2) == 145100054
                                && Factory.mixHash(key2) == (0x203ccbd9 ^ key2)) {
                            state = 0x16e5aec5 ^ key2;
                            throw new RuntimeException();
                        }
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Public entry point. Both memory reads happen before either result is tested, so getY is
     * called even when getX has already come back empty.
     */
    public Locatable getLocatable(int key) {
        try {
            int key2 = 0x6f48d891 ^ (0x16093128 ^ (state ^ key));
            mismatch: {
                if (Factory.mixHash(key2) == 53689046) {
                    key2 = 0x4ff39bb0 ^ key2;
                    // Fixed literal keys are passed to getX and getY, so their paths depend only
                    // on this object's state at call time.
                    Optional<Integer> x = getX(861178118);
                    if (Factory.mixHash(key2) == 74102951) {
                        key2 = 0x434feef3 ^ key2;
                        Optional<Integer> y = getY(1688630238);
                        coordinates: {
                            if (Factory.mixHash(key2) == 246277484) {
                                key2 = 0x78ba74c8 ^ key2;
                                // x.isPresent() becomes 0 or 1 and is compared with a key-derived
                                // value. One outcome skips straight to the description fallback;
                                // the other goes on to test y.
                                if ((x.isPresent() ? 1 : 0) == (0x776fd6b8 ^ key2)) {
                                    while (true) {
                                        switch (Factory.mixHash(key2)) {
                                            case 124307307:
                                                {
                                                    break;
                                                }
                                            case 289780871:
                                                continue;
                                            case 1104954529:
                                                break;
                                            default:
                                                break coordinates;
                                        }
                                        break;
                                    }
                                } else {
                                    if (Factory.mixHash(key2) != 124307307) {
                                        break mismatch;
                                    }
                                    key2 = 0x61d5b8ec ^ key2;
                                    // y is tested the same way. Only when both tests pass do the
                                    // two memory values form the result.
                                    if ((y.isPresent() ? 1 : 0) != (0x16ba6e54 ^ key2)) {
                                        if (Factory.mixHash(key2) == 201925496) {
                                            // Memory values are used exactly as read, with no
                                            // scaling, whereas getLocatableFromDescription
                                            // multiplies its parsed values by 100.
                                            return Locatable.of(x.get().intValue(),
                                                    y.get().intValue());
                                        }
                                        break mismatch;
                                    }
                                }
                                // Memory values unavailable, fall back to the quest description
                                return getLocatableFromDescription(710915788);
                            }
                        }
                        while (Factory.mixHash(key2) != 246277484
                                || Factory.mixHash(key2) != (0x3352bc9f ^ key2)) {}
                        state = 0x664971b1 ^ key2;
                        throw new RuntimeException("double");
                    }
                }
            }
            while (true) {
                if (Factory.mixHash(key2) == 74102951 && Factory.mixHash(key2) == (0x5190e79f ^ key2)) {
                    state = 0x3afb5903 ^ key2;
                    if (Factory.mixHash(key2) == 53689046 && Factory.mixHash(key2) == (0xb599066 ^ key2)) {
                        this.key = 0x7dac6cfe ^ key2;
                        if (Factory.mixHash(key2) == 228013378
                                && Factory.mixHash(key2) == (0x79834a3b ^ key2)) {
                            this.key = 0x7705c8e9 ^ key2;
                            if (Factory.mixHash(key2) == 124307307
                                    && Factory.mixHash(key2) == (0x7a63c651 ^ key2)) {
                                state = 0x2af7f78a ^ key2;
                                if (Factory.mixHash(key2) == 201925496
                                        && Factory.mixHash(key2) == (0x670db48f ^ key2)) {
                                    state = 0x1773e15c ^ key2;
                                    throw new IOException();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Turns the description text into a Locatable. It splits the text on a separator built by
     * thisIsAInsaneEncryptionMethod, parses two parts picked by key-derived indices as doubles,
     * and scales each by 100. A null from getCoordinatesFromDescription leads to null here when
     * the hash check passes.
     */
    private Locatable getLocatableFromDescription(int key) {
        try {
            int key2 = 0x37874e63 ^ (0x27c29803 ^ (state ^ key));
            if (Factory.mixHash(key2) == 49245271) {
                key2 = 0x5eac5a0c ^ key2;
                // The key passed on is a fixed literal, so the description path also depends only
                // on state.
                String coordinatesFromDescription = getCoordinatesFromDescription(398002776);
                if (Factory.mixHash(key2) == 73458259) {
                    int key3 = 0x17b1e007 ^ key2;
                    // Null is the only case checked before splitting. Text that is non-null but
                    // malformed fails later, in the split indexing or number parsing.
                    if (coordinatesFromDescription == null) {
                        if (Factory.mixHash(key3) == 79085528) {
                            return null;
                        }
                        while (Factory.mixHash(key3) != 79085528
                                || Factory.mixHash(key3) != (0x1cbfcaff ^ key3)) {}
                        state = 0x37bcc2 ^ key3;
                        throw new IOException("double");
                    }
                    key2 = 0xf48b823 ^ key3;
                    // The separator is built at call time from a byte array and key2. String.split
                    // treats it as a regular expression, so characters such as '.' or '|' in it
                    // would act as regex syntax.
                    String[] split = coordinatesFromDescription.split(thisIsAInsaneEncryptionMethod(new byte[0], key2));
                    if (Factory.mixHash(key2) == 62127824) {
                        key2 = 0x2353b533 ^ key2;
                        // Double.valueOf trims surrounding whitespace but throws
                        // NumberFormatException on other non-numeric text. An index past the
                        // number of split parts throws ArrayIndexOutOfBoundsException. Either
                        // exception reaches the caller through rethrow$.
                        Double valueOf = Double.valueOf(split[(byte) (0x1026265d ^ key2)]);
                        if (Factory.mixHash(key2) == 256506482) {
                            int key4 = 0x4fb3dbdd ^ key2;
                            // The second index is derived from key4, not key2, so the two parts
                            // are picked independently and could even be the same element.
                            Double valueOf2 = Double.valueOf(split[(byte) (0x5f95fd81 ^ key4)]);
                            if (Factory.mixHash(key4) == 154322109) {
                                // Each part is multiplied by 100; for example, a part reading 12.5
                                // becomes 1250.0 and a part reading 3 becomes 300.0.
                                return Locatable.of(valueOf.doubleValue() * 100.0d, valueOf2.doubleValue() * 100.0d);
                            }
                            while (Factory.mixHash(key4) != 154322109
                                    || Factory.mixHash(key4) != (0x15ad873f ^ key4)) {}
                            state = 0xc1e419b ^ key4;
                            throw new IllegalAccessException("double");
                        }
                    }
                }
            }
            while (true) {
                if (Factory.mixHash(key2) == 49245271 && Factory.mixHash(key2) == (0x64f0f3a0 ^ key2)) {
                    this.key = 0x6ac3c602 ^ key2;
                    if (Factory.mixHash(key2) == 125916740 && Factory.mixHash(key2) == (0x3115c19a ^ key2)) {
                        this.key = 0x785deea ^ key2;
                        if (Factory.mixHash(key2) == 256506482
                                && Factory.mixHash(key2) == (0x4c146d5a ^ key2)) {
                            state = 0x6a8dc766 ^ key2;
                            if (Factory.mixHash(key2) == 62127824
                                    && Factory.mixHash(key2) == (0x489cdaa ^ key2)) {
                                state = 0x5c1fd48c ^ key2;
                                if (Factory.mixHash(key2) == 73458259
                                        && Factory.mixHash(key2) == (0x180ac8a5 ^ key2)) {
                                    state = 0x2b7a4826 ^ key2;
                                    if (Factory.mixHash(key2) == 106481427
                                            && Factory.mixHash(key2) == (0x67d3cab4 ^ key2)) {
                                        this.key = 0x3231b5d9 ^ key2;
                                        throw new IllegalAccessException();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    // XORs the bytes in place with the decimal digits of the key and a fixed table, then reads them as UTF-16
    private static String thisIsAInsaneEncryptionMethod(byte[] value, int key) {
        // getBytes uses the platform default charset. The decimal form of the key is ASCII digits
        // plus a leading '-' for negative values, so -42 gives the three bytes '-', '4' and '2'.
        byte[] keyBytes = Integer.toString(key).getBytes();
        // The fixed table is cycled by i % length just like the key digits, so both repeat across
        // inputs longer than themselves.
        byte[] downLeftRotateLeft2 = "XOR_KEY_PLACEHOLDER".getBytes(StandardCharsets.US_ASCII);
        for (int i = 0; i < value.length; i++) {
            // The caller's array is changed in place. For key 42, byte 0 is XORed with '4', byte 1
            // with '2' and byte 2 with '4' again, and each is then XORed with the matching table
            // byte.
            value[i] ^= keyBytes[i % keyBytes.length];
            value[i] ^= downLeftRotateLeft2[i % downLeftRotateLeft2.length];
        }
        // UTF-16 decoding reads two bytes per char, honours a leading byte-order mark and
        // otherwise assumes big-endian order. An odd trailing byte becomes a replacement
        // character.
        return new String(value, StandardCharsets.UTF_16);
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so the original throwable leaves
        // this method unchanged, whether checked or not. The RuntimeException return type only
        // lets callers write throw rethrow$(...), so the compiler sees each catch block end.
        throw (T) thrown;
    }
}
