/*
 * Fills, once when the class is first loaded, a table that turns each QualityReason ordinal into a
 * switch case label. Ordinals 2 through 20 get labels 1 through 19, always one less than the
 * ordinal. Every other slot keeps Java's default 0.
 */
package app.liveness2;

import app.capture.QualityReason;

/**
 * Lookup table from QualityReason ordinal to a switch case label, so switches over that enum can
 * use dense integer cases.
 */
public abstract class DetectionStateSwitchMap {
    /**
     * Sized by the enum, so QualityReason needs at least 21 constants or class initialisation
     * fails at the highest index.
     */
    public static final int[] $SwitchMap$app$capture$DetectionState = new int[QualityReason.values().length];

    static {
        try {
            // Ordinals 0 and 1 are never assigned, so they stay 0 and send a switch to its default
            // branch.
            $SwitchMap$app$capture$DetectionState[2] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$app$capture$DetectionState[3] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$app$capture$DetectionState[4] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$app$capture$DetectionState[5] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            $SwitchMap$app$capture$DetectionState[6] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            $SwitchMap$app$capture$DetectionState[7] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            // For example, a switch reading slot 8 gets label 7.
            $SwitchMap$app$capture$DetectionState[8] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            $SwitchMap$app$capture$DetectionState[9] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            $SwitchMap$app$capture$DetectionState[10] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            $SwitchMap$app$capture$DetectionState[11] = 10;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            $SwitchMap$app$capture$DetectionState[12] = 11;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            $SwitchMap$app$capture$DetectionState[13] = 12;
        } catch (NoSuchFieldError unused12) {
        }
        try {
            $SwitchMap$app$capture$DetectionState[14] = 13;
        } catch (NoSuchFieldError unused13) {
        }
        try {
            $SwitchMap$app$capture$DetectionState[15] = 14;
        } catch (NoSuchFieldError unused14) {
        }
        try {
            $SwitchMap$app$capture$DetectionState[16] = 15;
        } catch (NoSuchFieldError unused15) {
        }
        try {
            $SwitchMap$app$capture$DetectionState[17] = 16;
        } catch (NoSuchFieldError unused16) {
        }
        try {
            $SwitchMap$app$capture$DetectionState[18] = 17;
        } catch (NoSuchFieldError unused17) {
        }
        try {
            $SwitchMap$app$capture$DetectionState[19] = 18;
        } catch (NoSuchFieldError unused18) {
        }
        try {
            // This is the last assignment: ordinal 20 gets label 19, and any ordinal above 20
            // stays 0.
            $SwitchMap$app$capture$DetectionState[20] = 19;
        } catch (NoSuchFieldError unused19) {
        }
    }
}
