/*
 * Abstract member scope whose name sets come from g(): a() and d() walk what g() returns for two
 * different kind filters and collect the descriptors' names. In this class g(), b() and c() return
 * Lists.g(), while e() and f() return null. A subclass that overrides g() therefore changes what
 * a() and d() report.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.utils.FunctionsKt;

public abstract class EmptyMemberScope implements MemberScope {
    @Override
    public Set<AttributeKey> a() {
        // Only NamedDescriptor results contribute; the LinkedHashSet keeps names in the order g()
        // yields them and drops repeated names.
        Iterable descriptors = g(DescriptorKindFilter.r, FunctionsKt.a());
        LinkedHashSet<AttributeKey> names = new LinkedHashSet<>();
        for (Object descriptor : descriptors) {
            if (descriptor instanceof NamedDescriptor) {
                AttributeKey name = ((NamedDescriptor) descriptor).getName();
                Intrinsics.d(name, "it.name");
                names.add(name);
            }
        }
        return names;
    }

    @Override
    public Collection<? extends NamedDescriptor> b(AttributeKey name, LookupLocation location) {
        Intrinsics.e(name, "name");
        Intrinsics.e(location, "location");
        return Lists.g();
    }

    @Override
    public Collection<? extends PropertyDescriptor> c(AttributeKey name, LookupLocation location) {
        Intrinsics.e(name, "name");
        Intrinsics.e(location, "location");
        return Lists.g();
    }

    @Override
    public Set<AttributeKey> d() {
        // Same collection as a(), but g() is asked with DescriptorKindFilter.s instead of r.
        Iterable descriptors = g(DescriptorKindFilter.s, FunctionsKt.a());
        LinkedHashSet<AttributeKey> names = new LinkedHashSet<>();
        for (Object descriptor : descriptors) {
            if (descriptor instanceof NamedDescriptor) {
                AttributeKey name = ((NamedDescriptor) descriptor).getName();
                Intrinsics.d(name, "it.name");
                names.add(name);
            }
        }
        return names;
    }

    @Override
    public Set<AttributeKey> e() {
        // Returns null rather than a set, so callers must check before iterating.
        return null;
    }

    @Override
    public Collection<DeclarationDescriptor> g(DescriptorKindFilter kindFilter, Function1<? super AttributeKey, Boolean> nameFilter) {
        Intrinsics.e(kindFilter, "kindFilter");
        Intrinsics.e(nameFilter, "nameFilter");
        return Lists.g();
    }

    @Override
    public BaseCallback f(AttributeKey name, LookupLocation location) {
        Intrinsics.e(name, "name");
        Intrinsics.e(location, "location");
        return null;
    }
}
