// Plain stand-in of the analytics SDK (AppMetrica) config: holds the key and the crash-reporting flag, nothing else.
package com.yandex.metrica;

public final class YandexMetricaConfig {
    final String apiKey;
    final boolean crashReporting;

    private YandexMetricaConfig(String apiKey, boolean crashReporting) {
        this.apiKey = apiKey;
        this.crashReporting = crashReporting;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static final class Builder {
        private final String apiKey;
        /**
         * Stays false unless set, unlike the SDK, where leaving it unset keeps crash reporting on.
         */
        private boolean crashReporting;

        private Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public Builder withCrashReporting(boolean enabled) {
            crashReporting = enabled;
            return this;
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(apiKey, crashReporting);
        }
    }
}
