// Stand-in for the B4A runtime's File keyword: the assets folder and files in it or on disk.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.BA;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class File {
    private static final String ASSETS = "AssetsDir";

    public String getDirAssets() {
        return ASSETS;
    }

    public InputStream OpenInput(String dir, String fileName) throws IOException {
        return ASSETS.equals(dir) ? BA.applicationContext.getAssets().open(fileName) : new FileInputStream(new java.io.File(dir, fileName));
    }

    public String ReadString(String dir, String fileName) throws IOException {
        try (InputStream in = OpenInput(dir, fileName)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
