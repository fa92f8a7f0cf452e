/*
 * Wraps one value of type T for subclasses that turn it into a KotlinType for a given module
 * through convert. Equality, hash code and string form all come from the held value, so holders of
 * different subclasses with equal values compare equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public abstract class ValueHolder <T>{
    public final T value;
    public ValueHolder(T value){
        super();
        this.value=value;

    }
    public T getValue(){
        return this.value;
    }
    public abstract KotlinType convert(ModuleDescriptor module);
    @Override
    public boolean equals(Object other){
        // Comparing with a non-ValueHolder yields false; otherwise the held values are compared.
        return this==other||(other instanceof ValueHolder&&Intrinsics.areEqual(this.getValue(),((ValueHolder)other).getValue()));
    }
    @Override
    public int hashCode(){
        // A null value hashes to 0, matching equals, which treats two null values as equal.
        Object it=this.getValue();
        return it!=null? it.hashCode():0;
    }
    @Override
    public String toString(){
        return String.valueOf(this.getValue());
    }
}
