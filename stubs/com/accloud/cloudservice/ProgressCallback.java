/*
 * Stand-in for the IoT cloud SDK com.accloud, which no registry serves (see AC).
 */
package com.accloud.cloudservice;

/**
 * Progress of a file download, in percent.
 */
public interface ProgressCallback {

    void progress(double percent);
}
