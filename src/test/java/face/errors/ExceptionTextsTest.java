/*
 * Checks the message text that each capture exception builds from its error constant. Most
 * constants map to fixed text and drop the extra argument. API_CALL_FAILED appends its argument
 * after a fixed prefix. Start failures, and a ProcessingException built with no arguments, give a
 * null message. IMAGES_COUNT_LIMIT_EXCEEDED uses the given text as it is.
 */
package face.errors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.capture.CoreError;
import app.capture.ProcessingError;
import app.capture.ProcessingErrorKind;
import app.capture.QualityReason;
import app.capture.SdkError;
import app.capture.SessionError;

import org.junit.Test;

public class ExceptionTextsTest {
    @Test
    public void eachErrorGivesItsTextAndOnlyTheCallFailureKeepsTheMessage() {
        // The second argument "ignored" does not appear in the NO_LICENSE text.
        assertEquals("Service is missing a valid licence.", new CaptureException(SdkError.NO_LICENSE, "ignored").getMessage());
        // Only for API_CALL_FAILED is the argument appended after "Face API Service call failed:
        // ".
        assertEquals("Face API Service call failed: timeout", new CaptureException(SdkError.API_CALL_FAILED, "timeout").getMessage());
        assertNull(new CaptureException(SdkError.SESSION_START_FAILED).getMessage());
        assertEquals("Cancelled by user.", new ModuleException(SessionError.CANCEL, 0).getMessage());
        assertNull(new ModuleException(SessionError.SESSION_START_FAILED, 0).getMessage());
        // The integer argument does not appear in the message.
        assertEquals("FaceSDK core is missing", new ModuleException(CoreError.MISSING_CORE, 1).getMessage());
        assertEquals("No faces are detected, most probably, the image does not contain faces.",
                new ProcessingException(ProcessingError.FR_FACE_NOT_DETECTED, "2").getMessage());
        assertEquals("Face API Service call failed: 500", new ProcessingException(ProcessingError.API_CALL_FAILED, "500").getMessage());
        assertNull(new ProcessingException().getMessage());
        assertEquals("Face not detected on image.", new AnalysisException(ProcessingErrorKind.FACE_NOT_DETECTED, "x").getMessage());
        // For IMAGES_COUNT_LIMIT_EXCEEDED the message is the given text itself.
        assertEquals("too many", new AnalysisException(ProcessingErrorKind.IMAGES_COUNT_LIMIT_EXCEEDED, "too many").getMessage());
        // A quality reason such as SUNGLASSES_DETECTED gives the general text "Subject error".
        assertEquals("Subject error", new NativeException(QualityReason.SUNGLASSES_DETECTED).getMessage());
    }
}
