/*
 * Keeps a log of lines plus a one-line snapshot file, so that a line is logged only when it
 * differs from the last one saved. writeIfChanged compares the new line with the snapshot held in
 * path + ".W.csv". When the line needs saving, it first appends it to the log at path through
 * appendLine, and only after that succeeds does it overwrite the snapshot through writeFile.
 * readFile returns the snapshot text, or null when the file is missing or unreadable. Each of
 * these methods passes its file names through Phi.chemin before opening them.
 */
package desktopapplication1;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;

    final class CsvFileWriter {

        private String path = "";
        /**
         * Starts as a suffix that the constructor prefixes with path. With path "log", the
         * snapshot file is "log.W.csv".
         */
        String csvFile = ".W.csv";
        /**
         * Handed to String.split, so the separator is read as a regular expression.
         */
        String separator = "";

        private GHScanNetworkSuite suite;

        /**
         * p names both the log that appendLine extends and the start of the snapshot file name.
         */
        CsvFileWriter(GHScanNetworkSuite dd, String p, String s) {
            suite = dd;
            path = p;
            csvFile = path + csvFile;
            separator = s;
        }

        // appends one line to the file at path; false when it could not be written
        final boolean appendLine(String l) {
            FileWriter fileWriter = null;

            try {
                // The second argument opens the file in append mode, so earlier lines stay and
                // each call adds one line ending in \n.
                fileWriter = new FileWriter(Phi.chemin(path), true);
                fileWriter.write(l + "\n");
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                // Closing runs whether or not the write failed. A failure to close is only
                // printed, and the method still returns true.
                if (fileWriter != null) {
                    try {
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return true;
        }

        /**
         * Replaces the whole content of fileName with fichierContent. Failures are printed, not
         * reported to the caller.
         */
        static void writeFile(String fileName, String fichierContent) {
            FileWriter fileWriter = null;
            BufferedWriter bufferedWriter = null;

            try {
                // Create Buffered/PrintWriter Objects
                fileWriter = new FileWriter(Phi.chemin(fileName));
                bufferedWriter = new BufferedWriter(fileWriter);

                // Write text to the file
                bufferedWriter.write(fichierContent);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    // Close the file
                    if (bufferedWriter != null) {
                        // Flushing and closing the buffered writer pushes its content into the
                        // FileWriter before that writer is closed too.
                        bufferedWriter.flush();
                        bufferedWriter.close();
                    }
                    if (fileWriter != null) {
                        fileWriter.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Returns the whole file as text. Returns null when the name is not a regular file or
         * reading fails.
         */
        static String readFile(String chemin) {
            Boolean nofile = false;

            BufferedInputStream reader = null;
            File file = null;

            int c = -1;
            ByteArrayOutputStream os;

            file = new File(Phi.chemin(chemin));
            // A directory or a missing path counts as no file.
            nofile = file.isFile() == false;

            if (nofile == true) {
                return null;
            }
            try {
                reader = new BufferedInputStream(new FileInputStream(Phi.chemin(chemin)));

                os = new ByteArrayOutputStream();
                // Reads one byte at a time until read returns -1 at end of stream. The buffered
                // stream keeps each single-byte read from going to the disk.
                while ((c = reader.read()) != -1) {
                    // The bytes are decoded at the end with the charset FileWriter wrote them in.
                    os.write(c);
                }

                os.flush();
                os.close();
                reader.close();

                return os.toString();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            return null;
        }

        // writes the line unless the last one saved has the same 14-character prefix
        // and the same third field
        void writeIfChanged(String line) {
            // The line must be at least 14 characters long and hold at least three
            // separator-delimited fields, or substring or the index throws.
            String prefix = line.substring(0, 14);
            String lastValue = "";
            // Takes the third field. With separator ";" and line "a;b;42", it is "42".
            String newValue = line.split(separator)[2];

            if (new File(Phi.chemin(csvFile)).isFile()) {
                String lastContent = readFile(csvFile);
                // The snapshot holds only the last line written, so its third field is the last
                // saved value. A snapshot with fewer than three fields compares as empty.
                String[] fields = lastContent.split(separator);
                if (fields != null && fields.length > 2) {
                    lastValue = fields[2];
                }
                String lastPrefix = "";
                if (lastContent.length() >= 14) {
                    lastPrefix = lastContent.substring(0, 14);
                }
                // With the same 14-character prefix, the line is written only if its third field
                // changed, and the method stops either way. For example, the same prefix with the
                // same value writes nothing.
                if (lastPrefix.contentEquals(prefix)) {
                    if (!lastValue.contentEquals(newValue)) {
                        // The snapshot changes only when the line reached the log.
                        if (appendLine(line)) writeFile(csvFile, line);
                    }
                    return;
                }
            }
            // Reached when there is no snapshot yet or its first 14 characters differ from the
            // line's.
            if (appendLine(line)) writeFile(csvFile, line);
        }
    }
