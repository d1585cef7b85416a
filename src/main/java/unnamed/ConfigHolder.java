/*
 * Holds optional component settings gathered by a fluent Builder and resolves each one on demand,
 * returning the builder's value when set and a default otherwise. ConfigHolder keeps a reference
 * to the builder rather than copying it, so changes made to the builder after construction show up
 * in later accessor calls. Each accessor first checks for a null builder, then for a null field,
 * and logs the chosen value only when DebugLog.enabled is set. The rule and capacity setters check
 * their input, while the other setters store whatever they receive, including null.
 */
package unnamed;

public class ConfigHolder {
    private final Builder builder;

    /**
     * Setters return this so calls chain; the fields are public, so assigning them directly skips
     * the checks in rule and capacity.
     */
    public static class Builder {
        public Components.Rule rule;
        /**
         * Boxed so that null means unset, which makes capacityConfig fall back to the settings
         * default.
         */
        public Integer capacity;
        public Components.Provider provider;
        public Components.Options options;
        public Components.Filter filter;
        public Policy policy;
        public Components.Sink sink;

        public Builder sink(final Components.Sink value)
        {
            this.sink = value;
            return this;
        }

        public Builder provider(final Components.Provider value)
        {
            this.provider = value;
            return this;
        }

        public Builder rule(final Components.Rule value) {
            // An invalid rule is only accepted when the settings allow it.
            if (value != null && !value.isValid() && !Settings.getInstance().allowInvalidRule) throw new IllegalArgumentException(StringDecoder.decode(""));
            this.rule = value;
            return this;
        }

        public Builder options(final Components.Options value) {
            options = value;
            return this;
        }

        public Builder filter(final Components.Filter value) {
            this.filter = value;
            return this;
        }

        public Builder policy(final Policy value) {
            this.policy = value;
            return this;
        }

        public void reset() {
        }

        @Override
        public String toString() {
            // Passes provider, capacity, rule, filter and options to the formatter in that order.
            return FormatUtils.format(
                    StringDecoder.decode(""),
                    provider, capacity, rule, filter, options
            );
        }

        /**
         * Non-positive values are ignored and the previous value stays: capacity(0) after
         * capacity(8) leaves 8, and capacity(0) alone leaves null.
         */
        public Builder capacity(final int value)
        {
            if (value > 0) capacity = value;
            return this;
        }
    }

    /**
     * With no builder, every accessor returns its default.
     */
    public ConfigHolder() {
        this.builder = null;
    }

    public ConfigHolder(final Builder builder) {
        this.builder = builder;
    }

    /**
     * An explicitly set rule wins; otherwise a new DefaultRule.Creator is returned on each call.
     */
    public Components.Rule ruleConfig() {
        if (builder == null) {
            return defaultRule();
        }
        if (builder.rule != null) { if (DebugLog.enabled) DebugLog.debug(this, StringDecoder.decode(""), builder.rule); return builder.rule; }
        return defaultRule();
    }

    public int capacityConfig() {
        if (builder == null) {
            return defaultCapacity();
        }
        // A set capacity still passes through Settings.validCapacity before being returned, while
        // the default read from the Settings singleton is returned as is.
        if (builder.capacity != null) { if (DebugLog.enabled) DebugLog.debug(this, StringDecoder.decode(""), builder.capacity); return Settings.validCapacity(builder.capacity); }
        return defaultCapacity();
    }

    private int defaultCapacity() {
        return Settings.getInstance().defaultCapacity;
    }


    /**
     * Calls provider.create() on every call; if no provider is set or create() returns null, a new
     * DefaultStore is returned instead.
     */
    public Store getProvider() {
        if (builder != null && builder.provider != null) {
            final Store store = builder.provider.create();
            if (store != null) { if (DebugLog.enabled) DebugLog.debug(this, StringDecoder.decode(""), store); return store; }
            return defaultStore();
        }
        return defaultStore();
    }

    /**
     * The default helpers for store, options, filter, sink, policy and rule build a new object on
     * each call, so callers never share a default instance.
     */
    private Store defaultStore() {
        return new DefaultStore();
    }

    public Components.Options realOptions() {
        if (builder == null) {
            return defaultOptions();
        } else {
            final Components.Options options = builder.options;
            if (options != null) { if (DebugLog.enabled) DebugLog.debug(this, StringDecoder.decode(""), options); return options; }
            return defaultOptions();
        }
    }

    private Components.Options defaultOptions() {
        return new DefaultOptions();
    }

    public Components.Filter realFilter() {
        if (builder == null) {
            return defaultFilter();
        } else {
            final Components.Filter value = builder.filter;
            if (value != null) { if (DebugLog.enabled) DebugLog.debug(this, StringDecoder.decode(""), value); return value; }
            return defaultFilter();
        }
    }

    private Components.Filter defaultFilter() {
        return new DefaultFilter.Creator();
    }

    public Components.Sink realSink() {
        if (builder == null) {
            return defaultSink();
        } else {
            final Components.Sink sink = builder.sink;
            if (sink != null) { if (DebugLog.enabled) DebugLog.debug(this, StringDecoder.decode(""), sink); return sink; }
            return defaultSink();
        }
    }

    private Components.Sink defaultSink() {
        return new DefaultSink();
    }

    public Policy realPolicy() {
        if (builder == null) {
            return defaultPolicy();
        } else {
            final Policy policy = builder.policy;
            if (policy != null) { if (DebugLog.enabled) DebugLog.debug(this, StringDecoder.decode(""), policy); return policy; }
            return defaultPolicy();
        }
    }

    private Policy defaultPolicy() {
        // The default policy is built with enabled set to true.
        return new Policy.Builder().setEnabled(true).build();
    }

    private Components.Rule defaultRule() {
            return new DefaultRule.Creator();
    }
}
