/*
 * Immutable settings made through Builder; enabled stays false unless setEnabled(true) is called
 * before build.
 */
package unnamed;

/** The download engine's settings. */
public class Policy {

    public final boolean enabled;

    private Policy(Builder builder) {
        this.enabled = builder.enabled;
    }

    public static class Builder {
        private boolean enabled;

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            // The builder is returned so that calls can be chained.
            return this;
        }

        public Policy build() {
            return new Policy(this);
        }
    }
}
