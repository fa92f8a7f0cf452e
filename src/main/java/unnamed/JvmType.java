/*
 * Models JVM types as an abstract base with three nested subclasses. Primitive wraps a
 * JvmPrimitiveType, ArrayType2 wraps an element type, and ObjectType holds an internal name. The
 * eight primitive instances are created once as static constants. Both the static accessors and
 * the Companion's getters hand out those same instances. toString on any subclass defers to
 * TypeRenderer's shared renderer.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;

public abstract class JvmType {
   /**
    * The Companion is built with a null marker; each marker-taking constructor here only forwards
    * to its no-argument one.
    */
   public static final JvmType.Companion COMPANION = new JvmType.Companion((DefaultArgsMarker)null);
   /**
    * These shared constants are what each accessor and Companion getter returns, so repeated calls
    * yield the identical object rather than a new Primitive.
    */
   public static final JvmType.Primitive BOOLEAN = new JvmType.Primitive(JvmPrimitiveType.BOOLEAN);
   public static final JvmType.Primitive BYTE = new JvmType.Primitive(JvmPrimitiveType.BYTE);
   public static final JvmType.Primitive CHAR = new JvmType.Primitive(JvmPrimitiveType.CHAR);
   public static final JvmType.Primitive DOUBLE = new JvmType.Primitive(JvmPrimitiveType.DOUBLE);
   public static final JvmType.Primitive FLOAT = new JvmType.Primitive(JvmPrimitiveType.FLOAT);
   public static final JvmType.Primitive INT = new JvmType.Primitive(JvmPrimitiveType.INT);
   public static final JvmType.Primitive LONG = new JvmType.Primitive(JvmPrimitiveType.LONG);
   public static final JvmType.Primitive SHORT = new JvmType.Primitive(JvmPrimitiveType.SHORT);

   public JvmType() {
   }

   /**
    * The marker is ignored; the subclasses pass null here just to reach the no-argument
    * constructor.
    */
   public JvmType(DefaultArgsMarker marker) {
      this();
   }

   public static final JvmType.Primitive booleanType() {
      return BOOLEAN;
   }

   public static final JvmType.Primitive byteType() {
      return BYTE;
   }

   public static final JvmType.Primitive charType() {
      return CHAR;
   }

   public static final JvmType.Primitive doubleType() {
      return DOUBLE;
   }

   public static final JvmType.Primitive floatType() {
      return FLOAT;
   }

   public static final JvmType.Primitive intType() {
      return INT;
   }

   public static final JvmType.Primitive longType() {
      return LONG;
   }

   public static final JvmType.Primitive shortType() {
      return SHORT;
   }

   @Override
   public String toString() {
      // All subclasses print through this one method, so changing their text form means changing
      // TypeRenderer's renderer, not the subclasses.
      return TypeRenderer.renderer.toString(this);
   }

   public static final class Companion {
      public Companion() {
      }

      public final JvmType.Primitive getBooleanType() {
         return JvmType.BOOLEAN;
      }

      public final JvmType.Primitive getByteType() {
         return JvmType.BYTE;
      }

      public final JvmType.Primitive getCharType() {
         return JvmType.CHAR;
      }

      public final JvmType.Primitive getDoubleType() {
         return JvmType.DOUBLE;
      }

      public final JvmType.Primitive getFloatType() {
         return JvmType.FLOAT;
      }

      public final JvmType.Primitive getIntType() {
         return JvmType.INT;
      }

      public final JvmType.Primitive getLongType() {
         return JvmType.LONG;
      }

      public final JvmType.Primitive getShortType() {
         return JvmType.SHORT;
      }

      public Companion(DefaultArgsMarker marker) {
         this();
      }
   }

   /**
    * Primitive stores its JvmPrimitiveType as given; unlike the other two subclasses, its
    * constructor makes no call on its argument before storing it.
    */
   public static final class Primitive extends JvmType {
      public final JvmPrimitiveType jvmPrimitiveType;

      public Primitive(JvmPrimitiveType jvmPrimitiveType) {
         super((DefaultArgsMarker)null);
         this.jvmPrimitiveType = jvmPrimitiveType;
      }

      public final JvmPrimitiveType getJvmPrimitiveType() {
         return this.jvmPrimitiveType;
      }
   }

   /**
    * Array type described by its element type, which may itself be an ArrayType2 to express more
    * dimensions.
    */
   public static final class ArrayType2 extends JvmType {
      public final JvmType elementType;

      public ArrayType2(JvmType elementType) {
         super((DefaultArgsMarker)null);
         Intrinsics.e(elementType, "elementType");
         this.elementType = elementType;
      }

      public final JvmType getElementType() {
         return this.elementType;
      }
   }

   /**
    * Reference type identified only by the internal name string it was built with.
    */
   public static final class ObjectType extends JvmType {
      public final String internalName;

      public ObjectType(String internalName) {
         super((DefaultArgsMarker)null);
         Intrinsics.e(internalName, "internalName");
         this.internalName = internalName;
      }

      public final String getInternalName() {
         return this.internalName;
      }
   }
}
