/*
 * Derives the app name, also used as the shared-preferences file name.
 */
package tw.com.m104.nabi;

public class AppConfig {
    public static final String appName = "com.m104tanji".split("\\.")[1];
    public static final String prefsName = AppConfig.appName;
}
