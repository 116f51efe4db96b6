/*
 * An empty marker event, posted when the notification bar is clicked.
 */
package com.lannoro.auto.mobile

class NoticeClickEvent {
}
