/*
 * Callback that receives the cumulative bytes read, the expected total, and whether the end of the
 * body has been reached.
 */
package com.jaltato.x5.download.api.progress;

public interface ProgressListener {
    void onProgress(long progress, long total, boolean done);
}
