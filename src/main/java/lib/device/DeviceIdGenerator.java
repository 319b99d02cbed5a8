package lib.device;

import android.content.Context;

import java.util.UUID;

/**
 * Makes a new random device id.
 */
public class DeviceIdGenerator {
    /**
     * Returns a fresh random UUID on every call. The context is not used.
     */
    public static String generate(Context context) {
        return UUID.randomUUID().toString();
    }
}
