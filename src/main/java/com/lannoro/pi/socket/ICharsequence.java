/*
 * Single-method callback that receives one String for filtering.
 */
package com.lannoro.pi.socket;

public interface ICharsequence {
    public abstract void filterCharsequence(String etchar);

}
