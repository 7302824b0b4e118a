/*
 * FileFilter that accepts only directories, for use with File.listFiles.
 */
package desktopapplication1;

import java.io.File;
import java.io.FileFilter;

final class
DirectoryFilter implements FileFilter {

    public boolean accept(
        File f) {
        return f.isDirectory();
    }
}
