/*
 * A bottom tab bar: the selected tab and each tab's page, size, enabled state, title and index.
 * The boxed fields stay null until set.
 */
package com.lannoro.pi.model;

import java.io.Serializable;
import java.util.List;

public class BottomBar implements Serializable {

  public Integer selectTab;

  public List<Tab> tabs;

  public static class Tab implements Serializable {

    public String pageUrl;
    public Integer size;
    public Boolean enable;
    public String title;
    public Integer index;
  }
}
