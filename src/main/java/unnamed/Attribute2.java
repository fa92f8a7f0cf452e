package unnamed;

/**
 * An attribute in a singly linked list through next. A plain instance keeps its raw content bytes
 * and writes them back unchanged.
 */
public class Attribute2 {

    public final String attributeName;
    /**
     * The next attribute in this attribute list. May be <tt>null</tt>.
     */
    public Attribute2 next;
    /**
     * The content of this attribute.
     */
    public byte[] content;

    /**
     * Constructs a new empty attribute.
     *
     * @param type the type of the attribute.
     */
    public Attribute2(final String type) {
        this.attributeName = type;
    }

    /**
     * Computes the byte size of the Synthetic, Signature and Deprecated pseudo attributes.
     *
     * @param symbolTable the symbol table that contains the constant pool used to compute the
     *                    attribute names.
     * @param accessFlags the access flags of the current class or member.
     * @param signatureIndex the constant pool index of the current class or member signature
     *     attribute, or 0.
     * @return the byte size of the pseudo attributes of the given class or member.
     */
    public static int computePseudoAttributesSize(
            final PoolWriter symbolTable,
            final int accessFlags,
            final int signatureIndex) {
        int size = 0;
        // 0x1000 is the synthetic access flag. The Synthetic attribute is emitted only for class
        // versions below 49.
        if ((accessFlags & 0x1000) != 0
                && symbolTable.getVersion() < 49) {
            symbolTable.addUtf8("Synthetic");
            // Synthetic and Deprecated have empty bodies: a 2-byte name index plus a 4-byte length
            // makes 6 bytes. Signature adds a 2-byte index for 8.
            size += 6;
        }
        if (signatureIndex != 0) {
            symbolTable.addUtf8("Signature");
            size += 8;
        }
        // 0x20000 lies outside the 16-bit class-file flags and marks deprecation here.
        if ((accessFlags & 0x20000) != 0) {
            symbolTable.addUtf8("Deprecated");
            size += 6;
        }
        return size;
    }

    /**
     * Puts the Synthetic, Signature and Deprecated pseudo attributes into the given byte vector.
     *
     * @param symbolTable the symbol table that contains the constant pool used to compute the
     *                    attribute names.
     * @param accessFlags the access flags of the current class or member.
     * @param signatureIndex the constant pool index of the current class or member signature
     *     attribute, or 0.
     * @param output the byte vector into which the attributes must be put.
     */
    public static void putPseudoAttributes(
            final PoolWriter symbolTable,
            final int accessFlags,
            final int signatureIndex,
            final ByteSink output) {
        // Must use the same conditions and order as computePseudoAttributesSize, or the
        // precomputed size won't match the bytes written.
        if ((accessFlags & 0x1000) != 0
                && symbolTable.getVersion() < 49) {
            output.putShort(symbolTable.addUtf8("Synthetic"));
            output.putInt(0);
        }
        if (signatureIndex != 0) {
            output.putShort(symbolTable.addUtf8("Signature"));
            output.putInt(2);
            output.putShort(signatureIndex);
        }
        if ((accessFlags & 0x20000) != 0) {
            output.putShort(symbolTable.addUtf8("Deprecated"));
            output.putInt(0);
        }
    }

    /**
     * Returns the byte size of the attributes in this attribute list, each with its 6-byte header.
     *
     * @param symbolTable the symbol table that must be used to compute the attribute name indices.
     * @return the byte size of the attributes in this list.
     */
    public final int computeAttributesSize(final PoolWriter symbolTable) {
        // A null code array and -1 limits stand for attributes outside a Code attribute.
        return computeAttributesSize(symbolTable, null, 0, -1, -1);
    }

    /**
     * Returns the byte size of the attributes in this attribute list, each with its 6-byte header.
     *
     * @param symbolTable the symbol table that must be used to compute the attribute name indices.
     * @param code the bytecode of the method corresponding to these code attributes.
     * @param codeLength the length of the bytecode of the method corresponding to these code
     *     attributes.
     * @param maxStack the maximum stack size of the method corresponding to these code attributes.
     * @param maxLocals the maximum number of local variables of the method corresponding to these
     *     code attributes.
     * @return the byte size of the attributes in this list.
     */
    public final int computeAttributesSize(
            final PoolWriter symbolTable,
            final byte[] code,
            final int codeLength,
            final int maxStack,
            final int maxLocals) {
        // Adding each name during sizing puts it in the constant pool before anything is written.
        // write() runs here and again in putAttributes, so it must return the same length both
        // times.
        SymbolPool poolWriter = symbolTable.symbols;
        int size = 0;
        Attribute2 attribute = this;
        while (attribute != null) {
            symbolTable.addUtf8(attribute.attributeName);
            ByteSink attributeContent =
                    attribute.write(poolWriter, code, codeLength, maxStack, maxLocals);
            // The 6 bytes are the name index and length header, e.g. 10 content bytes count as 16.
            size += 6 + attributeContent.length;
            attribute = attribute.next;
        }
        return size;
    }

    /**
     * Returns the number of attributes in this attribute list.
     *
     * @return the number of attributes in this list.
     */
    public final int countAttributes() {
        int count = 0;
        Attribute2 attribute = this;
        while (attribute != null) {
            count++;
            attribute = attribute.next;
        }
        return count;
    }

    /**
     * Returns true if this type of attribute is a code attribute.
     *
     * @return true if this type of attribute is a code attribute.
     */
    public boolean isCodeAttribute() {
        // Always false for this base type.
        return false;
    }

    /**
     * Puts the attributes in this attribute list into the given byte vector.
     *
     * @param symbolTable the symbol table that must be used to compute the attribute name indices.
     * @param output where the attributes must be put.
     */
    public final void putAttributes(final PoolWriter symbolTable, final ByteSink output) {
        putAttributes(symbolTable, null, 0, -1, -1, output);
    }

    /**
     * Puts the attributes in this attribute list into the given byte vector.
     *
     * @param symbolTable the symbol table that must be used to compute the attribute name indices.
     * @param code the bytecode of the method corresponding to these code attributes.
     * @param codeLength the length of the bytecode of the method corresponding to these code
     *     attributes.
     * @param maxStack the maximum stack size of the method corresponding to these code attributes.
     * @param maxLocals the maximum number of local variables of the method corresponding to these
     *     code attributes.
     * @param output where the attributes must be put.
     */
    public final void putAttributes(
            final PoolWriter symbolTable,
            final byte[] code,
            final int codeLength,
            final int maxStack,
            final int maxLocals,
            final ByteSink output) {
        // Writes each attribute in list order: name index, length, then content.
        SymbolPool poolWriter = symbolTable.symbols;
        Attribute2 attribute = this;
        while (attribute != null) {
            ByteSink attributeContent =
                    attribute.write(poolWriter, code, codeLength, maxStack, maxLocals);
            // Put attribute_name_index and attribute_length.
            output.putShort(symbolTable.addUtf8(attribute.attributeName));
            output.putInt(attributeContent.length);
            output.putByteArray(attributeContent.data, 0, attributeContent.length);
            attribute = attribute.next;
        }
    }

    /**
     * Reads an attribute by copying its raw content.
     *
     * @param classReader the class that contains the attribute to be read.
     * @param offset the start offset of the attribute content.
     * @param length the length of the attribute content.
     * @param charBuffer a buffer for reading strings.
     * @param codeAttributeOffset the start offset of the enclosing Code attribute.
     * @param labels the labels of the enclosing Code attribute.
     * @return a new attribute holding a copy of the content.
     */
    public Attribute2 readAttribute(
            final ClassReader classReader,
            final int offset,
            final int length,
            final char[] charBuffer,
            final int codeAttributeOffset,
            final Label[] labels) {
        // Copies length bytes starting at offset and ignores the remaining parameters. The copy
        // keeps this attribute's name, and its next is null.
        Attribute2 attribute = new Attribute2(attributeName);
        attribute.content = new byte[length];
        System.arraycopy(classReader.buffer, offset, attribute.content, 0, length);
        return attribute;
    }

    public ByteSink write(
            final SymbolPool symbolTable,
            final byte[] code,
            final int codeLength,
            final int maxStack,
            final int maxLocals) {
        // Returns the stored content regardless of the pool or code arguments.
        return new ByteSink(content);
    }

    /**
     * Collects attributes with distinct names, growing the array 6 slots at a time.
     */
    public static final class AttributeSet2 {
        public Attribute2 [] attributes;
        public int count;

        public AttributeSet2() {
            attributes = new Attribute2[6];
        }

        public final void add(final Attribute2 attribute) {
            int count = this.count;
            // A full array grows by 6, e.g. the 7th add moves from 6 slots to 12.
            if (count >= attributes.length) {
                Attribute2[] larger = new Attribute2[attributes.length + 6];
                System.arraycopy(attributes, 0, larger, 0, count);
                attributes = larger;
            }
            attributes[this.count++] = attribute;
        }

        /**
         * Walks the linked list. An attribute whose name is already present is skipped, so the
         * first one seen with a name wins.
         */
        public void addAll(final Attribute2 addedAttribute) {
            Attribute2  attr = addedAttribute;
            while (attr != null) {
                if (!contains(attr)) {
                    add(attr);
                }
                attr = attr.next;
            }
        }

        /**
         * Matches by name only, not by identity.
         */
        public final boolean contains(final Attribute2 attribute) {
            for (int i = 0; i < count; i++) {
                if (attributes[i].attributeName.equals(attribute.attributeName)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Returns only the filled slots, trimmed to count.
         */
        public Attribute2[] toArray() {
            Attribute2[] result = new Attribute2[count];
            System.arraycopy(attributes, 0, result, 0, count);
            return result;
        }
    }
}
