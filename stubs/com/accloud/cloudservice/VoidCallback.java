/*
 * Stand-in for the IoT cloud SDK com.accloud, which no registry serves (see AC).
 */
package com.accloud.cloudservice;

/**
 * Answer of a cloud call that returns nothing; called on the main thread.
 */
public abstract class VoidCallback extends BaseCallback {

    public abstract void success();
}
