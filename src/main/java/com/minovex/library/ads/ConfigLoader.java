/*
 * Picks and loads the ad config: loadConfig prefers the config file saved from the server in app
 * storage, falls back to the bundled asset, parses it and initialises AdsConfig with plan A or
 * plan B, keeping the matching appConfig JSON. Both raw strings are cached in the singleton, so
 * each source is read at most once per process. AdsManager feeds in newer server configs through
 * saveConfig, which hands the write to ConfigWriteTask on the thread pool, and through
 * setAppConfigJson.
 */
package com.minovex.library.ads;

import android.content.Context;

import com.common.log.Logger;
import com.google.gson.internal.LinkedTreeMap;
import com.minovex.library.ads.config.AdsConfig;
import com.minovex.library.ads.config.JServerAdConfig;
import com.minovex.library.base.GsonUtil;
import com.minovex.library.base.StringUtil;
import com.minovex.library.base.ThreadPool;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

class ConfigLoader {

    private static ConfigLoader instance;

    public static ConfigLoader getInstance() {
        if (instance == null) {
            synchronized (ConfigLoader.class) {
                if (instance == null) {
                    instance = new ConfigLoader();
                }
            }
        }

        return instance;
    }

    /**
     * Null until read; once set, the corresponding source is not read again in this process.
     */
    private String defaultConfig;
    private String localConfig;

    /**
     * The appConfig section of whichever plan was chosen, serialised back to JSON.
     */
    private String appConfigJson;

    static void saveConfig(LinkedTreeMap config) {
        // Serialises on the caller's thread and writes on the pool, so the file may lag behind the
        // in-memory config briefly.
        ThreadPool.execute(ConfigWriteTask.create(GsonUtil.toJson(config)));
    }

    //得到新的配置后，调用此处方法，保存配置信息到本地
    static void writeLocalConfig(String configStr) {
        try {
            // Replaces the whole file in app private storage; any failure is only logged, leaving
            // the previous file in place.
            FileOutputStream outputStream = AdsManager.getContext()
                .openFileOutput(
                    AdsManager.getInstance().getLocalConfigFileName(),
                    Context.MODE_PRIVATE);
            outputStream.write(configStr.getBytes("UTF-8"));
            outputStream.close();
        } catch (Exception e) {
            Logger.debug("ads", "firebase config received exception: " + e.getMessage());
            e.printStackTrace();
        }
    }

    //读取保存在本地文件中的配置
    private void loadLocalConfig() {
        // The file is read in test mode or when local config is not preferred; outside test mode
        // with preferLocalConfig set the saved server file is skipped and the bundled asset is
        // used.
        if ((AdsManager.isTestMode() || !AdsManager.getInstance().shouldUseLocalConfig()) && //可以读本地配置
            localConfig == null) {
            File localConfigFile = AdsManager.getContext().getFileStreamPath(AdsManager.getInstance().getLocalConfigFileName());
            if (localConfigFile != null && localConfigFile.exists()) {
                try {
                    FileInputStream fileInputStream = AdsManager.getContext().openFileInput(AdsManager.getInstance().getLocalConfigFileName());
                    InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                    String line = bufferedReader.readLine();
                    StringBuilder stringBuilder = new StringBuilder();
                    // Lines are joined without separators, which keeps JSON content valid.
                    while (line != null) {
                        stringBuilder.append(line);
                        line = bufferedReader.readLine();
                    }
                    bufferedReader.close();
                    localConfig = stringBuilder.toString();
                    Logger.verbose("local config:" + localConfig);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void loadDefaultConfig() {
        if (defaultConfig == null) {
            // Read once from the app's assets at the path InitConfig gives.
            defaultConfig = GsonUtil.readAsset(AdsManager.getContext(), AdsManager.getInstance().getDefaultConfigPath());
            Logger.verbose("default config:" + defaultConfig);

        }
    }

    void setAppConfigJson(String newAppConfigJson) {
        appConfigJson = newAppConfigJson;
    }

    void loadConfig() {
        try {
            loadLocalConfig();
            String jsonConfig;
            // An empty or missing saved config falls back to the asset; an empty asset leaves
            // nothing to parse and AdsConfig unchanged.
            if (StringUtil.isEmpty(localConfig)) {
                loadDefaultConfig();
                jsonConfig = StringUtil.isEmpty(defaultConfig) ? null : defaultConfig;
            } else {
                jsonConfig = localConfig;
            }
            Logger.verbose(jsonConfig);
            if (!StringUtil.isEmpty(jsonConfig)) {
                JServerAdConfig parsedConfig = GsonUtil.fromJson(jsonConfig, JServerAdConfig.class);
                Logger.verbose(parsedConfig);
                // A config that parses to null leaves AdsConfig as it was.
                if (parsedConfig == null) {
                    return;
                }
                // Parsed a second time as a raw map so the appConfig section can be re-serialised
                // as it appeared in the JSON.
                LinkedTreeMap dataMap = (LinkedTreeMap) GsonUtil.fromJson(jsonConfig, Object.class);
                // Plan B needs all three: allowed by isPlanBAllowed, present in the config, and
                // isPlanB true for this install.
                if (AdsManager.getInstance().isPlanBAllowed() && parsedConfig.adConfigB != null && AdsManager.getInstance().isPlanB()) {
                    AdsConfig.init(parsedConfig.adConfigB);
                    appConfigJson = GsonUtil.toJson(((LinkedTreeMap) dataMap.get("adConfigB")).get("appConfig"));
                    Logger.info("ads", "adslibrary use config plan B");
                } else {
                    AdsConfig.init(parsedConfig.adConfig);
                    appConfigJson = GsonUtil.toJson(((LinkedTreeMap) dataMap.get("adConfig")).get("appConfig"));
                    Logger.info("ads", "adslibrary use config plan A");
                }
                Logger.verbose(appConfigJson);
            }
        } catch (Exception e) {
            Logger.info("--------------read config err begin----------------");
            e.printStackTrace();
            Logger.info("---------------read config err end----------------");
            // Any failure, including a missing adConfig section, ends here and goes to the host's
            // error reporter.
            AdsManager.reportError(e);
        }
    }
}
