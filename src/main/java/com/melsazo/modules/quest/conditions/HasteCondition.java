/*
 * Quest condition whose getTime reads a string from the client at its condition's address. A
 * static key set at class load is masked into each instance's key, and getTime unmasks it to pass
 * a hash guard and to derive the string's length.
 */
package com.melsazo.modules.quest.conditions;

import com.melsazo.ofus;
import com.github.manolo8.darkbot.Main;

import eu.darkbot.api.managers.QuestAPI;

import java.nio.charset.StandardCharsets;
import java.util.Random;

import calvovo.Factory;

public class HasteCondition extends BaseCondition {

    private static int staticKey = 0;

    private transient int maskedKey;

    private static String[] placeholders = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};

    static {
        // called for its side effect only; the result is not used
        ofus.get("");
        staticKey = 0x2fe5a75e ^ new Random(-6603954242992895990L).nextInt();
    }

    public HasteCondition(QuestAPI.Requirement requirement, int key) {
        super(requirement, 358746429);
        // Depends on staticKey from the static block, which class initialization runs before any
        // constructor.
        this.maskedKey = 0x6cba542d ^ staticKey;
    }

    public String getTime() {
        int dmKey = 0x339008b ^ (0x2a7d1ed9 ^ maskedKey);
        if (Factory.mixHash(dmKey) == 56881337) {
            // The length comes from dmKey mixed with constants and cast to short, so only its low
            // 16 bits count.
            return Main.API.readString(getCondition(1089405521).getAddress(), (short) (0x560ba285 ^ (0x1a19d3e8 ^ dmKey)));
        }
        // spins until the guard values match; only leaves by throwing
        while (true) {
            if (Factory.mixHash(dmKey) == 56881337 && Factory.mixHash(dmKey) == (0x654292e5 ^ dmKey)) {
                staticKey = 0x8eed078 ^ dmKey;
                if (Factory.mixHash(dmKey) == 112648178 && Factory.mixHash(dmKey) == (0x13a0c0e ^ dmKey)) {
                    staticKey = 0x77fff915 ^ dmKey;
                    throw new RuntimeException();
                }
            }
        }
    }

    /**
     * XORs the array in place with id's decimal digits, cycling (id 42 gives '4','2','4',...),
     * then decodes it as UTF-16, so an empty array yields an empty string.
     */
    private static String thisIsAInsaneEncryptionMethod(byte[] encryptedByteArray, int id) {
        byte[] the_key = Integer.toString(id).getBytes();
        // placeholder mask
        byte[] mask = new byte[86];
        for (int i = 0; i < encryptedByteArray.length; i++) {
            int keyIdx = i % the_key.length;
            int the_xorKey = i % mask.length;

            encryptedByteArray[i] ^= the_key[keyIdx];
            encryptedByteArray[i] ^= mask[the_xorKey];
        }

        return new String(encryptedByteArray, StandardCharsets.UTF_16);
    }
}
