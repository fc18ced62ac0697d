/*
 * Runnable that carries one config JSON string and, when run on the thread pool, writes it to
 * local storage through ConfigLoader.writeLocalConfig.
 */
package com.minovex.library.ads;

final class ConfigWriteTask implements Runnable {
    private final String configJson;

    private ConfigWriteTask(String configJson) {
        this.configJson = configJson;
    }

    public static Runnable create(String configJson) {
        return new ConfigWriteTask(configJson);
    }

    @Override
    public void run() {
        //写到本地的配置信息
        ConfigLoader.writeLocalConfig(configJson);
    }
}
