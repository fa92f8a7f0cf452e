/*
 * Holds parser state as public mutable fields and has no methods, so any code that uses it reads
 * and writes the fields directly.
 */
package unnamed;

public final class ParserState{
public Attribute2[] tokenDefs;

public int start;

public char[] buffer;

public int end;

public String name;

public String text;

public Label[] matchers;

public int position;

public TypePath grammar;

public Label[] subMatchers;

public Label[] rules;

public int[] indexes;

public int mark;

public int limit;

public int ruleCount;

public int length;

public Object[] stack;

public int depth;

public Object[] context;
}
