/*
 * Immutable event carrying nine IMU readings: pitch, roll and yaw, each in a plain, a
 * gyro-prefixed and an acc-prefixed variant. All are passed in by the caller and returned
 * unchanged by the getters.
 */
package com.selrivel.nmea_parser.provider.event.efr;

import com.selrivel.nmea_parser.provider.event.ProviderEvent;

public class DeviceImuEvent extends ProviderEvent {
    private final double pitch;
    private final double roll;
    private final double yaw;

    private final double gyroPitch;
    private final double gyroRoll;
    private final double gyroYaw;

    private final double accPitch;
    private final double accRoll;
    private final double accYaw;


    /**
     * The doubles are positional, in the order plain, gyro, acc, each as pitch, roll, yaw;
     * swapping two of them still compiles, so callers must keep this order.
     */
    public DeviceImuEvent(Object source, double pitch, double roll, double yaw, double gyroPitch,
                          double gyroRoll, double gyroYaw, double accPitch, double accRoll, double accYaw) {
        super(source);
        this.pitch = pitch;
        this.roll = roll;
        this.yaw = yaw;
        this.gyroPitch = gyroPitch;
        this.gyroRoll = gyroRoll;
        this.gyroYaw = gyroYaw;
        this.accPitch = accPitch;
        this.accRoll = accRoll;
        this.accYaw = accYaw;

    }


    /**
     * Lists all nine values by name in declaration order, which is also the constructor order, so
     * a swapped argument shows up under the wrong label here.
     */
    @Override
    public String toString() {
        return "DeviceImuEvent{" +
                "pitch=" + pitch +
                ", roll=" + roll +
                ", yaw=" + yaw +
                ", gyroPitch=" + gyroPitch +
                ", gyroRoll=" + gyroRoll +
                ", gyroYaw=" + gyroYaw +
                ", accPitch=" + accPitch +
                ", accRoll=" + accRoll +
                ", accYaw=" + accYaw +
                '}';
    }

    public double getAccPitch() {
        return accPitch;
    }

    public double getAccRoll() {
        return accRoll;
    }

    public double getAccYaw() {
        return accYaw;
    }

    public double getGyroPitch() {
        return gyroPitch;
    }

    public double getGyroRoll() {
        return gyroRoll;
    }

    public double getGyroYaw() {
        return gyroYaw;
    }

    public double getPitch() {
        return pitch;
    }

    public double getRoll() {
        return roll;
    }

    public double getYaw() {
        return yaw;
    }
}
