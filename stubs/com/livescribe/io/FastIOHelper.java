/*
 * Stand-in for the platform SDK's FastIOHelper, which can't be had here: fills whole arrays with
 * big-endian values from a stream. An IOException goes on unchecked.
 */
package com.livescribe.io;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;

public class FastIOHelper {
    public static void readFully(DataInputStream input, int[] array) {
        read(input, array.length * 4).asIntBuffer().get(array);
    }

    public static void readFully(DataInputStream input, char[] array) {
        read(input, array.length * 2).asCharBuffer().get(array);
    }

    public static void readFully(DataInputStream input, short[] array) {
        read(input, array.length * 2).asShortBuffer().get(array);
    }

    public static void readFully(DataInputStream input, boolean[] array) {
        ByteBuffer bytes = read(input, array.length);
        for (int i = 0; i < array.length; i++)
            array[i] = bytes.get(i) != 0;
    }

    private static ByteBuffer read(DataInputStream input, int length) {
        byte[] bytes = new byte[length];
        try {
            input.readFully(bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return ByteBuffer.wrap(bytes);
    }
}
