/*
 * Decorates a ResponseBody so that reading it reports progress. Content type and length pass
 * straight through to the wrapped body. source() returns a buffered source built over a forwarding
 * source, which counts the bytes of every read and calls the listener. The running count lives in
 * that forwarding source, so it is tied to the single cached BufferedSource.
 */
package com.jaltato.x5.download.api.progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 包装下载的ResponseBody便于监听下载进度
 */
public class ProgressResponseBody extends ResponseBody {

    private ResponseBody responseBody;
    private ProgressListener progressListener;
    /**
     * Created lazily on the first source() call and reused afterwards, so all reads share one
     * counter; a new one per call would restart the count at zero.
     */
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            long bytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException { //这个read方法返回的是单次读取的字节数
                //也就是说单次调用的read方法,字节数最多是byteCount
                long bytesReadOnce = super.read(sink, byteCount);
                // Example: reads returning 8192, 8192, 500, then -1 give totals of 8192, 16384,
                // 16884 and 16884, with done true only on the last call.
                bytesRead += (bytesReadOnce != -1 ? bytesReadOnce : 0); //返回-1时是指没有读取，见read方法说明
                if (progressListener != null) {
                    // Called on every read, including the one at end of stream. contentLength() is
                    // passed as is and can be -1 when the length is unknown.
                    progressListener.onProgress(bytesRead, responseBody.contentLength(), bytesReadOnce == -1);
                }
                return bytesReadOnce;
            }
        };
    }
}
