/*
 * Holds one area record; areaName is read-only, while init copies code, letters and initials flag
 * into mutable properties.
 */
package app.area

class AreaItem(val areaName: String,  var firstLetter: String, allLetter: String, areaCode: String, showInitials: Boolean) {
     var showInitials: Boolean
     var areaCode: String
     var allLetter: String
    init {
        this.areaCode = areaCode
        this.allLetter = allLetter
        this.showInitials = showInitials
    }
}
