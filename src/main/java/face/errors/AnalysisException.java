package face.errors;

import app.capture.ProcessingErrorKind;

public final class AnalysisException extends Exception {

    public final ProcessingErrorKind analysisError;

    public AnalysisException(ProcessingErrorKind analysisError) {
        this.analysisError = analysisError;
    }

    @Override
    public String getMessage() {
        // Listed kinds always use fixed text and drop the constructor message. Other kinds return
        // that message, null with the one-argument constructor.
        switch (analysisError) {
            case NO_LICENSE: return "Invalid license.";
            case IMAGE_ERROR: return "Image is empty.";
            case NO_FACE: return "Face not detected on image.";
            case LANDMARKS_ERROR: return "Failed to detect landmarks.";
            case ALIGNMENT_ERROR: return "Aligner failed.";
            case RECOGNITION_ERROR: return "Failed to extract descriptor.";
            case API_FAILED_TO_EXECUTE: return "Face API Service call failed.";
            case API_MATCH_FACES_CHECK_FAILED: return "MatchFaces check failed.";
        }
        return super.getMessage();
    }

    public AnalysisException(ProcessingErrorKind analysisError, String message) {
        super(message);
        this.analysisError = analysisError;
    }
}
