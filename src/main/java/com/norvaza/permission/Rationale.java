package com.norvaza.permission;

/**
 * Handed to RationaleListener: resume() goes on and asks the system, cancel() drops the request.
 */
public interface Rationale {
    void resume();

    void cancel();
}
