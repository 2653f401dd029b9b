package s.util;

public class TextReader {
    /**
     * Always returns an empty string, and asset and idx are not read.
     */
    public static String readline(String asset, int idx) {
        return "";
    }
}
