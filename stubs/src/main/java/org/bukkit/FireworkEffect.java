/* Stand-in of the Spigot 1.8.8 API (not the real server): only the members MaroHub calls. */
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FireworkEffect {
    private final List<Color> colors;

    private FireworkEffect(List<Color> colors) {
        this.colors = colors;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final List<Color> colors = new ArrayList<Color>();

        Builder() {
        }

        public Builder withColor(Color... colors) {
            // A null color is added here without complaint in this stub, unlike Bukkit, which
            // throws IllegalArgumentException for it.
            this.colors.addAll(Arrays.asList(colors));
            return this;
        }

        public FireworkEffect build() {
            if (colors.isEmpty()) {
                throw new IllegalStateException("Firework effect must have at least one color");
            }
            return new FireworkEffect(new ArrayList<Color>(colors));
        }
    }
}
