/*
 * Maps tag names to integer codes and back, using one static table filled at class load. codeOf
 * looks up a name directly, nameOf scans the entries for a matching code, and codec exposes the
 * same two lookups through the TagCodec interface.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class HtmlTagCodes {
  public static int codeOf(String name) {
    return findCode(name);
  }

  public static String nameOf(int code) {
    return findName(code);
  }

  public interface TagCodec {
    String nameOf(int code);

    int codeOf(String name);
  }

  public static Map<String, Integer> tagCodes = new HashMap<String, Integer>();

  /**
   * Scans every entry linearly and unboxes each value for the comparison. All codes in the table
   * are distinct, so nameOf(11) returns "b", and a code that is not listed returns "".
   */
  public static String findName(int code) {
    for (Map.Entry<String, Integer> entry : tagCodes.entrySet()) {
      if (entry.getValue() == code) {
        return entry.getKey();
      }
    }

    return "";
  }

  public static int findCode(String name) {
    Integer code = tagCodes.get(name);
    // A missing name maps to -1. For example, codeOf("b") is 11, while a name not in the table
    // gives -1.
    return code != null ? code : -1;
  }

  static {
    tagCodes.put("p", 1);
    tagCodes.put("b", 11);
    tagCodes.put("i", 12);
    tagCodes.put("u", 13);
    tagCodes.put("ud", 14);
    tagCodes.put("em", 15);
    tagCodes.put("color", 16);

    tagCodes.put("img", 21);
    tagCodes.put("imgspan_", 22);
    tagCodes.put("float_", 23);

    tagCodes.put("tex", 31);

    tagCodes.put("num", 41);
    tagCodes.put("input", 42);
    tagCodes.put("audio", 43);

    tagCodes.put("br", 91);

    tagCodes.put("ann", 101);

    tagCodes.put("flatex", 201);

    tagCodes.put("foption", 211);
    tagCodes.put("fblank", 221);

    tagCodes.put("trans", 301);
    tagCodes.put("phrase", 302);

    tagCodes.put("materialid", 400);
  }

  /**
   * Default codec: the table above, both ways.
   */
  public static TagCodec codec = new TagCodec() {
    @Override
    public String nameOf(int code) {
      return findName(code);
    }

    @Override
    public int codeOf(String name) {
      return findCode(name);
    }
  };
}
