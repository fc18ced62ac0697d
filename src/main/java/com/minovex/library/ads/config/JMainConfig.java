package com.minovex.library.ads.config;

/**
 * The data of the server's reply: the config and its version.
 */
public class JMainConfig {
    private int configVersion;
    private JServerAdConfig config;

    public int getConfigVersion() {
        return configVersion;
    }

    public JServerAdConfig getConfig() {
        return config;
    }

    @Override
    public String toString() {
        return "JMainConfig{" +
                "configVersion=" + configVersion +
                ", config=" + config +
                '}';
    }
}
