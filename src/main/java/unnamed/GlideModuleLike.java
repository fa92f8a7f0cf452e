/*
 * Deprecated hook through which a module registers its components into Glide's Registry, given the
 * context and Glide instance.
 */
package unnamed;

import com.bumptech.glide.Glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

@Deprecated
public interface GlideModuleLike {
   void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry);
}
