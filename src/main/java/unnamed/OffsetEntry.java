/*
 * Reads one fixed-size record's four statistics words from a binary reader, with byte order chosen
 * by the adjustments' videoStartTimestamp flag.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class OffsetEntry extends TimeStats {
    public OffsetEntry(BinaryReader reader, CompositionAdjustments editListAdjustments, long index) throws IOException {
        ByteBuffer offsetBuffer = ByteBuffer.allocate(4);
        offsetBuffer.order(editListAdjustments.videoStartTimestamp ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // startOffset=100, entrySize=24 and index=2 give 148, so words are read at 148, 152, 156
        // and 168.
        long offset = editListAdjustments.startOffset + index * editListAdjustments.entrySize;
        minValue = reader.readWord(offsetBuffer, offset);
        maxValue = reader.readWord(offsetBuffer, offset + 4);
        sumValue = reader.readWord(offsetBuffer, offset + 8);
        count = reader.readWord(offsetBuffer, offset + 20);
    }
}
