package com.tallezo.mathdoc.model;

import java.util.concurrent.locks.Lock;

/**
 * Takes and gives back the read lock of a model's document.
 */
public class WmiModelLock {

    /**
     * @param wait true to wait for the lock, false to give up when it is not free
     * @return true when the read lock is held
     */
    public static boolean readLock(WmiModel model, boolean wait) {
        Lock lock = model.getDocument().lock.readLock();
        if (wait) {
            lock.lock();
            return true;
        }
        return lock.tryLock();
    }

    public static void readUnlock(WmiModel model) {
        model.getDocument().lock.readLock().unlock();
    }
}
