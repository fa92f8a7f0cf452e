package unnamed;

/**
 * Visitor with one method per node type. Each call takes the node and a D value from the caller
 * and returns an R, so one set of node types can serve several operations.
 */
public interface NodeVisitor<R, D> {
    R visitPackageMember(PackageMemberNode node, D d);

    R visitPackageFragment(PackageFragmentNode node, D d);

    R visitModule(ModuleNode node, D d);

    R visitClassDescriptor(ClassNode node, D d);

    R visitTypeParameter(TypeParameterNode node, D d);

    R visitConstructor(ConstructorNode node, D d);

    R visitFunction(FunctionNode node, D d);

    R visitProperty(PropertyNode node, D d);

    R visitField(FieldNode node, D d);

    R visitValueParameter(ValueParameterNode node, D d);

    R visitTypeAlias(TypeAliasNode node, D d);

    R visitReceiver(ReceiverNode node, D d);

    R visitExtendedMarker(ExtendedMarkerNode node, D d);
}
