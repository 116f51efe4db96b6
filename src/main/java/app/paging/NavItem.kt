/*
 * Pairs a navigation entry's title with an Int icon value.
 */
package app.paging

class NavItem(val title : String, val icon : Int)
