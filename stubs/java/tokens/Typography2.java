// A plain stand-in for the maker's Hawkins design tokens (not served): the type scale the callers name, with
// plain placeholder sizes (sp) and weights, not the maker's.
package tokens;

import com.netflix.hawkins.consumer.tokens.Token;

public final class Typography2 {
    private Typography2() {
    }

    /** A named text style and its type token. */
    public static final class Style {
        public final Token.Typography style;

        Style(int size, int lineHeight, int weight) {
            this.style = new Token.Typography(size, lineHeight, weight);
        }
    }

    public static final Style DisplayLargeStyle = new Style(40, 48, 700);
    public static final Style DisplayMediumStyle = new Style(32, 40, 700);
    public static final Style HeadlineLargeStyle = new Style(28, 36, 700);
    public static final Style HeadlineMediumStyle = new Style(24, 32, 700);
    public static final Style TitleLargeStyle = new Style(20, 28, 500);
    public static final Style TitleMediumStyle = new Style(18, 24, 500);
    public static final Style BodyLargeStyle = new Style(16, 24, 400);
    public static final Style BodyMediumStyle = new Style(14, 20, 400);
    public static final Style BodySmallStyle = new Style(12, 16, 400);
    public static final Style LabelLargeStyle = new Style(14, 20, 500);
    public static final Style LabelMediumStyle = new Style(12, 16, 500);
}
