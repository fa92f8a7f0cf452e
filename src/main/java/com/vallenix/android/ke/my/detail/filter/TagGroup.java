/*
 * A tag group holds a name, a multi-select flag and its tags, both as plain Tag objects and as
 * selectable holders. Lombok's class-level @Getter supplies getters for every field. Only the two
 * lists get setters.
 */
package com.vallenix.android.ke.my.detail.filter;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import unnamed.ValueHolder2;

@Getter
public class TagGroup extends BaseData {
   public boolean multiSelect;
   public String name;
   @Setter
   public List<ValueHolder2<Tag>> selectableList;
   @Setter
   public List<Tag> tags;


   @Getter
   public static class Tag extends BaseData {
       public final String id;
       public final String name;
       public final boolean enabled;

       public static final String MOCK_ALL_TAG_ID = "ALL";
       public static final String MOCK_ALL_TAG_NAME = "全部";

       public Tag(String id, String name, boolean enabled) {
           this.id = id;
           this.name = name;
           this.enabled = enabled;
       }
   }
}
