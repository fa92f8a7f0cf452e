/*
 * Declares lookups of the classifier, function and variable names in a scope, and lookups of the
 * members contributed under a given name. The nested Empty scope is stateless, and its classifier
 * and variable lookups return null for every name.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public interface MemberScope2 {
    public Set<AttributeKey> getClassifierNames();

    public Set<AttributeKey> getFunctionNames();

    public Set<AttributeKey> getVariableNames();

    public Collection<FunctionMember> getContributedFunctions(AttributeKey name);

    public ReflectJavaField getContributedClassifier(AttributeKey name);

    public VariableMember getContributedVariables(AttributeKey name);

    public final class Empty implements MemberScope2 {
        /**
         * One shared instance is enough because Empty holds no state.
         */
        public static final MemberScope2.Empty INSTANCE = new MemberScope2.Empty();

        @Override
        public Set<AttributeKey> getClassifierNames() {
            return Sets.d();
        }

        @Override
        public Set<AttributeKey> getFunctionNames() {
            return Sets.d();
        }

        @Override
        public Set<AttributeKey> getVariableNames() {
            return Sets.d();
        }

        @Override
        public List<FunctionMember> getContributedFunctions(AttributeKey name) {
            Intrinsics.e(name, "name");
            return Lists.g();
        }

        @Override
        public VariableMember getContributedVariables(AttributeKey name) {
            Intrinsics.e(name, "name");
            // Returns null for every name, so callers of this scope must accept a null variable.
            return null;
        }

        @Override
        public ReflectJavaField getContributedClassifier(AttributeKey name) {
            Intrinsics.e(name, "name");
            // The classifier lookup also returns null for every name.
            return null;
        }
    }
}
