/*
 * Automates clicks inside a quest-giver window that is assumed to be an 840 by 550 area centred on
 * the game's view bounds. The getters build DivContainer rectangles at fixed offsets inside that
 * window: a tab strip, a quest list and an accept button. The protected actions turn those
 * rectangles into screen coordinates and click through Main.API.mouseClick. Every method first
 * mixes the shared flowKey with a constant seed its caller passes in. It then moves a local state
 * forward by XOR steps and does its real work only while each Factory.mixHash(state) result
 * matches an expected constant. The static initializer must therefore run before the constructor,
 * and the constructor must set flowKey before any other method is called.
 */
package com.melsazo.modules.quest;

import com.melsazo.ofus;
import com.melsazo.utils.DivContainer;
import com.github.manolo8.darkbot.Main;

import eu.darkbot.api.game.other.Point;
import eu.darkbot.api.managers.GameScreenAPI;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import calvovo.Factory;

/**
 * The constructor and the actions are protected, so only code in this package or a subclass can
 * create an instance and drive the window.
 */
public class QuestGiverMediator {
    /**
     * This is read only by getWindowQuestGiver, which takes the view bounds from it on every call,
     * so every click position here depends on it.
     */
    private final GameScreenAPI gameScreenAPI;
    // Keys checked by the flattened control flow of every method
    private static int staticFlowKey = 0;
    /**
     * This is set once by the constructor from staticFlowKey. Every method starts its state from
     * it, and several failure branches overwrite it, which changes the starting state of later
     * calls. Because it is transient, it is not written out by Java serialization.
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
        // java.util.Random built with a fixed seed returns the same first nextInt on every run, so
        // staticFlowKey gets the same value each time the class loads.
        staticFlowKey = 0xaf6dbd8a ^ new Random(6858192612412435630L).nextInt();
    }

    /**
     * The seed argument is mixed with staticFlowKey to pick the path through the nested switches.
     * The api is stored only on one inner path; every other path ends in the RuntimeException
     * below.
     */
    protected QuestGiverMediator(GameScreenAPI api, int seed) {
        int state = 0x79d04185 ^ 0x5276f925;
        while (true) {
            switch (Factory.mixHash(state)) {
                case 76754448:
                    {
                        int unusedState = 0x7deae598 ^ state;
                    }
                // Case 76754448 has no break, so it falls into this block as well after computing
                // a value it never reads.
                case 1504198327:
                    {
                        int innerState = 0x4fc49cd4 ^ (0x78148320 ^ (0x73af1571 ^ staticFlowKey ^ seed));
                        // flowKey depends on staticFlowKey here, so it would differ if the static
                        // initializer had not already assigned that key.
                        flowKey = 0x1d7448d8 ^ staticFlowKey;
                        dispatch: while (true) {
                            switch (Factory.mixHash(innerState)) {
                                case 120824528:
                                    innerState = 0x3f0e8217 ^ innerState;
                                    break;
                                case 834753185:
                                    break;
                                case 1491762793:
                                    continue;
                                default:
                                    break dispatch;
                            }
                            // This is reached only when the inner switch ends with a plain break
                            // (cases 120824528 and 834753185). The default case leaves through
                            // break dispatch, then the outer break, and lands on the throw.
                            this.gameScreenAPI = api;
                            return;
                        }
                        break;
                    }
                case 1391742473:
                    continue;
                default:
                    break;
            }
            // Any path that leaves the outer switch without returning ends here, leaving the
            // object unusable.
            throw new RuntimeException();
        }
    }

    /**
     * Clicks tab number tabIndex in the tab strip. The strip is split into five equal widths, and
     * the click lands at the horizontal middle of the chosen width and the vertical centre of the
     * strip. The index is counted from 1: index 0 would fall half a tab to the left of the strip.
     */
    protected void changeTab(int tabIndex, int seed) {
        try {
            int state = 0x58c03ef ^ (0x5387b837 ^ (flowKey ^ seed));
            if (Factory.mixHash(state) == 34862912) {
                state = 0x30880c45 ^ state;
                // The strip is rebuilt from the current view bounds on every call, so a resized
                // view is picked up without any cached geometry.
                DivContainer tabsContainer = getTabs(173732305);
                if (Factory.mixHash(state) == 32860814) {
                    state = 0x42a76ce4 ^ state;
                    // Five equal slices; if the strip's width is the 813 passed to ofSize in
                    // getTabs, each tab is 162.6 wide.
                    double tabWidth = tabsContainer.getWidth(597239756) / 5.0;
                    if (Factory.mixHash(state) == 223876631) {
                        state = 0x5a7a4107 ^ state;
                        int tabY = (int) tabsContainer.getCenterY(1772540163);
                        if (Factory.mixHash(state) == 65743487) {
                            int clickState = 0x4da0b009 ^ state;
                            // With a tab width of 162.6, tabIndex 1 gives initX + 162.6 - 81.3 =
                            // initX + 81.3 and tabIndex 3 gives initX + 487.8 - 81.3 = initX +
                            // 406.5, the centres of the first and third slices. The sum is
                            // truncated to int by the cast.
                            int tabX = (int) (tabsContainer.getInitPosX(320102887) + (tabWidth * tabIndex - tabWidth / 2.0));
                            if (Factory.mixHash(clickState) != 157256905) {
                                while (Factory.mixHash(clickState) != 157256905
                                        || Factory.mixHash(clickState) != (0x6d02636c ^ clickState)) {}
                                staticFlowKey = 0x365df008 ^ clickState;
                                throw new RuntimeException("double");
                            }
                            state = 0x33bfd60f ^ clickState;
                            // The click happens only after every earlier hash check has matched.
                            // If any check fails, the method never reaches the mouse.
                            Main.API.mouseClick(tabX, tabY);
                            if (Factory.mixHash(state) == 56333964) {
                                return;
                            }
                        }
                    }
                }
            }
            // This loop has no exit other than a throw, so a method that falls here never returns
            // normally. Any exception it throws is rethrown by the catch below.
            while (true) {
                if (Factory.mixHash(state) == 129645820 && Factory.mixHash(state) == (0x424e6869 ^ state)) {
                    flowKey = 0x222c555c ^ state;
                    if (Factory.mixHash(state) == 32860814 && Factory.mixHash(state) == (0x3c1c1202 ^ state)) {
                        flowKey = 0x5e6dc770 ^ state;
                        if (Factory.mixHash(state) == 34862912
                                && Factory.mixHash(state) == (0x629a2d09 ^ state)) {
                            flowKey = 0x737e6503 ^ state;
                            if (Factory.mixHash(state) == 65743487
                                    && Factory.mixHash(state) == (0x7682af77 ^ state)) {
                                flowKey = 0x1b272c97 ^ state;
                                if (Factory.mixHash(state) == 56333964
                                        && Factory.mixHash(state) == (0x6b3e5f9 ^ state)) {
                                    staticFlowKey = 0x7fb4f515 ^ state;
                                    if (Factory.mixHash(state) == 223876631
                                            && Factory.mixHash(state) == (0x26c0dc30 ^ state)) {
                                        staticFlowKey = 0x6365a0b5 ^ state;
                                        throw new IllegalAccessException();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // Catching Throwable and passing it to sneakyThrow lets the checked IOException and
            // IllegalAccessException raised in these paths leave a method that declares no throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Clicks one random point inside the accept button rectangle rather than a fixed spot. The
     * button's geometry is recomputed from the view bounds each time.
     */
    protected void acceptQuest(int seed) {
        try {
            int state = 0x6429f72 ^ (0x6ea9e7a1 ^ (flowKey ^ seed));
            if (Factory.mixHash(state) == 156828514) {
                state = 0x2656475f ^ state;
                DivContainer button = getAcceptButton(139525819);
                if (Factory.mixHash(state) == 189804659) {
                    state = 0x6ac4ccbd ^ state;
                    // Main.API.mouseClick here takes the Point returned by getRandomPoint, unlike
                    // the int x and y overload used for tabs and rows.
                    Main.API.mouseClick(button.getRandomPoint(1771471516));
                    if (Factory.mixHash(state) == 103511238) {
                        return;
                    }
                }
            }
            while (true) {
                if (Factory.mixHash(state) == 103511238 && Factory.mixHash(state) == (0x5322c427 ^ state)) {
                    flowKey = 0x4916a054 ^ state;
                    if (Factory.mixHash(state) == 156828514 && Factory.mixHash(state) == (0x1e7f616e ^ state)) {
                        flowKey = 0x57a3d973 ^ state;
                        if (Factory.mixHash(state) == 189804659
                                && Factory.mixHash(state) == (0x181643fc ^ state)) {
                            staticFlowKey = 0x12b7da4d ^ state;
                            if (Factory.mixHash(state) == 85321471
                                    && Factory.mixHash(state) == (0xd1423a ^ state)) {
                                flowKey = 0x44536af9 ^ state;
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

    /**
     * Repeatedly clicks the bottom-right end point of the quest list. The number of clicks comes
     * from a loop bound derived from the state, and each pass checks the hash chain again before
     * counting the click.
     */
    protected void scrollPage(int seed) {
        try {
            int state = 0x5d7bcb46 ^ (0x32aa03c7 ^ (flowKey ^ seed));
            exitBlock: {
                if (Factory.mixHash(state) == 142470969) {
                    int listState = 0x7015812a ^ state;
                    DivContainer questList = getQuestList(1397436469);
                    clickBlock: {
                        if (Factory.mixHash(listState) == 191317642) {
                            int pointState = 0x39fa3e3d ^ listState;
                            // The point is taken once, before the loop, so every click in this
                            // call hits the same coordinates even if the view changes in between.
                            Point scrollPoint = Point.of(questList.getEndPosX(1362277778), questList.getEndPosY(402826307));
                            if (Factory.mixHash(pointState) == 205570921) {
                                state = 0x1e1e1733 ^ pointState;
                                // The counter starts from a state-derived value cast to byte, so
                                // it lies in the range -128 to 127. The loop bound below is cast
                                // the same way.
                                int iteration = (byte) (0x8c934cc ^ state);
                                if (Factory.mixHash(state) == 17161858) {
                                    int loopState = 0x55592bf6 ^ state;
                                    // The bound is recomputed from loopState on every test.
                                    // loopState is reassigned at the bottom of each successful
                                    // pass, so the bound can change between passes.
                                    clickLoop: while (iteration < (byte) (0x5d901f39 ^ loopState)) {
                                        if (Factory.mixHash(loopState) == 88563984) {
                                            listState = 0x2e208c3a ^ loopState;
                                            // One click per pass, issued before the counter moves,
                                            // so a pass that later fails its checks has still
                                            // clicked once.
                                            Main.API.mouseClick(scrollPoint);
                                            if (Factory.mixHash(listState) == 2518880) {
                                                int stepState = 0x4c9e9f80 ^ listState;
                                                // The step size is also derived from the state
                                                // rather than being a plain increment of one.
                                                iteration += 0x3f2e0c81 ^ stepState;
                                                if (Factory.mixHash(stepState) == 174655254) {
                                                    while (true) {
                                                        switch (Factory.mixHash(stepState)) {
                                                            case 174655254:
                                                                stepState = 0x6dfd0aff ^ stepState;
                                                                break;
                                                            case 1209932765:
                                                                continue;
                                                            case 1948519049:
                                                                break;
                                                            default:
                                                                while (Factory.mixHash(stepState) != 84306609
                                                                        || Factory.mixHash(stepState)
                                                                        != (0x8f3e9cb ^ stepState)) {}
                                                                staticFlowKey = 0x4bb9a608 ^ stepState;
                                                                throw new RuntimeException("double");
                                                        }
                                                        // throw null throws a NullPointerException, which
                                                        // the IllegalAccessException handler below does not
                                                        // catch. It escapes to the outer catch and is
                                                        // rethrown through sneakyThrow. Only the
                                                        // IllegalAccessException path reaches the handler
                                                        // that continues the loop.
                                                        try {
                                                            if (Factory.mixHash(stepState) != 7900741) {
                                                                throw null;
                                                            }
                                                            throw new IllegalAccessException();
                                                        } catch (IllegalAccessException e) {
                                                            // The handler picks the next state from
                                                            // Factory.rotateLeft3 of stepState. Either known
                                                            // case gives a new state, and any other value ends
                                                            // the call with an IOException.
                                                            switch (Factory.rotateLeft3(stepState)) {
                                                                case -1768410118:
                                                                    state = xorValues(stepState, 994586909);
                                                                    break;
                                                                case 447750480:
                                                                    state = 0x6acd3348 ^ stepState;
                                                                    break;
                                                                default:
                                                                    throw new IOException("Error in hash");
                                                            }
                                                            if (Factory.mixHash(state) == 211604182) {
                                                                loopState = 0x340b2858 ^ state;
                                                                // Continuing clickLoop tests the bound again with
                                                                // the new loopState, which may issue another click.
                                                                continue clickLoop;
                                                            }
                                                            break exitBlock;
                                                        }
                                                    }
                                                }
                                                while (Factory.mixHash(stepState) != 174655254
                                                        || Factory.mixHash(stepState) != (0x76ce0478 ^ stepState)) {}
                                                flowKey = 0x735fa88a ^ stepState;
                                                throw new RuntimeException("double");
                                            }
                                            break clickBlock;
                                        }
                                        while (Factory.mixHash(loopState) != 88563984
                                                || Factory.mixHash(loopState) != (0x7c67a72e ^ loopState)) {}
                                        staticFlowKey = 0x83c2cbe ^ loopState;
                                        throw new IllegalAccessException("double");
                                    }
                                    // This is reached when the bound test fails, which is the only
                                    // normal exit of the click loop.
                                    return;
                                }
                                break exitBlock;
                            }
                            while (Factory.mixHash(pointState) != 205570921
                                    || Factory.mixHash(pointState) != (0xb45751f ^ pointState)) {}
                            staticFlowKey = 0x38065764 ^ pointState;
                            throw new IllegalAccessException("double");
                        }
                    }
                    while (true) {
                        if (Factory.mixHash(listState) == 2518880 && Factory.mixHash(listState) == (0x597dc89c ^ listState)) {
                            staticFlowKey = 0x48b49303 ^ listState;
                            if (Factory.mixHash(listState) == 191317642
                                    && Factory.mixHash(listState) == (0x5de3c2e3 ^ listState)) {
                                staticFlowKey = 0x5bf48115 ^ listState;
                                throw new RuntimeException("double");
                            }
                        }
                    }
                }
            }
            while (true) {
                if (Factory.mixHash(state) == 142470969 && Factory.mixHash(state) == (0x3e6756e2 ^ state)) {
                    flowKey = 0x1bbe782b ^ state;
                    if (Factory.mixHash(state) == 7900741 && Factory.mixHash(state) == (0x698cbb3 ^ state)) {
                        flowKey = 0x2f1c2dda ^ state;
                        if (Factory.mixHash(state) == 17161858
                                && Factory.mixHash(state) == (0x4379256b ^ state)) {
                            staticFlowKey = 0xb536c84 ^ state;
                            if (Factory.mixHash(state) == 211604182
                                    && Factory.mixHash(state) == (0x30f7eb1f ^ state)) {
                                flowKey = 0x1f29b4fe ^ state;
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

    /**
     * Clicks quest row questId in the quest list. The list is treated as six equal rows, and the
     * click lands at the list's horizontal centre and the vertical middle of the chosen row,
     * counted from 1. Ids above a state-derived limit are replaced by a state-derived value before
     * the position is computed.
     */
    protected void changeQuest(int questId, int seed) {
        try {
            int state = 0x1904fadc ^ (0x335c786f ^ (flowKey ^ seed));
            exitBlock: {
                if (Factory.mixHash(state) == 246177400) {
                    state = 0x217912c3 ^ state;
                    int clickState;
                    // The comparison and the replacement value are both cast to byte, so the limit
                    // and the substitute id lie in -128 to 127. An id at or below the limit is
                    // used unchanged.
                    if (questId > (byte) (0x7b5e2ed5 ^ state)) {
                        if (Factory.mixHash(state) != 252051942) {
                            break exitBlock;
                        }
                        state = 0x610eb2a9 ^ state;
                        questId = (byte) (0x1a509c7c ^ state);
                        if (Factory.mixHash(state) != 50083196) {
                            break exitBlock;
                        }
                        clickState = 0x3acb3cee ^ state;
                    } else {
                        // The in-range branch moves to clickState through xorValues instead of an
                        // inline XOR. Both branches must yield a clickState that passes the check
                        // below for the click to happen.
                        clickState = xorValues(state, 1539673671);
                    }
                    DivContainer questListContainer = getQuestList(1397436469);
                    if (Factory.mixHash(clickState) == 254650245) {
                        state = 0xef77970 ^ clickState;
                        // Six equal rows; if the list's height is the 206 passed to ofSize in
                        // getQuestList, each row is about 34.33 tall.
                        double rowHeight = questListContainer.getHeight(1535918226) / 6.0;
                        if (Factory.mixHash(state) != 166905925) {
                            break exitBlock;
                        }
                        state = 0x7229a677 ^ state;
                        int clickX = (int) questListContainer.getCenterX(1160386210);
                        if (Factory.mixHash(state) != 46594921) {
                            break exitBlock;
                        }
                        clickState = 0x66d41926 ^ state;
                        // With a row height of 34.33, questId 1 gives initY + 34.33 - 17.17 =
                        // initY + 17.17, and questId 3 gives initY + 103 - 17.17 = initY + 85.83,
                        // the middle of the third row. The sum is truncated to int.
                        int clickY = (int) (questListContainer.getInitPosY(727694586) + (rowHeight * questId - rowHeight / 2.0));
                        if (Factory.mixHash(clickState) == 24743023) {
                            clickState = 0x1917345 ^ clickState;
                            Main.API.mouseClick(clickX, clickY);
                            if (Factory.mixHash(clickState) == 38801793) {
                                return;
                            }
                        }
                    }
                    while (true) {
                        if (Factory.mixHash(clickState) == 192256767
                                && Factory.mixHash(clickState) == (0x4b1e925c ^ clickState)) {
                            staticFlowKey = 0x6595ea80 ^ clickState;
                            if (Factory.mixHash(clickState) == 24743023
                                    && Factory.mixHash(clickState) == (0xf855c6e ^ clickState)) {
                                staticFlowKey = 0x3ad1b49c ^ clickState;
                                if (Factory.mixHash(clickState) == 254650245
                                        && Factory.mixHash(clickState) == (0x6794398a ^ clickState)) {
                                    flowKey = 0x6529ef10 ^ clickState;
                                    if (Factory.mixHash(clickState) == 38801793
                                            && Factory.mixHash(clickState) == (0xa299524 ^ clickState)) {
                                        flowKey = 0x4fc7510a ^ clickState;
                                        throw new IOException("double");
                                    }
                                }
                            }
                        }
                    }
                }
            }
            while (true) {
                if (Factory.mixHash(state) == 252051942 && Factory.mixHash(state) == (0x14da7837 ^ state)) {
                    staticFlowKey = 0x410a1d6a ^ state;
                    if (Factory.mixHash(state) == 46594921 && Factory.mixHash(state) == (0x3010eea7 ^ state)) {
                        staticFlowKey = 0x399b1a83 ^ state;
                        if (Factory.mixHash(state) == 166905925
                                && Factory.mixHash(state) == (0x73064b7 ^ state)) {
                            staticFlowKey = 0x7d228ae3 ^ state;
                            if (Factory.mixHash(state) == 50083196
                                    && Factory.mixHash(state) == (0x269a0aae ^ state)) {
                                flowKey = 0x44095e74 ^ state;
                                if (Factory.mixHash(state) == 246177400
                                        && Factory.mixHash(state) == (0x187b8821 ^ state)) {
                                    flowKey = 0x5f189a57 ^ state;
                                    throw new RuntimeException();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the quest list rectangle 8 right of the window's left edge and 305 below its top,
     * sized 238 by 206. For a 1920 by 1080 view the window starts at 540, 265, so the list starts
     * at 548, 570. The window is looked up again on each call.
     */
    private DivContainer getQuestList(int seed) {
        int state = 0x79d2f403 ^ (0x5d7c7a6 ^ (flowKey ^ seed));
        if (Factory.mixHash(state) == 209185538) {
            state = 0x112050a1 ^ state;
            DivContainer windowContainer = getWindowQuestGiver(714669613);
            if (Factory.mixHash(state) == 220812907) {
                state = 0x657eea5f ^ state;
                double leftX = windowContainer.getInitPosX(320102887) + 8.0;
                if (Factory.mixHash(state) == 238089974) {
                    state = 0x5ddb4c46 ^ state;
                    double topY = windowContainer.getInitPosY(727694586) + 305.0;
                    if (Factory.mixHash(state) == 200667005) {
                        // The same trailing seed is passed to every ofSize call in the class.
                        return DivContainer.ofSize(leftX, topY, 238.0, 206.0, 1707131745);
                    }
                }
            }
        }
        // Falling through every check lands in a loop that can only throw, so this getter returns
        // a rectangle only when the whole hash chain matched.
        while (true) {
            if (Factory.mixHash(state) == 200667005 && Factory.mixHash(state) == (0x45d1a765 ^ state)) {
                flowKey = 0x7efd6289 ^ state;
                if (Factory.mixHash(state) == 220812907 && Factory.mixHash(state) == (0x410e9625 ^ state)) {
                    staticFlowKey = 0x5593f6fe ^ state;
                    if (Factory.mixHash(state) == 209185538 && Factory.mixHash(state) == (0x4fef97f9 ^ state)) {
                        flowKey = 0x4da50ca8 ^ state;
                        if (Factory.mixHash(state) == 238089974
                                && Factory.mixHash(state) == (0x4f6dfe81 ^ state)) {
                            flowKey = 0x216d5259 ^ state;
                            throw new RuntimeException();
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the tab strip rectangle 8 right of the window's left edge and 35 below its top, sized
     * 813 by 21. For a 1920 by 1080 view that is 548, 300. Only changeTab reads it.
     */
    private DivContainer getTabs(int seed) {
        try {
            int hashValue = 0x682944bf ^ (0x488cc46 ^ (flowKey ^ seed));
            exitBlock: {
                if (Factory.mixHash(hashValue) == 160927629) {
                    int innerState = 0x4f3d668e ^ hashValue;
                    DivContainer windowContainer = getWindowQuestGiver(714669613);
                    if (Factory.mixHash(innerState) == 129352846) {
                        innerState = 0x7a5ee1e7 ^ innerState;
                        double leftX = windowContainer.getInitPosX(320102887) + 8.0;
                        if (Factory.mixHash(innerState) == 229179318) {
                            hashValue = 0x98e3bfb ^ innerState;
                            double topY = windowContainer.getInitPosY(727694586) + 35.0;
                            if (Factory.mixHash(hashValue) == 1355149) {
                                return DivContainer.ofSize(leftX, topY, 813.0, 21.0, 1707131745);
                            }
                            break exitBlock;
                        }
                    }
                    while (true) {
                        if (Factory.mixHash(innerState) == 129352846
                                && Factory.mixHash(innerState) == (0x60f38506 ^ innerState)) {
                            flowKey = 0x2b2d015c ^ innerState;
                            if (Factory.mixHash(innerState) == 166990833
                                    && Factory.mixHash(innerState) == (0x37d24ce9 ^ innerState)) {
                                staticFlowKey = 0x71aab496 ^ innerState;
                                if (Factory.mixHash(innerState) == 229179318
                                        && Factory.mixHash(innerState) == (0x121f23ac ^ innerState)) {
                                    flowKey = 0x2583a868 ^ innerState;
                                    throw new IOException();
                                }
                            }
                        }
                    }
                }
            }
            while (true) {
                if (Factory.mixHash(hashValue) == 1355149 && Factory.mixHash(hashValue) == (0x202c91ee ^ hashValue)) {
                    staticFlowKey = 0x23121d27 ^ hashValue;
                    if (Factory.mixHash(hashValue) == 160927629 && Factory.mixHash(hashValue) == (0x27cce175 ^ hashValue)) {
                        staticFlowKey = 0xad7e646 ^ hashValue;
                        throw new IOException("double");
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Places the accept button from the window's far corner: its right edge is 10 in from the
     * window's end X and its bottom is 35 up from the end Y, and it is 162 wide and 21 tall. If
     * the end positions are the start plus the 840 by 550 size, a 1920 by 1080 view gives a right
     * edge at 1370, a bottom at 780 and a top-left corner at 1208, 759.
     */
    private DivContainer getAcceptButton(int seed) {
        try {
            int stateValue = 0x6e586835 ^ (0x32e342b5 ^ (flowKey ^ seed));
            exitBlock: {
                if (Factory.mixHash(stateValue) == 47742282) {
                    int dimensionState = 0x534e5bd7 ^ stateValue;
                    DivContainer windowContainer = getWindowQuestGiver(714669613);
                    if (Factory.mixHash(dimensionState) == 173019255) {
                        dimensionState = 0x14117f90 ^ dimensionState;
                        double buttonRightX = windowContainer.getEndPosX(1362277778) - 10.0;
                        if (Factory.mixHash(dimensionState) == 24269807) {
                            dimensionState = 0x7ed1f546 ^ dimensionState;
                            double buttonBottomY = windowContainer.getEndPosY(402826307) - 35.0;
                            if (Factory.mixHash(dimensionState) == 74122742) {
                                stateValue = 0x2654b11e ^ dimensionState;
                                // The left edge is derived from the right edge, so the button
                                // keeps its 162 width when measured from either side.
                                double buttonLeftX = buttonRightX - 162.0;
                                if (Factory.mixHash(stateValue) == 250662143) {
                                    stateValue = 0x718d29eb ^ stateValue;
                                    // The top is the bottom minus 21, matching the height passed
                                    // to ofSize.
                                    double buttonTopY = buttonBottomY - 21.0;
                                    if (Factory.mixHash(stateValue) == 80975958) {
                                        return DivContainer.ofSize(buttonLeftX, buttonTopY, 162.0, 21.0, 1707131745);
                                    }
                                }
                                break exitBlock;
                            }
                        }
                    }
                    while (true) {
                        if (Factory.mixHash(dimensionState) == 24269807
                                && Factory.mixHash(dimensionState) == (0x5fecbc39 ^ dimensionState)) {
                            staticFlowKey = 0x2befa5b ^ dimensionState;
                            if (Factory.mixHash(dimensionState) == 74122742
                                    && Factory.mixHash(dimensionState) == (0x4626abb8 ^ dimensionState)) {
                                staticFlowKey = 0x2190b788 ^ dimensionState;
                                if (Factory.mixHash(dimensionState) == 173019255
                                        && Factory.mixHash(dimensionState) == (0x54fb94bc ^ dimensionState)) {
                                    flowKey = 0x27ac815c ^ dimensionState;
                                    throw new IOException("double");
                                }
                            }
                        }
                    }
                }
            }
            while (true) {
                if (Factory.mixHash(stateValue) == 250662143 && Factory.mixHash(stateValue) == (0x46238949 ^ stateValue)) {
                    flowKey = 0x1e21dbb0 ^ stateValue;
                    if (Factory.mixHash(stateValue) == 11052099 && Factory.mixHash(stateValue) == (0x2236ce8 ^ stateValue)) {
                        flowKey = 0x783d322e ^ stateValue;
                        if (Factory.mixHash(stateValue) == 47742282 && Factory.mixHash(stateValue) == (0x61e38ea ^ stateValue)) {
                            flowKey = 0x4981c1db ^ stateValue;
                            if (Factory.mixHash(stateValue) == 80975958
                                    && Factory.mixHash(stateValue) == (0x70d0dc7 ^ stateValue)) {
                                staticFlowKey = 0x17c2c9ed ^ stateValue;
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

    /**
     * Centres an 840 by 550 rectangle on the current view bounds. Every other rectangle in the
     * class is placed relative to this one, so a change here moves all click targets. For a 1920
     * by 1080 view the centre is 960, 540 and the top-left corner is 540, 265.
     */
    private DivContainer getWindowQuestGiver(int seed) {
        try {
            int state = 0x786214f5 ^ (0x35eaea31 ^ (flowKey ^ seed));
            exitBlock: {
                if (Factory.mixHash(state) == 158352792) {
                    int widthState = 0x7288db4a ^ state;
                    // The view bounds are read again for the height, so both reads reflect the
                    // state of gameScreenAPI at the moment this getter runs.
                    double width = gameScreenAPI.getViewBounds().getWidth();
                    if (Factory.mixHash(widthState) == 92858160) {
                        int heightState = 0x5837cf0d ^ widthState;
                        double height = gameScreenAPI.getViewBounds().getHeight();
                        if (Factory.mixHash(heightState) == 31170925) {
                            heightState = 0x757b4b2e ^ heightState;
                            double centerX = width / 2.0;
                            if (Factory.mixHash(heightState) == 12814975) {
                                int centerState = 0x7c59409d ^ heightState;
                                double centerY = height / 2.0;
                                if (Factory.mixHash(centerState) == 76413926) {
                                    state = 0x28f3e241 ^ centerState;
                                    // Half the 840 width, so the rectangle stays centred
                                    // horizontally.
                                    double leftX = centerX - 420.0;
                                    if (Factory.mixHash(state) == 103458231) {
                                        state = 0x5e33823c ^ state;
                                        // Half the 550 height, so the rectangle stays centred
                                        // vertically.
                                        double topY = centerY - 275.0;
                                        if (Factory.mixHash(state) == 103348140) {
                                            return DivContainer.ofSize(leftX, topY, 840.0, 550.0, 1707131745);
                                        }
                                    }
                                    break exitBlock;
                                }
                                while (Factory.mixHash(centerState) != 76413926
                                        || Factory.mixHash(centerState) != (0x27f76c3e ^ centerState)) {}
                                staticFlowKey = 0x2794f76a ^ centerState;
                                throw new RuntimeException("double");
                            }
                        }
                        while (true) {
                            if (Factory.mixHash(heightState) == 31170925
                                    && Factory.mixHash(heightState) == (0x15543766 ^ heightState)) {
                                flowKey = 0x3969f619 ^ heightState;
                                if (Factory.mixHash(heightState) == 12814975
                                        && Factory.mixHash(heightState) == (0x16e5f532 ^ heightState)) {
                                    flowKey = 0xb748968 ^ heightState;
                                    if (Factory.mixHash(heightState) == 87784864
                                            && Factory.mixHash(heightState) == (0x4149176f ^ heightState)) {
                                        staticFlowKey = 0x379b1479 ^ heightState;
                                        throw new RuntimeException("double");
                                    }
                                }
                            }
                        }
                    }
                    while (Factory.mixHash(widthState) != 92858160 || Factory.mixHash(widthState) != (0x643fcb32 ^ widthState)) {}
                    flowKey = 0x246c1395 ^ widthState;
                    throw new IllegalAccessException("double");
                }
            }
            while (true) {
                if (Factory.mixHash(state) == 158352792 && Factory.mixHash(state) == (0x2af2b4cf ^ state)) {
                    flowKey = 0x1b6324bf ^ state;
                    if (Factory.mixHash(state) == 103458231 && Factory.mixHash(state) == (0x73f0f58a ^ state)) {
                        staticFlowKey = 0x77c09bc4 ^ state;
                        if (Factory.mixHash(state) == 103348140
                                && Factory.mixHash(state) == (0x44d3db5c ^ state)) {
                            staticFlowKey = 0x16e6237f ^ state;
                            throw new IllegalAccessException();
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static String thisIsAInsaneEncryptionMethod(byte[] data, int key) {
        byte[] keyBytes = Integer.toString(key).getBytes();
        // placeholder key
        byte[] keyBytes2 = new byte[90];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (data[i] ^ keyBytes[i % keyBytes.length]);
            data[i] = (byte) (data[i] ^ keyBytes2[i % keyBytes2.length]);
        }
        return new String(data, StandardCharsets.UTF_16);
    }

    /**
     * Plain XOR, so the argument order does not affect the result.
     */
    private static int xorValues(int a, int b) {
        return b ^ a;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so nothing checks the throwable's type and a
        // checked exception passes through unchanged. The method never returns; the
        // RuntimeException return type only lets callers write throw sneakyThrow(t) so that the
        // compiler accepts the end of the method.
        throw (T) thrown;
    }
}
