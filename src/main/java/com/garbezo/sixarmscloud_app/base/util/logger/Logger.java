package com.garbezo.sixarmscloud_app.base.util.logger;

/**
 * Result callback of an upload (see HuaweiObsUploader): logInfo receives the uploaded file's
 * address, logError a message to show. Both are called on the UI thread.
 */
public interface Logger {
    void logInfo(String result);

    /**
     * Failures arrive only as text, without an exception or code.
     */
    void logError(String error);
}
