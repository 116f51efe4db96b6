/*
 * Holds a name, an image resource ID and a changeable selection flag.
 */
package com.lannoro.pi.ui.main.mine

 class SelectableItem(val name:String,val imageID:Int,var selected:Boolean)
