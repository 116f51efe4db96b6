/*
 * Copies byte ranges between a FileChannel and an okio Buffer at explicit file positions, looping
 * until the whole requested count has moved.
 */
package channel

import okio.Buffer
import java.io.IOException
import java.nio.channels.FileChannel

class FileChannelTransfer(val fileChannel : FileChannel) {

    @Throws(IOException::class)
    fun readAt(filePosition: Long, byteBuffer: Buffer, byteCount: Long) {
        // A negative count is rejected, and a zero count skips the loop and moves nothing.
        if (byteCount < 0) throw IndexOutOfBoundsException()
        var position = filePosition
        var remainingBytes = byteCount

        while (remainingBytes > 0L) {
            // transferTo may move fewer bytes than asked, so position and remainder advance by the
            // actual amount: asking 100 and getting 60 leaves 40 for the next pass.
            val bytesTransferred = fileChannel.transferTo(position, remainingBytes, byteBuffer)
            position += bytesTransferred
            remainingBytes -= bytesTransferred
        }
    }
    
    @Throws(IOException::class)
    fun writeAt(fileOffset: Long, byteBuffer: Buffer, byteCount: Long) {
        // The count may not exceed what the buffer holds.
        if (byteCount < 0 || byteCount > byteBuffer.size) {
            throw IndexOutOfBoundsException()
        }

        var currentOffset = fileOffset
        var remaining = byteCount
        while (remaining > 0L) {
            val bytesTransferred = fileChannel.transferFrom(byteBuffer, currentOffset, remaining)
            currentOffset += bytesTransferred
            remaining -= bytesTransferred
        }
    }
}
