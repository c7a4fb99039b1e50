/*
 * Holds one user config and one hardware config, and every string in both starts as "Unknown".
 */
package device.config;

public final class DeviceInfo implements AboutUseCase {
    public final DeviceUserConfig userConfig = new DeviceUserConfig("Unknown", "Unknown", "Unknown", "Unknown", "Unknown");
    public final DeviceHardwareConfig hardwareConfig = new DeviceHardwareConfig("Unknown", "Unknown");
}
