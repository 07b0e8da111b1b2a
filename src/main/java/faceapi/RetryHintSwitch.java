/*
 * Builds, once at class load, a table from each QualityReason ordinal to a case number a switch
 * can use. Reasons left out of the list keep 0, so a switch can send them to its default branch.
 */
package faceapi;

import app.capture.QualityReason;

/**
 * The case of each QualityReason (by ordinal) in the liveness retry hints' switch: 1–2 ask about
 * the surroundings, 3–13 about the face, 14–19 about both. UNDEFINED and NO_LICENSE have no case.
 */
public final class RetryHintSwitch {
    public static final int[] qualityReasonCases = new int[QualityReason.values().length];

    static {
        QualityReason[] inCaseOrder = {
                QualityReason.LOW_QUALITY, QualityReason.TRACK_BREAK,
                QualityReason.CLOSED_EYES_DETECTED, QualityReason.HIGH_ASYMMETRY, QualityReason.FACE_OVER_EMOTIONAL,
                QualityReason.SUNGLASSES_DETECTED, QualityReason.SMALL_AGE, QualityReason.HEADDRESS_DETECTED,
                QualityReason.MEDICINE_MASK_DETECTED, QualityReason.OCCLUSION_DETECTED,
                QualityReason.FOREHEAD_GLASSES_DETECTED, QualityReason.MOUTH_OPENED, QualityReason.ART_MASK_DETECTED,
                QualityReason.NOT_MATCHED, QualityReason.IMAGES_COUNT_LIMIT_EXCEEDED,
                QualityReason.ELECTRONIC_DEVICE_DETECTED, QualityReason.WRONG_GEO, QualityReason.WRONG_OF,
                QualityReason.WRONG_VIEW};
        for (int i = 0; i < inCaseOrder.length; i++) {
            // Cases count from 1 in list order: LOW_QUALITY, the first entry, gets 1, and
            // WRONG_VIEW, the nineteenth, gets 19.
            qualityReasonCases[inCaseOrder[i].ordinal()] = i + 1;
        }
    }

    private RetryHintSwitch() {
    }
}
