package com.lannoro.foundation.entity;

/** A cloud tag (TagManager service): id, name and who made it (Global.Creator). */
public class TagEntity extends EagEntity {

    private String id_;
    private String name_;
    private String creator_;

    public String getId() { return id_; }
    public void setId(String id) { this.id_ = id; }
    public String getName() { return name_; }
    public void setName(String name) { this.name_ = name; }
    public String getCreator() { return creator_; }
    public void setCreator(String creator) { this.creator_ = creator; }
}
