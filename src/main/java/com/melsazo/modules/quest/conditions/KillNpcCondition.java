/*
 * Defines a quest condition that reports an NPC id by reading an int from game memory at the
 * address of the wrapped condition. getNpcId forms a key from stateMask and the caller's mode, and
 * reaches the read only when Factory.mixHash of that key matches a constant. On success it wraps
 * the value in an Optional. On a read exception it may return empty or throw. The static seedKey,
 * set once in the static block, feeds every instance's stateMask, and some branches overwrite both
 * fields.
 */
package com.melsazo.modules.quest.conditions;

import com.melsazo.ofus;
import com.github.manolo8.darkbot.Main;

import eu.darkbot.api.managers.QuestAPI;

import java.nio.charset.StandardCharsets;
import java.util.Optional;
import java.util.Random;

import calvovo.Factory;

public class KillNpcCondition extends BaseCondition {
   /**
    * Set from seedKey in the constructor and XORed with each mode argument to form the per-call
    * key.
    */
   private transient int stateMask;
   /**
    * Shared by all instances, so a change made inside getNpcId alters the stateMask of instances
    * constructed afterwards.
    */
   private static int seedKey = 0;
   private static String[] decoys = new String[15];
   static {
      decoys[0] = "";
      decoys[1] = "";
      decoys[2] = "";
      decoys[3] = "";
      decoys[4] = "";
      decoys[5] = "";
      decoys[6] = "";
      decoys[7] = "";
      decoys[8] = "";
      decoys[9] = "";
      decoys[10] = "";
      decoys[11] = "";
      decoys[12] = "";
      decoys[13] = "";
      decoys[14] = "";
      ofus.get("");
      // A Random with a fixed seed returns the same first nextInt on every run, so seedKey is the
      // same each time the class initializes.
      seedKey = 0x3ff1656f ^ new Random(-2029250850700614679L).nextInt();
   }

   public KillNpcCondition(QuestAPI.Requirement requirement, int key) {
      super(requirement, 358746429);
      this.stateMask = 0x8f10ed6 ^ seedKey;
   }

   public Optional<Integer> getNpcId(int mode) {
      try {
         // XOR is reversible, so for a given stateMask exactly one mode value produces any
         // particular key.
         int key = 0x3f9e18e1 ^ (0x3287c23d ^ (stateMask ^ mode));
         checked: {
            // When this check fails, control skips the read entirely and goes to the trailing
            // loop.
            if (Factory.mixHash(key) == 256836052) {
               int readKey = 0x10244d4d ^ key;
               read: {
                  try {
                     // Reads the NPC id at the obfuscated offset of the condition object
                     int npcId = Main.API.readInt(getCondition(1089405521).getAddress(),
                             (short) (0x29577bc1 ^ readKey));
                     // A mismatch leaves the read block without returning and runs the code that
                     // sets seedKey and throws IllegalAccessException.
                     if (Factory.mixHash(readKey) != 1660810) {
                        break read;
                     }
                     // readKey changes between checks, so the success return depends on both
                     // checks passing in sequence.
                     readKey = 0x1a86f4f0 ^ readKey;
                     Optional<Integer> result = Optional.of(npcId);
                     if (Factory.mixHash(readKey) == 73807271) {
                        readKey = 0x16e48ce6 ^ readKey;
                        return result;
                     }
                  } catch (Exception e) {
                     // On any failure of the read, the rotated readKey chooses one of two XOR
                     // constants for the new key, and any other value raises a RuntimeException.
                     switch (Factory.rotateLeft3(readKey)) {
                        case -1634959927:
                           key = 0x2da44dea ^ readKey;
                           break;
                        case 1253825097:
                           key = 0x3722b91a ^ readKey;
                           break;
                        default:
                           throw new RuntimeException("");
                     }
                     // Returns empty only if the new key passes this check. Otherwise control
                     // breaks to the trailing loop.
                     if (Factory.mixHash(key) == 184825589) {
                        return Optional.empty();
                     }
                     break checked;
                  }
                  while (Factory.mixHash(readKey) != 73807271
                          || Factory.mixHash(readKey) != (0x3414509c ^ readKey)) {}
                  seedKey = 0x464a5b47 ^ readKey;
                  throw new IllegalAccessException("");
               }
               while (true) {
                  if (Factory.mixHash(readKey) == 189441065
                          && Factory.mixHash(readKey) == (0x45eac951 ^ readKey)) {
                     seedKey = 0x7fd55416 ^ readKey;
                     if (Factory.mixHash(readKey) == 1660810
                             && Factory.mixHash(readKey) == (0x4a8657c6 ^ readKey)) {
                        stateMask = 0x6859b858 ^ readKey;
                        throw new IllegalAccessException("");
                     }
                  }
               }
            }
         }
         while (true) {
            if (Factory.mixHash(key) == 256836052 && Factory.mixHash(key) == (0x3c67e33 ^ key)) {
               stateMask = 0x37c6dcaa ^ key;
               if (Factory.mixHash(key) == 184825589 && Factory.mixHash(key) == (0x56df444a ^ key)) {
                  seedKey = 0x1cf40e1f ^ key;
                  if (Factory.mixHash(key) == 135697341
                          && Factory.mixHash(key) == (0x3d81d3a1 ^ key)) {
                     seedKey = 0x55a4990b ^ key;
                     throw new IllegalAccessException();
                  }
               }
            }
         }
      } catch (Throwable undeclared) {
         // Checked exceptions such as IllegalAccessException leave the method undeclared this way.
         // The result of sneakyThrow is never produced, because it always throws.
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * XORs the array in place, byte i against the digit character i modulo the length of key's
    * decimal text. For example, key 42 yields '4' and '2', alternating. The caller's array is
    * therefore altered.
    */
   private static String xorDecrypt(byte[] encryptedData, int key) {
      byte[] keyBytes = Integer.toString(key).getBytes();
      byte[] dynamicVector = new byte[15];
      dynamicVector[0] = 0;
      dynamicVector[1] = 0;
      dynamicVector[2] = 0;
      dynamicVector[3] = 0;
      dynamicVector[4] = 0;
      dynamicVector[5] = 0;
      dynamicVector[6] = 0;
      dynamicVector[7] = 0;
      dynamicVector[8] = 0;
      dynamicVector[9] = 0;
      dynamicVector[10] = 0;
      dynamicVector[11] = 0;
      dynamicVector[12] = 0;
      dynamicVector[13] = 0;
      dynamicVector[14] = 0;

      for (int i = 0; i < encryptedData.length; i++) {
         encryptedData[i] = (byte)(encryptedData[i] ^ keyBytes[i % keyBytes.length]);
         encryptedData[i] = (byte)(encryptedData[i] ^ dynamicVector[i % dynamicVector.length]);
      }

      // UTF-16 decoding pairs the bytes into characters, and a leading byte-order mark, if
      // present, selects the endianness.
      return new String(encryptedData, StandardCharsets.UTF_16);
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable propagates unchanged and
      // needs no throws clause at the call site.
      throw (T) thrown;
   }
}
