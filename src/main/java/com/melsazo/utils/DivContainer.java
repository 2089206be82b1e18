/*
 * Models an axis-aligned rectangle whose bounds are rounded outward to whole numbers, and returns
 * its corners, size, center and random integer points inside it. Each method builds an int key
 * from a fixed constant, the per-instance instanceCode and, where present, its dc argument. It
 * computes its answer only when Factory.mixHash of that key equals a fixed value. The center,
 * random and text methods call the bound accessors with fixed literal arguments, so those literals
 * must stay matched to instanceCode. Checked exceptions raised inside leave through sneakyThrow
 * without being declared.
 */
package com.melsazo.utils;

import com.melsazo.ofus;

import eu.darkbot.api.game.other.Point;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import calvovo.Factory;

/**
 * Axis-aligned rectangle with helpers for its bounds, center and random points.
 * Every accessor derives a key from its int argument and only proceeds when
 * Factory.mixHash accepts that key; otherwise it spins forever.
 */
public class DivContainer {

    /**
     * Stored already rounded: the constructor floors the minimum values and ceils the maximum
     * values, so width and height always come out as whole numbers.
     */
    private double minX;
    private double minY;
    private double maxX;
    private double maxY;
    /**
     * Each instance gets its own unseeded generator, created in the constructor and read only by
     * getRandomX and getRandomY.
     */
    private Random random;

    /**
     * Shared by every instance: the static block sets it, each constructor reads it, and some loop
     * branches below overwrite it.
     */
    private static int code = 0;
    /**
     * Transient, so it is left out of serialized state; it is fixed from code at construction and
     * mixed into every accessor key.
     */
    private transient int instanceCode;
    /**
     * Holds thirteen slots, all filled by the static block before ofus.get is called.
     */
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
        // A Random built with a fixed seed returns the same first nextInt on every run, so code
        // gets the same value each time the class loads.
        code = 0x4d1fbce5 ^ new Random(-6311159978956416055L).nextInt();
    }

    public DivContainer(double initX, double initY, double endX, double endY, int dc) {
        // Copies code as it is right now; later writes to code do not reach this instance, only
        // instances built after them.
        instanceCode = 0x23bdf9c7 ^ code;
        // Rounding goes outward so the box never shrinks: bounds (1.5, 2.2) to (3.1, 4.0) become
        // (1, 2) to (4, 4).
        this.minX = Math.floor(initX);
        this.minY = Math.floor(initY);
        this.maxX = Math.ceil(endX);
        this.maxY = Math.ceil(endY);
        this.random = new Random();
    }

    /**
     * Converts an origin plus a size into two corners: ofSize(10, 20, 5, 8, dc) gives bounds
     * 10..15 and 20..28. A negative size is not checked and leaves an end below its start.
     */
    public static DivContainer ofSize(double initX, double initY, double width, double height, int dc) {
        try {
            // Mixes the static code rather than instanceCode, since no instance exists yet when
            // this factory runs.
            int key = 0x4bfa8712 ^ (0x55689833 ^ (code ^ dc));
            if (Factory.mixHash(key) == 74573077) {
                return new DivContainer(initX, initY, initX + width, initY + height, 1774436534);
            }
            // The loop never reassigns key, so every pass tests the same value; the inner branches
            // write code and then throw.
            while (true) {
                if (Factory.mixHash(key) == 74573077 && Factory.mixHash(key) == (0x98c06d9 ^ key)) {
                    code = 0x3cbf4184 ^ key;
                    if (Factory.mixHash(key) == 163758495 && Factory.mixHash(key) == (0x2023ed07 ^ key)) {
                        code = 0x200a90de ^ key;
                        throw new IOException();
                    }
                }
            }
        } catch (Throwable thrown) {
            // Wraps every throwable, checked ones included, and rethrows it unchanged; the throw
            // form ends the method without a return value under Java's flow rules.
            throw sneakyThrow(thrown);
        }
    }

    public double getInitPosX(int dc) {
        try {
            // The dc passed in must pair with instanceCode; internal callers always pass 320102887
            // here.
            int key = 0x5f5e895e ^ (0xd9da328 ^ (instanceCode ^ dc));
            if (Factory.mixHash(key) == 154358903) {
                return this.minX;
            }
            while (true) {
                if (Factory.mixHash(key) == 154358903 && Factory.mixHash(key) == (0x4a88279f ^ key)) {
                    // This branch writes instanceCode, so an instance can change its own key base
                    // and fail later checks for the same dc.
                    instanceCode = 0x204cbefc ^ key;
                    if (Factory.mixHash(key) == 222218893 && Factory.mixHash(key) == (0x29f61e91 ^ key)) {
                        code = 0x66c80652 ^ key;
                        throw new IllegalAccessException();
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public double getInitPosY(int dc) {
        try {
            // Internal callers always pass 727694586 here.
            int key = 0x5234863a ^ (0x53c7b3df ^ (instanceCode ^ dc));
            if (Factory.mixHash(key) == 109852640) {
                return this.minY;
            }
            while (true) {
                if (Factory.mixHash(key) == 109852640 && Factory.mixHash(key) == (0x4676dbe7 ^ key)) {
                    code = 0x7c4762d1 ^ key;
                    if (Factory.mixHash(key) == 45938287 && Factory.mixHash(key) == (0x7a35d32e ^ key)) {
                        code = 0x111465f4 ^ key;
                        throw new IOException();
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public double getEndPosX(int dc) {
        // There is no try block because the only exception this method throws is unchecked.
        int key = 0x4f6612ec ^ (0x11e69960 ^ (instanceCode ^ dc));
        if (Factory.mixHash(key) == 42144304) {
            return this.maxX;
        }
        while (true) {
            // The first test expects a different hash value from the early return above, even
            // though key is the same.
            if (Factory.mixHash(key) == 254908339 && Factory.mixHash(key) == (0x48048ce ^ key)) {
                code = 0x35d46355 ^ key;
                if (Factory.mixHash(key) == 42144304 && Factory.mixHash(key) == (0x45aa160e ^ key)) {
                    code = 0x42c86db1 ^ key;
                    throw new RuntimeException();
                }
            }
        }
    }

    public double getEndPosY(int dc) {
        // Internal callers always pass 402826307, as in toString.
        int key = 0x31a81416 ^ (0x5891043b ^ (instanceCode ^ dc));
        if (Factory.mixHash(key) == 133950306) {
            return this.maxY;
        }
        while (true) {
            if (Factory.mixHash(key) == 97307018 && Factory.mixHash(key) == (0x1f7ccb1 ^ key)) {
                instanceCode = 0x5352e2e9 ^ key;
                if (Factory.mixHash(key) == 133950306 && Factory.mixHash(key) == (0x6bc1d1ec ^ key)) {
                    code = 0x4705a85d ^ key;
                    throw new RuntimeException();
                }
            }
        }
    }

    public double getWidth(int dc) {
        // Internal callers always pass 597239756.
        int key = 0x75c2f773 ^ (0x47a6a3a ^ (instanceCode ^ dc));
        if (Factory.mixHash(key) == 201268392) {
            // Both bounds are whole numbers, so the difference is whole: a box built from 1.5 to
            // 3.1 gives 4 - 1 = 3.
            return this.maxX - this.minX;
        }
        while (true) {
            if (Factory.mixHash(key) == 201268392 && Factory.mixHash(key) == (0x7482c41a ^ key)) {
                code = 0x62d47051 ^ key;
                if (Factory.mixHash(key) == 107002148 && Factory.mixHash(key) == (0x6078a7cc ^ key)) {
                    instanceCode = 0x483b1497 ^ key;
                    throw new RuntimeException();
                }
            }
        }
    }

    public double getHeight(int dc) {
        // Internal callers always pass 1535918226.
        int key = 0x1403ce40 ^ (0x388d127 ^ (instanceCode ^ dc));
        if (Factory.mixHash(key) == 262546225) {
            // Negative when the box was built with end below start, which matters to getRandomY.
            return this.maxY - this.minY;
        }
        while (true) {
            if (Factory.mixHash(key) == 262546225 && Factory.mixHash(key) == (0x453688a8 ^ key)) {
                code = 0x6cfa6387 ^ key;
                if (Factory.mixHash(key) == 164504457 && Factory.mixHash(key) == (0x5518a80b ^ key)) {
                    instanceCode = 0x28ee4eaf ^ key;
                    throw new RuntimeException();
                }
            }
        }
    }

    /**
     * Example: bounds 1 and 4 give 3 / 2.0 + 1 = 2.5, so the center can fall on a half unit.
     */
    public double getCenterX(int dc) {
        try {
            int key = 0x21c9f7ed ^ (0x7dfd550 ^ (instanceCode ^ dc));
            if (Factory.mixHash(key) == 182866432) {
                // Both nested calls must pass their own key checks with these literals, or this
                // call stalls in the callee's loop.
                return this.getWidth(597239756) / 2.0 + this.getInitPosX(320102887);
            }
            while (true) {
                if (Factory.mixHash(key) == 29975002 && Factory.mixHash(key) == (0x3ff0eb97 ^ key)) {
                    code = 0xf6142b2 ^ key;
                    if (Factory.mixHash(key) == 182866432 && Factory.mixHash(key) == (0x27c46bbd ^ key)) {
                        instanceCode = 0x72146e15 ^ key;
                        throw new IllegalAccessException();
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public double getRandomX(int dc) {
        try {
            // getRandomPoint always passes 544173773 here.
            int key = 0x2d657ef ^ (0x70631564 ^ (instanceCode ^ dc));
            if (Factory.mixHash(key) == 204002229) {
                // nextInt(width) yields 0 to width - 1, so with bounds 1 and 4 the results are 1,
                // 2 or 3 and maxX itself is never drawn. A width of zero or less makes nextInt
                // throw IllegalArgumentException, which is rethrown through sneakyThrow.
                return random.nextInt((int) this.getWidth(597239756)) + this.getInitPosX(320102887);
            }
            while (true) {
                if (Factory.mixHash(key) == 204002229 && Factory.mixHash(key) == (0x1dd6892f ^ key)) {
                    code = 0x3c12eae8 ^ key;
                    if (Factory.mixHash(key) == 188773910 && Factory.mixHash(key) == (0x7c00cf31 ^ key)) {
                        instanceCode = 0x69c21d6d ^ key;
                        throw new IllegalAccessException();
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public double getCenterY(int dc) {
        try {
            int key = 0x36ff35f9 ^ (0x3a5c419 ^ (instanceCode ^ dc));
            if (Factory.mixHash(key) == 10735099) {
                // Example: bounds 2 and 4 give 2 / 2.0 + 2 = 3.0.
                return this.getHeight(1535918226) / 2.0 + this.getInitPosY(727694586);
            }
            while (true) {
                if (Factory.mixHash(key) == 10735099 && Factory.mixHash(key) == (0x7d3f120c ^ key)) {
                    instanceCode = 0x490a727e ^ key;
                    if (Factory.mixHash(key) == 229706185 && Factory.mixHash(key) == (0x1b675e03 ^ key)) {
                        instanceCode = 0x6c68fcf0 ^ key;
                        throw new IllegalAccessException();
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public double getRandomY(int dc) {
        try {
            int key = 0x3a1d483a ^ (0xe8e5599 ^ (instanceCode ^ dc));
            if (Factory.mixHash(key) == 65879269) {
                // Same range rule as getRandomX: the result lies in minY to maxY - 1, and the box
                // needs a height of at least one.
                return random.nextInt((int) this.getHeight(1535918226)) + this.getInitPosY(727694586);
            }
            while (true) {
                if (Factory.mixHash(key) == 13542391 && Factory.mixHash(key) == (0x59ab9c6c ^ key)) {
                    code = 0x5524e6e ^ key;
                    if (Factory.mixHash(key) == 65879269 && Factory.mixHash(key) == (0x65ba9482 ^ key)) {
                        code = 0x24b104d6 ^ key;
                        throw new IllegalAccessException();
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Point getCenterPoint() {
        try {
            // Takes no dc, so its key depends only on instanceCode.
            int key = 0x42d128a5 ^ (0x49c5658c ^ instanceCode);
            if (Factory.mixHash(key) == 152660559) {
                // The fixed literals must open getCenterX and getCenterY, which in turn must open
                // the width, height and start accessors.
                return Point.of(this.getCenterX(1160386210), this.getCenterY(1772540163));
            }
            while (true) {
                if (Factory.mixHash(key) == 214284793 && Factory.mixHash(key) == (0x70278cc ^ key)) {
                    instanceCode = 0x14ac16d7 ^ key;
                    if (Factory.mixHash(key) == 152660559 && Factory.mixHash(key) == (0x41ba1e06 ^ key)) {
                        instanceCode = 0x479cb644 ^ key;
                        throw new IllegalAccessException();
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Point getRandomPoint(int dc) {
        try {
            int key = 0x6298d00f ^ (0x2df87045 ^ (instanceCode ^ dc));
            if (Factory.mixHash(key) == 228545360) {
                // Draws X and Y independently, so each integer point in the half-open box is
                // equally likely.
                return Point.of(this.getRandomX(544173773), this.getRandomY(1393862820));
            }
            while (true) {
                if (Factory.mixHash(key) == 228545360 && Factory.mixHash(key) == (0xaf203ff ^ key)) {
                    code = 0x4583002 ^ key;
                    if (Factory.mixHash(key) == 84773946 && Factory.mixHash(key) == (0x4b861ba2 ^ key)) {
                        code = 0x4ded39a8 ^ key;
                        throw new IOException();
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String toString() {
        try {
            // Like getCenterPoint, this key depends only on instanceCode because toString takes no
            // argument.
            int key = 0x576d532f ^ (0x2f44adab ^ instanceCode);
            // Labelled so a failed check part way through can break straight out to the loop after
            // the block.
            flow: {
                if (Factory.mixHash(key) == 112145126) {
                    // Each step derives the next key by XOR from the previous one and checks it
                    // before reading one more value, so the checks must pass in this exact order.
                    int stepKey = 0x4a0c26a7 ^ key;
                    DivContainer initXSource = this;
                    if (Factory.mixHash(stepKey) == 101147186) {
                        stepKey = 0x689114d5 ^ stepKey;
                        double initPosX = initXSource.getInitPosX(320102887);
                        DivContainer initYSource = this;
                        if (Factory.mixHash(stepKey) == 108521799) {
                            // Reassigns key itself, so the trailing loop after the block tests
                            // this derived value rather than the starting key.
                            key = 0x46632bfa ^ stepKey;
                            double initPosY = initYSource.getInitPosY(727694586);
                            DivContainer endXSource = this;
                            if (Factory.mixHash(key) != 218293920) {
                                // Exits the labelled block and skips the remaining reads.
                                break flow;
                            }
                            stepKey = 0x5f0f16e5 ^ key;
                            double endPosX = endXSource.getEndPosX(1362277778);
                            DivContainer endYSource = this;
                            if (Factory.mixHash(stepKey) == 219951799) {
                                int endYKey = 0x6670ebdc ^ stepKey;
                                double endPosY = endYSource.getEndPosY(402826307);
                                DivContainer widthSource = this;
                                if (Factory.mixHash(endYKey) != 206906810) {
                                    // Waits until both hash tests hold on endYKey, and only then
                                    // writes code and throws.
                                    while (Factory.mixHash(endYKey) != 206906810
                                            || Factory.mixHash(endYKey) != (0x46db9267 ^ endYKey)) {}
                                    code = 0x2641e328 ^ endYKey;
                                    throw new IllegalAccessException("double");
                                }
                                // Derived from endYKey; each key builds on the one before it.
                                int widthKey = 0x4594604d ^ endYKey;
                                double width = widthSource.getWidth(597239756);
                                DivContainer heightSource = this;
                                if (Factory.mixHash(widthKey) != 85387960) {
                                    while (Factory.mixHash(widthKey) != 85387960
                                            || Factory.mixHash(widthKey) != (0x6a558e2b ^ widthKey)) {}
                                    instanceCode = 0x41e2f404 ^ widthKey;
                                    throw new IOException("double");
                                }
                                stepKey = 0x2878b935 ^ widthKey;
                                // Height is read during the concatenation instead of into a local
                                // first, so it is the last accessor called.
                                String s = "Container{initX=" + initPosX + ", initY=" + initPosY + ", endX=" + endPosX
                                        + ", endY=" + endPosY + ", width=" + width + ", height="
                                        + heightSource.getHeight(1535918226) + "}";
                                // The string is built before this final check, yet it is returned
                                // only when the check passes; otherwise control falls into the
                                // loop below.
                                if (Factory.mixHash(stepKey) == 116081865) {
                                    return s;
                                }
                            }
                        }
                    }
                    // Reached when any nested check from the second step to the last one fails;
                    // stepKey holds whichever value was set last.
                    while (true) {
                        if (Factory.mixHash(stepKey) == 108521799
                                && Factory.mixHash(stepKey) == (0x6f78bac4 ^ stepKey)) {
                            instanceCode = 0x5b04ce60 ^ stepKey;
                            if (Factory.mixHash(stepKey) == 101147186
                                    && Factory.mixHash(stepKey) == (0x6c2a9a38 ^ stepKey)) {
                                code = 0x75841ac4 ^ stepKey;
                                if (Factory.mixHash(stepKey) == 116081865
                                        && Factory.mixHash(stepKey) == (0x56e9c86d ^ stepKey)) {
                                    instanceCode = 0x6fb2abfb ^ stepKey;
                                    if (Factory.mixHash(stepKey) == 219951799
                                            && Factory.mixHash(stepKey) == (0x471cb8a9 ^ stepKey)) {
                                        code = 0x65767344 ^ stepKey;
                                        if (Factory.mixHash(stepKey) == 6170305
                                                && Factory.mixHash(stepKey) == (0x31eea079 ^ stepKey)) {
                                            instanceCode = 0x1c4ac845 ^ stepKey;
                                            throw new IOException();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when the first check fails or when the break above runs, and it tests key as
            // it stands at that moment.
            while (true) {
                if (Factory.mixHash(key) == 218293920 && Factory.mixHash(key) == (0x191de1c1 ^ key)) {
                    code = 0x22916e4d ^ key;
                    if (Factory.mixHash(key) == 112145126 && Factory.mixHash(key) == (0x51b9206b ^ key)) {
                        code = 0x6c2cb950 ^ key;
                        throw new IllegalAccessException("double");
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Turns a byte array into text. Each byte is XORed with the decimal digits of xor, repeating,
     * and with the key bytes, repeating. The array passed in is changed in place.
     */
    private static String thisIsAInsaneEncryptionMethod(byte[] data, int xor) {
        // Uses the platform default charset, so the digit bytes depend on the running system.
        byte[] seedBytes = Integer.toString(xor).getBytes();
        // placeholder key
        byte[] key = "KEY_PLACEHOLDER".getBytes(StandardCharsets.US_ASCII);
        for (int i = 0; i < data.length; i++) {
            // Using the index modulo each array's length repeats the shorter sequence across all
            // of data. For example, xor 42 gives two seed bytes that alternate.
            data[i] ^= seedBytes[i % seedBytes.length];
            data[i] ^= key[i % key.length];
        }
        // UTF-16 reads two bytes per character and treats them as big-endian unless a byte-order
        // mark comes first.
        return new String(data, StandardCharsets.UTF_16);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as an unchecked type, so callers need no throws clause;
        // the method never returns normally.
        throw (T) thrown;
    }
}
