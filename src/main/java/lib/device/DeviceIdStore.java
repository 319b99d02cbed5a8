package lib.device;

/**
 * Keeps the device id for the rest of the process.
 */
public class DeviceIdStore {
    private static String deviceId;

    /**
     * Overwrites any earlier id. The id is held only in memory for this process.
     */
    public static void save(String id) {
        deviceId = id;
    }
}
