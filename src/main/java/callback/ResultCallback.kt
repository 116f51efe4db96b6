/*
 * Single-method callback interface that receives a result as a String.
 */
package callback

interface ResultCallback {
    fun onResult(result:String)
}
