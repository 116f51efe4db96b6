/*
 * Single callback reporting one request progress step with a message.
 */
package com.lannoro.vis.common;

public interface IRequestProgress {
    void requestProgress(EagvisEnum.RequestProgress progress, String message);
}
