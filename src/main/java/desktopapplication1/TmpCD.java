/*
 * Decodes a short string one character at a time: each input character is looked up in a
 * 62-character window of one of eleven fixed tables and replaced by the digit or letter that
 * matches its position in that window. The constructor splits its input into a six-character
 * numeric seed and a body, decodes the body at once with dec and stores the result in slot 0;
 * decge then returns the joined filled slots. dec calls translate twice: once to turn the supplied
 * key into the number that selects the table, and once to decode the body with that number plus a
 * caller-supplied offset.
 */
package desktopapplication1;

public class TmpCD { // démasqueur

    private final String encodedData = "q01rg5drth52v2wv88rtgrb8dtyuev15j45zcsqcer78qce4z86uz4zvuz1v4qzc1cqeg1r8"
            + "sth81qsehsc8qh8qrt48486qcr4th6z4u43actqct1854c5y75j47cv242j4zj86rcj26zcj4868zyj2c6z786j7j27c6zy7j2z8cj7262zj87";
    /**
     * Eleven substitution tables. translate picks one by mixed % 11, so every index from 0 to 10
     * lands on an entry. It reads a 62-character window that starts at a multiple of 62, at most
     * 496, so each table must be at least 558 characters long.
     */
    private String[] alphabets = {
        "BK9pjQYvL2d1fUtD4NzIWEkeZTmslwaPHbq30RAiu7S6oV8JcMGnFyrhXg5CxOeoTrcBjCih7gQ4xUnNYEywvkZpDl2OA5PWL8HFXVSasK9mJGud6RftqI13bz0MwxVRGoqpPOtuYifZIez1A8B6vMHlUhDnd9rXg3QkjEyFJsT5c0L742NKWCamSbvyGhI7KnRakeVzQSZtHT3Pl9jXUJFBwYC25d6MocsqfrDgNbAW1Empx4i08LuOrg32qYpnfvcxkCMLhS8yKzNE0tAmlos4JGIPb5ZHOBw1iTjaduUW79QeVRX6FDsItmVJC1UAo0vijDq3L9gunEMWhcr6GNd5wQK2HFkeTY7ySpa8BzlRbxZP4fXOPzRaAj7B6mF3vbgfYe8siDIlnuMHQOGKW0NdT2qhU1JV4kSxt9oyXEC5wLpcrZXEGOACePFcLa137t4nsVfRx0ZkdrmNvu8yHbjlSpYgwDJ2KB9M5i6qWIohUzTQeE89fYxAClvkJHDyuotnQM14OhIpwaScBXrV6iLF5N3P2TW7gGRUdbzZ0jKqms",
        "QYwyRNfcJBe4vCdIGhg7U510MK3am6DntAHZuWrsijzVTLoPkx9SOp8FEX2blqRK90BTrVx12ehE4XvpLZAkUlNnMcizf5us3bIW7PmFtOYajGHyQdJSogC6qDw8DaUkw4VWzbgZEQ8Rtj96BsKiT1JyCm2v0cGHPuLfAqON57epX3rIholdnYMFxS3t7xG0TSDuPeZYbHXMQgn9WoiflzUVFw8dJyBpahLAqKv4cR5rEjm6k2ICN1sOOndMtae5mBx0goi6AFSGZK1rIqjTcN8QbwYDC4XLlz9uVyvhWk7PHfEsp2J3RUwoT2y305gLVIjinJYaAuRDsxXr1SzNOE9ZF8qBCWdlP76GcmvKQtfpbMU4kehH1R3juYBmaH4MrtGT8b5IiZf92yF0zlOsvLQp7WNXAqDcxoESwJ6UhPVdgkeCnKK6raWoLvHtY9k3qmj1chgADOETXZVQG5xPuBy4eNMUIlJsin20b8SzfCdFR7pwuinGNCmSJb81tyvVaxgT75HBREPMjAd90Qec4IzlZXqskF6Y2fKLw3hWrpDOoU",
        "t3DzIMsr0c6aUli4jY57O8yPvXLp1SqGZoWwdknBfVhQH2R9JumxETAeFKbNgCUut9QazBdTFwHqfeXCp4NLOkjGIRl620nmsDSYKovPMZV85rbJyc7xEiAh1g3WnOhPqdl9tzWvfuDEJYFmw8rBI7ZLNRpb3UsjA5M0cVeQC4HTxkK216XGiSoagyfbg6NxYOdE9oahPI01i5tQKlyT3pULrcwnHeFGSAkVRjXDWZqzBvCmsM4278JuKFvUWxLH9lmp78PTtdBeAVagSbJ2cMEfCyGn5Zu0Ik163NRDwXjq4zOYirQoshoKsb7rtfq5MOFWc3Daim9AdxljRk8UZBpYS0IGQPXTnuHJNEe1wgvVz62y4hLCrqBX0VTFJ5mE92a6giKNzA3LGCRkZ8uQWh4cpDxUejOv7yHbMnfltSd1swIYPoElRkerNtLsihKyDCJGg0PnuxZf5q4I9jFcUbvm8T6O3z1d7BwMWQYVX2SAaoHpjanU0Aq73LWyDudOmIzehrJiETboHCS2kRfZ5QN9KwGFXxslP164Y8tvBcVpgM",
        "9dulVemvsnYwq32B1UWj6P5SfXzaOAt4GgiykLCEcZ0NDrMJ7TRKHbo8xpFIQh0TX63mAR2GjNCyuIqShsral7WYvbgdVKUiJ1DtpPwH9OEBfQLzo8xZc4MnekF5WnmfQUEMqbiKkBOjDSgIPFrRoCYVHJAz2861ZysTdLea50hXGl7pxutvN34c9wjeMOfE13FgLvxaCVhH9qmXoiu0AUysN4K786ZGRrYTDBpwScdkzJQInl2tWPb5avQrCzMiIHhF02Wk3wsKAlp1x5fPm9RgNVcGotU6YjEyTXBSeudDqLJnZO7b84tT2YnFchDWPu5jiCQ9rIeoNV16xlG04pmaSqvEJZwO8gHzAXsULMbf7dyBR3kKkwY9xM8OAFbiRSon0KZP5fJsQEzCVyUNtc13GIu4admjTDhH2WvLqX7lrBpe6gHyGpSAMKzbRFOlX40Y5Dt83iscLQgkCrv21VWo67m9hdBZfJxTInEPuaUwNqejmjO7vfxJq6Nc8hdKtZ2okzLYnsBVgiXPReA0lFE9I1SCyM5GTDpubQ34arwWHU",
        "NSxUKe82n1iadhzwGA3s4WjIJ5R0pLBTD6rlktMcOC7XVQqyPo9YugFHZfvmbE1yIke9maCON5nscptB6ZQvFqGWjVh3D0H2ulMUdLPRJrix4fTXASgwYoKb7z8E8RlPpmxY9f2UQZdja1sbqhoHrLOIGkVyTCevzF60ADXKMWgwuSc4iJnE5N7t3BR0udeJV3OpWzUkXSawLx6qGl7ZBsMgY1mKAQn2bFcfTCit9Py8IoEj4D5rvHNhMAOPlUpg6h1YknEIXdeNJf54QCbDovs2SWBc0aVG9TrHuRqFtmKZj8Lwixy73zDSGcTZm9640MRCLIlYBOhbUHeX1PnAyfNzuri2Fpgk7vox3Jt5s8WEKwQaqjVdPC1WB8jl2rFypocIdRMzeD7SvuHG395AbYZOXnxKiVasT4tqNLfUkEghw06mJQPL3xBYQViC81Zwu0TnopWE54fMGhjFr79celyKtRJmbNkH6SqsOUaXAz2gIvDd8x9jd5uWVGePhiJ1wX6KvESUyRQprqIoNl4L372sFYgctMOHakbB0fzCAnDZmT",
        "MGdCHiFoUv1qPRstjxLaZNkVWQzml0bE9pX35uOBJDyAYSh7ew8K6n4grfITc2dqV37kGvFQ5pj4R2wZrPzlanCW0HEotxSufmgILBMTNy1cDiOhJXU9Yb8eKsA6nMDE2wRsb1kI5QX73KlOdWVqUurfHmpYjiSJgZAatTyCh0ecNoF9LGPxB48vz6rLbmniRs3NfuFPlyW65KHGqdtBCcUhp2YwZAJ0Q81SgXIV4Ox9eM7aETovkDzjE0ICsH4DqPvN3rFWkYGKUTVneRLSpMmuBcaogfjid6w9tAQb28xh7zJZ1yOlX57Q4EavtMY8hjfk96HDboCAWJyBm531uRVFONzdsUrclXTng2P0wSZeLqGxIiKp4vmXtY2oWsBi8JMRVn7c3fLuh5aTEqrHywDGg9lpdFCPSjNz61eOU0IAxZbQkK07b6hrXUWYJ2mfqvz3wTyQDOAlHVKgB4aEM1CosSejdPuIRn9i5LkxZt8pcFGNJBvKpu1GwLmcIgVZ2osD9SyNF47AQ5rijRMeUz0Ttqnf86EahOHdYPkbWXxC3l",
        "ZnjPBetsiTKN8WFodDgMQ6Cfl0pRUzvELuAXb5HV4xhwIarOym1cq7SGk32JY9DI0wFozpJ2rkOdxGhWn5N8TeLR1aVjZsytlHBqQbA6i937gE4PYCmfcvKMSXuUxiAnVDM7rt5OCcoZ9Fudl2N0mTsU6EaYXebWS1LfHBKJkjGIvqpyzw3QhP4gR8rxDUKd3P0fGsp4iYvhkqegcMZmtXSHLQRJj9bTyAWlIanwB1zo7E8OFuVN265C9JcuzyLTBAEN6hdjC2KrVmwX0U5HDpZf8FPvMeWikoIxg1lSGnOQabs4YtqR73AyUiD7jeROnsMBLo0fh8wI52GCaVEYpPu3Tl9xXJtgcKmZNQdFbrqHvk1zS46W3q1JxCUGTYS7PIBZQDOW9VNHRbwXg5Mazle4E2syo6cn0LvkrFpt8KdmhAuijf2HWzTgRrf5Ivn7wNc1dsPVlKOtokJyXhjEaYA6iqSQZB4LCu8Gp3x9mM0bDeFUjdmBEWAxsGV42McD8HIeF0uSoqgwNKv1lnkO6ipY5aLTh9yPQfztrXUbRJC73Z",
        "0SpXn4gzjIetLVa7fW5UixBJu8cA2dThk3qmGQ1Z9NOEDoyYMsHbKv6CPwRFrlnSMYbK58JwjUO72rgHZ9kpQPRBW1yIANFcsVimLzhoT6vd4EG0qtu3xelXDfCaJlaZWVUCjx7pf461zn0NQuOe5qoDGsdY8PTXbS9MyhwHrg3viFARtmcKIEkL2BiIZQmVKobBen9j8t4xHuG5R7UysA21p6rPg0M3EONDJqTYwfWSFCvLzkXclhdaw6pK3Pg7BDv8slAFtyJYhdTGSfmWjZ2NU540aqxriCEkuOXoVcLz1MbRI9QHente0RhrmoL3yKE9XNkuYHiJcnAF7D6lxpSPTd1MbjswvQ4UO5aBW8CzGIZgqf2VR9cZrN4Ube7hL5VvpPXd6lInFfgMAmuaOKBqk2xty0jQCzH8wioE3SY1WJsGTDkQXlImJa6cwdvfYNA0yb4iSKBZR7n8zLOGrx2MHT35CghEFqtpos9DVWjUeu1P49jkDNPeogsG8532dEIwWnqMzuB6vYmACKr7TZJFOxhfb0icyaQtUHVl1XSpRL",
        "cMi0K6zspU1amrIdgj5u8f2oJeynOP9RHtvELw4hWVCF3DZTXkSqlx7YGQBbNAzOyCY7c0HaqGIkM4QtJSLblsPf3NAo6rT58mpjnZUKu1Fh2XVREWdgxB9DevwiJZcIpTAn6y1GHOPRYS8d7KeUo5mklgXshBxWuQFaCz039vMi4wrt2LDbVNqfEjyBFs5KtOiuHG4eCRcvIEPd0wjZ92TqrXMYNgxD3AzJVSpQaoUW76nblfkh1L8mREzoqGlKnDrQ5e3bP017BUawd2hIx8CWgYFi6kTA9uOfVtNLpmcJsSXMjyZH4vqNrKSikZzVTJtXaLMI2d3Do5RA478uO9wYlP1yesWm0bEp6QBCcgGvFnUHhxjfydtSTVvUH6zOjlmuEeN02CxqRQYKZJaPbG8pWiFw4L3s1fMkIAhDonX9gr7B5c73Je4G6vtSAN8PnzFEqjTUcDhaimZ2pbdBVKr9MH0u5LQwyCORlIWfYsXxgo1komJgrcHNZOpdaXYPhnLuTDFtsybAIW3RQUizewq5vj6f8941l7V2CkxB0GKMES",
        "sLN63c5dmzYA4fG8lrXIUFigjhVpMQuZbCRxD1WwayqoeSBOTJ7n2vE0PtH9KktcWn6yEgC0UBHofrj2aXQVkSpbKZdeAxYRsvDi5q4uhJNGl8m7Mw9ILOP3FTz1PSpjWNU5MQTa0JylGmA1vdcZw6D4FOVfuoCY7HinsgLqexK2hbBzX8E3RkIt9rnV9Rt0UK7xYgH2JvIlbpS8TGaE1rq5dW3wcBX4fzNuO6CLsAiePhMkomDFjQyZ0q4APVtoLMNwFa5vRklhXxeB6cOfUCJpm8ug79DY2SinIQrTZysjd1WG3bHzEKXlUQWfw4csxmZuMNCq09KnO8aEIDBTF1p3HrLzP2GekVdRSvYbj67ioJyghtA5rcaN7SRKBLAn3jftE4oFQ5hGWxl9IM6Z0vqdzsDP81wJHgmyVYbkUpTeiOuX2CZFu5xALJcOnyCbtilDVQMX3q2dewr17jaHYmUsSfzPkKGhIBTpv0EoNR9Wg468OimM6je9URcDZBFLEIKg2whHpa8oSJ5vNACdWbknxtV1lyfPzXqY37s4G0rTQu",
        "ShaU8ks92PdRJMAzrYjTfCuFZ1tm7qeOH3y40nBLbDoxGWcvpIEwVgXiKNlQ65M0vaSszdmCrOB6uint7c8AfKRhbPYjlHJNDq1QeokFxp3wg9EG4WI5X2TLUZVy7Ra5zuQCTxgrkcwFIGNHjps241DyOLbUq9KXtoZEP6SA0B8hdme3nvJYMWfiVlFyrS50RCiXxe8QK6f2PNnAVHwjUbL97adcpYzh34DT1qkZMlmJosIgvOWBtuEGE5GZQhfHoe6qRISNYslkLVyB7dPOjumvr9DK08J42U1anbpWwcgTxXiCMtFzA3w3CgOFUSJQVokyPYEWzRIvslh8GtbXL9dK6jH5BAa0T1NxufZ7cq2prnmDeMi4rtN2WyBcLbG18vqjekZpCgxVUJHQEmR7zfIShYsoFMXl0naKw49Pd3OAui6DT55qmwjlcf36A4bt1ekrCXN2s7Ev8DTKQ9iVxgJZLhOMUzoaSnFRudyH0GPYpBIWJS8ZRt1CUWBrxEDoAcIzXOHp5vVPM0wlaGdi7eTnFK62bjYfQ9qN3gshyL4kum"
    };
    /**
     * Capacity of the raw and decoded slot arrays; the constructor fills only slot 0.
     */
    private Integer slotCount = 13;
    /**
     * Number of leading slots that decge joins; the constructor sets it to 1, so slots after 0 are
     * not read.
     */
    private Integer decodedCount = 0;
    /**
     * Numeric value of the first six characters of the encoded input, which dec compares with a
     * threshold.
     */
    private Integer seed;
    /**
     * Undecoded bodies, kept at the same index as their decoded form in decodedParts.
     */
    private String[] rawParts = new String[this.slotCount];
    private String[] decodedParts = new String[this.slotCount];

    /**
     * enc must be at least six characters long, otherwise substring throws; the first six
     * characters are the seed and the rest is the body, decoded with key and index.
     */
    TmpCD(String enc, String key, Integer index) {
        this.seed = Phi.String2Integer(enc.substring(0, 6));

        // Marks slot 0 as filled, so decge returns exactly the one string decoded below.
        this.decodedCount = 1;

        this.decodedParts[0] = this.dec(enc.substring(6, enc.length()), key, index);
        this.rawParts[0] = enc.substring(6, enc.length());
    }

    /**
     * Joins decoded slots 0 to decodedCount-1 in order. After construction this is just the body
     * decoded in the constructor, and an empty body gives an empty string.
     */
    public String decge() {
        String output = "";
        for (int index = 0; index < this.decodedCount; index++) {
            output = output + this.decodedParts[index];
        }
        return output;
    }

    /**
     * Here key holds the encoded body and param holds the key text. param is first translated with
     * the fixed target "62" and offset 0. translate then reads that result as a number, which
     * chooses the table and window used to decode key, with index added as the offset.
     */
    public String dec(String key, String param, Integer index) {

        // param is key seed
        if (this.seed <= 3893) {
            return this.translate(key, this.translate(param, "62", 0), index);
        }
        return this.translate(key, this.translate(param, "62", 0), index);

    }

    /**
     * Maps each character of text to exactly one output character, so the result always has the
     * same length as text. target is read as an integer and offset is added to it before
     * reduction, so the same text decodes differently for each slot number.
     */
    private String translate(String text, String target, Integer offset) {

        // Both the table number and the window start come from mixed. For example, mixed = 20
        // selects table 20 % 11 = 9 and the window 124..185, since 62 * (20 % 9) = 124.
        Integer mixed = (Phi.String2Integer(target) + offset) % 99;
        Integer alphabetIndex = mixed % 11;
        Integer composite = 62 * (mixed % 9);
        Integer globalIndex = 0;
        Integer compositeOffset = 0;
        String result = "";
        for (globalIndex = 0; globalIndex < text.length(); globalIndex++) {
            // Scans only the chosen 62-character window and stops at the first match; the match's
            // distance from the window start, 0 to 61, becomes the output code.
            for (int letterIndex = composite; letterIndex < composite + 62; letterIndex++) {
                if (this.alphabets[alphabetIndex].charAt(letterIndex) == text.charAt(globalIndex)) {
                    compositeOffset = letterIndex - composite;
                    break;
                }
            }
            // position -> '0'-'9', 'A'-'Z', 'a'-'z'
            if (compositeOffset <= 9) {
                compositeOffset += 48;
            } else if (compositeOffset <= 35) {
                compositeOffset += 55;
            } else {
                compositeOffset += 61;
            }
            result = result + (char) compositeOffset.intValue();
        }
        return result;

    }
}
