/*
 * A single-method hook that takes the keyword text to filter by.
 */
package com.lannoro.tools.communication.interfaces;

/**
 * 用于查询过滤框过滤内容
 * 
 */
public interface ICharsequence {

	public abstract void filterCharsequence(String keyword);

}
