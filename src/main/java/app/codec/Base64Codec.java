package app.codec;

import java.util.Arrays;

public final class Base64Codec {
    /**
     * Indexed by ASCII code and holds each char's 6-bit value, or -1 for chars outside the
     * alphabet. Despite its name, decode reads it.
     */
    public static final byte[] encodeTable = new byte[128];
    /**
     * The 64-char alphabet A-Z, a-z, 0-9, '+', '/', indexed by 6-bit value. Despite its name,
     * encode reads it.
     */
    public static final char[] decodeTable = new char[64];

    static {
        // Must run before the ranges below, so every slot they leave, '=' included, stays -1 for
        // isBase64Char.
        Arrays.fill(encodeTable, (byte) -1);

        // 'A'..'Z' map to 0..25, so 'C' (67) maps to 2.
        for (int i = 90; i >= 65; i--) {
            encodeTable[i] = (byte) (i - 65);
        }

        for (int i = 122; i >= 97; i--) {
            encodeTable[i] = (byte) (i - 97 + 26);
        }

        for (int i = 57; i >= 48; i--) {
            encodeTable[i] = (byte) (i - 48 + 52);
        }

        encodeTable[43] = 62;
        encodeTable[47] = 63;

        for (int i = 0; i <= 25; i++) {
            decodeTable[i] = (char) ('A' + i);
        }

        for (int i = 26, j = 0; i <= 51; i++, j++) {
            decodeTable[i] = (char) ('a' + j);
        }

        for (int i = 52, j = 0; i <= 61; i++, j++) {
            decodeTable[i] = (char) ('0' + j);
        }

        decodeTable[62] = 43;
        decodeTable[63] = 47;
    }

    /**
     * Null gives null and an empty array gives "". Output is always 4 * ceil(n / 3) chars, padded
     * with '=', so 4 bytes become 8 chars ending in "==".
     */
    public static String encode(byte[] original) {
        if (original == null) return null;

        int length = 8 * original.length;
        if (length == 0) return "";

        // Leftover bits are 0, 8 or 16, meaning zero, one or two bytes that do not fill a 3-byte
        // group.
        int remaining = length % 24; // 0, 8, 16
        int main = length / 24;

        char[] out = new char[remaining != 0 ? (main + 1) * 4 : main * 4];
        int sourceIndex = 0;
        int destIndex = 0;

        for (int seq = 0; seq < main; seq++) {
            byte half1 = original[sourceIndex++];
            byte half2 = original[sourceIndex++];
            byte half3 = original[sourceIndex++];

            byte ch1 = (byte) (half2 & 0xF);
            byte ch2 = (byte) (half1 & 0x3);
            // A right shift of a negative byte sign-extends. The XOR clears the copied sign bits
            // inside the low byte and the byte cast drops the rest. 0x80 becomes 0x20, always
            // 0..63.
            byte ch3 = (byte) (((half1 & -128) == 0) ? (half1 >> 2) : (((half1 >> 2) ^ 0xC0)));
            byte ch4 = (byte) (((half2 & -128) == 0) ? (half2 >> 4) : (((half2 >> 4) ^ 0xF0)));
            byte ch5 = (byte) (((half3 & -128) == 0) ? (half3 >> 6) : (((half3 >> 6) ^ 0xFC)));

            // "Man" (0x4D 0x61 0x6E) splits into 19, 22, 5, 46, which gives "TWFu".
            out[destIndex++] = decodeTable[ch3];
            out[destIndex++] = decodeTable[(ch2 << 4) | ch4];
            out[destIndex++] = decodeTable[(ch1 << 2) | ch5];
            out[destIndex++] = decodeTable[half3 & 0x3F];
        }

        // One leftover byte gives two chars plus "==". "M" encodes as "TQ==".
        if (remaining == 8) {
            byte half1 = original[sourceIndex];
            byte ch1 = (byte) (half1 & 0x3);
            byte ch2 = (byte) (((half1 & -128) == 0) ? (half1 >> 2) : (((half1 >> 2) ^ 0xC0)));

            out[destIndex++] = decodeTable[ch2];
            out[destIndex++] = decodeTable[ch1 << 4];
            out[destIndex++] = '=';
            out[destIndex++] = '=';

        } else if (remaining == 16) {
            byte half1 = original[sourceIndex++];
            byte half2 = original[sourceIndex];
            byte ch1 = (byte) (half2 & 0xF);
            byte ch2 = (byte) (half1 & 0x3);
            byte ch3 = (byte) (((half1 & -128) == 0) ? (half1 >> 2) : (((half1 >> 2) ^ 0xC0)));
            byte ch4 = (byte) (((half2 & -128) == 0) ? (half2 >> 4) : (((half2 >> 4) ^ 0xF0)));

            out[destIndex++] = decodeTable[ch3];
            out[destIndex++] = decodeTable[ch4 | (ch2 << 4)];
            out[destIndex++] = decodeTable[ch1 << 2];
            out[destIndex++] = '=';
        }

        return new String(out);
    }

    /**
     * Gives null for null input, for a length that is not a multiple of 4 after whitespace is
     * removed, for a bad char, or for bad padding. Input that is empty or all whitespace gives an
     * empty array.
     */
    public static byte[] decode(String text) {
        if (text == null) return null;

        char[] keyChars = text.toCharArray();
        // Compacts the array in place. Only the first `length` chars are meaningful after this.
        int length = removeWhiteSpace(keyChars);
        int count = length / 4;

        if (length % 4 != 0) return null;

        if (count == 0) return new byte[0];

        // Sized for a full last group and copied into a shorter array when the input ends in
        // padding.
        byte[] decoded = new byte[count * 3];
        int readIndex = 0;
        int writeIndex = 0;
        char ch1;
        char ch2;
        char ch3;
        char ch4;

        // Every group but the last. An '=' here fails isBase64Char and the call returns null.
        for (int i = 0; i < count - 1; i++) {
            ch1 = keyChars[readIndex++];
            ch2 = keyChars[readIndex++];
            ch3 = keyChars[readIndex++];
            ch4 = keyChars[readIndex++];

            if (!isBase64Char(ch1) || !isBase64Char(ch2) || !isBase64Char(ch3) || !isBase64Char(ch4))
                return null;

            byte buffer1 = encodeTable[ch1];
            byte buffer2 = encodeTable[ch2];
            byte buffer3 = encodeTable[ch3];
            byte buffer4 = encodeTable[ch4];
            decoded[writeIndex++] = (byte) (buffer1 << 2 | buffer2 >> 4);
            decoded[writeIndex++] = (byte) ((buffer2 & 0xF) << 4 | buffer3 >> 2 & 0xF);
            decoded[writeIndex++] = (byte) (buffer3 << 6 | buffer4);
        }

        ch1 = keyChars[readIndex++];
        ch2 = keyChars[readIndex++];
        if (!isBase64Char(ch1) || !isBase64Char(ch2)) return null;

        byte buffer1 = encodeTable[ch1];
        byte buffer2 = encodeTable[ch2];
        char endChar1 = keyChars[readIndex++];
        char endChar2 = keyChars[readIndex];
        byte[] result = null;

        if (isBase64Char(endChar1) && isBase64Char(endChar2)) {
            ch3 = endChar1;
            ch4 = endChar2;
            byte buffer3 = encodeTable[ch3];
            byte buffer4 = encodeTable[ch4];
            decoded[writeIndex++] = (byte) (buffer1 << 2 | buffer2 >> 4);
            decoded[writeIndex++] = (byte) ((buffer2 & 0xF) << 4 | buffer3 >> 2 & 0xF);
            decoded[writeIndex] = (byte) (buffer3 << 6 | buffer4);
            return decoded;
        } else {
            boolean pad1 = endChar1 == '=' ? true : false;
            boolean pad2 = endChar2 == '=' ? true : false;

            if (pad1 && pad2) {
                // In "xx==" the unused low 4 bits of the second char must be zero. "TR==" is
                // rejected.
                if ((buffer2 & 0xF) != 0) return null;
                byte[] out = new byte[(count - 1) * 3 + 1];
                System.arraycopy(decoded, 0, out, 0, (count - 1) * 3);
                out[writeIndex] = (byte) (buffer1 << 2 | buffer2 >> 4);
                return out;
            } else if (!pad1 && pad2) {
                ch3 = endChar1;
                if (!isBase64Char(ch3)) return null;
                byte buffer3 = encodeTable[ch3];

                // In "xxx=" the unused low 2 bits of the third char must be zero.
                if ((buffer3 & 3) != 0) return null;

                byte[] out = new byte[(count - 1) * 3 + 2];
                System.arraycopy(decoded, 0, out, 0, (count - 1) * 3);
                out[writeIndex++] = (byte) (buffer1 << 2 | buffer2 >> 4);
                out[writeIndex] = (byte) ((buffer2 & 0xF) << 4 | buffer3 >> 2 & 0xF);
                return out;
            }
            // Reached for "=x" endings and for non-alphabet chars other than '='.
            return result;
        }
    }

    /**
     * Strips only space, CR, LF and tab. The array past the returned length keeps stale chars.
     */
    private static int removeWhiteSpace(char[] input) {
        if (input == null) return 0;

        int length = 0;
        for (char ch : input) {
            if (ch != ' ' && ch != '\r' && ch != '\n' && ch != '\t')
                input[length++] = ch;
        }
        return length;
    }

    public static boolean isBase64Char(char c) {
        // The c < 128 check comes first so that non-ASCII chars never index past the table.
        return c < 128 && encodeTable[c] != -1;
    }
}
