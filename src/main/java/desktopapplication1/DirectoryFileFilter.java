/*
 * Accepts a path only when it is a directory, for listing subdirectories through a FileFilter.
 */
package desktopapplication1;

import java.io.File;
import java.io.FileFilter;

    final class DirectoryFileFilter implements FileFilter {

        public boolean accept(File file) {
            // Test if directory or not 
            boolean aDirectory = file.isDirectory();
            // Gives true exactly for an existing directory. A missing path gives false.
            if (aDirectory) {
                return aDirectory;
            }
            else {
                return false;
            }
        }
    }
