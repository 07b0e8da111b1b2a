package api.model;

/** represents attachment with labeling extension. */
public final class LabeledAttachment extends Attachment {
    /**
     * Creates a new labeled attachment from attachment.
     * @param attachment Attachment
     */
    public LabeledAttachment(Attachment attachment) {
        // Fields are copied by reference, so data and metadata are shared with the source. Offsets
        // start at zero.
        id = attachment.id;
        data = attachment.data;
        url = attachment.url;
        path = attachment.path;
        contentType = attachment.contentType;
        createdAt = attachment.createdAt;
        metadata = attachment.metadata;
    }

    /** offset x. */
    public double offsetX;

    /** offset y. */
    public double offsetY;
}
