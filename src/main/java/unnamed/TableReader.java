/*
 * Wraps a buffered data stream over a named resource and counts the bytes consumed in position.
 * Each read advances position by the size it reads, one per boolean or byte, two per short or char
 * and four per int, and mark and reset save and restore position together with the stream, so
 * callers can return to a marked point and skip forward to an absolute offset from there.
 */
package unnamed;

import com.livescribe.io.FastIOHelper;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reads collation table data while tracking the read position.
 */
public class TableReader {
    int position = 0;
    int markPosition = 0;
    DataInputStream input;
    String name;

    public TableReader(String tableName) throws IOException {
        // Opening fails with an IOException when the resource is missing, before name is set.
        input = new DataInputStream(new BufferedInputStream(ca.openResource(tableName)));
        name = tableName;
    }

    public int position() {
        return position;
    }

    public String name() {
        return name;
    }

    public void close() throws IOException {
        input.close();
    }

    public void readBytes(byte b[]) throws IOException {
        input.readFully(b);
        position += b.length;
    }

    public int skipBytes(int n) throws IOException {
        // Adds the count actually skipped, which can fall short of n at the end of the stream.
        int skipped = input.skipBytes(n);
        position += skipped;
        return skipped;
    }

    public boolean readBoolean() throws IOException {
        position++;
        return input.readBoolean();
    }

    public byte readByte() throws IOException {
        position++;
        return input.readByte();
    }

    public short readShort() throws IOException {
        position += 2;
        return input.readShort();
    }

    public char readChar() throws IOException {
        position += 2;
        return input.readChar();
    }

    public int readInt() throws IOException {
        position += 4;
        return input.readInt();
    }

    public synchronized void reset() throws IOException {
        position = markPosition;
        input.reset();
    }

    public void mark(int readLimit) {
        // readLimit bounds how far the stream may advance before reset can no longer return here.
        markPosition = position;
        input.mark(readLimit);
    }

    public void readInts(int array[]) {
        // Arrays of more than 100 elements are logged with their size in bytes before reading;
        // e.g. 200 ints report 800 bytes.
        if (array.length > 100) {
            System.out.println("Collator: Large allocation in " + name + " " + (array.length * 4) + " bytes");
        }
        position += (array.length * 4);
        FastIOHelper.readFully(input, array);
    }

    public void readChars(char array[]) {
        if (array.length > 100) {
            System.out.println("Collator: Large allocation in " + name + " " + (array.length * 2) + " bytes");
        }
        position += (array.length * 2);
        FastIOHelper.readFully(input, array);
    }

    public void readShorts(short array[]) {
        if (array.length > 100) {
            System.out.println("Collator: Large allocation in " + name + " " + (array.length * 2) + " bytes");
        }
        position += (array.length * 2);
        FastIOHelper.readFully(input, array);
    }

    public void readBooleans(boolean array[]) {
        if (array.length > 100) {
            System.out.println("Collator: Large allocation in " + name + " " + array.length + " bytes");
        }
        position += array.length;
        FastIOHelper.readFully(input, array);
    }
}
