/*
 * Tracks success count and consecutive failure count for one block-status array. The constructor
 * counts blocks already marked -1 as successes. clone is shallow, so clones share blockStatus.
 */
package com.lannoro.tools.upload;

public class TaskObject implements Cloneable {

    private int sucTimes = 0;

    private int[] blockStatus;

    private int errTimes = 0;

    public TaskObject(int[] blocksStatus) {
        blockStatus = blocksStatus;

        for (int i = 0; i < blockStatus.length; i++) {
            if (blockStatus[i] == -1) {
                this.succeed();
            }
        }
    }

    @Override
    public TaskObject clone() {
        TaskObject o = null;
        try {
            o = (TaskObject) super.clone();

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }

    /**
     * Returns the current failure streak, which succeed resets to zero.
     */
    public int failure() {
        errTimes += 1;

        return errTimes;
    }

    public int[] getBlockStatus() {
        return blockStatus;
    }

    public int getSucTimes() {
        return sucTimes;
    }

    public int succeed() {
        sucTimes += 1;

        errTimes = 0;

        return sucTimes;
    }

}
