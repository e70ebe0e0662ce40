package app.pool

import app.streams.DuplexStreams.ExchangeStream
import bytes.trie.BufferedSink
import bytes.trie.BufferedSource

// Stream pair that completes its exchange when closed
class StreamCloser(
    source: BufferedSource, sink: BufferedSink, private val pool: Exchange
) : ExchangeStream(source, sink) {
    override fun close() {
        // Closing hands both flags as true with no error to the exchange, so closing the stream
        // pair finishes the exchange rather than just the streams.
        pool.release(true, true, null)
    }
}
