/*
 * Checks a key by decoding parts of it with TmpCD and comparing them with reference data. The
 * constructor does all the work. It keeps every other character of the key and decodes a main code
 * from the middle section. It then decodes one character from each of the two six-character blocks
 * around that section. If those twelve characters match the start of calculatedData, code receives
 * the main code; otherwise code stays "0" and valid stays false.
 */
package desktopapplication1;

public class TmpL {

    private String keyPrefix;
    private TmpCD[] parts;
    private TmpCD mainCode;
    private Boolean valid = false;
    String result = "";
    String code = "0";

    TmpL(String key, String calculatedData) {
        // A null or short key, or reference data under 14 characters, leaves the object invalid. A
        // 38-character key thins to 19 characters: prefix 0..5, first block 6..11, middle 12..12,
        // last block 13..18.
        if (key == null || key.length() < 38 || calculatedData.length() < 14) {
            return;
        }
        String cleanKey = "";
        // keep one character out of two
        for (int index = 0; index < key.length(); index += 2) {
            cleanKey = cleanKey + key.charAt(index);
        }
        // The first six kept characters must be numeric; they serve as the seed prefix for every
        // TmpCD built below.
        this.keyPrefix = cleanKey.substring(0, 6);
        if (!Phi.estUnNombre(this.keyPrefix)) {
            return;
        }

        // Main code
        this.mainCode = new TmpCD(this.keyPrefix + cleanKey.substring(12, cleanKey.length() - 6), "Pj", 0);

        // Parts of the code
        this.parts = new TmpCD[12];

        // If the main code does not decode to a number, parts stays an array of nulls, result
        // stays empty and the object stays invalid.
        if (!Phi.estUnNombre(this.mainCode.decge())) {
            return;
        }

        // Fill the 12 parts
        for (int index = 0; index < 6; index++) {
            // Each part decodes the single character cleanKey[6 + index] behind keyPrefix, with
            // the middle section as key and the part number 0 to 5 as offset.
            this.parts[index] = new TmpCD(this.keyPrefix + cleanKey.substring(index + 6, index + 7), cleanKey.substring(12, cleanKey.length() - 6), index);
        }
        for (int index = 0; index < 6; index++) {
            // Does the same for the last six kept characters with offsets 6 to 11, so result ends
            // up exactly 12 characters long.
            this.parts[index + 6] = new TmpCD(this.keyPrefix + cleanKey.substring(cleanKey.length() - 6 + index, cleanKey.length() - 5 + index), cleanKey.substring(12, cleanKey.length() - 6), index + 6);
        }
        for (int index = 0; index < 12; index++) {
            this.result = this.result + this.parts[index].decge();
        }

        // Only the first 12 characters of calculatedData are compared; on a match the decoded main
        // code replaces the default "0".
        this.valid = this.result.contentEquals(calculatedData.substring(0, 12));
        if (this.valid) {
            this.code = this.mainCode.decge();
        }
    }
}
