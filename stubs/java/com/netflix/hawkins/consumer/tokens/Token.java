// A plain stand-in for the maker's Hawkins design tokens (not served). The values are placeholders, not the
// maker's: a dark surface, light text and one accent colour, plain type sizes; enough to read text and tell
// things apart.
package com.netflix.hawkins.consumer.tokens;

public final class Token {
    private Token() {
    }

    /** A colour token: its ARGB value in the dark and in the light theme. */
    public static class Color {
        private final int dark;
        private final int light;

        public Color(int dark, int light) {
            this.dark = dark;
            this.light = light;
        }

        public int argb(Theme theme) {
            return theme == Theme.Light ? light : dark;
        }

        static int pack(int red, int green, int blue, int alpha) {
            return (alpha & 0xFF) << 24 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | (blue & 0xFF);
        }

        /** The surface. */
        public static final class r1_2 {
            public static final Color e = new Color(0xFF141414, 0xFFFFFFFF);
        }

        /** Text on the surface. */
        public static final class i1_2 {
            public static final Color e = new Color(0xFFFFFFFF, 0xFF141414);
        }

        /** The accent. */
        public static final class u1_2 {
            public static final Color e = new Color(0xFF3D8BFF, 0xFF1F6FE5);
        }

        /** Text on the accent. */
        public static final class j1_2 {
            public static final Color e = new Color(0xFFFFFFFF, 0xFFFFFFFF);
        }

        /** A colour given by its red, green, blue and alpha parts (0-255), the same in both themes. */
        public static final class z1_2 extends Color {
            public z1_2(int red, int green, int blue, int alpha) {
                super(pack(red, green, blue, alpha), pack(red, green, blue, alpha));
            }
        }

        public static final class Text {
            public static final Color secondary = new Color(0xFFB3B3B3, 0xFF5C5C5C);
        }

        public static final class TooltipColors {
            public static final Color background = new Color(0xFFFFFFFF, 0xFF2B2B2B);
        }
    }

    /** A type token: size and line height in sp, weight (100-900). */
    public static final class Typography {
        public final int size;
        public final int lineHeight;
        public final int weight;

        public Typography(int size, int lineHeight, int weight) {
            this.size = size;
            this.lineHeight = lineHeight;
            this.weight = weight;
        }
    }
}
