// Stand-in for the host SDK's settings reader: the game's settings are the properties file
// quicksdk_config.properties on the class path.
package com.quicksdk.utility;

import java.io.InputStream;
import java.util.Properties;

public class AppConfig {
    private static final AppConfig instance = new AppConfig();
    private final Properties values = new Properties();

    public static AppConfig getInstance() { return instance; }

    private AppConfig() {
        try (InputStream in = AppConfig.class.getClassLoader().getResourceAsStream("quicksdk_config.properties")) {
            if (in != null) values.load(in);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getConfigValue(String key) { return values.getProperty(key); }
}
