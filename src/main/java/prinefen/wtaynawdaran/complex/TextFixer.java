package prinefen.wtaynawdaran.complex;

/**
 * Static helper the adapter uses before showing quote text.
 */
public class TextFixer {

    // Replaces the encoded letter tokens with their Kurdish letters
    public static String fixText(String narokwaste) {

        // Null input throws NullPointerException. Each pass inserts a non-ASCII letter, so no pass
        // can form a token for a later one.
        String wteday = narokwaste.replace("cea47", "ق");
        String wteyawi = wteday.replace("62f5e", "و");
        String leko = wteyawi.replace("97bf0", "ر");
        String wtan = leko.replace("dada3", "ت");
        String gir = wtan.replace("31969", "ی");
        String grawa = gir.replace("78f03", "ئ");
        String rbawiye = grawa.replace("428fe", "ع");
        String raste = rbawiye.replace("9e5d1", "ۆ");
        String basta = raste.replace("a0f7c", "پ");
        String adina = basta.replace("58f16", "ا");
        String sibate = adina.replace("f145c", "س");
        String darwat = sibate.replace("86677", "د");
        String fito = darwat.replace("bca90", "ف");
        String girnwac = fito.replace("43a6a", "گ");
        String jar = girnwac.replace("2f0e3", "ژ");
        String qsar = jar.replace("76be4", "ک");
        String litno = qsar.replace("0d61b", "ل");
        String zaw = litno.replace("8f332", "ز");
        String xokne = zaw.replace("84de6", "خ");
        String jen = xokne.replace("39562", "ج");
        String chin = jen.replace("54r10", "ڤ");
        String bawk = chin.replace("8a150", "ب");
        String naw = bawk.replace("4c53c", "ن");
        String mar = naw.replace("4cdb3", "م");
        String jaf = mar.replace("9bcdf", "ڕ");
        String c = jaf.replace("a4674", "ێ");
        String fir = c.replace("56531", "ح");
        String shabaz = fir.replace("2fda3", "ش");
        String tehe = shabaz.replace("67c50", "غ");
        String bir = tehe.replace("8b307", "ك");
        String la = bir.replace("b14a1", "\u06b5");
        String chawane = la.replace("81bbe", "چ");

        return chawane;
    }
}
