package unnamed;

import java.util.Arrays;

/**
 * Character lookup tables for escaping strings and reading hex digits.
 */
public final class JsonStringEscaper{

  public static final char[] hexChars = "0123456789ABCDEF".toCharArray();

  public static final byte[] hexBytes;

  static {
    // Same order as hexChars, so an index equals its digit value.
    hexBytes = new byte[hexChars.length];
    for(int i = 0; i < hexBytes.length; i++){
      hexBytes[i] = (byte)hexChars[i];
    }
  }

  /**
   * Control characters, quote and backslash are flagged.
   */
  public static final int[] escapeFlags;
  static {
    int[] flags = new int[256];
    for(int i = 0; i < 32; i++){
      flags[i] = -1;
    }
    flags[(int)'"'] = 1;
    flags[(int)'\\'] = 1;
    escapeFlags = flags;
  }

  /**
   * Lengths of UTF-8 code points, indexed by the first byte of the code point.
   */
  public static final int[] utf8Lengths;
  static {
    // Starts as a copy of escapeFlags, so ASCII entries keep their escape flags. Lead bytes map to
    // sequence length: 110xxxxx gives 2, 1110xxxx gives 3, 11110xxx gives 4. For example, 0xE4
    // gives 3. Continuation bytes and 0xF8 and above give -1.
    final int[] codes = new int[escapeFlags.length];
    System.arraycopy(escapeFlags, 0, codes, 0, codes.length);

    for(int i = 128; i < 256; i++){
      int value;
      if((i & 0xE0) == 0xC0){
        value = 2;
      }else if((i & 0xF0) == 0xE0){
        value = 3;
      }else if((i & 0xF8) == 0xF0){
        value = 4;
      }else{
        value = -1; // this byte is illegal
      }

      codes[i] = value;
    }

    utf8Lengths = codes;
  }

  /**
   * Tables marking with 0 the characters allowed in identifiers and keys.
   */
  public static final int[] keyFlags;
  public static final int[] identifierFlags;
  static {
    final int[] flags = new int[256];
    Arrays.fill(flags, -1);

    // Starting at 33 keeps space and control characters at -1.
    for(int c = 33; c < 256; ++c){
      if(Character.isJavaIdentifierPart((char)c)){
        flags[c] = 0;
      }
    }

    // These are allowed even though they are not Java identifier parts.
    flags['@'] = 0;
    flags['#'] = 0;
    flags['*'] = 0;
    flags['-'] = 0;
    flags['+'] = 0;

    identifierFlags = flags;

    final int[] leniencyFlags = new int[256];
    System.arraycopy(identifierFlags, 0, leniencyFlags, 0, 256);
    Arrays.fill(leniencyFlags, 128, 128, 0);

    keyFlags = leniencyFlags;
  }

  public static final int[] lenientEscapeFlags;
  static {
    final int[] flags = new int[256];
    // Bytes 128 to 255 take their UTF-8 lengths. Below 32 everything is -1 except tab, which is 0.
    // Newline, carriage return and '*' map to themselves.
    System.arraycopy(utf8Lengths, 128, flags, 128, 128);

    Arrays.fill(flags, 0, 32, -1);
    flags['\t'] = 0;
    flags['\n'] = '\n';
    flags['\r'] = '\r';
    flags['*'] = '*';

    lenientEscapeFlags = flags;
  }

  static {
    // This table is built but not stored.
    final int[] flags = new int[256];
    System.arraycopy(utf8Lengths, 128, flags, 128, 128);

    Arrays.fill(flags, 0, 32, -1);
    flags[' '] = 1;
    flags['\t'] = 1;
    flags['\n'] = '\n';
    flags['\r'] = '\r';
    flags['/'] = '/';
    flags['#'] = '#';
  }

  public static final int[] asciiEscapes;
  static {
    int[] raw = new int[128];
    for(int i = 0; i < 32; ++i){
      raw[i] = -1;
    }
    raw['"'] = '"';
    raw['\\'] = '\\';

    // The following characters are special, and we'll use their canonical
    // escapes:
    raw['\b'] = 'b';
    raw['\t'] = 't';
    raw['\f'] = 'f';
    raw['\n'] = 'n';
    raw['\r'] = 'r';
    asciiEscapes = raw;
  }

  /**
   * A lookup table for bytes that represent hex values.
   */
  public static final int[] hexValues = new int[128];
  static {
    // -1 marks bytes that are not hex digits.
    Arrays.fill(hexValues, -1);
    for(int hexChar = '0'; hexChar <= '9'; ++hexChar){
      hexValues[hexChar] = hexChar - '0';
    }
    for(int hexChar = 'a'; hexChar <= 'f'; ++hexChar){
      hexValues[hexChar] = hexChar - 'a' + 10;
    }
    for(int hexChar = 'A'; hexChar <= 'F'; ++hexChar){
      hexValues[hexChar] = hexChar - 'A' + 10;
    }
  }

  /**
   * Extract the hex value of a digit. If the character is illegal then
   * it will return -1.
   *
   * @param c the digit.
   * @return the value if hex, -1 otherwise.
   */
  public static int hexValue(int c){
    // Values above 127 return -1 before indexing the 128-entry table.
    return (c > 127) ? -1 : hexValues[c];
  }

  public static void escapeInto(final StringBuilder out, final String in){
    final int[] flags = getAsciiEscapes();
    final int len = in.length();
    for(int i = 0; i < len; i++){
      final char c = in.charAt(i);
      // Characters at 128 and above are appended unchanged.
      if(c < flags.length && flags[c] != 0){
        out.append('\\');
        final int allowed = flags[c];
        if(allowed < 0){
          out.append('u');
          out.append('0');
          out.append('0');
          // Reached only for c below 32, so two digits suffice. For example, 0x1F gives "1" then
          // "F".
          out.append(hexChars[c >> 4]);
          out.append(hexChars[c & 0xF]);
        }else{
          out.append((char)allowed);
        }
      }else out.append(c);
    }
  }

  /**
   * @return A copy of the hex digit bytes.
   */
  public static byte[] getHexBytes(){
    // Returns a copy so callers cannot change the shared table.
    return hexBytes.clone();
  }

  public static char[] getHexChars(){
    return hexChars.clone();
  }

  /**
   * Use for normal escape cases.
   *
   * @return The escape flags.
   */
  public static int[] getAsciiEscapes(){
    // Returns the shared array, so writing to it changes escaping everywhere.
    return asciiEscapes;
  }

  /**
   * Use for lenient escape cases.
   *
   * @return The escape flags.
   */
  public static int[] getLenientEscapes(){
    return lenientEscapeFlags;
  }

  /**
   * @return The escape flags.
   */
  public static int[] getEscapeFlags(){
    return escapeFlags;
  }

  /**
   * @return The identifier flags.
   */
  public static int[] getIdentifierFlags(){
    return identifierFlags;
  }

  /**
   * @return The UTF-8 lengths.
   */
  public static int[] getUtf8Lengths(){
    return utf8Lengths;
  }

  /**
   * Use this for key strings.
   *
   * @return The key flags.
   */
  public static int[] getKeyFlags(){
    return keyFlags;
  }
}
