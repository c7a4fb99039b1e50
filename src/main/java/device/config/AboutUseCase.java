package device.config;

/**
 * What the about screen is given to show: the signed-in user's details and the device's hardware
 * (DeviceInfo holds them).
 */
public interface AboutUseCase {
}
