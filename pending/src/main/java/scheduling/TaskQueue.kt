package scheduling

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal class TaskQueue {
    /**
     * We are using [AtomicReferenceArray] to have volatile semantics of its elements
     * because they are accessed via different threads without explicit synchronization.
     */
    @JvmField
    val buffer = AtomicReferenceArray<Task?>(BUFFER_CAPACITY)

    @Volatile
    private var lastScheduledTask: Any? = null

    @Volatile
    private var producerIndex: Int = 0
    @Volatile
    private var consumerIndex: Int = 0

    @Volatile
    private var blockingTasksInBuffer: Int = 0

    /**
     * Tries to add [task] to the queue. Returns `null` on success or the task itself
     * if the buffer is full.
     */
    fun offer(task: Task): Task? {
        // One slot is always kept free, so at most 127 tasks are held; a full buffer hands the
        // task back to the caller.
        if (producerIndex - consumerIndex == BUFFER_CAPACITY - 1) return task
        // Mode 1 marks a blocking task.
        if (task.taskContext.mode == 1) {
            // The counter is raised before the task is published, so it may briefly count a task
            // that is not yet visible to consumers.
            blockingTasksInBufferUpdater.incrementAndGet(this)
        }
        val index = producerIndex and MASK
        // A slot may still hold a task whose consumer has advanced the index but not yet cleared
        // it; writing over it would lose that task.
        while (buffer[index] != null) {
            Thread.yield() // Wait until a consumer has cleared the slot.
        }
        buffer.lazySet(index, task)
        // The index moves only after the slot is filled, so a consumer that sees the new index
        // finds the task there.
        producerIndexUpdater.incrementAndGet(this)
        return null
    }

    /**
     * Retrieves and removes task from head or null if queue is empty.
     */
    fun poll(): Task? {
        while (true) {
            val current = consumerIndex
            // Indices keep growing and may wrap past Int.MAX_VALUE; the difference stays correct
            // under two's-complement overflow.
            if (current - producerIndex == 0) return null
            val i = current and MASK

            // Claiming the index by CAS gives each slot to one consumer only.
            if (consumerIndexUpdater.compareAndSet(this, current, current + 1)) {
                // The slot may already have been emptied by tryStealAt; the claimed index is then
                // used up and the loop moves on.
                val taskN = buffer.getAndSet(i, null) ?: continue
                taskN.also {
                    if (it.taskContext.mode == 1) {
                        blockingTasksInBufferUpdater.decrementAndGet(this)
                    }
                }
                return taskN
            }
        }
    }

    /**
     * Tries to steal the task under a given index if its blocking mode matches [blocking].
     */
    fun tryStealAt(index: Int, blocking: Boolean): Task? {
        // The index is masked here, so callers may pass a raw, ever-growing producer or consumer
        // index.
        val slot = index and MASK
        val taskN = buffer[slot]
        if (taskN != null && (taskN.taskContext.mode == 1) == blocking) {
            do {
                // The retry runs only while the same task is still in the slot; once it has been
                // taken or replaced, null is returned.
                if (buffer.compareAndSet(slot, taskN, null)) {
                    if (blocking) {
                        blockingTasksInBufferUpdater.decrementAndGet(this)
                    }
                    return taskN
                }
            } while (buffer[slot] === taskN)
        }
        return null
    }

    companion object {
        private const val BUFFER_CAPACITY = 128
        /**
         * MASK only works as a modulo because the capacity is a power of two.
         */
        private const val MASK = BUFFER_CAPACITY - 1

        @JvmField
        val lastScheduledTaskUpdater: AtomicReferenceFieldUpdater<TaskQueue, Any> = AtomicReferenceFieldUpdater.newUpdater(
            TaskQueue::class.java, Any::class.java, "lastScheduledTask"
        )

        @JvmField
        val producerIndexUpdater: AtomicIntegerFieldUpdater<TaskQueue> = AtomicIntegerFieldUpdater.newUpdater(
            TaskQueue::class.java, "producerIndex"
        )
        @JvmField
        val consumerIndexUpdater: AtomicIntegerFieldUpdater<TaskQueue> = AtomicIntegerFieldUpdater.newUpdater(
            TaskQueue::class.java, "consumerIndex"
        )
        @JvmField
        val blockingTasksInBufferUpdater: AtomicIntegerFieldUpdater<TaskQueue> = AtomicIntegerFieldUpdater.newUpdater(
            TaskQueue::class.java, "blockingTasksInBuffer"
        )
    }
}
