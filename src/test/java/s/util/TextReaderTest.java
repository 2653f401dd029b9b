/*
 * readline returns the line at a 0-based index in a named text file, or an empty string when the
 * index is past the end or the file is missing.
 */
package s.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextReaderTest {
    @Test
    public void readsTheLineAtIdx() {
        assertEquals("second", TextReader.readline("lines.txt", 1));
        assertEquals("first", TextReader.readline("lines.txt", 0));
        assertEquals("", TextReader.readline("lines.txt", 3));
        assertEquals("", TextReader.readline("missing.txt", 0));
    }
}
