package com.lannoro.common.manager;

import com.lannoro.common.contact.Contact;
import com.lannoro.common.entity.T9ContactInfo;

import java.util.List;

/**
 * The phone's contacts for the dial pad: the first getInstance() starts reading them
 * (common.contact.Contact); getContactInfo() is null until they are read.
 */
public class MobileTelephonMgr {

    private static MobileTelephonMgr instance;

    private volatile List<T9ContactInfo> contactInfo;

    private MobileTelephonMgr() {
        new Contact().getContacts(list -> contactInfo = list);
    }

    public static synchronized MobileTelephonMgr getInstance() {
        if (instance == null) {
            instance = new MobileTelephonMgr();
        }
        return instance;
    }

    public List<T9ContactInfo> getContactInfo() {
        return contactInfo;
    }
}
