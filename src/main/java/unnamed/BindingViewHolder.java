/*
 * Builds a list row from a view-binding class by reflection: inflate calls the class's static
 * inflate(LayoutInflater, ViewGroup, boolean) with attach false, and rootOf calls its getRoot for
 * the row's view. Both constructors end in the binding one, so itemView is always the binding's
 * root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row held by its view binding: the binding class's inflate(inflater, parent, false) makes
 * the row's views.
 */
public class BindingViewHolder<VB> extends RecyclerView.ViewHolder {

    public final VB binding;

    public BindingViewHolder(@NonNull ViewGroup parent, @NonNull Class<VB> bindingClass) {
        this(inflate(parent, bindingClass));
    }

    public BindingViewHolder(@NonNull VB binding) {
        super(rootOf(binding));
        this.binding = binding;
    }

    public static <VB> VB inflate(ViewGroup parent, Class<VB> bindingClass) {
        try {
            // The method is static, so invoke gets null as its target; a class without that
            // signature ends in IllegalStateException.
            return bindingClass.cast(bindingClass
                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, LayoutInflater.from(parent.getContext()), parent, false));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + bindingClass.getName(), e);
        }
    }

    public static View rootOf(Object binding) {
        try {
            return (View) binding.getClass().getMethod("getRoot").invoke(binding);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No root view in " + binding.getClass().getName(), e);
        }
    }
}
