/*
 * Checks that TextFixer.fixText turns coded tokens into Kurdish words, keeps plain text after a
 * token, and returns readable text unchanged.
 */
package prinefen.wtaynawdaran;

import org.junit.Test;

import prinefen.wtaynawdaran.complex.TextFixer;

import static org.junit.Assert.assertEquals;

public class TextFixerTest {

    @Test
    public void tokensBecomeKurdishLettersAndPlainTextStays() {
        assertEquals("ژیان", TextFixer.fixText("2f0e33196958f164c53c"));
        assertEquals("دڵ ab", TextFixer.fixText("86677b14a1 ab"));
        assertEquals("ژیان بە هیوا جوانە.", TextFixer.fixText("ژیان بە هیوا جوانە."));
    }
}
