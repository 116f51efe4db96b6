/*
 * Public fields for one client link: IP, MAC, service IP, user name.
 */
package com.lannoro.pi.connected;

public class MobileClient {
    public String ClientIP;
    public String ClientMAC;
    public String ServiceIP;
    public String UserName;
}
