package net.duohuo.magappx.chat.util;

import java.io.File;

import net.duohuo.core.ioc.Ioc;

/**
 * Paths for the files the app makes, one folder of its files per kind.
 */
public class MakeFilePath {

    /**
     * A path no file has yet in the folder of that kind (772: a trimmed video, with ".mp4").
     */
    public static String createFilePath(int kind) {
        File dir = new File(Ioc.getApplicationContext().getFilesDir(), String.valueOf(kind));
        dir.mkdirs();
        String suffix = kind == 772 ? ".mp4" : "";
        long name = System.currentTimeMillis();
        while (new File(dir, name + suffix).exists()) {
            name++;
        }
        return new File(dir, name + suffix).getPath();
    }
}
