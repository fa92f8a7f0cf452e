/*
 * An abstract factory that creates Value objects for primitives, strings, objects, calls, booleans
 * and triples. It also declares integer lookups for indexes, ids and types, plus combine for
 * merging two ids. Implementations supply all of this behavior, and getSession exposes the Session
 * they work in.
 */
package unnamed;

public abstract class ValueFactory {
  public abstract Session getSession();
  public abstract Value ofFloat(float value);
  public abstract Value ofDouble(double value);
  public abstract Value ofInt(int value);
  public abstract Value ofLong(long value);
  public abstract Value ofObject(Object o);
  public abstract Value ofString(String value);
  public abstract Value ofCall(String own, String name, TypeLiteral constTypeLiteral, Object... args);
  public abstract Value ofBoolean(String owner, String name, String desc, boolean value);
  public abstract Value ofTriple(String cls, String name, String fac);
  public abstract Value ofIndex(int value);
  public abstract String getLabel();
  public abstract int getCount();
  public abstract int getIndexOf(String httpGet, int opcode);
  public abstract int getIdOf(String var);
  public abstract int getTypeOf(String var);
  public abstract int combine(int oldId, int factoryId);
  }
