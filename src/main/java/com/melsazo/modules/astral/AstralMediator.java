/*
 * Drives two in-game windows that the constructor looks up by name through GameScreenAPI: it
 * reports and toggles their visibility and clicks inside them. chooseItem and chooseShip each
 * build a cell rectangle for an index (getItemToSelect or getShipToSelect, on top of
 * getItemSelection or getShipSelection) and pass it through clickInItem or
 * clickInItemAstralSelection to clickInGui, which clicks either a random point or the centre. Each
 * method first turns cipherState and its key argument into a chain of local keys, and a step runs
 * only while Factory.mixHash of each link equals a fixed constant. Other branches return, or end
 * in loops that may rewrite cipherState or the shared static sessionKey before throwing. Checked
 * exceptions raised inside leave undeclared through rethrow$.
 */
package com.melsazo.modules.astral;

import com.melsazo.ofus;
import com.melsazo.utils.DivContainer;

import eu.darkbot.api.game.other.Gui;
import eu.darkbot.api.managers.GameScreenAPI;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import calvovo.Factory;

// Every member takes an extra key argument that is checked against Factory.mixHash before the real work runs.
public class AstralMediator {

    /**
     * Both windows are looked up once in the constructor and never reassigned. Either may be null:
     * the visibility methods test for that, while the geometry and click helpers call them without
     * a null test and so assume a window is present.
     */
    private Gui astralGui, astralShipSelectionGui;

    /**
     * Read only by clickAcceptButtonInShipSelection to jitter its click point. It is created with
     * the no-argument constructor, so the offsets differ from run to run.
     */
    private Random rnd;
    /**
     * Static, so all instances share it. The static block sets it from a fixed-seed Random, so it
     * starts at the same value on every class load. It is read only in the constructor, so when a
     * failing branch rewrites it, only instances constructed afterwards are affected.
     */
    private static int sessionKey = 0;
    /**
     * Per-instance base for every key check: each method XORs it with two constants and its key
     * argument to get firstKey. The constructor copies it from sessionKey, and failing branches
     * may overwrite it, which changes which keys pass on later calls to this instance. Java
     * serialization skips it because it is transient.
     */
    private transient int cipherState;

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
        // Runs once during class initialization, after the array slots are filled and before
        // sessionKey is computed.
        ofus.get("");
        // A java.util.Random built with a fixed seed returns the same first nextInt on every JVM,
        // so this XOR always produces one constant starting sessionKey.
        sessionKey = 0x908ae4ab ^ new Random(8986693468702287463L).nextInt();
    }

    /**
     * Sets cipherState from the sessionKey current at construction time before anything else, so
     * every later key check on this instance starts from that value until a failing branch changes
     * it.
     */
    public AstralMediator(GameScreenAPI gameScreenAPI, int key) {
        cipherState = 0x2a49bb96 ^ sessionKey;
        // The null checks in the visibility methods cover the case where no window comes back for
        // a name.
        astralGui = gameScreenAPI.getGui("rogue_lite");
        astralShipSelectionGui = gameScreenAPI.getGui("rogue_lite_selection");
        rnd = new Random();
    }

    /**
     * Returns the low bit of visibleBit, a byte cut from the key chain. Which path produces that
     * byte depends on whether astralGui exists and on whether its isVisible(), taken as 0 or 1,
     * differs from an int derived from thirdKey.
     */
    protected boolean isAstralGuiVisible(int key) {
        try {
            // XOR is associative, so firstKey is the two constants combined, XORed with
            // cipherState and key. A caller must therefore pick a key that suits this instance's
            // current cipherState for the test below to pass.
            int firstKey = 0x62cc3301 ^ (0x2ce08aaa ^ (cipherState ^ key));
            // Gate for the whole method; when it fails, control drops to the empty loop after this
            // block.
            if (Factory.mixHash(firstKey) == 14723747) {
                int secondKey = 0x325bd8f0 ^ firstKey;
                int thirdKey;
                // The guarded label lets the switch below leave with break guarded, which lands on
                // the loop after the block that rewrites cipherState and throws IOException.
                guarded: {
                    byte visibleBit;
                    // With no window, the else branch derives thirdKey directly from secondKey,
                    // and the answer comes from the shared visibleBit step after this if.
                    if (astralGui != null) {
                        // On a mismatch, the empty while repeats its test until both hash
                        // comparisons hold. The method then writes the static sessionKey and
                        // throws IllegalAccessException, which the outer catch passes on
                        // undeclared.
                        if (Factory.mixHash(secondKey) != 210854859) {
                            while (Factory.mixHash(secondKey) != 210854859
                                    || Factory.mixHash(secondKey) != (0x1cf316b3 ^ secondKey)) {}
                            sessionKey = 0x21cb8a9e ^ secondKey;
                            throw new IllegalAccessException("double");
                        }
                        thirdKey = 0x3050102a ^ secondKey;
                        // Compares visibility as 0 or 1 with an int cut from thirdKey. When they
                        // are equal, control skips to the extra XOR after this block; when they
                        // differ, it enters the nested chain.
                        if ((astralGui.isVisible() ? 1 : 0) != (0x51030a37 ^ thirdKey)) {
                            if (Factory.mixHash(thirdKey) == 217428681) {
                                thirdKey = 0x2ed4b8e5 ^ thirdKey;
                                // The byte cast keeps only the low eight bits of the XOR; the
                                // caller receives the lowest of them.
                                visibleBit = (byte) (0x7fd7b2d3 ^ thirdKey);
                                if (Factory.mixHash(thirdKey) == 129078689) {
                                    // Each pass hashes thirdKey. One case rewrites it and falls
                                    // through to the try, one leaves it unchanged, one re-enters
                                    // the loop with the same key, and any other value leaves
                                    // through break guarded.
                                    while (true) {
                                        switch (Factory.mixHash(thirdKey)) {
                                            case 129078689:
                                                thirdKey = 0x56726584 ^ thirdKey;
                                                break;
                                            case 468368052:
                                                break;
                                            case 1409776907:
                                                continue;
                                            default:
                                                break guarded;
                                        }
                                        // This try only steers control. A matching hash throws
                                        // IOException, which the catch below takes at once.
                                        // Otherwise throw null raises NullPointerException, which
                                        // this catch does not handle, so it reaches the outer
                                        // catch and is rethrown.
                                        try {
                                            if (Factory.mixHash(thirdKey) != 11630739) {
                                                throw null;
                                            }
                                            throw new IOException();
                                        } catch (IOException e) {
                                            int fourthKey;
                                            // Factory.rotateLeft3 picks which constant builds
                                            // fourthKey; a result that matches neither case ends
                                            // in IllegalAccessException.
                                            switch (Factory.rotateLeft3(thirdKey)) {
                                                case -1446406550:
                                                    fourthKey = 0x692260c0 ^ thirdKey;
                                                    break;
                                                case 1294908081:
                                                    fourthKey = 0x15be855b ^ thirdKey;
                                                    break;
                                                default:
                                                    throw new IllegalAccessException("Error in hash");
                                            }
                                            // Return point of the differing-visibility path; the
                                            // answer is the low bit of the visibleBit set above.
                                            if (Factory.mixHash(fourthKey) == 74765026) {
                                                return (visibleBit & 1) != 0;
                                            }
                                            while (Factory.mixHash(fourthKey) != 74765026
                                                    || Factory.mixHash(fourthKey) != (0x61d18d20 ^ fourthKey)) {}
                                            sessionKey = 0x16dd0cc2 ^ fourthKey;
                                            throw new RuntimeException("double");
                                        }
                                    }
                                }
                            }
                            // Reached when either hash test of the nested chain fails. The body
                            // never changes thirdKey and has no exit except the IOException, and
                            // it may write cipherState first.
                            while (true) {
                                if (Factory.mixHash(thirdKey) == 129078689
                                        && Factory.mixHash(thirdKey) == (0x2a198f0d ^ thirdKey)) {
                                    cipherState = 0x272b3d6d ^ thirdKey;
                                    if (Factory.mixHash(thirdKey) == 217428681
                                            && Factory.mixHash(thirdKey) == (0x5f747522 ^ thirdKey)) {
                                        sessionKey = 0x6a78ab5e ^ thirdKey;
                                        throw new IOException("double");
                                    }
                                }
                            }
                        }
                        // Only the equal-visibility case gets here. This XOR lets that case and
                        // the null-window case both feed a thirdKey into the shared visibleBit
                        // step and hash test.
                        thirdKey = 0x19ae3a2d ^ thirdKey;
                    } else {
                        thirdKey = 0x29fe2a07 ^ secondKey;
                    }
                    // Shared exit for the null-window and equal-visibility cases; the hash test
                    // must match before the low bit is returned.
                    visibleBit = (byte) (0x48ad301a ^ thirdKey);
                    if (Factory.mixHash(thirdKey) == 214943135) {
                        return (visibleBit & 1) != 0;
                    }
                }
                // Reached by leaving the guarded block. cipherState is overwritten before the
                // throw, so later calls on this instance are checked against the new value.
                while (Factory.mixHash(thirdKey) != 214943135 || Factory.mixHash(thirdKey) != (0xd62646 ^ thirdKey)) {}
                cipherState = 0x44d9d708 ^ thirdKey;
                throw new IOException("double");
            }
            // A key that misses the first gate ends here: once the empty loop exits, sessionKey is
            // rewritten and IOException leaves through rethrow$.
            while (Factory.mixHash(firstKey) != 14723747 || Factory.mixHash(firstKey) != (0x6e13cfe ^ firstKey)) {}
            sessionKey = 0x7e6b214f ^ firstKey;
            throw new IOException("double");
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Shows or hides astralGui only when its state differs from visible; it makes no call when the
     * window is missing or already in that state. It has no surrounding catch, and each throw it
     * contains is a RuntimeException.
     */
    protected void setAstralGuiVisible(boolean visible, int key) {
        int firstKey = 0xaa5b533 ^ (0x7cd2a43f ^ (cipherState ^ key));
        if (Factory.mixHash(firstKey) == 245608329) {
            int secondKey = 0x7d6e7e4e ^ firstKey;
            // With no window, the switch decides: two hash values return at once, one re-enters
            // the loop with the same key, and any other value breaks out of both switch and loop
            // to the final loop below.
            if (astralGui == null) {
                while (true) {
                    switch (Factory.mixHash(secondKey)) {
                        case 107198268:
                            continue;
                        case 236332015:
                            {
                                return;
                            }
                        case 1174847140:
                            return;
                        default:
                            break;
                    }
                    break;
                }
            } else if (Factory.mixHash(secondKey) == 236332015) {
                int thirdKey = 0x7fd4a140 ^ secondKey;
                // If the window is already in the requested state, the method returns before any
                // further hash check and skips the setVisible call.
                if (astralGui.isVisible() == visible) {
                    return;
                }
                // A mismatched thirdKey enters a loop whose only exit is its RuntimeException; it
                // may write cipherState along the way.
                if (Factory.mixHash(thirdKey) != 163169455) {
                    while (true) {
                        if (Factory.mixHash(thirdKey) == 163169455
                                && Factory.mixHash(thirdKey) == (0x3a5bfa8d ^ thirdKey)) {
                            cipherState = 0x3ea9ed0a ^ thirdKey;
                            if (Factory.mixHash(thirdKey) == 88974647
                                    && Factory.mixHash(thirdKey) == (0x20ce33c6 ^ thirdKey)) {
                                cipherState = 0x23e4a1d2 ^ thirdKey;
                                throw new RuntimeException("double");
                            }
                        }
                    }
                }
                // secondKey is reassigned from thirdKey, so the same variable feeds both the
                // return test after the update and the shared loop below.
                secondKey = 0x4a26b572 ^ thirdKey;
                // The state change runs before the following hash test, so the window stays
                // toggled even if the method then goes on to throw.
                astralGui.setVisible(visible);
                if (Factory.mixHash(secondKey) == 38996278) {
                    return;
                }
            }
            // Shared end for the missing-window default case and a failed test after the update;
            // it has no exit other than the RuntimeException.
            while (true) {
                if (Factory.mixHash(secondKey) == 38996278 && Factory.mixHash(secondKey) == (0x5800863c ^ secondKey)) {
                    cipherState = 0x116b9035 ^ secondKey;
                    if (Factory.mixHash(secondKey) == 236332015 && Factory.mixHash(secondKey) == (0x38affabd ^ secondKey)) {
                        sessionKey = 0x2f16482 ^ secondKey;
                        throw new RuntimeException();
                    }
                }
            }
        }
        // First-gate failure: after the empty loop exits, cipherState is rewritten and a
        // RuntimeException is thrown directly, with no wrapping catch.
        while (Factory.mixHash(firstKey) != 245608329 || Factory.mixHash(firstKey) != (0x1ba6397b ^ firstKey)) {}
        cipherState = 0x4446c117 ^ firstKey;
        throw new RuntimeException("double");
    }

    /**
     * Works like isAstralGuiVisible but on astralShipSelectionGui, with its own constants and a
     * longer chain that runs to a fifth key.
     */
    protected boolean isAstralShipSelectionGuiVisible(int key) {
        try {
            int firstKey = 0x55ba9100 ^ (0x702bc612 ^ (cipherState ^ key));
            if (Factory.mixHash(firstKey) == 236593697) {
                int secondKey = 0x55b14abb ^ firstKey;
                int thirdKey;
                guarded: {
                    byte visibleBit;
                    // A missing window goes to the else branch, and the result then comes from the
                    // shared visibleBit step after the if.
                    if (astralShipSelectionGui != null) {
                        // A mismatched secondKey ends in RuntimeException once the empty loop
                        // exits, after the static sessionKey has been rewritten.
                        if (Factory.mixHash(secondKey) != 195426096) {
                            while (Factory.mixHash(secondKey) != 195426096
                                    || Factory.mixHash(secondKey) != (0x28b13ba9 ^ secondKey)) {}
                            sessionKey = 0x2cbac412 ^ secondKey;
                            throw new RuntimeException("double");
                        }
                        thirdKey = 0x6e95cf29 ^ secondKey;
                        // Equal visibility bits skip the nested path and take the extra XOR below;
                        // a difference enters it.
                        if ((astralShipSelectionGui.isVisible() ? 1 : 0) != (0x5144a0d9 ^ thirdKey)) {
                            if (Factory.mixHash(thirdKey) == 225748704) {
                                thirdKey = 0x20ec0df0 ^ thirdKey;
                                visibleBit = (byte) (0x71a8ad28 ^ thirdKey);
                                if (Factory.mixHash(thirdKey) == 204914391) {
                                    // xor(value, mask) is just mask ^ value, so this is 1452867582
                                    // ^ thirdKey.
                                    int fourthKey = xor(thirdKey, 1452867582);
                                    // A steering try again: when the hash matches,
                                    // IllegalAccessException is thrown and caught at once.
                                    // Otherwise the NullPointerException from throw null goes past
                                    // this catch to the outer one.
                                    try {
                                        if (Factory.mixHash(fourthKey) != 200116144) {
                                            throw null;
                                        }
                                        throw new IllegalAccessException();
                                    } catch (IllegalAccessException e) {
                                        int fifthKey;
                                        // Factory.rotateLeft3 picks the constant for fifthKey; any
                                        // other result raises RuntimeException.
                                        switch (Factory.rotateLeft3(fourthKey)) {
                                            case 964859577:
                                                fifthKey = xor(fourthKey, 287699568);
                                                break;
                                            case 1717118619:
                                                fifthKey = 0x5ade8474 ^ fourthKey;
                                                break;
                                            default:
                                                throw new RuntimeException("Error in hash");
                                        }
                                        // Return point of the differing-visibility path; it yields
                                        // the low bit of the visibleBit set above.
                                        if (Factory.mixHash(fifthKey) == 147444054) {
                                            return (visibleBit & 1) != 0;
                                        }
                                        // Ends only by throwing IOException, possibly after
                                        // writing cipherState and sessionKey.
                                        while (true) {
                                            if (Factory.mixHash(fifthKey) == 147444054
                                                    && Factory.mixHash(fifthKey)
                                                    == (0x6cd12ed2 ^ fifthKey)) {
                                                cipherState = 0x499f2fdc ^ fifthKey;
                                                if (Factory.mixHash(fifthKey) == 121571283
                                                        && Factory.mixHash(fifthKey)
                                                        == (0x3447f83 ^ fifthKey)) {
                                                    sessionKey = 0x47855bda ^ fifthKey;
                                                    throw new IOException("double");
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached when either nested hash test fails. It leaves the block
                            // without the shared visibleBit step and lands in the loop after it.
                            break guarded;
                        }
                        // Equal-visibility case: one more XOR before the shared visibleBit step.
                        thirdKey = 0x7ee92dd3 ^ thirdKey;
                    } else {
                        // Missing-window case: thirdKey comes straight from secondKey.
                        thirdKey = xor(secondKey, 276620026);
                    }
                    // Shared result step for the missing-window and equal-visibility cases; the
                    // hash test below must match before the bit is returned.
                    visibleBit = (byte) (0x2fad8d0a ^ thirdKey);
                    if (Factory.mixHash(thirdKey) == 207646446) {
                        return (visibleBit & 1) != 0;
                    }
                }
                // Ends only by throwing IllegalAccessException. Depending on which tests hold, it
                // may first write sessionKey and cipherState several times.
                while (true) {
                    if (Factory.mixHash(thirdKey) == 225748704 && Factory.mixHash(thirdKey) == (0x356b239d ^ thirdKey)) {
                        sessionKey = 0x2d7ff5b8 ^ thirdKey;
                        if (Factory.mixHash(thirdKey) == 204914391
                                && Factory.mixHash(thirdKey) == (0x36659951 ^ thirdKey)) {
                            cipherState = 0x716d9261 ^ thirdKey;
                            if (Factory.mixHash(thirdKey) == 207646446
                                    && Factory.mixHash(thirdKey) == (0x322a6a8 ^ thirdKey)) {
                                cipherState = 0x6f5319ea ^ thirdKey;
                                if (Factory.mixHash(thirdKey) == 46791571
                                        && Factory.mixHash(thirdKey) == (0x7a5c7139 ^ thirdKey)) {
                                    cipherState = 0x52e8b687 ^ thirdKey;
                                    throw new IllegalAccessException();
                                }
                            }
                        }
                    }
                }
            }
            // First-gate failure loop; it may rewrite cipherState and has no exit other than
            // IllegalAccessException.
            while (true) {
                if (Factory.mixHash(firstKey) == 236593697 && Factory.mixHash(firstKey) == (0x57997677 ^ firstKey)) {
                    cipherState = 0x69225e51 ^ firstKey;
                    if (Factory.mixHash(firstKey) == 200116144 && Factory.mixHash(firstKey) == (0x30dbba2b ^ firstKey)) {
                        cipherState = 0x474f559f ^ firstKey;
                        throw new IllegalAccessException("double");
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Toggles astralShipSelectionGui only when the window exists and its state differs from
     * visible. A missing window returns normally once the first gate passes, and checked
     * exceptions from failing branches leave through rethrow$.
     */
    protected void setShipSelectionGuiVisible(boolean visible, int key) {
        try {
            int firstKey = 0xc0b8b76 ^ (0x3ddd89e2 ^ (cipherState ^ key));
            if (Factory.mixHash(firstKey) == 61363900) {
                int secondKey = 0x632c3b6d ^ firstKey;
                if (astralShipSelectionGui != null) {
                    // secondKey is rewritten just after this test, so every check further down
                    // sees the new value.
                    if (Factory.mixHash(secondKey) == 263266196) {
                        secondKey = 0x2239387f ^ secondKey;
                        // Only a differing state reaches setVisible; the equal case goes on to the
                        // switch further down.
                        if (astralShipSelectionGui.isVisible() != visible) {
                            if (Factory.mixHash(secondKey) == 45627459) {
                                int thirdKey = 0xde41806 ^ secondKey;
                                // The window changes before the next hash test, so a mismatch
                                // there still leaves it toggled, and the method then throws once
                                // the empty loop exits.
                                astralShipSelectionGui.setVisible(visible);
                                if (Factory.mixHash(thirdKey) == 219496724) {
                                    return;
                                }
                                while (Factory.mixHash(thirdKey) != 219496724
                                        || Factory.mixHash(thirdKey) != (0x62c45acb ^ thirdKey)) {}
                                cipherState = 0x26984d2f ^ thirdKey;
                                throw new RuntimeException("double");
                            }
                            // A rewritten secondKey that fails its test ends in RuntimeException
                            // after cipherState is changed.
                            while (Factory.mixHash(secondKey) != 45627459
                                    || Factory.mixHash(secondKey) != (0x7a49a3c2 ^ secondKey)) {}
                            cipherState = 0x66bc0765 ^ secondKey;
                            throw new RuntimeException("double");
                        }
                        // Equal-state case: two hash results return, one re-enters with the same
                        // key, and the rest break out of switch and loop to the loop below.
                        while (true) {
                            switch (Factory.mixHash(secondKey)) {
                                case 45627459:
                                    {
                                        return;
                                    }
                                case 442993035:
                                    continue;
                                case 1859608974:
                                    return;
                                default:
                                    break;
                            }
                            break;
                        }
                    }
                    // Reached when the second gate fails or the equal-state switch falls through;
                    // only IOException ends it.
                    while (true) {
                        if (Factory.mixHash(secondKey) == 32018953
                                && Factory.mixHash(secondKey) == (0x2d774ec5 ^ secondKey)) {
                            sessionKey = 0x6d36dafb ^ secondKey;
                            if (Factory.mixHash(secondKey) == 263266196
                                    && Factory.mixHash(secondKey) == (0x24bb0f22 ^ secondKey)) {
                                cipherState = 0x570d845e ^ secondKey;
                                throw new IOException();
                            }
                        }
                    }
                }
                // astralShipSelectionGui is null, so there is nothing to toggle and the method
                // returns normally.
                return;
            }
            // First-gate failure: after the empty loop, sessionKey is rewritten and IOException
            // leaves through rethrow$.
            while (Factory.mixHash(firstKey) != 61363900 || Factory.mixHash(firstKey) != (0x74348468 ^ firstKey)) {}
            sessionKey = 0x5823fc37 ^ firstKey;
            throw new IOException("double");
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Clicks the cell at index in astralGui: getItemToSelect builds its rectangle and clickInItem
     * clicks it. block is passed down to clickInGui, where it chooses between a random point and
     * the centre.
     */
    protected void chooseItem(int index, boolean block, int key) {
        try {
            int firstKey = 0x2ad895e8 ^ (0x87fbd5b ^ (cipherState ^ key));
            if (Factory.mixHash(firstKey) == 78012792) {
                int secondKey = 0x4ae765b7 ^ firstKey;
                // The helper's key is a fixed literal, so whether its gate passes depends only on
                // this instance's current cipherState.
                DivContainer itemToSelect = getItemToSelect(index, 1364064139);
                if (Factory.mixHash(secondKey) == 104484974) {
                    secondKey = 0xe309751 ^ secondKey;
                    // The click happens before the hash test that decides whether to return, so a
                    // failing test afterwards still leaves the click done.
                    clickInItem(itemToSelect, block, 392519861);
                    if (Factory.mixHash(secondKey) == 171467793) {
                        return;
                    }
                }
                // Reached on any failed inner test; it may rewrite sessionKey several times and
                // ends only in IOException.
                while (true) {
                    if (Factory.mixHash(secondKey) == 57391736 && Factory.mixHash(secondKey) == (0x7e9b92f4 ^ secondKey)) {
                        sessionKey = 0x6b924b31 ^ secondKey;
                        if (Factory.mixHash(secondKey) == 171467793
                                && Factory.mixHash(secondKey) == (0xb0ebf92 ^ secondKey)) {
                            sessionKey = 0x739815a ^ secondKey;
                            if (Factory.mixHash(secondKey) == 104484974
                                    && Factory.mixHash(secondKey) == (0x6eba8c38 ^ secondKey)) {
                                sessionKey = 0x4948e069 ^ secondKey;
                                throw new IOException();
                            }
                        }
                    }
                }
            }
            // First-gate failure: sessionKey is rewritten and IllegalAccessException leaves
            // through rethrow$.
            while (Factory.mixHash(firstKey) != 78012792 || Factory.mixHash(firstKey) != (0x38b0c9cf ^ firstKey)) {}
            sessionKey = 0x51bdb4ee ^ firstKey;
            throw new IllegalAccessException("double");
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Ship-window counterpart of chooseItem: getShipToSelect builds the rectangle and
     * clickInItemAstralSelection clicks it. It has no catch, so whatever the helpers throw passes
     * straight to the caller.
     */
    protected void chooseShip(int index, boolean block, int key) {
        int firstKey = 0x59cd44c4 ^ (0x3c5f9a28 ^ (cipherState ^ key));
        if (Factory.mixHash(firstKey) == 175219408) {
            // firstKey is rewritten in place at each step, so the final loop tests whichever value
            // the chain had reached when a test failed.
            firstKey = 0xc92c304 ^ firstKey;
            DivContainer shipToSelect = getShipToSelect(index, 2035854877);
            if (Factory.mixHash(firstKey) == 18796427) {
                firstKey = 0x54c790e9 ^ firstKey;
                clickInItemAstralSelection(shipToSelect, block, 2016781235);
                if (Factory.mixHash(firstKey) == 106922909) {
                    return;
                }
            }
        }
        // Reached by any failed test; its only exit is the RuntimeException, and it may write
        // cipherState several times first.
        while (true) {
            if (Factory.mixHash(firstKey) == 175219408 && Factory.mixHash(firstKey) == (0x624f8c0a ^ firstKey)) {
                cipherState = 0x2545671d ^ firstKey;
                if (Factory.mixHash(firstKey) == 106922909 && Factory.mixHash(firstKey) == (0x7e1d9640 ^ firstKey)) {
                    cipherState = 0x2aab06a3 ^ firstKey;
                    if (Factory.mixHash(firstKey) == 173029789 && Factory.mixHash(firstKey) == (0x60f111a0 ^ firstKey)) {
                        cipherState = 0x4caf39ba ^ firstKey;
                        if (Factory.mixHash(firstKey) == 18796427
                                && Factory.mixHash(firstKey) == (0x3317c7ba ^ firstKey)) {
                            cipherState = 0x42ffc248 ^ firstKey;
                            throw new RuntimeException();
                        }
                    }
                }
            }
        }
    }

    /**
     * Clicks container inside astralGui through clickInGui; the hash test after the click only
     * decides between returning and the failure loop.
     */
    protected void clickInItem(DivContainer container, boolean block, int key) {
        try {
            int firstKey = 0x46aaea0e ^ (0x6a1a49cc ^ (cipherState ^ key));
            if (Factory.mixHash(firstKey) == 223102900) {
                int secondKey = 0x6cb7240f ^ firstKey;
                this.clickInGui(astralGui, container, block, 871498010);
                if (Factory.mixHash(secondKey) == 154718913) {
                    return;
                }
                // Once the empty loop exits, cipherState is rewritten and IOException escapes
                // through rethrow$, after the click has already happened.
                while (Factory.mixHash(secondKey) != 154718913 || Factory.mixHash(secondKey) != (0x791602d6 ^ secondKey)) {}
                cipherState = 0x66b69ae1 ^ secondKey;
                throw new IOException("double");
            }
            // First-gate failure loop; it may write cipherState and has no exit other than the
            // RuntimeException.
            while (true) {
                if (Factory.mixHash(firstKey) == 223102900 && Factory.mixHash(firstKey) == (0x2aa1b7a0 ^ firstKey)) {
                    cipherState = 0x6c3ea201 ^ firstKey;
                    if (Factory.mixHash(firstKey) == 205131155 && Factory.mixHash(firstKey) == (0x2431ba1e ^ firstKey)) {
                        cipherState = 0x722bd8f9 ^ firstKey;
                        throw new RuntimeException();
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Same as clickInItem but on astralShipSelectionGui. Both wrappers pass the same literal key
     * to clickInGui, so its gate depends on cipherState alone and not on which wrapper called.
     */
    protected void clickInItemAstralSelection(DivContainer container, boolean block, int key) {
        try {
            int firstKey = 0x2b59697c ^ (0x52f35598 ^ (cipherState ^ key));
            if (Factory.mixHash(firstKey) == 36987260) {
                firstKey = 0x1db79fc ^ firstKey;
                this.clickInGui(astralShipSelectionGui, container, block, 871498010);
                if (Factory.mixHash(firstKey) == 245586800) {
                    return;
                }
            }
            // Reached when either test above fails; it may write cipherState and sessionKey and
            // ends only in IOException.
            while (true) {
                if (Factory.mixHash(firstKey) == 245586800 && Factory.mixHash(firstKey) == (0x2ba9ae9c ^ firstKey)) {
                    cipherState = 0xcca25b5 ^ firstKey;
                    if (Factory.mixHash(firstKey) == 70879257 && Factory.mixHash(firstKey) == (0x4fab5864 ^ firstKey)) {
                        sessionKey = 0x6eda4a1f ^ firstKey;
                        if (Factory.mixHash(firstKey) == 36987260 && Factory.mixHash(firstKey) == (0x61ed7fb ^ firstKey)) {
                            sessionKey = 0x11b4928b ^ firstKey;
                            throw new IOException();
                        }
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Clicks one point of container inside gui, truncating its double coordinates toward zero with
     * (int). block, taken as 0 or 1, is compared with an int cut from firstKey: a difference
     * clicks at getRandomX and getRandomY, equality clicks at getCenterX and getCenterY.
     */
    protected void clickInGui(Gui gui, DivContainer container, boolean block, int key) {
        try {
            int firstKey = 0x63572279 ^ (0xf0b970c ^ (cipherState ^ key));
            guarded: {
                if (Factory.mixHash(firstKey) == 90980063) {
                    firstKey = 0x7b93c50b ^ firstKey;
                    int secondKey;
                    // Which value of block leads to the random point therefore depends on the key
                    // chain, not on the flag alone.
                    if ((block ? 1 : 0) != (0x7e5b029b ^ firstKey)) {
                        // A mismatch here leaves through break guarded before any click is made.
                        if (Factory.mixHash(firstKey) != 80751447) {
                            break guarded;
                        }
                        secondKey = 0x76757110 ^ firstKey;
                        // The click comes before any further hash check, so later failures cannot
                        // undo it.
                        gui.click((int) container.getRandomX(544173773), (int) container.getRandomY(1393862820));
                        if (Factory.mixHash(secondKey) == 128681084) {
                            // One case rewrites secondKey, one leaves it, and one re-enters with
                            // the same key. Any other value ends in IOException after the empty
                            // loop exits and cipherState is rewritten.
                            while (true) {
                                switch (Factory.mixHash(secondKey)) {
                                    case 38859782:
                                        break;
                                    case 128681084:
                                        secondKey = 0x6b10c42 ^ secondKey;
                                        break;
                                    case 1560464843:
                                        continue;
                                    default:
                                        while (Factory.mixHash(secondKey) != 206899466
                                                || Factory.mixHash(secondKey) != (0x4b159bd5 ^ secondKey)) {}
                                        cipherState = 0x3ec384a3 ^ secondKey;
                                        throw new IOException("double");
                                }
                                // A steering try: a matching hash throws IllegalAccessException,
                                // which the catch takes at once. Otherwise the
                                // NullPointerException from throw null escapes to the outer catch.
                                try {
                                    if (Factory.mixHash(secondKey) != 206899466) {
                                        throw null;
                                    }
                                    throw new IllegalAccessException();
                                } catch (IllegalAccessException e) {
                                    int thirdKey;
                                    // Factory.rotateLeft3 picks the constant for thirdKey; any
                                    // other result raises IOException.
                                    switch (Factory.rotateLeft3(secondKey)) {
                                        case 1360193034:
                                            thirdKey = 0x1aa6aff0 ^ secondKey;
                                            break;
                                        case 1962671688:
                                            thirdKey = 0x5e1b8cf8 ^ secondKey;
                                            break;
                                        default:
                                            throw new IOException("Error in hash");
                                    }
                                    // Return point of the random-point path.
                                    if (Factory.mixHash(thirdKey) == 201443242) {
                                        return;
                                    }
                                    while (true) {
                                        if (Factory.mixHash(thirdKey) == 201443242
                                                && Factory.mixHash(thirdKey) == (0xc842c15 ^ thirdKey)) {
                                            sessionKey = 0x563d819f ^ thirdKey;
                                            if (Factory.mixHash(thirdKey) == 262330775
                                                    && Factory.mixHash(thirdKey) == (0x508ecf2f ^ thirdKey)) {
                                                sessionKey = 0x2c3e915 ^ thirdKey;
                                                throw new IllegalAccessException("double");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Centre path: secondKey comes from firstKey with its own constant, and
                        // the click lands at the container's centre.
                        secondKey = 0x61ce2f0c ^ firstKey;
                        gui.click((int) container.getCenterX(1160386210), (int) container.getCenterY(1772540163));
                        if (Factory.mixHash(secondKey) == 221321153) {
                            return;
                        }
                    }
                    // Reached when a random-path test outside the switch fails or the centre-path
                    // return test fails; only RuntimeException ends it.
                    while (true) {
                        if (Factory.mixHash(secondKey) == 221321153
                                && Factory.mixHash(secondKey) == (0x78c51cbf ^ secondKey)) {
                            sessionKey = 0xd2a9b96 ^ secondKey;
                            if (Factory.mixHash(secondKey) == 128681084
                                    && Factory.mixHash(secondKey) == (0x304c3fbf ^ secondKey)) {
                                cipherState = 0x5ab172b1 ^ secondKey;
                                throw new RuntimeException("double");
                            }
                        }
                    }
                }
            }
            // Reached on first-gate failure or break guarded; it may write sessionKey and
            // cipherState and ends only in RuntimeException.
            while (true) {
                if (Factory.mixHash(firstKey) == 90980063 && Factory.mixHash(firstKey) == (0x1342d86f ^ firstKey)) {
                    sessionKey = 0x6d0c5ec2 ^ firstKey;
                    if (Factory.mixHash(firstKey) == 80751447 && Factory.mixHash(firstKey) == (0x7cf6a726 ^ firstKey)) {
                        cipherState = 0x342f5092 ^ firstKey;
                        if (Factory.mixHash(firstKey) == 140610154
                                && Factory.mixHash(firstKey) == (0x5b05a5e3 ^ firstKey)) {
                            sessionKey = 0x4be1dae ^ firstKey;
                            throw new RuntimeException();
                        }
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * rnd supplies the offsets, so repeated calls land on different pixels. The click runs before
     * the last hash test, so a failure there comes after the button has been pressed.
     */
    protected void clickAcceptButtonInShipSelection(int key) {
        try {
            int firstKey = 0x474aa70e ^ (0x23fa21ce ^ (cipherState ^ key));
            if (Factory.mixHash(firstKey) == 253039203) {
                // Each coordinate is the window size minus 20 minus rnd.nextInt(bound), with bound
                // a byte cut from the key chain, so it is at most 127, and nextInt rejects a bound
                // that is not positive. For a width of 400 and a draw of 6, x is 400 - 20 - 6 =
                // 374.
                int secondKey = 0x25df32d4 ^ firstKey;
                // Clicks a slightly random spot near the bottom-right corner of the ship selection window
                int x = (int) (astralShipSelectionGui.getWidth() - 20.0 - rnd.nextInt((byte) (0x1c8a0d28 ^ secondKey)));
                // y uses the same formula on the height, with its own key-derived bound from
                // thirdKey.
                if (Factory.mixHash(secondKey) == 122381641) {
                    int thirdKey = 0xdfb4269 ^ secondKey;
                    int y = (int) (astralShipSelectionGui.getHeight() - 20.0 - rnd.nextInt((byte) (0x11714f31 ^ thirdKey)));
                    if (Factory.mixHash(thirdKey) == 30119974) {
                        int fourthKey = 0x14564d34 ^ thirdKey;
                        astralShipSelectionGui.click(x, y);
                        if (Factory.mixHash(fourthKey) == 81040584) {
                            return;
                        }
                        // A mismatch after the click ends in IllegalAccessException once the empty
                        // loop exits and sessionKey is rewritten.
                        while (Factory.mixHash(fourthKey) != 81040584
                                || Factory.mixHash(fourthKey) != (0x1cb000cb ^ fourthKey)) {}
                        sessionKey = 0x296cf9ea ^ fourthKey;
                        throw new IllegalAccessException("double");
                    }
                    // Reached when thirdKey fails its test before the click; it may write
                    // cipherState and ends only in IOException.
                    while (true) {
                        if (Factory.mixHash(thirdKey) == 133591816
                                && Factory.mixHash(thirdKey) == (0x4e8b573 ^ thirdKey)) {
                            cipherState = 0x4d623984 ^ thirdKey;
                            if (Factory.mixHash(thirdKey) == 30119974
                                    && Factory.mixHash(thirdKey) == (0x334b67b4 ^ thirdKey)) {
                                cipherState = 0x96bceab ^ thirdKey;
                                throw new IOException();
                            }
                        }
                    }
                }
                // secondKey failure: no click has been made yet; sessionKey is rewritten and
                // RuntimeException is thrown.
                while (Factory.mixHash(secondKey) != 122381641 || Factory.mixHash(secondKey) != (0x188bb882 ^ secondKey)) {}
                sessionKey = 0x5d56ac27 ^ secondKey;
                throw new RuntimeException("double");
            }
            // First-gate failure: cipherState is rewritten and IllegalAccessException leaves
            // through rethrow$.
            while (Factory.mixHash(firstKey) != 253039203 || Factory.mixHash(firstKey) != (0x2f2768e1 ^ firstKey)) {}
            cipherState = 0x38843a49 ^ firstKey;
            throw new IllegalAccessException("double");
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Splits the area from getItemSelection into equal columns and returns the rectangle for
     * column item, inset on its left by margin. The rectangle spans the area's full height.
     */
    private DivContainer getItemToSelect(int item, int key) {
        try {
            int firstKey = 0x3478c2b2 ^ (0x261f3432 ^ (cipherState ^ key));
            if (Factory.mixHash(firstKey) == 17041396) {
                int secondKey = 0xffd80e4 ^ firstKey;
                // The area is computed before the next hash test, with a fixed literal key, so its
                // own gate depends on cipherState alone.
                DivContainer itemSelection = getItemSelection(1603215495);
                if (Factory.mixHash(secondKey) != 200856142) {
                    while (Factory.mixHash(secondKey) != 200856142 || Factory.mixHash(secondKey) != (0x1d00dc8 ^ secondKey)) {}
                    cipherState = 0x264a12e1 ^ secondKey;
                    throw new IllegalAccessException("double");
                }
                firstKey = 0xe546740 ^ secondKey;
                // The byte cast keeps the low eight bits of the XOR, so margin lies between -128
                // and 127.
                byte margin = (byte) (0x18e59558 ^ firstKey);
                if (Factory.mixHash(firstKey) == 3983790) {
                    int thirdKey = 0x5e27bd08 ^ firstKey;
                    // The cast binds before the division: the width is first truncated to int,
                    // then divided as ints by a key-derived byte, which drops any remainder. A
                    // zero divisor would raise ArithmeticException.
                    int cellWidth = (int) itemSelection.getWidth(597239756) / (byte) (0x46c2285b ^ thirdKey);
                    if (Factory.mixHash(thirdKey) != 152594664) {
                        while (Factory.mixHash(thirdKey) != 152594664
                                || Factory.mixHash(thirdKey) != (0xfc52207 ^ thirdKey)) {}
                        cipherState = 0x24088b97 ^ thirdKey;
                        throw new IOException("double");
                    }
                    firstKey = 0x4dacf6ad ^ thirdKey;
                    // Columns count from zero. With cellWidth 100 and margin 5, item 2 gives
                    // startOffset 205.
                    int startOffset = cellWidth * item + margin;
                    if (Factory.mixHash(firstKey) == 103203988) {
                        firstKey = 0x32169f84 ^ firstKey;
                        // startOffset + cellWidth - margin simplifies to cellWidth * (item + 1),
                        // so each cell ends exactly on the next column boundary; with the numbers
                        // above, endOffset is 300.
                        int endOffset = startOffset + cellWidth - margin;
                        if (Factory.mixHash(firstKey) == 257476530) {
                            firstKey = 0x6c8149d6 ^ firstKey;
                            // Both offsets are relative to the area's left edge, so the cell runs
                            // from getInitPosX + startOffset to getInitPosX + endOffset.
                            double startX = itemSelection.getInitPosX(320102887) + startOffset;
                            double initPosY = itemSelection.getInitPosY(727694586);
                            if (Factory.mixHash(firstKey) == 110286138) {
                                int fourthKey = 0x6f180349 ^ firstKey;
                                // item is not bounds-checked, so an index at or past the column
                                // count, or a negative one, yields a rectangle outside the area.
                                DivContainer container = new DivContainer(startX, initPosY,
                                        itemSelection.getInitPosX(320102887) + endOffset, itemSelection.getEndPosY(402826307),
                                        1774436534);
                                if (Factory.mixHash(fourthKey) == 34881020) {
                                    return container;
                                }
                                // A mismatch after the rectangle is built ends in
                                // IllegalAccessException once the empty loop exits and cipherState
                                // is rewritten.
                                while (Factory.mixHash(fourthKey) != 34881020
                                        || Factory.mixHash(fourthKey) != (0x2702d8ec ^ fourthKey)) {}
                                cipherState = 0x2903f36c ^ fourthKey;
                                throw new IllegalAccessException("double");
                            }
                        }
                    }
                }
            }
            // Reached by any failed test in the chain. firstKey does not change inside the loop,
            // which may write sessionKey and cipherState several times and ends only in
            // IllegalAccessException.
            while (true) {
                if (Factory.mixHash(firstKey) == 42724009 && Factory.mixHash(firstKey) == (0x5d13c2d2 ^ firstKey)) {
                    sessionKey = 0x66ae9e4b ^ firstKey;
                    if (Factory.mixHash(firstKey) == 3983790 && Factory.mixHash(firstKey) == (0x52c02a5c ^ firstKey)) {
                        sessionKey = 0x11a0a669 ^ firstKey;
                        if (Factory.mixHash(firstKey) == 257476530
                                && Factory.mixHash(firstKey) == (0x3fb331f9 ^ firstKey)) {
                            cipherState = 0x7bf19a69 ^ firstKey;
                            if (Factory.mixHash(firstKey) == 110286138
                                    && Factory.mixHash(firstKey) == (0x6a387e61 ^ firstKey)) {
                                sessionKey = 0x383b2ee0 ^ firstKey;
                                if (Factory.mixHash(firstKey) == 103203988
                                        && Factory.mixHash(firstKey) == (0xe696631 ^ firstKey)) {
                                    cipherState = 0x2db34698 ^ firstKey;
                                    if (Factory.mixHash(firstKey) == 17041396
                                            && Factory.mixHash(firstKey) == (0x19a63dcf ^ firstKey)) {
                                        sessionKey = 0x7b6bb2da ^ firstKey;
                                        throw new IllegalAccessException();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Builds the clickable area of astralGui in window coordinates. marginX and marginY are bytes
     * cut from the key chain: the left and top edges sit at those margins, and the bottom edge
     * sits marginY above the window height.
     */
    private DivContainer getItemSelection(int key) {
        try {
            int firstKey = 0x29586512 ^ (0x203e6dc7 ^ (cipherState ^ key));
            guarded: {
                if (Factory.mixHash(firstKey) == 139840784) {
                    int secondKey = 0x69b5c57c ^ firstKey;
                    byte marginX = (byte) (0x653a9ea9 ^ secondKey);
                    if (Factory.mixHash(secondKey) == 69334670) {
                        int thirdKey = 0x7d5d6464 ^ secondKey;
                        byte marginY = (byte) (0x1867fae1 ^ thirdKey);
                        // A mismatched thirdKey ends in IllegalAccessException after the empty
                        // loop exits and sessionKey is rewritten.
                        if (Factory.mixHash(thirdKey) != 256470489) {
                            while (Factory.mixHash(thirdKey) != 256470489
                                    || Factory.mixHash(thirdKey) != (0xc516355 ^ thirdKey)) {}
                            sessionKey = 0x7927d2a0 ^ thirdKey;
                            throw new IllegalAccessException("double");
                        }
                        firstKey = 0x5fc90d30 ^ thirdKey;
                        // innerWidth is the window width, truncated to int, minus marginX times a
                        // key-derived byte factor.
                        int innerWidth = (int) astralGui.getWidth() - marginX * (byte) (0x47aef787 ^ firstKey);
                        if (Factory.mixHash(firstKey) != 182630463) {
                            // A failed test leaves the guarded block before any rectangle is built
                            // and lands in the final loop.
                            break guarded;
                        }
                        secondKey = 0x5efb414a ^ (0x4bfe31f3 ^ firstKey);
                        // With width 800, marginX 10 and a factor of 2, innerWidth is 780 and endX
                        // is 790, which leaves a matching 10-pixel margin on the right.
                        int endX = marginX + innerWidth;
                        if (Factory.mixHash(secondKey) == 2884783) {
                            firstKey = 0x3b0502f8 ^ secondKey;
                            // The window height is truncated to int before marginY is subtracted.
                            int endY = (int) astralGui.getHeight() - marginY;
                            if (Factory.mixHash(firstKey) == 214059653) {
                                return new DivContainer(marginX, marginY, endX, endY, 1774436534);
                            }
                            break guarded;
                        }
                    }
                    // Reached when the second-key test fails; it ends only in RuntimeException,
                    // possibly after rewriting sessionKey and cipherState.
                    while (true) {
                        if (Factory.mixHash(secondKey) == 69334670
                                && Factory.mixHash(secondKey) == (0x1548a809 ^ secondKey)) {
                            sessionKey = 0x78d6317e ^ secondKey;
                            if (Factory.mixHash(secondKey) == 2150501
                                    && Factory.mixHash(secondKey) == (0x29a42621 ^ secondKey)) {
                                cipherState = 0x178ff24b ^ secondKey;
                                if (Factory.mixHash(secondKey) == 2884783
                                        && Factory.mixHash(secondKey) == (0x6bf4f9a3 ^ secondKey)) {
                                    cipherState = 0x2566d17a ^ secondKey;
                                    throw new RuntimeException();
                                }
                            }
                        }
                    }
                }
            }
            // Reached through break guarded or a failed first gate; only IllegalAccessException
            // ends it.
            while (true) {
                if (Factory.mixHash(firstKey) == 214059653 && Factory.mixHash(firstKey) == (0x6f717560 ^ firstKey)) {
                    sessionKey = 0x72191a6a ^ firstKey;
                    if (Factory.mixHash(firstKey) == 139840784 && Factory.mixHash(firstKey) == (0x4e73b3e6 ^ firstKey)) {
                        sessionKey = 0x22e56de2 ^ firstKey;
                        if (Factory.mixHash(firstKey) == 182630463
                                && Factory.mixHash(firstKey) == (0x18ba543b ^ firstKey)) {
                            sessionKey = 0x535617f ^ firstKey;
                            throw new IllegalAccessException("double");
                        }
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Same column split as getItemToSelect, but over the area from getShipSelection and indexed by
     * shipIndex, with its own key-derived margin and column count.
     */
    private DivContainer getShipToSelect(int shipIndex, int key) {
        try {
            int firstKey = 0xf7bb660 ^ (0x273f5169 ^ (cipherState ^ key));
            if (Factory.mixHash(firstKey) == 104651101) {
                int secondKey = 0x582ef1a1 ^ firstKey;
                DivContainer shipSelection = getShipSelection(62141793);
                if (Factory.mixHash(secondKey) == 24386187) {
                    int thirdKey = 0x67768f87 ^ secondKey;
                    byte margin = (byte) (0x342244ce ^ thirdKey);
                    if (Factory.mixHash(thirdKey) != 84037999) {
                        while (Factory.mixHash(thirdKey) != 84037999
                                || Factory.mixHash(thirdKey) != (0x311eb684 ^ thirdKey)) {}
                        sessionKey = 0x7fe08f5d ^ thirdKey;
                        throw new RuntimeException("double");
                    }
                    secondKey = 0x980d72b ^ thirdKey;
                    // Integer division again: the width is truncated to int, then divided by a
                    // key-derived byte.
                    int cellWidth = (int) shipSelection.getWidth(597239756) / (byte) (0x3da293e2 ^ secondKey);
                    if (Factory.mixHash(secondKey) == 124437295) {
                        secondKey = 0x410b28bd ^ secondKey;
                        // With cellWidth 120 and margin 4, shipIndex 1 gives startOffset 124 and
                        // endOffset 240, since endOffset always equals cellWidth * (shipIndex +
                        // 1).
                        int startOffset = cellWidth * shipIndex + margin;
                        if (Factory.mixHash(secondKey) == 25733033) {
                            int fourthKey = 0x3bb7b3e ^ secondKey;
                            int endOffset = startOffset + cellWidth - margin;
                            if (Factory.mixHash(fourthKey) == 104082385) {
                                int fifthKey = 0x540f7f9e ^ fourthKey;
                                double startX = shipSelection.getInitPosX(320102887) + startOffset;
                                // The cell spans the area's full height, from getInitPosY to
                                // getEndPosY.
                                double initPosY = shipSelection.getInitPosY(727694586);
                                if (Factory.mixHash(fifthKey) == 59345131) {
                                    int sixthKey = 0x5307595a ^ fifthKey;
                                    DivContainer container = new DivContainer(startX, initPosY,
                                            shipSelection.getInitPosX(320102887) + endOffset,
                                            shipSelection.getEndPosY(402826307), 1774436534);
                                    if (Factory.mixHash(sixthKey) == 146040525) {
                                        return container;
                                    }
                                    // Each nested failure below rewrites sessionKey and throws
                                    // RuntimeException once its empty loop exits; the three cases
                                    // differ only in the key they test.
                                    while (Factory.mixHash(sixthKey) != 146040525
                                            || Factory.mixHash(sixthKey) != (0x73af627 ^ sixthKey)) {}
                                    sessionKey = 0x81bd377 ^ sixthKey;
                                    throw new RuntimeException("double");
                                }
                                while (Factory.mixHash(fifthKey) != 59345131
                                        || Factory.mixHash(fifthKey) != (0x17668263 ^ fifthKey)) {}
                                sessionKey = 0x79daa0eb ^ fifthKey;
                                throw new RuntimeException("double");
                            }
                            while (Factory.mixHash(fourthKey) != 104082385
                                    || Factory.mixHash(fourthKey) != (0x6eb2e2e ^ fourthKey)) {}
                            sessionKey = 0x595536e9 ^ fourthKey;
                            throw new RuntimeException("double");
                        }
                    }
                }
                // Reached when the second-key test fails; it may write cipherState several times
                // and ends only in IllegalAccessException.
                while (true) {
                    if (Factory.mixHash(secondKey) == 25733033 && Factory.mixHash(secondKey) == (0x268578fc ^ secondKey)) {
                        cipherState = 0x64727176 ^ secondKey;
                        if (Factory.mixHash(secondKey) == 24386187
                                && Factory.mixHash(secondKey) == (0x6ec210e2 ^ secondKey)) {
                            cipherState = 0x7e961441 ^ secondKey;
                            if (Factory.mixHash(secondKey) == 124437295
                                    && Factory.mixHash(secondKey) == (0x713863b2 ^ secondKey)) {
                                cipherState = 0x232e78f2 ^ secondKey;
                                throw new IllegalAccessException();
                            }
                        }
                    }
                }
            }
            // First-gate failure: sessionKey is rewritten and RuntimeException is thrown.
            while (Factory.mixHash(firstKey) != 104651101 || Factory.mixHash(firstKey) != (0x73ba2eba ^ firstKey)) {}
            sessionKey = 0x2432480d ^ firstKey;
            throw new RuntimeException("double");
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns a band of astralShipSelectionGui whose left edge is startX, whose right edge is
     * startX in from the window's right side, and whose top and height are key-derived. endX is
     * the only value that depends on the window.
     */
    private DivContainer getShipSelection(int key) {
        try {
            int firstKey = 0x3c6b673b ^ (0x3d7fbea5 ^ (cipherState ^ key));
            if (Factory.mixHash(firstKey) == 201362646) {
                firstKey = 0x3e924acf ^ firstKey;
                // startX is a short and startY a byte, each the low bits of a key XOR, so they
                // range over -32768..32767 and -128..127.
                short startX = (short) (0x6654d55e ^ firstKey);
                if (Factory.mixHash(firstKey) == 105134101) {
                    firstKey = 0x18c2f796 ^ firstKey;
                    byte startY = (byte) (0x7e96221f ^ firstKey);
                    if (Factory.mixHash(firstKey) == 88251418) {
                        int secondKey = 0x62e397e9 ^ firstKey;
                        // With a width of 600 and startX 50, endX is 550, which gives equal side
                        // margins.
                        double endX = astralShipSelectionGui.getWidth() - startX;
                        if (Factory.mixHash(secondKey) != 119802992) {
                            while (Factory.mixHash(secondKey) != 119802992
                                    || Factory.mixHash(secondKey) != (0x3e7c40af ^ secondKey)) {}
                            cipherState = 0x335b33ad ^ secondKey;
                            throw new RuntimeException("double");
                        }
                        firstKey = 0x1b308532 ^ secondKey;
                        // Byte operands are promoted to int, so endY = startY + height cannot wrap
                        // around in byte range.
                        int endY = startY + (byte) (0x74530d8 ^ firstKey);
                        if (Factory.mixHash(firstKey) == 114350652) {
                            return new DivContainer(startX, startY, endX, endY, 1774436534);
                        }
                    }
                }
            }
            // Reached by any failed test; it may write cipherState and sessionKey several times
            // and ends only in IOException.
            while (true) {
                if (Factory.mixHash(firstKey) == 88251418 && Factory.mixHash(firstKey) == (0x1ca93629 ^ firstKey)) {
                    cipherState = 0x1ae8cac3 ^ firstKey;
                    if (Factory.mixHash(firstKey) == 201362646 && Factory.mixHash(firstKey) == (0x7a7eed85 ^ firstKey)) {
                        sessionKey = 0xf3922d5 ^ firstKey;
                        if (Factory.mixHash(firstKey) == 44000569
                                && Factory.mixHash(firstKey) == (0x74107661 ^ firstKey)) {
                            sessionKey = 0x73f5b455 ^ firstKey;
                            if (Factory.mixHash(firstKey) == 105134101
                                    && Factory.mixHash(firstKey) == (0x2e3f6435 ^ firstKey)) {
                                cipherState = 0x1fbbc0e3 ^ firstKey;
                                if (Factory.mixHash(firstKey) == 114350652
                                        && Factory.mixHash(firstKey) == (0x5fa7635d ^ firstKey)) {
                                    cipherState = 0x6b37279b ^ firstKey;
                                    throw new IOException();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Overwrites input in place and decodes the result as UTF-16. Each byte is XORed with a cycled
     * decimal digit of seed, then with the cycled bytes of x. Because XOR undoes itself, running
     * the same array through again with the same seed restores its bytes.
     */
    private static String thisIsAInsaneEncryptionMethod(byte[] input, int seed) {
        // Integer.toString gives the digits and any minus sign. For seed 305 the key bytes are
        // '3', '0', '5', and index 4 uses seedBytes[4 % 3], the '0'.
        byte[] seedBytes = Integer.toString(seed).getBytes();
        byte[] x = new byte[]{0, 0};
        for (int i = 0; i < input.length; i++) {
            input[i] = (byte) (input[i] ^ seedBytes[i % seedBytes.length]);
            input[i] = (byte) (input[i] ^ x[i % x.length]);
        }
        // Without a byte-order mark, UTF-16 is read big-endian at two bytes per char, and an odd
        // trailing byte decodes to a replacement character.
        return new String(input, StandardCharsets.UTF_16);
    }

    /**
     * XOR is commutative, so the order of the arguments makes no difference.
     */
    private static int xor(int value, int mask) {
        return mask ^ value;
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw rethrow$(t); the method never
        // returns.
        throw (T) thrown;
    }
}
