/*
 * Public fields: an id, page URL, class name, starter flag and type.
 */
package com.lannoro.pi.model;

public class Destination {

  public int id;
  public String pageUrl;
  public String clzName;
  public boolean asStarter;
  public String destType;
}
