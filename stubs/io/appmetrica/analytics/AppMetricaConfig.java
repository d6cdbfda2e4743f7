// Stand-in for the AppMetrica analytics SDK (not served here): the config only holds the key.
package io.appmetrica.analytics;

public final class AppMetricaConfig {
    private final String apiKey;

    private AppMetricaConfig(String apiKey) {
        this.apiKey = apiKey;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public String getApiKey() {
        return apiKey;
    }

    /**
     * The builder here takes only the key; the SDK's builder also offers setters for other
     * options.
     */
    public static final class Builder {
        private final String apiKey;

        private Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public AppMetricaConfig build() {
            return new AppMetricaConfig(apiKey);
        }
    }
}
