package matching;

import detection.DetectionResult;

import vision.FaceCrop;

/** One side of a compared pair: the image's index in the request and the face in it. */
public final class FaceMatchSide {
    public final int imageIndex;
    public final Integer faceIndex;
    public final FaceCrop face;

    public FaceMatchSide(int imageIndex, DetectionResult image, Integer faceIndex, FaceCrop face) {
        this.imageIndex = imageIndex;
        this.faceIndex = faceIndex;
        this.face = face;
    }
}
