/*
 * Gathers the non-static, non-synthetic fields of a Java type and all its superclasses into
 * Jackson AnnotatedField objects. buildFields starts the recursive collectSuperFields walk. That
 * walk reaches the topmost superclass first, then adds each subclass's fields into one shared map
 * keyed by name, merging annotations from the introspector and from any mix-in class. Each entry
 * pairs a field with the type resolver of the class that declares it.
 */
package unnamed;

import com.fasterxml.jackson.databind.AnnotationIntrospector;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.introspect.AnnotatedField;
import com.fasterxml.jackson.databind.introspect.AnnotationCollector;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FieldCollector extends AnnotatedMemberBase {

  public final TypeFactory typeFactory;
  public final TypeIntrospector.MixInResolver mixInProvider;

  public FieldCollector(AnnotationIntrospector ai, TypeFactory typeFactory, TypeIntrospector.MixInResolver mixins) {
    super(ai);
    this.typeFactory = typeFactory;
    // Mix-ins are dropped when there is no introspector, since here they only serve to merge
    // annotations.
    this.mixInProvider = (ai == null) ? null : mixins;
  }

  public static List<AnnotatedField> collectFields(AnnotationIntrospector ai,
      TypeResolver2 tc, TypeIntrospector.MixInResolver mixins,
      TypeFactory typeFactory, JavaType type) {
      FieldCollector coll = new FieldCollector(ai, typeFactory, mixins);
      return coll.buildFields(tc, type);
  }

  public final Map<String, FieldAnnotationEntry> collectSuperFields(TypeResolver2 tc, JavaType type,
      Map<String, FieldAnnotationEntry> fields) {

    final JavaType parent = type.getSuperClass();
    // A type with no superclass, such as Object, adds none of its own fields and ends the
    // recursion, returning the map passed in.
    if (parent == null) return fields;

    final Class<?> cls = type.getRawClass();
    // Recursing first, with a resolver bound to the parent's type bindings, puts ancestor fields
    // into the map before this class's fields. A same-named field declared lower down then
    // replaces the ancestor's entry but keeps its earlier position in the LinkedHashMap.
    fields = collectSuperFields(new TypeResolver2.TypeBindingsResolver(this.typeFactory, parent.getBindings()), parent, fields);

    for (Field f : ClassHelper.getDeclaredFields(cls)) {

      if (!isIncludedField(f)) continue;

      // The map is created lazily, so it stays null until some class in the chain declares an
      // included field.
      if (fields == null) fields = new LinkedHashMap<String, FieldAnnotationEntry>();
      FieldAnnotationEntry entry = new FieldAnnotationEntry(tc, f);
      // Without an introspector the entry keeps its empty annotation collector.
      if (this.introspector != null) {
          entry.annotations = this.collectAnnotations(entry.annotations, f.getDeclaredAnnotations());
      }
      fields.put(f.getName(), entry);
    }

    // Mix-in annotations are merged after this class's own fields are in the map. Lookup is by
    // name only, so a mix-in field can also annotate an inherited field of the same name.
    if (this.mixInProvider != null) {
        Class<?> mixInCls = this.mixInProvider.findMixInClassFor(cls);
        if (mixInCls != null && fields != null) {
            this.applyMixInAnnotations(mixInCls, cls, fields);
        }
    }
    return fields;
  }

  public final void applyMixInAnnotations(Class<?> mixInCls, Class<?> targetClass, Map<String, FieldAnnotationEntry> fields) {
      FieldAnnotationEntry entry;
      for (Class<?> cls : ClassHelper.findSuperTypes(mixInCls, targetClass, true)) {
          for (Field field : ClassHelper.getDeclaredFields(cls)) {
              // Mix-in fields with no same-named entry are ignored; a mix-in never adds a new
              // field.
              if (this.isIncludedField(field) && (entry = fields.get(field.getName())) != null) {
                  entry.annotations = this.collectAnnotations(entry.annotations, field.getDeclaredAnnotations());
              }
          }
      }
  }

  /**
   * Private, transient and final fields are still included; only synthetic and static ones are
   * skipped.
   */
  public final boolean isIncludedField(Field f) {
    if (f.isSynthetic()) return false;
    if (Modifier.isStatic(f.getModifiers())) return false;
    return true;
  }

  public List<AnnotatedField> buildFields(TypeResolver2 tc, JavaType type) {
    Map<String, FieldAnnotationEntry> foundFields = this.collectSuperFields(tc, type, null);
    // Null means no class in the hierarchy declared an included field.
    if (foundFields == null) return Collections.emptyList();

    List<AnnotatedField> result = new ArrayList<AnnotatedField>(foundFields.size());
    for (FieldAnnotationEntry entry : foundFields.values()) {
      result.add(entry.toAnnotatedField());
    }
    return result;
  }

  /**
   * Holds one field while the walk runs; its annotations collector is reassigned with the merged
   * result each time more annotations are collected.
   */
  public static final class FieldAnnotationEntry {
    public final TypeResolver2 typeContext;
    public final Field field;
    public AnnotationCollector annotations;

    public FieldAnnotationEntry(TypeResolver2 tc, Field f) {
      this.typeContext = tc;
      this.field = f;
      this.annotations = AnnotationCollector.emptyCollector();
    }

    public AnnotatedField toAnnotatedField() {
      return new AnnotatedField(this.typeContext, this.field, this.annotations.asAnnotationMap());
    }
  }
}
