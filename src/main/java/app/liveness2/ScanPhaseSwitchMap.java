/*
 * Builds two case-label tables once, when the class is first loaded. The CropAspectRatio table
 * maps ordinals 0 to 4 in order. stateTypeMap maps seven StateType slots in a non-sequential
 * order.
 */
package app.liveness2;

import app.capture.CropAspectRatio;
import app.state.StateType;

/**
 * Case-label tables for CropAspectRatio and StateType; an entry of 0 matches no case, so the switch
 * takes its default branch.
 */
public abstract class ScanPhaseSwitchMap {
    /**
     * The table is sized from CropAspectRatio, so its length tracks that enum's constant count.
     */
    public static final int[] $SwitchMap$app$capture$ScanPhase = new int[CropAspectRatio.values().length];
    public static final int[] stateTypeMap;

    static {
        try {
            // CropAspectRatio ordinal n maps to label n + 1, so the enum needs at least five constants.
            $SwitchMap$app$capture$ScanPhase[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$app$capture$ScanPhase[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$app$capture$ScanPhase[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$app$capture$ScanPhase[3] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            $SwitchMap$app$capture$ScanPhase[4] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        int[] valuesCopy = new int[7];
        // StateType.VALUES needs at least seven entries; with fewer, arraycopy throws and class
        // initialisation fails.
        System.arraycopy(StateType.VALUES, 0, valuesCopy, 0, 7);
        // Labels here follow the fixed order below, not the slot order. For example, slot 6 gets
        // 5, slot 5 gets 6 and slot 1 gets 7, so all seven slots end up nonzero.
        stateTypeMap = new int[7];
        try {
            stateTypeMap[0] = 1;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            stateTypeMap[2] = 2;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            stateTypeMap[3] = 3;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            stateTypeMap[4] = 4;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            stateTypeMap[6] = 5;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            stateTypeMap[5] = 6;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            stateTypeMap[1] = 7;
        } catch (NoSuchFieldError unused12) {
        }
    }
}
