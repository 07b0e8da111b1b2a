/*
 * Exception carrying a ProcessingErrorKind for face analysis failures, and getMessage turns the
 * known kinds into fixed text.
 */
package face.errors;

import app.capture.ProcessingErrorKind;

public final class AnalysisException extends Exception {

    public final ProcessingErrorKind analysisError;

    public AnalysisException(ProcessingErrorKind analysisError) {
        this.analysisError = analysisError;
    }

    @Override
    public String getMessage() {
        // Each listed kind returns fixed text even when a message was passed to the two-argument
        // constructor. Any other kind falls back to that message, which is null when the exception
        // is built with the single-argument constructor.
        switch (analysisError) {
            case NO_LICENSE: return "Invalid license.";
            case IMAGE_EMPTY: return "Image is empty.";
            case FACE_NOT_DETECTED: return "Face not detected on image.";
            case LANDMARKS_NOT_DETECTED: return "Failed to detect landmarks.";
            case FACE_ALIGNER_FAILED: return "Aligner failed.";
            case DESCRIPTOR_EXTRACTOR_ERROR: return "Failed to extract descriptor.";
            case API_CALL_FAILED: return "Face API Service call failed.";
            case PROCESSING_FAILED: return "MatchFaces check failed.";
        }
        return super.getMessage();
    }

    public AnalysisException(ProcessingErrorKind analysisError, String message) {
        super(message);
        this.analysisError = analysisError;
    }
}
