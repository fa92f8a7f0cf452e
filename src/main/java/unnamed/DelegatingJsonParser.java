/*
 * Wraps another JsonParser held in delegate and forwards each overridden method to it with the
 * same arguments, returning its result. The wrapper keeps no parsing state of its own: tokens,
 * positions and values all come from the delegate, so calls through the wrapper and calls made
 * directly on the delegate act on the same parser. The configuration methods that return a parser
 * are the exception: they answer with the wrapper itself.
 */
package unnamed;

import com.fasterxml.jackson.core.Base64Variant;
import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * This class implements a decorator for {@link JsonParser} objects, allowing to
 * add functionality by overriding some of decorated methods, without
 * overriding them all.
 */
public class DelegatingJsonParser extends JsonParser
{
    /**
     * Public, not final and read on every call, so assigning a new parser redirects all later
     * calls at once; while it is null, every forwarded call throws NullPointerException.
     */
    public JsonParser delegate;

    /**
     * Stores the given parser as is, with no check for null.
     */
    public DelegatingJsonParser(JsonParser d) {
        delegate = d;
    }

    @Override
    public int A() throws IOException {
        return delegate.A();
    }

    @Override
    public long B() throws IOException {
        return delegate.B();
    }

    @Override
    public NumberType C() throws IOException {
        return delegate.C();
    }

    @Override
    public Number D() throws IOException {
        return delegate.D();
    }

    @Override
    public Object E() throws IOException {
        return delegate.E();
    }

    @Override
    public ParsingContext F() {
        return delegate.F();
    }

    @Override
    public short G() throws IOException {
        return delegate.G();
    }

    @Override
    public String H() throws IOException {
        return delegate.H();
    }

    @Override
    public char[] I() throws IOException {
        return delegate.I();
    }

    @Override
    public int J() throws IOException {
        return delegate.J();
    }

    @Override
    public int K() throws IOException {
        return delegate.K();
    }

    @Override
    public JsonLocation L() {
        return delegate.L();
    }

    @Override
    public Object M() throws IOException {
        return delegate.M();
    }

    @Override
    public int N() throws IOException {
        return delegate.N();
    }

    /**
     * The fallback value is passed through untouched, and the delegate decides when it applies.
     */
    @Override
    public int O(int nullValue) throws IOException {
        return delegate.O(nullValue);
    }

    @Override
    public long P() throws IOException {
        return delegate.P();
    }

    @Override
    public long Q(long nullValue) throws IOException {
        return delegate.Q(nullValue);
    }

    @Override
    public String R() throws IOException {
        return delegate.R();
    }

    @Override
    public String S(String nullValue) throws IOException {
        return delegate.S(nullValue);
    }

    @Override
    public boolean T() {
        return delegate.T();
    }

    @Override
    public boolean U() {
        return delegate.U();
    }

    @Override
    public boolean V(JsonToken t) {
        return delegate.V(t);
    }

    @Override
    public boolean W(int id) {
        return delegate.W(id);
    }

    @Override
    public boolean X(Feature f) {
        return delegate.X(f);
    }

    @Override
    public boolean Y() {
        return delegate.Y();
    }

    @Override
    public boolean Z() {
        return delegate.Z();
    }

    @Override
    public boolean a0() throws IOException {
        return delegate.a0();
    }

    @Override
    public boolean c() {
        return delegate.c();
    }

    /**
     * Closing the wrapper closes the wrapped parser as well.
     */
    @Override
    public void close() throws IOException {
        delegate.close();
    }

    @Override
    public boolean d() {
        return delegate.d();
    }

    @Override
    public JsonToken e0() throws IOException {
        return delegate.e0();
    }

    @Override
    public void f() {
        delegate.f();
    }

    /**
     * Returns this rather than the delegate's return value, so chained calls stay on the wrapper
     * and keep any overrides a subclass adds.
     */
    @Override
    public JsonParser f0(int mask, int flags) {
        delegate.f0(mask, flags);
        return this;
    }

    @Override
    public JsonToken g() {
        return delegate.g();
    }

    /**
     * Returns the wrapper too, as f0 does.
     */
    @Override
    public JsonParser g0(int mask, int flags) {
        delegate.g0(mask, flags);
        return this;
    }

    /**
     * Forwards the change, then returns the wrapper for chaining.
     */
    @Override
    public JsonParser h(Feature f) {
        delegate.h(f);
        return this;
    }

    @Override
    public int h0(Base64Variant b64variant, OutputStream out) throws IOException {
        return delegate.h0(b64variant, out);
    }

    @Override
    public BigInteger i() throws IOException {
        return delegate.i();
    }

    @Override
    public boolean i0() {
        return delegate.i0();
    }

    /**
     * Passes the object on to the delegate, and nothing is kept here.
     */
    @Override
    public void j0(Object dataBinding) {
        delegate.j0(dataBinding);
    }

    @Override
    public byte[] k(Base64Variant b64variant) throws IOException {
        return delegate.k(b64variant);
    }

    /**
     * Forwards the deprecated setter and, like the other setters here, returns the wrapper.
     */
    @Override
    @Deprecated
    public JsonParser k0(int features) {
        delegate.k0(features);
        return this;
    }
    
    /**
     * The schema is handed to the delegate only; the wrapper stores none.
     */
    @Override
    public void l0(FormatSchema schema) {
        delegate.l0(schema);
    }

    @Override
    public byte m() throws IOException {
        return delegate.m();
    }

    @Override
    public SchemaBase n() {
        return delegate.n();
    }

    @Override
    public JsonLocation o() {
        return delegate.o();
    }

    @Override
    public String p() throws IOException {
        return delegate.p();
    }

    @Override
    public JsonToken s() {
        return delegate.s();
    }

    @Override
    public int v() {
        return delegate.v();
    }

    @Override
    public BigDecimal w() throws IOException {
        return delegate.w();
    }

    @Override
    public double x() throws IOException {
        return delegate.x();
    }

    @Override
    public Object y() throws IOException {
        return delegate.y();
    }

    @Override
    public float z() throws IOException {
        return delegate.z();
    }
}
