/*
 * Keeps a map from NPC id to name and looks names up either by id or by partial, case-insensitive
 * text. Every method folds the shared static rkey, the instance state and a caller-supplied int
 * key into a local key. It does its work only on the branch where Factory.mixHash of that key
 * equals a fixed constant; other branches spin in loops that leave only by throwing. The
 * constructor stores the map, sets state, then calls npcFix, which tries to add five entries whose
 * names come from thisIsAInsaneEncryptionMethod. Checked exceptions pass through unchanged via
 * rethrow.
 */
package com.melsazo.modules.quest;

import com.melsazo.ofus;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Stream;

import calvovo.Factory;

public class NpcManager {
    // Npc names by id
    private Map<Integer, String> npcInfos;
    /**
     * Static and shared by every instance and lambda; set once in the static block, then read by
     * the constructor and by both getNpcName lambdas each time they run, and overwritten on
     * several branches that go on to throw.
     */
    private static int rkey = 0;
    /**
     * Per-instance key part set by the constructor before npcFix runs; addNpcInfo and both
     * getNpcName overloads fold it into their local keys, so it must be set before any of them is
     * called.
     */
    private transient int state;

    private static String[] nothing_to_see_here = new String[13];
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


        ofus.get("");
        // A Random built with a fixed seed returns the same first nextInt on every run, so rkey
        // gets the same value each time the class loads.
        rkey = 0x4acc03de ^ new Random(1321004546300113367L).nextInt();
    }


    /**
     * The map is stored as given, not copied, so entries added here appear in the caller's map and
     * the caller's later changes appear here. state is assigned before npcFix because npcFix
     * derives its first key from it.
     */
    protected NpcManager(Map npcInfos,int key) {
        try {
            // okey depends on rkey as well as key, so the same key can reach a different switch
            // case once some branch has overwritten rkey.
            int okey = 0x3496f2d7 ^ (0x5714bca4 ^ (0x61152bda ^ rkey ^ key));
            state = 0x71b54712 ^ rkey;
            while (true) {
                // Case 62329185 changes okey and case 1508639742 keeps it; both leave the switch
                // and reach the assignment and return. Case 1025798717 repeats the switch with the
                // same okey. Any other hash throws IOException, which the catch passes on through
                // rethrow.
                switch (Factory.mixHash(okey)) {
                    case 62329185:
                        okey = 0x7d0f08d6 ^ okey;
                        break;
                    case 1025798717:
                        continue;
                    case 1508639742:
                        break;
                    default:
                        throw new IOException();
                }
                this.npcInfos = npcInfos;
                npcFix(1817419858);
                return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    } 

    /**
     * Adds up to five entries in sequence: each step XORs okey with a new constant, adds one
     * entry, and moves on only if Factory.mixHash of the updated key matches the next expected
     * value. A failed check partway drops to the loop below; a failed first check drops to the
     * spin before the final throw.
     */
    private void npcFix(int key){
        int tkey = 0x3ff037c6 ^ (0x31e7c1fe ^ (state ^ key));
        if (Factory.mixHash(tkey) == 73220148){
            int okey = 0x7fce0058 ^ tkey;
            // The id is narrowed to byte here (short in some later steps), keeping only the low 8
            // or 16 bits with sign; an int whose low byte is 0xFF becomes byte -1, which
            // addNpcInfo widens back to int -1.
            addNpcInfo((byte) (0x7b69c0cd ^ okey), thisIsAInsaneEncryptionMethod(firstNpcNameBytes(), okey), 499981618);
            if (Factory.mixHash(okey) == 253533716){
                okey = 0x775ff7e ^ okey;
                addNpcInfo((byte) (0x7c1c3fb7 ^ okey), thisIsAInsaneEncryptionMethod(secondNpcNameBytes(), okey), 499981618);
                if (Factory.mixHash(okey) == 7784294){
                    okey = 0x20a80a42 ^ okey;
                    addNpcInfo((short) (0x5cb43556 ^ okey), thisIsAInsaneEncryptionMethod(thirdNpcNameBytes(), okey),
                            499981618);
                    if (Factory.mixHash(okey) == 60650534){
                        int ckey = 0xae576c6 ^ okey;
                        addNpcInfo((byte) (0x56514301 ^ ckey), thisIsAInsaneEncryptionMethod(fourthNpcNameBytes(), ckey),
                                499981618);
                        // A failed check here spins and then throws instead of dropping to the
                        // shared loop; entries already added stay in the caller's map when the
                        // exception leaves the constructor.
                        if (Factory.mixHash(ckey) != 121447451){
                            // Tamper trap: spins until the key check passes
                            while (Factory.mixHash(ckey) != 121447451
                                    || Factory.mixHash(ckey) != (0x61ee618e ^ ckey)) {}
                            state = 0x9cbeafa ^ ckey;
                            throw new RuntimeException("");
                        }
                        okey = 0x7f496f4d ^ ckey;
                        addNpcInfo((short) (0x29182cdc ^ okey), thisIsAInsaneEncryptionMethod(fifthNpcNameBytes(), okey),
                                499981618);
                        // Only this match ends npcFix normally; any other value falls through to
                        // the loop below.
                        if (Factory.mixHash(okey) == 262078212){
                            return;
                        }
                    }
                }
            }
            // Has no break: it leaves only through the throw, which needs all four nested checks
            // to hold.
            while (true) {
                if (Factory.mixHash(okey) == 262078212 && Factory.mixHash(okey) == (0x460a38dd ^ okey)) {
                    state = 0x4d146f3c ^ okey;
                    if (Factory.mixHash(okey) == 253533716 && Factory.mixHash(okey) == (0x1cddb923 ^ okey)) {
                        state = 0x6cc8471b ^ okey;
                        if (Factory.mixHash(okey) == 7784294 && Factory.mixHash(okey) == (0x44580fab ^ okey)) {
                            state = 0x2bf55772 ^ okey;
                            if (Factory.mixHash(okey) == 60650534
                                    && Factory.mixHash(okey) == (0x5e2fdd18 ^ okey)) {
                                rkey = 0x28f6eb95 ^ okey;
                                throw new RuntimeException();
                            }
                        }
                    }
                }
            }
        }
        // Reached when the first hash check fails; the loop ends only if both conditions hold
        // together, and the method then throws without adding anything.
        while (Factory.mixHash(tkey) != 73220148 || Factory.mixHash(tkey) != (0x6abdf954 ^ tkey)) {}
        state = 0x5e2c0485 ^ tkey;
        throw new RuntimeException("");
    }

    // Adds a npc to the map
    protected void addNpcInfo(int npcId,String name,int key){
        // Returns without effect when the map is null. A null name returns on one hash value and
        // otherwise jumps to the loop at the end. The put runs only when containsKey, read as 0 or
        // 1, equals a value derived from tkey, so whether an id already present is overwritten or
        // skipped is set by the key, not by a fixed rule.
        try {
            int tkey = 0x54ac8efa ^ (0x43191403 ^ (state ^ key));
            // break check leaves this labelled block and lands in the loop right after it, which
            // can only be left by throwing.
            check: {
                if (Factory.mixHash(tkey) == 40639999){
                    int okey = 0x1ae83b0a ^ tkey;
                    if (npcInfos!=null){
                        if (Factory.mixHash(okey) == 92231611){
                            tkey = 0x6a8a59b2 ^ okey;
                            if (name==null){
                                if (Factory.mixHash(tkey) == 136532790){
                                    return;
                                }
                                break check;
                            }
                            while (true) {
                                // Case 136532790 updates tkey and case 1383603833 keeps it, and
                                // both go on to the containsKey test; case 146415133 repeats the
                                // switch with the same tkey; any other hash breaks out to the loop
                                // after the labelled block.
                                switch (Factory.mixHash(tkey)) {
                                    case 136532790:
                                        tkey = 0x22ebc4f6 ^ tkey;
                                        break;
                                    case 146415133:
                                        continue;
                                    case 1383603833:
                                        break;
                                    default:
                                        break check;
                                }
                                if ((npcInfos.containsKey(npcId) ? 1 : 0) != (0x3e12b772 ^ tkey)){
                                    if (Factory.mixHash(tkey) == 138706302){
                                        return;
                                    }
                                    while (true) {
                                        if (Factory.mixHash(tkey) == 138706302
                                                && Factory.mixHash(tkey) == (0x4fbf0ce6 ^ tkey)) {
                                            state = 0xabc3bcb ^ tkey;
                                            if (Factory.mixHash(tkey) == 223743881
                                                    && Factory.mixHash(tkey) == (0x7c12ffe8 ^ tkey)) {
                                                rkey = 0x7083289b ^ tkey;
                                                if (Factory.mixHash(tkey) == 83229118
                                                        && Factory.mixHash(tkey) == (0x3424e2da ^ tkey)) {
                                                    rkey = 0x75673c30 ^ tkey;
                                                    throw new IOException("");
                                                }
                                            }
                                        }
                                    }
                                }
                                okey = 0x54344503 ^ tkey;
                                // Writes into the caller's own map, since the constructor kept its
                                // reference.
                                npcInfos.put(npcId,name);
                                if (Factory.mixHash(okey) == 229318556){
                                    return;
                                }
                                // Leaves the while when the post-put hash check fails, landing in
                                // the loop just after it.
                                break;
                            }
                        }
                        while (true) {
                            if (Factory.mixHash(okey) == 229318556
                                    && Factory.mixHash(okey) == (0xa1f3e8d ^ okey)) {
                                state = 0x485155a9 ^ okey;
                                if (Factory.mixHash(okey) == 92231611
                                        && Factory.mixHash(okey) == (0x36039148 ^ okey)) {
                                    rkey = 0x4ecf58c2 ^ okey;
                                    throw new IOException("");
                                }
                            }
                        }
                    }
                    return;
                }
            }
            while (true) {
                if (Factory.mixHash(tkey) == 40639999 && Factory.mixHash(tkey) == (0x6586f144 ^ tkey)) {
                    rkey = 0x7b2808d9 ^ tkey;
                    if (Factory.mixHash(tkey) == 136532790 && Factory.mixHash(tkey) == (0x1f2b3646 ^ tkey)) {
                        state = 0x740225ed ^ tkey;
                        if (Factory.mixHash(tkey) == 210798961
                                && Factory.mixHash(tkey) == (0x212e3334 ^ tkey)) {
                            rkey = 0x327eaac0 ^ tkey;
                            throw new IllegalAccessException();
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }



    // Gets the npc name that contains the given name, picking the one ranked lowest by its length after a pattern replacement
    protected String getNpcName(String name,int key){
        // Matching lowercases both sides, so searching "ab" finds "xAbY". A null name throws
        // NullPointerException inside the predicate, which the catch passes on. With no match or
        // an empty map the result is null. Which of several equally ranked names comes back
        // depends on the map's iteration order.
        try {
            int tkey = 0x582d2630 ^ (0x1cde2316 ^ (state ^ key));
            lookup: {
                if (Factory.mixHash(tkey) == 45656506){
                    int okey = 0x6df54949 ^ tkey;
                    // The stream is lazy: neither lambda below runs until min consumes it, so both
                    // read rkey as it stands at that moment.
                    Stream<String> fnpcs = npcInfos.values().stream();
                    Predicate<String> containsName = tname ->{
                        // Rebuilt from the static rkey on every call, so a branch elsewhere that
                        // overwrote rkey changes which path this predicate takes.
                        int Tkey = 0x1128bc44 ^ (0x3f621d0 ^ rkey);
                        if (Factory.mixHash(Tkey) == 87015969){
                            return tname.toLowerCase().contains(name.toLowerCase());
                        }
                        while (true) {
                            if (Factory.mixHash(Tkey) == 87015969
                                    && Factory.mixHash(Tkey) == (0x3e3590b3 ^ Tkey)) {
                                rkey = 0x29aefcfd ^ Tkey;
                                if (Factory.mixHash(Tkey) == 67597950
                                        && Factory.mixHash(Tkey) == (0x68619237 ^ Tkey)) {
                                    rkey = 0x761a3829 ^ Tkey;
                                    throw new RuntimeException();
                                }
                            }
                        }
                    };
                    if (Factory.mixHash(okey) == 169127501){
                        okey = 0x7ba7efdc ^ okey;
                        Stream<String> matching = fnpcs.filter(containsName);
                        Function<String, Integer> rankLength = tname ->{
                            int Tkey = 0x25b0ce31 ^ (0x7dd11d58 ^ rkey);
                            if (Factory.mixHash(Tkey) == 159046616){
                                int Okey = 0x701c7e04 ^ Tkey;
                                // The rank is the length after replaceAll, whose first argument is
                                // a regular expression; a malformed pattern throws
                                // PatternSyntaxException, which the outer catch passes on. Both
                                // strings are decoded again for every name ranked.
                                return tname.replaceAll(thisIsAInsaneEncryptionMethod(patternBytes(), Okey),
                                        thisIsAInsaneEncryptionMethod(replacementBytes(), Okey)).length();
                            }
                            while (true) {
                                if (Factory.mixHash(Tkey) == 174358124
                                        && Factory.mixHash(Tkey) == (0x72d683c0 ^ Tkey)) {
                                    rkey = 0x5b11085a ^ Tkey;
                                    if (Factory.mixHash(Tkey) == 159046616
                                            && Factory.mixHash(Tkey) == (0x692426df ^ Tkey)) {
                                        rkey = 0x7e1b4b9e ^ Tkey;
                                        throw new RuntimeException();
                                    }
                                }
                            }
                        };
                        if (Factory.mixHash(okey) == 100174175){
                            okey = 0x7c7bb5f0 ^ okey;
                            // comparing boxes each rank as an Integer and orders them naturally;
                            // ranks 5 and 3 pick the name ranked 3.
                            Optional<String> shortestString = matching.min(Comparator.comparing(rankLength));
                            if (Factory.mixHash(okey) == 220707351){
                                tkey = 0x75230b5c ^ okey;
                                // An empty Optional becomes null, the value callers see for no
                                // match.
                                String found = shortestString.orElse(null);
                                if (Factory.mixHash(tkey) == 136046145){
                                    return found;
                                }
                                break lookup;
                            }
                        }
                    }
                    while (true) {
                        if (Factory.mixHash(okey) == 220707351
                                && Factory.mixHash(okey) == (0x1b227fa2 ^ okey)) {
                            rkey = 0x6ad4137b ^ okey;
                            if (Factory.mixHash(okey) == 169127501
                                    && Factory.mixHash(okey) == (0x7e7041d0 ^ okey)) {
                                rkey = 0x5b3a4b38 ^ okey;
                                if (Factory.mixHash(okey) == 144187482
                                        && Factory.mixHash(okey) == (0x7f3f3d92 ^ okey)) {
                                    rkey = 0x54cc4978 ^ okey;
                                    if (Factory.mixHash(okey) == 100174175
                                            && Factory.mixHash(okey) == (0x2efea668 ^ okey)) {
                                        state = 0x517133c4 ^ okey;
                                        throw new IllegalAccessException();
                                    }
                                }
                            }
                        }
                    }
                }
            }
            while (true) {
                if (Factory.mixHash(tkey) == 45656506 && Factory.mixHash(tkey) == (0x2f96b2a3 ^ tkey)) {
                    state = 0x12d7e949 ^ tkey;
                    if (Factory.mixHash(tkey) == 136046145 && Factory.mixHash(tkey) == (0x29b13888 ^ tkey)) {
                        rkey = 0x4edaf1cc ^ tkey;
                        throw new IOException("");
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Gets the name of the npc based on its id
    protected String getNpcName(int npcId,int key){
        // One id, computed from okey, gets null or leads to a spin and throw even if the map holds
        // it; any other id returns the stored name, or null when absent since getOrDefault falls
        // back to null. Unlike the other methods, this overload has no catch, so exceptions leave
        // it as thrown.
        int tkey = 0x454caf4c ^ (0x690a562e ^ (state ^ key));
        if (Factory.mixHash(tkey) == 82998588){
            int okey = 0x3d117c97 ^ tkey;
            if (npcId == (0x37dec17e ^ okey)) {
                if (Factory.mixHash(okey) == 205496634){
                    return null;
                }
                while (Factory.mixHash(okey) != 205496634 || Factory.mixHash(okey) != (0x9b36ce1 ^ okey)) {}
                rkey = 0x18cdd7 ^ okey;
                throw new RuntimeException("");
            }
            return npcInfos.getOrDefault(npcId,null);
        }
        while (true) {
            if (Factory.mixHash(tkey) == 82998588 && Factory.mixHash(tkey) == (0x23cbc696 ^ tkey)) {
                state = 0x694d5dea ^ tkey;
                if (Factory.mixHash(tkey) == 199302606 && Factory.mixHash(tkey) == (0x34dbab19 ^ tkey)) {
                    state = 0x1e3174e4 ^ tkey;
                    throw new RuntimeException();
                }
            }
        }
    }


   /**
    * Mutates str in place: byte i is XORed with byte i mod n of the decimal text of k, then with
    * 12, and the result is decoded as UTF-16. For k = 123 the key bytes are '1','2','3', so byte 4
    * uses '2' (4 mod 3 = 1); a negative k adds a leading '-'. Each Bytes helper builds a fresh
    * array per call, so repeated calls start from the same bytes.
    */
   private static String thisIsAInsaneEncryptionMethod(byte[] str, int k){
        // getBytes uses the platform default charset; digits and '-' take one byte each in
        // ASCII-compatible charsets.
        byte[] key = Integer.toString(k).getBytes();
        byte[] fix = {12};
        for(int i=0;i<str.length;i++){
            str[i]^=key[i%key.length];
            str[i]^=fix[i%fix.length];
        }
        return new String(str,  StandardCharsets.UTF_16);
    }

    private static byte[] patternBytes() {
        return new byte[]{};
    }

    private static byte[] replacementBytes() {
        return new byte[0];
    }

    private static byte[] thirdNpcNameBytes() {
        return new byte[]{};
    }

    private static byte[] secondNpcNameBytes() {
        return new byte[]{};
    }

    private static byte[] firstNpcNameBytes() {
        return new byte[]{};
    }

    private static byte[] fourthNpcNameBytes() {
        return new byte[]{};
    }

    private static byte[] fifthNpcNameBytes() {
        return new byte[]{};
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast runs. At call sites T is inferred as
        // RuntimeException, letting checked exceptions such as IOException leave methods that do
        // not declare them. Callers write throw rethrow(x) so the compiler sees the path end,
        // though this method never returns normally.
        throw (T) thrown;
    }
}
