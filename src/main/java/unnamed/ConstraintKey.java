/*
 * Abstract base for keys that hold a frame position, a target value, a tag and a custom attribute
 * map; subclasses supply spline values, attribute names, loading and cloning, while this class
 * offers copying, tag matching and lenient value conversion.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.motion.utils.ViewSpline;
import androidx.constraintlayout.widget.ConstraintAttribute;

import java.util.HashMap;
import java.util.HashSet;

public abstract class ConstraintKey {
   public int mFramePosition;
   /**
    * Public and mutable: the constructor and the mTargetString initializer read it at construction
    * time, so a change affects only keys created afterwards.
    */
   public static int defaultInt = -1;
   public int mTargetString = defaultInt;
   public int mType;
   public String mTag = null;
   public HashMap<String, ConstraintAttribute> mCustomAttributes;

   public ConstraintKey() {
      int i = defaultInt;
      this.mFramePosition = i;
   }

   public abstract void addSplineValues(HashMap<String, ViewSpline> splines);

   public void addValues(HashMap<String, Integer> values) {
   }

   @Override
   public abstract ConstraintKey clone();

   public abstract void getAttributeNames(HashSet<String> attributes);

   public abstract void load(Context context, AttributeSet attrs);

   /**
    * Copies by assignment and returns this for chaining; mCustomAttributes becomes the same map
    * object as in other, so edits to it show in both keys.
    */
   public ConstraintKey copyFrom(ConstraintKey other) {
      this.mFramePosition = other.mFramePosition;
      this.mTargetString = other.mTargetString;
      this.mTag = other.mTag;
      this.mType = other.mType;
      this.mCustomAttributes = other.mCustomAttributes;
      return this;
   }

   /**
    * mTag acts as a regular expression that must match the whole tag, e.g. "btn.*" matches "btn1";
    * a null on either side gives false.
    */
   public boolean matchesTag(String tag) {
      boolean result;
      if (this.mTag != null && tag != null) {
         result = tag.matches(this.mTag);
      } else {
         result = false;
      }

      return result;
   }

   public void setFramePosition(int framePosition) {
      this.mFramePosition = framePosition;
   }

   public ConstraintKey setTargetValue(int target) {
      this.mTargetString = target;
      return this;
   }

   /**
    * Non-Boolean values are parsed from toString, so only "true" in any letter case gives true and
    * "yes" gives false; null throws NullPointerException.
    */
   public boolean toBoolean(Object value) {
      boolean result;
      if (value instanceof Boolean) {
         result = (Boolean)value;
      } else {
         result = Boolean.parseBoolean(value.toString());
      }

      return result;
   }

   public float toFloat(Object value) {
      float result;
      if (value instanceof Float) {
         result = (Float)value;
      } else {
         result = Float.parseFloat(value.toString());
      }

      return result;
   }

   /**
    * Integers pass through; anything else is parsed from toString, so "42" gives 42 while a Float
    * 3.5 throws NumberFormatException.
    */
   public int toInt(Object value) {
      int result;
      if (value instanceof Integer) {
         result = (Integer)value;
      } else {
         result = Integer.parseInt(value.toString());
      }

      return result;
   }
}
