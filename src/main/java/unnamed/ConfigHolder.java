package unnamed;

public class ConfigHolder {
    private final Builder builder;

    public static class Builder {
        public Components.Rule rule;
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
            return FormatUtils.format(
                    StringDecoder.decode(""),
                    provider, capacity, rule, filter, options
            );
        }

        public Builder capacity(final int value)
        {
            if (value > 0) capacity = value;
            return this;
        }
    }

    public ConfigHolder() {
        this.builder = null;
    }

    public ConfigHolder(final Builder builder) {
        this.builder = builder;
    }

    public Components.Rule ruleConfig() {
        if (builder == null) {
            return DEFAULT_RULE();
        }
        if (builder.rule != null) { if (DebugLog.enabled) DebugLog.debug(this, StringDecoder.decode(""), builder.rule); return builder.rule; }
        return DEFAULT_RULE();
    }

    public int capacityConfig() {
        if (builder == null) {
            return DEFAULT_CAPACITY();
        }
        if (builder.capacity != null) { if (DebugLog.enabled) DebugLog.debug(this, StringDecoder.decode(""), builder.capacity); return Settings.validCapacity(builder.capacity); }
        return DEFAULT_CAPACITY();
    }

    private int DEFAULT_CAPACITY() {
        return Settings.getInstance().defaultCapacity;
    }


    public Store getProvider() {
        if (builder != null && builder.provider != null) {
            final Store strategy = builder.provider.create();
            if (strategy != null) { if (DebugLog.enabled) DebugLog.debug(this, StringDecoder.decode(""), strategy); return strategy; }
            return DEFAULT_PROVIDER();
        }
        return DEFAULT_PROVIDER();
    }

    private Store DEFAULT_PROVIDER() {
        return new DefaultStore();
    }

    public Components.Options realOptions() {
        if (builder == null) {
            return DEFAULT_OPTIONS();
        } else {
            final Components.Options options = builder.options;
            if (options != null) { if (DebugLog.enabled) DebugLog.debug(this, StringDecoder.decode(""), options); return options; }
            return DEFAULT_OPTIONS();
        }
    }

    private Components.Options DEFAULT_OPTIONS() {
        return new DefaultOptions();
    }

    public Components.Filter realFilter() {
        if (builder == null) {
            return DEFAULT_FILTER();
        } else {
            final Components.Filter value = builder.filter;
            if (value != null) { if (DebugLog.enabled) DebugLog.debug(this, StringDecoder.decode(""), value); return value; }
            return DEFAULT_FILTER();
        }
    }

    private Components.Filter DEFAULT_FILTER() {
        return new DefaultFilter.Creator();
    }

    public Components.Sink realSink() {
        if (builder == null) {
            return DEFAULT_SINK();
        } else {
            final Components.Sink sink = builder.sink;
            if (sink != null) { if (DebugLog.enabled) DebugLog.debug(this, StringDecoder.decode(""), sink); return sink; }
            return DEFAULT_SINK();
        }
    }

    private Components.Sink DEFAULT_SINK() {
        return new DefaultSink();
    }

    public Policy realPolicy() {
        if (builder == null) {
            return DEFAULT_POLICY();
        } else {
            final Policy policy = builder.policy;
            if (policy != null) { if (DebugLog.enabled) DebugLog.debug(this, StringDecoder.decode(""), policy); return policy; }
            return DEFAULT_POLICY();
        }
    }

    private Policy DEFAULT_POLICY() {
        return new Policy.Builder().setEnabled(true).build();
    }

    private Components.Rule DEFAULT_RULE() {
            return new DefaultRule.Creator();
    }
}
