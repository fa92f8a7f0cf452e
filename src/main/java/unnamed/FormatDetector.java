/*
 * Picks, from a fixed list of Jackson ObjectReaders, the one whose factory best recognises the
 * leading bytes of an input, and keeps those bytes so parsing can resume. detectStream and
 * detectBytes build a DetectionInput, and detect probes each reader against it after a rewind. The
 * resulting DetectionResult can then create a parser or stream that starts from the bytes already
 * examined. withConfig and withType return new detectors and leave this one unchanged.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.format.MatchStrength;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FormatDetector {
  /**
   * Number of bytes allocated for each stream detection; the default is 64.
   */
  public final int bufferSize;
  public final ObjectReader[] readers;
  /**
   * Strength at or above which a match ends the search at once.
   */
  public final MatchStrength solidMatch;
  /**
   * Weakest strength accepted at all; weaker or null answers are ignored.
   */
  public final MatchStrength weakMatch;

  public static class DetectionResult {
    public final byte[] buffer;
    public final InputStream inputStream;
    public final int length;
    public final int offset;
    public final ObjectReader reader;

    public DetectionResult(InputStream inputStream, byte[] bArr, int i, int i2, ObjectReader objectReader, MatchStrength matchStrength) {
      this.inputStream = inputStream;
      this.buffer = bArr;
      this.offset = i;
      this.length = i2;
      this.reader = objectReader;
    }

    public JsonParser createParser() throws IOException {
      // No reader matched, so there is nothing to parse with.
      if (this.reader == null) {
        return null;
      }
      JsonFactory factory = this.reader.getFactory();
      // Byte-array input: the examined slice is parsed directly.
      if (this.inputStream == null) {
        return factory.createParser(this.buffer, this.offset, this.length);
      }
      return factory.createParser(asStream());
    }

    public InputStream asStream() {
      if (this.inputStream == null) {
        return new ByteArrayInputStream(this.buffer, this.offset, this.length);
      }
      // Stream input: detection has already read bytes out of the stream into the buffer, so both
      // are handed to MergedInputStream together.
      return new MergedInputStream(null, this.inputStream, this.buffer, this.offset, this.length);
    }

    public ObjectReader getReader() {
      return this.reader;
    }

    public boolean isMatched() {
      return this.reader != null;
    }
  }

  /**
   * Non-static inner class, so it needs an enclosing FormatDetector; input, buffer, markPosition
   * and limit come from ByteReader.BufferedByteReader.
   */
  public class DetectionInput extends ByteReader.BufferedByteReader {
    public DetectionInput(InputStream inputStream, byte[] bArr) {
      super(inputStream, bArr);
    }

    public DetectionInput(byte[] bArr, int i, int i2) {
      super(bArr, i, i2);
    }

    public DetectionResult toResult(ObjectReader objectReader, MatchStrength matchStrength) {
      // The result covers the bytes from the mark up to the limit: with mark 0 and limit 40,
      // offset is 0 and length is 40.
      return new DetectionResult(this.input, this.buffer, this.markPosition, this.limit - this.markPosition, objectReader, matchStrength);
    }
  }

  public FormatDetector(ObjectReader... objectReaderArr) {
    this(objectReaderArr, MatchStrength.SOLID_MATCH, MatchStrength.WEAK_MATCH, 64);
  }

  public FormatDetector(ObjectReader[] objectReaderArr, MatchStrength matchStrength, MatchStrength matchStrength2, int i) {
    this.readers = objectReaderArr;
    this.solidMatch = matchStrength;
    this.weakMatch = matchStrength2;
    this.bufferSize = i;
  }

  public final DetectionResult detect(DetectionInput detectionInput) throws IOException {
    ObjectReader objectReader = null;
    MatchStrength matchStrength = null;
    for (ObjectReader objectReader2 : this.readers) {
      // Every reader must see the input from the start, so the input is rewound before each probe.
      detectionInput.rewind();
      MatchStrength hasFormat = objectReader2.getFactory().hasFormat(detectionInput);
      if (!(hasFormat == null || hasFormat.ordinal() < this.weakMatch.ordinal())) {
        // An earlier reader with equal or greater strength is kept, so ties go to the reader
        // listed first.
        if (objectReader != null && matchStrength.ordinal() >= hasFormat.ordinal()) {
          continue;
        } else if (hasFormat.ordinal() >= this.solidMatch.ordinal()) {
          matchStrength = hasFormat;
          objectReader = objectReader2;
          break;
        } else {
          // A match between weak and solid becomes the best so far, and probing continues.
          matchStrength = hasFormat;
          objectReader = objectReader2;
        }
      }
    }
    // With no acceptable match the reader is null and the result's isMatched is false.
    return detectionInput.toResult(objectReader, matchStrength);
  }

  public DetectionResult detectStream(InputStream inputStream) throws IOException {
    // A fresh buffer is allocated on every call.
    return detect(new DetectionInput(inputStream, new byte[this.bufferSize]));
  }

  public DetectionResult detectBytes(byte[] bArr, int i, int i2) throws IOException {
    return detect(new DetectionInput(bArr, i, i2));
  }

  /**
   * Builds a new detector whose readers each take the config; this detector's array is not
   * modified.
   */
  public FormatDetector withConfig(DeserializationConfig deserializationConfig) {
    int length = this.readers.length;
    ObjectReader[] objectReaderArr = new ObjectReader[length];
    for (int i = 0; i < length; i++) {
      objectReaderArr[i] = this.readers[i].with(deserializationConfig);
    }
    return new FormatDetector(objectReaderArr, this.solidMatch, this.weakMatch, this.bufferSize);
  }

  /**
   * Builds a new detector whose readers each target the given type; this detector's array is not
   * modified.
   */
  public FormatDetector withType(JavaType javaType) {
    int length = this.readers.length;
    ObjectReader[] objectReaderArr = new ObjectReader[length];
    for (int i = 0; i < length; i++) {
      objectReaderArr[i] = this.readers[i].forType(javaType);
    }
    return new FormatDetector(objectReaderArr, this.solidMatch, this.weakMatch, this.bufferSize);
  }

  @Override
  public String toString() {
    // Produces the bracketed format names separated by commas: two readers give the form "[A, B]",
    // and no readers give "[]".
    StringBuilder sb = new StringBuilder();
    sb.append('[');
    int length = this.readers.length;
    if (length > 0) {
      sb.append(this.readers[0].getFactory().getFormatName());
      for (int i = 1; i < length; i++) {
        sb.append(", ");
        sb.append(this.readers[i].getFactory().getFormatName());
      }
    }
    sb.append(']');
    return sb.toString();
  }
}
