/*
 * Encodes bytes to standard Base64 text (A–Z, a–z, 0–9, '+', '/', with '=' padding) and decodes it
 * back, using two lookup tables built once in the static initializer. encode works through
 * three-byte groups and pads a final one- or two-byte group. decode first strips spaces, tabs, CR
 * and LF in place and requires a multiple of four characters. It then decodes every quartet but
 * the last in a loop and handles the last quartet's padding separately. Malformed input makes
 * decode return null rather than throw.
 */
package unnamed;

public final class Base64Codec {

    /**
     * Indexed by ASCII code; holds the 6-bit value of each Base64 character and -1 for every other
     * code, including '='.
     */
    public static final byte[] decodeTable;
    public static final char[] encodeTable;

    public static boolean isBase64Char(char ch) {
        // The ch < 128 test keeps the index inside the 128-entry table; since '=' maps to -1,
        // padding does not count as a Base64 character.
        return ch < 128 && decodeTable[ch] != -1;
    }

    public static boolean isWhitespace(char ch) {
        return ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t';
    }

    public static boolean isPadding(char ch) {
        return ch == '=';
    }

    public static String encode(byte[] bytes) {
        char[] buf;
        int size;

        if (bytes == null) {
            return null;
        }

        // Counts in bits: size % 24 is 0, 8 or 16, meaning zero, one or two bytes left after the
        // full groups, and any leftover adds one padded quartet. Example: 4 bytes give 32 bits,
        // times 1, mod 8, so an 8-character result.
        size = bytes.length * 8;
        if (size == 0) return "";
        else {
            int mod = size % 24;
            int times = size / 24;
            buf = new char[mod != 0 ? (times + 1) * 4 : times * 4];
            int i = 0, rebytes = 0;
            while (i < times) {
                byte b0 = bytes[rebytes++];
                byte b1 = bytes[rebytes++];
                byte b2 = bytes[rebytes++];
                byte b3 = (byte) (b1 & 0xf);
                byte b4 = (byte) (b0 & 0x3);

                // Java shifts are arithmetic, so a negative byte drags sign bits down and the XOR
                // clears them to keep the index in 0..63. Example: b0 = 0xFF gives -1 >> 2 = -1,
                // and after the XOR the byte cast leaves 0x3F = 63.
                byte b5 = (b0 & -128) == 0 ? (byte) (b0 >> 2) : (byte) ((b0 >> 2) ^ 0xc0);
                byte b6 = (b1 & -128) == 0 ? (byte) (b1 >> 4) : (byte) ((b1 >> 4) ^ 0xf0);
                byte b7 = (b2 & -128) == 0 ? (byte) (b2 >> 6) : (byte) ((b2 >> 6) ^ 0xfc);
                // Example: "Man" (77, 97, 110) gives indices 19, 1<<4|6 = 22, 1<<2|1 = 5 and 110 &
                // 63 = 46, which is "TWFu".
                buf[i * 4] = encodeTable[b5];
                buf[i * 4 + 1] = encodeTable[b6 | b4 << 4];
                buf[i * 4 + 2] = encodeTable[b7 | b3 << 2];
                buf[i * 4 + 3] = encodeTable[b2 & 0x3f];
                i++;
            }
            // One leftover byte yields two characters plus "=="; two leftover bytes yield three
            // characters plus one '='.
            if (mod == 8) {
                byte b0 = bytes[rebytes];
                byte b4 = (byte) (b0 & 0x3);
                byte b5 = (b0 & -128) == 0 ? (byte) (b0 >> 2) : (byte) ((b0 >> 2) ^ 0xc0);
                buf[i * 4] = encodeTable[b5];
                buf[i * 4 + 1] = encodeTable[b4 << 4];
                buf[i * 4 + 2] = '=';
                buf[i * 4 + 3] = '=';
            } else if (mod == 16) {
                byte b0 = bytes[rebytes++];
                byte b1 = bytes[rebytes];
                byte b3 = (byte) (b1 & 0xf);
                byte b4 = (byte) (b0 & 0x3);
                byte b5 = (b0 & -128) == 0 ? (byte) (b0 >> 2) : (byte) ((b0 >> 2) ^ 0xc0);
                byte b6 = (b1 & -128) == 0 ? (byte) (b1 >> 4) : (byte) ((b1 >> 4) ^ 0xf0);
                buf[i * 4] = encodeTable[b5];
                buf[i * 4 + 1] = encodeTable[b6 | b4 << 4];
                buf[i * 4 + 2] = encodeTable[b3 << 2];
                buf[i * 4 + 3] = '=';
            }
            return new String(buf);
        }
    }

    public static byte[] decode(String str) {
        int position = 0;
        char[] buf;
        if (str == null) {
            return null;
        }
        buf = str.toCharArray();
        // Compacts buf in place; only the first dataLength characters are meaningful afterwards,
        // and all reads below stay within that count.
        int dataLength = removeWhitespace(buf);
        if (dataLength % 4 != 0) {
            return null;
        }
        int length = dataLength / 4;
        // Empty or all-whitespace input decodes to an empty array, not null.
        if (length == 0) {
            return new byte[0];
        }
        // Sized for an unpadded ending; the padded branches copy the result into a shorter array.
        byte[] bytes = new byte[length * 3];
        int i = 0, rebytes = 0;
        // Every quartet but the last must be four real Base64 characters, so an '=' before the
        // final quartet makes the result null.
        while (i < length - 1) {
            char c1 = buf[position++];
            if (!isBase64Char(c1)) {
                return null;
            }
            char c2 = buf[position++];
            if (!isBase64Char(c2)) {
                return null;
            }
            char c3 = buf[position++];
            if (!isBase64Char(c3)) {
                return null;
            }
            char c4 = buf[position++];
            if (!isBase64Char(c4)) {
                return null;
            }

            byte b1 = decodeTable[c1];
            byte b2 = decodeTable[c2];
            byte b3 = decodeTable[c3];
            byte b4 = decodeTable[c4];
            bytes[rebytes++] = (byte) (b1 << 2 | b2 >> 4);
            // Table values are 0..63, so these right shifts never bring in sign bits; the & 0xf
            // applies after the >>.
            bytes[rebytes++] = (byte) (b2 << 4 | b3 >> 2 & 0xf);
            bytes[rebytes++] = (byte) (b3 << 6 | b4);
            i++;
        }
        char c1 = buf[position++];
        if (!isBase64Char(c1)) {
            return null;
        }

        char c2 = buf[position++];
        if (!isBase64Char(c2)) {
            return null;
        }

        byte b1 = decodeTable[c1];
        byte b2 = decodeTable[c2];
        char c3 = buf[position];
        char c4 = buf[position + 1];
        // The last quartet decides the tail: no padding gives 3 bytes, "==" gives 1, and "x="
        // gives 2. Any other mix, such as "=x", falls through to null.
        if (isBase64Char(c3) && isBase64Char(c4)) {
            byte b3 = decodeTable[c3];
            byte b4 = decodeTable[c4];
            bytes[rebytes++] = (byte) (b1 << 2 | b2 >> 4);
            bytes[rebytes++] = (byte) (b2 << 4 | b3 >> 2 & 0xf);
            bytes[rebytes++] = (byte) (b3 << 6 | b4);
            return bytes;
        } else if (isPadding(c3) && isPadding(c4)) {
            if ((b2 & 0xf) != 0)//last 4 bits should be all 0s
                return null;
            // rebytes equals i * 3 here, the count of bytes already decoded from the full
            // quartets.
            byte[] newbytes = new byte[i * 3 + 1];
            System.arraycopy(bytes, 0, newbytes, 0, i * 3);
            newbytes[rebytes] = (byte) (b1 << 2 | b2 >> 4);
            return newbytes;
        } else if (!isPadding(c3) && isPadding(c4)) {
            if (!isBase64Char(c3)) {
                return null;
            }
            byte b3 = decodeTable[c3];
            if ((b3 & 0x3) != 0)//last 2 bits should be all 0s
                return null;
            byte[] newbytes = new byte[i * 3 + 2];
            System.arraycopy(bytes, 0, newbytes, 0, i * 3);
            newbytes[rebytes++] = (byte) (b1 << 2 | b2 >> 4);
            newbytes[rebytes] = (byte) (b2 << 4 | b3 >> 2 & 0xf);
            return newbytes;
        }
        return null;
    }

    /**
     * Moves each non-whitespace character left over the removed ones within the same array and
     * returns the new logical length; a null array counts as 0.
     */
    public static int removeWhitespace(char[] data) {
        if (data == null)
            return 0;

        // count characters that's not whitespace
        int newSize = 0;
        int len = data.length;
        for (int i = 0; i < len; i++) {
            if (!isWhitespace(data[i]))
                data[newSize++] = data[i];
        }
        return newSize;
    }

    static {

        // Maps ASCII 'A'–'Z' (65–90) to 0–25, 'a'–'z' (97–122) to 26–51, '0'–'9' (48–57) to 52–61,
        // '+' (43) to 62 and '/' (47) to 63; encodeTable below is the exact inverse.
        decodeTable = new byte[128];
        encodeTable = new char[64];

        int i;
        for (i = 0; i < 128; i++)
            decodeTable[i] = -1;

        for (i = 65; i <= 90; i++)
            decodeTable[i] = (byte) (i - 65);

        for (i = 97; i <= 122; i++)
            decodeTable[i] = (byte) ((i - 97) + 26);

        for (i = 48; i <= 57; i++)
            decodeTable[i] = (byte) ((i - 48) + 52);

        decodeTable[43] = 62;
        decodeTable[47] = 63;
        for (i = 0; i <= 25; i++)
            encodeTable[i] = (char) (65 + i);

        int index = 0;
        for (i = 26; i <= 51; i++)
            encodeTable[i] = (char) (97 + index++);

        index = 0;
        for (i = 52; i <= 61; i++)
            encodeTable[i] = (char) (48 + index++);

        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

}
