package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class zx9 extends tw9 {
    /**
     * d holds the algorithm name, e the module names and f the hashes, with f.get(i) belonging to
     * e.get(i).
     */
    public String d;
    public List<String> e;
    public List<byte[]> f;

    public zx9(final String algorithm, final List<String> names,
               final List<byte[]> hashes) {
        super("ModuleHashes");
        this.d = algorithm;
        this.e = names;
        this.f = hashes;
    }

    // ModuleHashes 属性结构：
    //  ModuleHashes_attribute {
    //        u2 attribute_name_index;
    //        u4 attribute_length;
    //        u2 algorithm_index;
    //        u2 hashes_table_length;
    //        {
    //        u2 module_name_index;
    //        u2 hash_length;
    //        u1 hash[hash_length];
    //        } hashes_table[hashes_table_length];
    //    }
    @Override
    public tw9 i(final vw9 cr,
                 final int off, final int len, final char[] buf,
                 final int codeOff, final ix9[] labels) {
        // 读取 algorithm_index 指向的算法名称
        String algorithm = cr.I(off, buf);
        // 越过 algorithm_index 两个字节
        int p = off + 2;
        // 取出 hashes_table_length
        int nModules = cr.J(p);
        // p now points at the first table entry; each entry advances it by 2 + 2 + hashLen bytes,
        // so a 32-byte hash moves it 36.
        p += 2;
        // Both lists are presized to the entry count read from the table header.
        final List<String> names = new ArrayList<>(nModules);
        final List<byte[]> hashes = new ArrayList<>(nModules);
        // 依次读取每个模块的名称与 hash
        for (int i = 0; i < nModules; i++) {
            String module = cr.y(p, buf);
            p += 2;
            names.add(module);

            int hashLen = cr.J(p);
            p += 2;
            final byte[] hash = new byte[hashLen];
            for (int j = 0; j < hashLen; j++) {
                // Copies the hash one byte at a time while advancing p past it.
                hash[j] = (byte) (cr.m(p++) & 0xFF);
            }
            hashes.add(hash);
        }
        // len, codeOff and labels go unused; the parsed values go into a new instance and this one
        // is left unchanged.
        return new zx9(algorithm, names, hashes);
    }

    @Override
    public uw9 j(final xw9 cw,
                 final byte[] code, final int len, final int maxStack, final int maxLocals) {
        uw9 attr = new uw9();
        attr.k(cw.t(this.d));
        // A null name list writes an entry count of 0; otherwise the hash list must have at least
        // as many entries as the name list.
        if (this.e == null) {
            attr.k(0);
        } else {
            final int count = e.size();
            attr.k(count);
            for (int i = 0; i < count; i++) {
                final String module = e.get(i);
                final byte[] hash = f.get(i);

                attr.k(cw.s(module));
                // Each entry is written as name index, hash length and the raw hash bytes, in the
                // order the read side expects.
                attr.k(hash.length);
                attr.h(hash, 0, hash.length);
            }
        }
        return attr;
    }

    public zx9() {
        // All three fields start out null.
        this(null, null, null);
    }
}
