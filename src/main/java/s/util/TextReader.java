package s.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class TextReader {
    /**
     * Returns line idx (0 is the first line) of the text asset named asset, read through the class
     * loader as assets/asset, as an APK serves its assets; "" when the asset or that line does
     * not exist.
     */
    public static String readline(String asset, int idx) {
        InputStream is = TextReader.class.getClassLoader().getResourceAsStream("assets/" + asset);
        if (is == null) {
            return "";
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8))) {
            String line = null;
            for (int i = 0; i <= idx && (line = reader.readLine()) != null; ++i) {
            }
            return line == null ? "" : line;
        } catch (IOException e) {
            return "";
        }
    }
}
