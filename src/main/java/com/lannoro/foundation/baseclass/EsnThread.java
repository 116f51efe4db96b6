/*
 * Thread whose interrupt also sets a synchronized flag on its Task, so code that polls currentTask
 * still sees the interrupt after the thread's own interrupt status is cleared.
 */
package com.lannoro.foundation.baseclass;

public class EsnThread extends Thread {
    public EsnThread.Task currentTask = new EsnThread.Task();

    public EsnThread() {
    }

    public void interrupt() {
        this.currentTask.setInterrupted(true);
        super.interrupt();
    }

    public class Task {
        private boolean interrupted = false;

        protected Task() {
        }

        public synchronized boolean isInterrupted() {
            return this.interrupted;
        }

        public synchronized void setInterrupted(boolean interrupted) {
            this.interrupted = interrupted;
        }
    }
}
