/*
 * Immutable singly linked list node that pairs a non-null TypeInfo with an optional next node; a
 * null next ends the list.
 */
package unnamed;

public final class TypeListNode {
	public final TypeInfo value;
	public final TypeListNode next;

	public TypeListNode(TypeInfo type, TypeListNode next) {
		NullChecks.checkNotNullParameter(type, "type");
		this.value = type;
		this.next = next;
	}

	public final TypeListNode getNext() {
		return this.next;
	}

	public final TypeInfo getValue() {
		return this.value;
	}
}
