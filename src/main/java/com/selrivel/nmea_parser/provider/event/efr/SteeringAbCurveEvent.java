/*
 * Immutable event holding the A and B points of the steering line, a reference angle, a pass
 * number, the active algorithm id and a free-buffer count, all stored exactly as passed in.
 */
package com.selrivel.nmea_parser.provider.event.efr;

import com.selrivel.nmea_parser.nmea.model.Position;
import com.selrivel.nmea_parser.provider.event.ProviderEvent;

import java.io.Serializable;

/**
 * (event) Gives the AB points, reference angle and guidance state of the active steering
 */
public class SteeringAbCurveEvent extends ProviderEvent implements Serializable {
    private final Position positionPointA;
    private final Position positionPointB;
    private final double referenceAngle;
    private final int passNumber;
    private final int activeAlgorithm;
    private final int bufferFreePoints;

    /**
     * Points, angle and counters are stored without checks; the ints are raw codes and counts
     * whose meaning is set by the producer.
     */
    public SteeringAbCurveEvent(Object source, Position positionPointA, Position positionPointB, double referenceAngle, int passNumber, int activeAlgorithm, int bufferFreePoints) {
        super(source);
        this.positionPointA = positionPointA;
        this.positionPointB = positionPointB;
        this.referenceAngle = referenceAngle;
        this.passNumber = passNumber;
        this.activeAlgorithm = activeAlgorithm;
        this.bufferFreePoints = bufferFreePoints;
    }

    /**
     * Calls toString on each point explicitly, so a null point makes this throw
     * NullPointerException instead of printing null as plain concatenation would.
     */
    @Override
    public String toString() {
        return "SteeringStateEvent{" +
                "positionPointA=" + positionPointA.toString() +
                ", positionPointB=" + positionPointB.toString() +
                ", referenceAngle=" + referenceAngle +
                ", passNumber=" + passNumber +
                ", activeAlgorithm=" + activeAlgorithm +
                ", bufferFreePoints=" + bufferFreePoints +
                '}';
    }

    public int getActiveAlgorithm() {
        return activeAlgorithm;
    }

    public int getBufferFreePoints() {
        return bufferFreePoints;
    }

    public int getPassNumber() {
        return passNumber;
    }

    public Position getPositionPointA() {
        return positionPointA;
    }

    public Position getPositionPointB() {
        return positionPointB;
    }

    public double getReferenceAngle() {
        return referenceAngle;
    }
}
