/*
 * Unchecked wrapper that carries a failure's message and cause through code paths that cannot
 * throw checked exceptions.
 */
package com.jaltato.x5.download.api.exception;

public class DownloadException extends RuntimeException {
    public DownloadException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
