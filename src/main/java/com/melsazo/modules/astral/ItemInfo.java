/*
 * Holds one configurable item priority, bound to a settings key by the configuration annotations.
 * A static block calls ofus.get and sets randomKey from a Random with a fixed seed, so it gets the
 * same value on every run. The constructor loops on Factory.mixHash of a fixed state, then stores
 * the priority. If the hash matches no case, it throws IllegalAccessException, which rethrow
 * passes on unchecked.
 */
package com.melsazo.modules.astral;

import com.melsazo.ofus;

import eu.darkbot.api.config.annotations.Configuration;
import eu.darkbot.api.config.annotations.Option;

import java.nio.charset.StandardCharsets;
import java.util.Random;

import calvovo.Factory;

@Configuration("astral.item_table")
public class ItemInfo {

    private static int randomKey = 0;
    /**
     * Marked transient, so Java serialization skips it; the constructor sets it from randomKey.
     */
    private transient int derivedKey;

    static {
        ofus.get("");
        randomKey = 0x4500adc2 ^ new Random(7192343972328292300L).nextInt();
    }



    private static String[] padding = new String[19];
    static {
        padding[0] = "";
        padding[1] = "";
        padding[2] = "";
        padding[3] = "";
        padding[4] = "";
        padding[5] = "";
        padding[6] = "";
        padding[7] = "";
        padding[8] = "";
        padding[9] = "";
        padding[10] = "";
        padding[11] = "";
        padding[12] = "";
        padding[13] = "";
        padding[14] = "";
        padding[15] = "";
        padding[16] = "";
        padding[17] = "";
        padding[18] = "";
    }

    //The config priority for this item.
    @Option("astral.portal_table.priority")
    public int priority;

    public ItemInfo(int priority, int seed) {
        try {
            int state = 0x7ae17ad9 ^ 0x4fa51680;
            while (true) {
                // Flow state from the factory decides whether construction may proceed
                switch (Factory.mixHash(state)) {
                    // This case and 1937087647 only leave the switch, so construction goes on
                    // below.
                    case 120890536:
                        {
                            break;
                        }
                    // Since state never changes, continuing re-hashes the same value and this case
                    // never leaves the loop.
                    case 882841916:
                        continue;
                    case 1937087647:
                        break;
                    default:
                        throw new IllegalAccessException();
                }
                int value = 0x5aa9d8ec ^ (0x268be6e1 ^ (0x58227e9 ^ randomKey ^ seed));
                derivedKey = 0x7ad850f6 ^ randomKey;
                value = 0x543bfd92 ^ xor(value, 684557492);
                this.priority = priority;
                value = 0x33324031 ^ value;
                return;
            }
        } catch (Throwable thrown) {
            // Any failure, checked or not, is thrown again as the same throwable.
            throw rethrow(thrown);
        }
    }
    private static String thisIsAInsaneEncryptionMethod(byte[] data, int key) {byte[] keyBytes = Integer.toString(key).getBytes();byte[] mask = "STRING_KEY_PLACEHOLDER".getBytes(StandardCharsets.US_ASCII);for (int i = 0; i < data.length; i++) { data[i] ^= keyBytes[i % keyBytes.length];  data[i] ^= mask[i %   mask.length]; }return new String(data,StandardCharsets.UTF_16);}
    private static int xor(int a, int b) { return a^b; }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the throwable leaves unchanged; the return type lets callers
        // write throw rethrow(...).
        throw (T) thrown;
    }

}
