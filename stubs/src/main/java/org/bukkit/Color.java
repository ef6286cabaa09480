/* Stand-in of the Spigot 1.8.8 API (not the real server): only the members MaroHub calls. */
package org.bukkit;

public final class Color {
    private final int red;
    private final int green;
    private final int blue;

    private Color(int red, int green, int blue) {
        if ((red | green | blue) < 0 || red > 255 || green > 255 || blue > 255) {
            throw new IllegalArgumentException("Colour parts must be 0 to 255");
        }
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public static Color fromRGB(int red, int green, int blue) {
        return new Color(red, green, blue);
    }

    public static Color fromBGR(int blue, int green, int red) {
        return new Color(red, green, blue);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Color && ((Color) obj).red == red && ((Color) obj).green == green && ((Color) obj).blue == blue;
    }

    @Override
    public int hashCode() {
        return (red << 16) | (green << 8) | blue;
    }

    @Override
    public String toString() {
        // Gives a lower-case #rrggbb string here; Bukkit's Color writes its text as Color:[rgb0x
        // followed by hex digits.
        return String.format("#%02x%02x%02x", red, green, blue);
    }
}
