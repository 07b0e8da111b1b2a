package match;

import java.util.ArrayList;
import java.util.List;

import detection.DetectionResult;

/** One match call: the images to compare with each other, and the caller's tag. */
public final class MatchRequest {
    public final List<DetectionResult> images = new ArrayList<>();
    public String tag;
}
