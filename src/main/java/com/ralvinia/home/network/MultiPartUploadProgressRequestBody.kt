/*
 * Passes a request body through unchanged while counting the bytes OkHttp writes. It reports the
 * running total, together with the total length, to an optional listener on the thread that writes
 * the request.
 */
package com.ralvinia.home.network

import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/**
 * Wraps a multipart body and reports how many of its bytes have been written.
 */
class MultiPartUploadProgressRequestBody(
    private val delegate: RequestBody,
    private val listener: Listener?
) : RequestBody() {

    interface Listener {
        fun onProgressUpdate(bytesWritten: Long, contentLength: Long)
    }

    override fun contentType() = delegate.contentType()

    override fun contentLength() = delegate.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val contentLength = contentLength()
        // Kept local to writeTo, so a repeated write such as a retry counts from zero again.
        var bytesWritten = 0L
        val countingSink = object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                bytesWritten += byteCount
                listener?.onProgressUpdate(bytesWritten, contentLength)
            }
        }.buffer()
        delegate.writeTo(countingSink)
        // The buffered wrapper holds the last bytes until it is flushed. Without this flush they
        // would neither reach the sink nor be counted.
        countingSink.flush()
    }
}
