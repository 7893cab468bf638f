package net.duohuo.core.util;

import java.io.File;

public class FileUtil {

    /**
     * The file's size in whole megabytes (0 for a missing file).
     */
    public static long getVideoSize(String path) {
        return new File(path).length() / (1024 * 1024);
    }
}
