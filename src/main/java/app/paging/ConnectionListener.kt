package app.paging

/**
 * The data part of the portal's upload answer (ApiService.upload): where the stored file can be
 * fetched and its size in bytes.
 */
class ConnectionListener(
    var url: String = "",
    var size: Long = 0
)
