package app.pool

import app.concurrent.Task
import app.util.closeQuietly

// Background task to clean up idle connections
class IdleCleanupTask(private val pool: ConnectionPool, name: String) : Task(name, true) {
    override fun runOnce(): Long {
        // Store references to the connection with the longest current idle time.
        var longestIdleConnection: RealConnection? = null
        // Starts at the minimum so the first idle connection always becomes the candidate.
        var longestIdleDurationNs = Long.MIN_VALUE

        // Track counts of connections by state.
        var idleConnectionCount = 0
        var inUseConnectionCount = 0

        // One timestamp is shared by every connection so idle durations are comparable and the
        // later recheck can match it exactly.
        val now = System.nanoTime()

        for (connection in pool.connections) {
            // Prune the connection, then categorize it or evaluate it for cleanup.
            synchronized(connection) {
                // Pruning runs under the connection's lock so allocations cannot change while it
                // is classified.
                if (pool.pruneAndGetAllocationCount(connection, now) > 0) {
                    // Connection is in active use.
                    inUseConnectionCount += 1
                } else {
                    // Connection is idle.
                    idleConnectionCount += 1

                    // Track the longest-idle connection.
                    val idleDurationNs: Long = now - connection.idleAtNanos
                    if (idleDurationNs > longestIdleDurationNs) {
                        longestIdleDurationNs = idleDurationNs
                        longestIdleConnection = connection
                    }
                }
            }
        }

        // Zero means run again at once, a positive value is the delay in nanoseconds, and -1 stops
        // rescheduling.
        return when {
            // A connection is eligible for eviction if it has been idle for too long
            // or if the total idle connection count exceeds the configured limit.
            longestIdleDurationNs >= pool.keepAliveDuration || idleConnectionCount > pool.maxIdleConnections -> {
                // Re-check the candidate under its lock before evicting it.
                synchronized(longestIdleConnection!!) {
                    // If the connection is now being used, do not evict it.
                    if (longestIdleConnection.allocations.isNotEmpty()) {
                        // Another caller acquired it between the scan and this lock; the task
                        // reruns at once.
                        return 0L // Connection was acquired, do not evict.
                    }

                    // The connection is still idle. Double check its idle time and then evict.
                    if (longestIdleConnection.idleAtNanos + longestIdleDurationNs != now) {
                        // If idleAtNanos moved, the connection was used and released since the
                        // scan, so its measured duration is stale.
                        return 0L // The connection's idle duration changed, do not evict.
                    }

                    // Evict the connection.
                    longestIdleConnection.noNewExchanges = true
                    // Marked and removed while still locked so no new exchange can pick it up
                    // before its socket is closed.
                    pool.connections.remove(longestIdleConnection)
                }

                // The socket is closed outside the lock so slow I/O does not block callers of this
                // connection.
                longestIdleConnection.socket!!.closeQuietly()

                // Cancel the queued cleanup once all connections have been removed.
                if (pool.connections.isEmpty()) {
                    pool.cleanupQueue.cancelAll()
                }
                0L // Eviction was performed.
            }

            // If there are any idle connections, schedule cleanup for the next one that will expire.
            idleConnectionCount > 0 -> {
                // Time remaining until that idle connection expires.
                pool.keepAliveDuration - longestIdleDurationNs
            }

            // If there are in-use connections, schedule cleanup for one keep-alive duration from now.
            inUseConnectionCount > 0 -> {
                // An in-use connection can only start idling after release, so a full keep-alive
                // period is the earliest expiry.
                pool.keepAliveDuration
            }

            // If all connections are closed, do not reschedule.
            else -> {
                -1L
            }
        }
    }
}
