/*
 * Wraps a public list of Record items in data, which starts as null.
 */
package com.lannoro.foundation.entity;

import java.util.List;

public class LastLocationRecord
{

    public List<Record> data;
}
