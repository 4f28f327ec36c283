/*
 * Turns stored quote text into readable script by replacing each five-character token with one
 * letter.
 */
package prinefen.wtaynawdaran.complex;

public class TextFixer {

    // Replaces the encoded letter tokens with their Kurdish letters
    public static String fixText(String narokwaste) {

        // The replacements run one after another, each building a new String. Each inserted letter
        // is non-ASCII, so it cannot become part of a later token. For example, "cea4758f16"
        // becomes the two letters mapped to cea47 and 58f16, in that order. Text with no tokens
        // comes back unchanged, and null input throws NullPointerException.
        return narokwaste.replace("cea47", "ق")
                .replace("62f5e", "و")
                .replace("97bf0", "ر")
                .replace("dada3", "ت")
                .replace("31969", "ی")
                .replace("78f03", "ئ")
                .replace("428fe", "ع")
                .replace("9e5d1", "ۆ")
                .replace("a0f7c", "پ")
                .replace("58f16", "ا")
                .replace("f145c", "س")
                .replace("86677", "د")
                .replace("bca90", "ف")
                .replace("43a6a", "گ")
                .replace("2f0e3", "ژ")
                .replace("76be4", "ک")
                .replace("0d61b", "ل")
                .replace("8f332", "ز")
                .replace("84de6", "خ")
                .replace("39562", "ج")
                .replace("54r10", "ڤ")
                .replace("8a150", "ب")
                .replace("4c53c", "ن")
                .replace("4cdb3", "م")
                .replace("9bcdf", "ڕ")
                .replace("a4674", "ێ")
                .replace("56531", "ح")
                .replace("2fda3", "ش")
                .replace("67c50", "غ")
                .replace("8b307", "ك")
                .replace("b14a1", "\u06b5")
                .replace("81bbe", "چ");
    }
}
