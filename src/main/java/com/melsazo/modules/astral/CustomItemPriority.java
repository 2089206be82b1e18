/*
 * Holds the settings read under the "astral.custom_item_priority" key: an on/off flag and a table
 * of ItemInfo entries keyed by string. A static initializer fills an 18-slot string array, calls
 * ofus.get and derives a static seed. Each constructor derives its starting state and instanceKey
 * from that seed and runs a switch on Factory.mixHash before setting the defaults.
 */
package com.melsazo.modules.astral;

import com.melsazo.ofus;

import eu.darkbot.api.config.annotations.Configuration;
import eu.darkbot.api.config.annotations.Option;
import eu.darkbot.api.config.annotations.Table;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import calvovo.Factory;

@Configuration("astral.custom_item_priority")
public class CustomItemPriority {


    @Option("general.enabled")
    public boolean active;

    /**
     * The constructor starts this as an empty HashMap, so it is non-null once construction
     * returns.
     */
    @Option
    @Table
    public Map<String, ItemInfo> itemInfos;

    /**
     * Written only by the static initializer, which the JVM runs before any constructor reads it.
     */
    private static int seed = 0;

    private transient int instanceKey;

	private static String[] placeholders = new String[18];
	static {
	placeholders[0] = "";
	placeholders[1] = "";
	placeholders[2] = "";
	placeholders[3] = "";
	placeholders[4] = "";
	placeholders[5] = "";
	placeholders[6] = "";
	placeholders[7] = "";
	placeholders[8] = "";
	placeholders[9] = "";
	placeholders[10] = "";
	placeholders[11] = "";
	placeholders[12] = "";
	placeholders[13] = "";
	placeholders[14] = "";
	placeholders[15] = "";
	placeholders[16] = "";
	placeholders[17] = "";
	ofus.get("");
	// The Random has a constant seed, so nextInt and therefore seed come out the same on every
	// class load.
	seed = 0x4001e106 ^ new Random(8601176592057331013L).nextInt();
	}
    public CustomItemPriority() {
        try {
            // Depends only on seed, so every instance starts in the same state.
            int state = 0x1d0405ee ^ (0x32f5e78f ^ (0x652a28a0 ^ seed));
            instanceKey = 0x1d68f4b9 ^ seed;
            // State dispatch: unknown states abort construction
            while (true) {
                // Cases 229100266 and 1741196258 leave the switch and reach the defaults, the
                // first after XORing state; unlisted hashes throw.
                switch (Factory.mixHash(state)) {
                    case 229100266:
                        state = 0x32274044 ^ state;
                        break;
                    case 1091963583:
                        continue;
                    case 1741196258:
                        break;
                    default:
                        throw new IOException();
                }
                active = false;
                itemInfos = new HashMap<>();
                return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

	/**
	 * Modifies buf in place, XORing each byte with seed's decimal digits in turn, e.g. seed 12
	 * gives '1','2','1',… for positions 0,1,2, then with extra, and decodes the result as UTF-16.
	 */
	private static String decrypt(byte[] buf, int seed) {
		byte[] seedBytes = Integer.toString(seed).getBytes();
		// key bytes go here
		byte[] extra = new byte[44];
		for (int i = 0; i < buf.length; i++) {
			buf[i] = (byte)(buf[i] ^ seedBytes[i % seedBytes.length]);
			buf[i] = (byte)(buf[i] ^ extra[i % extra.length]);
		}
		return new String(buf, StandardCharsets.UTF_16);
	}

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged.
        throw (T) thrown;
    }

}
