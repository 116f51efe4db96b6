package com.lannoro.foundation.entity;

import java.io.Serializable;

/** A local file listed by EsnFileUtils from the media store: id, name, path and size (as text). */
public class FileBean implements Serializable {

    private String id;
    private String name;
    private String path;
    private String size;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getSize() { return size; }
    public void setSize(String size) { this.size = size; }
}
