/*
 * Stand-in for the IoT cloud SDK com.accloud, which no registry serves (see AC).
 */
package com.accloud.cloudservice;

import com.accloud.service.ACException;

/**
 * What every cloud callback has: the failure branch.
 */
abstract class BaseCallback {

    public abstract void error(ACException e);
}
