package calvovo;

public class Factory {
    /**
     * Получить mix-хеш. <br>
     * Исходное число умножается на 31 и сдвигается вправо на 4 бита (беззнаково), берётся остаток от деления на исходное число, и результат XOR-ится с (исходное число беззнаковым сдвигом вправо на 16 бит). <br>
     * Если исходное число - 0, то возвращается 0.
     * @param in исходное число
     * @return mix-хеш
     */
    public static int mixHash(int in) {
        // Zero would make the remainder below divide by zero and throw ArithmeticException.
        if (in == 0) {
            return 0;
        }
        // The unsigned shift keeps the dividend non-negative, so the remainder stays below |in|.
        // For example, 16 gives 496>>>4=31, and 31%16=15.
        return (((31 * in >>> 4) % in) ^ (in >>> 16));
    }

    /**
     * Сдвинуть число влево на 3 бита и объединить (OR) со старшими тремя битами, сдвинутыми арифметически вправо на 29 бит
     * (при установленном знаковом бите старшие биты заполняются единицами).
     * @param in исходное число
     * @return результат
     */
    public static int rotateLeft3(int in) {
        // << binds tighter than &, so this masks the top three bits. For example, 0x20000001 gives
        // 1 here and 0x9 overall.
        int signBits = (in & 0b111 << 29) >> 29;
        return signBits | in << 3;
    }
}
