/*
 * Declares the subscribe and unSubscribe pair that the Presenter interfaces of the contracts in
 * this package extend.
 */
package com.lannoro.tools.communication.interfaces;

/**
 * 用于所有Presenter的接口
 */

public interface BasePresenter{

        void subscribe();

        void unSubscribe();

}
