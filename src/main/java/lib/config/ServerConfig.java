package lib.config;

/**
 * Hosts the app talks to; SplashScreenActivity switches them by the stored connect type.
 */
public class ServerConfig {
    /**
     * Not final, so code that reads them before the switch sees these defaults.
     */
    public static String host = "mobile.service.example";
    public static String tanjiHost = "web.service.example";
    public static String domain = ".service.example";
}
