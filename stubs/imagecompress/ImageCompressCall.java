// Stand-in for flutter_image_compress's CompressListHandler: one method call and its result, answered once on the main thread.
package imagecompress;

import app.dispatch.DispatchRunnable;

import l9.m_2;
import l9.o_2;

public final class ImageCompressCall {
    public final m_2 call;
    private o_2 result;

    public ImageCompressCall(m_2 call, o_2 result) {
        this.call = call;
        this.result = result;
    }

    public void reply(Object value) {
        o_2 callback = result;
        result = null;
        ImageCompressEnvelope.mainHandler.post(new DispatchRunnable(10, callback, value));
    }
}
