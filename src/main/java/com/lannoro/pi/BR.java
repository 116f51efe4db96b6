package com.lannoro.pi;

/**
 * Ids of the data binding variables; the same numbers the bindings use as literals and
 * DataBinderMapperImpl.InnerBrLookup names.
 */
public class BR {
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int model = 2;

  public static final int viewModel = 3;
}
