/*
 * Reads a text asset through App's AssetManager line by line. readLine strips line terminators, so
 * a file "a\nb" returns "ab". On any failure it prints the stack trace and returns whatever was
 * appended so far, possibly empty.
 */
package mobile.piano.simulator.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import mobile.piano.simulator.App;

public class AssetReader {
    public static String readAsset(String file) {
        StringBuffer buffer = new StringBuffer();
        try (InputStreamReader input = new InputStreamReader(App.getInstance().getAssets().open(file))) {
            BufferedReader bufReader = new BufferedReader(input);
            String line = "";
            while ((line = bufReader.readLine()) != null)
                buffer.append(line);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }
}
