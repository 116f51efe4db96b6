package appsearch

import java.io.Serializable

/**
 * One car app as shown in the search row and on AppDetailsActivity (passed in the "data" extra):
 * its name and a subtitle line.
 */
class AppSearchItem : Serializable {
    var name: String? = null
    var subtitle: String? = null
}
