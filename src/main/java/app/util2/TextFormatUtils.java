package app.util2;

public abstract class TextFormatUtils {
    /**
     * Turns half-width characters into full-width ones (space to ideographic space, ASCII 33–126
     * to U+FF01–U+FF5E), so Chinese paragraphs keep an even grid; line breaks stay as they are.
     */
    public static String formatParagraph(String text) {
        // A null text throws NullPointerException.
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == ' ') {
                chars[i] = '\u3000';
            } else if (chars[i] > ' ' && chars[i] < 127) {
                chars[i] = (char) (chars[i] + 0xFEE0);
            }
        }
        return new String(chars);
    }
}
